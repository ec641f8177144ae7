/*
 * Builds the dialog picked by the integer "dialog_id" in the fragment arguments. onCreate first
 * makes sure the shared ShareHelper singleton exists, so the static ShareHelper.prefs can be read
 * and written. Each case hands its buttons to small listener classes that receive this fragment,
 * and sometimes the host activity, so they can act on the choice and dismiss the dialog.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

import nws.best.app.multi.copy.paste.clipboard.history.R;

/**
 * Builds one of four dialogs chosen by the "dialog_id" argument. Dialogs 3 and 4 need a
 * MainActivity host; dialog 2 is shown by SecurityQueActivity.
 */
public class AlertDialogFragment extends DialogFragment {
    ShareHelper settings;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Activity ctx = getActivity();

        // Creates the singleton lazily with the host activity, so case 1 and
        // DeleteLimitClickListener can use ShareHelper.prefs.
        if (ShareHelper.instance == null) {
            ShareHelper.instance = new ShareHelper(ctx);
        }

        this.settings = ShareHelper.instance;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        Bundle args = getArguments();

        // Without arguments there is no dialog id, so null is returned instead of a dialog.
        if (args == null) {
            return null;
        }

        switch (args.getInt("dialog_id")) {
            case 1:
                // The saved limit, 0 by default, is the preselected row, and
                // DeleteLimitClickListener stores the row that is tapped.
                builder.setTitle(R.string.remove_old_history).setSingleChoiceItems(R.array.entries_text, ShareHelper.prefs.getInt("delete_entry_limit", 0), new DeleteLimitClickListener(this));

                return builder.create();
            case 2:
                builder.setTitle(R.string.change_pin).setMessage(R.string.message_to_change_pin).setPositiveButton(R.string.set_now, new SetPinClickListener(this, activity)).setNegativeButton(R.string.later, new LaterPinClickListener(this, activity));

                return builder.create();
            case 3:
                // The cast throws ClassCastException if the host is not a MainActivity.
                builder.setTitle(R.string.clear_all_data).setMessage(R.string.message_to_clear).setPositiveButton(android.R.string.yes, new ClearHistoryListener(this, (MainActivity) activity)).setNegativeButton(android.R.string.no, new DialogDismissListener(this));

                return builder.create();
            case 4:
                SettingsStore pinHelper = SettingsStore.open(activity, "CallBlockerData");

                builder.setMessage(R.string.remove_pin_text).setPositiveButton(android.R.string.ok, new ClearPinClickListener(this, pinHelper, (MainActivity) activity));

                return builder.create();
        }

        // Any id outside 1 to 4 yields null.
        return null;
    }
}
