package app.ads;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

final class GeoDenyListener implements DialogInterface.OnClickListener
{
    private GeolocationPermissions.Callback callback;
    private WebViewHost owner;
    private String url;

    GeoDenyListener(final WebViewHost owner, final GeolocationPermissions.Callback callback, final String url) {
        this.owner = owner;
        this.callback = callback;
        this.url = url;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.callback.invoke(this.url, false, false);
    }
}
