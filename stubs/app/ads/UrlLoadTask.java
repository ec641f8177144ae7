// Stand-in for the Unity Ads SDK's URL loader: loads nothing.
package app.ads;

import com.unity3d.ads.android.webapp.UnityAdsWebData;

public final class UrlLoadTask {
    private String url;

    public UrlLoadTask(UnityAdsWebData webData, String url, String method, String extra, EventType callback, int retryCount) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void cancel(boolean mayInterrupt) {
    }
}
