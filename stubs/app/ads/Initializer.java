// Stand-in for the InMobi SDK's Initializer: initialises nothing.
package app.ads;

public final class Initializer {
    public static void init() {
    }
}
