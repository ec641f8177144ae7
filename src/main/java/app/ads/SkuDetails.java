/*
 * Keeps the raw sku JSON and the fields parsed from it once, in the constructor.
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    String productId;
    private String itemSku;
    private String type;
    private String price;
    private String title;
    private String description;
    private String json;

    public SkuDetails(String itemSku, String jsonSkuDetails) throws JSONException {
        this.itemSku = itemSku;
        this.json = jsonSkuDetails;
        // Invalid JSON throws JSONException out of the constructor. Missing keys become empty
        // strings through optString.
        JSONObject o = new JSONObject(this.json);

        this.productId = o.optString("productId");
        this.type = o.optString("type");
        this.price = o.optString("price");
        this.title = o.optString("title");
        this.description = o.optString("description");
    }

    
    public final String toString() {
        // Prints the raw JSON passed in, not the parsed fields.
        return "SkuDetails:" + this.json;
    }
}
