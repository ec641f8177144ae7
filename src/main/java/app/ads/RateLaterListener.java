/*
 * "Later" button handler: it locks and finishes the held PIN activity without marking the review
 * done, so shouldShowRatePrompt may offer the prompt again in a later session.
 */
package app.ads;

import android.content.DialogInterface;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.pin.PINActivity;

final class RateLaterListener implements android.content.DialogInterface.OnClickListener {

	RateLaterListener(AppRateHelper.ActivityHolder activityHolder) {
		holder = activityHolder;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (holder != null) {
			PINActivity.lockAndFinish(holder.activity);
			holder.activity.finish();
		}
	}

	private final AppRateHelper.ActivityHolder holder;
}
