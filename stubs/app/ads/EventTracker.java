// Stand-in for the InMobi SDK's EventTracker: adds no request params.
package app.ads;

import java.util.Map;

public final class EventTracker {
    public static final class RequestParams {
        public static void addIdentifiers(Map params, Map identifiers, boolean all) {
        }

        public static void addDeviceParams(Map params) {
        }

        public static void addAppParams(Map params) {
        }
    }
}
