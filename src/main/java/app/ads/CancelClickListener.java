/*
 * Handles a click by ending the given VerifyAccountActivity with a cancelled result.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.pin.VerifyAccountActivity;

public final class CancelClickListener implements View.OnClickListener {
  private VerifyAccountActivity activity;

  public CancelClickListener(VerifyAccountActivity verifyAccountActivity) {
    this.activity = verifyAccountActivity;
  }

  @Override public final void onClick(View view) {
    // Set before finish() so the caller sees a cancel.
    activity.setResult(Activity.RESULT_CANCELED);
    activity.finish();
  }
}
