// Stand-in for the InMobi SDK's shared location/scan state: inactive, refreshes nothing.
package app.ads;

import android.net.wifi.ScanResult;

import java.util.ArrayList;

public final class AdState {
    public static final Object LOCK = new Object();
    public static boolean active;
    public static AdState state;
    public static Object pending;
    public ArrayList<ScanResult> scanResults;

    public static void prepareRefresh() {
    }

    public static void refresh() {
    }

    public static void finishRefresh() {
    }

    public static void saveState() {
    }

    public static void scheduleRefresh() {
    }

    public static void update(String appName) {
    }
}
