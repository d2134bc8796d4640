/*
 * Shows a swipe-refreshable, paged list of board sections that is seeded from a board snapshot
 * kept in model preferences. onCreate builds the loader from the saved board, and onCreateView
 * binds the loader's holder to the layout. Scrolling near the end asks the loader for the next
 * page. A pull-to-refresh or try-again tap asks for a full reload. onStop writes the holder's
 * current board back under the same key, so the next onCreate starts from it.
 */
package startpage;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.mediathek.R;

import de.br.mediathek.board.BoardSectionAdapter;
import de.br.mediathek.common.DeferredLoadFragment;
import de.br.mediathek.common.PagedRecyclerView;
import de.br.mediathek.data.model.Board;

import app.analytics2.MineTab;
import app.databinding.BoardListBinding;
import repository.ContentRepository;

import app.loader.BoardLoader;

import tracking.AnalyticsTracker;
import tracking.ModelPrefs;

public class StartFragment extends DeferredLoadFragment implements PagedRecyclerView.PageRequestListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Shared by getBoard and saveBoard; the save in onStop and the read in onCreate must use the
     * same key to meet.
     */
    private static final String BOARD_MODEL_KEY = "StartFragment.BoardModel";

    private BoardListBinding binding;

    private BoardLoader presenter;

    private Board getBoard() {
        return ModelPrefs.loadModelPreference(BOARD_MODEL_KEY, Board.class, getContext());
    }

    private void saveBoard(Board board) {
        ModelPrefs.saveModelPreference(BOARD_MODEL_KEY, board, Board.class, getContext());
    }

    @Override
    public void loadDeferred() {
        super.loadDeferred();
        // Jumps to the top only when the fragment is showing and its view binding exists.
        if(isVisible()) {
            if (this.binding != null) {
                binding.boardList.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onPageRequested(RecyclerView rv) {
        // Requests a page only when no load is in flight and the current page reports a next one,
        // so repeated scroll callbacks do not queue duplicate loads.
        if (this.presenter != null && !this.presenter.getHolder().isLoading()
                && this.presenter.getHolder().getData().getPage().hasNextPage()) {
            this.presenter.update();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Restores the holder binding that onDetach cleared, for a fragment whose view outlived a
        // detach.
        if(this.binding != null && this.presenter != null) {
            binding.setBoard(presenter.getHolder());
        }
    }

    @Override
    public void onRefresh() {
        if(this.presenter != null && !this.presenter.getHolder().isLoading()) {
            this.presenter.reload();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Seeds the loader with the last stored board before any view is built, since onCreateView
        // reads presenter.
        presenter = ContentRepository.createBoardLoader(getBoard(), getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.start_fragment, container, false);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.boardList.setOnPageRequestListener(this);
        // Try-again goes through onRefresh, so it has the same in-flight guard.
        binding.boardList.setTryAgainListener(this::onRefresh);

        final int maxRecycledViews = getResources().getInteger(R.integer.max_recycled_teaser_views);
        final int prefetchCount = getResources().getInteger(R.integer.prefetch_teasers_count);
        ((BoardSectionAdapter) binding.boardList.getAdapter()).configurePools(maxRecycledViews, prefetchCount);

        binding.setBoard(presenter.getHolder());

        // Runs on every view creation and reports tracking info from the data held at that moment.
        AnalyticsTracker.trackPage(MineTab.HOME, "/board/mobile", presenter.getHolder().getData().getTrackingInfo());

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(binding != null) {
            // Unbinds the holder so the layout stops observing it while detached.
            binding.setBoard(null);
        }
    }

    @Override
    public void onClick(View v) {
        presenter.reload();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(this.presenter != null) {
            this.presenter.needsRefresh();
        }
        if(this.binding != null) {
            binding.boardList.resetAnimationPreference();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Relies on onCreate having set presenter.
        saveBoard(presenter.getHolder().getData());
    }

    @Override
    public int getTitleResId() {
        return R.string.mediathek_title;
    }

}
