package app.ads;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.inmobi.androidsdk.IMBrowserActivity;
import com.inmobi.re.container.IMWebView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds an IMWebView shown inside an IMBrowserActivity.
 */
public final class BrowserOverlay {
    /**
     * Static, so one flag is shared by every overlay.
     */
    public static AtomicBoolean closing;

    static {
        closing = new AtomicBoolean();
    }

    public boolean closeable = true;

    public long timestamp = 0;

    public int state;
    public String title;
    public IMWebView webView;
    public IMBrowserActivity activity;

    /**
     * Creates an overlay for the given web view.
     * @param adView the IMWebView
     */
    public BrowserOverlay(final IMWebView adView) {
        this.webView = adView;
    }

    /**
     * Removes the IMWebView and its layout from the activity's content view.
     */
    public void removeAdView() {
        // activity must be set before calling. The views are looked up on the calling thread, but
        // removal is posted to the UI thread.
        FrameLayout owner      = ((FrameLayout)this.activity.findViewById(android.R.id.content));
        RelativeLayout adAware = (RelativeLayout)owner.findViewById(224);

        activity.runOnUiThread(
                new RemoveLayoutTask(this, adAware, owner));
    }

    /**
     * Passes the current closeable and title values, so set them before calling.
     */
    public void expand() {
        webView.ˊ(
                activity,
                closeable,
                title);
    }
}
