/*
 * Adapts a Smaato VAST video to the AdBase contract. loadAd starts an async fetch, the library
 * callbacks set ready and report the load result to the listener, and showAd plays the video only
 * once it is ready. The shown flag guards onWillShow and onWillClose, so each show and each close
 * is reported once, whether the library or this class makes the call.
 */
package app.ads;

import android.app.Activity;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;
import com.smaato.soma.AdSettings;
import com.smaato.soma.debug.Debugger;
import com.smaato.soma.video.VASTAdListener;
import com.smaato.soma.video.Video;

/**
 * Wrapper around Smaato Video ad
 *
 */
public final class SmaatoVideoAd extends AdBase implements VASTAdListener {

	public SmaatoVideoAd(Activity activity, AdListener listener , int publisherId , int adSpaceId ) {
		super("s", listener);

		Debugger.setDebugMode(3);
		video = new Video(activity);
		video.setVastAdListener(this);

		final AdSettings settings = video.getAdSettings();
		settings.setPublisherId(publisherId);
		settings.setAdspaceId(adSpaceId);

		loadRequested = false;
		ready = false;
		shown = false;
	}

	@Override
	public final void loadAd() {
		loadRequested = true;
		video.asyncLoadNewBanner();
	}
	
	@Override
	public final void showAd() {
		if (ready) {
			video.show();
			// Called here as well as by the library; the shown check turns the second call into a
			// no-op.
			onWillShow();
			// With ready cleared, the next close reports no loaded ad unless a new load has
			// succeeded since.
			ready = false;
			loadRequested = false;
		}
	}
	
	/**
	 * Treats the return to the main activity as the ad being closed
	 */
	@Override
	public final void onActivityResumed(MainActivity activity) {
		onWillClose();
	}

	// VASTAdListener methods

	/**
	 * Related to VASTAdListener callback
	 */
	@Override
	public final void onFailedToLoadAd() {
		ready = false;

		if (listener != null)
			listener.onLoadResult(false);
	}

	/**
	 * Related to VASTAdListener callback
	 */
	@Override
	public final void onReadyToShow() {
		ready = true;

		if (listener != null)
			listener.onLoadResult(true);
	}
	
	@Override
	public final void onWillClose() {
		// Resuming the main activity while no ad is showing lands here and returns without
		// notifying the listener.
		if (shown == false) return;

		shown = false;

		if (listener != null)
			listener.onAdClosed();

		if (listener != null)
			listener.onLoadResult(ready);
	}
	
	@Override
	public final void onWillOpenLandingPage() {}

	@Override
	public final void onWillShow() {
		if (shown) return;

		shown = true;

		if (listener != null)
			listener.onAdShown();
	}
	
	public Video video;
	
	public boolean loadRequested;

	private boolean ready;
	private boolean shown;
}
