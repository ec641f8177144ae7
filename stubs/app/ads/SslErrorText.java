// Stand-in for the InMobi SDK's SSL error text helper.
package app.ads;

import android.net.http.SslError;

public final class SslErrorText {
    public static String describe(SslError error) {
        return String.valueOf(error);
    }
}
