/*
 * Static getters for app state. isEnabled reads the gdpr flag from the Config singleton, the two
 * counters are Integer fields that start at 0, and getCachedValue looks a key up in a shared map.
 */
package app.ads;

import android.location.Location;

import java.util.Calendar;
import java.util.HashMap;

public final class AppStateHolder {
    private static Integer firstCount = Integer.valueOf(0);
    private static Integer secondCount = Integer.valueOf(0);
    /**
     * A raw map keyed by CacheKey, whose values getCachedValue casts to String on read.
     */
    private static HashMap valueCache = new HashMap();

    public static Location getLastLocation() {
        return null;
    }

    public static String getToken() {
        return null;
    }

    public static boolean isEnabled() {
        return Config.get().gdpr.enabled;
    }

    public static String getRegion() {
        return null;
    }

    public static String getLabel() {
        return null;
    }

    public static Calendar getStartTime() {
        return null;
    }

    public static Integer getFirstCount() {
        return firstCount;
    }

    public static Integer getSecondCount() {
        return secondCount;
    }

    public static int getCountA() {
        return 0;
    }

    public static int getFlagA() {
        return 0;
    }

    public static String getName() {
        return null;
    }

    public static int getFlagB() {
        return 0;
    }

    public static int getCountB() {
        return 0;
    }

    public static int getFlagC() {
        return 0;
    }

    public static String getExtra() {
        return null;
    }

    public static int getCountC() {
        return 0;
    }

    public static String getCachedValue(CacheKey key) {
        // Returns null both when the map is null and when the key has no entry, so callers cannot
        // tell the two apart.
        return valueCache != null ? (String) valueCache.get(key) : null;
    }
}
