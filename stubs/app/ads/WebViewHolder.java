// Stand-in for the InMobi SDK's web view holder for mic listeners.
package app.ads;

import com.inmobi.re.container.IMWebView;

public final class WebViewHolder {
    public IMWebView webView;
}
