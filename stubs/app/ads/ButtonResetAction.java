// Stand-in for the InMobi SDK's countdown button reset: does nothing.
package app.ads;

import android.widget.Button;

final class ButtonResetAction implements Runnable {
    ButtonResetAction(ButtonCountdownTask task, Button button) {
    }

    @Override
    public final void run() {
    }
}
