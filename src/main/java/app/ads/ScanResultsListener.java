/*
 * Callback that receives a list of Wi-Fi scan results. WifiScanReceiver calls it with the system's
 * latest results.
 */
package app.ads;

import android.net.wifi.ScanResult;

import java.util.List;

public interface ScanResultsListener {
   void onScanResults(List<ScanResult> results);
}
