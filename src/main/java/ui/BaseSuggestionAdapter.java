package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of suggestion rows whose items can be looked up by position and removed, as SwipeHelper
 * does for a swiped row.
 */
public abstract class BaseSuggestionAdapter<T, VH extends BaseSuggestionAdapter.BaseSuggestionViewHolder>
        extends RecyclerView.Adapter<VH> {

    /**
     * Removes the item from the adapter's data; the caller refreshes the list.
     */
    protected abstract boolean removeItem(@NonNull T item);

    protected abstract T getItemAt(int position);

    public abstract static class BaseSuggestionViewHolder extends RecyclerView.ViewHolder {

        private int boundPosition = RecyclerView.NO_POSITION;

        public BaseSuggestionViewHolder(View itemView) {
            super(itemView);
        }

        protected void bindPosition(int position) {
            boundPosition = position;
        }

        public int getBoundPosition() {
            return boundPosition;
        }

        protected abstract View getClickableView();

        protected abstract void showLoading();

        protected abstract void hideLoading();
    }
}
