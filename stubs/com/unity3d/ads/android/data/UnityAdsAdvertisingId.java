// Stand-in for the Unity Ads SDK's advertising-ID reader: reads no ID.
package com.unity3d.ads.android.data;

import android.app.Activity;

public class UnityAdsAdvertisingId {
    public static void init(Activity activity) {
    }
}
