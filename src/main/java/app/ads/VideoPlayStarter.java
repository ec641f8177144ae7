package app.ads;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

/**
 * Starts the video playback of the given view and keeps the screen on.
 *
 */
public final class VideoPlayStarter implements Runnable {

	public VideoPlayStarter(UnityAdsVideoPlayView videoPlayView) {
		this.videoPlayView = videoPlayView;
	}

	@Override
	public final void run() {
		UnityAdsVideoPlayView.ˋ(videoPlayView).start();
		// Keeps the display from turning off while the video plays.
		videoPlayView.setKeepScreenOn(true);
	}

	private UnityAdsVideoPlayView videoPlayView;
}
