/*
 * Base dialog whose content slides in from one parent height above and slides out downward by one
 * parent height, over 600 ms on tablets and 350 ms otherwise. Subclasses supply the content in
 * createContentView. Back presses and dismissWithAnimation run the exit slide, and the end of that
 * slide performs the real dismiss. contentShown is true only from the end of the entry slide to
 * the start of the exit slide.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

abstract class SlideDialog extends Dialog implements Animation.AnimationListener {
    private TranslateAnimation hideAnimation;
    protected Context ownerContext;
    private TranslateAnimation showAnimation;
    protected boolean contentShown;
    protected ViewGroup contentView;

    public SlideDialog(final Context ownerContext, final int themeResId) {
        super(ownerContext, themeResId);
        this.ownerContext = ownerContext;
        final int duration = DeviceIdentity.isTablet(ownerContext) ? 600 : 350;
        (this.showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f)).setDuration(duration);
        (this.hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f)).setDuration(duration);
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(this.contentView = this.createContentView());
        this.contentView.startAnimation(this.showAnimation);
        this.showAnimation.setAnimationListener(this);
    }

    public abstract ViewGroup createContentView();

    @Override
    public void onBackPressed() {
        this.dismissWithAnimation();
    }

    /**
     * A second call while the exit slide is running returns at once, so the slide is not
     * restarted. Before onCreate there is no content view, so the dialog closes immediately.
     */
    protected final void dismissWithAnimation() {
        if (this.contentView != null) {
            if (this.contentView.getAnimation() == this.hideAnimation) {
                return;
            }
            this.contentView.startAnimation(this.hideAnimation);
            this.hideAnimation.setAnimationListener(this);
            return;
        }
        this.dismiss();
    }

    public void onAnimationStart(final Animation animation) {
        if (animation == this.showAnimation) {
            this.contentShown = false;
            return;
        }
        if (animation == this.hideAnimation) {
            this.contentShown = false;
        }
    }

    /**
     * The dismiss happens here, so the exit slide finishes before the dialog closes.
     */
    public void onAnimationEnd(final Animation animation) {
        if (animation == this.showAnimation) {
            this.contentShown = true;
            return;
        }
        if (animation == this.hideAnimation) {
            this.dismiss();
        }
    }

    public void onAnimationRepeat(final Animation animation) {
    }
}
