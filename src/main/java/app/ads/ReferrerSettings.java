/*
 * Default referrer settings: a 60-second refresh, a 300-second cache, and a pattern whose group 1
 * captures the referrer value from an app-store launch log line naming this app's package id. The
 * pattern is built when the class loads, so AppUtils.getContext() must be non-null before first
 * use.
 */
package app.ads;

public final class ReferrerSettings {
    private static final String referrerRegex = "Starting.*: Intent.*(?:http://market.android.com/details|market://details|play.google.com).*(?:id="
            + AppUtils.getContext().getPackageName() + ").*referrer=([^&\\s]+)";
    NetworkConfig networkConfig;
    public int refreshSeconds;
    public int cacheSeconds;
    public CacheSettings cacheConfig;
    public String pattern;
    public Dimensions referrerConfig;

    public ReferrerSettings() {
        this.refreshSeconds = 60;
        this.cacheSeconds = 300;
        this.pattern = ReferrerSettings.referrerRegex;
        this.referrerConfig = new Dimensions();
        this.networkConfig = new NetworkConfig();
        this.cacheConfig = new CacheSettings();
    }
}
