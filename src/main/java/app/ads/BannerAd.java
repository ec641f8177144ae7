package app.ads;

/**
 * A banner that AdConfigLoader can pick
 */
interface BannerAd {
}
