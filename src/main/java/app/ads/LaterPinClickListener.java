package app.ads;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Dialog 2 "later": finishes the security question screen, whose result already tells the PIN
 * screen that the answer was right.
 */
final class LaterPinClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    LaterPinClickListener(final AlertDialogFragment dialog, final Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.activity.finish();
    }
}
