package app;

import android.content.DialogInterface;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.EditActivity;

import java.util.LinkedHashSet;
import java.util.Set;

import app.ads.ShareHelper;

/**
 * "Delete" of EditActivity's emptied-text question: removes the edited entry from the saved
 * "list" and closes.
 */
public final class DeleteClickListener implements DialogInterface.OnClickListener {
    private EditActivity activity;

    public DeleteClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (ShareHelper.instance == null) {
            ShareHelper.instance = new ShareHelper(activity);
        }
        // copy so the stored set is not modified in place
        Set<String> clips = new LinkedHashSet<String>(ShareHelper.prefs.getStringSet("list", new LinkedHashSet<String>()));
        clips.remove(EditActivity.getOriginalText(activity));
        ShareHelper.prefs.edit().putStringSet("list", clips).commit();
        activity.finish();
    }
}
