/*
 * Timer task that refreshes the ad plan. When UnityAds.ͺ() returns false it re-initialises
 * campaigns through UnityAds.webdata; otherwise it calls UnityAds.ι() instead.
 */
package app.ads;

import com.unity3d.ads.android.UnityAds;
import com.unity3d.ads.android.UnityAdsDeviceLog;

import java.util.TimerTask;

public final class AdPlanRefreshTask extends TimerTask
{

    public AdPlanRefreshTask()
    {
    }

    @Override
    public final void run()
    {
        if(!UnityAds.ͺ())
        {
            UnityAdsDeviceLog.debug("Refreshing ad plan to get new data");
            UnityAds.webdata.initCampaigns();
            return;
        } else
        {
            UnityAdsDeviceLog.debug("Refreshing ad plan after current ad");
            UnityAds.ι();
            return;
        }
    }
}
