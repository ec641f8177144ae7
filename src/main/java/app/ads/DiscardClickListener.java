package app.ads;

import android.content.DialogInterface;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.EditActivity;

/**
 * "Discard" of EditActivity's emptied-text question: closes and keeps the entry as it was.
 */
public final class DiscardClickListener implements DialogInterface.OnClickListener {
    private EditActivity activity;

    public DiscardClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
