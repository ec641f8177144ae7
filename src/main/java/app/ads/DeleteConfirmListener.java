package app.ads;

import android.content.DialogInterface;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

import java.util.Map;
import java.util.Set;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    private MainActivity activity;

    public DeleteConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // DialogInterface.OnClickListener
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        for (Map.Entry<Integer, Boolean> entry : MainActivity.getAdapter(activity).selectedMap.entrySet()) {
            MainActivity.getClips(activity).remove(MainActivity.getAdapter(activity).items[entry.getKey()]);
        }
        MainActivity.getPrefsHelper(activity);
        Set<String> clips = MainActivity.getClips(activity);

        ShareHelper.prefs.edit().putStringSet("list", clips).commit();
        MainActivity.getAdapter(activity).refresh();
        if (MainActivity.getActionMode(activity) != null) {
            MainActivity.getActionMode(activity).finish();
        }
    }
}
