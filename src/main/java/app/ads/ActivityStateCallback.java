package app.ads;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

/**
 * The video ad that AdConfigLoader keeps as its current ad: it loads, shows on the main activity
 * and hears when the app goes to the background.
 */
interface ActivityStateCallback {

	void loadAd();

	void show(MainActivity activity);

	void onPause();
}
