/*
 * Robolectric tests of which ad networks AdConfigLoader picks, either from the incentive JSON kept
 * in shared preferences or from manifest meta-data when none is stored. They also check how a
 * failed primary hands over to the secondary and what the failure adds to AdStats, which BSSID an
 * InMobiAdRequest carries, and that a Wi-Fi scan ends after ten seconds. The loaders keep their
 * picks in static fields, so reset clears them before each test.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getStaticField;
import static org.robolectric.util.ReflectionHelpers.setStaticField;

/**
 * Ads, with the bundled InMobi, Unity Ads, Millennial and Smaato pieces, run
 * against their stand-ins, which never fill.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Ad classes hold their state in static fields shared across tests; without this reset one
     * test's picks would leak into the next.
     */
    @Before
    public void reset() {
        AdConfigLoader.clearAds();
        AdManager.appContext = null;
        AdManager.incentiveConfig = new ServerConfig(null, null, null);
        UpdateChecker.updater = null;
        AdScheduler.activityAttached = false;
        AdState.state = null;
    }

    /** Stores the incentive JSON as its download does, then picks the full-screen networks. */
    private static void configure(Activity activity, String json) {
        // The JSON goes through the same response handler a download uses, so the loader reads it
        // from where that handler stores it.
        new IncentiveDownloadListener(activity, false).onIncentiveResponse(json.getBytes());
        AdConfigLoader.loadFullScreenAds(activity);
    }

    @Test
    public void mainActivityLoadsTheConfiguredNetworks() {
        // The keys f, b and v hold JSON arrays as strings, giving full-screen, banner and video
        // entries; each entry's nid names the network, and org.json accepts the unquoted keys and
        // single quotes.
        app.getSharedPreferences("com.lanvanex", Context.MODE_PRIVATE).edit().putString("com.lanvanex.KEY_INCENTIVIZE_JSON",
                "{f:'[{nid:s,pubid:1,sid:2},{nid:i,pid:p}]', b:'[{nid:m,mbid:b},{nid:i,pid:q}]',"
                        + " v:'[{nid:s,pubid:1,sid:3},{nid:u,uid:g}]'}").commit();
        // setup runs create, start and resume, so MainActivity loads its networks from the
        // preference written above.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AdConfigLoader.getPrimaryAd() instanceof SmaatoFullScreen);
        assertTrue(AdConfigLoader.getSecondaryAd() instanceof InmobiFullScreen);
        // bannerAd is private, so it is read by reflection.
        assertTrue(getStaticField(AdConfigLoader.class, "bannerAd") instanceof MmediaBanner);
        assertNotNull(getStaticField(AdConfigLoader.class, "inmobiBanner"));
        assertTrue(AdConfigLoader.currentAd instanceof SmaatoVideoAd);
        // loadRequested shows that the video ad was asked to load, not just created.
        assertTrue(((SmaatoVideoAd) AdConfigLoader.currentAd).loadRequested);
        assertNotNull(AdConfigLoader.unityAd);

        // Exit shows the video ad (never ready, so nothing) and asks before leaving
        shadowOf(activity).clickMenuItem(12);
        // The exit item must still raise its confirmation dialog even though the video ad never
        // became ready.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /**
     * Only the first two usable f entries are taken, so the third, Smaato, entry is never built.
     */
    @Test
    public void onlyTwoUsableFullScreenEntriesAndMalformedJsonKeepsThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        configure(activity, "{f:'[{nid:m,mid:a},{nid:i,pid:p},{nid:s,pubid:1,sid:2}]'}");
        assertTrue(AdConfigLoader.getPrimaryAd() instanceof MillennialInterstitialAd);
        assertTrue(AdConfigLoader.getSecondaryAd() instanceof InmobiFullScreen);
        assertNull(getStaticField(AdConfigLoader.class, "smaatoFullScreen"));

        // An entry without a usable id is skipped and the next one becomes primary
        AdConfigLoader.clearAds();
        // A pid holding the text "null" counts as no id, so that entry is skipped; with one usable
        // entry left there is no secondary.
        configure(activity, "{f:'[{nid:i,pid:\"null\"},{nid:s,pubid:1,sid:2}]'}");
        AdBase primary = AdConfigLoader.getPrimaryAd();
        assertTrue(primary instanceof SmaatoFullScreen);
        assertNull(AdConfigLoader.getSecondaryAd());

        // Truncated JSON is not stored, and assertSame requires the very same object, so this load
        // neither rebuilds nor replaces the primary.
        configure(activity, "{f:'[{'}");
        assertSame(primary, AdConfigLoader.getPrimaryAd());
        assertNull(AdConfigLoader.getSecondaryAd());
    }

    /** A Millennial primary whose request fails is counted and hands over to the secondary. */
    @Test
    public void failedMillennialPrimaryLoadsTheSecondary() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Loads the counters first, so the failure below is counted in a live AdStats.
        AdStats.load();
        configure(activity, "{f:'[{nid:m,mid:a},{nid:i,pid:p}]'}");
        boolean[] loaded = {false};
        // Replaces the loader's secondary after configure with an AdBase whose load only records
        // the call.
        setStaticField(AdConfigLoader.class, "secondaryAd", new AdBase(activity, "x", null) {
            @Override
            public void load() {
                loaded[0] = true;
            }
        });
        // Idling the main looper lets the Millennial primary's failed request come back and
        // trigger the handover.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loaded[0]);
        // The failure lands in adstats[0].extstats[0] under network "m", with f and ff each
        // counted once.
        JSONObject counts = new JSONObject(AdStats.serialize()).getJSONArray("adstats").getJSONObject(0).getJSONArray("extstats").getJSONObject(0);
        assertEquals("m", counts.getString("nw"));
        assertEquals(1, counts.getInt("f"));
        assertEquals(1, counts.getInt("ff"));
    }

    /**
     * With no stored config the InMobi full-screen id wins the primary slot over the Millennial
     * one, and the Unity id supplies the video ad.
     */
    @Test
    public void manifestMetaDataPicksTheNetworksWithoutConfig() {
        Bundle meta = new Bundle();
        meta.putString("com.lanvanex.inmobi_full_screen_property_id", "p");
        meta.putString("com.lanvanex.mmedia_full_screen_appid", "a");
        meta.putString("com.lanvanex.inmobi_banner_property_id", "b");
        meta.putString("com.lanvanex.unityAppId", "g");
        // Writes meta-data into the package info Robolectric returns, where the loader reads it
        // from ApplicationInfo.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        AdConfigLoader.loadFullScreenAds(Robolectric.buildActivity(Activity.class).get());
        assertTrue(AdConfigLoader.getPrimaryAd() instanceof InmobiFullScreen);
        assertTrue(AdConfigLoader.getSecondaryAd() instanceof MillennialInterstitialAd);
        assertTrue(getStaticField(AdConfigLoader.class, "bannerAd") instanceof InmobiBanner);
        assertTrue(AdConfigLoader.currentAd instanceof UnityVideoAd);
    }

    /** The request carries the connected access point's BSSID, and no c-ap-bssid off Wi-Fi. */
    @Test
    public void inMobiRequestSendsTheConnectedBssidOnly() {
        // The request reads Wi-Fi state through this context.
        AdManager.appContext = app;
        // With no connection info set, the body carries no c-ap-bssid at all.
        assertFalse(new InMobiAdRequest().buildBody().contains("c-ap-bssid"));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID("02:11:22:33:44:55");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        assertEquals("02:11:22:33:44:55", new InMobiAdRequest().params.get("c-ap-bssid"));
    }

    /** A scan with no results for ten seconds ends, and its listener is told so. */
    @Test
    public void wifiScanTimeoutReachesTheListener() {
        // Scan results are stored on AdState.state, so it must exist before the scan starts.
        AdState.state = new AdState();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // Making startScan fail means no results ever arrive, so only the timeout can end the
        // scan.
        shadowOf(wifi).setStartScanSucceeds(false);
        WifiScanner.startScan(app, new WifiScanListener(null, true, true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // A non-null scanResults shows that the timeout path reached the listener.
        assertNotNull(AdState.state.scanResults);
    }
}
