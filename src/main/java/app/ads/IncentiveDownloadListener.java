/*
 * Receives the result of an incentive download. On success it records the fetch time, parses and
 * stores the JSON, ends the request in AdManager and, when an activity is in front, posts a task
 * that shows the incentive on the main thread. An error only ends the request.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Download callback that stores the fetched incentive JSON
 *
 */
final class IncentiveDownloadListener implements DownloadCallback {

	IncentiveDownloadListener(Context context, boolean isFirstDownload) {
		this.context = context;
		this.isFirstDownload = isFirstDownload;
	}

	@Override
	public final void onIncentiveError() {
		AdManager.finishIncentiveRequest();
	}

	@Override
	public final void onIncentiveResponse(byte[] bytes) {
		AdManager.initAppContext(context);

		if (AdManager.appContext == null) {
			return;
		}

		String jsonString = new String(bytes);

		try {
			// Saved before parsing, so the fetch time is updated even when the JSON is malformed.
			PrefsStore.saveLong(context, "com.lanvanex.KEY_LAST_TIME_INCENTIVE", System.currentTimeMillis());

			if (AdManager.incentiveConfig != null) {
				AdManager.incentiveConfig.parse(new JSONObject(jsonString));
			}

			PrefsStore.saveString(context, "com.lanvanex.KEY_INCENTIVIZE_JSON", jsonString);

			// Like the stored JSON, the first-download flag changes only when parsing did not
			// throw.
			if (isFirstDownload) {
				PrefsStore.saveBoolean(context, "com.lanvanex.KEY_INCENTIVE_FIRST_DOWNLOAD", false);
			}
		} catch (JSONException jsonException) {
			// Nothing to do here
		}

		AdManager.finishIncentiveRequest();

		// All three conditions must hold; otherwise nothing is shown now.
		if (AdScheduler.activityAttached && context instanceof Activity && AdManager.mainHandler != null) {
			AdManager.mainHandler.post(new ShowIncentiveTask(this, context));
		}
	}
	
	private boolean isFirstDownload;
	private Context context;
}
