// Stand-in for the Millennial Media SDK's setup call: sets up nothing.
package com.millennialmedia.android;

import android.content.Context;

public class MMSDK {
    public static void initialize(Context context) {
    }
}
