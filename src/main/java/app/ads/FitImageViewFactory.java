package app.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

final class FitImageViewFactory implements ViewSwitcher.ViewFactory {
    private AdContext owner;

    FitImageViewFactory(AdContext adContext) {
        this.owner = adContext;
    }

    /**
     * Each view fills its parent in both axes (-1 is MATCH_PARENT), and FIT_XY stretches the
     * image, ignoring aspect ratio.
     */
    public final View makeView() {
        ImageView imageView = new ImageView(this.owner.context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        return imageView;
    }
}
