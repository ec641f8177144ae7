// Stand-in for the InMobi SDK's WifiScanFilter: keeps no scan results.
package app.ads;

import android.net.wifi.ScanResult;

import java.util.ArrayList;
import java.util.List;

public final class WifiScanFilter {
    public static ArrayList<ScanResult> filter(List<ScanResult> results, boolean includeWifi, boolean includeMobile) {
        return new ArrayList<ScanResult>();
    }
}
