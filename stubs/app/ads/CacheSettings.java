// Stand-in for the InMobi SDK's cache settings.
package app.ads;

public final class CacheSettings {
}
