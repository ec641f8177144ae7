/*
 * Stores the row chosen in the history-limit dialog and then closes the dialog.
 */
package app.ads;

import android.content.DialogInterface;

final class DeleteLimitClickListener implements DialogInterface.OnClickListener {
    private AlertDialogFragment fragment;

    DeleteLimitClickListener(AlertDialogFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // which is the zero-based row index, stored as is; commit writes synchronously before
        // dismiss.
        ShareHelper.prefs.edit().putInt("delete_entry_limit", which).commit();

        this.fragment.dismiss();
    }
}
