// Stand-in for the Smaato SDK's banner view: loads nothing.
package com.smaato.soma;

import android.content.Context;

public class BannerView {
    private AdSettings adSettings = new AdSettings();

    public BannerView(Context context) {
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public void asyncLoadNewBanner() {
    }
}
