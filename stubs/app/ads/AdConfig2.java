// Stand-in for the InMobi SDK's monetization event/error value.
package app.ads;

public enum AdConfig2 {
    INTERNAL_ERROR
}
