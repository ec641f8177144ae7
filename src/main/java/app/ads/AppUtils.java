package app.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers of the bundled InMobi pieces: the app's context, request parameter joining and typed
 * reads of config maps. A config read of a missing or wrong value throws.
 */
final class AppUtils {
    static Context getContext() {
        return AdManager.appContext;
    }

    static String getAppName() {
        return AdHelper.getAppName(getContext());
    }

    static String getUserAgent() {
        return System.getProperty("http.agent");
    }

    static boolean isConnected(Context context) {
        return AdHelper.isNetworkAvailable(context);
    }

    static String joinList(Iterable list, String separator) {
        return TextUtils.join(separator, list);
    }

    static String joinMap(Map<String, String> map, String separator) {
        return joinParams(map, separator);
    }

    /**
     * Joins key=value pairs with URL-encoded values, e.g. "a=1&b=x+y".
     */
    static String joinParams(Map<String, ?> params, String separator) {
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (joined.length() > 0) {
                joined.append(separator);
            }
            joined.append(entry.getKey()).append('=').append(IoUtils.urlEncode(String.valueOf(entry.getValue())));
        }
        return joined.toString();
    }

    static HashMap<String, Object> copyMap(HashMap<String, Object> map) {
        return new HashMap<String, Object>(map);
    }

    static boolean checkParams(HashMap map) {
        return map != null && !map.isEmpty();
    }

    /**
     * Entries of the first map override those of the second.
     */
    static HashMap merge(Map first, Map second) {
        HashMap merged = new HashMap(second);
        merged.putAll(first);
        return merged;
    }

    static List getList(Map map, String key) {
        return (List) map.get(key);
    }

    static boolean getBoolean(Map map, String key) {
        return (Boolean) map.get(key);
    }

    static String getString(Map map, String key) {
        return (String) map.get(key);
    }

    /**
     * A value below the minimum throws IllegalArgumentException.
     */
    static long getLong(Map map, String key, long min) {
        long value = ((Number) map.get(key)).longValue();
        if (value < min) {
            throw new IllegalArgumentException(key);
        }
        return value;
    }

    static int getIntInRange(Map map, String key, int min, long max) {
        long value = getLong(map, key, min);
        if (value > max) {
            throw new IllegalArgumentException(key);
        }
        return (int) value;
    }
}
