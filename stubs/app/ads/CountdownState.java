// Stand-in for the Unity Ads countdown state.
package app.ads;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

public final class CountdownState {
    public UnityAdsVideoPlayView videoView;
    public UnityAdsVideoPlayView view;
    public long duration;
    public Long elapsed;
}
