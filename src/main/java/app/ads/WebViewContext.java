/*
 * Pairs an InMobi IMWebView with an Activity in two public, mutable fields.
 */
package app.ads;

import android.app.Activity;

import com.inmobi.re.container.IMWebView;

public final class WebViewContext {
	  public Activity activity;
	  public IMWebView webView;
	  
	  public WebViewContext(IMWebView webView, Activity activity)
	  {
	    this.webView = webView;
	    this.activity = activity;
	  }
}
