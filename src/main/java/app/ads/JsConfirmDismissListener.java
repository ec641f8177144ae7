package app.ads;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsConfirmDismissListener implements DialogInterface.OnClickListener
{
    private JsResult result;
    private WebViewHost owner;

    JsConfirmDismissListener(final WebViewHost owner, final JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.result.confirm();
    }
}
