/*
 * Vertical list that builds its own suggestions adapter when constructed and passes listeners and
 * data straight through to it.
 */
package de.br.mediathek.search.suggestions;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.br.mediathek.data.model.CategoryPage;
import listeners.SuggestionClickListener;

public class SuggestionsRecyclerView extends RecyclerView {

    SuggestionsAdapter adapter = new SuggestionsAdapter();

    public SuggestionsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
    }

    /**
     * Listeners can be set before any data arrives; later setSuggestionList calls leave them in
     * place.
     */
    public void setOnSuggestionClickListener(SuggestionClickListener clickListener){
        if (adapter != null) {
            adapter.setClickListener(clickListener);
        }
    }

    public void setOnSuggestionRemovedListener(SuggestionsAdapter.SuggestionRemovedListener removedListener){
        if (adapter != null) {
            adapter.setRemovedListener(removedListener);
        }
    }

    public void setSuggestionList(CategoryPage suggestions) {
        // A null page is ignored, so the rows already shown stay in place.
        if (adapter != null && suggestions != null) {
            adapter.setSuggestions(suggestions);
        }
    }
}
