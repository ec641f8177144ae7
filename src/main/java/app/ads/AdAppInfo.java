package app.ads;

import org.json.JSONObject;

/**
 * One app of AdHelper's ad list, read from its JSON object. The object is kept so that keys not
 * read here are written back by AdHelper.toJsonArray.
 */
final class AdAppInfo {
    String adId;
    String appName;
    String packageName;
    String imageUrl;
    String description;
    String size;
    String link;
    int version;
    JSONObject json;

    AdAppInfo(JSONObject json) {
        this.json = json;
        adId = json.optString("adid");
        appName = json.optString("app_name");
        packageName = json.optString("pkg");
        imageUrl = json.optString("img");
        description = json.optString("desc");
        size = json.optString("size");
        link = json.optString("link");
        version = json.optInt("vc");
    }
}
