package app.ads;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

import java.util.Calendar;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's side of the ad and offer client. Offers come from the bundled list (AdsLoader), the
 * configuration from the stored incentive JSON. The maker's ad server is not rebuilt, so nothing
 * is downloaded.
 */
final class AdManager {
    static Context appContext;
    static Handler mainHandler;
    /**
     * The stored incentive configuration: reward texts per level and the full-screen, banner and
     * video network lists.
     */
    static ServerConfig incentiveConfig = new ServerConfig(null, null, null);
    static Vector<AdOffer> offers;
    private static MainActivity activity;
    private static boolean incentiveRequested;

    /**
     * The first call with a context keeps its application context, puts the data files in its
     * files dir and reads the stored configuration, the stats and the bundled offers.
     */
    static void initAppContext(Context context) {
        if (appContext != null || context == null) {
            return;
        }
        appContext = context.getApplicationContext();
        IncentiveManager.dataDir = appContext.getFilesDir();
        mainHandler = new Handler(Looper.getMainLooper());
        try {
            incentiveConfig.parse(new JSONObject(PrefsStore.getString(appContext, "com.lanvanex.KEY_INCENTIVIZE_JSON", "{}")));
        } catch (JSONException ignored) {
        }
        AdStats.load();
        offers = new AdsLoader(appContext).ads;
    }

    /**
     * Registers this app in the app list and requests the incentive configuration.
     */
    static void requestAds(Context context, int delay) {
        initAppContext(context);
        AppListStore.register(context);
        loadIncentive(context, delay);
    }

    /**
     * The incentive JSON would come from the maker's server, which is not rebuilt: the request
     * fails at once, so there is nothing to delay. A request still open is not repeated.
     */
    static void loadIncentive(Context context, int delay) {
        initAppContext(context);
        if (incentiveRequested) {
            return;
        }
        incentiveRequested = true;
        new IncentiveDownloadListener(context, false).onIncentiveError();
    }

    static void finishIncentiveRequest() {
        incentiveRequested = false;
    }

    /**
     * Loads the primary full-screen ad after the delay in milliseconds.
     */
    static void loadFullScreenAd(Context context, int delay) {
        initAppContext(context);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdConfigLoader.loadAd(AdConfigLoader.getPrimaryAd());
            }
        }, delay);
    }

    /**
     * The intent data names an installed package (e.g. "package:com.example"): each offer is
     * checked against it by an InstalledOfferTask on the main thread.
     */
    static void handleData(Context context, Uri data) {
        initAppContext(context);
        if (data != null) {
            for (AdOffer offer : offers) {
                mainHandler.post(new InstalledOfferTask(offer, data.getSchemeSpecificPart(), context));
            }
        }
    }

    /**
     * Notifies the first offer whose app has not been installed through it.
     */
    static void showOffer(Context context) {
        initAppContext(context);
        for (AdOffer offer : offers) {
            if (!offer.enabled) {
                showOfferInBackground(offer);
                return;
            }
        }
    }

    /**
     * Shows the reward dialog for the offer on the started activity.
     */
    static void showOfferInForeground(AdOffer offer) {
        RewardAdDialog dialog = new RewardAdDialog(activity);
        dialog.ad = offer;
        dialog.messages = incentiveConfig;
        dialog.show();
    }

    /**
     * A notification with the offer's text that opens its store page.
     */
    static void showOfferInBackground(AdOffer offer) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + offer.packageName));
        AdHelper.showNotification(appContext, PendingIntent.getActivity(appContext, 0, intent, 0), offer.appName, offer.notificationText,
                appContext.getApplicationInfo().icon, offer.notificationText, 65476);
    }

    static void onAppInstalled(Context context, String packageName, int versionCode) {
        IncentiveManager.installedVersions.put(packageName, versionCode);
    }

    /**
     * Notifies the in-app purchase discount of the stored configuration ("promo", read by
     * PromoInfo) while it is active for this app; the notification opens the main screen.
     */
    static void showIapDiscount(Context context) {
        initAppContext(context);
        PromoInfo promo = new PromoInfo(incentiveConfig.json.optString("promo", "{}"));
        if (promo.showNotification && promo.isActive(context)) {
            AdHelper.showNotification(context, PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 0), promo.title, promo.text,
                    context.getApplicationInfo().icon, promo.text, 65479);
        }
    }

    /**
     * Sets the in-app purchase discount alarms for the next 6 am and 7 pm and stores their times.
     */
    static void scheduleAlarms(Context context) {
        scheduleDaily(context, 65479, "6_am_iap_discount_alarm_time", 6);
        scheduleDaily(context, 65480, "7_pm_iap_discount_alarm_time", 19);
    }

    private static void scheduleDaily(Context context, int requestCode, String timeKey, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DATE, 1);
        }
        PrefsStore.saveLong(context, timeKey, calendar.getTimeInMillis());
        AdHelper.scheduleAlarm(context, requestCode, calendar.getTimeInMillis());
    }

    static void onActivityStart(MainActivity started) {
        initAppContext(started);
        activity = started;
    }

    static void onActivityPaused() {
        AdStats.save();
    }

    static void onAppDestroyed() {
        activity = null;
    }
}
