/*
 * Shows the series hits for a search query as a paged grid and turns user actions into loader
 * calls. The base fragment gets a loader from createPresenter, which also keeps it in presenter,
 * and passes each loaded state back through applyState into the binding, where the list's binding
 * adapter renders it. Pull-to-refresh and the list's try-again row both lead to reload, while a
 * page request from the list leads to update. Between onStart and onStop the fragment is hooked in
 * as both the series click handler and the page-request listener.
 */
package de.br.mediathek.search.result.series;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import br.mediathek.R;

import de.br.mediathek.AppNavigator;
import de.br.mediathek.common.PagedRecyclerView;
import de.br.mediathek.data.model.Series;
import de.br.mediathek.data.model.SeriesPage;
import de.br.mediathek.seriesgroup.OnSeriesClickListener;

import java.util.List;

import app.databinding.SearchSeriesResultBinding;
import app.loader.ListLoadable;
import app.loader.PagedDataHolder;
import app.loader.ScheduleLoader;

import base.BaseSearchFragment;

import tracking.AnalyticsTracker;

import repository.ContentRepository;

public class SearchSeriesResultFragment extends BaseSearchFragment<SeriesPage, RetryListener> implements
        OnSeriesClickListener, PagedRecyclerView.PageRequestListener {

    /**
     * Null until createPresenter has run, so every use below checks it first.
     */
    ScheduleLoader presenter;
    private SearchSeriesResultBinding binding;

    public static SearchSeriesResultFragment newInstance(String query){
        return BaseSearchFragment.withQuery(new SearchSeriesResultFragment(), query);
    }

    public SearchSeriesResultFragment(){
        // The class token fixes RetryListener as the type that getListener hands back, which
        // onSeriesClick relies on.
        super(RetryListener.class);
    }

    private void retry() {
        if (presenter != null){
            presenter.reload();
        }
    }

    @Override
    protected ListLoadable<SeriesPage> getDataSource() {
        return presenter;
    }

    @Override
    protected void applyState(PagedDataHolder<SeriesPage> state) {
        if (binding != null) {
            binding.setSeriesResource(state);
        }
    }

    @Override
    public void onPageRequested(RecyclerView adapter) {
        if (presenter != null){
            presenter.update();
        }
    }

    @Override
    protected ScheduleLoader createPresenter(String query) {
        presenter = ContentRepository.createSeriesSearchLoader(query, getContext());
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.search_series_result_fragment, container, false);

        // Refresh and try-again share retry, which calls reload rather than the update used for
        // further pages.
        binding.refreshLayout.setOnRefreshListener(this::retry);

        binding.setSeriesGroup(this);
        binding.resultList.setOnPageRequestListener(this);
        binding.resultList.setTryAgainListener(this::retry);

        return binding.getRoot();
    }

    @Override
    public void onSeriesClick(View v, Series series) {
        AppNavigator.openSeries(v.getContext(), series);
        if (getListener() != null) {
            getListener().onClipsChanged();
        }
        if (presenter != null && series.getId() != null && getContext() != null) {
            // Reads the items of the state last handed to the binding in applyState, so the index
            // matches what the grid currently shows.
            List<Series> itemList = binding.getSeriesResource().getData().getPage().getItems();
            // Linear search by id where the first match wins; a click on the third item, for
            // example, tracks position 2 together with the total count.
            for (int i = 0; i < itemList.size(); i++) {
                if (series.getId().equals( itemList.get(i).getId() )) {
                    AnalyticsTracker.trackSeriesSearchClick(presenter.getChannelKey(), binding.getSeriesResource().getData().getCount(), i);
                    break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // needsRefresh is signalled on every resume once a loader exists.
        if (presenter != null){
            presenter.needsRefresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restores the click and page-request hooks that onStop cleared; onCreateView has already
        // set them for the first start.
        if (binding != null) {
            binding.setSeriesGroup(this);
            binding.resultList.setOnPageRequestListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (binding != null) {
            // Unhooking while stopped keeps page requests and series clicks from reaching a
            // fragment that is not visible.
            binding.setSeriesGroup(null);
            binding.resultList.setOnPageRequestListener(null);
        }
    }
}
