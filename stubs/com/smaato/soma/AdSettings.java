// Stand-in for the Smaato SDK's ad settings: holds nothing.
package com.smaato.soma;

public class AdSettings {
    public void setPublisherId(int publisherId) {
    }

    public void setAdspaceId(int adspaceId) {
    }
}
