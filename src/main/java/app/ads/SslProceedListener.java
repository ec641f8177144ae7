/*
 * Dialog click handler that closes the dialog and then calls proceed on the stored
 * SslErrorHandler, so the WebView load continues despite the SSL error.
 */
package app.ads;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.inmobi.re.container.IMWebView;

public final class SslProceedListener
    implements DialogInterface.OnClickListener
{

    private SslErrorHandler handler;
    private IMWebView webView;

    public SslProceedListener(IMWebView webView, SslErrorHandler handler)
    {
        this.webView = webView;
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
        handler.proceed();
    }
}
