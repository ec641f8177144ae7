/*
 * Runs the app end to end rather than asserting. It resolves the launcher activity from the
 * manifest, builds it, and starts the service that launch requested. Then it feeds clips through
 * the clipboard, builds a second launcher instance and walks its view tree to print the text a
 * user would see. Output goes only to standard output, so the run passes unless a step throws.
 */
package com.belvitec.best.app.multi.copy.paste.clipboard.history;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the launcher activity as Android does, runs the service it
 * starts, copies each entry of -Dclips to the clipboard, and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is known only by name from the resolved intent, hence the unchecked
        // cast.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Robolectric.buildActivity(launcher, launch).setup();
        // The started service intent is replayed into CopyService so that clipboard changes are
        // captured.
        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildService(CopyService.class, service).create().startCommand(0, 1);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The property is split on commas, so a clip can't contain one. An unset property gives a
        // single empty string, which is skipped.
        for (String clip : System.getProperty("clips", "").split(",")) {
            if (clip.isEmpty()) continue;
            // 600 ms of real time pass before each clip, the same gap the capture tests leave
            // between copies.
            Thread.sleep(600);
            clipboard.setPrimaryClip(ClipData.newPlainText("clip", clip));
        }
        // A fresh launcher instance, built after the copies, shows the list as saved.
        ActivityController<? extends Activity> main = Robolectric.buildActivity(launcher, launch).setup();
        System.out.println("Screen: " + main.get().getTitle());
        print(main.get().getWindow().getDecorView());
    }

    private static void print(View view) {
        // Hidden views and everything under them are not printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // AdapterView is tested before ViewGroup, which it extends. A list therefore prints every
        // data item, not only the rows currently laid out.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) System.out.println("  - " + list.getItemAtPosition(i));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
