/*
 * Buffers events in memory and persists them to a store once the buffer fills. It starts an upload
 * thread when the stored count or the elapsed time reaches its configured limits. Both
 * constructors pass the batcher's own buffer and settings objects into the store.
 */
package app.ads;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

public final class EventBatcher {

    public NetworkConfig settings = new NetworkConfig();
	/**
	 * Starts one below Integer.MAX_VALUE, so the first isThresholdReached call reaches MAX_VALUE
	 * and returns true for any int threshold. The counter then resets to 0.
	 */
	private Integer counter = Integer.MAX_VALUE - 1;
	public EventStore store = null;
	private EventBuffer buffer = new EventBuffer();
	private FloatingActionsMenu.OnFloatingActionsMenuUpdateListener listener = null;
	
	public EventBatcher(String name, EventStore.Mode mode) {
		store = new EventStore(name, buffer, settings, mode);
	}
	
	public EventBatcher(int appId, String lang) {
        store = new EventStore(appId, lang, buffer, settings);
	}
	
	@Override
	protected final void finalize() throws Throwable {
		// Flushes any buffered events when the object is collected.
		store.flush();
		super.finalize();
	}

	public final void enqueue(Event e) {
		
		store.open();
		buffer.add(e);
		
		// The buffer is flushed before the upload check, so freshly written events are counted.
		if (buffer.size >= settings.maxBufferSize) {
			store.flush();
		}
		
		// The last flush time is stored in seconds. With a last flush at 1000 and a 60-second
		// interval, an upload starts at any time of 1060 seconds or later.
		if (store.count >= settings.maxCount || (store.lastFlushTime + settings.intervalSeconds) <= System.currentTimeMillis()/1000) {
			new Thread(new UploadTask(this)).start();
		}
	}
		
	public final boolean isThresholdReached() {
		synchronized (this) {
			counter += 1;
			// With a threshold of 3 after the reset, successive calls return false, false, true.
			if (counter >= settings.thresholdCount) {
				counter = 0;
				return true;
			}
			return false;
		}
	}
}
