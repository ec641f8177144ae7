/*
 * Closes the browser activity it was built with whenever the view it is attached to is clicked.
 */
package app.ads;

import android.view.View;

import com.inmobi.androidsdk.IMBrowserActivity;

public final class BrowserCloseListener implements View.OnClickListener {
	private IMBrowserActivity activity;

	public BrowserCloseListener(IMBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
		}
}
