/*
 * Builds a dialog with a transparent window whose layout depends on mode. Mode 57 shows a
 * confirmation with a delete_pin button, and mode 55 shows a review prompt with later and rate_it
 * buttons. The delete button forwards to confirmListener as a positive-button click before
 * dismissing.
 */
package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.pin.PINActivity;
import com.belvitec.best.app.multi.copy.paste.clipboard.history.pin.PasswordActivity;

import nws.best.app.multi.copy.paste.clipboard.history.R;
import app.ads.AppRateHelper.ActivityHolder;

/**
 * Dialog that asks to confirm removing the PIN; in mode 55 it shows
 * the review prompt instead.
 */
public final class PinDeleteDialog extends Dialog implements View.OnClickListener {
	/**
	 * Starts at 57, which selects the delete-confirmation layout, and this class never changes it.
	 */
	private int mode = 57;
    public PinRemoveListener confirmListener;

    public PinDeleteDialog(PasswordActivity activity) {
        super(activity);

        // A ColorDrawable with color 0 is fully transparent, so only the inflated layout shows and
        // no default window frame appears behind it.
        ColorDrawable cdr = new ColorDrawable(0);
        getWindow().setBackgroundDrawable(cdr);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        switch(mode){
            case 55:
                setContentView(R.layout.dialog_review);
                findViewById(R.id.later).setOnClickListener(this);
                findViewById(R.id.rate_it).setOnClickListener(this);
                break;
            case 57:
                // The title feature must be requested before setContentView, because Android
                // rejects feature requests once content has been added.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setContentView(R.layout.dialog_delete_confirm);
                findViewById(R.id.delete_pin).setOnClickListener(this);
                break;
        }

        super.onCreate(savedInstanceState);
    }

    @Override public void onClick(View entry) {
        switch (entry.getId()) {
            case R.id.later: {
                PINActivity.lockAndFinish(((ActivityHolder)null).activity);
                ((ActivityHolder)null).activity.finish();

                dismiss();
                return;
            }
            case R.id.rate_it:
                dismiss();
                return;
            case R.id.delete_pin:
                // confirmListener must be assigned before this button is pressed. It receives the
                // dialog itself and BUTTON_POSITIVE.
                confirmListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                dismiss();
                return;
        }
    }

    @Override public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    @Override public void onBackPressed() {
        dismiss();

        // In review mode, pressing back also locks and finishes the activity, which matches the
        // later button.
        if (this.mode == 55) {
            PINActivity.lockAndFinish(((ActivityHolder)null).activity);
            ((ActivityHolder)null).activity.finish();
        }
    }
}
