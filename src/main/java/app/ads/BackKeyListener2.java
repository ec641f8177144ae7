package app.ads;

import android.view.KeyEvent;
import android.view.View;

import com.inmobi.re.container.IMWebView;

final class BackKeyListener2 implements View.OnKeyListener {

	private WebViewHost webViewHost;

	BackKeyListener2(WebViewHost webViewHost) {
		this.webViewHost = webViewHost;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
		// Only a back-key press (keycode 4, action 0 is ACTION_DOWN) is consumed; other keys pass
		// through.
		if (4 == keyEvent.getKeyCode() && keyEvent.getAction() == 0) {
			Logger.log("[InMobi]-[RE]-4.5.5",
					"Back Button pressed when html5 video is playing");
			IMWebView.ˉ(webViewHost.webView);
			return true;
		}
		return false;
	}

}
