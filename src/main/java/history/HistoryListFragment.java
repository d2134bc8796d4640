/*
 * Hosts the editable search-suggestions list in a plain container layout. onAttach sets the
 * action-mode title only when the attaching context implements ActionModeListener. onViewCreated
 * adds SuggestionsFragment.newInstance(true) as a child into that container.
 */
package history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import br.mediathek.R;

import actionmode.ActionModeListener;

import de.br.mediathek.search.suggestions.SuggestionsFragment;

/**
 * The whole search history, shown inside the host's action mode. It holds the editable
 * suggestions list, whose rows can be swiped away.
 */
public class HistoryListFragment extends Fragment {

    public static HistoryListFragment newInstance() {
        return new HistoryListFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ActionModeListener) {
            ((ActionModeListener) context).setActionModeTitle(R.string.search_history_title);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.container_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child fragment manager restores the existing SuggestionsFragment.
        // Adding one only on first creation keeps a new copy from replacing it and dropping its
        // state.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, SuggestionsFragment.newInstance(true))
                    .commit();
        }
    }
}
