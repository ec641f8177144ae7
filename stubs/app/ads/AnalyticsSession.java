// Stand-in for the InMobi SDK's analytics session record.
package app.ads;

public final class AnalyticsSession {
    public String sessionId;
    public long firstTime;
    public long lastTime;

    public AnalyticsSession(String type) {
    }
}
