package app.ads;

import android.content.DialogInterface;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.EditActivity;

/**
 * "No" of EditActivity's save question: closes without saving.
 */
public final class NoSaveClickListener implements DialogInterface.OnClickListener {
    private EditActivity activity;

    public NoSaveClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
