package app.ads;

import android.content.DialogInterface;
import android.widget.Toast;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

final class ClearPinClickListener implements DialogInterface.OnClickListener
{
    private AlertDialogFragment adf;
    private final MainActivity mainActivity;
    private final SettingsStore ss;
    
    ClearPinClickListener(final AlertDialogFragment adf, final SettingsStore ss, final MainActivity mainActivity) {
        this.adf = adf;
        this.ss = ss;
        this.mainActivity = mainActivity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // Saved before the toast and menu refresh, so the rebuilt menu reads the stored value.
        this.ss.put(43, "");
        SettingsStore.save(this.mainActivity, this.ss);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.mainActivity, (CharSequence)"PIN removed Successfully", 0).show();
        this.mainActivity.updateOptionsMenu();
    }
}
