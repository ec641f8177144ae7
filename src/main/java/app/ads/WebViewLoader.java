/*
 * Stamps the tracker's start time, logs the GoalTracker URL, then loads that URL into the
 * tracker's web view.
 */
package app.ads;

final class WebViewLoader implements Runnable
{
  private AdTrackerData tracker;

  WebViewLoader(AdTrackerData tracker)
  {
    this.tracker = tracker;
  }

  @Override
  public final void run()
  {
    // The time is taken before loadUrl is called.
    this.tracker.startTime = System.currentTimeMillis();
    Logger.log("[InMobi]-[AdTracker]-4.5.5", "Load Webview: " + GoalTracker.getUrl());
    this.tracker.webView.loadUrl(GoalTracker.getUrl());
  }
}
