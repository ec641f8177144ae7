/*
 * Runnable that builds a UrlLoadTask from the stored arguments and logs its URL. It passes the
 * task to UnityAdsWebData only while the retry count is at most 5. The single-argument
 * UnityAdsWebData call runs on every run, even when the job is not queued.
 */
package app.ads;

import com.unity3d.ads.android.UnityAdsDeviceLog;
import com.unity3d.ads.android.webapp.UnityAdsWebData;

public final class WebDataTask implements Runnable {
    private UnityAdsWebData webData;
    private String baseUrl;
    private String method;
    private String extra;
    private EventType callback;
    private int retryCount;

    public WebDataTask(UnityAdsWebData data, String url, String type, String extra, EventType callback, int retryCount) {
        this.webData = data;
        this.baseUrl = url;
        this.method = type;
        this.extra = extra;
        this.callback = callback;
        this.retryCount = retryCount;
    }

    @Override
    public final void run() {
        UrlLoadTask job = new UrlLoadTask(webData, baseUrl, method, extra, callback, retryCount);

        UnityAdsDeviceLog.debug("URL: " + job.getUrl());

        // A retryCount of 6 or more drops this job, but the following call still happens.
        if (retryCount <= 5) {
            UnityAdsWebData.ˊ(webData, job);
        }
        UnityAdsWebData.ˊ(webData);
    }
}
