// Stand-in for the InMobi SDK's event UploadTask: uploads nothing.
package app.ads;

public final class UploadTask implements Runnable {
    public UploadTask(EventBatcher batcher) {
    }

    @Override
    public void run() {
    }
}
