// Stand-in for the Smaato SDK's video ad: loads and shows nothing.
package com.smaato.soma.video;

import android.content.Context;

import com.smaato.soma.AdSettings;

public class Video {
    private AdSettings adSettings = new AdSettings();

    public Video(Context context) {
    }

    public void setVastAdListener(VASTAdListener listener) {
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public void asyncLoadNewBanner() {
    }

    public void show() {
    }
}
