/*
 * A Runnable that holds the AdState class lock, skips when AdState is inactive, and otherwise
 * refreshes, saves and reschedules it in order.
 */
package app.ads;

final class CacheRefreshTask implements Runnable {
    CacheRefreshTask() {
    }

    @Override
    public void run() {
        synchronized (AdState.class) {
            if (!AdState.active) {
                return;
            }

            AdState.prepareRefresh();
            AdState.refresh();
            AdState.finishRefresh();
            AdState.saveState();
            AdState.scheduleRefresh();
        }
    }
}
