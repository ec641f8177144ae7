package app.ads;

import android.content.DialogInterface;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.EditActivity;

/**
 * "Yes" of EditActivity's save question: saves the edited text and closes.
 */
public final class SaveClickListener implements DialogInterface.OnClickListener {
    private EditActivity activity;

    public SaveClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditActivity.triggerSave(activity);
    }
}
