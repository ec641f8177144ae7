package app.ads;

import android.content.DialogInterface;
import android.net.http.SslError;

import com.inmobi.re.container.IMWebView;

/**
 * 
 * Cancels the dialog and passes a description of the SSL error to the web view
 *
 */
public final class SslErrorProceedListener implements DialogInterface.OnClickListener {

	public SslErrorProceedListener(IMWebView webView, SslError error) {
		this.webView = webView;
		this.error = error;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The dialog is cancelled, not dismissed, so its cancel listener runs before the error
		// text is passed on.
		dialog.cancel();
		// The error is turned into text by SslErrorText.describe before it reaches the web view.
		IMWebView.ˊ(webView, SslErrorText.describe(error));
	}

	private IMWebView webView;
	private SslError error;
}
