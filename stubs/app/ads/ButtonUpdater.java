// Stand-in for the InMobi SDK's countdown button update: does nothing.
package app.ads;

import android.widget.Button;

final class ButtonUpdater implements Runnable {
    ButtonUpdater(ButtonCountdownTask task, Button button) {
    }

    @Override
    public final void run() {
    }
}
