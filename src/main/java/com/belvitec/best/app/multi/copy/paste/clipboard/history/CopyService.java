/*
 * Runs as a sticky background service that records clipboard text into a history list stored under
 * the "list" key of ShareHelper.prefs, and keeps a floating overlay view on screen. onCreate sets
 * up the clipboard, the helper and the overlay, and onStartCommand loads the list and attaches the
 * clipboard listener. Each clip change is joined into one string, added to the set, trimmed to the
 * chosen size limit and written back. The "can_show_floating" preference adds or removes the
 * overlay at runtime.
 */
package com.belvitec.best.app.multi.copy.paste.clipboard.history;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import nws.best.app.multi.copy.paste.clipboard.history.R;

import app.ads.ServiceRequest;
import app.ads.ShareHelper;

public class CopyService extends Service implements SharedPreferences.OnSharedPreferenceChangeListener,ClipboardManager.OnPrimaryClipChangedListener{
    /**
     * Overlay currently added to the window manager, or null when none is shown; showFloatingView
     * and the preference listener both test it.
     */
    private View floatingView;
    /**
     * Working copy of the stored history; a LinkedHashSet drops exact duplicates and keeps
     * insertion order, so the first element is the oldest.
     */
    private Set<String> savedEntries;
    private ShareHelper shareHelper;
    private ClipboardManager myClipboard;
    /**
     * Time in ms of the last clip change handled, used to skip callbacks that follow within 500
     * ms.
     */
    private long lastCopyTime;

    @Override
    public void onCreate() {
        super.onCreate();
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (ShareHelper.instance == null) {
            ShareHelper.instance = new ShareHelper(this);
        }
        shareHelper = ShareHelper.instance;
        // Lets changes to "can_show_floating" take effect while the service runs; unregistered in
        // onDestroy.
        ShareHelper.prefs.registerOnSharedPreferenceChangeListener(this);
        showFloatingView();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Copy the stored set: the instance returned by SharedPreferences must not be modified
        savedEntries = new LinkedHashSet<>(ShareHelper.prefs.getStringSet("list", new LinkedHashSet<>()));
        // Removing first keeps a single registration however many start commands arrive.
        myClipboard.removePrimaryClipChangedListener(this);
        myClipboard.addPrimaryClipChangedListener(this);
        // START_STICKY asks the system to recreate the service after it is killed.
        return (START_STICKY);
    }


    @SuppressLint("NewApi")
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.e("MultiCopyPaste","onTaskRemoved");

        // Schedule a broadcast shortly after the task is removed
        AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
        // When the app's task is removed, a non-waking RTC alarm sends a broadcast to Receiver
        // about 300 ms later.
        Calendar restartService = Calendar.getInstance();
        restartService.setTimeInMillis(Calendar.getInstance().getTimeInMillis() + 300);
        PendingIntent restartServicePI = PendingIntent.getBroadcast( this, 1, new Intent(this,Receiver.class), 0);

        alarmManager.set(AlarmManager.RTC, restartService.getTimeInMillis(), restartServicePI);
    }

    /**
     * The overlay is sized to its content, pinned to the top-left 100 px down, and not focusable,
     * so key input stays with the app underneath.
     */
    private static WindowManager.LayoutParams createFloatingParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = 0;
        params.y = 100;
        return params;
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    private void showFloatingView() {
        boolean isShowing = ShareHelper.prefs.getBoolean("is_showing_floating", false);
        if (ShareHelper.prefs.getBoolean("can_show_floating",true)) {
            // The view is added when the stored flag says none is showing or this instance holds
            // none; the flag is written before addView.
            if (!isShowing || floatingView == null) {
                WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
                WindowManager.LayoutParams params = createFloatingParams();
                floatingView = ServiceRequest.getOrCreateFloatingView(windowManager, params, this);
                ShareHelper.prefs.edit().putBoolean("is_showing_floating", true).commit();
                ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(floatingView, params);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return (null);
    }

    @Override
    public void onDestroy() {
            super.onDestroy();
            // Clearing the flag and removing the view lets a later instance add its view again.
            ShareHelper.prefs.edit().putBoolean("is_showing_floating", false).commit();
            myClipboard.removePrimaryClipChangedListener(this);
            ShareHelper.prefs.unregisterOnSharedPreferenceChangeListener(this);
            if (floatingView != null){
                ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).removeView(floatingView);
                floatingView = null;
            }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the overlay preference is handled: true adds a view if none is held, false removes
        // the held view and clears the field.
        if (key.equals("can_show_floating")){
            if (sharedPreferences.getBoolean(key, true)){
                if (floatingView == null){
                    showFloatingView();
                }
            }else{
                if (floatingView != null){
                    ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).removeView(floatingView);
                    floatingView = null;
                }
            }

        }
    }

    @Override
    public void onPrimaryClipChanged() {
        // EditActivity sets this flag while in the foreground, so text copied there is not
        // recorded.
        if (ServiceRequest.getServiceRunning())return;
        ClipData clipData = myClipboard.getPrimaryClip();
        if (clipData != null) {
            ClipData.Item item = clipData.getItemAt(0);
            CharSequence text = item.getText();
            if (item != null && !TextUtils.isEmpty(text)){
                // A callback at 10000 ms after one handled at 9700 ms is skipped, since 300 is not
                // over 500.
                if (System.currentTimeMillis() - lastCopyTime > 500) {
                    lastCopyTime = System.currentTimeMillis();
                    StringBuilder sb = new StringBuilder();
                    // Items are joined with no separator, so items "ab" and "cd" are saved as
                    // "abcd"; items without text are skipped.
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        item = clipData.getItemAt(i);
                        text = item.getText();
                        if (!TextUtils.isEmpty(text)) sb.append(text);
                    }
                    String saved = sb.toString();
                    if (!TextUtils.isEmpty(saved)) {
                        // Reloaded: MainActivity, EditActivity and Popup change the stored list too.
                        savedEntries = new LinkedHashSet<>(ShareHelper.prefs.getStringSet("list", new LinkedHashSet<>()));
                        // add returns false for an exact duplicate, leaving the set and its order
                        // unchanged.
                        if (savedEntries.add(saved)) {
                            Toast.makeText(this, "Text Copied & Added to Multi Copy Paste", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, "Already saved for later read.", Toast.LENGTH_SHORT).show();
                        }
                        // When the demo screen is in front, it is closed and MainActivity is
                        // started as a new task.
                        Activity demo = ServiceRequest.getDemoActivity();
                        if (demo != null) {
                            demo.finish();
                            Intent intent = new Intent(this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                    // The stored index picks a limit from the entries array; a limit of 0 or less
                    // keeps every entry. With a limit of 3 and four entries, the loop removes only
                    // the oldest.
                    int limitIndex = ShareHelper.prefs.getInt("delete_entry_limit", 0);
                    int deleteValue = getResources().getIntArray(R.array.entries)[limitIndex];
                    if (savedEntries.size() > deleteValue && deleteValue > 0) {
                        // The set keeps insertion order, so the oldest entries come first and go
                        // until the limit is met; the entry just added is last and stays.
                        Iterator<String> oldest = savedEntries.iterator();
                        while (savedEntries.size() > deleteValue) {
                            oldest.next();
                            oldest.remove();
                        }
                    }
                    // The set is written back even when the text was a duplicate or empty.
                    ShareHelper.prefs.edit().putStringSet("list", savedEntries).commit();
                }
            }

        }
    }
}
