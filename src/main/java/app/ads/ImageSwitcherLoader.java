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

    ImageSwitcherLoader(AdContext adcontext, ImageSwitcher imageswitcher, String as[], TranslateAnimation translateanimation, TranslateAnimation translateanimation1, ProgressBar progressbar)
    {
        adContext = adcontext;
        imageSwitcher = imageswitcher;
        imageUrls = as;
        inAnimation = translateanimation;
        outAnimation = translateanimation1;
        progressBar = progressbar;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap)
    {
        imageSwitcher.post(new ImageSwitchRunnable(this, bitmap, imageSwitcher, imageUrls, inAnimation, outAnimation, progressBar));
    }
}
