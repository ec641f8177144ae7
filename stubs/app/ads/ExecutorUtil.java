// Stand-in for the InMobi SDK's ExecutorUtil: runs nothing.
package app.ads;

public final class ExecutorUtil {
    public static void execute(AdConfig2 event) {
    }
}
