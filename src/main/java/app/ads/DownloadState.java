/*
 * Holds two int constants for download outcomes; values() returns a clone of the shared array, so
 * callers cannot change it.
 */
package app.ads;

final class DownloadState {

    public static final int DownloadCompleted = 1;
    public static final int DownloadCancelled = 2;

    private static final int[] stateValues =
            {DownloadCompleted, DownloadCancelled};

    public static int[] values() {
        return stateValues.clone();
    }

    protected DownloadState() {
    }
}
