package app.ads;

import android.annotation.SuppressLint;

public enum EventType
{
    Analytics, VideoPlan, VideoViewed, Unsent;
    @SuppressLint({ "DefaultLocale" })
    public static EventType getValueOf(final String name) {
        if (EventType.Analytics.toString().equals(name.toLowerCase())) {
            return EventType.Analytics;
        }
        if (VideoPlan.toString().equals(name.toLowerCase())) {
            return EventType.VideoPlan;
        }
        if (EventType.VideoViewed.toString().equals(name.toLowerCase())) {
            return EventType.VideoViewed;
        }
        if (EventType.Unsent.toString().equals(name.toLowerCase())) {
            return EventType.Unsent;
        }
        return null;
    }

    @Override
    @SuppressLint({ "DefaultLocale" })
    public final String toString() {
        return this.name().toLowerCase();
    }
}
