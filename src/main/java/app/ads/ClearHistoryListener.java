/*
 * Button handler that stores an empty "list" set, closes the dialog and recreates the activity so
 * the emptied history is shown.
 */
package app.ads;

import android.content.DialogInterface;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

import java.util.LinkedHashSet;
import java.util.Set;

final class ClearHistoryListener implements DialogInterface.OnClickListener {
    private AlertDialogFragment dialog;
    private final MainActivity activity;

    ClearHistoryListener(final AlertDialogFragment dialog, final MainActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final ShareHelper settings = this.dialog.settings;
        // copy so the stored set is not mutated in place and the change is persisted
        final Set<String> stringSet = new LinkedHashSet<String>(settings.prefs.getStringSet("list", new LinkedHashSet<String>()));
        stringSet.clear();
        // commit() writes synchronously, so the empty set is saved before recreate() rebuilds the
        // activity.
        this.dialog.settings.prefs.edit().putStringSet("list", stringSet).commit();
        this.dialog.dismiss();
        this.activity.recreate();
    }
}
