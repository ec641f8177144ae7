/*
 * Click listener that opens MainActivity's pro dialog through showProDialog on every click,
 * whichever view was clicked.
 */
package app.ads;

import android.view.View;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {
	
	private MainActivity activity;
	
	public MainActivityClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.showProDialog();
	}

}
