/*
 * Runs the static Initializer.init step when executed.
 */
package app.ads;

final class InitTask implements Runnable {

    @Override
    public final void run() {
        Initializer.init();
    }
}
