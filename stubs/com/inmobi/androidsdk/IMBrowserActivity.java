// Stand-in for the InMobi SDK's in-app browser activity: shows no page.
package com.inmobi.androidsdk;

import android.app.Activity;
import android.webkit.WebView;

import com.inmobi.re.container.IMWebView;

public class IMBrowserActivity extends Activity {
    public static IMWebView.if_ ˋ() {
        return null;
    }

    public static WebView ˊ(IMBrowserActivity activity) {
        return null;
    }
}
