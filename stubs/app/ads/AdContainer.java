// Stand-in for the InMobi SDK's ad container: holds no ad.
package app.ads;

public final class AdContainer {
}
