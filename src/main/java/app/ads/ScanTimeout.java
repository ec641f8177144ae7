package app.ads;

/**
 * Runs 10 seconds after a scan starts and ends it. The listener receives no results.
 */
final class ScanTimeout implements Runnable {
   @Override
   public final void run() {
      WifiScanListener callback = WifiScanner.callback;
      WifiScanner.stopScan();
   }
}
