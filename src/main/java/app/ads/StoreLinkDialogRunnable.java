package app.ads;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Asks the started activity to update; "Update" opens this app's store page.
 */
final class StoreLinkDialogRunnable implements Runnable, DialogInterface.OnClickListener {
    private final UpdateChecker owner;

    StoreLinkDialogRunnable(UpdateChecker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(owner.context).setTitle(owner.config.title).setMessage(owner.config.message)
                .setPositiveButton("Update", this).setNegativeButton("Later", null).show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AdHelper.openPlayStore(owner.context, owner.context.getPackageName());
    }
}
