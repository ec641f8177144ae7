package app.ads;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.pin.PasswordActivity;

/**
 * Dialog 2 "set now": opens PasswordActivity for a new PIN and finishes the security question
 * screen, whose result already tells the PIN screen that the answer was right.
 */
final class SetPinClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    SetPinClickListener(final AlertDialogFragment dialog, final Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.activity.startActivity(new Intent(this.activity, PasswordActivity.class));
        this.activity.finish();
    }
}
