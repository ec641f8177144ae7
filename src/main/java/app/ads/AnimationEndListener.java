package app.ads;

import android.view.animation.Animation;

/**
 * Hides the controller only when the animation finishes, not when it starts or repeats.
 */
final class AnimationEndListener implements Animation.AnimationListener {

    private AdController ctrl;
    
    AnimationEndListener(AdController c) {
        ctrl = c;
    }
    
    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        ctrl.hide();
    }
}
