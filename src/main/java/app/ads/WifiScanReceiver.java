/*
 * Handles the scan-results-available broadcast. It ends the current scan through
 * WifiScanner.stopScan, then hands the system's latest results to the listener that was active for
 * that scan. Any exception is swallowed, so the listener may get no call at all.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import java.util.List;

final class WifiScanReceiver extends BroadcastReceiver {
   @Override
   public final void onReceive(Context ctx, Intent intent) {
      try {
         ScanResultsListener listener = WifiScanner.callback;
         // The listener and context must be read before stopScan runs, because stopScan sets
         // WifiScanner.callback and appContext to null.
         WifiManager wm = (WifiManager)WifiScanner.appContext.getSystemService(Context.WIFI_SERVICE);
         WifiScanner.stopScan();
         if(listener != null) {
            List result = wm.getScanResults();
            listener.onScanResults(result);
         }
      } catch (Exception e) {
         ;
      }

   }
}
