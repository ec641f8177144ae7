/*
 * Click handler for an SSL error dialog. Whichever button is pressed, it closes the dialog and
 * cancels the SslErrorHandler, so the load that hit the error does not go on.
 */
package app.ads;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.inmobi.re.container.IMWebView;

public final class SslErrorDialogListener implements DialogInterface.OnClickListener {
	private IMWebView webView;
    private SslErrorHandler handler;

    public SslErrorDialogListener(IMWebView webView, SslErrorHandler handler) {
        this.webView = webView;
        this.handler =handler;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		this.handler.cancel();
	}
}
