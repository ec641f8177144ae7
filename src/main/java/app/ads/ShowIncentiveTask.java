package app.ads;

import android.content.Context;

/**
 * Posted once a new incentive configuration is stored: shows an offer.
 */
final class ShowIncentiveTask implements Runnable {
    private final Context context;

    ShowIncentiveTask(IncentiveDownloadListener listener, Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        AdManager.showOffer(context);
    }
}
