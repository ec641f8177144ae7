/*
 * Exposes a single integer count.
 */
package app.ads;

public interface CountProvider {
    public int getCount();
}
