// Stand-in for the InMobi SDK's response content: holds nothing.
package app.ads;

public final class ResponseContent {
}
