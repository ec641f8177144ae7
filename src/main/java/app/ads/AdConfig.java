package app.ads;

/**
 * Passed by AdConfigLoader to every full-screen ad it builds
 */
public final class AdConfig {
}
