// Stand-in for the Unity Ads SDK's log helper: logs nothing.
package com.unity3d.ads.android;

public class UnityAdsDeviceLog {
    public enum UnityAdsLogLevel { INFO, DEBUG, WARNING, ERROR }

    public static void entered() {
    }

    public static void debug(String message) {
    }

    public static void error(String message) {
    }
}
