/*
 * Supplies the ImageViews that a ViewSwitcher alternates between, each built on the owner's
 * context.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

final class FitImageSwitcherFactory implements ViewSwitcher.ViewFactory {
    private AdContext owner;

    FitImageSwitcherFactory(AdContext adContext) {
        this.owner = adContext;
    }

    /**
     * Each view fills its parent, and FIT_XY stretches the image regardless
     * of aspect ratio.
     */
    public final View makeView() {
        ImageView imageView = new ImageView(this.owner.context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // ViewSwitcher is a FrameLayout, so FrameLayout params with MATCH_PARENT make each view
        // cover the whole switcher.
        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return imageView;
    }
}
