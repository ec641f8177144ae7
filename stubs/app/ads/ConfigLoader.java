// Stand-in for the InMobi SDK's ConfigLoader: fetches no config.
package app.ads;

import android.content.Context;

import java.util.HashMap;

public final class ConfigLoader {
    public static IcebConfigRequest load(String name, Context context, HashMap map, ConfigCallback callback) {
        return null;
    }

    public interface ConfigCallback {
        default boolean validate(HashMap map) {
            return false;
        }
    }
}
