// Stand-in for the Millennial Media SDK's interstitial: has no ad, so each fetch reports a failed request to its listener.
package com.millennialmedia.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MMInterstitial implements MMAd {
    private RequestListener listener;

    public MMInterstitial(Context context) {
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    public void setApid(String apid) {
    }

    /** Answers later on the main thread, as a network with no fill does. */
    public void fetch() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.requestFailed(MMInterstitial.this, new MMException());
            }
        });
    }

    public boolean isAdAvailable() {
        return false;
    }
}
