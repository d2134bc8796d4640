/*
 * Paged list view that shows series groups in a grid through SeriesGroupAdapter. The span count
 * comes from a resource, and data binding pushes loaded groups or an error into the adapter
 * through bindSeriesGroups.
 */
package de.br.mediathek.seriesgroup;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.mediathek.R;

import de.br.mediathek.common.PagedRecyclerView;
import de.br.mediathek.data.model.SeriesGroups;

public class SeriesGroupListRecyclerView extends PagedRecyclerView {
    private SeriesGroupAdapter adapter;
    private GridLayoutManager layoutManager;

    public SeriesGroupListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initAdapter(Context context) {
        adapter = new SeriesGroupAdapter();
    }

    @Override
    protected void initLayoutManager(Context context) {
        // The column count is read from an integer resource, so it can differ between device
        // configurations.
        layoutManager = new GridLayoutManager(context, context.getResources().getInteger(R.integer.a_z_series_span_count));
    }

    @Override
    protected Integer[] getItemTypeThatShouldDisplayedFullScreen() {
        return new Integer[] { -133, -1 };
    }

    @Override
    protected RecyclerView.Adapter getMyAdapter() {
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager getMyLayoutManager() {
        return layoutManager;
    }

    /**
     * Valid only after initAdapter has run, because the adapter is used directly.
     */
    public void setOnSeriesClickListener(OnSeriesClickListener listener) {
        adapter.setListener(listener);
    }

    @BindingAdapter(value = {"exception", "seriesGroups"})
    public static void bindSeriesGroups(SeriesGroupListRecyclerView view, Exception e, SeriesGroups seriesGroups) {
        // Nothing reaches the adapter when handleUnauthorized reports that it has dealt with the
        // exception, or when no adapter exists yet.
        if(view != null && !view.handleUnauthorized(e) && view.adapter != null) {
                view.adapter.showSeriesGroups(seriesGroups, e);
        }
    }
}
