/*
 * Covers the PIN lock flows: setting a PIN with a security question, unlocking on launch, and
 * recovering a forgotten PIN or answer. It also covers changing or removing the PIN from the main
 * menu, locking when the app is left, and the rate prompt shown on closing from the PIN screen.
 * The activities keep their state in the SettingsStore named "CallBlockerData" under integer keys,
 * which store() writes before a test and reads back afterwards when called with no arguments.
 * Screens that return results are driven by taking the started intent and building the next
 * activity from it, then handing its result back through receiveResult. Keypad keys are found by
 * label, and dialogs are answered with press().
 */
package com.belvitec.best.app.multi.copy.paste.clipboard.history.pin;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.ads.PinLockHelper;
import app.ads.SettingsStore;
import app.ads.ShareHelper;
import nws.best.app.multi.copy.paste.clipboard.history.R;

@RunWith(RobolectricTestRunner.class)
public class PinLockTest {
    private final Application ctx = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // PinLockHelper holds a static main activity. Clearing it keeps a main screen built by an
        // earlier test out of this one, since closing from the PIN screen also finishes that
        // screen.
        ShareHelper.instance = null;
        PinLockHelper.setMainActivity(null);
    }

    /** Presses the keypad keys (Buttons without id) of the digits, then ok if asked. */
    private static void type(Activity a, String digits, boolean ok) {
        for (char c : digits.toCharArray()) key((ViewGroup) a.getWindow().getDecorView(), String.valueOf(c)).performClick();
        // ok is optional because the unlock screen acts on the fourth digit without it; the unlock
        // tests type with ok false.
        if (ok) a.findViewById(R.id.ok).performClick();
    }

    private static Button key(ViewGroup g, String label) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            // The search is depth-first and the first match wins. Requiring NO_ID leaves out
            // buttons that have an id, such as ok.
            if (v instanceof Button && v.getId() == View.NO_ID && ((Button) v).getText().toString().equals(label)) return (Button) v;
            Button b = v instanceof ViewGroup ? key((ViewGroup) v, label) : null;
            if (b != null) return b;
        }
        return null;
    }

    /** The PIN settings, after storing the key / value pairs. */
    private SettingsStore store(Object... kv) {
        // Opens the current store, so a call with no pairs just returns the saved values. Pairs
        // come as key, value, with an Integer key at each even index, and the store is saved
        // before returning.
        SettingsStore s = SettingsStore.open(ctx, "CallBlockerData");
        for (int i = 0; i < kv.length; i += 2) s.put((Integer) kv[i], kv[i + 1]);
        SettingsStore.save(ctx, s);
        return s;
    }

    /** Presses a button of the alert dialog showing now. */
    private static void press(int which) {
        // Idles first so a dialog posted by the last action is showing, and again after the click
        // so its handler runs.
        idleMainLooper();
        assertTrue(getLatestAlertDialog().isShowing());
        getLatestAlertDialog().getButton(which).performClick();
        idleMainLooper();
    }

    @Test
    public void setPin() {
        PasswordActivity pw = buildActivity(PasswordActivity.class).setup().get();
        type(pw, "1234", true);
        // The second entry confirms the first. On a match, SecurityQuestionActivity is started for
        // a result.
        type(pw, "1234", true);
        IntentForResult next = shadowOf(pw).getNextStartedActivityForResult();
        SecurityQuestionActivity sq = buildActivity(SecurityQuestionActivity.class, next.intent).setup().get();
        ((TextView) sq.findViewById(R.id.editTextAnswer)).setText("Blue");
        sq.findViewById(R.id.buttonOk).performClick();
        assertEquals("PIN created Successfully", getTextOfLatestToast());
        // Feeding the question screen's result back lets the password screen finish setup. The
        // store then holds 1234 under 43, the first listed question under 40 and the answer under
        // 41, and the main screen is started.
        shadowOf(pw).receiveResult(next.intent, shadowOf(sq).getResultCode(), null);
        assertEquals("1234", store().get(43));
        assertEquals(ctx.getResources().getStringArray(R.array.array_security_questions)[0], store().get(40));
        assertEquals("Blue", store().get(41));
        assertEquals(MainActivity.class.getName(), shadowOf(pw).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unlock_lockFlagClearedAfterPrompt() {
        // With a PIN under 43 and 45 true, opening the main screen redirects to PINActivity and
        // sets 45 to false before the PIN is typed.
        store(43, "1234", 45, true);
        MainActivity main = buildActivity(MainActivity.class).setup().get();
        Intent pinIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(PINActivity.class.getName(), pinIntent.getComponent().getClassName());
        assertEquals(false, store().get(45));
        PINActivity pin = buildActivity(PINActivity.class, pinIntent).setup().get();
        // Four correct digits unlock without ok: the screen finishes and 46 reads true.
        type(pin, "1234", false);
        assertTrue(pin.isFinishing());
        assertEquals(true, store().get(46));
    }

    /** Back on the PIN screen, without and then with the rate prompt, closes the app; each next launch asks again. */
    @Test
    public void backOnPinScreenKeepsTheLock() {
        store(43, "1234", 45, true);
        // The only recent task has the main screen as its base. lockOnLeaving shows that
        // HomeButtonService's result depends on this top task.
        ActivityManager.RecentTaskInfo top = new ActivityManager.RecentTaskInfo();
        top.baseIntent = new Intent().setComponent(new ComponentName(ctx, MainActivity.class));
        shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).setRecentTasks(Collections.singletonList(top));
        // Sessions 0 and 1 press back on the PIN screen and close the app, and session 2 only
        // checks that the PIN is asked again. Session 1 also gets the rate prompt, dismissed with
        // the negative button.
        for (int session = 0; ; session++) {
            ActivityController<MainActivity> main = buildActivity(MainActivity.class).setup();
            Intent pinIntent = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(PINActivity.class.getName(), pinIntent.getComponent().getClassName());
            if (session == 2) break;
            buildActivity(PINActivity.class, pinIntent).setup().get().onBackPressed();
            if (session == 1) press(BUTTON_NEGATIVE);
            assertTrue(main.get().isFinishing());
            // The main screen is taken through pause, stop and destroy, as leaving the app would.
            main.pause().stop().destroy();
            // Runs the services that the close started, as Android would.
            for (Intent s; (s = shadowOf(ctx).getNextStartedService()) != null; ) {
                if (new ComponentName(ctx, HomeButtonService.class).equals(s.getComponent())) {
                    Robolectric.buildIntentService(HomeButtonService.class, s).create().handleIntent();
                }
            }
        }
    }

    @Test
    public void forgotPin() {
        store(43, "1234", 40, "Pet?", 41, "Rex");
        PINActivity pin = buildActivity(PINActivity.class).setup().get();
        // Forgot opens SecurityQueActivity for a result, and it shows the question stored under
        // 40.
        pin.findViewById(R.id.ID_FORGOT_PIN).performClick();
        IntentForResult q = shadowOf(pin).getNextStartedActivityForResult();
        SecurityQueActivity sq = buildActivity(SecurityQueActivity.class, q.intent).setup().get();
        assertEquals("Pet?", ((TextView) sq.findViewById(R.id.ID_TV_QUE)).getText().toString());
        ((TextView) sq.findViewById(R.id.ID_EDV_ANS)).setText("Rex");
        sq.findViewById(R.id.ID_BTN_SUBMIT).performClick();
        // The right answer brings up a dialog. Its positive button finishes the question screen
        // and starts PasswordActivity to set a new PIN.
        press(BUTTON_POSITIVE);
        assertTrue(sq.isFinishing());
        assertEquals(PasswordActivity.class.getName(), shadowOf(sq).getNextStartedActivity().getComponent().getClassName());
        // Handing that result to the PIN screen finishes it and leaves 60 true.
        shadowOf(pin).receiveResult(q.intent, shadowOf(sq).getResultCode(), shadowOf(sq).getResultIntent());
        assertTrue(pin.isFinishing());
        assertEquals(true, store().get(60));
    }

    @Test
    public void forgotAnswer_verifiesGoogleAccount() {
        Intent i = new Intent(ctx, SecurityQueActivity.class).putExtra("key_sec_que", "Pet?").putExtra("key_sec_ans", "Rex");
        SecurityQueActivity sq = buildActivity(SecurityQueActivity.class, i).setup().get();
        sq.findViewById(R.id.ID_BTN_FORGET_ANS).performClick();
        IntentForResult v = shadowOf(sq).getNextStartedActivityForResult();
        // With no accounts on the device, verification finishes at once with RESULT_CANCELED.
        VerifyAccountActivity none = buildActivity(VerifyAccountActivity.class, v.intent).setup().get();
        assertTrue(none.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(none).getResultCode());

        AccountManager am = AccountManager.get(ctx);
        shadowOf(am).addAuthenticator("com.google");
        shadowOf(am).addAccount(new Account("me@example.com", "com.google"));
        // AsyncTasks run inline on the calling thread, so the account check completes within setup
        // and the looper idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        VerifyAccountActivity va = buildActivity(VerifyAccountActivity.class, v.intent).setup().get();
        idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(va).getResultCode());
        shadowOf(sq).receiveResult(v.intent, shadowOf(va).getResultCode(), null);
        assertTrue(sq.isFinishing());
        // A verified account counts as a right answer: the question screen finishes with
        // key_boolean_result true.
        assertTrue(shadowOf(sq).getResultIntent().getBooleanExtra("key_boolean_result", false));
    }

    @Test
    public void changePinQuestion_removePin() {
        store(43, "1234", 40, "Pet?", 41, "Rex");
        MainActivity main = buildActivity(MainActivity.class).setup().get();
        // Menu item 7 opens PasswordActivity to change the PIN: first the old PIN 1234, then the
        // new one twice, after which 43 holds 5678.
        shadowOf(main).clickMenuItem(7);
        PasswordActivity pw = buildActivity(PasswordActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        type(pw, "1234", true);
        type(pw, "5678", true);
        type(pw, "5678", true);
        assertEquals("5678", store().get(43));

        // Item 8 checks the PIN, then opens SecurityQuestionActivity; the new answer replaces 41.
        shadowOf(main).clickMenuItem(8);
        PasswordActivity sec = buildActivity(PasswordActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        type(sec, "5678", true);
        SecurityQuestionActivity sq = buildActivity(SecurityQuestionActivity.class, shadowOf(sec).getNextStartedActivity()).setup().get();
        ((TextView) sq.findViewById(R.id.editTextAnswer)).setText("Max");
        sq.findViewById(R.id.buttonOk).performClick();
        assertEquals("Security Question Changed Successfully", getTextOfLatestToast());
        assertEquals("Max", store().get(41));

        // Item 4 asks first, and the positive button empties 43.
        shadowOf(main).clickMenuItem(4);
        press(BUTTON_POSITIVE);
        assertEquals("", store().get(43));

        // The PIN is put back so item 13 has one to remove.
        store(43, "5678");
        shadowOf(main).clickMenuItem(13);
        PasswordActivity rm = buildActivity(PasswordActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        type(rm, "5678", true);
        Dialog confirm = ShadowDialog.getLatestDialog();
        List<DialogInterface> closed = new ArrayList<>();
        // Setting this listener replaces any dismiss listener the dialog already had; here it only
        // records dismissals.
        confirm.setOnDismissListener(closed::add);
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.delete_pin).performClick();
        idleMainLooper();
        // The delete button dismissed the confirm dialog exactly once, cleared 43 and gave
        // RESULT_OK.
        assertEquals(Collections.singletonList(confirm), closed);
        assertEquals("", store().get(43));
        assertEquals(Activity.RESULT_OK, shadowOf(rm).getResultCode());
    }

    @Test
    public void lockOnLeaving() {
        ActivityManager.RecentTaskInfo top = new ActivityManager.RecentTaskInfo();
        // The list holds this same RecentTaskInfo object, so changing its baseIntent below changes
        // what the service sees.
        shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).setRecentTasks(Collections.singletonList(top));
        top.baseIntent = new Intent().setComponent(new ComponentName("com.android.launcher", "com.android.launcher.Home"));
        // With another app's home screen on top, HomeButtonService sets 45 true. With the app's
        // own PINActivity on top, it sets 45 false.
        Robolectric.buildIntentService(HomeButtonService.class, new Intent()).create().handleIntent();
        assertEquals(true, store().get(45));
        top.baseIntent = new Intent().setComponent(new ComponentName(ctx, PINActivity.class));
        Robolectric.buildIntentService(HomeButtonService.class, new Intent()).create().handleIntent();
        assertEquals(false, store().get(45));
    }

    @Test
    public void ratePrompt() {
        store(43, "1234");
        // Key_Count 1 in Review_Pref is enough for back on the PIN screen to show the rate prompt.
        ctx.getSharedPreferences("Review_Pref", 0).edit().putInt("Key_Count", 1).commit();
        PINActivity pin = buildActivity(PINActivity.class).setup().get();
        pin.onBackPressed();
        // Positive stores Review_Done, closes the screen and opens the app's market: details page.
        press(BUTTON_POSITIVE);
        assertTrue(ctx.getSharedPreferences("Review_Pref", 0).getBoolean("Review_Done", false));
        assertTrue(pin.isFinishing());
        assertEquals("market://details?id=" + ctx.getPackageName(), shadowOf(pin).getNextStartedActivity().getDataString());
    }

    @Test
    public void wrongOrMismatchedPinIsRefused() {
        PasswordActivity set = buildActivity(PasswordActivity.class).setup().get();
        type(set, "1234", true);
        // A confirmation that differs is refused with a toast, and no next screen starts.
        type(set, "9999", true);
        assertEquals("PIN Mismatch", getTextOfLatestToast());
        assertNull(shadowOf(set).getNextStartedActivityForResult());

        store(43, "1234");
        PINActivity pin = buildActivity(PINActivity.class).setup().get();
        // A wrong fourth digit is refused without ok, and the screen stays open.
        type(pin, "1239", false);
        assertEquals("Invalid Credentials", getTextOfLatestToast());
        assertFalse(pin.isFinishing());

        // the old PIN is checked before a change
        PasswordActivity change = buildActivity(PasswordActivity.class, new Intent().putExtra("CHANGE PIN", true)).setup().get();
        // "1111" isn't the stored 1234, so the change is refused. Neither 5678 entry afterwards
        // changes the stored PIN.
        type(change, "1111", true);
        assertEquals("Invalid Credentials", getTextOfLatestToast());
        type(change, "5678", true);
        type(change, "5678", true);
        assertEquals("1234", store().get(43));
        PasswordActivity ques = buildActivity(PasswordActivity.class, new Intent().putExtra("CHANGE SEC QUES", true)).setup().get();
        // A wrong PIN for changing the question starts nothing. For removal it toasts and leaves
        // 43 as it was.
        type(ques, "1111", true);
        assertNull(shadowOf(ques).getNextStartedActivity());
        PasswordActivity rm = buildActivity(PasswordActivity.class, new Intent().putExtra("REMOVE PIN", true)).setup().get();
        type(rm, "1111", true);
        assertEquals("Invalid PIN", getTextOfLatestToast());
        assertEquals("1234", store().get(43));
    }

    @Test
    public void securityQuestionOtherText_answerWithoutCase() {
        SecurityQuestionActivity sq = buildActivity(SecurityQuestionActivity.class).setup().get();
        // The question field opens a PopupWindow list. Position 5 (id 5, no view) reveals the
        // free-text question field, whose text is then stored under 40.
        sq.findViewById(R.id.tv_question).performClick();
        ListView list = shadowOf(ctx).getLatestPopupWindow().getContentView().findViewById(R.id.listViewPopUp);
        list.performItemClick(null, 5, 5);
        assertEquals(View.VISIBLE, sq.findViewById(R.id.editTextOthers).getVisibility());
        ((TextView) sq.findViewById(R.id.editTextOthers)).setText("Who?");
        ((TextView) sq.findViewById(R.id.editTextAnswer)).setText("Blue");
        sq.findViewById(R.id.buttonOk).performClick();
        assertEquals("Who?", store().get(40));

        Intent i = new Intent(ctx, SecurityQueActivity.class).putExtra("key_sec_que", "Pet?").putExtra("key_sec_ans", "Rex");
        SecurityQueActivity ans = buildActivity(SecurityQueActivity.class, i).setup().get();
        ((TextView) ans.findViewById(R.id.ID_EDV_ANS)).setText("Max");
        // "Max" is refused, while "rEX" matches "Rex", so answers are compared without regard to
        // case.
        ans.findViewById(R.id.ID_BTN_SUBMIT).performClick();
        assertEquals("Invalid Credentials", getTextOfLatestToast());
        ((TextView) ans.findViewById(R.id.ID_EDV_ANS)).setText("rEX");
        ans.findViewById(R.id.ID_BTN_SUBMIT).performClick();
        // Even the negative button of the dialog that follows finishes with key_boolean_result
        // true.
        press(BUTTON_NEGATIVE);
        assertTrue(ans.isFinishing());
        assertTrue(shadowOf(ans).getResultIntent().getBooleanExtra("key_boolean_result", false));
    }

    @Test
    public void ratePromptFromSecondSessionUntilDone() {
        store(43, "1234");
        // The main screen built first is finished together with the PIN screen on the first back,
        // which shows no prompt.
        MainActivity main = buildActivity(MainActivity.class).setup().get();
        PINActivity first = buildActivity(PINActivity.class).setup().get();
        first.onBackPressed();
        assertNull(getLatestAlertDialog());
        assertTrue(first.isFinishing());
        assertTrue(main.isFinishing());

        PINActivity second = buildActivity(PINActivity.class).setup().get();
        second.onBackPressed();
        // From the second back on, the rate prompt shows; negative closes the screen.
        press(BUTTON_NEGATIVE);
        assertTrue(second.isFinishing());
        PINActivity third = buildActivity(PINActivity.class).setup().get();
        third.onBackPressed();
        // Neutral starts a message/rfc822 send intent and closes the screen.
        press(BUTTON_NEUTRAL);
        assertEquals("message/rfc822", shadowOf(third).getNextStartedActivity().getType());
        assertTrue(third.isFinishing());
        buildActivity(PINActivity.class).setup().get().onBackPressed();
        // After the neutral answer no new prompt appears: the latest dialog is still the third
        // one, now closed.
        assertFalse(getLatestAlertDialog().isShowing());
    }
}
