/*
 * Turns the asynchronous service-connected callback into a blocking handoff. The binder delivered
 * on connect goes into a queue, and a single call to getBinder waits on that queue until it
 * arrives.
 */
package app.ads;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.unity3d.ads.android.data.UnityAdsAdvertisingId;

import java.util.concurrent.LinkedBlockingQueue;

public final class BinderConnection implements ServiceConnection {
    
    private final LinkedBlockingQueue binderQueue;
    private UnityAdsAdvertisingId adIdHolder;
    /**
     * Set by the first getBinder call, so a second call throws IllegalStateException instead of
     * blocking forever on an empty queue.
     */
    private boolean consumed;

    private BinderConnection(UnityAdsAdvertisingId adIdHolder) {
        this.binderQueue = new LinkedBlockingQueue();
        this.adIdHolder = adIdHolder;
        this.consumed = false;
    }

    // The byte argument is ignored.
    public BinderConnection(UnityAdsAdvertisingId adIdHolder, byte unused) {
        this(adIdHolder);
    }
    
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        try {
            // If the put is interrupted, the exception is swallowed and the binder never reaches
            // the queue.
            binderQueue.put(service);
        }
        catch (InterruptedException e) {}
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {}
    
    public final IBinder getBinder() throws InterruptedException {
        if (consumed)
            throw new IllegalStateException();
        consumed = true;
        // Blocks until a binder has been queued.
        return (IBinder)binderQueue.take();
    }
}
