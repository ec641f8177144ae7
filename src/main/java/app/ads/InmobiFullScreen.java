package app.ads;

import android.app.Activity;

import com.inmobi.monetization.IMInterstitial;

/**
 * InMobi interstitial for the property id; ready when the SDK says so
 */
public final class InmobiFullScreen extends AdBase {

	private IMInterstitial interstitial;

	public InmobiFullScreen(Activity activity, AdConfig adConfig, String propertyId) {
		super(activity, "i", adConfig);
		this.interstitial = new IMInterstitial(activity, propertyId);
	}

	@Override
	public final void load() {
		this.interstitial.loadInterstitial();
	}

	@Override
	public final boolean isReady() {
		return this.interstitial.getState() == IMInterstitial.State.READY;
	}
}
