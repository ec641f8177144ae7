/*
 * Forwards a finished playback to the video view: it first calls the view's static ʻ with the
 * view. It then passes the same player to onCompletion on the object returned by ᐝ.
 */
package app.ads;

import android.media.MediaPlayer;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    private UnityAdsVideoPlayView videoView;

    public VideoCompletionListener(UnityAdsVideoPlayView videoView){
        this.videoView = videoView;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        UnityAdsVideoPlayView.ʻ(videoView);
        UnityAdsVideoPlayView.ᐝ(videoView).onCompletion(mp);
    }
}
