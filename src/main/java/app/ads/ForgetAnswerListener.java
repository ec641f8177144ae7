package app.ads;

import android.content.Intent;
import android.view.View;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.pin.SecurityQueActivity;
import com.belvitec.best.app.multi.copy.paste.clipboard.history.pin.VerifyAccountActivity;

/**
 * "Forgot answer": verifies the device's Google account instead; the result comes back to
 * SecurityQueActivity.onActivityResult with request code 10.
 */
public final class ForgetAnswerListener implements View.OnClickListener {
    private SecurityQueActivity activity;

    public ForgetAnswerListener(SecurityQueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, VerifyAccountActivity.class), 10);
    }
}
