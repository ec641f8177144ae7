/*
 * Runnable that passes the captured state's video view to a static UnityAdsVideoPlayView method
 * when run.
 */
package app.ads;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

final class VideoPlayRunnable implements Runnable
{
    private CountdownState state;
    
    VideoPlayRunnable(final CountdownState state) {
        this.state = state;
    }
    
    @Override
    public final void run() {
        UnityAdsVideoPlayView.ᐨ(this.state.videoView);
    }
}
