package app.ads;

import java.util.Map;

/**
 * The InMobi SDK's common request parameters. The SDK is not rebuilt and no request is sent, so
 * none are added.
 */
final class CommonParams {
    static final class Filler {
        static void addCommonParams(Map<String, Object> params, Map<String, Object> extra, boolean withDevice) {
        }
    }
}
