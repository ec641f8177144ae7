/*
 * The which argument is ignored, so positive, negative and neutral buttons all do the same thing.
 * Only the dialog passed in is affected, and the activity given to the constructor is kept only in
 * a field.
 */
package app.ads;

import android.content.DialogInterface;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

/**
 * Dialog button listener that just dismisses the dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    private MainActivity activity;

    public DismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
