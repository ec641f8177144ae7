// Stand-in for the Unity Ads SDK's campaign data loader: opens no connection, has no campaigns.
package com.unity3d.ads.android.webapp;

import app.ads.UrlLoadTask;

public class UnityAdsWebData {
    public boolean initCampaigns() {
        return false;
    }

    public static void ˊ(UnityAdsWebData webData, UrlLoadTask task) {
    }

    public static void ˊ(UnityAdsWebData webData) {
    }
}
