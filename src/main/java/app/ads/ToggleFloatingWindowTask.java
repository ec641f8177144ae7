/*
 * Flips the stored "can_show_floating" preference and puts the floating view back at its start
 * position.
 */
package app.ads;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.CopyService;

final class ToggleFloatingWindowTask implements Runnable {
    private FloatingWindowState state;

    ToggleFloatingWindowTask(FloatingWindowState state) {
        this.state = state;
    }

    public final void run() {
        CopyService service = this.state.window.service;
        // Creates ShareHelper on the service if none exists yet, because prefs is read just below.
        if (ShareHelper.instance == null) {
            ShareHelper.instance = new ShareHelper(service);
        }

        // A missing key counts as true, so the first toggle stores false.
        boolean newValue = !ShareHelper.prefs.getBoolean("can_show_floating", true);

        ShareHelper.prefs.edit().putBoolean("can_show_floating", newValue).commit();
        // The view moves back to x 0, y 100 whatever the new value is.
        this.state.window.layoutParams.x = 0;
        this.state.window.layoutParams.y = 100;
        this.state.window.windowManager.updateViewLayout(ServiceRequest.getFloatingView(), this.state.window.layoutParams);
    }
}
