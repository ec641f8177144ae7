package app.ads;

import android.content.Context;

/**
 * Task that processes an offer if its package name matches the given one
 *
 */
final class InstalledOfferTask implements Runnable {

	InstalledOfferTask(AdOffer offer, String installedPackage, Context context) {
		this.offer = offer;
		this.installedPackage = installedPackage;
		this.context = context;
	}

	@Override
	public final void run() {

		String offerPackage = offer.packageName;
		// Runs only for the offer whose package name equals installedPackage. A null package name never
		// matches.
		if (offerPackage == null || !offerPackage.equals(installedPackage)) {
			return;
		}

		String action = offer.getAction();
		if (action != null) {
			ActionStore.addAction(installedPackage, context.getPackageName(), action);
		}

		// With the main activity started, the offer is shown in the foreground. Otherwise it is
		// shown in the background.
		if (AdScheduler.activityAttached) {
			AdManager.showOfferInForeground(offer);
		} else {
			AdManager.showOfferInBackground(offer);
		}

		AdManager.onAppInstalled(context, offer.packageName, offer.versionCode);

		// The offer is enabled only after every step above has run.
		offer.enabled = true;
	}

	private final String installedPackage;
	private final AdOffer offer;
	private final Context context;
}
