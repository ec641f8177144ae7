/*
 * Postpones a flush of the given controller until the runnable executes.
 */
package app.ads;

final class FlushTask implements Runnable {

    private AdController controller;
    
    FlushTask(AdController controller) {
        this.controller = controller;
    }
    
    public final void run() {
        controller.flush();
    }
}
