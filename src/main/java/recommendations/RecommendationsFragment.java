/*
 * Shows the personal recommendations as a paged, pull-to-refresh clip list backed by the
 * repository's shared first-tab profile loader. The loader is fetched and marked for refresh in
 * onCreate, and its data holder is bound in onCreateView. Swipe, try-again and page requests all
 * go back to that same loader, and resetting the tab only marks it for refresh.
 */
package recommendations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.mediathek.R;

import de.br.mediathek.common.PagedRecyclerView;
import de.br.mediathek.mine.SelectableFragment;

import app.databinding.ClipListBinding5;
import app.loader.ProfilePageLoader;
import repository.ContentRepository;

/**
 * First tab of the personal area: the personal recommendations of the profile page loader, whose
 * title is the tab title.
 */
public class RecommendationsFragment extends SelectableFragment implements SwipeRefreshLayout.OnRefreshListener, PagedRecyclerView.PageRequestListener {

    private ClipListBinding5 binding;
    private ProfilePageLoader recommendationsLoader;

    @Override
    public void resetTab() {
        if (recommendationsLoader != null) {
            recommendationsLoader.needsRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Skipped while the holder is already loading, so a swipe during a running request starts
        // no second one.
        if (recommendationsLoader != null && !recommendationsLoader.getHolder().isLoading()) {
            recommendationsLoader.reload();
        }
    }

    @Override
    public void onPageRequested(RecyclerView recyclerView) {
        // The same guard applies here: a page request that comes while a load is running is
        // dropped, not queued.
        if (recommendationsLoader != null && !recommendationsLoader.getHolder().isLoading()) {
            recommendationsLoader.update();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInstance builds this loader once and returns the same object until clearInstance, so
        // this tab shares its data with every other caller.
        recommendationsLoader = ContentRepository.getInstance(getContext());
        recommendationsLoader.needsRefresh();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.my_recommendations_fragment, container, false);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.clipList.setOnPageRequestListener(this);
        binding.clipList.setTryAgainListener(this::onRefresh);
        binding.setClips(recommendationsLoader.getHolder());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // Unbinds the holder, which the repository keeps beyond this view, so the binding no
            // longer observes it.
            binding.setClips(null);
        }
    }
}
