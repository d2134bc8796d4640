package ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Lets the rows of a list backed by a BaseSuggestionAdapter be swiped away to either side.
 */
public final class SwipeHelper {

    private static final Map<RecyclerView, WeakReference<ItemTouchHelper>> attached = new WeakHashMap<>();

    private SwipeHelper() {
    }

    /**
     * A second attach to the same list replaces the first.
     */
    public static void attach(RecyclerView list) {
        detach(list);
        ItemTouchHelper helper = new ItemTouchHelper(new SwipeCallback());
        helper.attachToRecyclerView(list);
        attached.put(list, new WeakReference<>(helper));
    }

    public static void detach(RecyclerView list) {
        WeakReference<ItemTouchHelper> ref = attached.remove(list);
        ItemTouchHelper helper = ref != null ? ref.get() : null;
        if (helper != null) {
            helper.attachToRecyclerView(null);
        }
    }

    private static class SwipeCallback extends ItemTouchHelper.SimpleCallback {

        SwipeCallback() {
            super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            RecyclerView.Adapter<?> adapter = viewHolder.getBindingAdapter();
            if (adapter instanceof BaseSuggestionAdapter && viewHolder instanceof BaseSuggestionAdapter.BaseSuggestionViewHolder) {
                BaseSuggestionAdapter<Object, ?> suggestions = (BaseSuggestionAdapter<Object, ?>) adapter;
                Object item = suggestions.getItemAt(((BaseSuggestionAdapter.BaseSuggestionViewHolder) viewHolder).getBoundPosition());
                if (item != null) {
                    suggestions.removeItem(item);
                }
                // Brings back a row that was not removed and drops the one that was.
                suggestions.notifyDataSetChanged();
            }
        }
    }
}
