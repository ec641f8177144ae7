// Stand-in for the InMobi SDK's scan result sink.
package app.ads;

public interface ResultSink {
}
