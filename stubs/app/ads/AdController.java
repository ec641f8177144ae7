// Stand-in for the InMobi SDK's ad controller: shows and sends nothing.
package app.ads;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdController {
    public Listener listener;
    public final AtomicBoolean ready = new AtomicBoolean();

    public void flush() {
    }

    public void hide() {
    }

    public interface Listener {
        void onData(HashMap params);

        void onOpened();

        void onShown();

        void onClosed();

        void onError(ErrorCode code);
    }
}
