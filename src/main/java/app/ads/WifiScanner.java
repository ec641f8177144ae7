/*
 * Runs one Wi-Fi scan at a time and delivers its results to a single callback. startScan builds a
 * Handler on the caller's looper, posts ScanTimeout to run after 10 seconds, and registers
 * WifiScanReceiver on that handler. Whichever fires first calls stopScan, which cancels the
 * timeout, unregisters the receiver and clears the shared static state. A non-null timeoutHandler
 * marks a scan in progress. The class also reports the connected access point's BSSID and the scan
 * results kept in AdState.
 */
package app.ads;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

public final class WifiScanner {
   static Context appContext = null;
   static WifiScanListener callback = null;
   private static Handler timeoutHandler = null;
   private static ScanTimeout timeoutTask = new ScanTimeout();
   private static boolean receiverRegistered = false;
   private static final WifiScanReceiver scanReceiver = new WifiScanReceiver();
   private static final IntentFilter scanFilter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);

   public static boolean startScan(Context ctx, WifiScanListener cb) {
      // The calling thread needs a Looper, because the timeout handler and the receiver's
      // callbacks are bound to it.
      return doStartScan(Looper.myLooper(), ctx, cb);
   }

   /**
    * Returns false without starting when a scan is already pending or Wi-Fi is off; otherwise it
    * returns WifiManager.startScan's result. Even when that result is false, the timeout stays
    * posted and later delivers an empty list.
    */
   private static synchronized boolean doStartScan(Looper looper, Context ctx, WifiScanListener cb) {
      if(timeoutHandler != null) {
         return false;
      } else {
         WifiManager wifi = (WifiManager)ctx.getSystemService(Context.WIFI_SERVICE);
         if(!wifi.isWifiEnabled()) {
            return false;
         } else {
            appContext = ctx;
            callback = cb;
            timeoutHandler = new Handler(looper);
            timeoutHandler.postDelayed(timeoutTask, 10000L);
            // The flag stops the same receiver from being registered twice.
            if(!receiverRegistered) {
               receiverRegistered = true;
               // Passing timeoutHandler makes onReceive run on the caller's looper thread, the
               // same thread as the timeout.
               appContext.registerReceiver(scanReceiver, scanFilter, null, timeoutHandler);
            }

            return wifi.startScan();
         }
      }
   }

   /**
    * Does nothing when no scan is active, so a second call from the receiver or the timeout is
    * harmless. An IllegalArgumentException from unregistering is ignored.
    */
   static synchronized void stopScan() {
      if(timeoutHandler != null) {
         timeoutHandler.removeCallbacks(timeoutTask);
         if(receiverRegistered) {
            receiverRegistered = false;

            try {
               appContext.unregisterReceiver(scanReceiver);
            } catch (IllegalArgumentException e) {
               ;
            }
         }

         // Clearing the handler is what lets the next startScan go ahead.
         timeoutHandler = null;
         callback = null;
         appContext = null;
      }

   }

   /**
    * Returns null when there is no connection info or no BSSID. Only bssid is filled in.
    */
   static WifiAccessPoint getConnectedAccessPoint(Context ctx) {
      WifiInfo info = ((WifiManager) ctx.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
      if (info == null || info.getBSSID() == null) {
         return null;
      }
      WifiAccessPoint point = new WifiAccessPoint();
      point.bssid = info.getBSSID();
      return point;
   }

   static java.util.ArrayList getVisibleAccessPoints() {
      // Returns null until AdState.state has been set.
      return AdState.state == null ? null : AdState.state.scanResults;
   }
}
