// Stand-in for the InMobi SDK's cache key.
package app.ads;

public final class CacheKey {
}
