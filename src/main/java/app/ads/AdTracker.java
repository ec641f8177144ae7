package app.ads;

/**
 * The one listener given to every video ad. It passes each report on to the video listener that
 * AdConfigLoader holds at that moment, if any.
 */
final class AdTracker implements AdListener {

	@Override
	public final void onLoadResult(boolean ready) {
		VideoAdListener listener = AdConfigLoader.getVideoAdListener();
		if (listener != null)
			listener.onLoadResult(ready);
	}

	@Override
	public final void onAdShown() {
		VideoAdListener listener = AdConfigLoader.getVideoAdListener();
		if (listener != null)
			listener.onAdShown();
	}

	@Override
	public final void onAdClosed() {
		VideoAdListener listener = AdConfigLoader.getVideoAdListener();
		if (listener != null)
			listener.onAdClosed();
	}
}
