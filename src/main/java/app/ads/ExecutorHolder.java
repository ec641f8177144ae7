/*
 * Lazily created singleton owning one fixed pool of 15 threads, which callers share through the
 * public executor field.
 */
package app.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {
    private static volatile ExecutorHolder instance;
    public ExecutorService executor;

    private ExecutorHolder() {
        this.executor = Executors.newFixedThreadPool(15);
    }

    public static ExecutorHolder getInstance() {
        // Double-checked locking on the volatile field builds the pool once, even when several
        // threads make the first call at the same time.
        if (ExecutorHolder.instance == null) {
            synchronized (ExecutorHolder.class) {
                if (ExecutorHolder.instance == null) {
                    ExecutorHolder.instance = new ExecutorHolder();
                }
            }
        }
        return ExecutorHolder.instance;
    }
}
