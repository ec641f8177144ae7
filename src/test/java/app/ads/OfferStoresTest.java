/*
 * Robolectric tests of incentive offers and of the JSON stores kept in files. An install broadcast
 * for an offered package must show the reward dialog, enable the offer, record its version and
 * store its action, after which showOffer notifies the next offer. IncentiveDownloadListener must
 * keep only JSON that parses, and ActionStore, AppListStore and AdStats must keep unknown fields
 * and their counts through a rewrite and a reload. reset re-creates the app context and clears
 * AppListStore's cached entries, and file() deletes a store's file, so each test reads from disk
 * afresh.
 */
package app.ads;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getStaticField;
import static org.robolectric.util.ReflectionHelpers.setStaticField;

/** Incentive offers, their reward dialog and the stores kept in files. */
@RunWith(RobolectricTestRunner.class)
public class OfferStoresTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        AdManager.appContext = null;
        UpdateChecker.updater = null;
        AdScheduler.activityAttached = false;
        // Creates the offers list the tests add to.
        AdManager.initAppContext(app);
        // Clearing the cached entries makes AppListStore read its file again.
        setStaticField(AppListStore.class, "entries", null);
    }

    /** The store's file; the stores fix it when first loaded, so each test starts without it. */
    private static File file(Class<?> store, String field) {
        // Reads the store's private static file, deletes it and makes its directory, so a later
        // write finds a place to go.
        File file = getStaticField(store, field);
        file.delete();
        file.getParentFile().mkdirs();
        return file;
    }

    @Test
    public void installedOfferShowsTheRewardDialogAndKeepsItsAction() throws Exception {
        File actions = file(ActionStore.class, "actionFile");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This offer carries an action and version 3 that the install must record.
        AdOffer offer = new AdOffer(new JSONObject("{name:'Offer App',pkg:'com.offer',action:'rate',vc:3}"));
        AdManager.offers.add(offer);
        // The second, not yet installed offer is the one showOffer should notify afterwards.
        AdManager.offers.add(new AdOffer(new JSONObject("{name:'Other App',pkg:'com.other'}")));
        // Delivered to the receiver the manifest names for it (Robolectric's sendBroadcast drops data schemes).
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.offer"));
        // Finds the receiver the manifest registers for package-added, then builds it by name and
        // calls onReceive directly.
        ResolveInfo receiver = app.getPackageManager().queryBroadcastReceivers(added, 0).get(0);
        ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app, added);
        // The reward dialog is shown from work posted to the main looper, so it is idled before
        // looking for it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RewardAdDialog);
        assertTrue(dialog.isShowing());
        assertTrue(offer.enabled);
        assertTrue(IncentiveManager.isInstalledVersion("com.offer", 3));
        // The stored action record names the installed package and the offer's action.
        JSONObject action = new JSONArray(DeviceIdentity.readFile(actions)).getJSONObject(0);
        assertEquals("com.offer", action.getString("pkg"));
        assertEquals("rate", action.getString("action"));
        AdManager.showOffer(app);
        // The first posted notification is for the remaining offer.
        Notification next = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Other App", shadowOf(next).getContentTitle());
    }

    @Test
    public void incentiveResponseStoresValidJsonOnly() {
        SharedPreferences prefs = app.getSharedPreferences("com.lanvanex", Context.MODE_PRIVATE);
        // Valid JSON, even lenient, is stored verbatim and clears the first-download flag;
        // getLevelPart(1, 1) splits lv1 "a|b" on '|' and returns part 1, "b".
        new IncentiveDownloadListener(app, true).onIncentiveResponse("{lv1:'a|b'}".getBytes());
        assertEquals("{lv1:'a|b'}", prefs.getString("com.lanvanex.KEY_INCENTIVIZE_JSON", null));
        assertFalse(prefs.getBoolean("com.lanvanex.KEY_INCENTIVE_FIRST_DOWNLOAD", true));
        assertEquals("b", AdManager.incentiveConfig.getLevelPart(1, 1));

        prefs.edit().clear().commit();
        // Truncated JSON still stamps the fetch time but writes neither the JSON nor the
        // first-download flag.
        new IncentiveDownloadListener(app, true).onIncentiveResponse("{lv1:".getBytes());
        assertTrue(prefs.getLong("com.lanvanex.KEY_LAST_TIME_INCENTIVE", 0) > 0);
        assertFalse(prefs.contains("com.lanvanex.KEY_INCENTIVIZE_JSON"));
        assertFalse(prefs.contains("com.lanvanex.KEY_INCENTIVE_FIRST_DOWNLOAD"));
    }

    @Test
    public void storesKeepTheirRecordsThroughTheirFiles() throws Exception {
        String pkg = app.getPackageName();
        File actions = file(ActionStore.class, "actionFile");
        // A completed record for this app's package counts for its action only; the extra field x
        // must survive rewrites.
        DeviceIdentity.writeFile(actions, "[{pkg:'com.offer',app_pkg:'" + pkg + "',action:'rate',isComplete:true,x:1}]");
        assertTrue(ActionStore.hasCompletedAction(app, "rate"));
        assertFalse(ActionStore.hasCompletedAction(app, "share"));
        // addAction appends a second, incomplete record and keeps the first one, x included.
        ActionStore.addAction("com.offer", pkg, "rate");
        JSONArray stored = new JSONArray(DeviceIdentity.readFile(actions));
        assertEquals(2, stored.length());
        assertEquals(1, stored.getJSONObject(0).getInt("x"));
        assertFalse(stored.getJSONObject(1).getBoolean("isComplete"));
        ActionStore.removeAction(app, "rate"); // the last record goes first
        assertTrue(ActionStore.hasCompletedAction(app, "rate"));
        ActionStore.removeAction(app, "rate");
        assertFalse(ActionStore.hasCompletedAction(app, "rate"));

        File apps = file(AppListStore.class, "listFile");
        DeviceIdentity.writeFile(apps, "[{PACKAGE_NAME:'com.other',x:1}]");
        // Registering twice adds the app's package once, so the file holds two records, the
        // existing one with x untouched.
        AppListStore.register(app);
        AppListStore.register(app);
        stored = new JSONArray(DeviceIdentity.readFile(apps));
        assertEquals(2, stored.length());
        assertEquals(1, stored.getJSONObject(0).getInt("x"));
        assertEquals(pkg, stored.getJSONObject(1).getString("PACKAGE_NAME"));

        // Deletes the stats file so the counts start from zero.
        file(AdStats.class, "statsFile");
        AdStats.load();
        // Two views and one click of one offer, plus one fetch failure, give iv 2, nic 1 and ff 1.
        AdStats.countOfferView(app, "ad", "com.offer", 11);
        AdStats.countOfferView(app, "ad", "com.offer", 11);
        AdStats.countOfferClick(app, "ad", "com.offer", 12);
        AdStats.countFetchFailed("s");
        String counted = AdStats.serialize();
        // Saving and reloading must reproduce exactly the serialization taken before the save.
        AdStats.save();
        AdStats.load();
        assertEquals(counted, AdStats.serialize());
        JSONObject stats = new JSONObject(counted).getJSONArray("adstats").getJSONObject(0);
        assertEquals(2, stats.getJSONArray("stats").getJSONObject(0).getInt("iv"));
        assertEquals(1, stats.getJSONArray("stats").getJSONObject(0).getInt("nic"));
        assertEquals(1, stats.getJSONArray("extstats").getJSONObject(0).getInt("ff"));
    }
}
