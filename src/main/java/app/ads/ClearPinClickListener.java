/*
 * Dialog button handler that blanks setting 43, persists the settings through the activity, shows
 * a confirmation toast and then refreshes the activity's options menu.
 */
package app.ads;

import android.content.DialogInterface;
import android.widget.Toast;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

final class ClearPinClickListener implements DialogInterface.OnClickListener
{
    private AlertDialogFragment dialog;
    private final MainActivity mainActivity;
    private final SettingsStore settings;
    
    ClearPinClickListener(final AlertDialogFragment dialog, final SettingsStore settings, final MainActivity mainActivity) {
        this.dialog = dialog;
        this.settings = settings;
        this.mainActivity = mainActivity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // The put must come before save; in the reverse order the stored settings would keep the
        // old value.
        this.settings.put(43, "");
        SettingsStore.save(this.mainActivity, this.settings);
        Toast.makeText(this.mainActivity, "PIN removed Successfully", Toast.LENGTH_SHORT).show();
        this.mainActivity.updateOptionsMenu();
    }
}
