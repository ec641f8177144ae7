package app.ads;

/**
 * Receives the load, show and close reports of a video ad
 */
public interface AdListener {

	void onLoadResult(boolean ready);

	void onAdShown();

	void onAdClosed();
}
