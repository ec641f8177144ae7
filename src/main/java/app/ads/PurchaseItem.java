package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the purchase screen returns it (INAPP_PURCHASE_DATA).
 */
public final class PurchaseItem {
	final String sku;

	PurchaseItem(String json) throws JSONException {
		this.sku = new JSONObject(json).getString("productId");
	}
}
