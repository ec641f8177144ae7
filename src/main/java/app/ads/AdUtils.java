package app.ads;

import org.json.JSONObject;

/**
 * Reads of the ad records' JSON, each key falling back to the given value when absent.
 */
final class AdUtils {
    static String getString(JSONObject json, String key, String fallback) {
        return json.optString(key, fallback);
    }

    static boolean getBoolean(JSONObject json, String key, boolean fallback) {
        return json.optBoolean(key, fallback);
    }

    static String optString(JSONObject json, String key, String fallback) {
        return json.optString(key, fallback);
    }

    static boolean optBoolean(JSONObject json, String key, boolean fallback) {
        return json.optBoolean(key, fallback);
    }

    static String optValue(JSONObject json, String key, String fallback) {
        return json.optString(key, fallback);
    }

    static int optValue(JSONObject json, String key, int fallback) {
        return json.optInt(key, fallback);
    }

    /**
     * The image would be fetched from the maker's server, which is not rebuilt: nothing is
     * downloaded, so the image stays unloaded.
     */
    static void executeTask(ImageDownloadTask task, String url) {
    }
}
