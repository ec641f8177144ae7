/*
 * Rotates through image URLs every three seconds. Each run picks the next index and asks the
 * shared ImageLoader to load that image from assets or from storage under
 * IncentiveManager.imageBase, depending on adContext.config.useAssets. It then reschedules itself
 * on the switcher, and loaded bitmaps reach adContext.callback.
 */
package app.ads;

import android.widget.ImageSwitcher;

final class SlideshowRunnable
    implements Runnable
{

    private AdContext adContext;
    private int index;
    private final String imageUrls[];
    private final ImageSwitcher imageSwitcher;

    SlideshowRunnable(AdContext adContext, String urls[], ImageSwitcher imageSwitcher)
    {
        this.adContext = adContext;
        imageUrls = urls;
        this.imageSwitcher = imageSwitcher;
        index = 0;
    }

    @Override
    public final void run()
    {
        // advance to the next image, wrapping around at the end
        index = index + 1;
        // The index starts at 0 and is raised before use, so with three URLs the runs load indices
        // 1, 2, 0, 1 and so on, and with one URL always index 0.
        if(index < 0 || index > imageUrls.length - 1)
            index = 0;
        if(adContext.config.useAssets)
        {
            if(ImageLoader.instance == null)
                ImageLoader.instance = new ImageLoader();
            ImageLoader.instance.loadFromAssets(adContext.context, adContext.callback, imageUrls[index]);
        } else
        {
            if(ImageLoader.instance == null)
                ImageLoader.instance = new ImageLoader();
            ImageLoader.instance.loadFromStorage(adContext.callback, IncentiveManager.imageBase + imageUrls[index]);
        }
        // It keeps reposting itself until it is removed from the switcher's queue.
        imageSwitcher.postDelayed(this, 3000L);
    }
}
