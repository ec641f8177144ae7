package app.ads;

import android.app.Activity;

import com.smaato.soma.AdSettings;
import com.smaato.soma.BannerView;

/**
 * Smaato banner: builds the banner view for the publisher and ad space and asks it to load
 */
final class SmaatoBanner implements BannerAd {

	SmaatoBanner(Activity activity, int publisherId, int adSpaceId) {
		BannerView banner = new BannerView(activity);
		AdSettings settings = banner.getAdSettings();
		settings.setPublisherId(publisherId);
		settings.setAdspaceId(adSpaceId);
		banner.asyncLoadNewBanner();
	}
}
