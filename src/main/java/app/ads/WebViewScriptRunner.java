/*
 * Holds a web view and a script string, and when run hands the script to the view's ˊ method;
 * exceptions are not caught.
 */
package app.ads;

import com.inmobi.re.container.IMWebView;

public final class WebViewScriptRunner implements Runnable {
    private IMWebView webView;
    private String script;

    public WebViewScriptRunner(IMWebView webView, String script) {
        this.webView = webView;
        this.script = script;
    }

    public final void run() {
        this.webView.ˊ(this.script);
    }
}
