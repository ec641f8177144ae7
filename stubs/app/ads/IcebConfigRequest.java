// Stand-in for the InMobi SDK's IcebConfigRequest: opens no connection and returns no config.
package app.ads;

import java.util.HashMap;

public final class IcebConfigRequest {
    public Object payload;

    public HashMap execute(Object payload) {
        return null;
    }
}
