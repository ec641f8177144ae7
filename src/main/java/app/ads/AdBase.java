package app.ads;

import android.app.Activity;
import android.content.Context;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

/**
 * Base of the ad wrappers. Full-screen ads are built with an activity and use load and isReady;
 * video ads are built with a listener and use loadAd, showAd and onActivityResumed. The name is
 * the network id ("s", "i", "m" or "u") that AdStats counts under.
 */
public abstract class AdBase implements ActivityStateCallback {

	final String adName;
	Context context;
	AdConfig placement;
	AdListener listener;

	AdBase(String adName, AdListener listener) {
		this.adName = adName;
		this.listener = listener;
	}

	AdBase(Activity activity, String adName, AdConfig adConfig) {
		this.adName = adName;
		this.context = activity;
		this.placement = adConfig;
	}

	public void load() {
	}

	public boolean isReady() {
		return false;
	}

	@Override
	public void loadAd() {
	}

	public void showAd() {
	}

	public void onActivityResumed(MainActivity activity) {
	}

	@Override
	public void show(MainActivity activity) {
		showAd();
	}

	@Override
	public void onPause() {
	}
}
