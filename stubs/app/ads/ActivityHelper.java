// Stand-in for the InMobi SDK's activity helper: does nothing.
package app.ads;

public final class ActivityHelper {
}
