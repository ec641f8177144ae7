// Stand-in for the InMobi SDK's NetworkConfig: plain event upload limits.
package app.ads;

public final class NetworkConfig {
    public int maxBufferSize;
    public int maxCount;
    public int intervalSeconds;
    public int thresholdCount;
}
