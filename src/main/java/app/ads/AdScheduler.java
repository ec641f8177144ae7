package app.ads;

import android.app.AlarmManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

import java.util.Random;

/**
 * Forwards app start, lifecycle and alarm events to the ad and update logic
 *
 */
public final class AdScheduler {

	/**
	 * Passes the intent's data to the ad manager
	 * @param context
	 * @param intent
	 */
	public static void handleIntentData(Context context, Intent intent) {
		AdManager.handleData(context, intent.getData());
	}

	/**
	 * Starts the update check if needed, requests ads with a random delay and reports purchases
	 * @param context Context of the app
	 */
	public static void start(Context context) {
		UpdateChecker updater = initUpdateChecker(context);
		PackageInfo packageInfo = updater.getPackageInfo();
		// An update counts as available only when the package info exists and the configured
		// latest version code is above the installed one.
		boolean updateAvailable = packageInfo != null
				&& updater.config.latestVersionCode > packageInfo.versionCode;
		// Checks only when no update is known and no download has succeeded yet.
		if (!updateAvailable && !updater.getPrefs().getBoolean("DOWNLOAD_SUCCESSFULLY", false)) {
			updater.checkForUpdate();
		}
		// One of 0, 1000, 2000, 3000 or 4000, since nextInt(5) returns 0 to 4.
		int delay = 1000 * random.nextInt(5);
		AdManager.requestAds(context, delay);
		BillingManager instance = BillingManager.getInstance();
		Context context_ref = context;
		instance.reportPurchases(context_ref);
	}

	public static void resetSession() {
	}

	/**
	 * Reschedules the update alarm and the ad alarms
	 * @param context Context of the app
	 */
	public static void scheduleNext(Context context) {
		UpdateChecker updater = initUpdateChecker(context);

		// Schedule for next update, one interval (in days, default one) after the last time
		AdHelper.cancelAlarm(updater.context, 1487);
		// -1 means no check time is stored. In that case the alarm stays cancelled.
		long lastTime = updater.getPrefs().getLong("LAST_TIME", -1L);
		if (lastTime != -1L) {
			UpdateConfig config = updater.config;
			// An interval of 0 falls back to one day. A last time T with 3 days gives T +
			// 259200000 ms.
			AdHelper.scheduleAlarm(updater.context, 1487,
					lastTime + (config.checkIntervalDays == 0 ? AlarmManager.INTERVAL_DAY : config.checkIntervalDays * AlarmManager.INTERVAL_DAY));
		}

		AdManager.scheduleAlarms(context);
	}

	/**
	 * Handles the alarms received by this app
	 * @param context Context of the app
	 * @param intent Its request code selects the action to run
	 */
	public static void onAlarm(Context context, Intent intent) {

		// A missing extra reads as 0, which matches no case and does nothing.
		final int rqCode = intent.getIntExtra("ALARM_RQ_CODE", 0);
		switch (rqCode) {
		// Full screen ad alarm
		case 65474:

			// Update alarm time
			PrefsStore.saveLong(context, "KEY_ALARM_AD_TIME", -1L);

			// Allow this Ad to be loaded
			PrefsStore.saveBoolean(context, "com.lanvanex.KEY_ALARM_AD", true);

			// The flag is stored before the network check, so it stays set even when nothing is
			// loaded now.
			if (AdHelper.isNetworkAvailable(context)) {
				AdManager.loadFullScreenAd(context, 1000 * random.nextInt(5));
			}
			break;

		// Incentive alarm
		case 65475:

			// Update alarm time
			PrefsStore.saveLong(context, "KEY_ALARM_AD_TIME", -1L);

			PrefsStore.saveBoolean(context, "com.lanvanex.KEY_ALARM_INCENTIVE", true);

			// The flag is stored before the network check, so it stays set even when no incentive
			// is loaded now.
			if (AdHelper.isNetworkAvailable(context)) {
				AdManager.loadIncentive(context, 1000 * random.nextInt(5));
			}
			break;

		// Offer alarm
		case 65476:
			PrefsStore.saveLong(context, "KEY_ALARM_AD_TIME", -1L);
			AdManager.showOffer(context);
			break;

		// App install alarm
		case 65477:
			PrefsStore.saveLong(context, "KEY_LAST_APP_INSTALL_TIME", -1L);

			PrefsStore.saveBoolean(context, "com.lanvanex.KEY_LAST_INSTALL_APP", false);
			break;

		// IAP discount alarm at 6am
		case 65479:
			PrefsStore.saveLong(context, "6_am_iap_discount_alarm_time", -1L);
			AdManager.showIapDiscount(context);
			break;

		// IAP discount alarm at 7pm
		case 65480:
			PrefsStore.saveLong(context, "7_pm_iap_discount_alarm_time", -1L);
			AdManager.showIapDiscount(context);
			break;

		// Update check alarm: reset the flags and check again
		case 1487:
			// Both flags are cleared before the check. With DOWNLOAD_SUCCESSFULLY false, start
			// will also check again.
			UpdateChecker updater = initUpdateChecker(context);
			Editor editor = updater.getPrefs().edit();
			editor.putBoolean("ALARM_SET", false);
			editor.commit();
			Editor editor1 = updater.getPrefs().edit();
			editor1.putBoolean("DOWNLOAD_SUCCESSFULLY", false);
			editor1.commit();
			updater.runUpdateCheck(true);
			break;

		default:
			break;
		}
	}

	/**
	 * Marks the activity as attached and passes it to the update checker and the ads
	 * @param activity the started main activity
	 */
	public static void onActivityStart(MainActivity activity) {
		// Set first, so code reached from the calls below already sees the activity as attached.
		activityAttached = true;
		if (UpdateChecker.updater != null) {
			// The shared updater switches its context to the started activity.
			UpdateChecker.updater.context = activity;
		}
		AdManager.onActivityStart(activity);
		AdConfigLoader.loadFullScreenAds(activity);
	}

	public static void onActivityPaused() {
		AdManager.onActivityPaused();
		AdConfigLoader.onPause();
	}

	/**
	 * Marks the activity as detached
	 */
	public static void onActivityStopped() {
		activityAttached = false;
	}

	/**
	 * Releases the update checker and the ads
	 */
	public static void onAppDestroyed() {
		// Dropping the updater makes the next initUpdateChecker build a new one.
		UpdateChecker.updater = null;
		AdManager.onAppDestroyed();
		AdConfigLoader.clearAds();
	}

	public static void onAppBackground() {
		AdConfigLoader.refreshCurrentAd();
	}

	/**
	 * returns Android ID of the user
	 * @param context
	 * @return String containing Android ID
	 */
	public static String getAndroidId(Context context) {
		ContentResolver cr = context.getContentResolver();
		// "android_id" is the key of Settings.Secure.ANDROID_ID.
		return Settings.Secure.getString(cr, "android_id");
	}

	// Creates the shared update checker on first use
	private static UpdateChecker initUpdateChecker(Context context) {
		// Reuses the first instance. It keeps the context given then until onActivityStart
		// replaces it.
		if (UpdateChecker.updater == null) {
			UpdateChecker.updater = new UpdateChecker(context);
		}
		return UpdateChecker.updater;
	}

	// true while the main activity is started
	public static boolean activityAttached;

	// generating random numbers
	public static final Random random = new java.util.Random();

}
