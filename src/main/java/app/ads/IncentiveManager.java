package app.ads;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

/**
 * What the offer code knows: the data dir, the user id, the versions installed through offers and
 * the stored ad network configuration.
 */
public final class IncentiveManager {
    /**
     * Set by AdManager.initAppContext to the app's files dir. The stores make their files under it
     * when they first load, so that call must come first.
     */
    static File dataDir;
    /**
     * Offer images are looked up by name in dataDir only: the maker's image server is not rebuilt.
     */
    static final String imageBase = "";
    static final int translucentTheme = android.R.style.Theme_Translucent_NoTitleBar;
    static final HashMap<String, Integer> installedVersions = new HashMap<String, Integer>();
    private static String userId;

    static Context getContext() {
        return AdManager.appContext;
    }

    static String getUserId() {
        return userId;
    }

    /**
     * A null id (a response without one) keeps the id already known.
     */
    static void addUserId(String id) {
        if (id != null) {
            userId = id;
        }
    }

    static boolean isInstalledVersion(String packageName, int versionCode) {
        Integer installed = installedVersions.get(packageName);
        return installed != null && installed == versionCode;
    }

    /**
     * The stored full-screen network list ("f" of the incentive JSON).
     */
    static String getInterstitialNetworks() {
        return AdManager.incentiveConfig.interstitial;
    }

    /**
     * The stored banner network list ("b").
     */
    static String getBannerNetworks() {
        return AdManager.incentiveConfig.banner;
    }

    /**
     * The stored video network list ("v").
     */
    static String getVideoNetworks() {
        return AdManager.incentiveConfig.video;
    }
}
