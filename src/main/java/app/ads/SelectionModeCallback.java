package app.ads;

import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import com.belvitec.best.app.multi.copy.paste.clipboard.history.MainActivity;

import java.util.ArrayList;

import nws.best.app.multi.copy.paste.clipboard.history.R;

 public final class SelectionModeCallback implements AbsListView.MultiChoiceModeListener {
    private MenuItem menuItem;
    private MainActivity activity;

    public SelectionModeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPrepareActionMode(final ActionMode actionMode, final Menu menu) {
        return true;
    }

    @Override
    public final void onDestroyActionMode(final ActionMode actionMode) {
        MainActivity.getAdapter(activity).refresh();
        MainActivity.setActionMode(activity, null);
        MainActivity.getAdapter(activity).selectionMode = false;
    }

    @Override
    public final boolean onCreateActionMode(final ActionMode actionMode, final Menu menu) {
        MainActivity.setActionMode(activity, actionMode);
        MainActivity.ClipAdapter.clearSelection(MainActivity.getAdapter(activity));
        this.menuItem = menu.add("Items");
        menu.add("Delete").setIcon(R.drawable.delete);
        menu.add("Copy").setIcon(R.drawable.non_focus_copy);
        MainActivity.getAdapter(activity).selectionMode = true;
        return true;
    }

    @Override
    public final boolean onActionItemClicked(final ActionMode actionMode, final MenuItem menuItem) {
        if (menuItem.getTitle().equals("Delete")) {
            MainActivity.showDeleteDialog(activity);
        } else if (menuItem.getTitle().equals("Copy")) {
            final ArrayList<Integer> selectedPositions = MainActivity.ClipAdapter.getSelectedPositions(MainActivity.getAdapter(activity));
            final int size = selectedPositions.size();
            if (size > 0) {
                final StringBuilder sb = new StringBuilder();
                sb.append((CharSequence) MainActivity.getAdapter(activity).items[selectedPositions.get(0)]);
                for (int i = 1; i < size; ++i) {
                    sb.append("\n" + MainActivity.getAdapter(activity).items[selectedPositions.get(i)]);
                }
                Log.e("Text", "String :<" + sb.toString() + ">");
                MainActivity.copyToClipboard(activity, sb.toString());
                return true;
            }
        }
        return true;
    }

    @Override
    public final void onItemCheckedStateChanged(final ActionMode actionMode,
                                                final int position, final long id, final boolean selected) {
        final MainActivity.ClipAdapter adapter = MainActivity.getAdapter(activity);
        if (selected) {
            adapter.selectionOrder.add(Integer.valueOf(position));
            adapter.selectedMap.put(position, true);
        } else {
            adapter.selectionOrder.remove(Integer.valueOf(position));
            adapter.selectedMap.remove(Integer.valueOf(position));
        }
        adapter.notifyDataSetInvalidated();
        final int size = MainActivity.getAdapter(activity).selectedMap.size();
        this.menuItem.setTitle(
                (size == 1) ? (new StringBuilder(String.valueOf(size))
                        .append(" item is Selected")).toString()
                        : (new StringBuilder(String.valueOf(size))
                        .append(" items are selected")).toString());
    }
}
