// Stand-in for the InMobi SDK's web view host of its dialog and touch listeners.
package app.ads;

import com.inmobi.re.container.IMWebView;

public final class WebViewHost {
    public IMWebView webView;
}
