/*
 * Holds the parsed "carb" configuration as static state. getConfig works only once both
 * AppUtils.getContext and AppConfig.get are non-null. The first such call stores the application
 * context, loads the map from ConfigRegistry, runs "carb" requests through ConfigLoader and parses
 * the result. Every such call then asks ConfigLoader again with the shared callback. parseConfig
 * builds a new CarbConfig and swaps it in only when every value is valid, so the stored config is
 * never partly filled.
 */
package app.ads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class CarbConfigLoader {
    private static Context appContext;
    private static HashMap configMap;
    private static CarbConfig config;
    private static CarbConfigCallback callback;

    static {
        // Until a parse succeeds, getConfig returns this default CarbConfig.
        CarbConfigLoader.appContext = null;
        CarbConfigLoader.configMap = new HashMap();
        CarbConfigLoader.config = new CarbConfig();
        CarbConfigLoader.callback = new CarbConfigCallback();
    }

    public static void initialize() {
        getConfig();
    }

    public static CarbConfig getConfig() {
        if (AppUtils.getContext() != null && AppConfig.get() != null) {
            final Context context = AppUtils.getContext();
            // The application context is kept rather than the caller's, and once it is set the
            // one-time load is skipped on later calls.
            if (context != null && CarbConfigLoader.appContext == null) {
                if (CarbConfigLoader.appContext == null) {
                    CarbConfigLoader.appContext = context.getApplicationContext();
                    if (ConfigRegistry.instance == null) {
                        ConfigRegistry.instance = new ConfigRegistry();
                    }
                    CarbConfigLoader.configMap = ConfigRegistry.instance.load(null);
                    // Exceptions from the requests are swallowed, leaving the current config in
                    // place.
                    try {
                        final IcebConfigRequest load = ConfigLoader.load("carb", context, CarbConfigLoader.configMap, CarbConfigLoader.callback);
                        load.execute(load.payload);
                        final IcebConfigRequest load2 = ConfigLoader.load("carb", context, CarbConfigLoader.configMap, CarbConfigLoader.callback);
                        parseConfig(load2.execute(load2.payload));
                    } catch (Exception ex) {
                    }
                }
            } else if (CarbConfigLoader.appContext == null && context == null) {
                throw new NullPointerException();
            }
            try {
                ConfigLoader.load("carb", context, CarbConfigLoader.configMap, CarbConfigLoader.callback);
            } catch (Exception ex2) {
            }
        }
        return CarbConfigLoader.config;
    }

    static boolean parseConfig(final HashMap hashMap) {
        Logger.debug("CARB", "Saving config to map");
        if (ConfigRegistry.instance == null) {
            ConfigRegistry.instance = new ConfigRegistry();
        }
        CarbConfigLoader.configMap = ConfigRegistry.instance.load(null);
        try {
            final HashMap merge = AppUtils.merge((Map) hashMap.get("AND"), (Map) hashMap.get("common"));
            final CarbConfig config = new CarbConfig();
            try {
                config.idList.setIds(AppUtils.getList(merge, "ids"));
                config.enabled = AppUtils.getBoolean(merge, "enabled");
                config.getEndpoint = AppUtils.getString(merge, "gep");
                if (!config.getEndpoint.startsWith("http") && !config.getEndpoint.startsWith("https")) {
                    throw new IllegalArgumentException("URL wrong");
                }
                config.postEndpoint = AppUtils.getString(merge, "pep");
                if (!config.postEndpoint.startsWith("http") && !config.postEndpoint.startsWith("https")) {
                    throw new IllegalArgumentException("URL wrong");
                }
                config.frequencySec = AppUtils.getLong(merge, "fq_s", 1L);
                config.maxRetries = AppUtils.getIntInRange(merge, "mr", 0, Integer.MAX_VALUE);
                config.retryInterval = AppUtils.getLong(merge, "ri", 1L);
                config.timeout = AppUtils.getLong(merge, "to", 1L);
            } catch (IllegalArgumentException ex) {
                Logger.debug("CarbConfigParams", "Invalid value");
                config.enabled = false;
                config.getEndpoint = "http://dock.inmobi.com/carb/v1/i";
                config.postEndpoint = "http://dock.inmobi.com/carb/v1/o";
                config.frequencySec = 86400L;
                config.maxRetries = 3;
                config.retryInterval = 60L;
                config.timeout = 60L;
                throw new IllegalArgumentException();
            }
            // Assigned only after every field has parsed, so a failure never exposes a half-built
            // config.
            CarbConfigLoader.config = config;
            return true;
        } catch (Exception ex2) {
            Logger.error("[InMobi]-[RE]-4.5.5", "Config couldn't be parsed", ex2);
            return false;
        }
    }
}
