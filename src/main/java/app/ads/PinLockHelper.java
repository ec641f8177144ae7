/*
 * Mixes static app helpers with a plain holder for an HTTP-style result: url, status code, headers
 * and content. launchPinIfSet reads two values from the "CallBlockerData" SettingsStore, may open
 * PINActivity, then clears the flag and saves. The static mainActivity is a settable reference
 * shared across the app.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;
import com.belvitec.best.app.multi.copy.paste.clipboard.history.pin.HomeButtonService;
import com.belvitec.best.app.multi.copy.paste.clipboard.history.pin.PINActivity;

import java.util.List;
import java.util.Map;

public final class PinLockHelper {
    private static MainActivity mainActivity;
    public int statusCode;
    public Map<String, List<String>> headers;
    public ResponseContent content;
    public String url;

    public PinLockHelper() {
    }

    public static void startHomeButtonService(final Activity activity) {
        activity.startService(new Intent(activity, HomeButtonService.class));
    }

    public PinLockHelper(final String url, final int statusCode, final Map<String, List<String>> headers) {
        this.url = null;
        this.statusCode = 0;
        this.headers = null;
        this.url = url;
        this.statusCode = statusCode;
        this.headers = headers;
    }

    /**
     * Only content is set here; url, statusCode and headers keep their empty values.
     */
    public PinLockHelper(final ResponseContent content) {
        this.url = null;
        this.statusCode = 0;
        this.headers = null;
        this.content = content;
    }

    /**
     * Opens the PIN screen only when the boolean under key 45 is true and the string under key 43
     * is non-empty. Missing values count as false and "". Key 45 is reset to false and saved in
     * every case, so the next call will not prompt unless something sets it again.
     */
    public static void launchPinIfSet(final Activity activity) {
        final SettingsStore open = SettingsStore.open(activity.getApplicationContext(), "CallBlockerData");
        final Object lockFlag = open.get(45);
        boolean pinRequired;
        if ((Boolean) (lockFlag == null ? false : lockFlag)) {
            final Object pin = SettingsStore.open(activity, "CallBlockerData").get(43);
            pinRequired = !((String) (pin == null ? "" : pin)).equals("");
        } else {
            pinRequired = false;
        }
        if (pinRequired) {
            activity.startActivity(new Intent(activity, PINActivity.class));
        }
        open.put(45, false);
        SettingsStore.save(activity, open);
    }

    public static void setMainActivity(final MainActivity mainActivity) {
        PinLockHelper.mainActivity = mainActivity;
    }

    public static MainActivity getMainActivity() {
        return PinLockHelper.mainActivity;
    }

    // The package state that AdResultListener passes on; it has no members.
    public static final class PackageState {
    }
}
