/*
 * Takes a loaded bitmap and passes it, with the image view, to BitmapPostRunnable.
 */
package app.ads;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class BitmapImageTarget implements BitmapCallback {
    private AdContext owner;
    private final ImageView imageView;

    BitmapImageTarget(AdContext adContext, ImageView imageView) {
        this.owner = adContext;
        this.imageView = imageView;
    }

    
    public final void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap is dropped and leaves the view unchanged.
        if (bitmap != null) {
            // post queues the runnable on the view's message queue, so its work runs on the UI
            // thread.
            this.imageView.post(new BitmapPostRunnable(this, this.imageView, bitmap));
        }
    }
}
