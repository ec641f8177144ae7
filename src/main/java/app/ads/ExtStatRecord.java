package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ad network's counters within an app's stats (AdStats), stored by AppStats as "nw" the
 * network id, "ff" failed requests (first), "f" requests (second), "v" shows (third) and "c"
 * clicks (fourth).
 */
final class ExtStatRecord {
    String id;
    long fetchFailedCount;
    long fetchCount;
    long viewCount;
    long clickCount;
    JSONObject json;

    ExtStatRecord(String id) {
        this.id = id;
    }

    /**
     * A record without a network id throws; missing counters read as 0.
     */
    ExtStatRecord(JSONObject json) throws JSONException {
        this.json = json;
        id = json.getString("nw");
        fetchFailedCount = json.optLong("ff");
        fetchCount = json.optLong("f");
        viewCount = json.optLong("v");
        clickCount = json.optLong("c");
    }
}
