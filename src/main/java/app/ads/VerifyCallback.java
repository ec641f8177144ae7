package app.ads;

import android.content.Context;

final class VerifyCallback implements RequestCallback
{
    private final String type;
    private final long time;
    private final Context context;
    private final String sku;
    private BillingManager app;

    VerifyCallback(final BillingManager app, final String type, final long time, final Context context, final String sku) {
        this.app = app;
        this.type = type;
        this.time = time;
        this.context = context;
        this.sku = sku;
    }

    @Override
    public final void onFinished() {
        if (this.type.equals("") && this.time == -1L) {
            BillingManager.addPurchase(this.context.getPackageName(), this.sku);
        }
        BillingManager.saveVerifyStatus(false);
    }

    @Override
    public final void onResponse(final byte[] array) {
        final String s = new String(array);
        final PurchaseResponse purchaseResponse = new PurchaseResponse(this.type, s);
        if (this.type.equals("inhouse") && purchaseResponse.result == 1) {
            BillingManager.showMessage(this.app, purchaseResponse.skuId);
        }
        String userId = null;
        if (purchaseResponse.userId != null && !purchaseResponse.userId.equals("") && !purchaseResponse.userId.equalsIgnoreCase("null")) {
            userId = purchaseResponse.userId;
        }
        IncentiveManager.addUserId(userId);
        if (this.type.equals("") && this.time != -1L) {
            BillingManager.savePurchases();
        }
        BillingManager.saveVerifyStatus(false);
    }
}
