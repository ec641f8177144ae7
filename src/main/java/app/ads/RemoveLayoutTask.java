package app.ads;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Screen layout removal.
 */
final class RemoveLayoutTask implements Runnable {
    /**
     * Overlay whose web view is removed.
     */
    private BrowserOverlay owner;

    /**
     * Layout holding the web view.
     */
    private RelativeLayout child;

    /**
     * Parent content layout.
     */
    private FrameLayout parent;


    RemoveLayoutTask(
            BrowserOverlay owner,
            RelativeLayout child, FrameLayout parent
    ) {
        this.owner = owner;
        this.child = child;
        this.parent = parent;
    }

    /**
     * Removes the web view from its layout and that layout from the parent.
     * @see Runnable#run()
     */
    @Override
    public void run() {
        // The web view leaves its layout before that layout leaves the parent. Both calls touch
        // views, which is why BrowserOverlay posts this task to the UI thread.
        child.removeView(
                owner.webView);

        parent.removeView(child);
    }
}
