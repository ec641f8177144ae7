package app.ads;

import android.view.View;
import android.view.animation.LayoutAnimationController;
import android.widget.ListView;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

/**
 * Runnable that shows the list and plays the item layout animation
 * from {@link MainActivity} on it.
 */
public final class ListAnimationTask implements Runnable {
    private MainActivity activity;
    private final ListView listView;

    public ListAnimationTask(MainActivity activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public final void run() {
        // The list is made visible first so its items animate in when the layout animation starts.
        listView.setVisibility(View.VISIBLE);
        // A fresh controller is built on every run.
        listView.setLayoutAnimation(new LayoutAnimationController(MainActivity
                .createItemAnimation()));
        listView.startLayoutAnimation();
    }
}
