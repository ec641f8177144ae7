/*
 * Holds the state of one billing connection and of the purchase screen in progress. BillingSession
 * sets service and connected, and checkSetupDone throws until then. flagStartAsync marks a
 * purchase as started, and handleActivityResult clears that mark and turns the screen's result
 * into one response code for PurchaseCallback. On success, PurchaseCallback verifies and unlocks
 * the item. On failure it shows the message and calls BillingManager.onPurchaseClick again.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;
import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

import org.json.JSONException;

/**
 * In-app billing helper over the Play billing service that BillingSession binds.
 */
public final class BillingHelper {
	boolean connected;
	boolean disposed;
	boolean subscriptionsSupported;
	boolean asyncInProgress;
	String asyncOperation = "";
	String tag = "IabHelper";
	int requestCode;
	String purchasingItemType;
	Context context;
	ServiceConnection serviceConnection;
	IInAppBillingService service;
	PurchaseCallback purchaseListener;

	BillingHelper(Context context) {
		// Only the application context is kept, and BillingSession binds the service through it.
		this.context = context.getApplicationContext();
	}

	void checkSetupDone(String operation) {
		if (!connected) {
			throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
		}
	}

	void flagStartAsync(String operation) {
		asyncOperation = operation;
		asyncInProgress = true;
	}

	int getResponseCodeFromBundle(Bundle bundle) {
		return bundle.getInt("RESPONSE_CODE");
	}

	/**
	 * Store codes index the first table, e.g. 7 gives "7:Item Already Owned"; helper codes count
	 * down from -1000, e.g. -1005 gives "-1005:User cancelled".
	 */
	static String getResponseDescription(int code) {
		String[] billing = "OK/User Canceled/Unknown/Billing Unavailable/Item unavailable/Developer Error/Error/Item Already Owned/Item not owned".split("/");
		String[] helper = ("OK/Remote exception during initialization/Bad response received/Purchase signature verification failed"
				+ "/Send intent failed/User cancelled/Unknown purchase response/Missing token/Unknown error/Subscriptions not available").split("/");
		if (code >= 0 && code < billing.length) {
			return code + ":" + billing[code];
		}
		// The helper table has ten entries, so -1010 and below give "Unknown".
		if (code <= -1000 && -1000 - code < helper.length) {
			return code + ":" + helper[-1000 - code];
		}
		return code + ":Unknown";
	}

	/**
	 * Takes the result of the purchase screen started with requestCode; false for other results.
	 */
	boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != this.requestCode) {
			return false;
		}
		// Clears the flag set by flagStartAsync before either report.
		asyncOperation = "";
		asyncInProgress = false;
		// A missing intent counts as -1002 (bad response); a missing extra reads as 0 (OK).
		int response = data == null ? -1002 : data.getIntExtra("RESPONSE_CODE", 0);
		if (resultCode == Activity.RESULT_OK && response == 0) {
			try {
				purchaseListener.onPurchaseFinished(new IabResult(0, "Success"), new PurchaseItem(data.getStringExtra("INAPP_PURCHASE_DATA")));
				return true;
			} catch (JSONException e) {
				// Purchase data that cannot be parsed falls through to the failure report with
				// -1002.
				response = -1002;
			}
		} else if (resultCode == Activity.RESULT_CANCELED) {
			// A cancel becomes -1005; any other result code keeps the response read from the data.
			response = -1005;
		}
		purchaseListener.onPurchaseFinished(new IabResult(response, "Problem purchasing item."), null);
		return true;
	}

	/** The consume listener that PendingDispatch holds. */
	interface LoadTask {
	}

	/**
	 * Ends a purchase: a paid one unlocks it and reports it for verification, any other tells the
	 * user (a second failure within 5 seconds opens the error dialog).
	 */
	public static final class PurchaseCallback {
		private final BillingManager manager;
		private final MainActivity context;
		private final String sku;
		private final MainActivity activity;

		public PurchaseCallback(BillingManager manager, MainActivity context, String sku, MainActivity activity) {
			this.manager = manager;
			this.context = context;
			this.sku = sku;
			this.activity = activity;
		}

		public final void onPurchaseFinished(IabResult result, PurchaseItem purchase) {
			if (result.response != 0) {
				AdHelper.showToast(activity, result.message);
				BillingManager.onPurchaseClick(manager, activity, sku);
				return;
			}
			BillingManager.verifyPurchase(manager, context, context.getPackageName(), purchase.sku, "");
			BillingManager.notifyPurchased(purchase.sku);
		}
	}
}
