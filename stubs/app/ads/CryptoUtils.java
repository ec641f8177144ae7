// Stand-in for the InMobi SDK's request crypto: produces nothing.
package app.ads;

public final class CryptoUtils {
    public static byte[] randomBytes(int length) {
        return null;
    }

    public static byte[] generateKey() {
        return null;
    }

    public static String encrypt(String body, byte[] key, byte[] iv, byte[] salt, String appId, String appKey) {
        return null;
    }
}
