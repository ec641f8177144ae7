/*
 * Receives activity results for the ads code; onActivityResult takes no action for any request
 * code or intent.
 */
package app.ads;

import android.content.Intent;

final class ActivityResultHandler implements ActivityResultListener {
	
	@SuppressWarnings("unused")
	private ActivityHelper helper;

	ActivityResultHandler(ActivityHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onActivityResult(int requestCode, Intent intent) {
	}

}
