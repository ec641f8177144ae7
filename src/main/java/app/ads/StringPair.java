/*
 * Plain holder for two package-private strings, with no behaviour of its own.
 */
package app.ads;

public final class StringPair {
    String first;
    String second;
}
