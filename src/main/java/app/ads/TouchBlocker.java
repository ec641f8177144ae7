package app.ads;

import android.view.MotionEvent;
import android.view.View;

/**
 * Blocks touches by consuming every touch event.
 */
final class TouchBlocker implements View.OnTouchListener {
    /**
     * Owner view.
     */
    private WebViewHost owner;

    /**
     * @param webView the browser view to hold
     */
    TouchBlocker(WebViewHost webView) {
        this.owner = webView;
    }

    /**
     * Triggered when tapped.
     * @param v the touched view
     * @param e touch event
     * @return true (the touch is always consumed)
     */
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // Consuming every event, including the initial down, means the view's own touch handling
        // never runs.
        return true;
    }
}
