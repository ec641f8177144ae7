/*
 * Builds a lookup from Unity Ads log level ordinals to the fixed values 1 to 4 for INFO, DEBUG,
 * WARNING and ERROR, and any other level stays 0.
 */
package app.ads;

import com.unity3d.ads.android.UnityAdsDeviceLog;

// Maps Unity Ads log levels to switch case indices
public final class UnityLogLevelMap {
	/**
	 * Sized by the enum's length when the class loads, so every ordinal is a valid index.
	 */
	public static final int[] LEVEL_CASES = new int[UnityAdsDeviceLog.UnityAdsLogLevel.values().length];

	static {
		// Each assignment has its own try, so a level missing at runtime skips only that one
		// entry.
		try {
			LEVEL_CASES[UnityAdsDeviceLog.UnityAdsLogLevel.INFO.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			LEVEL_CASES[UnityAdsDeviceLog.UnityAdsLogLevel.DEBUG.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			LEVEL_CASES[UnityAdsDeviceLog.UnityAdsLogLevel.WARNING.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			LEVEL_CASES[UnityAdsDeviceLog.UnityAdsLogLevel.ERROR.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
	}
}
