/*
 * Key listener that catches the back key while HTML5 video plays, logs it and passes the host's
 * web view to a static IMWebView call.
 */
package app.ads;

import android.view.KeyEvent;
import android.view.View;

import com.inmobi.re.container.IMWebView;

final class VideoBackKeyListener implements View.OnKeyListener {

	private WebViewHost webViewHost;

	VideoBackKeyListener(WebViewHost webViewHost) {
		this.webViewHost = webViewHost;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
		// Only a back-key press (down action) is consumed; other keys pass
		// through.
		if (KeyEvent.KEYCODE_BACK == keyEvent.getKeyCode() && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
			Logger.log("[InMobi]-[RE]-4.5.5",
					"Back Button pressed when html5 video is playing");
			IMWebView.ˉ(webViewHost.webView);
			// Returning true ends handling of this press; the matching key-up returns false.
			return true;
		}
		return false;
	}

}
