package app.ads;

import android.view.View;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

/**
 * Starts any stored playback on click.
 */
public final class VideoPlayClickListener implements View.OnClickListener {
    private UnityAdsVideoPlayView videoView;

    /**
     * @param videoView the view that should be tracked
     */
    public VideoPlayClickListener(UnityAdsVideoPlayView videoView) {
        this.videoView = videoView;
    }

    /**
     * Called when clicked.
     * @param paramView unused parameter
     */
    @Override
    public void onClick(View paramView) {
        // Acts only when playback is not already running, so clicks during playback do nothing.
        if (!UnityAdsVideoPlayView.ˋ(videoView).isPlaying()) {
            UnityAdsVideoPlayView.ʾ(videoView);
            UnityAdsVideoPlayView.ʿ(videoView);
        }
    }
}
