package app.ads;

/**
 * Stops and destroys the tracker's WebView, if any
 *
 */
final class WebViewStopper implements Runnable {

	WebViewStopper(AdTrackerData adTracker) {
		tracker = adTracker;
	}

	@Override
	public final void run() {
		// Loading is stopped before destroy. A tracker with no WebView is left alone.
		if (null != tracker.webView) {
			tracker.webView.stopLoading();
			tracker.webView.destroy();
		}
	}

	private AdTrackerData tracker;
}
