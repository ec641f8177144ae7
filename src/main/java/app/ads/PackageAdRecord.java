/*
 * Record of an ad tied to a package, holding the package name, the app package name, a time, a
 * show-dialog flag and an ad type. A record is built either from a JSON object or from plain
 * values. toJsonString serializes a vector of records into a JSON array string, and
 * findByPackageName looks one up. A record built from JSON keeps that object and writes its fields
 * back into it when serialized.
 */
package app.ads;

import java.util.Iterator;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PackageAdRecord {
	int adType;
	long time;
	String appPackageName;
	String packageName;
	/**
	 * The source JSON is kept so serialization updates it in place, and any keys other than the
	 * five written ones survive a round trip.
	 */
	private JSONObject json;
	boolean showDialog;

	PackageAdRecord(final JSONObject jsonObject) {
		this.json = jsonObject;
		// Missing keys fall back to the defaults passed in: null for both names, false for
		// show_dialog and 0 for ad_type.
		this.packageName = DeviceIdentity.getString(jsonObject, "pkg", null);
		this.appPackageName = DeviceIdentity.getString(jsonObject, "app_pkg", null);
		this.time = DeviceIdentity.getLong(jsonObject, "time");
		this.showDialog = DeviceIdentity.getBoolean(jsonObject, "show_dialog", false);
		this.adType = DeviceIdentity.getInt(jsonObject, "ad_type", 0);
	}

	PackageAdRecord(final String packageName, final String appPackageName, final long time, final int adType) {
		this.packageName = packageName;
		this.appPackageName = appPackageName;
		this.time = time;
		this.showDialog = false;
		this.adType = adType;
	}

	@Override
	public final String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("Package Name : ").append(this.packageName).append(" App Package Name : ").append(this.appPackageName).append(" Time : ").append(this.time).append(" Show Dialog : ").append(this.showDialog).append(" Ad Type : ");
		String s = null;
		// Only 11, 12 and 13 have labels; any other ad type leaves s null, so the text ends with
		// "null".
		switch (this.adType) {
		case 11: {
			s = "Full Screen Incentivize Ad";
			break;
		}
		case 12: {
			s = "Full Screen Non Incentivize Ad";
			break;
		}
		case 13: {
			s = "Native Ad";
			break;
		}
		}
		sb.append(s);
		return sb.toString();
	}

	public static String toJsonString(final Vector<PackageAdRecord> list) {
		final JSONArray list2 = new JSONArray();
		// A null or empty vector yields "[]".
		if (list != null && list.size() > 0) {
			final Iterator<PackageAdRecord> iterator = list.iterator();
			while (iterator.hasNext()) {
				final PackageAdRecord packageAdRecord = iterator.next();
				// If any put throws, this record is left out of the array and the loop carries on
				// with the rest.
				try {
					if (packageAdRecord.json == null) {
						packageAdRecord.json = new JSONObject();
					}
					packageAdRecord.json.put("pkg", packageAdRecord.packageName);
					packageAdRecord.json.put("app_pkg", packageAdRecord.appPackageName);
					packageAdRecord.json.put("time", packageAdRecord.time);
					packageAdRecord.json.put("show_dialog", packageAdRecord.showDialog);
					packageAdRecord.json.put("ad_type", packageAdRecord.adType);
					list2.put(packageAdRecord.json);
				}
				catch (final JSONException ex) {}
			}
		}
		return list2.toString();
	}

	/**
	 * Linear scan that returns the first match, or null when none matches. The vector must be
	 * non-null, and so must each scanned record's packageName, because equals is called on it.
	 */
	public static PackageAdRecord findByPackageName(final Vector<PackageAdRecord> list, final String anObject) {
		for (final PackageAdRecord packageAdRecord : list) {
			if (packageAdRecord.packageName.equals(anObject)) {
				return packageAdRecord;
			}
		}
		return null;
	}
}
