package app.ads;

import android.net.wifi.ScanResult;

import java.util.ArrayList;

/**
 * Runs 10 seconds after a scan starts and ends it. The listener receives an empty result list.
 */
final class ScanTimeout implements Runnable {
   @Override
   public final void run() {
      WifiScanListener callback = WifiScanner.callback;
      WifiScanner.stopScan();
      if(callback != null) {
         callback.onScanResults(new ArrayList<ScanResult>());
      }
   }
}
