/*
 * Personal-area list of recently watched clips. The loader is fetched and reloaded in onCreate,
 * before any view exists, and its holder is bound to each new view. Pull to refresh, paging and
 * the retry button all drive that one loader, and each request is skipped while the holder is
 * loading. resetTab marks the loader as needing a refresh and re-reads the incognito setting.
 */
package history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.mediathek.R;

import de.br.mediathek.AppNavigator;
import de.br.mediathek.common.IncognitoPreferences;
import de.br.mediathek.common.PagedRecyclerView;
import de.br.mediathek.mine.SelectableFragment;

import app.databinding.ClipListBinding3;
import app.loader.SecondaryClipListLoader;
import repository.ContentRepository;

/**
 * History tab of the personal area: the clips watched last, paged, with pull to refresh. In
 * incognito mode the incognito screen is shown instead.
 */
public class HistoryFragment extends SelectableFragment implements SwipeRefreshLayout.OnRefreshListener, PagedRecyclerView.PageRequestListener {

    private ClipListBinding3 binding;
    private SecondaryClipListLoader historyLoader;

    /**
     * Incognito can be switched while the fragment lives, so it is re-read on view creation,
     * refresh and tab reset instead of being cached. The guards cover calls made before the view
     * exists or while detached.
     */
    private void updateIncognito() {
        if (getContext() != null && binding != null) {
            binding.setIncognito(IncognitoPreferences.isIncognito(getContext()));
        }
    }

    @Override
    public void resetTab() {
        updateIncognito();
        if (historyLoader != null) {
            historyLoader.needsRefresh();
        }
    }

    @Override
    public void onRefresh() {
        updateIncognito();
        // Skipping while loading keeps a pull-to-refresh from starting a second load over one
        // already running.
        if (historyLoader != null && !historyLoader.getHolder().isLoading()) {
            historyLoader.reload();
        }
    }

    @Override
    public void onPageRequested(RecyclerView recyclerView) {
        if (historyLoader != null && !historyLoader.getHolder().isLoading()) {
            historyLoader.update();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader belongs to the fragment, not the view, so it and its data survive view
        // recreation.
        historyLoader = ContentRepository.getHistoryLoader(getContext());
        historyLoader.reload();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.my_history_fragment, container, false);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setOnPageRequestListener(this);
        binding.recyclerView.setTryAgainListener(this::onRefresh);
        binding.headerView.button.setOnClickListener(v -> AppNavigator.openSeriesList(v.getContext()));
        binding.emptyView.button.setOnClickListener(v -> AppNavigator.openSettings(getContext(), null, null));
        binding.setClips(historyLoader.getHolder());
        updateIncognito();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // Detaches the loader's holder from the binding of the view being destroyed; the
            // loader itself stays.
            binding.setClips(null);
        }
    }
}
