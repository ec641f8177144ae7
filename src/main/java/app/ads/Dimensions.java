/*
 * Mutable width and height pair that defaults to 1000 by 900.
 */
package app.ads;

public final class Dimensions {
	public int width;
	public int height;
	public Dimensions(){
		width=1000;
		height=900;
	}
}
