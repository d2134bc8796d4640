/*
 * Abstract binding for a search layout. It exposes a search button, a cancel button and a
 * suggestions list as final fields, and declares two bindable variables: a suggestion click
 * listener and a category page. Subclasses implement the two setters to store each value and
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.data.model.CategoryPage;
import de.br.mediathek.search.suggestions.SuggestionsRecyclerView;
import de.br.mediathek.widget.BorderButton;
import listeners.SuggestionClickListener;

public abstract class SearchBinding extends ViewDataBinding {

    public final BorderButton searchButton;
    public final Button cancelButton;
    public final SuggestionsRecyclerView suggestionsList;

    public abstract void setSuggestionState(SuggestionClickListener suggestionState);

    @Bindable
    protected SuggestionClickListener suggestionState;
    public abstract void setSearchItem(CategoryPage searchItem);

    @Bindable
    protected CategoryPage searchItem;

    protected SearchBinding(Object bindingComponent, View root, int localFieldCount,
            de.br.mediathek.widget.BorderButton searchButton, android.widget.Button cancelButton,
            SuggestionsRecyclerView suggestionsList) {
        super(bindingComponent, root, localFieldCount);
        this.searchButton = searchButton;
        this.cancelButton = cancelButton;
        this.suggestionsList = suggestionsList;
    }
}
