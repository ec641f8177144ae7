package app.ads;

import android.app.Activity;

import com.smaato.soma.AdSettings;
import com.smaato.soma.interstitial.Interstitial;

/**
 * Smaato interstitial for the publisher and ad space; ready when the SDK says so
 */
public final class SmaatoFullScreen extends AdBase {

	private Interstitial interstitial;

	public SmaatoFullScreen(Activity activity, AdConfig adConfig, int publisherId, int adSpaceId) {
		super(activity, "s", adConfig);
		this.interstitial = new Interstitial(activity);
		AdSettings settings = this.interstitial.getAdSettings();
		settings.setPublisherId(publisherId);
		settings.setAdspaceId(adSpaceId);
	}

	@Override
	public final void load() {
		this.interstitial.asyncLoadNewBanner();
	}

	@Override
	public final boolean isReady() {
		return this.interstitial.isInterstitialReady();
	}
}
