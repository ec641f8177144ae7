/*
 * Small I/O helpers. closeQuietly ignores null and logs, rather than throws, an IOException from
 * close. urlEncode returns the UTF-8 form-encoded text, "a b&c" giving "a+b%26c", and returns ""
 * when encoding fails, as it does for null.
 */
package app.ads;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.net.URLEncoder;

public final class IoUtils {
    public static void closeQuietly(final Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ex) {
            Log.d("[InMobi]-[Analytics]-4.5.5", "Exception closing resource: " + closeable, ex);
        }
    }

    public static String urlEncode(final String text) {
        String encode = "";
        try {
            encode = URLEncoder.encode(text, "UTF-8");
        } catch (Exception ex) {
        }
        return encode;
    }

    public interface IntCallback {
        void onResult(int p0);
    }
}
