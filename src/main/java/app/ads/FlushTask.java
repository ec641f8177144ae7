package app.ads;

/**
 * Wraps the flush in a Runnable so it can be posted to another thread.
 */
final class FlushTask implements Runnable {

    private AdController ctrl;
    
    FlushTask(AdController c) {
        ctrl = c;
    }
    
    public final void run() {
        ctrl.flush();
    }
}
