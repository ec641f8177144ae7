/*
 * Creates and picks ad network objects for the full-screen, banner and video slots. The network
 * lists come as JSON from IncentiveManager. When a list string is null, empty or the text "null",
 * manifest metadata read through AdHelper is used instead. All state is held in static fields
 * shared across calls: each network object stays in its field and is reused until clearAds nulls
 * it, and the chosen ads are exposed through getters and the package-visible fields.
 * loadFullScreenAds is the entry point: it fills the primary and secondary full-screen slots, then
 * runs loadBannerAds and then loadVideoAds.
 */
package app.ads;

import android.app.Activity;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdConfigLoader {
    /**
     * Handed to every full-screen ad built here, so all of them share one config object; adTracker
     * is likewise shared by both video ads.
     */
    private static AdConfig adConfig = new AdConfig();
    private static AdTracker adTracker = new AdTracker();

    private static BannerAd bannerAd;
    private static SmaatoBanner smaatoBanner;
    private static MmediaBanner mmediaBanner;
    private static InmobiBanner inmobiBanner;

    /**
     * The video ad that showCurrentAd shows and refreshCurrentAd pauses; set by loadVideoAds or
     * setCurrentAd.
     */
    static ActivityStateCallback currentAd;
    static UnityVideoAd unityAd;
    static SmaatoVideoAd smaatoVideo;

    /**
     * Only the primary ad is loaded when chosen; the secondary ad is stored without calling load,
     * so callers must load it themselves.
     */
    private static AdBase primaryAd;
    private static AdBase secondaryAd;
    private static SmaatoFullScreen smaatoFullScreen;
    private static InmobiFullScreen inmobiFullScreen;
    private static MillennialInterstitialAd mmediaFullScreen;


    public static AdBase getPrimaryAd() {
        return primaryAd;
    }

    public static AdBase getSecondaryAd() {
        return secondaryAd;
    }

    /**
     * Fills primaryAd and secondaryAd, calling loadAd on the primary only, and always goes on to
     * banners and videos. Errors in the JSON or in any one entry are swallowed, so a bad config
     * leaves the slots partly filled rather than throwing.
     */
    public static void loadFullScreenAds(Activity activity) {
        String adString = IncentiveManager.getInterstitialNetworks();
        // The literal text "null", in any case, counts as no list and sends control to the
        // metadata branch below.
        if (adString!= null && !adString.equals("")&& !adString.equalsIgnoreCase("null")){
            JSONArray ads = null;
            try {
                // Malformed JSON leaves ads null, so neither branch runs: the full-screen slots
                // keep their earlier values and no metadata fallback happens.
                ads = new JSONArray(adString);
            } catch (JSONException ignored) {
            }
            if (ads != null) {
                // Only the slots are reset; the network objects themselves survive, so a later
                // call can reuse them.
                primaryAd = null;
                secondaryAd = null;
                // Only the first two configured networks are used: the first is loaded, the second kept as fallback
                int count=ads.length()>2?2:ads.length();
                for (int i = 0; i < count; i++){
                    try{
                        JSONObject obj = ads.getJSONObject(i);
                        if (obj.has("nid")){
                            String nid = obj.getString("nid");
                            if (nid != null)
                                switch (nid) {
                                    case "s":
                                        // An instance built by an earlier call is reused as is,
                                        // and this entry's pubid and sid are then ignored.
                                        if (smaatoFullScreen == null) {
                                            if (obj.has("pubid") && obj.has("sid")) {
                                                // getInt throws JSONException for a non-numeric
                                                // value; the catch at the loop's end skips only this
                                                // entry.
                                                int pubId = obj.getInt("pubid");
                                                int spaceId = obj.getInt("sid");
                                                // -1 marks an unset id, so the entry yields no ad
                                                // and the next entry can still become primary.
                                                if (pubId != -1 && spaceId != -1)
                                                    smaatoFullScreen = new SmaatoFullScreen(activity, adConfig, pubId, spaceId);
                                            }
                                        }
                                        if (smaatoFullScreen != null) {
                                            // The i > 0 test lets a later entry become primary
                                            // when the first produced nothing. Example: entry 0
                                            // has sid -1 and entry 1 is a valid "i", so entry 1 is
                                            // loaded as primary. With entries "s","s", both slots
                                            // end up holding the same instance.
                                            if (primaryAd != null && i>0) {
                                                secondaryAd = smaatoFullScreen;
                                            } else {
                                                primaryAd = smaatoFullScreen;
                                                loadAd(primaryAd);
                                            }
                                        }
                                        break;
                                    case "i":
                                        if (inmobiFullScreen == null) {
                                            if (obj.has("pid")) {
                                                String propId = obj.getString("pid");
                                                if (propId != null && !propId.equals("") && !propId.equalsIgnoreCase("null") && !propId.equals("-1"))
                                                    inmobiFullScreen = new InmobiFullScreen(activity, adConfig, propId);
                                            }
                                        }
                                        if (inmobiFullScreen != null) {
                                            if (primaryAd != null && i >0) {
                                                secondaryAd = inmobiFullScreen;
                                            } else {
                                                primaryAd = inmobiFullScreen;
                                                loadAd(primaryAd);
                                            }
                                        }
                                        break;
                                    case "m":
                                        if (mmediaFullScreen == null) {
                                            if (obj.has("mid")) {
                                                String appId = obj.getString("mid");
                                                if (appId != null && !appId.equals("") && !appId.equalsIgnoreCase("null") && !appId.equals("-1"))
                                                    mmediaFullScreen = new MillennialInterstitialAd(activity, adConfig, appId);
                                            }
                                        }
                                        if (mmediaFullScreen != null) {
                                            if (primaryAd != null && i >0) {
                                                secondaryAd = mmediaFullScreen;
                                            } else {
                                                primaryAd = mmediaFullScreen;
                                                loadAd(primaryAd);
                                            }
                                        }
                                        break;
                                }
                        }
                    }catch (Exception ignored){

                    }

                }
            }
        }else {
            // Fallback from metadata, tried in the fixed order Smaato, InMobi, Millennial: the
            // first network found becomes primary and the second secondary. A third is created but
            // never used. Here the slots are not reset first, so values from an earlier call take
            // precedence.
            int smaatoFullScreenPubId = readIntSetting(activity, "com.lanvanex.smaato_full_screen_pub_id");
            int smaatoFullScreenSpaceId = readIntSetting(activity, "com.lanvanex.smaato_full_screen_space_id");
            if (smaatoFullScreenPubId != -1 && smaatoFullScreenSpaceId != -1) {
                // Unlike the JSON branch, a valid id pair always replaces any existing instance
                // with a new one.
                smaatoFullScreen = new SmaatoFullScreen(activity, adConfig, smaatoFullScreenPubId, smaatoFullScreenSpaceId);
            }

            if (smaatoFullScreen != null) {
                // Example: if only the InMobi and Millennial ids are valid, InMobi becomes primary
                // and is loaded, and Millennial becomes secondary.
                if (primaryAd == null) {
                    primaryAd = smaatoFullScreen;
                    loadAd(primaryAd);
                } else if (secondaryAd == null) {
                    secondaryAd = smaatoFullScreen;
                }
            }

            String inmobiFullScreenPropId = AdHelper.getMetaDataValue(activity, "com.lanvanex.inmobi_full_screen_property_id");
            if (inmobiFullScreenPropId != null && !inmobiFullScreenPropId.equals("") && !inmobiFullScreenPropId.equalsIgnoreCase("null") && !inmobiFullScreenPropId.equals("-1")) {
                inmobiFullScreen = new InmobiFullScreen(activity, adConfig, inmobiFullScreenPropId);
            }

            if (inmobiFullScreen != null) {
                if (primaryAd == null) {
                    primaryAd = inmobiFullScreen;
                    loadAd(primaryAd);
                } else if (secondaryAd == null) {
                    secondaryAd = inmobiFullScreen;

                }
            }

            String mmediaFullScreenAppId = AdHelper.getMetaDataValue(activity, "com.lanvanex.mmedia_full_screen_appid");
            if (mmediaFullScreenAppId != null && !mmediaFullScreenAppId.equals("") && !mmediaFullScreenAppId.equalsIgnoreCase("null") && !mmediaFullScreenAppId.equals("-1")) {
                mmediaFullScreen = new MillennialInterstitialAd(activity, adConfig, mmediaFullScreenAppId);
            }

            if (mmediaFullScreen != null) {
                if (primaryAd == null) {
                    primaryAd = mmediaFullScreen;
                    loadAd(primaryAd);
                } else if (secondaryAd == null) {
                    secondaryAd = mmediaFullScreen;
                }
            }

        }

        // Reached after either branch, and also when the full-screen JSON failed to parse.
        loadBannerAds(activity);
        loadVideoAds(activity);
    }

    /**
     * Requests a load only when the ad has a context, is not already ready and the network is
     * available. Otherwise it does nothing, so repeated calls do not reload a ready ad.
     */
    public static void loadAd(AdBase ad) {
        if (ad != null && ad.context != null) {
            if (!ad.isReady() && AdHelper.isNetworkAvailable(ad.context))
                ad.load();
        }

    }

    /**
     * Always starts from a fresh DefaultBannerAd, which is kept when no network can be built.
     * Every entry is still processed, so later networks get their objects created even after an
     * earlier one was picked.
     */
    private static void loadBannerAds(Activity activity) {
        // Placeholder banner, replaced by the first network that can be created
        bannerAd = new DefaultBannerAd(activity);
        String adString = IncentiveManager.getBannerNetworks();
        if (adString!= null && !adString.equals("")&& !adString.equalsIgnoreCase("null")) {
            JSONArray ads = null;
            try {
                ads = new JSONArray(adString);
            } catch (JSONException ignored) {
            }
            // On a parse error the method returns with the default banner, and the metadata
            // fallback is not tried.
            if (ads == null) {
                return;
            }
            int count=ads.length();
            for (int i = 0; i < count; i++){
                try{
                    JSONObject obj = ads.getJSONObject(i);
                    if (obj.has("nid")) {
                        String nid = obj.getString("nid");
                        if (nid != null) {
                            switch (nid) {
                                case "s":
                                    if (smaatoBanner == null) {
                                        if (obj.has("pubid") && obj.has("sid")) {
                                            int pubId = obj.getInt("pubid");
                                            int spaceId = obj.getInt("sid");
                                            if (pubId != -1 && spaceId != -1)
                                                smaatoBanner = new SmaatoBanner(activity, pubId, spaceId);
                                        }
                                    }
                                    if (smaatoBanner != null) {
                                        // The instanceof check keeps the first network chosen:
                                        // once bannerAd is a real banner, later entries only
                                        // create their objects.
                                        if (bannerAd instanceof DefaultBannerAd)
                                            bannerAd = smaatoBanner;
                                    }
                                    break;
                                case "i":
                                    if (inmobiBanner == null) {
                                        if (obj.has("pid")) {
                                            String propId = obj.getString("pid");
                                            if (propId != null && !propId.equals("") && !propId.equalsIgnoreCase("null") && !propId.equals("-1"))
                                                inmobiBanner = new InmobiBanner(activity, propId);
                                        }
                                    }
                                    if (inmobiBanner != null) {
                                        if (bannerAd instanceof DefaultBannerAd)
                                            bannerAd = inmobiBanner;
                                    }
                                    break;
                                case "m":
                                    if (mmediaBanner == null) {
                                        if (obj.has("mbid")) {
                                            String bannerId = obj.getString("mbid");
                                            if (bannerId != null && !bannerId.equals("") && !bannerId.equalsIgnoreCase("null") && !bannerId.equals("-1"))
                                                try {
                                                    mmediaBanner = new MmediaBanner(activity, bannerId);
                                                } catch (Exception ignored) {
                                                }
                                        }
                                    }
                                    if (mmediaBanner != null) {
                                        if (bannerAd instanceof DefaultBannerAd)
                                            bannerAd = mmediaBanner;
                                    }
                                    break;
                            }
                        }
                    }
                }catch (Exception ignored){

                }

            }


        }else {

            // Metadata fallback with the same order and first-wins rule as the JSON branch. Each
            // valid id builds a new instance, replacing any earlier one.
            int smaatoBannerPubID = readIntSetting(activity, "com.lanvanex.smaato_banner_pub_id");
            int smaatoBannerSpaceID = readIntSetting(activity, "com.lanvanex.smaato_banner_space_id");
            if (smaatoBannerPubID != -1 && smaatoBannerSpaceID != -1) {
                smaatoBanner = new SmaatoBanner(activity, smaatoBannerPubID, smaatoBannerSpaceID);
            }

            if (smaatoBanner != null) {
                if (bannerAd instanceof DefaultBannerAd)
                    bannerAd = smaatoBanner;
            }

            String inmobiBannerPropId = AdHelper.getMetaDataValue(activity, "com.lanvanex.inmobi_banner_property_id");
            if (inmobiBannerPropId != null && !inmobiBannerPropId.equals("") && !inmobiBannerPropId.equalsIgnoreCase("null") && !inmobiBannerPropId.equals("-1")) {
                inmobiBanner = new InmobiBanner(activity, inmobiBannerPropId);
            }

            if (inmobiBanner != null) {
                if (bannerAd instanceof DefaultBannerAd)
                    bannerAd = inmobiBanner;
            }

            String mmediaBannerId = AdHelper.getMetaDataValue(activity, "com.lanvanex.mmedia_banner_appid");
            if (mmediaBannerId != null && !mmediaBannerId.equals("") && !mmediaBannerId.equalsIgnoreCase("null") && !mmediaBannerId.equals("-1")) {
                try {
                    mmediaBanner = new MmediaBanner(activity, mmediaBannerId);
                } catch (Exception ignored) {
                }
            }

            if (mmediaBanner != null) {
                if (bannerAd instanceof DefaultBannerAd)
                    bannerAd = mmediaBanner;
            }
        }

    }

    /**
     * Selects the first listed network that yields an object as currentAd and starts its load.
     * Entries with other nid values are ignored, and later valid entries still get their objects
     * created.
     */
    private static void loadVideoAds(Activity activity) {
        String adString = IncentiveManager.getVideoNetworks();
        if (adString!= null && !adString.equals("")&& !adString.equalsIgnoreCase("null")) {
            JSONArray ads = null;
            try {
                ads = new JSONArray(adString);
            } catch (JSONException ignored) {
            }
            // A parse error returns before currentAd is reset, so any earlier video ad stays
            // current.
            if (ads == null) {
                return;
            }

            // Cleared here so the first valid entry of this list wins over an ad chosen by an
            // earlier call.
            currentAd = null;
            int count=ads.length();
            for (int i = 0; i < count; i++){
                try{
                    JSONObject obj = ads.getJSONObject(i);
                    if (obj.has("nid")) {
                        String nid = obj.getString("nid");
                        if (nid != null) {
                            switch (nid) {
                                case "u":
                                    if (unityAd == null) {
                                        if (obj.has("uid")) {
                                            String appId = obj.getString("uid");
                                            if (appId != null && !appId.equals("") && !appId.equalsIgnoreCase("null") && !appId.equals("-1"))
                                                unityAd = new UnityVideoAd(activity, adTracker, appId);
                                        }
                                    }
                                    // A Unity instance kept from an earlier call is reused here
                                    // even if this entry's uid differs.
                                    if (currentAd == null && unityAd != null) {
                                        currentAd = unityAd;
                                        if (unityAd != null)
                                            currentAd.loadAd();
                                    }
                                    break;
                                case "s":
                                    if (smaatoVideo == null) {
                                        if (obj.has("pubid") && obj.has("sid")) {
                                            int pubId = obj.getInt("pubid");
                                            int spaceId = obj.getInt("sid");
                                            if (pubId != -1 && spaceId != -1)
                                                smaatoVideo = new SmaatoVideoAd(activity, adTracker, pubId, spaceId);
                                        }
                                    }
                                    if (currentAd == null && smaatoVideo != null) {
                                        currentAd = smaatoVideo;
                                        if (smaatoVideo != null)
                                            currentAd.loadAd();
                                    }
                                    break;
                            }
                        }
                    }
                }catch (Exception ignored){

                }

            }


        }else {

            // In this fallback currentAd is not cleared first. If it is already set, both new
            // instances are created but neither is loaded or selected.
            String unityAppId = AdHelper.getMetaDataValue(activity, "com.lanvanex.unityAppId");
            if (unityAppId != null && !unityAppId.equals("") && !unityAppId.equalsIgnoreCase("null") && !unityAppId.equals("-1"))
                unityAd = new UnityVideoAd(activity, adTracker, unityAppId);
            if (currentAd == null && unityAd != null) {
                currentAd = unityAd;
                if (unityAd != null)
                    currentAd.loadAd();
            }

            // Smaato is checked after Unity, so it becomes current only when no Unity app id is
            // configured.
            int smaatoVideoPubID = readIntSetting(activity, "com.lanvanex.smaato_video_pub_id");
            int smaatoVideoSpaceID = readIntSetting(activity, "com.lanvanex.smaato_video_space_id");
            if (smaatoVideoPubID != -1 && smaatoVideoSpaceID != -1)
                smaatoVideo = new SmaatoVideoAd(activity, adTracker, smaatoVideoPubID, smaatoVideoSpaceID);
            if (currentAd == null && smaatoVideo != null) {
                currentAd = smaatoVideo;
                if (smaatoVideo != null)
                    currentAd.loadAd();
            }

        }

    }

    static VideoAdListener getVideoAdListener() {
        return null;
    }

    /**
     * Returns -1 when the key is missing or its value is not an integer. Example: "123" gives 123,
     * while "abc" gives -1. Because -1 also means unset to every caller, a real value of -1
     * disables that network.
     */
    private static int readIntSetting(Activity activity, String key) {
        String val = AdHelper.getMetaDataValue(activity, key);
        if (val != null) {
            try {
                return Integer.parseInt(val);
            } catch (Exception ignored) {

            }
        }

        return -1;
    }

    /**
     * A null argument is ignored. Otherwise the new ad replaces currentAd and its load starts; the
     * previous current ad gets no call.
     */
    static void setCurrentAd(ActivityStateCallback ad) {
        if (ad != null) {
            currentAd = ad;
            if (ad != null)
                currentAd.loadAd();
        }
    }

    /**
     * Forwards to the current video ad's onPause and does nothing when no video ad is set.
     */
    public static void refreshCurrentAd() {
        if (currentAd != null) {
            currentAd.onPause();
        }
    }

    public static void onPause() {

    }

    /**
     * Does nothing when no video ad has been selected.
     */
    public static void showCurrentAd(MainActivity activity) {
        if (currentAd != null)
            currentAd.show(activity);
    }

    /**
     * Only drops references, with no call into the ads themselves. The next load therefore builds
     * new instances from the current config. bannerAd becomes null rather than the default banner
     * until loadBannerAds runs again.
     */
    public static void clearAds() {
        unityAd = null;
        smaatoVideo = null;
        currentAd = null;

        primaryAd = null;
        secondaryAd = null;
        smaatoFullScreen = null;
        inmobiFullScreen = null;
        mmediaFullScreen = null;


        bannerAd = null;
        smaatoBanner = null;
        inmobiBanner = null;
        mmediaBanner = null;
    }
}
