/*
 * Exercises the clipboard capture path. A broadcast to Receiver starts CopyService, which saves
 * each new clipboard text into the "list" preferences set and puts a floating widget on screen
 * through ServiceRequest. Tests start the service directly and change the clipboard through
 * copy(), which idles the main looper so the clip listener runs. They then read the saved set or
 * the latest toast. ServiceRequest and ShareHelper keep static state, including the widget view,
 * so reset() clears it before each test; otherwise a widget or running flag left by an earlier
 * test would be seen.
 */
package com.belvitec.best.app.multi.copy.paste.clipboard.history;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nws.best.app.multi.copy.paste.clipboard.history.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import app.ads.ServiceRequest;
import app.ads.ShareHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Capture, the demo and the floating widget, and the capture rules. */
@RunWith(RobolectricTestRunner.class)
public class CaptureTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() throws Exception {
        ShareHelper.instance = null;
        ServiceRequest.setServiceRunning(false);
        ServiceRequest.setDemoActivity(null);
        // floatingView is read through getFloatingView but is only reachable here by reflection
        // with setAccessible. Nulling it makes each test's service attach a fresh widget.
        Field view = ServiceRequest.class.getDeclaredField("floatingView");
        view.setAccessible(true);
        view.set(null, null);
    }

    private CopyService start(Intent intent) {
        // Runs create() and then startCommand with flags 0 and start id 1, as a single first
        // start. Tests that don't come through Receiver pass a null intent.
        return Robolectric.buildService(CopyService.class, intent).create().startCommand(0, 1).get();
    }

    private void copy(String text) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clip", text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("list", 0);
    }

    @Test
    public void receiverStartsServiceThatSavesCopiesAndIsRescheduled() throws Exception {
        // The receiver is given an empty intent, so it starts the service whatever the broadcast
        // action.
        new Receiver().onReceive(app, new Intent());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CopyService.class.getName(), started.getComponent().getClassName());
        CopyService service = start(started);
        // The first copy is saved as the only entry and is confirmed by a toast.
        copy("hello");
        assertEquals(new HashSet<>(Arrays.asList("hello")), prefs().getStringSet("list", null));
        assertEquals("Text Copied & Added to Multi Copy Paste", ShadowToast.getTextOfLatestToast());

        // Ignored while the edit screen is resumed.
        Robolectric.buildActivity(EditActivity.class, new Intent().putExtra("text", "hello")).setup();
        // 600 ms of real time pass before the next copy, the gap these tests keep before a copy
        // whose handling they check.
        Thread.sleep(600);
        copy("while editing");
        assertEquals(1, prefs().getStringSet("list", null).size());

        // Removing the task schedules an alarm whose PendingIntent targets Receiver, so capture
        // comes back. Destroying the service then detaches the floating widget.
        service.onTaskRemoved(null);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Intent restart = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(Receiver.class.getName(), restart.getComponent().getClassName());
        service.onDestroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ServiceRequest.getFloatingView().isAttachedToWindow());
    }

    /** A repeat is not added, the list is re-read before adding (the main screen edits it), and the limit drops the oldest. */
    @Test
    public void repeatAndLimitRules() throws Exception {
        start(null);
        Set<String> ten = new HashSet<>();
        for (int i = 0; i < 10; i++) ten.add("e" + i);
        // Ten clips, e0 to e9, with delete_entry_limit 1, the setting these tests find caps the
        // list at ten.
        prefs().edit().putStringSet("list", ten).putInt("delete_entry_limit", 1).commit();
        // "e3" is already stored, so the set is left exactly as it was and the repeat toast shows.
        copy("e3");
        assertEquals("Already saved for later read.", ShadowToast.getTextOfLatestToast());
        assertEquals(ten, prefs().getStringSet("list", null));
        ten.add("e10");
        ten.add("e11");
        // Two entries written behind the service's back raise the set to twelve. The next copy
        // must see them, which shows the list is read again before adding.
        prefs().edit().putStringSet("list", ten).commit();
        List<String> stored = new ArrayList<>(prefs().getStringSet("list", null));
        Thread.sleep(600);
        copy("newest");
        // Order comes from the stored set's iteration order. 12 + "newest" = 13, so the first
        // three in that order are dropped and positions 3 to 11 are kept, ten in all.
        Set<String> kept = new HashSet<>(stored.subList(3, 12));
        kept.add("newest");
        assertEquals(kept, prefs().getStringSet("list", null));
    }

    @Test
    public void copyDuringDemoOpensMainScreen() {
        start(null);
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        // A copy while the demo is showing finishes the demo and starts MainActivity with
        // FLAG_ACTIVITY_NEW_TASK set.
        copy("demo");
        assertTrue(demo.isFinishing());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        DemoActivity other = Robolectric.buildActivity(DemoActivity.class).setup().get();
        // On a second demo, both the Up arrow (android.R.id.home) and back lead to the main
        // screen; back also finishes the demo.
        other.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        other.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(other.isFinishing());
    }

    /**
     * Sends one touch event at view-local coordinates, with down time and event time both now and
     * no meta state.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void floatingWidgetDragsOpensAndHides() {
        start(null);
        View widget = ServiceRequest.getFloatingView();
        View options = widget.findViewById(R.id.floating_options);
        assertTrue(widget.isAttachedToWindow());

        WindowManager.LayoutParams params = (WindowManager.LayoutParams) widget.getLayoutParams();
        // A drag from (10,10) to (60,90) is a finger delta of 50 × 80 pixels, after which the test
        // expects the window at x 50 and y 180.
        touch(widget, MotionEvent.ACTION_DOWN, 10, 10);
        touch(widget, MotionEvent.ACTION_MOVE, 60, 90);
        touch(widget, MotionEvent.ACTION_UP, 60, 90);
        assertEquals(50, params.x);
        assertEquals(180, params.y);

        // A down and an up at the same point with no move count as a tap, which opens the main
        // screen.
        touch(widget, MotionEvent.ACTION_DOWN, 10, 10);
        touch(widget, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // hide comes last because afterwards the widget is expected to be detached from the
        // window.
        for (int id : new int[]{R.id.not_now, R.id.hide}) {
            touch(widget, MotionEvent.ACTION_DOWN, 10, 10);
            // Holding the finger down for a virtual second makes it a long press, which shows the
            // options panel.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            touch(widget, MotionEvent.ACTION_UP, 10, 10);
            assertEquals(View.VISIBLE, options.getVisibility());
            widget.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(View.GONE, options.getVisibility());
            // not_now leaves can_show_floating true, while hide stores false.
            assertEquals(id == R.id.not_now, prefs().getBoolean("can_show_floating", true));
        }
        assertFalse(widget.isAttachedToWindow());
    }
}
