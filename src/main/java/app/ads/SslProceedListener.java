package app.ads;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.inmobi.re.container.IMWebView;

public final class SslProceedListener
    implements android.content.DialogInterface.OnClickListener
{

    private SslErrorHandler handler;
    private IMWebView webView;

    public SslProceedListener(IMWebView imwebview, SslErrorHandler sslerrorhandler)
    {
        webView = imwebview;
        handler = sslerrorhandler;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
        handler.proceed();
    }
}
