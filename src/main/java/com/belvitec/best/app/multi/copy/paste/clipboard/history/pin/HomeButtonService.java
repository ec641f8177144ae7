/*
 * Runs on the IntentService worker thread for each start request and reads the first entry of the
 * recent-tasks list, asking for at most two tasks with excluded ones included. It writes to
 * settings key 45 whether that task's component is outside this package and is not an InCallScreen
 * component, then saves the store.
 */
package com.belvitec.best.app.multi.copy.paste.clipboard.history.pin;

import android.app.ActivityManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import app.ads.SettingsStore;

public class HomeButtonService extends IntentService {
	public HomeButtonService() {
		super("Service");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RecentTaskInfo> taskInfo = activityManager.getRecentTasks(2,
				ActivityManager.RECENT_WITH_EXCLUDED);
		boolean leftForOtherApp = false;
		System.out.println("HomeButtonService.onHandleIntent()"+taskInfo.get(0).baseIntent.getComponent().toString());
		// Both tests are substring matches on the flattened component name, so any component of
		// this package counts as staying.
		if (!taskInfo.get(0).baseIntent.getComponent().toString().contains(this.getPackageName()) &&
				!taskInfo.get(0).baseIntent.getComponent().toString().contains("InCallScreen")) {
			leftForOtherApp = true;
		}
		SettingsStore settings=SettingsStore.open(getApplicationContext(),"CallBlockerData");
		System.out.println("HomeButtonService.onHandleIntent()"+leftForOtherApp);
		settings.put(45,leftForOtherApp);
		SettingsStore.save(getApplicationContext(),settings);

	}
}
