/*
 * Runnable that hides MainActivity's reveal view with a 100 ms fade-out, after first adding the
 * empty placeholder over the whole content when there are no clips.
 */
package app.ads;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

import nws.best.app.multi.copy.paste.clipboard.history.R;

public final class HideRevealRunnable implements Runnable {
	
	private MainActivity activity;
	
	public HideRevealRunnable(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// With zero clips the empty view is added at full size; ShowRevealRunnable removes it from
		// its parent under the same zero-clip check.
		if (MainActivity.getClips(activity).size() == 0) {
			activity.addContentView(MainActivity.getEmptyView(activity), new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
		}
		final View revealView = activity.findViewById(R.id.reveal_view);
		// GONE is set before the 1-to-0 alpha animation starts, so the view stays hidden once the
		// fade ends.
		revealView.setVisibility(View.GONE);
		final AlphaAnimation alphaAnimation = new AlphaAnimation(1,0);
		alphaAnimation.setDuration(100);
		revealView.startAnimation(alphaAnimation);
	}
	
}
