// Stand-in for the InMobi SDK's config registry: holds no stored config.
package app.ads;

import java.util.HashMap;

public final class ConfigRegistry {
    public static ConfigRegistry instance;

    public HashMap load(Object key) {
        return new HashMap();
    }
}
