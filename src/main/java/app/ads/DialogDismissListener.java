/*
 * Button handler that only dismisses the AlertDialogFragment it was built with, whichever button
 * was pressed.
 */
package app.ads;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    private AlertDialogFragment dialog;

    DialogDismissListener(final AlertDialogFragment dialog) {
        this.dialog = dialog;
    }

    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.dialog.dismiss();
    }
}
