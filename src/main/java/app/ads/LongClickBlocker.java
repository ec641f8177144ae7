package app.ads;

import android.view.View;

import com.unity3d.ads.android.webapp.UnityAdsWebView;

/**
 * Blocks long taps on views.
 */
public final class LongClickBlocker implements View.OnLongClickListener {
    /**
     * Returning true from onLongClick consumes the long press, so the view's default long-press
     * handling does not run.
     */
    private UnityAdsWebView webView;

    /**
     * @param webView the view that should be held.
     */
    public LongClickBlocker(UnityAdsWebView webView) {
        this.webView = webView;
    }

    /**
     * Called when a long click is initiated.
     * @return true, always (clicks are disabled)
     */
    @Override
    public boolean onLongClick(View v) {
        // Also preventing long click actions
        return true;
    }
}
