package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

final class PurchaseErrorDialog implements Runnable
{
    private final Activity activity;
    private final String payload;
    final BillingManager owner;

    PurchaseErrorDialog(final BillingManager owner, final MainActivity activity, final String payload) {
        this.owner = owner;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void run() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(AdHelper.getAppName(this.activity));
        builder.setIcon(this.activity.getApplicationInfo().icon);
        builder.setMessage("Purchase could not be completed at this time. Please try again later.");
        builder.setPositiveButton("OK", null);
        final AlertDialog dialog = builder.create();
        dialog.show();
        this.owner.lastClickTime = -1L;
        ((TextView)dialog.findViewById(android.R.id.message)).setGravity(17);
        dialog.getButton(-1).setOnLongClickListener(new DialogLongClickListener(this, this.activity, this.payload, dialog));
    }
}
