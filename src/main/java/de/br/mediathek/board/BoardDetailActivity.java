/*
 * Shows one board screen. onCreate either sends a rubrics URI on to the rubrics screen and
 * finishes, or builds the layout and creates a BoardLoader from the intent URI or a parcelled
 * Board. It hands the loader's holder to the header binding and to a BoardFragment. The fragment
 * calls back through the BoardView methods to page, reload and read that shared PagedDataHolder. A
 * property callback on the holder sends analytics after the first successful load and opens the
 * content-not-found screen on a LoadException.
 */
package de.br.mediathek.board;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import br.mediathek.R;

import de.br.mediathek.AppNavigator;
import de.br.mediathek.common.DownloadableActivity;
import de.br.mediathek.data.model.Board;

import app.analytics2.AnalyticsEvent;
import app.analytics2.MineTab;

import app.databinding.BoardHeaderBinding;

import app.loader.BoardLoader;
import app.loader.LoadException;
import app.loader.PagedDataHolder;

import provider.LoaderFactory;

import tracking.AnalyticsTracker;

public class BoardDetailActivity extends DownloadableActivity implements BoardView {

    private BoardHeaderBinding binding;
    private BoardLoader viewModel;

    /**
     * Stores the board under the same extras key that handleIntent reads, so an intent carrying
     * this bundle opens that board.
     */
    public static Bundle createIntent(Board board) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BoardDetailActivityy.BoardModel", board);
        return bundle;
    }
    @Override
    public void loadNextPage() {
        // Asks for the next page only when a loader exists, no load is running and the current
        // page reports more pages, so repeated scroll callbacks do not start parallel loads.
        if (viewModel != null && !viewModel.getHolder().isLoading()
                && viewModel.getHolder().getData().getPage().hasNextPage())
            viewModel.update();
    }

    @Override protected boolean isChildrenBoardMode() {
        // Kids mode follows the loaded board data; with no loader it is false.
        return viewModel != null && viewModel.getHolder().getData().isKidsContent();
    }

    @Override
    public void reload() {
        if (viewModel != null) viewModel.reload();
    }

    /**
     * Expects viewModel to be set; the fragment is only added when observeBoard found a loader.
     */
    @Override public PagedDataHolder<Board> getBoard() { return viewModel.getHolder(); }

    private void addBoardFragment() {
        // The tag lookup stops a second copy from being added when the activity is recreated and
        // the fragment manager has already restored the fragment.
        if (getSupportFragmentManager().findFragmentByTag(BoardFragment.class.getSimpleName()) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, BoardFragment.newInstance(),
                            BoardFragment.class.getSimpleName())
                    .commit();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that the views inflated afterward use it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        if (getIntent() != null && getIntent().getData() != null && AppNavigator.isRubricsUri(
                getIntent().getData())) {
            // For a rubrics URI the activity finishes without building any views, so binding and
            // viewModel stay null.
            AppNavigator.openRubrics(this, true);
            finish();
        } else {
            binding = DataBindingUtil.setContentView(this, R.layout.board_detail_activity);
            inflateMiniController();
            setSupportActionBar(binding.toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }

            applyToolbarTypeface(binding.collapsingToolbar);
            // handleIntent must run before observeBoard, which does nothing when no loader was
            // created.
            handleIntent(getIntent());
            observeBoard();
        }
    }

    private void handleIntent(Intent intent) {
        if (intent != null && intent.getData() != null && intent.getData() != null) {
            // A data URI takes precedence over extras; with neither, or with a null parcelled
            // board, viewModel stays null.
            viewModel = LoaderFactory.createBoardLoaderForUri(intent.getData().toString(), this);
        } else if (intent != null && intent.getExtras() != null) {
            Board board = intent.getExtras().getParcelable("BoardDetailActivityy.BoardModel");
            if (board != null)
                viewModel = LoaderFactory.createBoardLoader(board, this);
        }
    }

    private void observeBoard() {
        if (viewModel != null) {
            binding.setBoard(viewModel.getHolder());

            addBoardFragment();

            viewModel.getHolder().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override public void onPropertyChanged(Observable dataBinding, int key) {
                    PagedDataHolder<Board> holder = ((PagedDataHolder)dataBinding);
                    // Failures with any other error type are not handled here.
                    if(holder.isFailed()
                            && (holder.getError() instanceof LoadException)) {
                        AppNavigator.showContentNotFound(BoardDetailActivity.this);
                    } else if (holder.isIdle() && !holder.isFailed()) {
                        // The callback removes itself at the first idle, non-failed state, so the
                        // board-opened event is tracked once; after a failure it stays registered
                        // and can still track a later success.
                        holder.removeOnPropertyChangedCallback(this);
                        trackBoardOpened();
                    }
                }
            });
        }
    }

    private void trackBoardOpened() {
        AnalyticsTracker.trackEvent(AnalyticsEvent.FIREBASE_CLICK_ON_BOARD_DETAIL, null, null, viewModel.getHolder().getData().getTitle());
        AnalyticsTracker.trackView(MineTab.BOARD, viewModel.getHolder().getData().getId(),
                viewModel.getHolder().getData().getSlug(),
                viewModel.getHolder().getData().getTrackingInfo());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.board_detail_activity_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow acts as back, and the item is still passed on to super.
        if (item.getItemId() == R.id.search)
            AppNavigator.openSearch(this, binding.appBar);
        else if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first one after onCreate.
        if (viewModel != null)
            viewModel.needsRefresh();
    }
}
