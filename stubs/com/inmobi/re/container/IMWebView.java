// Stand-in for the InMobi SDK's ad web view: loads and runs nothing, serves no ad.
package com.inmobi.re.container;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import java.util.HashMap;

public class IMWebView extends WebView {
    public double ʴ;
    public Activity ᴵ;

    public IMWebView(Context context) {
        super(context);
    }

    public interface if_ {
        void ˊ();
        void ˋ();
        void ˎ();
        void ˏ();
        void ᐝ();
        void ʻ();
        void ʼ();
        void ʽ();
        void ˊ(HashMap params);
        void ˋ(HashMap params);
    }

    public void ˊ(String script) {
    }

    public void ˊ(Activity activity, boolean closeable, String title) {
    }

    public static void ˊ(IMWebView webView, String text) {
    }

    public static void ˉ(IMWebView webView) {
    }
}
