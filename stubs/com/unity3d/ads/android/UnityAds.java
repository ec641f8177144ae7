// Stand-in for the Unity Ads SDK: fetches nothing, never has an ad to show.
package com.unity3d.ads.android;

import android.app.Activity;
import android.app.AlertDialog;

import com.unity3d.ads.android.webapp.UnityAdsWebData;

public class UnityAds {
    public static UnityAdsWebData webdata = new UnityAdsWebData();
    private static IUnityAdsListener listener;

    public static void init(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
    }

    public static boolean canShow() {
        return false;
    }

    public static boolean canShowAds() {
        return false;
    }

    public static void show() {
    }

    public static void changeActivity(Activity activity) {
    }

    public static AlertDialog ˊ() {
        return null;
    }

    public static void ˋ() {
    }

    public static IUnityAdsListener ˏ() {
        return listener;
    }

    // True, so ReadyNotifier never reports a fetch that did not happen.
    public static boolean ᐝ() {
        return true;
    }

    public static void ʻ() {
    }

    public static boolean ͺ() {
        return false;
    }

    public static void ι() {
    }
}
