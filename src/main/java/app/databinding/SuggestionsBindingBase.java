/*
 * Holds the suggestions list for a search suggestions layout and declares bindable category data
 * and a suggestion click listener. Subclasses store and bind both through the two abstract
 * setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.loader.PagedDataHolder;
import de.br.mediathek.data.model.CategoryPage;
import listeners.SuggestionClickListener;
import de.br.mediathek.search.suggestions.SuggestionsRecyclerView;

public abstract class SuggestionsBindingBase extends ViewDataBinding {

    @NonNull
    public final SuggestionsRecyclerView suggestionsList;

    @Bindable protected PagedDataHolder<CategoryPage> categories;
    @Bindable protected SuggestionClickListener clickListener;

    protected SuggestionsBindingBase(Object bindingComponent, View parent, int localFieldCount, @NonNull SuggestionsRecyclerView suggestionsList) {
        super(bindingComponent, parent, localFieldCount);
        this.suggestionsList = suggestionsList;
    }

    /**
     * Subclasses implement both setters, and each argument may be null according to its
     * annotation.
     */
    public abstract void setSuggestionsResource(@Nullable PagedDataHolder<CategoryPage> categories);

    public abstract void setClickListener(@Nullable SuggestionClickListener clickListener);

}
