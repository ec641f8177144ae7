package app.ads;

/**
 * Receives a download's result. A file download (BitmapFileWriter) takes onData and onComplete,
 * the incentive JSON download (IncentiveDownloadListener) onIncentiveResponse and
 * onIncentiveError; each overrides only its own pair.
 */
interface DownloadCallback {
    default void onData(byte[] data) {
    }

    default void onComplete() {
    }

    default void onIncentiveResponse(byte[] bytes) {
    }

    default void onIncentiveError() {
    }
}
