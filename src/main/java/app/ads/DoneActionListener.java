/*
 * Reacts to any editor action on a text field of SecurityQueActivity by hiding the soft keyboard
 * for that field's window and then running the activity's static answer check.
 */
package app.ads;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.pin.SecurityQueActivity;

/**
 * Handles completion of a security question request.
 */
public final class DoneActionListener implements TextView.OnEditorActionListener {
    private SecurityQueActivity activity;

    public DoneActionListener(SecurityQueActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView ownerView, int actionId, KeyEvent event) {
        // Every action id is treated alike, and returning true marks the action as handled so the
        // default editor behavior does not also run.
        InputMethodManager manager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(ownerView.getWindowToken(), 0);

        SecurityQueActivity.checkAnswer(activity);

        return true;
    }
}
