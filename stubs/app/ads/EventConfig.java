// Stand-in for the InMobi SDK's event config.
package app.ads;

public final class EventConfig {
}
