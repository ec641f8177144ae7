/*
 * Runnable that calls cancel(true) on the given UrlLoadTask and logs the message of any exception
 * through UnityAdsDeviceLog instead of letting it propagate.
 */
package app.ads;

import com.unity3d.ads.android.UnityAdsDeviceLog;
import com.unity3d.ads.android.webapp.UnityAdsWebData;

final class UrlLoaderCanceller implements Runnable {
	private UrlLoadTask loader = null;
	@SuppressWarnings("unused")
	private UnityAdsWebData webData;

	public UrlLoaderCanceller(UnityAdsWebData webData, UrlLoadTask loader) {
		this.webData = webData;
		this.loader = loader;
	}

	@Override
	public final void run() {
		// Catching here keeps a failed cancel from escaping run().
		try {
			this.loader.cancel(true);
		} catch (Exception e) {
			UnityAdsDeviceLog.error("Cancelling urlLoader got exception: "
					+ e.getMessage());
		}
	}
}
