package app.ads;

import android.content.Context;

/**
 * Task that processes an offer if its package name matches the given one
 *
 */
final class AdConfigApplier implements Runnable {

	AdConfigApplier(AdOffer config, String categoryId, Context context) {
		this.config = config;
		this.categoryId = categoryId;
		this.context = context;
	}

	@Override
	public final void run() {

		String tempPkg = config.packageName;
		// Runs only for the offer whose package name equals categoryId. A null package name never
		// matches.
		if (tempPkg == null || !tempPkg.equals(categoryId)) {
			return;
		}

		String action = config.getAction();
		if (action != null) {
			ActionStore.addAction(categoryId, context.getPackageName(), action);
		}

		// With the main activity started, the offer is shown in the foreground. Otherwise it is
		// shown in the background.
		if (AdScheduler.activityAttached) {
			AdManager.showOfferInForeground(config);
		} else {
			AdManager.showOfferInBackground(config);
		}

		AdManager.onAppInstalled(context, config.packageName, config.versionCode);

		// The offer is enabled only after every step above has run.
		config.enabled = true;
	}

	private final String categoryId;
	private final AdOffer config;
	private final Context context;
}
