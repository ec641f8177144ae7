/*
 * A Runnable that hands the web view the script string that broadcasts "vibrateComplete" on
 * window.mraid, and logs any exception instead of throwing it.
 */
package app.ads;

import com.inmobi.re.container.IMWebView;

public final class VibrateCompleteCallback implements Runnable {
    private IMWebView webView;

    public VibrateCompleteCallback(IMWebView webView) {
        this.webView = webView;
    }

    
    public final void run() {
        try {
            this.webView.ˊ("window.mraid.broadcastEvent('vibrateComplete')");
        } catch (Exception e) {
            Logger.error("[InMobi]-[RE]-4.5.5", "Exception giviing vibration complete callback", e);
        }
    }
}
