/*
 * Holds one ad's view and click counters, built either with every counter at zero or from a JSON
 * object with short keys. Both constructors route through setFields, so each field is assigned in
 * one place. toString gives a readable summary of the ad id, package, four of the six counters and
 * the download flag.
 */
package app.ads;

import org.json.JSONObject;

final class AdStatRecord {
  String adId;
  String packageName;
  int incentivizedViews;
  int incentivizedClicks;
  int nonIncentivizedViews;
  int nonIncentivizedClicks;
  String downloadType;
  int nonTrackedViews;
  int nonTrackedClicks;
  /**
   * Only the JSON constructor sets this, so it stays null for records made from an id, package and
   * download type.
   */
  JSONObject json;

  /**
   * A new record starts with all six counters at zero and the caller's download type.
   */
  AdStatRecord(String adId, String packageName, String downloadType) {
    setFields(adId, packageName, 0, 0, 0, 0, downloadType, 0, 0);
  }

  AdStatRecord(JSONObject jsonObject) {
    this.json = jsonObject;
    // The third argument of each optValue call is the fallback given for that key; the ids fall
    // back to null and the counters to 0.
    String adId = AdUtils.optValue(jsonObject, "adid", null);
    String packageName = AdUtils.optValue(jsonObject, "pkg", null);
    int incentivizedViews = AdUtils.optValue(jsonObject, "iv", 0);
    int incentivizedClicks = AdUtils.optValue(jsonObject, "ic", 0);
    int nonIncentivizedViews = AdUtils.optValue(jsonObject, "niv", 0);
    int nonIncentivizedClicks = AdUtils.optValue(jsonObject, "nic", 0);
    // The fallback "f" makes toString report Downloaded : false when the JSON has no "dt" key.
    String downloadType = AdUtils.optValue(jsonObject, "dt", "f");
    int nonTrackedViews = AdUtils.optValue(jsonObject, "ntv", 0);
    int nonTrackedClicks = AdUtils.optValue(jsonObject, "ntc", 0);

    setFields(adId, packageName, incentivizedViews, incentivizedClicks, nonIncentivizedViews, nonIncentivizedClicks, downloadType,
        nonTrackedViews, nonTrackedClicks);
  }

  private void setFields(String adId, String packageName, int incentivizedViews, int incentivizedClicks, int nonIncentivizedViews,
      int nonIncentivizedClicks, String downloadType, int nonTrackedViews, int nonTrackedClicks) {
    this.adId = adId;
    this.packageName = packageName;
    this.incentivizedViews = incentivizedViews;
    this.incentivizedClicks = incentivizedClicks;
    this.nonIncentivizedViews = nonIncentivizedViews;
    this.nonIncentivizedClicks = nonIncentivizedClicks;
    this.downloadType = downloadType;
    this.nonTrackedViews = nonTrackedViews;
    this.nonTrackedClicks = nonTrackedClicks;
  }

  /**
   * The non-tracked counters and the stored JSON are left out; any download type other than "f"
   * prints as true.
   */
  @Override public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("AdId : ").append(adId).append("\n");
    stringBuilder.append("PackageName : ").append(packageName).append("\n");
    stringBuilder.append("Total Incentivize View : ").append(incentivizedViews).append("\n");
    stringBuilder.append("Total Incentivize Click : ").append(incentivizedClicks).append("\n");
    stringBuilder.append("Total Non Incentivize View : ").append(nonIncentivizedViews).append("\n");
    stringBuilder.append("Total Non Incentivize Click : ").append(nonIncentivizedClicks).append("\n");
    // "f" marks an ad whose app has not been downloaded
    stringBuilder.append("Downloaded : ").append(!downloadType.equals("f"));

    return stringBuilder.toString();
  }
}
