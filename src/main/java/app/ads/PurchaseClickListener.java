/*
 * Starts the in-app purchase of the pro item when a dialog button is clicked, setting
 * BillingHelper's fields directly. It binds the activity to the BillingManager singleton and
 * checks that the helper is set up. It then marks an async launchPurchaseFlow operation, asks the
 * billing service for a buy intent and launches it for a result. Every failure path that reports
 * clears the async flags and passes an IabResult with no purchase to PurchaseCallback. The dialog
 * is dismissed on every path that does not throw.
 */
package app.ads;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

public final class PurchaseClickListener implements View.OnClickListener {

	private MainActivity activity;
	private final AlertDialog dialog;

	public PurchaseClickListener(MainActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		BillingManager b = BillingManager.getInstance();
		b.activity = activity;
		// If more than 5000 ms have passed since lastClickTime, the stored time is reset to -1.
		if (System.currentTimeMillis() - b.lastClickTime > 5000L) {
			b.lastClickTime = -1L;
		}
		// A null helper leads to the else branch, which shows a toast and may retry init.
		if(b.helper != null) {
			BillingHelper.PurchaseCallback callback =
				new BillingHelper.PurchaseCallback(b, activity, "multicopypaste_pro_version", activity);
			// When the helper is not ready, nothing is launched, but the dialog is still dismissed
			// below.
			if (b.helper.ready) {
				BillingHelper helper = b.helper.billingHelper;
				// Leftover async state is cleared before checkSetupDone and flagStartAsync mark a
				// new launchPurchaseFlow operation.
				helper.asyncOperation = "";
				helper.asyncInProgress = false;
				// A disposed helper throws here, which also skips the dismiss at the end.
				if (helper.disposed) {
					throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
				}
				helper.checkSetupDone("launchPurchaseFlow");
				helper.flagStartAsync("launchPurchaseFlow");
				if ("inapp".equals("subs") && !helper.subscriptionsSupported) {
					IabResult result = new IabResult(-1009, "Subscriptions are not available.");
					helper.asyncOperation = "";
					helper.asyncInProgress = false;
					callback.onPurchaseFinished(result, null);
				} else {
					try {
						// Requests a buy intent for the pro SKU as an in-app item, with an empty
						// payload string.
						Bundle bundle = helper.service.getBuyIntent(3, helper.context.getPackageName(),
							"multicopypaste_pro_version", "inapp", "");
						int response;
						// A nonzero response code is an error: the flags are cleared and the
						// callback gets that code with a null purchase.
						if ((response = helper.getResponseCodeFromBundle(bundle)) != 0) {
							String message = "Unable to buy item, Error response: " + BillingHelper.getResponseDescription(response);
							Log.e(helper.tag, "In-app billing error: " + message);
							helper.asyncOperation = "";
							helper.asyncInProgress = false;
							callback.onPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
						} else {
							// On success, the request code, listener and item type are stored on
							// the helper before the intent sender is launched with the same
							// request code.
							PendingIntent pendingIntent = (PendingIntent) bundle.getParcelable("BUY_INTENT");
							helper.requestCode = 49411;
							helper.purchaseListener = callback;
							helper.purchasingItemType = "inapp";
							activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 49411, new Intent(),
								Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
						}
					} catch (IntentSender.SendIntentException e) {
						// Both the send failure and the remote failure log the error, print the
						// stack trace, clear the async flags and pass a negative IabResult code to
						// the callback.
						String message = "SendIntentException while launching purchase flow for sku "
							+ "multicopypaste_pro_version";
						Log.e(helper.tag, "In-app billing error: " + message);
						e.printStackTrace();
						helper.asyncOperation = "";
						helper.asyncInProgress = false;
						callback.onPurchaseFinished(new IabResult(-1004, "Failed to send intent."), null);
					} catch (RemoteException e) {
						String message = "RemoteException while launching purchase flow for sku "
							+ "multicopypaste_pro_version";
						Log.e(helper.tag, "In-app billing error: " + message);
						e.printStackTrace();
						helper.asyncOperation = "";
						helper.asyncInProgress = false;
						callback.onPurchaseFinished(new IabResult(-1001, "Remote exception while starting purchase flow"), null);
					}
				}
			}
		} else {
			AdHelper.showToast(activity, "Connection problem please try after some time.");
			// Init is retried only when payload and skus are already held and BillingManager.state
			// is 2.
			if(b.payload != null && b.skus != null && BillingManager.state == 2) {
				b.init(activity, activity, b.payload, b.skus);
			}
		}
		// Reached after every path that does not throw, including when the helper is not ready.
		dialog.dismiss();
	}
}
