/*
 * Parses a purchase reply body into a user id, a sku id and a result code; a body that is not
 * valid JSON leaves every field at its default.
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

final class PurchaseResponse {
    String skuId;
    String userId;
    int result;

    PurchaseResponse(String sku, String body) {
        try {
            JSONObject j = new JSONObject(body);
            this.userId = DeviceIdentity.optString(j, "usid", "");
            // The sku id and result are read only for a real sku. A sku that is null, empty or the
            // text "null" in any case leaves them null and 0.
            if (sku != null) {
                if (!sku.equals("") && !sku.equalsIgnoreCase("null")) {
                    this.skuId = DeviceIdentity.optString(j, "sku_id", null);
                    this.result = DeviceIdentity.optInt(j, "result", 0);
                }
            }
        } catch (JSONException ignored) {
        }
    }
}
