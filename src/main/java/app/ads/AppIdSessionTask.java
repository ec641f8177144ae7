/*
 * Creates the first analytics session for an app id when no session id is stored yet, saving the
 * app id before the analytics preferences are set up. getSession repeats this check on every call
 * and returns null whenever a session id already exists.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;

public final class AppIdSessionTask extends BaseTask {
	private Context context;
	private String appId;
	private Map<String, String> params;

	public AppIdSessionTask(Context context, String appId) {
		this.context = context;
		this.appId = appId;
		params = null;
	}

	private AnalyticsSession createSession() {
		// An existing session id means nothing is written or saved.
		if (AnalyticsPrefs.getSessionId(context) == null) {
			try {
				AnalyticsPrefs.appId = appId;
				SharedPreferences.Editor edit = context.getSharedPreferences(
						"inmobiAppAnalyticsAppId", Context.MODE_PRIVATE).edit();
				edit.putString("APP_ID", appId);
				// commit writes synchronously; a failure is only logged, and setup continues.
				edit.commit();
			} catch (Exception e) {
				Logger.logError("[InMobi]-4.5.5",
						"Exception storing app id", e);
			}
			AnalyticsPrefs.initialize(context);
			AnalyticsPrefs.loadSettings(context);
			AnalyticsSession session = new AnalyticsSession("ss");
			session.sessionId = AnalyticsPrefs.getSessionId(context);
			session.firstTime = AnalyticsPrefs.getTimestamp(context);
			// Both times come from the same getter, so a new session starts with equal first and
			// last times.
			session.lastTime = AnalyticsPrefs.getTimestamp(context);
			try {
				SessionManager.getInstance().saveSession(session);
			} catch (Exception e) {
				Log.w("[InMobi]-[Analytics]-4.5.5", e);
			}
			// Returned even if saving failed.
			return session;
		}
		return null;
	}

	@Override
	public final AnalyticsSession getSession() {
		return createSession();
	}
}
