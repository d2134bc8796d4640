/*
 * Fragment showing the rubrics list, backed by a ClipPageLoader from ContentRepository. The loader
 * starts from a TopicPage that was saved to preferences, so cached content appears before the
 * refresh. Its holder is bound to the layout, which feeds the list. onCreate must run before
 * onCreateView because the view binds the loader's holder. The model is saved again on every stop.
 * Pull-to-refresh, the try-again row and next-page requests all go through the loader, and each
 * checks the holder's loading state first.
 */
package de.br.mediathek.rubrics;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.mediathek.R;

import de.br.mediathek.common.DeferredLoadFragment;
import de.br.mediathek.data.model.TopicPage;

import app.loader.ClipPageLoader;

import tracking.ModelPrefs;
import tracking.AnalyticsTracker;

import app.databinding.RubricsBinding2;

import repository.ContentRepository;

import app.analytics2.MineTab;

public class RubricsFragment extends DeferredLoadFragment implements SwipeRefreshLayout.OnRefreshListener {
    private ClipPageLoader listController;

    private RubricsBinding2 binding;

    @Override
    public int getTitleResId() {
        return R.string.rubrics_title;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // When the fragment is attached again and still has a binding, the holder is bound again,
        // undoing the null set in onDetach.
        if (binding != null && listController != null) {
            binding.setRubrics(listController.getHolder());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // restoreModel may give back whatever was last saved under the preference key, and that
        // model seeds the loader.
        listController = ContentRepository.createPageLoader(restoreModel(), getContext());
        listController.needsRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.rubrics_fragment, container, false);
        binding.refreshLayout.setOnRefreshListener(this);
        // listController is set in onCreate, which has to run before this method, or this line fails on
        // null.
        binding.setRubrics(listController.getHolder());
        // The list calls loadNextPage when it wants more items, and the try-again row calls the
        // same path as pull-to-refresh.
        binding.rubricsList.setOnPageRequestListener(this::loadNextPage);
        binding.rubricsList.setTryAgainListener(() -> onRefresh());
        AnalyticsTracker.trackPage(MineTab.RUBRIKEN);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // Each resume marks the loader as needing a refresh, just as onCreate does.
        super.onResume();
        if (listController != null) {
            listController.needsRefresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (listController != null) {
            // The model is stored here so that the next instance can start from it in onCreate.
            saveModel(listController.getHolder().getData());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (binding != null) {
            // The holder is unbound so the view stops observing the loader while detached.
            binding.setRubrics(null);
        }
    }

    private TopicPage restoreModel() {
        // The same key is used by saveModel, so a save and the next restore read and write one
        // entry.
        return ModelPrefs.loadModelPreference("RubricsFragment.TeaserBoardListModel", TopicPage.class, getContext());
    }

    private void saveModel(TopicPage page) {
        ModelPrefs.saveModelPreference("RubricsFragment.TeaserBoardListModel", page, TopicPage.class, getContext());
    }

    public void loadNextPage(RecyclerView recyclerView) {
        // A request is made only when nothing is loading and the current page reports another
        // page, so scrolling cannot start duplicate or past-the-end loads.
        if (listController != null && !listController.getHolder().isLoading() && listController.getHolder().getData().getPage().hasNextPage()) {
            listController.update();
        }
    }

    @Override
    public void onRefresh() {
        if (listController != null && !listController.getHolder().isLoading()) {
            listController.reload();
        }
    }

    @Override
    public void loadDeferred() {
        super.loadDeferred();
        // Scrolling back to the top only happens when the fragment is visible and its view exists.
        if (isVisible() && binding != null) {
            binding.rubricsList.scrollToPosition(0); // back to the first item
        }
    }
}
