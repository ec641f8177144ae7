/*
 * Checks MainActivity's list of saved clips and EditActivity's handling of one entry. Each test
 * starts from the clips a, b and c in the "list" preferences set; the main screen shows them in
 * its ListView and starts CopyService. Edits go out as a started activity whose result is fed back
 * with receiveResult, and confirmations are answered on the latest AlertDialog. Row touches are
 * real events timed on the paused main looper, so a tap and a long press differ only in how long
 * the finger stays down. Dialog and action callbacks are posted, so helpers idle the looper after
 * each step.
 */
package com.belvitec.best.app.multi.copy.paste.clipboard.history;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.view.menu.MenuItemWrapperICS;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;

import nws.best.app.multi.copy.paste.clipboard.history.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ads.ServiceRequest;
import app.ads.ShareHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen and editing an entry, with the selection, delete and edit-result rules. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("list", 0);

    @Before
    public void reset() {
        ShareHelper.instance = null;
        ServiceRequest.setServiceRunning(false);
        // The set is replaced before every test, so entries deleted or added by one test don't
        // carry over.
        prefs.edit().putStringSet("list", new LinkedHashSet<>(Arrays.asList("a", "b", "c"))).commit();
    }

    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work the activity posted while starting, such as filling the list.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Presses a button of the most recent alert dialog, then runs what the press posted.
     */
    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsClipsAndStartsService() {
        MainActivity main = start();
        ListView list = main.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(View.GONE, main.findViewById(R.id.empty).getVisibility());
        assertEquals(CopyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** A finger on a row, held for the given time. */
    private static void touch(ListView list, int row, long heldMillis) {
        View child = list.getChildAt(row);
        // The finger lands in the middle of the row, in the list's own coordinates.
        float x = child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The paused looper's clock moves on by heldMillis while the finger is down. 0 gives a
        // tap, and 1000 is past the platform's long-press timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(heldMillis));
        list.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // A further second lets the click or long-click callbacks posted by the list run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Tapping an entry opens it; saving the changed text returns it, and it takes the opened entry's place. */
    @Test
    public void editedTextReplacesEntry() {
        MainActivity main = start();
        // Row 1 is "b"; a tap sends it to EditActivity as the "text" extra.
        touch(main.findViewById(R.id.list), 1, 0);
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), request.getComponent().getClassName());
        assertEquals("b", request.getStringExtra("text"));
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, request).setup().get();
        ((EditText) edit.findViewById(R.id.edit)).setText("b2");
        // Back with changed text asks first. The positive button saves and returns RESULT_OK with
        // the new text.
        edit.onBackPressed();
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The result replaces the opened entry: b is removed and b2 added, so the list stays at
        // three rows.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals(new HashSet<>(Arrays.asList("a", "c", "b2")), prefs.getStringSet("list", null));
        assertEquals(3, ((ListView) main.findViewById(R.id.list)).getAdapter().getCount());
    }

    /**
     * Opens an editor on the entry "a", types newText and presses back, leaving any dialog open
     * for the caller to answer.
     */
    private EditActivity edit(String newText) {
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, new Intent().putExtra("text", "a")).setup().get();
        ((EditText) edit.findViewById(R.id.edit)).setText(newText);
        edit.onBackPressed();
        return edit;
    }

    /** Back: an empty entry or unchanged text closes, changed asks Save / Cancel, emptied asks Discard / Delete; Share sends the text. */
    @Test
    public void editBackBranchesAndShare() {
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, new Intent().putExtra("text", "")).setup().get();
        // An empty entry closes at once and shows no dialog.
        edit.onBackPressed();
        assertTrue(edit.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        edit = edit("a");
        assertTrue(edit.isFinishing());

        edit = edit("changed");
        assertFalse(edit.isFinishing());
        // Negative on the Save / Cancel dialog closes the screen with RESULT_CANCELED.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());

        edit = edit("");
        // For emptied text, positive discards the edit so "a" stays saved; negative deletes it,
        // leaving b and c.
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(edit.isFinishing());
        assertTrue(prefs.getStringSet("list", null).contains("a"));
        edit = edit("");
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(edit.isFinishing());
        assertEquals(new HashSet<>(Arrays.asList("b", "c")), prefs.getStringSet("list", null));

        edit = edit("shared");
        // Share wraps the text now in the editor, not the saved one, in the chooser's
        // EXTRA_INTENT.
        shadowOf(edit).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(edit).getNextStartedActivity();
        assertEquals("shared", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Invokes every item of the current action mode's menu whose title matches. Each one is
     * unwrapped from the support-library wrapper to its MenuItemImpl, and invoke() runs the item's
     * click path.
     */
    private static void action(MainActivity main, String title) {
        Menu menu = MainActivity.getActionMode(main).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (title.equals(menu.getItem(i).getTitle())) {
                ((MenuItemImpl) ((MenuItemWrapperICS) menu.getItem(i)).getWrappedObject()).invoke();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A long press starts picking; Copy joins the picks in the order picked; Delete asks first, then removes only them. */
    @Test
    public void multiSelectCopiesInPickOrderAndDeletesAfterAsking() {
        MainActivity main = start();
        // The capture service runs so that the Copy action's clipboard text is saved as a new
        // entry.
        Robolectric.buildService(CopyService.class).create().startCommand(0, 1);
        ListView list = main.findViewById(R.id.list);
        // A one-second hold on row 2 ("c") starts selection mode and picks it. Row 0 ("a") is then
        // checked, so copying joins them as "c\na".
        touch(list, 2, 1000);
        assertTrue(MainActivity.getAdapter(main).selectionMode);
        list.setItemChecked(0, true);
        action(main, "Copy");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("c\na", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        action(main, "Delete");
        // Four entries: the Delete action has only asked so far, and the service has saved the
        // copied "c\na".
        assertEquals(4, prefs.getStringSet("list", null).size());
        click(AlertDialog.BUTTON_POSITIVE);
        // Confirming removes just the two picks, a and c, leaving b and the joined copy.
        assertEquals(new HashSet<>(Arrays.asList("b", "c\na")), prefs.getStringSet("list", null));
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void menuActions() {
        MainActivity main = start();
        // Menu item 1 opens a list dialog; choosing index 2 stores 2 as delete_entry_limit.
        shadowOf(main).clickMenuItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(2, prefs.getInt("delete_entry_limit", 0));

        // Item 5 toggles can_show_floating, from its default true to false and back.
        shadowOf(main).clickMenuItem(5);
        assertFalse(prefs.getBoolean("can_show_floating", true));
        shadowOf(main).clickMenuItem(5);
        assertTrue(prefs.getBoolean("can_show_floating", false));

        // Item 10 asks first, then opens the app's own market: details page. Item 14 opens a
        // market: publisher search without asking.
        shadowOf(main).clickMenuItem(10);
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        shadowOf(main).clickMenuItem(14);
        assertEquals("market://search?q=pub:Developer", shadowOf(main).getNextStartedActivity().getDataString());

        // Item 3 asks, then empties the set; a newly started main screen shows the empty view.
        shadowOf(main).clickMenuItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(prefs.getStringSet("list", null).isEmpty());
        MainActivity empty = start();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty).getVisibility());

        // Item 12 asks, and the positive button finishes the screen.
        shadowOf(empty).clickMenuItem(12);
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(empty.isFinishing());
    }
}
