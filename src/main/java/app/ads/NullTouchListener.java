/*
 * Returns false for every touch, so the event is never consumed and the view's normal handling
 * goes on.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

public final class NullTouchListener implements View.OnTouchListener {
    private WebViewHost owner;

    NullTouchListener(WebViewHost owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
