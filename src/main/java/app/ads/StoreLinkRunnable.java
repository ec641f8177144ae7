package app.ads;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

final class StoreLinkRunnable implements Runnable {
    private UpdateChecker owner;
    StoreLinkRunnable(UpdateChecker owner){
        this.owner = owner;
    }

    @Override
    public final void run() {
        // With an activity attached the prompt is posted to the handler; otherwise a notification opens the store page
        if (AdScheduler.activityAttached) {
            owner.handler.post(new StoreLinkDialogRunnable(owner));
            return;
        }

        // Request code and flags are both 0. The notification opens the store details page for
        // this app's own package and uses the app icon.
        AdHelper.showNotification(owner.context, PendingIntent.getActivity(owner.context, 0, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + owner.context.getPackageName())), 0),
                owner.config.title, owner.config.message, owner.context.getApplicationInfo().icon, owner.config.message, 0);
    }
}
