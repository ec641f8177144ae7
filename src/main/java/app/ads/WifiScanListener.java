/*
 * Filters Wi-Fi scan results and stores them in the shared AdState under AdState.LOCK, sometimes
 * resetting the ThinIceSessionManager session and updating AdState. It also offers static helpers
 * that serialize an object into an app-private file and read it back, and a check for a connected
 * or connecting Wi-Fi or mobile network. The no-argument constructor leaves the callback null and
 * both include flags false, so only the three-argument constructor sets up filtering.
 */
package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.pin.VerifyAccountActivity;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * WiFi scan results listener that filters results and updates the shared AdState when it receives scan callbacks.
 * Also holds helpers for storing objects in private files and for checking connectivity.
 */
public final class WifiScanListener implements ScanResultsListener {
    private ResultSink callback;
    private boolean includeWifi;
    private boolean includeMobile;

    public WifiScanListener() {}

    public static void saveObject(Context ctx, String fileName, SettingsStore data) {
        ObjectOutputStream out = null;
        FileOutputStream file = null;
        try {
            // The object is serialized fully into memory before the file is opened, so a
            // serialization failure leaves any existing file untouched.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            out = new ObjectOutputStream(bos);
            out.writeObject(data);
            byte[] bytes = bos.toByteArray();
            // MODE_PRIVATE replaces any earlier contents of the file rather than appending.
            file = ctx.openFileOutput(fileName, Context.MODE_PRIVATE);
            file.write(bytes);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failure closing the file still lets the
            // object stream close.
            try {
                if (null != file)
                    file.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            try {
                if (null != out)
                    out.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }


    public static Object loadObject(
            Context ctx, String fileName
    ) {
        // Any failure, such as a missing file, unreadable data or an unknown class, is logged and
        // yields null, so callers must check for null before casting the result.
        Object object = null;

        ObjectInputStream objectFile = null;

        try {
            objectFile = new ObjectInputStream(ctx.openFileInput(fileName));
            object = objectFile.readObject();

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (null != objectFile)
                    objectFile.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        return object;

    }

    /**
     * True when either the Wi-Fi or the mobile network reports connected or connecting; a network
     * type the device lacks gives null info and counts as not connected.
     */
    public static boolean isNetworkAvailable(VerifyAccountActivity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifiInfo          = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isWifiConnected = false;

        if (wifiInfo == null) {
            isWifiConnected = false;
        } else {
            isWifiConnected = wifiInfo.isConnectedOrConnecting();
        }

        NetworkInfo mobileInfo          = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean isMobileConnected = false;

        if (mobileInfo == null) {
            isMobileConnected = false;
        } else {
            isMobileConnected = mobileInfo.isConnectedOrConnecting();
        }

        return isWifiConnected || isMobileConnected;
    }

    WifiScanListener(ResultSink callback, boolean includeWifi, boolean includeMobile) {
        this.callback      = callback;
        this.includeWifi   = includeWifi;
        this.includeMobile = includeMobile;
    }

    @Override
    public void onScanResults(List<ScanResult> results) {
        // Filtering happens before the lock is taken, so only the shared-state update runs while
        // holding it.
        ArrayList<ScanResult> filtered =
                WifiScanFilter.filter(
                        results,
                        includeWifi, includeMobile);

        // Results are dropped when no state exists. The reset runs only when a request is pending
        // and ThinIceSessionManager is running. Clearing the running flag first makes a later callback
        // skip this block.
        synchronized (AdState.LOCK) {
            if (AdState.state != null) {
                AdState.state.scanResults = filtered;

                if (AdState.pending != null) {
                    if (ThinIceSessionManager.isRunning()) {
                        ThinIceSessionManager.setRunning(false);
                        ThinIceSessionManager.reset();
                        AdState.update(AppUtils.getAppName());
                    }
                }
            }
        }
    }
}
