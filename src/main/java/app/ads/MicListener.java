/*
 * Holds the WebViewHolder whose web view receives microphone intensity events.
 */
package app.ads;

public final class MicListener {
    public WebViewHolder target;

    public MicListener(WebViewHolder target) {
        this.target = target;
    }
}
