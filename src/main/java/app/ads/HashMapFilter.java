package app.ads;

import java.util.HashMap;

/**
 * Filter that hands the map check over to {@link AppUtils}.
 */
final class HashMapFilter implements ConfigCallback {
    /**
     * Accepts or rejects a map by whatever AppUtils.checkParams returns.
     */
    @Override
    public boolean accept(HashMap map) {
        return AppUtils.checkParams(map);
    }
}
