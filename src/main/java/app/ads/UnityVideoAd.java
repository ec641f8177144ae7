/*
 * Adapts Unity Ads to the AdBase contract. The constructor initialises the SDK with this object as
 * its listener, the fetch callbacks report load results, and showAd plays only when both readiness
 * checks pass. loadAd does nothing, so loading depends on the SDK alone.
 */
package app.ads;

import android.app.Activity;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

/**
 * Wrapper around Unity Ads
 *
 */
public final class UnityVideoAd extends AdBase implements IUnityAdsListener {

	public UnityVideoAd(Activity activity, AdListener listener, String gameId) {
		super("u", listener);

		UnityAds.init(activity, gameId, this);
	}

	@Override
	public final void loadAd() {
		// Nothing to do here
	}
	
	@Override
	public final void showAd() {
		// Both checks must pass; otherwise the call does nothing and the listener hears nothing.
		boolean ready = UnityAds.canShow() && UnityAds.canShowAds();

		if (ready) {
			UnityAds.show();
		}
	}
	
	// Activity methods
	
	/**
	 * Unity Ad needs a reference to current activity
	 */
	@Override
    public final void onActivityResumed(MainActivity activity) {
    	UnityAds.changeActivity(activity);
    }
	
	// IUnityAdsListener methods
	
	@Override
	public final void onFetchFailed() {
		if (listener != null)
			listener.onLoadResult(false);
	}
	
	@Override
	public final void onFetchCompleted() {
		if (listener != null)
			listener.onLoadResult(true);
	}
	
	@Override
	public final void onShow() {
		if (listener != null)
			listener.onAdShown();
	}

	@Override
	public final void onHide() {
		if (listener != null)
			listener.onAdClosed();

		// After a close, the same readiness checks tell the listener whether another ad can be
		// shown right away.
		if (listener != null)
			listener.onLoadResult(UnityAds.canShow() && UnityAds.canShowAds());
	}

	@Override
	public final void onVideoStarted() {
		// Nothing to do here
	}

	@Override
	public final void onVideoCompleted(String rewardKey, boolean skipped) {
		// Nothing to do here
	}
}
