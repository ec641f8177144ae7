/*
 * Decides when to offer the rating prompt and builds its dialog, then launches the feedback mail,
 * store pages and share sheet that the buttons and menus lead to. Review state lives in one
 * private preferences file and holds a session counter and a done flag. shouldShowRatePrompt bumps
 * the counter on each call. createRateDialog wires its three buttons to listener classes, and the
 * positive and neutral listeners set the done flag through markReviewDone, so later checks return
 * false.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

import com.abc.Share;
import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;
import com.belvitec.best.app.multi.copy.paste.clipboard.history.pin.PINActivity;

import nws.best.app.multi.copy.paste.clipboard.history.R;

/**
 * Helper for the rate dialog, feedback mail, store pages and sharing
 *
 */
public final class AppRateHelper {

	private static String feedbackEmail = "feedback@mail.example";
	private static String appName = "Multi Copy Paste";

	private static String feedbackMessage = "How was your experience with Multi Copy Paste ?\nPlease support it with your good rating!";
	
	/**
	 * Key for shared preference
	 */
	private static String keyCount = "Key_Count";

	/**
	 * Preferences file shared by every method here; renaming it loses the stored counter and done
	 * flag.
	 */
	private static String prefsName = "Review_Pref";
	private static String reviewDoneKey = "Review_Done";

	/**
	 * Counts the session (up to a limit) and tells whether the rate prompt
	 * should be shown: review not done, network available and at least two sessions.
	 */
	public static boolean shouldShowRatePrompt(PINActivity activity) {
		final SharedPreferences prefs = activity.getSharedPreferences(
				prefsName, Context.MODE_PRIVATE);
		// The counter is incremented only while it is at most 3, so it stops at 4: successive
		// calls store 1, 2, 3, 4, and then 4 stays.
		final int counter = prefs.getInt(
				keyCount, 0);
		if (counter <= 3) {
			final SharedPreferences prefs1 = activity.getSharedPreferences(
					prefsName, Context.MODE_PRIVATE);
			final Editor edit = prefs1.edit();
			edit.putInt(keyCount,
					prefs1.getInt(keyCount, 0) + 1);
			edit.commit();
		}
		final SharedPreferences prefs2 = activity.getSharedPreferences(
				prefsName, Context.MODE_PRIVATE);
		boolean review_done = prefs2.getBoolean(reviewDoneKey,
				false);
		// A finished review, or no active or connecting network, suppresses the prompt whatever
		// the count.
		if (!review_done) {
			final ConnectivityManager connectivityManager = (ConnectivityManager) activity
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			final NetworkInfo activeNetworkInfo = connectivityManager
					.getActiveNetworkInfo();
			boolean network_available = activeNetworkInfo != null
					&& activeNetworkInfo.isConnectedOrConnecting();
			if (network_available) {

				final SharedPreferences prefs4 = activity
						.getSharedPreferences(prefsName,
								Context.MODE_PRIVATE);
				// Read again after the increment, so the first call sees 1 and returns false, and
				// the second call sees 2 and returns true when the other checks pass.
				final int sessionCount = prefs4.getInt(keyCount, 0);
				if (sessionCount >= 2) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Check current status of rate review
	 */
	public static boolean isReviewDone(MainActivity activity){
		final SharedPreferences prefs = activity.getSharedPreferences(
				prefsName, Context.MODE_PRIVATE);
		return prefs.getBoolean(reviewDoneKey,
				false);
	}
	
	/**
	 * Create a customized Rate Dialog
	 */
	public static AlertDialog createRateDialog(PINActivity activity,
			ActivityHolder activityHolder) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.app_name);
		builder.setIcon(R.drawable.feedback);
		builder.setMessage(feedbackMessage);
		// The positive and neutral buttons both mark the review done; only "Later" leaves the flag
		// unset, so the prompt can come back in a later session.
		builder.setPositiveButton("Rate it",
				new RatePositiveListener(activity, activityHolder));
		builder.setNeutralButton("Needs to improve", new RateNeutralListener(activity,
				activityHolder));
		builder.setNegativeButton("Later",
				new RateLaterListener(activityHolder));
		return builder.create();
	}

	/**
	 * Send email for feedback
	 */
	public static void sendFeedbackEmail(PINActivity activity) {
		Intent emailIntent = new Intent();
		emailIntent.setAction(Intent.ACTION_SEND);
		// The message/rfc822 type aims the intent at mail apps; the body carries only the SDK
		// level and build identifiers.
		emailIntent.setType("message/rfc822");
		emailIntent.putExtra(Intent.EXTRA_EMAIL,
				new String[] { feedbackEmail });
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, appName);

		StringBuilder builder = new StringBuilder();
		builder.append("Sdk : ");
		builder.append(Build.VERSION.SDK_INT);
		builder.append("\nBrand : ");
		builder.append(Build.BRAND);
		builder.append("\nDevice Name : ");
		builder.append(Build.DEVICE);
		builder.append("\nModel : ");
		builder.append(Build.MODEL);
		builder.append("\nProduct : ");
		builder.append(Build.PRODUCT);
		builder.append("\n");
		String debug_information = builder.toString();
		emailIntent.putExtra(Intent.EXTRA_TEXT, debug_information);

		activity.startActivity(emailIntent);
	}
	
	/**
	 * Open google play market page
	 */
	public static void openMarketPage(Activity activity) {
		Intent rate_intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id="
						+ activity.getPackageName()));
		activity.startActivity(rate_intent);
	}

	/**
	 * Sets the flag that isReviewDone and shouldShowRatePrompt read; commit writes synchronously,
	 * so a check made right after sees it.
	 */
	public static void markReviewDone(Activity activity) {
		Editor edit = activity.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE).edit();
		edit.putBoolean(reviewDoneKey, true);
		edit.commit();
	}
	
	/**
	 * Open a publisher's page on google play market, used to get other apps
	 */
	public static void openDeveloperPage(MainActivity activity, String devName) {
		Intent rate_intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://search?q=pub:"+devName));
		activity.startActivity(rate_intent);
	}

	/**
	 * Share this app with others
	 */
	public static void shareApp( MainActivity activity ){
		
		String share_text = "Check Out An Amazing MultiCopyPaste App for Android. It can directly share all important text by just copying and also can save text for read it later.";
		Share.share(activity , new String[]{share_text}, null, "Try A New MultiCopyPaste App", 2, -1, false); 
	}
	
	/**
	 * returns app's play store url
	 */
	public static String getStoreLink( MainActivity activity ){
		// The leading newline lets callers append the link on its own line after other text.
		return "\n" + "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
	}
	
	/**
	 * Carries the PIN activity that the rate dialog listeners lock and finish once a button is
	 * pressed; with a null holder those listeners leave the activity open.
	 */
	public static final class ActivityHolder {

		public ActivityHolder(PINActivity activity) {
			this.activity = activity;
		}

		public PINActivity activity;
	}
}
