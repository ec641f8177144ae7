/*
 * Runnable that shows MainActivity's reveal view with a 200 ms fade-in, after first removing the
 * empty placeholder when there are no clips.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

import nws.best.app.multi.copy.paste.clipboard.history.R;

public final class ShowRevealRunnable implements Runnable {
	
	private MainActivity activity;
	
	public ShowRevealRunnable(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// getParent is cast and used without a null check, so the empty view is expected to be
		// attached already, as HideRevealRunnable does under the same condition.
		if (MainActivity.getClips(activity).size() == 0) {
			((ViewGroup) MainActivity.getEmptyView(activity).getParent()).removeView(MainActivity.getEmptyView(activity));
		}
		final View revealView = activity.findViewById(R.id.reveal_view);
		// VISIBLE is set before the 0-to-1 alpha animation, so the fade plays on a view that is
		// shown.
		revealView.setVisibility(View.VISIBLE);
		final AlphaAnimation alphaAnimation = new AlphaAnimation(0,1);
		alphaAnimation.setDuration(200);
		revealView.startAnimation(alphaAnimation);
	}
}
