/*
 * Binds a suggestion-state callback and two buttons, each forwarding to the listener. The listener
 * is cast from the context in onAttach and cleared in onDetach, and the history is bound again
 * from HistoryUtils in onResume.
 */
package start;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import br.mediathek.R;

import app.databinding.SearchBinding;

import util.HistoryUtils;

/**
 * First search screen: the recent queries, a button for the whole search history and one for the
 * A–Z list of series. The attached context must implement SearchStartListener.
 */
public class SearchStartFragment extends Fragment {

    private SearchStartListener listener;
    private SearchBinding binding;

    public static SearchStartFragment newInstance() {
        return new SearchStartFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A context that does not implement SearchStartListener fails here with a message
            // naming it, not later at the first callback.
            listener = (SearchStartListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + SearchStartListener.class.getName());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the view's lambdas, which check for null, call nothing once the fragment
        // is detached.
        listener = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.search_start_fragment, container, false);
        binding.setSuggestionState(query -> {
            if (listener != null) {
                listener.onQueryChanged(query);
            }
        });
        // The cancel button opens the whole search history; the search button below opens the A–Z
        // series list.
        binding.cancelButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onHistoryRequested();
            }
        });
        binding.searchButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAllSeriesRequested();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // Relies on onCreateView having run, since binding is set only there.
        super.onResume();
        // Read on every resume, so a query submitted meanwhile shows up.
        binding.setSearchItem(HistoryUtils.getHistory(getContext()));
    }
}
