package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

final class DialogLongClickListener implements View.OnLongClickListener
{
    private final AlertDialog dialog;
    private final Activity activity;
    private final String payload;
    private PurchaseErrorDialog parent;

    DialogLongClickListener(final PurchaseErrorDialog parent, final Activity activity, final String payload, final AlertDialog dialog) {
        this.parent = parent;
        this.activity = activity;
        this.payload = payload;
        this.dialog = dialog;
    }

    @Override
    public final boolean onLongClick(final View view) {
        BillingManager.verifyPurchase(this.parent.owner, this.activity, this.activity.getPackageName(), this.payload, "inhouse");
        this.dialog.dismiss();
        return true;
    }
}
