/*
 * Defers a call to the web view's ˊ method with a fixed URL until run() is called.
 */
package app.ads;

import com.inmobi.re.container.IMWebView;

final class LoadUrlTask implements Runnable {
  private IMWebView webView;
  private String url;

  LoadUrlTask(IMWebView webView,String url) {
    this.webView = webView;
    this.url = url;
  }

  @Override public final void run() {
    webView.ˊ(url);
  }
}
