package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad client's settings (alarm times and flags, the stored incentive JSON), kept in the
 * shared preferences "com.lanvanex".
 */
final class PrefsStore {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("com.lanvanex", Context.MODE_PRIVATE);
    }

    static void saveLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).commit();
    }

    static void saveBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    static void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    static String getString(Context context, String key, String fallback) {
        return prefs(context).getString(key, fallback);
    }
}
