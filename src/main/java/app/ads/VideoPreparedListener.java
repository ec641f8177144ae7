/*
 * On prepare, logs entry and hands the player to the view through ˊ. When ʼ reports true, it calls
 * ʽ and sets both channels of the player from ͺ to volume zero. It then always calls ι.
 */
package app.ads;

import android.media.MediaPlayer;

import com.unity3d.ads.android.UnityAdsDeviceLog;
import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    private UnityAdsVideoPlayView videoView;

    public VideoPreparedListener(UnityAdsVideoPlayView videoView){
        this.videoView = videoView;
    }
    @Override
    public final void onPrepared(MediaPlayer mp) {
        UnityAdsDeviceLog.entered();
        UnityAdsVideoPlayView.ˊ(videoView, mp);
        if(UnityAdsVideoPlayView.ʼ(videoView)){
            UnityAdsVideoPlayView.ʽ(videoView);
            UnityAdsVideoPlayView.ͺ(videoView).setVolume(0, 0);
        }
        UnityAdsVideoPlayView.ι(videoView);
    }
}
