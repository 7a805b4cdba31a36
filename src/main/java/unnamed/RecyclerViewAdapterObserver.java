/*
 * Forwards each list change event to the adapter's matching notify method with the same positions
 * and counts, so a computed diff can be replayed onto a RecyclerView adapter.
 */
package unnamed;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Helper class that propagates infos from ListUpdateCallback to the adapter
 */
public final class RecyclerViewAdapterObserver implements ListUpdateCallback {
    public final RecyclerView.Adapter adapter;

    public RecyclerViewAdapterObserver(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRemoved(int position, int count) {
        adapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onInserted(int position, int count) {
        adapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        adapter.notifyItemRangeChanged(position, count, payload);
    }
}
