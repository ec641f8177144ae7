/*
 * Wraps a Millennial Media interstitial as an AdBase. The constructor initializes the SDK and
 * registers this object as the listener, and load starts a fetch. The listener callbacks count
 * fetches, views, clicks and failures through AdStats, but only when a placement is set. When the
 * overlay closes, the primary ad is reloaded. When a fetch fails on the primary ad, the secondary
 * ad is loaded instead.
 */
package app.ads;

import android.app.Activity;

import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMSDK;
import com.millennialmedia.android.RequestListener;

public final class MillennialInterstitialAd extends AdBase implements RequestListener {
	
	private MMInterstitial interstitial;
	
	public MillennialInterstitialAd(Activity activity, AdConfig adConfig, String apid) {
		super(activity, "m", adConfig);
		MMSDK.initialize(activity);
		this.interstitial = new MMInterstitial(activity);
		this.interstitial.setListener(this);
		this.interstitial.setApid(apid);
	}
	
	@Override
	public final void load() {
		this.interstitial.fetch();
		// The fetch always runs, and only the stats count depends on a placement.
		if (this.placement != null) {
			AdStats.countFetch(this.adName);
		}
	}
	
	@Override
	public final boolean isReady() {
		return this.interstitial.isAdAvailable();
	}
	
	@Override
	public final void MMAdOverlayClosed(MMAd mmAd) {
		// Only the primary ad reloads itself on close, so closing any other instance starts no
		// load.
		if ((this.placement != null) && (AdConfigLoader.getPrimaryAd() == this)) {
			AdConfigLoader.loadAd(AdConfigLoader.getPrimaryAd());
		}
	}
	
	@Override
	public final void MMAdOverlayLaunched(MMAd mmAd) {
		if (this.placement != null) {
			AdStats.countView(this.adName);
		}
	}
	
	@Override
	public final void MMAdRequestIsCaching(MMAd mmAd) {
	}
	
	@Override
	public final void onSingleTap(MMAd mmAd) {
		if (this.placement != null) {
			AdStats.countClick(this.adName);
		}
	}
	
	@Override
	public final void requestCompleted(MMAd mmAd) {
	}
	
	@Override
	public final void requestFailed(MMAd mmAd, MMException mmException) {
		if (this.placement != null) {
			AdStats.countFetchFailed(this.adName);
			// Falls back to the secondary ad only when this instance is the current primary.
			if ((AdConfigLoader.getPrimaryAd() != null) && (AdConfigLoader.getPrimaryAd() == this)) {
				AdConfigLoader.loadAd(AdConfigLoader.getSecondaryAd());
			}
		}
	}
}
