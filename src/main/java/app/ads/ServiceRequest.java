/*
 * Combines an outgoing request description (url, method, params, timeout, body format) with static
 * state for the copy service and its floating widget. The two-argument constructor fills params
 * with common parameters and sets the User-Agent in the static defaultHeaders map; getPostBody
 * then serialises params. The static side starts CopyService only when none of this package's
 * services are found running, and keeps a single floating view and touch listener that are reused
 * across calls.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.CopyService;
import com.belvitec.best.app.multi.copy.paste.clipboard.history.DemoActivity;

import java.util.HashMap;
import java.util.Iterator;

import nws.best.app.multi.copy.paste.clipboard.history.R;

import org.json.JSONObject;

public class ServiceRequest {
    /**
     * Shared by all requests; each two-argument construction replaces it with a fresh map holding
     * only the User-Agent.
     */
    static HashMap<String, Object> defaultHeaders;
    private static boolean serviceRunning;
    private static View floatingView;
    private static DemoActivity demoActivity;
    private static FloatingWidgetListener touchListener;
    public HashMap<String, Object> params;
    private String headerName;
    public int timeoutMillis;
    private int bodyFormat;
    HttpMethod method;
    String url;

    /**
     * Leaves every field at its Java default, so params is null and bodyFormat 0 matches no case
     * in buildBody.
     */
    public ServiceRequest() {
    }

    public ServiceRequest(final String url, final HttpMethod method) {
        this.bodyFormat = 1;
        this.headerName = "User-Agent";
        this.url = null;
        this.method = ServiceRequest.HttpMethod.POST;
        this.timeoutMillis = 0;
        this.params = new HashMap<String, Object>();
        ServiceRequest.defaultHeaders = new HashMap<String, Object>();
        CommonParams.Filler.addCommonParams(this.params, null, true);
        ServiceRequest.defaultHeaders.put(this.headerName, AppUtils.getUserAgent());
        this.bodyFormat = 1;
        this.url = url;
        this.method = method;
    }

    /**
     * Only the first 10 running services are scanned. If any of them belongs to this package, the
     * method returns without touching prefs. Otherwise "is_showing_floating" is reset to false
     * before CopyService starts.
     */
    public static void startCopyService(final Context context) {
        final Iterator<ActivityManager.RunningServiceInfo> iterator = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(10).iterator();
        while (iterator.hasNext()) {
            if (iterator.next().service.getPackageName().equals(context.getPackageName())) {
                return;
            }
        }
        if (ShareHelper.instance == null) {
            ShareHelper.instance = new ShareHelper(context);
        }
        ShareHelper.prefs.edit().putBoolean("is_showing_floating", false).commit();
        context.startService(new Intent(context, CopyService.class));
    }

    public static boolean getServiceRunning() {
        return ServiceRequest.serviceRunning;
    }

    public static void setServiceRunning(final boolean b) {
        ServiceRequest.serviceRunning = b;
    }

    /**
     * Format 1 joins params with "&", format 2 serialises a copy as a JSON object, and any other
     * value returns null.
     */
    final String buildBody() {
        String body = null;
        final HashMap<String, Object> copyMap = AppUtils.copyMap(this.params);
        switch (this.bodyFormat) {
            case 1: {
                body = AppUtils.joinParams(this.params, "&");
                break;
            }
            case 2: {
                body = new JSONObject(copyMap).toString();
                break;
            }
        }
        return body;
    }

    public static void setDemoActivity(final DemoActivity demoActivity) {
        ServiceRequest.demoActivity = demoActivity;
    }

    public static DemoActivity getDemoActivity() {
        return ServiceRequest.demoActivity;
    }

    /**
     * GET requests carry no body, so null is returned; POST and PUT get buildBody's result.
     */
    public String getPostBody() {
        return (this.method != ServiceRequest.HttpMethod.GET) ? this.buildBody() : null;
    }

    public static View getFloatingView() {
        return ServiceRequest.floatingView;
    }

    @SuppressLint({"NewApi"})
    public static View getOrCreateFloatingView(final WindowManager windowManager, final WindowManager.LayoutParams layoutParams, final CopyService copyService) {
        if (ServiceRequest.floatingView == null) {
            ServiceRequest.floatingView = ((LayoutInflater) copyService.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.floating_layout, null);
            ServiceRequest.touchListener = new FloatingWidgetListener(copyService, layoutParams, windowManager);
            ServiceRequest.floatingView.setOnTouchListener((View.OnTouchListener) ServiceRequest.touchListener);
        } else if (ServiceRequest.floatingView.getParent() != null) {
            windowManager.removeView(ServiceRequest.floatingView);
        }
        return ServiceRequest.floatingView;
    }

    public static void setFloatingVisibility(final int visibility) {
        if (ServiceRequest.floatingView != null) {
            ServiceRequest.floatingView.setVisibility(visibility);
        }
    }

    /**
     * Null, empty or blank urls are ignored; for example, setUrl("  ") keeps the previous url.
     */
    public void setUrl(final String url) {
        if (url != null && !"".equals(url.trim())) {
            this.url = url;
        }
    }

    public enum HttpMethod {
        GET,
        POST,
        PUT;
    }

    public static final class BodyFormat {
        private static final int[] codes;

        static {
            codes = new int[]{1, 2};
        }

        public static int[] getCodes() {
            // Returns a copy, so callers cannot change the shared codes.
            return BodyFormat.codes.clone();
        }
    }
}
