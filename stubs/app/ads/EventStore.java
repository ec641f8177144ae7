// Stand-in for the ad SDK's event store: stores and uploads nothing.
package app.ads;

public final class EventStore {
    public int count;
    public long lastFlushTime;

    public EventStore(String name, EventBuffer buffer, NetworkConfig settings, Mode mode) {
    }

    public EventStore(int appId, String lang, EventBuffer buffer, NetworkConfig settings) {
    }

    public void open() {
    }

    public void flush() {
    }

    public enum Mode {
    }
}
