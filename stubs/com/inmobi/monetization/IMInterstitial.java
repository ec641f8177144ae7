// Stand-in for the InMobi SDK's interstitial: loads nothing, never ready.
package com.inmobi.monetization;

import android.app.Activity;

public class IMInterstitial {
    public enum State { INIT, READY }

    public IMInterstitial(Activity activity, String appId) {
    }

    public void loadInterstitial() {
    }

    public State getState() {
        return State.INIT;
    }
}
