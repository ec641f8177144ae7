// Stand-in for the InMobi SDK's config map filter interface.
package app.ads;

import java.util.HashMap;

public interface ConfigCallback {
    boolean accept(HashMap map);
}
