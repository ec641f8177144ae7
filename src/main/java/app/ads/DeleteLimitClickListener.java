package app.ads;

import android.content.DialogInterface;

final class DeleteLimitClickListener implements DialogInterface.OnClickListener {
    private AlertDialogFragment fragment;

    DeleteLimitClickListener(AlertDialogFragment alertdialogfragment) {
        this.fragment = alertdialogfragment;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ShareHelper settings = this.fragment.settings;
        // Stores the chosen row index as the limit. commit writes synchronously before the dialog
        // is dismissed.
        ShareHelper.prefs.edit().putInt("delete_entry_limit", which).commit();

        this.fragment.dismiss();
    }
}
