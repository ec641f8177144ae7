// Stand-in for the ad SDK's analytics event.
package app.ads;

public final class Event {
}
