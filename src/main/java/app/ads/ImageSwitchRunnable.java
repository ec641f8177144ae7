/*
 * Posted to an ImageSwitcher by ImageSwitcherLoader to show a freshly loaded bitmap. It sets the
 * bitmap as the drawable, turns on slide animations when there is more than one URL, and hides the
 * progress bar.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageSwitcher;
import android.widget.ProgressBar;

final class ImageSwitchRunnable
    implements Runnable
{

    private final Bitmap bitmap;
    private final ImageSwitcher imageSwitcher;
    private final String imageUrls[];
    private final TranslateAnimation inAnimation;
    private ImageSwitcherLoader parent;
    private final ProgressBar progressBar;
    private final TranslateAnimation outAnimation;

    ImageSwitchRunnable(ImageSwitcherLoader parent, Bitmap bitmap, ImageSwitcher imageSwitcher, String imageUrls[], TranslateAnimation inAnimation, TranslateAnimation outAnimation, ProgressBar progressBar)
    {
        this.parent = parent;
        this.bitmap = bitmap;
        this.imageSwitcher = imageSwitcher;
        this.imageUrls = imageUrls;
        this.inAnimation = inAnimation;
        this.outAnimation = outAnimation;
        this.progressBar = progressBar;
    }

    @Override
    public final void run()
    {
        if(bitmap != null)
        {
            // Resources come from the parent's AdContext, so the drawable takes the display's
            // density.
            imageSwitcher.setImageDrawable(new BitmapDrawable(parent.adContext.context.getResources(), bitmap));
            // The animations are attached after the first drawable is set, so that image appears
            // without sliding and later switches slide. A single image never animates.
            if(imageUrls.length > 1)
            {
                imageSwitcher.setInAnimation(inAnimation);
                imageSwitcher.setOutAnimation(outAnimation);
            }
        }
        // The bar is hidden even when the bitmap is null, so a failed load still clears it.
        progressBar.setVisibility(View.GONE);
    }
}
