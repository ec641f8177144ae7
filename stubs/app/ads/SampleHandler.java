// Stand-in for the InMobi SDK's activity sample handler: takes no samples.
package app.ads;

import android.os.Handler;
import android.os.Looper;

public final class SampleHandler extends Handler {
    public SampleHandler(Looper looper) {
        super(looper);
    }
}
