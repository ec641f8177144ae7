// Stand-in for the InMobi SDK's SdkConfig: plain defaults, nothing fetched.
package app.ads;

import java.util.Map;

public final class SdkConfig {
    private static final SdkConfig instance = new SdkConfig();
    public IdentifierConfig identifierConfig = new IdentifierConfig();
    public int fetchTimeout;

    public static SdkConfig getInstance() {
        return instance;
    }

    public static final class IdentifierConfig {
        public Map identifiers;
    }
}
