/*
 * On click, calls ˏ() on whatever IMBrowserActivity.ˋ() returns, skipping that when it is null,
 * then finishes the activity it was built with.
 */
package app.ads;

import android.view.View;

import com.inmobi.androidsdk.IMBrowserActivity;

public final class BrowserDismissListener implements View.OnClickListener {
	private IMBrowserActivity activity;

	public BrowserDismissListener(IMBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (IMBrowserActivity.ˋ() != null) {
			IMBrowserActivity.ˋ().ˏ();
			}
		activity.finish();
		}
}
