/*
 * Shows all series groups and lets the user open one. onCreate seeds a groups loader with groups
 * cached in preferences, onCreateView binds its holder to the list, and onStop writes the holder's
 * current groups back under the same key. Swipe-to-refresh and the list's try-again action both go
 * through onRefresh. A series tap opens that series and then tells the host through
 * SeriesListView.
 */
package de.br.mediathek.seriesgroup;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.mediathek.R;

import de.br.mediathek.AppNavigator;
import de.br.mediathek.common.DownloadableFragment;
import de.br.mediathek.data.model.Series;
import de.br.mediathek.data.model.SeriesGroups;

import app.loader.ModelLoader;

import tracking.AnalyticsTracker;
import tracking.ModelPrefs;

import repository.ContentRepository;

import app.analytics2.MineTab;
import app.databinding.SeriesGroupListBinding;

public class SeriesListFragment extends DownloadableFragment<SeriesListView> implements SwipeRefreshLayout.OnRefreshListener {
    private SeriesGroupListBinding binding;

    private ModelLoader viewModel;

    public SeriesListFragment() {
        super(SeriesListView.class);
    }

    private void onSeriesClick(View v, Series series) {
        AppNavigator.openSeries(v.getContext(), series);
        // The host is notified only after navigation has started, and only if one is attached.
        if(getHostListener() != null) {
            getHostListener().onClipsChanged();
        }
    }

    public static SeriesListFragment newInstance() {
        return new SeriesListFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Rebinds the holder when the fragment is attached again while a binding still exists; on
        // a first attach binding is null and onCreateView does the binding.
        if(binding != null && viewModel != null) {
            binding.setSeriesGroups(viewModel.getHolder());
        }
    }

    @Override
    public void onRefresh() {
        // Ignored while a load is in progress, so repeated swipes do not start overlapping
        // reloads.
        if(viewModel != null && !viewModel.getHolder().isLoading()) {
            viewModel.reload();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The key must match the one used by the save in onStop.
        SeriesGroups seriesGroups = (SeriesGroups) ModelPrefs.loadModelPreference("SeriesListFragment.EXTRA_KEY_SERIES_GROUPS", SeriesGroups.class, getContext());
        // The cached groups may be null on a first start; they are passed to the loader as its
        // starting data.
        viewModel = ContentRepository.createSeriesGroupsLoader(seriesGroups, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.series_group_fragment, container, false);
        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        binding.setSeriesGroups(viewModel.getHolder());
        binding.seriesGroupList.setTryAgainListener(this::onRefresh);
        binding.seriesGroupList.setOnSeriesClickListener(this::onSeriesClick);
        binding.fastScroller.setRecyclerView(binding.seriesGroupList);
        AnalyticsTracker.trackScreen(MineTab.ALL_SERIES);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(binding != null) {
            // Detaching unbinds the holder; onAttach rebinds it if the fragment comes back.
            binding.setSeriesGroups(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with the null listener set in onStop.
        binding.swipeRefresh.setOnRefreshListener(this);

        if(viewModel != null) {
            // On each resume, the loader decides whether the cached groups need reloading.
            viewModel.needsRefresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        binding.swipeRefresh.setOnRefreshListener(null);

        if(viewModel != null) {
            // Saves whatever groups the holder has now, which onCreate reads back as the cache
            // next time.
            ModelPrefs.saveModelPreference("SeriesListFragment.EXTRA_KEY_SERIES_GROUPS", (SeriesGroups) viewModel.getHolder().getData(), SeriesGroups.class, getContext());
        }
    }
}
