package app.ads;

import android.app.Activity;

/**
 * Placeholder banner that stands until a banner network can be built
 */
final class DefaultBannerAd implements BannerAd {

	DefaultBannerAd(Activity activity) {
	}
}
