/*
 * Lists query suggestions and, when the query is empty, the search history instead. The base
 * fragment gets a loader from createPresenter and passes its states into the binding through
 * applyState, and a tapped suggestion goes to the listener's onQuerySelected. With the editable
 * flag set, rows can be swiped away, and each removal also tries to delete the entry from the
 * history. Swipe handling is detached in onPause and restored in onResume.
 */
package de.br.mediathek.search.suggestions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import br.mediathek.R;

import app.databinding.SuggestionsBindingBase;
import app.loader.ListLoadable;
import app.loader.PagedDataHolder;
import app.loader.SearchLoader;
import de.br.mediathek.data.model.Category;
import de.br.mediathek.data.model.CategoryPage;
import base.BaseSearchFragment;
import ui.SwipeHelper;
import listeners.SuggestionClickListener;
import listeners.SuggestionsViewModel;
import util.HistoryUtils;
import util.StringUtils;
import repository.ContentRepository;

public class SuggestionsFragment extends BaseSearchFragment<CategoryPage, SuggestionsViewModel> {

    SearchLoader presenter;
    private SuggestionsBindingBase binding;
    /**
     * Records that onPause detached the swipe helper, so onResume reattaches only after a real
     * detach.
     */
    private boolean swipeDetached;

    public SuggestionsFragment(){
        super(SuggestionsViewModel.class);
    }

    private void onSuggestionSubmit(String query){
        if (getListener() != null) {
            getListener().onQuerySelected(query);
        }
    }

    private void deleteSuggestion(Category category){
        Context context = getContext();
        // A fragment with no context skips the deletion and leaves the history entry in place.
        if (context != null) {
            HistoryUtils.removeFromHistory(category.getName(), context);
        }
    }

    @NonNull
    public static Fragment newInstance(boolean editable) {
        return create(null, editable);
    }

    @NonNull
    public static SuggestionsFragment newInstanceForQuery(@Nullable String query){
        return create(query, false);
    }

    /**
     * Both factories go through here; the editable flag sits in the arguments so it survives
     * re-creation of the fragment and is read again in onCreateView and onResume.
     */
    private static SuggestionsFragment create(@Nullable String query, boolean editable){
        SuggestionsFragment fragment = new SuggestionsFragment();
        Bundle args = BaseSearchFragment.createArguments(query);
        args.putBoolean("de.br.mediathek.search.suggestions.KEY_EDITABLE", editable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ListLoadable<CategoryPage> getDataSource() {
        return presenter;
    }

    @Override
    protected void onSearchQueryChanged(String newText) {
        // An empty query shows the stored history directly without the loader; while binding is
        // still null, an empty query goes to the base class instead.
        if (StringUtils.isNullOrEmpty(newText) && binding != null) {
            CategoryPage history = HistoryUtils.getHistory( getContext());
            binding.suggestionsList.setSuggestionList(history);
        } else {
            super.onSearchQueryChanged(newText);
        }
    }

    @Override
    protected ListLoadable<CategoryPage> createPresenter(String query) {
        // Kept in presenter as well, because getDataSource returns the same loader to the base
        // class.
        presenter = ContentRepository.createSuggestionsLoader(query, getContext());
        return presenter;
    }

    @Override
    protected void applyState(PagedDataHolder<CategoryPage> state) {
        if (binding != null) {
            binding.setSuggestionsResource(state);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.search_suggestions_fragment, container, false);

        SuggestionClickListener suggestionClickListener = (query)-> onSuggestionSubmit(query);
        binding.setClickListener(suggestionClickListener);

        // Swipe-to-delete is wired only in editable mode: the adapter drops the row from its list,
        // then deleteSuggestion removes the entry from the history by name.
        if (getArguments() != null && getArguments().getBoolean("de.br.mediathek.search.suggestions.KEY_EDITABLE")){
            SwipeHelper.attach(binding.suggestionsList);

            binding.suggestionsList.setOnSuggestionRemovedListener( category-> deleteSuggestion(category));
        }

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding != null) {
            // Detach runs in any mode; onResume checks the editable flag before reattaching.
            SwipeHelper.detach(binding.suggestionsList);
            swipeDetached = true;
        }
    }

    @Override
    public void onResume() {
        // Reattaches the swipe helper detached in onPause, in editable mode only.
        super.onResume();
        if (swipeDetached && binding != null && getArguments() != null
                && getArguments().getBoolean("de.br.mediathek.search.suggestions.KEY_EDITABLE")) {
            SwipeHelper.attach(binding.suggestionsList);
        }
        // Cleared on every resume so that a later resume without a pause does not attach a second
        // time.
        swipeDetached = false;
    }
}
