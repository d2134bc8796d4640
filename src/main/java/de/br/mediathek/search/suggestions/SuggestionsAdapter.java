/*
 * Shows search suggestions, one per row, from a CategoryPage that setSuggestions replaces as a
 * whole. Each row is bound by position: its holder fetches the category through getItemAt and puts
 * it, together with the shared click listener, into the row binding. removeItem, the base class
 * hook for removal, deletes the category from the page's own item list and reports it to the
 * removed listener.
 */
package de.br.mediathek.search.suggestions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import br.mediathek.R;

import app.databinding.ButtonFrameBinding;
import de.br.mediathek.data.model.Category;
import de.br.mediathek.data.model.CategoryPage;
import ui.BaseSuggestionAdapter;
import listeners.SuggestionClickListener;

public class SuggestionsAdapter extends BaseSuggestionAdapter<Category, SuggestionsAdapter.SuggestionViewHolder> {

    public class SuggestionViewHolder extends BaseSuggestionAdapter.BaseSuggestionViewHolder {

        private final ButtonFrameBinding binding;

        public SuggestionViewHolder(ButtonFrameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bind(int position, SuggestionClickListener clickListener){
            super.bindPosition(position);

            // Read through the outer adapter, so the item is null when the position lies past the
            // end of the current page.
            Category item = SuggestionsAdapter.this.getItemAt(position);
            binding.setClipItem(item);
            binding.setAction(clickListener);
            binding.executePendingBindings();
        }

        @Override
        protected View getClickableView() {
            return binding.loginButton;
        }

        @Override
        protected void showLoading() {
            // INVISIBLE rather than GONE keeps the row's size while the two frames swap.
            binding.frameOne.setVisibility(View.INVISIBLE);
            binding.frameTwo.setVisibility(View.VISIBLE);
        }

        @Override
        protected void hideLoading() {
            binding.frameOne.setVisibility(View.VISIBLE);
            binding.frameTwo.setVisibility(View.INVISIBLE);
        }
    }

    private CategoryPage suggestions;
    private SuggestionClickListener clickListener;
    /**
     * Set only through setRemovedListener; while null, removals are not reported.
     */
    private SuggestionRemovedListener removedListener;

    public interface SuggestionRemovedListener{
        void onSuggestionRemoved(@NonNull Category item);
    }

    @Override
    public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ButtonFrameBinding binding = DataBindingUtil.inflate(inflater, R.layout.search_suggestions_item, parent, false);
        return new SuggestionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SuggestionViewHolder holder, int position) {
        holder.bind(position, clickListener);
    }

    @Override
    public int getItemCount() {
        // Zero rows until a page with content has been set.
        if (suggestions != null && suggestions.getPage() != null) {
            return suggestions.getPage().size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is only reused at the position it was
        // created for.
        return position;
    }

    @Override
    protected boolean removeItem(@NonNull Category to) {
        // The contains check comes before remove, so an absent category does not reach the
        // listener.
        if (suggestions.getPage() != null &&
                suggestions.getPage().getItems() != null &&
                suggestions.getPage().getItems().contains(to)){
            if (suggestions.getPage().getItems().remove(to)){
                if (removedListener != null){
                    removedListener.onSuggestionRemoved(to);
                }
                // Both paths return false, whether or not the category was removed.
                return false;
            }
        }
        return false;
    }

    @Override
    protected Category getItemAt(int position) {
        // A missing page or a position at or past the page size yields null rather than an
        // exception.
        if (suggestions != null && suggestions.getPage() != null && suggestions.getPage().size() > position) {
            return suggestions.getPage().getItem(position);
        }
        return null;
    }

    public void setClickListener(SuggestionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    void setRemovedListener(SuggestionRemovedListener removedListener) {
        this.removedListener = removedListener;
    }

    public void setSuggestions(CategoryPage suggestions) {
        this.suggestions = suggestions;
        // Rebinds every row, since the old and new pages are not compared.
        notifyDataSetChanged();
    }
}
