package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

/**
 * Binds the Play billing service for a BillingHelper; once billing is supported it is ready and
 * the items already owned are unlocked. A failed setup leaves no session (state 2), so the pro
 * button retries it.
 */
final class BillingSession implements ServiceConnection {
	BillingHelper billingHelper;
	boolean ready;

	BillingSession(Context context, String payload, ArrayList list) {
		billingHelper = new BillingHelper(context);
		billingHelper.serviceConnection = this;
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		billingHelper.context.bindService(intent, this, Context.BIND_AUTO_CREATE);
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder binder) {
		BillingHelper helper = billingHelper;
		helper.service = IInAppBillingService.Stub.asInterface(binder);
		String packageName = helper.context.getPackageName();
		try {
			if (helper.service.isBillingSupported(3, packageName, "inapp") == 0) {
				helper.subscriptionsSupported = helper.service.isBillingSupported(3, packageName, "subs") == 0;
				helper.connected = true;
				ready = true;
				BillingManager.state = 3;
				ArrayList<String> owned = helper.service.getPurchases(3, packageName, "inapp", null).getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
				if (!owned.isEmpty()) {
					BillingManager.notifyPurchased(TextUtils.join(",", owned));
				}
				return;
			}
		} catch (RemoteException e) {
		}
		BillingManager.state = 2;
		BillingManager.getInstance().helper = null;
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		// Also reached after BillingManager.dispose has let the helper go.
		if (billingHelper != null) billingHelper.service = null;
	}
}
