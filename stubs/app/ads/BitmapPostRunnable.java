// Stand-in for the ad SDK's bitmap post: puts the loaded bitmap into the view.
package app.ads;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class BitmapPostRunnable implements Runnable {
    private final ImageView imageView;
    private final Bitmap bitmap;

    BitmapPostRunnable(BitmapImageTarget target, ImageView imageView, Bitmap bitmap) {
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        imageView.setImageBitmap(bitmap);
    }
}
