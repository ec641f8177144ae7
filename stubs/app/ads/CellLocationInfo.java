// Stand-in for the InMobi SDK's cell location record.
package app.ads;

public final class CellLocationInfo {
    public String identity;
    public String cellId;
}
