// Stand-in for the InMobi SDK's ad tracker data: holds no web view.
package app.ads;

import android.webkit.WebView;

public final class AdTrackerData {
    public long startTime;
    public WebView webView;
}
