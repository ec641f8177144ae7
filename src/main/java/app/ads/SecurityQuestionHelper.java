/*
 * Serves two roles: a static launcher for SecurityQueActivity, and an AdLifecycle adapter that
 * forwards each call to IMBanner.ˊ with the held banner. Each lifecycle method passes its own
 * fixed code plus any config or params it was given. The no-argument constructor leaves banner
 * null.
 */
package app.ads;

import android.content.Intent;
import android.os.Bundle;

import com.inmobi.monetization.IMBanner;
import com.belvitec.best.app.multi.copy.paste.clipboard.history.pin.PINActivity;
import com.belvitec.best.app.multi.copy.paste.clipboard.history.pin.SecurityQueActivity;

import java.util.HashMap;

public final class SecurityQuestionHelper implements AdLifecycle {
    private IMBanner banner;

    public SecurityQuestionHelper() {
    }

    /**
     * Both values are checked before the Intent is built, so bad input throws without starting
     * anything. The result comes back to the PINActivity under request code 100.
     */
    public static void launchSecurityQuestion(final PINActivity pinActivity, final String question, final String answer) {
        validateField("key_sec_que", question);
        validateField("key_sec_ans", answer);
        final Intent intent = new Intent(pinActivity, SecurityQueActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putString("key_sec_que", question);
        bundle.putString("key_sec_ans", answer);
        intent.putExtras(bundle);
        pinActivity.startActivityForResult(intent, 100);
    }

    /**
     * The key only picks the label for the message; any key not matched below keeps "Security
     * Question". For example, validateField("key_sec_ans", "") throws a RuntimeException reading
     * "Security Answer can not be empty string.", while a null value throws NullPointerException.
     */
    private static void validateField(final String key, final String value) {
        String label = "Security Question";
        if (key.equals("key_sec_ans")) {
            label = "Security Answer";
        } else if (key.equals("key_recovery_account")) {
            label = "Recovery Account";
        }
        if (value == null) {
            throw new NullPointerException(label + " can not be null.");
        }
        if (value.length() == 0) {
            throw new RuntimeException(label + " can not be empty string.");
        }
    }

    public SecurityQuestionHelper(IMBanner banner) {
        super();
        this.banner = banner;
    }

    @Override
    public final void show() {
        IMBanner.ˊ(this.banner, 102, null, null);
    }

    @Override
    public final void hide() {
        IMBanner.ˊ(this.banner, 104, null, null);
    }

    @Override
    public final void load() {
        IMBanner.ˊ(this.banner, 103, null, null);
    }

    @Override
    public final void release() {
        IMBanner.ˊ(this.banner, 100, null, null);
    }

    @Override
    public final void showWithConfig(AdConfig2 object) {
        IMBanner.ˊ(this.banner, 101, object, null);
    }

    @Override
    public final void showWithParams(HashMap hashMap) {
        IMBanner.ˊ(this.banner, 105, null, hashMap);
    }

    @Override
    public final void hideWithParams(HashMap hashMap) {
    }
}
