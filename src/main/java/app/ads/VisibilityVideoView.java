/*
 * VideoView that splits its window-visibility handling. Becoming visible goes through the normal
 * VideoView handling. Any other state skips it and, unless the play view's ˏ check returns true,
 * calls onVideoHidden on the object obtained from ᐝ.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.VideoView;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

/**
 * 
 * VideoView that reports to the play view's listener when its window gets hidden
 *
 */
public final class VisibilityVideoView extends VideoView {

	public VisibilityVideoView(UnityAdsVideoPlayView videoPlayView, Context context) {
		super(context);
		this.videoPlayView = videoPlayView;
	}

	@Override
	public final void onWindowVisibilityChanged(int visibility) {
		if(visibility == View.VISIBLE) {
			super.onWindowVisibilityChanged(visibility);
		} else if (!UnityAdsVideoPlayView.ˏ(videoPlayView)) {
			UnityAdsVideoPlayView.ᐝ(videoPlayView).onVideoHidden();
		}
	}
	
	private UnityAdsVideoPlayView videoPlayView;
}
