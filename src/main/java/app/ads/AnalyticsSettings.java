/*
 * Default tuning for analytics collection: the constructor sets a 20-event limit and 60-second
 * send, upload and session-timeout intervals, and creates every nested config object so none
 * starts null.
 */
package app.ads;

public final class AnalyticsSettings {
    public AdRetryConfig sessionConfig;
    public int maxEvents;
    public int sendIntervalSec;
    public int uploadIntervalSec;
    public int sessionTimeoutSec;
    public CacheSettings cacheConfig;
    StorageConfig storageConfig;
    EventConfig eventConfig;
    NetworkConfig networkConfig;

    public AnalyticsSettings() {
        this.maxEvents = 20;
        this.sendIntervalSec = 60;
        this.uploadIntervalSec = 60;
        this.sessionTimeoutSec = 60;
        this.sessionConfig = new AdRetryConfig();
        this.networkConfig = new NetworkConfig();
        this.cacheConfig = new CacheSettings();
        this.eventConfig = new EventConfig();
        this.storageConfig = new StorageConfig();
    }
}
