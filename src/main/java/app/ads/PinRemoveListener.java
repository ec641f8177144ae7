/*
 * Dialog button handler that stores an empty string under settings key 43, saves the settings and
 * shows a confirmation toast. It then sets RESULT_OK, finishes, and opens the main activity.
 */
package app.ads;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.pin.PasswordActivity;

public final class PinRemoveListener implements DialogInterface.OnClickListener{
	private PasswordActivity activity;

	public PinRemoveListener(PasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dia, int which) {
		PasswordActivity.getSettings(activity).put(43, "");
		SettingsStore.save(activity.getApplicationContext(),
				PasswordActivity.getSettings(activity));
		Toast.makeText(activity.getApplicationContext(), "PIN removed Successfully", Toast.LENGTH_SHORT).show();;
		// Set before finish(), so the caller sees success.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		// finish() only schedules the close, so the activity is still valid here as the starting
		// point for the main activity.
		PasswordActivity.openMainActivity(activity);	
	}

}
