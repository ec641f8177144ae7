/*
 * Holds server-side settings, either seeded with three level strings and fixed timing defaults or
 * parsed from JSON. Level strings can be split into pipe-separated parts on request. parse can be
 * called again, and it overwrites only the keys the new object contains.
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerConfig {
	int jsonId = 0;
	int nextUpdate;
	int sleepTime;
	int notificationNextTime;
	// Level values may hold pipe-separated parts, read by getLevelPart.
	String level1;
	String level2;
	String level3;
	String banner;
	String interstitial;
	String video;
	JSONObject json;

	ServerConfig (String level1, String level2, String level3) {
		nextUpdate = 1;
		sleepTime = 0;
		notificationNextTime = 3;
		this.level1 = level1;
		this.level2 = level2;
		this.level3 = level3;
	}
	
	/**
	 * Fields missing from the JSON keep Java defaults, so nextUpdate and notificationNextTime
	 * start at 0 here rather than 1 and 3.
	 */
	ServerConfig (JSONObject newCfg) {
		parse (newCfg);
	}
	
	/**
	 * A key whose value cannot be read as the requested type throws JSONException. That stops the
	 * remaining reads, but values already set stay, and json is stored even then.
	 */
	final void parse (JSONObject newCfg) {
		json = newCfg;
		
		try {
			if (newCfg.has ("jsid")) {
				jsonId = newCfg.getInt ("jsid");
			}

			if (newCfg.has ("nu")) {
				nextUpdate = newCfg.getInt ("nu");
			}

			if (newCfg.has ("st")) {
				sleepTime = newCfg.getInt ("st");
			}

			if (newCfg.has ("nn")) {
				notificationNextTime = newCfg.getInt ("nn");
			}

			if (newCfg.has ("lv1")) {
				level1 = newCfg.getString ("lv1");
			}

			if (newCfg.has ("lv2")) {
				level2 = newCfg.getString ("lv2");
			}

			if (newCfg.has ("lv3")) {
				level3 = newCfg.getString ("lv3");
			}

			if (newCfg.has ("b")) {
				banner = newCfg.getString ("b");
			}

			if (newCfg.has ("f")) {
				interstitial = newCfg.getString ("f");
			}

			if (newCfg.has ("v")) {
				video = newCfg.getString ("v");
			}
		} catch (JSONException ex) {
			// Ignore...
		}
	}
	
	/**
	 * For example, level2 "a|b|c" with index 1 gives "b". A value without a pipe, a level other
	 * than 1 to 3, or an index out of range gives null.
	 */
	final String getLevelPart (int level, int index) {
		try {
			String lvParam = null;
			switch (level) {
				case 1:
					lvParam = level1;
				break;
				case 2:
					lvParam = level2;
				break;
				case 3:
					lvParam = level3;
				break;
			}

			if (lvParam != null && lvParam.contains ("|")) {
				return lvParam.split ("\\|")[index];
			}
		} catch (Exception ex) {
			
		}
		
		return null;
	}

	@Override
	public final String toString () {
		return "\nJson Id : " + jsonId
				+ " \nNext Update : " + nextUpdate
				+ " \nSleep Time : " + sleepTime
				+ " \nNotification Next Time : " + notificationNextTime
				+ " \nLevel 1 : " + level1
				+ " \nLevel 2 : " + level2
				+ " \nLevel 3 : " + level3
				+ " \nBanner Ads : " + banner
				+ " \nInterstitial Ads : " + interstitial
				+ " \nVideo Ads : " + video;
	}
}
