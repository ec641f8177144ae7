package app.ads;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Compares the configured latest version code with the installed one and prompts for the update
 * (StoreLinkRunnable). Its preferences keep LAST_TIME (the last check), ALARM_SET (the next check
 * is scheduled) and DOWNLOAD_SUCCESSFULLY (the update info was obtained).
 */
public final class UpdateChecker {
    static UpdateChecker updater;
    Context context;
    final Handler handler = new Handler(Looper.getMainLooper());
    final UpdateConfig config = new UpdateConfig();

    UpdateChecker(Context context) {
        this.context = context;
    }

    /**
     * Null when the package manager does not know this app.
     */
    PackageInfo getPackageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    SharedPreferences getPrefs() {
        return context.getSharedPreferences("UpdateChecker", Context.MODE_PRIVATE);
    }

    void checkForUpdate() {
        runUpdateCheck(false);
    }

    /**
     * Unless forced, does nothing while the next check is scheduled. Otherwise the update info is
     * taken from config (nothing is downloaded): it prompts when the latest version code is above
     * the installed one, stores the check time and flags, and schedules the next check one interval
     * later.
     */
    void runUpdateCheck(boolean force) {
        SharedPreferences prefs = getPrefs();
        if (!force && prefs.getBoolean("ALARM_SET", false)) {
            return;
        }
        PackageInfo packageInfo = getPackageInfo();
        if (packageInfo != null && config.latestVersionCode > packageInfo.versionCode) {
            new StoreLinkRunnable(this).run();
        }
        long now = System.currentTimeMillis();
        prefs.edit().putLong("LAST_TIME", now).putBoolean("DOWNLOAD_SUCCESSFULLY", true).putBoolean("ALARM_SET", true).commit();
        AdHelper.scheduleAlarm(context, 1487, now + (config.checkIntervalDays == 0 ? 1 : config.checkIntervalDays) * AlarmManager.INTERVAL_DAY);
    }
}
