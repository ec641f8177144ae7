/*
 * "Rate it" handler: it marks the review done, opens this app's store page, then locks and
 * finishes the held PIN activity when a holder was given.
 */
package app.ads;

import android.content.DialogInterface;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.pin.PINActivity;

final class RatePositiveListener implements android.content.DialogInterface.OnClickListener {

	RatePositiveListener(PINActivity activity, AppRateHelper.ActivityHolder activityHolder) {
		this.activity = activity;
		holder = activityHolder;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		AppRateHelper.markReviewDone(activity);
		AppRateHelper.openMarketPage(activity);

		// With a null holder the PIN activity stays open after the store page is launched.
		if (holder != null) {
			PINActivity.lockAndFinish(holder.activity);
			holder.activity.finish();
		}
	}

	private final PINActivity activity;
	private final AppRateHelper.ActivityHolder holder;
}
