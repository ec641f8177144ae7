package app.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Device id, file and JSON helpers and screen scaling for the ad and offer code.
 */
public final class DeviceIdentity {
    static String getDeviceId(Context context) {
        return AdScheduler.getAndroidId(context);
    }

    /**
     * A missing file throws FileNotFoundException, which callers treat as no data.
     */
    static String readFile(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            return readStream(in);
        } finally {
            in.close();
        }
    }

    static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toString("UTF-8");
    }

    static void writeFile(File file, String text) {
        writeBytes(file, text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * A failed write leaves the file as it was or partly written; the error is dropped.
     */
    static void writeBytes(File file, byte[] data) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(data);
            } finally {
                out.close();
            }
        } catch (IOException ignored) {
        }
    }

    static String getString(JSONObject json, String key, String fallback) {
        return json.optString(key, fallback);
    }

    static int getInt(JSONObject json, String key, int fallback) {
        return json.optInt(key, fallback);
    }

    static boolean getBoolean(JSONObject json, String key, boolean fallback) {
        return json.optBoolean(key, fallback);
    }

    static long getLong(JSONObject json, String key) {
        return json.optLong(key);
    }

    static String getJSONString(JSONObject json, String key, String fallback) {
        return json.optString(key, fallback);
    }

    static int getJSONInt(JSONObject json, String key, int fallback) {
        return json.optInt(key, fallback);
    }

    static boolean getJSONBoolean(JSONObject json, String key, boolean fallback) {
        return json.optBoolean(key, fallback);
    }

    static String optString(JSONObject json, String key, String fallback) {
        return json.optString(key, fallback);
    }

    static int optInt(JSONObject json, String key, int fallback) {
        return json.optInt(key, fallback);
    }

    static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Sizes are designed in pixels for a 480 x 800 screen and scaled to this one, e.g. 400 becomes
     * 600 on a 720 pixel wide screen.
     */
    static float scaleWidth(Context context, float size) {
        return size * context.getResources().getDisplayMetrics().widthPixels / 480f;
    }

    static float scaleHeight(Context context, float size) {
        return size * context.getResources().getDisplayMetrics().heightPixels / 800f;
    }

    /**
     * Scales a text size like scaleWidth and returns it in sp, the unit of TextView.setTextSize.
     */
    static int scaledFontSize(Context context, int size) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(size * metrics.widthPixels / 480f / metrics.scaledDensity);
    }

    static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Posts the form to url after delay ms on the main thread; the answer's body goes to onResponse,
     * no answer to onFinished. The purchase-verification server is the stand-in VerifyServer.
     */
    static void postForm(final RequestCallback callback, final String url, int delay, final ArrayList form) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                byte[] body = VerifyServer.post(url, form);
                if (body == null) {
                    callback.onFinished();
                } else {
                    callback.onResponse(body);
                }
            }
        }, delay);
    }
}
