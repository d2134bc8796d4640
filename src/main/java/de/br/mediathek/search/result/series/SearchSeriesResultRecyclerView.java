/*
 * Grid form of the paged list for series results: the base class calls initAdapter and
 * initLayoutManager and reads the results back through the getMy methods. The data-binding adapter
 * passes each new list, click handler and error on to the series adapter.
 */
package de.br.mediathek.search.result.series;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.mediathek.R;

import de.br.mediathek.common.PagedRecyclerView;
import de.br.mediathek.data.model.Series;
import de.br.mediathek.seriesgroup.OnSeriesClickListener;

import java.util.ArrayList;
import java.util.List;

public class SearchSeriesResultRecyclerView extends PagedRecyclerView {

    private SeriesResultAdapter adapter;
    private GridLayoutManager layoutManager;

    public SearchSeriesResultRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs when any of the three bound attributes changes. If handleUnauthorized returns true for
     * the exception nothing is submitted, and a null list becomes an empty one so the adapter
     * still receives the error and the click handler.
     */
    @BindingAdapter({"exception", "seriesList", "onSeriesClickListener"})
    public static void bindSeries(SearchSeriesResultRecyclerView recyclerView, Exception e, List<Series> seriesList, OnSeriesClickListener clipClickListener) {
        if (recyclerView != null && !recyclerView.handleUnauthorized(e)) {
            // Skipped until initAdapter has created the adapter.
            if (recyclerView.adapter != null) {
                if (seriesList == null){
                    seriesList = new ArrayList<>();
                }
                recyclerView.adapter.submitData(seriesList, clipClickListener, e);
            }
        }
    }
    @Override
    protected void initAdapter(Context context) {
        adapter = new SeriesResultAdapter();
    }

    @Override
    protected void initLayoutManager(Context context) {
        // The column count comes from a resource, so it can differ between screen configurations.
        int spanCount = context.getResources().getInteger(R.integer.search_result_series_span_count);
        layoutManager = new GridLayoutManager(context, spanCount);
    }

    @Override
    protected RecyclerView.Adapter getMyAdapter() {
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getMyLayoutManager() {
        return layoutManager;
    }
}
