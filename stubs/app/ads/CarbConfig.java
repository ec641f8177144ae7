// Stand-in for the InMobi SDK's CARB config: plain fields, nothing fetched.
package app.ads;

import java.util.List;

public final class CarbConfig {
    public IdList idList = new IdList();
    public boolean enabled;
    public String getEndpoint;
    public String postEndpoint;
    public long frequencySec;
    public int maxRetries;
    public long retryInterval;
    public long timeout;

    public static final class IdList {
        public List ids;

        public void setIds(List ids) {
            this.ids = ids;
        }
    }
}
