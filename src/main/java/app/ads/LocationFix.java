/*
 * Plain holder for one location reading: time, provider, coordinates and accuracy, with a readable
 * toString.
 */
package app.ads;

public final class LocationFix {

	public long time;
    public String provider;
    public double latitude;
    public double longitude;
    public float accuracy;
    
    @Override
    public final String toString() {
        // Produces output such as LocationFix[time=5, provider=gps, latitude=1.5, longitude=2.0,
        // accuracy=3.0]. A null provider prints as null.
        StringBuilder b = new StringBuilder();
        b.append(getClass().getSimpleName()).append("[");
        b.append("time=").append(time).append(", ");
        b.append("provider=").append(provider).append(", ");
        b.append("latitude=").append(latitude).append(", ");
        b.append("longitude=").append(longitude).append(", ");
        b.append("accuracy=").append(accuracy);
        b.append("]");
        return b.toString();
    }
}
