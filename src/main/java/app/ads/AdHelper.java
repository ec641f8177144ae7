/*
 * Static helpers around a list of promoted apps parsed from JSON. loadEntries replaces the shared
 * entries list and rebuilds pendingEntries, which keeps only apps that are not yet installed;
 * findEntryByPackage and getPendingImageUrls read those lists, and toJsonArray writes them back
 * out as JSON. The other members are device and intent utilities: opening store pages and social
 * profiles from prefixed links, toasts, notifications, alarms aimed at AlarmReceiver, and network,
 * country, metadata, account and permission lookups. reportGoal queues a goal event and uploads it
 * under a stored site id, queuing the "download" goal only while a stored insert flag is unset.
 * Both lists are static and unsynchronized, so every caller and thread shares them.
 */
package app.ads;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.lanvanex.receiver.AlarmReceiver;
import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdHelper {
    /**
     * Created lazily by getInstance; it carries no state, since every other member is static.
     */
    private static AdHelper instance;
    /**
     * Holds the entries parsed by the last non-empty loadEntries call, and stays null until
     * ensureLists or a load first runs.
     */
    private static ArrayList<AdAppInfo> entries;
    /**
     * Holds the subset of entries whose package is neither installed nor reported by
     * IncentiveManager as installed at the entry's version; refreshPendingList rebuilds it from
     * entries.
     */
    private static ArrayList<AdAppInfo> pendingEntries;

    /**
     * Creates a list only when it is null and keeps existing contents, so callers can clear or
     * iterate without null checks.
     */
    private static void ensureLists() {
        if (entries == null) {
            entries = new ArrayList<>();
        }

        if (pendingEntries == null) {
            pendingEntries = new ArrayList<>();
        }
    }

    private AdHelper() {
    }

    /**
     * Replaces the entries with one AdAppInfo per JSON object, then recomputes the pending list. A
     * null or empty array returns early and leaves the earlier entries in place. Entries are
     * cleared before parsing, so a non-object element stops the loop with only the earlier items
     * kept and skips refreshPendingList; for example, [obj, 5, obj] leaves one entry.
     */
    public static void loadEntries(Context context, JSONArray array) {
        if (array == null || array.length() <= 0) {
            return;
        }

        ensureLists();

        try {
            entries.clear();

            int count = array.length();
            for (int index = 0; index < count; index++) {
                JSONObject item = array.getJSONObject(index);
                AdAppInfo entry = new AdAppInfo(item);
                entries.add(entry);
            }

            refreshPendingList(context);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Synchronized so that two threads calling at once cannot each create their own instance.
     */
    public static synchronized AdHelper getInstance() {
        if (instance == null) {
            instance = new AdHelper();
        }
        return instance;
    }

    /**
     * A null or empty package name returns without starting anything. The first intent is pinned
     * to the Play Store app; if starting it throws, for example because that app is absent, the
     * same web URL is offered through a chooser with no target package.
     */
    public static void openPlayStore(Context context, String packageName) {
        if (packageName == null || packageName.equals("")) {
            return;
        }

        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ex) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(intent, "Open Via..."));
        }
    }

    // Keeps only the entries whose app is not installed on the device yet.
    private static void refreshPendingList(Context context) {
        // A null context returns before the clear, so the previous pending list stays as it was.
        if (context == null) {
            return;
        }

        ensureLists();

        pendingEntries.clear();
        for (AdAppInfo entry : entries) {
            // An entry stays pending only when both checks report it as missing; either one
            // counting it as installed drops it.
            if (!isPackageInstalled(context, entry.packageName) && !IncentiveManager.isInstalledVersion(entry.packageName, entry.version)) {
                pendingEntries.add(entry);
            }
        }
    }

    /**
     * Toasts must be shown on the main thread, so off that thread the work is posted through
     * runOnUiThread as a ShowToastTask. Any exception is swallowed and never reaches the caller.
     */
    public static void showToast(final MainActivity activity, final String message) {
        try {
            boolean isMainThread = Looper.getMainLooper().getThread() == Thread.currentThread();
            if (isMainThread) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            } else {
                activity.runOnUiThread(new ShowToastTask(activity, message));
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Returns true only when the active network is Wi-Fi or mobile; no active network, or any
     * other type, gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();

        int network = 0;
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI)
                network = 1;
            else if (info.getType() == ConnectivityManager.TYPE_MOBILE)
                network = 2;
        }

        boolean wifi = false;
        boolean mobile = false;
        if (network == 1) {
            wifi = true;
        } else if (network == 2) {
            mobile = true;
        }
        return wifi || mobile;
    }

    /**
     * Posts an auto-cancelling notification tagged with the app's package name; tag and id
     * together identify it, so reusing an id replaces the earlier notification.
     */
    public static void showNotification(Context context, PendingIntent pendingIntent, String title, String message, int iconResId, String ticker, int notificationId) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setSmallIcon(iconResId);
        builder.setContentIntent(pendingIntent);
        builder.setTicker(ticker);
        builder.setAutoCancel(true);

        NotificationManager notifier = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notifier.notify(context.getPackageName(), notificationId, builder.build());
    }

    /**
     * Writes each entry's fields into its own json object, creating one when missing, and collects
     * those objects, so the entries keep the updated objects. A null or empty list gives an empty
     * array. A failing put ends the loop silently and returns only the entries added before it.
     */
    public static JSONArray toJsonArray() {
        JSONArray array = new JSONArray();

        if (entries != null && entries.size() > 0) {
            try {
                for (AdAppInfo entry : entries) {
                    // An existing json object is reused, so keys other than the seven written
                    // below are kept as they are.
                    if (entry.json == null) {
                        entry.json = new JSONObject();
                    }

                    entry.json.put("adid", entry.adId);
                    entry.json.put("app_name", entry.appName);
                    entry.json.put("pkg", entry.packageName);
                    entry.json.put("img", entry.imageUrl);
                    entry.json.put("desc", entry.description);
                    entry.json.put("size", entry.size);
                    entry.json.put("link", entry.link);
                    array.put(entry.json);
                }
            } catch (Exception ex) {
            }
        }

        return array;
    }

    public static String getAppName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    /**
     * Rebuilds the pending list with the context from IncentiveManager first, then copies each
     * pending entry's image URL in order. Returns null rather than an empty array when nothing is
     * pending.
     */
    public static String[] getPendingImageUrls() {
        Context context = IncentiveManager.getContext();
        refreshPendingList(context);
        if (pendingEntries != null && pendingEntries.size() > 0) {
            String[] urls = new String[pendingEntries.size()];
            int index = 0;
            int count = urls.length;
            while (index < count) {
                urls[index] = pendingEntries.get(index).imageUrl;
                index++;
            }
            return urls;
        }
        return null;
    }

    /**
     * Needs a context and a non-blank stored site id, and a non-blank goal. A "download" goal is
     * refused once the stored upload flag is true; otherwise it is queued only while the insert
     * flag is false, and that flag is set first, so repeated calls queue it once. Other goals are
     * queued on every call. Past the checks, the upload runs and true is returned even when
     * nothing was queued. A null goal throws at trim, which the catch turns into false.
     */
    public static boolean reportGoal(String goal) {
        try {
            String siteId = SharedStore.getString(AppUtils.getContext(), "IMAdTrackerStatusUpload", "mk-siteid");
            if (null == AppUtils.getContext() || siteId == null || siteId.trim().equals("")) {
                Logger.log("[InMobi]-[AdTracker]-4.5.5", "Please call init() with valid context and app id");
                return false;
            } else if ("".equals(goal.trim())) {
                Logger.log("[InMobi]-[AdTracker]-4.5.5", "Please pass a valid GoalName");
                return false;
            } else {
                boolean isUploaded = false;
                if (null == AppUtils.getContext()) {
                    Logger.logError("[InMobi]-[AdTracker]-4.5.5", "Application Context NULL cannot checkStatusUpload");
                } else {
                    isUploaded = SharedStore.getBoolean(AppUtils.getContext(), "IMAdTrackerStatusUpload", "uploadStatus");
                }

                if ("download".equals(goal) && true == isUploaded) {
                    Logger.log("[InMobi]-[AdTracker]-4.5.5", "Download goal already uploaded");
                    return false;
                } else {
                    GoalTracker.prepare();
                    if ("download".equals(goal)) {
                        boolean isInserted = false;
                        if (null == AppUtils.getContext()) {
                            Logger.logError("[InMobi]-[AdTracker]-4.5.5", "Application Context NULL cannot checkStatusUpload");
                        } else {
                            isInserted = SharedStore.getBoolean(AppUtils.getContext(), "IMAdTrackerStatusUpload", "insertStatus");
                        }

                        if (!isInserted) {
                            SharedStore.putBoolean(AppUtils.getContext(), "IMAdTrackerStatusUpload", "insertStatus", true);
                            Logger.log("[InMobi]-[AdTracker]-4.5.5", "Goal Queued " + goal);
                            GoalTracker.getInstance().queueGoal(goal, false);
                        }
                    } else {
                        Logger.log("[InMobi]-[AdTracker]-4.5.5", "Goal Queued " + goal);
                        GoalTracker.getInstance().queueGoal(goal, false);
                    }

                    GoalTracker.upload(siteId);
                    return true;
                }
            }
        } catch (Exception ex) {
            Logger.logError("[InMobi]-[AdTracker]-4.5.5", "Cannot report goal", ex);
            return false;
        }
    }

    /**
     * The request code serves as both the PendingIntent request code and an extra, so each code
     * gets its own alarm, and scheduling the same code again replaces its earlier alarm.
     * RTC_WAKEUP fires at the given wall-clock time in milliseconds and wakes the device.
     */
    public static void scheduleAlarm(Context context, int requestCode, long triggerAtMillis) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("ALARM_RQ_CODE", requestCode);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, 0);
        manager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
    }

    /**
     * Rebuilds the same intent and request code as scheduleAlarm so the PendingIntent matches and
     * that alarm is cancelled; extras are ignored in the match, but the request code counts.
     */
    public static void cancelAlarm(Context context, int requestCode) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("ALARM_RQ_CODE", requestCode);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, 0);
        manager.cancel(pendingIntent);
    }

    /**
     * Rejects null, empty and the literal "null" in any case. A linear scan returns the first
     * exact, case-sensitive match, so with duplicates the earliest entry wins.
     */
    public static AdAppInfo findEntryByPackage(String packageName) {
        if (packageName == null || packageName.equalsIgnoreCase("null") || packageName.equals("")) {
            return null;
        }

        ensureLists();

        if (entries != null && entries.size() > 0) {
            for (AdAppInfo entry : entries) {
                if (entry.packageName.equals(packageName)) {
                    return entry;
                }
            }
        }

        return null;
    }

    /**
     * getPackageInfo serves as an existence probe: only NameNotFoundException counts as not
     * installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            PackageManager manager = context.getPackageManager();
            manager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // Prefixes: app:// Play Store, t:// Twitter, f:// Facebook, g:// Google+, i:// Instagram, http plain link.
    public static void openDeepLink(Context context, String deepLink) {
        if (deepLink == null || deepLink == "" || deepLink.length() < 5) {
            return;
        }

        if (deepLink.startsWith("app://")) {
            try {
                int prefixLength = "app://".length();
                String packageName = deepLink.substring(prefixLength);
                if (packageName != null) {
                    openPlayStore(context, packageName);
                }
            } catch (Exception ex) {
            }
        } else if (deepLink.startsWith("t://")) {
            int prefixLength = "t://".length();
            String userName = deepLink.substring(prefixLength);

            Intent intent = null;
            try {
                PackageManager manager = context.getPackageManager();
                // Throws when the Twitter app is missing, which switches to the web profile URL in
                // the catch.
                manager.getPackageInfo("com.twitter.android", 0);
                intent = new Intent("android.intent.action.VIEW", Uri.parse("twitter://user?screen_name=" + userName));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } catch (Exception ex) {
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/#" + userName));
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (deepLink.startsWith("f://")) {
            int prefixLength = "f://".length();
            String userName = deepLink.substring(prefixLength);

            Intent intent = null;
            try {
                PackageManager manager = context.getPackageManager();
                manager.getPackageInfo("com.facebook.katana", 0);
                // Reached only when the Facebook app package is found; otherwise the catch falls
                // back to the web page.
                intent = new Intent("android.intent.action.VIEW", Uri.parse("fb://page/" + userName));
            } catch (Exception ex) {
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/" + userName));
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (deepLink.startsWith("g://")) {
            int prefixLength = "g://".length();
            String userName = deepLink.substring(prefixLength);

            Intent intent = null;
            // The same web URI serves both the app-targeted intent and the fallback.
            Uri uri = Uri.parse("https://plus.google.com/" + userName + "/posts");
            try {
                intent = new Intent("android.intent.action.VIEW", uri);
                intent.setPackage("com.google.android.apps.plus");
            } catch (ActivityNotFoundException ex) {
                intent = new Intent("android.intent.action.VIEW", uri);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (deepLink.startsWith("i://")) {
            int prefixLength = "i://".length();
            String userName = deepLink.substring(prefixLength);

            Uri uri = Uri.parse("http://instagram.com/_u/" + userName);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.setPackage("com.instagram.android");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // In this branch the start attempt itself is guarded, and a missing Instagram app
            // falls back to the web profile.
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://instagram.com/" + userName)));
            }
        } else if (deepLink.startsWith("http")) {
            // The "http" prefix also matches "https" links, which are offered through a chooser.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(deepLink));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(intent, "Open Link.."));
        }
    }

    /**
     * Returns the ISO country code of the network the phone is registered on, which can be empty
     * when no network is registered.
     */
    public static String getCountryCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getNetworkCountryIso();
    }

    /**
     * The fill colour is fixed; only the corner radius, in pixels, varies.
     */
    public static GradientDrawable createRoundedBackground(float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFF689F39);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * String.valueOf turns a missing key into the string "null" rather than null; null comes back
     * only when there is no metadata bundle or the lookup throws. Numeric values come back as
     * their decimal text.
     */
    public static String getMetaDataValue(Context context, String key) {
        String value = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            if (metaData != null) {
                value = String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * Joins the names of all Google-type accounts with commas and skips null entries, so accounts
     * a and b give "a,b". The result is null when there are none.
     */
    public static String getGoogleAccounts(Context context) {
        String result = null;
        AccountManager manager = AccountManager.get(context);
        Account[] accounts = manager.getAccountsByType("com.google");
        if (accounts != null && accounts.length > 0) {
            for (Account account : accounts) {
                if (account != null) {
                    if (result == null) {
                        result = account.name;
                    } else {
                        result = result + "," + account.name;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Checks the permission against this app's own package; only PERMISSION_GRANTED gives true.
     */
    public static boolean hasPermission(Context context, String permission) {
        PackageManager manager = context.getPackageManager();
        return manager.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }
}
