package app.ads;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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

    ImageSwitchRunnable(ImageSwitcherLoader imageswitcherloader, Bitmap bitmap1, ImageSwitcher imageswitcher, String as[], TranslateAnimation translateanimation, TranslateAnimation translateanimation1, ProgressBar progressbar)
    {
        parent = imageswitcherloader;
        bitmap = bitmap1;
        imageSwitcher = imageswitcher;
        imageUrls = as;
        inAnimation = translateanimation;
        outAnimation = translateanimation1;
        progressBar = progressbar;
    }

    @Override
    public final void run()
    {
        if(bitmap != null)
        {
            BitmapDrawable bitmapdrawable = new BitmapDrawable(parent.adContext.context.getResources(), bitmap);
            imageSwitcher.setImageDrawable(bitmapdrawable);
            if(imageUrls.length > 1)
            {
                imageSwitcher.setInAnimation(inAnimation);
                imageSwitcher.setOutAnimation(outAnimation);
            }
        }
        progressBar.setVisibility(8);
    }
}
