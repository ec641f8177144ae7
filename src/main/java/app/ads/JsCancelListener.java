/*
 * Cancels the pending JavaScript dialog result when any button is pressed, which tells the WebView
 * that the alert or confirm was cancelled.
 */
package app.ads;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsCancelListener implements DialogInterface.OnClickListener {
    private WebViewHost host;
    private JsResult result;

    JsCancelListener(WebViewHost host, JsResult result) {
        this.host = host;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.result.cancel();
    }
}
