/*
 * Runs only while UnityAds.ᐝ() returns false. It logs readiness, calls onFetchCompleted on the
 * object from UnityAds.ˏ(), then calls UnityAds.ʻ().
 */
package app.ads;

import com.unity3d.ads.android.UnityAds;
import com.unity3d.ads.android.UnityAdsDeviceLog;

public final class ReadyNotifier implements Runnable {

    @Override
    public final void run() {
        if (!UnityAds.ᐝ()) {
            UnityAdsDeviceLog.debug("Unity Ads ready.");
            UnityAds.ˏ().onFetchCompleted();  
            UnityAds.ʻ();
        }
    }
}
