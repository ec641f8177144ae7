// Stand-in for the ad SDK's event buffer: keeps no events.
package app.ads;

public final class EventBuffer {
    public int size;

    public void add(Event event) {
    }
}
