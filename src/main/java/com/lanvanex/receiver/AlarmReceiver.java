package com.lanvanex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ads.AdScheduler;

/**
 * Every alarm broadcast is handed straight to AdScheduler.onAlarm with its context and intent;
 * an installed package goes to AdScheduler.handleIntentData.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            AdScheduler.handleIntentData(context, intent);
        } else {
            AdScheduler.onAlarm(context, intent);
        }
    }
}
