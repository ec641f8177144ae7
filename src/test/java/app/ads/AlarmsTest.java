/*
 * Robolectric tests of the alarms AdHelper and AdScheduler set and of what firing each one does,
 * checked through the "com.lanvanex" and UpdateChecker preference files, the shadow alarm manager
 * and posted notifications. Each alarm is found by its PendingIntent request code, fired, and the
 * main looper idled so the receiver's work completes before asserting. The update test also checks
 * the next-check alarm and that a newer version is shown first as a notification, then as a dialog
 * once an activity is started.
 */
package app.ads;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Alarms and the update check. */
@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("com.lanvanex", Context.MODE_PRIVATE);
    /**
     * UpdateChecker keeps LAST_TIME, ALARM_SET and DOWNLOAD_SUCCESSFULLY in its own preference
     * file.
     */
    private final SharedPreferences update = app.getSharedPreferences("UpdateChecker", Context.MODE_PRIVATE);

    @Before
    public void reset() {
        AdManager.appContext = null;
        AdManager.offers = null;
        UpdateChecker.updater = null;
        AdScheduler.activityAttached = false;
    }

    /** The alarm of the request code, or null. */
    private ShadowAlarmManager.ScheduledAlarm alarm(int code) {
        // Returns the first scheduled alarm whose PendingIntent carries this request code.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == code) {
                return alarm;
            }
        }
        return null;
    }

    /** The alarm manager fires the scheduled alarm into AlarmReceiver. */
    private void fire(int code) {
        // Idling afterwards lets work the receiver posts to the main looper finish before
        // assertions run.
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).fireAlarm(alarm(code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachAlarmStoresItsFlagsAndRunsItsAction() throws Exception {
        // initAppContext creates the offers list that reset set to null, so offers can be added to
        // it.
        AdManager.initAppContext(app);
        // Gives alarm 65476 an offer to notify; its name and ntext become the notification's title
        // and text.
        AdManager.offers.add(new AdOffer(new JSONObject("{name:'Offer App',pkg:'com.offer',ntext:'Try it'}")));
        for (int code : new int[] {65474, 65475, 65476, 65477}) {
            AdHelper.scheduleAlarm(app, code, 1000L);
        }
        // Sets the two discount alarms at the times stored in preferences; no update check has
        // run, so 1487 stays unscheduled.
        AdScheduler.scheduleNext(app);
        assertEquals(prefs.getLong("6_am_iap_discount_alarm_time", 0), alarm(65479).getTriggerAtMs());
        assertEquals(prefs.getLong("7_pm_iap_discount_alarm_time", 0), alarm(65480).getTriggerAtMs());
        assertNull(alarm(1487)); // no update check stored yet

        // Seeding the time with 5 makes the receiver's reset to -1 visible; each of the next three
        // alarms clears it and sets its own flag.
        prefs.edit().putLong("KEY_ALARM_AD_TIME", 5).commit();
        fire(65474);
        assertEquals(-1, prefs.getLong("KEY_ALARM_AD_TIME", 0));
        assertTrue(prefs.getBoolean("com.lanvanex.KEY_ALARM_AD", false));

        prefs.edit().putLong("KEY_ALARM_AD_TIME", 5).commit();
        fire(65475);
        assertEquals(-1, prefs.getLong("KEY_ALARM_AD_TIME", 0));
        assertTrue(prefs.getBoolean("com.lanvanex.KEY_ALARM_INCENTIVE", false));

        prefs.edit().putLong("KEY_ALARM_AD_TIME", 5).commit();
        fire(65476);
        assertEquals(-1, prefs.getLong("KEY_ALARM_AD_TIME", 0));
        // The offer notification is posted with the package name as tag and the request code 65476
        // as id.
        Notification offer = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(app.getPackageName(), 65476);
        assertEquals("Offer App", offer.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try it", offer.extras.getString(Notification.EXTRA_TEXT));

        // Alarm 65477 clears both the last-install time and its flag, so both are seeded first.
        prefs.edit().putLong("KEY_LAST_APP_INSTALL_TIME", 5).putBoolean("com.lanvanex.KEY_LAST_INSTALL_APP", true).commit();
        fire(65477);
        assertEquals(-1, prefs.getLong("KEY_LAST_APP_INSTALL_TIME", 0));
        assertFalse(prefs.getBoolean("com.lanvanex.KEY_LAST_INSTALL_APP", true));

        // Each discount alarm clears only its own stored time; 65480's time stays positive until
        // it fires.
        fire(65479);
        assertEquals(-1, prefs.getLong("6_am_iap_discount_alarm_time", 0));
        assertTrue(prefs.getLong("7_pm_iap_discount_alarm_time", 0) > 0);
        fire(65480);
        assertEquals(-1, prefs.getLong("7_pm_iap_discount_alarm_time", 0));

        AdHelper.cancelAlarm(app, 65477);
        assertNull(alarm(65477));
    }

    @Test
    public void updateCheckStoresItsTimesAndSetsTheNextAlarm() {
        long before = System.currentTimeMillis();
        // The first start runs a check and stores LAST_TIME at or after the moment taken above.
        AdScheduler.start(app);
        long last = update.getLong("LAST_TIME", -1);
        assertTrue(last >= before);
        assertTrue(update.getBoolean("ALARM_SET", false));
        assertTrue(update.getBoolean("DOWNLOAD_SUCCESSFULLY", false));
        assertEquals(last + 86400000L, alarm(1487).getTriggerAtMs()); // interval 0 means one day

        // A later start does not check again
        update.edit().putLong("LAST_TIME", 5).commit();
        AdScheduler.start(app);
        assertEquals(5, update.getLong("LAST_TIME", -1));
        // With three days the next alarm moves to LAST_TIME plus three days: 5 + 3 × 86400000 =
        // 259200005 ms.
        UpdateChecker.updater.config.checkIntervalDays = 3;
        AdScheduler.scheduleNext(app);
        assertEquals(5 + 3 * 86400000L, alarm(1487).getTriggerAtMs());

        // The alarm forces a check: a newer version is notified while no activity is attached
        UpdateChecker.updater.config.latestVersionCode = 2;
        UpdateChecker.updater.config.title = "New version";
        // Firing the alarm checks regardless of LAST_TIME, stamps a new one and sets the next
        // alarm three days after it.
        fire(1487);
        last = update.getLong("LAST_TIME", -1);
        assertTrue(last >= before);
        assertEquals(last + 3 * 86400000L, alarm(1487).getTriggerAtMs());
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(app.getPackageName(), 0);
        assertEquals("New version", notification.extras.getString(Notification.EXTRA_TITLE));

        // ... and asked in a dialog on the started activity
        Robolectric.buildActivity(MainActivity.class).setup();
        fire(1487);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("New version", shadowOf(dialog).getTitle().toString());
    }
}
