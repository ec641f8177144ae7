package app.ads;

import android.app.Activity;

import com.millennialmedia.android.MMAdView;

/**
 * Millennial banner: builds the ad view for the placement id and asks it for an ad
 */
final class MmediaBanner implements BannerAd {

	MmediaBanner(Activity activity, String apid) {
		MMAdView adView = new MMAdView(activity);
		adView.setApid(apid);
		adView.getAd();
	}
}
