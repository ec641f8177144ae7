// Stand-in for the Smaato SDK's interstitial: loads nothing, never ready.
package com.smaato.soma.interstitial;

import android.content.Context;

import com.smaato.soma.AdSettings;

public class Interstitial {
    private AdSettings adSettings = new AdSettings();

    public Interstitial(Context context) {
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public void asyncLoadNewBanner() {
    }

    public boolean isInterstitialReady() {
        return false;
    }
}
