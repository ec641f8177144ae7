/*
 * Holds one offer and its campaign settings, built either from separate values or from a JSON
 * object, and written back out by toJson under the same short keys the JSON constructor reads.
 * List fields travel as comma-separated strings: splitCsv turns them into arrays on the way in and
 * joinStrings rebuilds the strings on the way out, so a round trip keeps the same values. The
 * manual flag records which constructor built the offer. Only the JSON path keeps the source
 * object, and toJson then updates that object in place.
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdOffer {
	// Offer meta...
	String adId;
	String appName;
	String packageName;
	String[] images;
	String iconImage;

	// Campaign meta...
	int level;

	String[] replacementImages;
	String[] replacementPackages;

	boolean enabled;
	String nonIncentiveTitle;
	String nonIncentiveText;
	boolean reset;
	
	int viewCount;
	String notificationText;
	boolean newRelease;
	int versionCode;
	String link;
	String promoText;
	String buttonText;
	String skipText;
	
	String actionText;
	private String action;
	private JSONObject json;
	// True when built from individual values rather than parsed from JSON.
	boolean manual;

	/**
	 * Images, replacementImages and replacementPackages arrive as comma-separated strings. For
	 * example, "a.png,b.png" becomes a two-element array, while null, empty or "null" leaves the
	 * field null. No JSON object is kept here, so toJson starts a fresh one.
	 */
	AdOffer (String adId, String appName, String packageName, 
			String images, String iconImage,
			int level, 
			String nonIncentiveTitle, String nonIncentiveText,
			int versionCode,
			String link, String promoText, String buttonText, String skipText,
			int viewCount,
			boolean reset,
			String notificationText,
			String action,
			String actionText,
			
			String replacementImages, String replacementPackages) {
		this.adId = adId;
		this.appName = appName;
		this.packageName = packageName;
		this.iconImage = iconImage;
		manual = true;
		this.images = splitCsv (images);
		this.level = level;
		this.nonIncentiveTitle = nonIncentiveTitle;
		this.nonIncentiveText = nonIncentiveText;
		this.versionCode = versionCode;
		this.link = link;
		this.promoText = promoText;
		this.buttonText = buttonText;
		this.skipText = skipText;
		this.viewCount = viewCount;
		this.reset = reset;
		this.notificationText = notificationText;
		this.action = action;
		this.actionText = actionText;
		
		this.replacementImages = splitCsv (replacementImages);
		this.replacementPackages = splitCsv (replacementPackages);
	}
	
	/**
	 * Each key is read through DeviceIdentity helpers, with null, 0 or false passed as the
	 * fallback value. newRelease is not read and stays false.
	 */
	AdOffer (JSONObject json) {
		this.json = json;
		adId = DeviceIdentity.getJSONString (json, "adid", null);
		appName = DeviceIdentity.getJSONString (json, "name", null);
		packageName = DeviceIdentity.getJSONString (json, "pkg", null);
		images = splitCsv (DeviceIdentity.getJSONString (json, "img", null));
		iconImage = DeviceIdentity.getJSONString (json, "ic_img", null);
		level = DeviceIdentity.getJSONInt (json, "lv", 0);
		nonIncentiveTitle = DeviceIdentity.getJSONString (json, "lv4_title", null);
		nonIncentiveText = DeviceIdentity.getJSONString (json, "lv4_txt", null);
		versionCode = DeviceIdentity.getJSONInt (json, "vc", 0);
		link = DeviceIdentity.getJSONString (json, "link", null);
		promoText = DeviceIdentity.getJSONString (json, "promotxt", null);
		buttonText = DeviceIdentity.getJSONString (json, "btntxt", null);
		skipText = DeviceIdentity.getJSONString (json, "skiptxt", null);
		viewCount = DeviceIdentity.getJSONInt (json, "nv", 0);
		reset = DeviceIdentity.getJSONBoolean (json, "reset", false);
		notificationText = DeviceIdentity.getJSONString (json, "ntext", null);
		action = DeviceIdentity.getJSONString (json, "action", null);
		actionText = DeviceIdentity.getJSONString (json, "act_text", null);
		
		replacementImages = splitCsv (DeviceIdentity.getJSONString (json, "rimg", null));
		replacementPackages = splitCsv (DeviceIdentity.getJSONString (json, "rpkg", null));
		
		manual = false;
	}
	
	/**
	 * Null, the empty string and the literal text "null" in any letter case all give the same
	 * result, null, so callers only need a null check.
	 */
	public final String getAction () {
		if (action != null && !action.equals ("") && !action.equalsIgnoreCase ("null")) {
			return action;
		}
		return null;
	}
	
	/**
	 * When there is a parsed source object, this writes into it, so keys not listed here survive
	 * and the same instance is returned on every call. With org.json, putting a null value removes
	 * that key instead of storing it.
	 */
	final JSONObject toJson () throws JSONException {
		if (json == null) {
			json = new JSONObject ();
		}

		json.put ("adid", adId);
		json.put ("name", appName);
		json.put ("pkg", packageName);
		json.put ("img", joinStrings (images));
		json.put ("ic_img", iconImage);
		json.put ("lv", level);
		json.put ("lv4_title", nonIncentiveTitle);
		json.put ("lv4_txt", nonIncentiveText);
		json.put ("vc", versionCode);
		json.put ("link", link);
		json.put ("promotxt", promoText);
		json.put ("btntxt", buttonText);
		json.put ("skiptxt", skipText);
		json.put ("nv", viewCount);
		json.put ("reset", reset);
		json.put ("ntext", notificationText);
		json.put ("action", action);
		json.put ("act_text", actionText);
		
		json.put ("rimg", joinStrings (replacementImages));
		json.put ("rpkg", joinStrings (replacementPackages));
		return json;
	}

	@Override
	public final String toString() {
		return " AdID : " + adId
				+ " App Name : " + appName
				+ " Package Name : " + packageName
				+ " Image Name : " + joinStrings (images)
				+ " Icon Image Name : " + iconImage
				+ " Level : " + level
				+ " Non Incentive Title : " + nonIncentiveTitle
				+ " Non Incentive Text : " + nonIncentiveText
				+ " Version Code : " + versionCode
				+ " Link : " + link
				+ " Promo Text : " + promoText
				+ " Button Text : " + buttonText
				+ " Skip Text : " + skipText
				+ " View Count : " + viewCount
				+ " Action : " + action
				+ " Action Text : " + actionText
				+ " Notification Text : " + notificationText
				
				+ " Replacement Image : " + AdOffer.joinStrings (replacementImages)
				+ " Replacement Packages : " + AdOffer.joinStrings (replacementPackages)
				+ " New Release : " + newRelease;
	}

	/**
	 * For example, {"a","b"} gives "a,b", while a null or zero-length array gives null rather than
	 * an empty string.
	 */
	private final static String joinStrings (String[] parts) {
		String joined = null;

		if (parts != null && parts.length > 0) {
			for (String part : parts) {
				if (joined == null) {
					joined = part;
				} else {
					joined += "," + part;
				}
			}
		} else {
			return null;
		}

		return joined;
	}
	/**
	 * String.split drops trailing empty parts, so "a,b," gives {"a","b"}. Any exception yields
	 * null, the same result as blank input.
	 */
	private final static String[] splitCsv (String csv) {
		try {
			if (csv != null && !csv.equals ("") && !csv.equalsIgnoreCase ("null")) {
				return csv.split (",");
			} else {
				return null;
			}
		} catch (Exception ex) {
			return null;
		}
	}
}
