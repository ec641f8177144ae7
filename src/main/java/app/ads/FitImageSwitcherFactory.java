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
     * Each view fills its parent (-1 is MATCH_PARENT), and FIT_XY stretches the image regardless
     * of aspect ratio.
     */
    public final View makeView() {
        ImageView imageView = new ImageView(this.owner.context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        return imageView;
    }
}
