/*
 * Hands each config map from ConfigLoader to CarbConfigLoader.parseConfig and returns its success
 * flag.
 */
package app.ads;

import java.util.HashMap;

final class CarbConfigCallback implements ConfigLoader.ConfigCallback {
    public final boolean parse(final HashMap hashMap) {
        return CarbConfigLoader.parseConfig(hashMap);
    }
}
