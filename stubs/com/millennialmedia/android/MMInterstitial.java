// Stand-in for the Millennial Media SDK's interstitial: fetches nothing, never has an ad.
package com.millennialmedia.android;

import android.content.Context;

public class MMInterstitial {
    public MMInterstitial(Context context) {
    }

    public void setListener(RequestListener listener) {
    }

    public void setApid(String apid) {
    }

    public void fetch() {
    }

    public boolean isAdAvailable() {
        return false;
    }
}
