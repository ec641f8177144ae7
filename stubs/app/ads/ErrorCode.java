// Stand-in for the InMobi SDK's error code.
package app.ads;

public enum ErrorCode {
    INTERNAL_ERROR
}
