// Stand-in for the InMobi SDK's banner: serves no ad.
package com.inmobi.monetization;

import android.app.Activity;

import app.ads.AdConfig2;

import java.util.HashMap;

public class IMBanner {
    public IMBanner(Activity activity, String appId) {
    }

    public void loadBanner() {
    }

    public static void ˊ(IMBanner banner, int code, AdConfig2 config, HashMap params) {
    }
}
