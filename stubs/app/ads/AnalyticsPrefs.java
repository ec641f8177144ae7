// Stand-in for the InMobi SDK's analytics preferences: stores no session.
package app.ads;

import android.content.Context;

public final class AnalyticsPrefs {
    public static String appId;

    public static String getSessionId(Context context) {
        return null;
    }

    public static void initialize(Context context) {
    }

    public static void loadSettings(Context context) {
    }

    public static long getTimestamp(Context context) {
        return 0L;
    }
}
