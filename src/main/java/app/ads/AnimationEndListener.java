package app.ads;

import android.view.View;
import android.view.animation.Animation;

/**
 * Acts only when the animation finishes, not when it starts or repeats: hides the controller, or
 * hides the floating widget's options view and, with "hide", turns the widget off.
 */
final class AnimationEndListener implements Animation.AnimationListener {

    private AdController ctrl;
    private FloatingWidgetListener widget;
    private View view;
    private boolean hide;
    
    AnimationEndListener(AdController ctrl) {
        this.ctrl = ctrl;
    }

    AnimationEndListener(FloatingWidgetListener widget, View view, boolean hide) {
        this.widget = widget;
        this.view = view;
        this.hide = hide;
    }
    
    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (ctrl != null) {
            ctrl.hide();
            return;
        }
        view.setVisibility(View.GONE);
        if (hide) {
            new ToggleFloatingWindowTask(new FloatingWindowState(widget)).run();
        }
    }
}
