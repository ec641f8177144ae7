/*
 * Runs SecurityQueActivity's static answer check for the held activity on every click, the same
 * check DoneActionListener triggers from the keyboard's editor action.
 */
package app.ads;

import android.view.View;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.pin.SecurityQueActivity;

/**
 * Answer submission notification.
 */
public final class SubmitClickListener implements View.OnClickListener {
    private SecurityQueActivity activity;

    public SubmitClickListener(SecurityQueActivity activity) {
        this.activity = activity;
    }

    /**
     * @see View.OnClickListener#onClick(View)
     */
    @Override
    public void onClick(View v) {
        SecurityQueActivity.checkAnswer(activity);
    }
}
