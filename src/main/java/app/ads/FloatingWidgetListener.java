/*
 * Drives a draggable floating view owned by CopyService. Touches move its window while the
 * floating_options panel is hidden, a single tap opens MainActivity, and a long press slides that
 * panel in. Every gesture first checks the panel's visibility through
 * ServiceRequest.getFloatingView(), so dragging and tapping pause while the panel shows. The
 * layout params object is shared with the window manager and changed in place on each move.
 */
package app.ads;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.CopyService;
import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

import nws.best.app.multi.copy.paste.clipboard.history.R;

public final class FloatingWidgetListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    /**
     * Receives every touch from onTouch and calls back into this same object for taps and long
     * presses.
     */
    private GestureDetector gestureDetector;
    /**
     * Window position and raw screen point recorded at ACTION_DOWN; each move adds the finger's
     * raw offset to them.
     */
    private int initialX;
    private int initialY;
    private float initialRawX;
    private float initialRawY;
    CopyService service;
    WindowManager.LayoutParams layoutParams;
    WindowManager windowManager;


    public FloatingWidgetListener(CopyService service, WindowManager.LayoutParams layoutParams, WindowManager windowManager){
        this.service = service;
        this.layoutParams = layoutParams;
        this.windowManager = windowManager;
        gestureDetector = new GestureDetector(service, this);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (ServiceRequest.getFloatingView().findViewById(R.id.floating_options).getVisibility() == View.GONE) {
                    initialX = layoutParams.x;
                    initialY = layoutParams.y;
                    initialRawX = event.getRawX();
                    initialRawY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (ServiceRequest.getFloatingView().findViewById(R.id.floating_options).getVisibility() == View.GONE) {
                    // Example: window at x=100, finger down at raw x 400 and now at 450 gives
                    // x=150; raw coordinates keep the offset from being skewed by the view moving
                    // under the finger.
                    layoutParams.x = initialX + ((int) (event.getRawX() - initialRawX));
                    layoutParams.y =  initialY + ((int) (event.getRawY() - initialRawY));
                    // Re-applies the changed params so the window actually moves on screen;
                    // setting x and y alone does not.
                    windowManager.updateViewLayout(v, layoutParams);
                }
                break;
        }

        // Every event, drags included, is passed on so the detector can still recognize taps and
        // long presses.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        if (ServiceRequest.getFloatingView().findViewById(R.id.floating_options).getVisibility() == View.GONE) {
            Intent intent = new Intent(service, MainActivity.class);
            // Needed because the activity is started from a service context rather than an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(intent);
        }
        return super.onSingleTapUp(e);
    }

    // Slides the options panel in (show) or out; when hiding, the end listener gets the hide flag.
    final void animateOptions(boolean show, boolean hide){
        if(ServiceRequest.getFloatingView() == null)
            return;

        // X slides from one own width to the left (-1) to 0 when showing, and from 0 to -1 when
        // hiding; Y does not change.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                    (show ? -1 : 0),
                    Animation.RELATIVE_TO_SELF,
                    (show ? 0 : -1),
                    Animation.RELATIVE_TO_SELF,
                    0,
                    Animation.RELATIVE_TO_SELF,
                    0);
        animation.setDuration(300);
        animation.setInterpolator(new AnticipateOvershootInterpolator(0.5f));

        View view = ServiceRequest.getFloatingView().findViewById(R.id.floating_options);
        view.startAnimation(animation);
        if(show){
            // One listener serves both buttons and tells them apart by view id.
            HideButtonListener listener = new HideButtonListener(this);
            view.findViewById(R.id.hide).setOnClickListener(listener);
            view.findViewById(R.id.not_now).setOnClickListener(listener);
            // Made visible at once so the slide-in is seen; when hiding, the view stays visible
            // here and is handed with the hide flag to AnimationEndListener.
            view.setVisibility(View.VISIBLE);
        }
        else {
            animation.setAnimationListener(new AnimationEndListener(this, view, hide));
        }
    }


    @Override
    public final void onLongPress(MotionEvent e){
        super.onLongPress(e);
        if(ServiceRequest.getFloatingView() == null)
            return;
        // Runs only while the panel is hidden, so a repeated long press does not restart the
        // slide-in.
        if (ServiceRequest.getFloatingView().findViewById(R.id.floating_options).getVisibility() == View.GONE) {
            animateOptions(true, false);
        }

    }
}
