package app.ads;

import android.app.Activity;

import com.inmobi.monetization.IMBanner;

/**
 * InMobi banner: builds the banner for the property id and asks it to load
 */
final class InmobiBanner implements BannerAd {

	InmobiBanner(Activity activity, String propertyId) {
		new IMBanner(activity, propertyId).loadBanner();
	}
}
