package app.ads;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

final class GeoAllowListener implements DialogInterface.OnClickListener
{
    private GeolocationPermissions.Callback callback;
    private WebViewHost owner;
    private String url;

    GeoAllowListener(final WebViewHost owner, final GeolocationPermissions.Callback callback, final String url) {
        this.owner = owner;
        this.callback = callback;
        this.url = url;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.callback.invoke(this.url, true, false);
    }
}
