/*
 * Finishes the IMBrowserActivity when the back key goes down, first calling ˏ() on the object
 * returned by IMBrowserActivity.ˋ() when that is not null.
 */
package app.ads;

import android.view.KeyEvent;
import android.view.View;

import com.inmobi.androidsdk.IMBrowserActivity;

/**
 * Back navigation listener that handles back-button interaction for an IMBrowserActivity.
 */
public final class BackKeyListener implements View.OnKeyListener {
    private IMBrowserActivity activity;

    public BackKeyListener(IMBrowserActivity activity) {
        this.activity = activity;
    }


    /**
     * @see View.OnKeyListener#onKey(android.view.View, int,
     * android.view.KeyEvent)
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down back event is consumed; the key-up and every other key return false,
        // so they pass on to other handlers.
        if ((KeyEvent.KEYCODE_BACK == event.getKeyCode()) &&
            (event.getAction() == KeyEvent.ACTION_DOWN)) {

            if (IMBrowserActivity.ˋ() != null) {
                IMBrowserActivity.ˋ().ˏ();
            }
            activity.finish();
            return true;
        } else {
            return false;
        }
    }
}
