package app.ads;

import android.app.Activity;

import com.unity3d.ads.android.UnityAds;
import com.unity3d.ads.android.data.UnityAdsAdvertisingId;

/**
 * The AdInitTask class. This class is responsible to get advertising ID and Re initialize all campaigns.
 */
public final class AdInitTask implements Runnable {
	private Activity activity;

	public AdInitTask (Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run () {
		// The advertising ID is set up before campaigns are initialised. UnityAds.ˋ runs only when
		// initCampaigns returns true.
		UnityAdsAdvertisingId.init (activity);
		
		if (UnityAds.webdata.initCampaigns ()) {
			UnityAds.ˋ ();
		}
	}
}
