package app.ads;

import android.content.Context;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Int-keyed settings of the PIN screens, kept in the app's private file named on open and
 * written and read by WifiScanListener.saveObject / loadObject.
 */
public final class SettingsStore implements Serializable {
    private final HashMap<Integer, Object> values = new HashMap<Integer, Object>();
    private transient String fileName;

    /**
     * Reads the store from the file; a missing or unreadable file gives an empty store.
     */
    public static SettingsStore open(Context ctx, String fileName) {
        Object stored = WifiScanListener.loadObject(ctx, fileName);
        SettingsStore store = stored != null ? (SettingsStore) stored : new SettingsStore();
        store.fileName = fileName;
        return store;
    }

    public static void save(Context ctx, SettingsStore store) {
        WifiScanListener.saveObject(ctx, store.fileName, store);
    }

    public Object get(int key) {
        return values.get(key);
    }

    public void put(int key, Object value) {
        values.put(key, value);
    }
}
