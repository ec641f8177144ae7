package com.belvitec.best.app.multi.copy.paste.clipboard.history;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ads.ServiceRequest;

/**
 * Receives the broadcast CopyService.onTaskRemoved schedules and starts the copy service again.
 */
public class Receiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ServiceRequest.startCopyService(context);
    }
}
