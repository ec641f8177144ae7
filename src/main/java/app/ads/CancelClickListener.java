package app.ads;

import android.view.View;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.pin.VerifyAccountActivity;

public final class CancelClickListener implements View.OnClickListener {
  private VerifyAccountActivity activity;

  public CancelClickListener(VerifyAccountActivity verifyAccountActivity) {
    this.activity = verifyAccountActivity;
  }

  @Override public final void onClick(View view) {
    // Code 0 is RESULT_CANCELED; it is set before finish() so the caller sees a cancel.
    activity.setResult(0);
    activity.finish();
  }
}
