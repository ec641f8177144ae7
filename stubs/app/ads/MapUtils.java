// Stand-in for the InMobi SDK's MapUtils: accepts no config map.
package app.ads;

import java.util.HashMap;

public final class MapUtils {
    public static boolean validate(HashMap map) {
        return false;
    }
}
