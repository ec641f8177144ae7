// Stand-in for the InMobi SDK's LocationInfo: no location has been collected.
package app.ads;

public final class LocationInfo {
    public static String getLatLongAccuracy() {
        return null;
    }

    public static long getLocationTimestamp() {
        return 0L;
    }

    public static int getSdkCollected() {
        return 0;
    }
}
