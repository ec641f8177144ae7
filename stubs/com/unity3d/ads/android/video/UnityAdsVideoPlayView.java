// Stand-in for the Unity Ads SDK's video player view: plays no video.
package com.unity3d.ads.android.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

public class UnityAdsVideoPlayView extends View {
    public interface Listener extends MediaPlayer.OnCompletionListener {
        void onVideoHidden();
    }

    private Listener listener;
    private MediaPlayer mediaPlayer;

    public UnityAdsVideoPlayView(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    public void pauseVideo() {
    }

    public static Listener ᐝ(UnityAdsVideoPlayView view) {
        return view.listener;
    }

    public static void ˊ(UnityAdsVideoPlayView view, MediaPlayer mp) {
        view.mediaPlayer = mp;
    }

    public static MediaPlayer ͺ(UnityAdsVideoPlayView view) {
        return view.mediaPlayer;
    }

    public static VideoView ˋ(UnityAdsVideoPlayView view) {
        return null;
    }

    public static TextView ʹ(UnityAdsVideoPlayView view) {
        return null;
    }

    public static boolean ʼ(UnityAdsVideoPlayView view) {
        return false;
    }

    public static boolean ˏ(UnityAdsVideoPlayView view) {
        return false;
    }

    public static void ʻ(UnityAdsVideoPlayView view) {
    }

    public static void ʽ(UnityAdsVideoPlayView view) {
    }

    public static void ι(UnityAdsVideoPlayView view) {
    }

    public static void ʾ(UnityAdsVideoPlayView view) {
    }

    public static void ʿ(UnityAdsVideoPlayView view) {
    }

    public static void ᐨ(UnityAdsVideoPlayView view) {
    }
}
