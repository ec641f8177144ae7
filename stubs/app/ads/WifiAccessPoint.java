// Stand-in for the InMobi SDK's WifiAccessPoint.
package app.ads;

public final class WifiAccessPoint {
    public String bssid;
}
