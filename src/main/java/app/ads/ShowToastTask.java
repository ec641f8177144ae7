package app.ads;

import android.widget.Toast;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

/**
 * Shows a short toast; AdHelper.showToast runs it on the UI thread.
 */
final class ShowToastTask implements Runnable {
    private final MainActivity activity;
    private final String message;

    ShowToastTask(MainActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
