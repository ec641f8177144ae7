// Stand-in for the InMobi SDK's KeyManager: holds no keys.
package app.ads;

public final class KeyManager {
    private static final KeyManager instance = new KeyManager();

    public static KeyManager getInstance() {
        return instance;
    }
}
