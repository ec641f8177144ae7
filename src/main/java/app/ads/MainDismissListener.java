package app.ads;

import android.content.DialogInterface;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

/**
 * Dismisses the dialog, opens the store page and marks the review as done
 *
 */
public final class MainDismissListener implements DialogInterface.OnClickListener {

	public MainDismissListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The store opens before the review is marked done. If opening the store throws, the
		// review stays unmarked.
		dialog.dismiss();
		AppRateHelper.openMarketPage(activity);
		AppRateHelper.markReviewDone(activity);
	}

	private MainActivity activity;
}
