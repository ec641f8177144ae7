// Stand-in for the Millennial Media SDK's banner view: fetches nothing.
package com.millennialmedia.android;

import android.content.Context;

public class MMAdView {
    public MMAdView(Context context) {
    }

    public void setApid(String apid) {
    }

    public void getAd() {
    }
}
