/*
 * "Needs to improve" handler: it marks the review done so the prompt is not offered again, opens
 * the feedback mail, then locks and finishes the held PIN activity.
 */
package app.ads;

import android.content.DialogInterface;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.pin.PINActivity;

final class RateNeutralListener implements android.content.DialogInterface.OnClickListener {

	RateNeutralListener(PINActivity activity, AppRateHelper.ActivityHolder activityHolder) {
		this.activity = activity;
		holder = activityHolder;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Committed before the mail starts, so the flag is already set even if launching the mail
		// throws.
		AppRateHelper.markReviewDone(activity);
		AppRateHelper.sendFeedbackEmail(activity);

		if (holder != null) {
			PINActivity.lockAndFinish(holder.activity);
			holder.activity.finish();
		}
	}

	private final PINActivity activity;
	private final AppRateHelper.ActivityHolder holder;
}
