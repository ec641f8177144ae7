/*
 * Shows the whole seconds left, rounded up, on the object returned for the view. For example,
 * duration 15000 ms and elapsed 12300 ms leave 2700 ms, shown as "3". Nothing happens when that
 * object is null.
 */
package app.ads;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

final class CountdownTicker implements Runnable {
    private CountdownState countdown;

    CountdownTicker(final CountdownState countdown) {
        this.countdown = countdown;
    }

    public final void run() {
        if (UnityAdsVideoPlayView.ʹ(this.countdown.view) != null) {
            UnityAdsVideoPlayView.ʹ(this.countdown.view).setText("" + Math.round(Math.ceil((this.countdown.duration - this.countdown.elapsed.floatValue()) / 1000.0f)));
        }
    }
}
