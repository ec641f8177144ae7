/*
 * Closes the dialog and then finishes the held MainActivity on any button press, since onClick
 * never checks which button it was.
 */
package app.ads;

import android.content.DialogInterface;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {

    private MainActivity activity;

    public ExitDialogListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
