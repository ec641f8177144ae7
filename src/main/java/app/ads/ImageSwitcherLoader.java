/*
 * BitmapCallback for a slideshow. It wraps each loaded bitmap in an ImageSwitchRunnable, together
 * with the switcher, URL list, animations and progress bar, and posts it to the switcher.
 */
package app.ads;

import android.graphics.Bitmap;
import android.view.animation.TranslateAnimation;
import android.widget.ImageSwitcher;
import android.widget.ProgressBar;

final class ImageSwitcherLoader
    implements BitmapCallback
{

    final AdContext adContext;
    private final ImageSwitcher imageSwitcher;
    private final String imageUrls[];
    private final TranslateAnimation inAnimation;
    private final TranslateAnimation outAnimation;
    private final ProgressBar progressBar;

    ImageSwitcherLoader(AdContext adContext, ImageSwitcher imageSwitcher, String imageUrls[], TranslateAnimation inAnimation, TranslateAnimation outAnimation, ProgressBar progressBar)
    {
        this.adContext = adContext;
        this.imageSwitcher = imageSwitcher;
        this.imageUrls = imageUrls;
        this.inAnimation = inAnimation;
        this.outAnimation = outAnimation;
        this.progressBar = progressBar;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap)
    {
        // A load can finish off the UI thread, since storage misses go through a download task, so
        // the view update is posted with View.post to run on the UI thread.
        imageSwitcher.post(new ImageSwitchRunnable(this, bitmap, imageSwitcher, imageUrls, inAnimation, outAnimation, progressBar));
    }
}
