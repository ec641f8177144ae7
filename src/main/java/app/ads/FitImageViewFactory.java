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
     * Each view fills its parent in both axes, and FIT_XY stretches the
     * image, ignoring aspect ratio.
     */
    public final View makeView() {
        ImageView imageView = new ImageView(this.owner.context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return imageView;
    }
}
