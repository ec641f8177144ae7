// Stand-in for the InMobi SDK's KeyProvider: has no keys, so every key is empty.
package app.ads;

public final class KeyProvider {
    public static String getAppKey() {
        return "";
    }

    public static String getAppId() {
        return "";
    }

    public static String getAccountId() {
        return "";
    }
}
