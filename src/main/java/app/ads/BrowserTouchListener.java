/*
 * Touch handler for a forward control: it tints the view cyan on press and gray on release. On
 * release it also moves the WebView obtained through IMBrowserActivity.ˊ forward, but only when
 * that view has a forward page.
 */
package app.ads;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.inmobi.androidsdk.IMBrowserActivity;

public final class BrowserTouchListener implements View.OnTouchListener {
	private IMBrowserActivity activity;

	public BrowserTouchListener(IMBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_UP) {
			v.setBackgroundColor(Color.GRAY);
			WebView webview = IMBrowserActivity.ˊ(activity);
			if (webview.canGoForward()) {
				webview = IMBrowserActivity.ˊ(activity);
				webview.goForward();
			}
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(Color.CYAN);
			return true;
		}
		// Every other action, such as a move, is consumed too and leaves the tint unchanged.
		return true;
	}
}
