/*
 * Pauses the video view whenever focus leaves it. Gaining focus does nothing, so playback is not
 * resumed here.
 */
package app.ads;

import android.view.View;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

public final class VideoFocusListener implements View.OnFocusChangeListener {
    private UnityAdsVideoPlayView videoView;

    public VideoFocusListener(UnityAdsVideoPlayView view) {
        this.videoView = view;
    }

    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            this.videoView.pauseVideo();
        }
    }
}
