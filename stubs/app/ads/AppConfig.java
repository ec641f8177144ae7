// Stand-in for the InMobi SDK's app config: none is set.
package app.ads;

public final class AppConfig {
    public static AppConfig get() {
        return null;
    }
}
