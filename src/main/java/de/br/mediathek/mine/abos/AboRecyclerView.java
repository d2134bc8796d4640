/*
 * A grid RecyclerView for subscribed series that links the paged data holder to a SeriesAdapter
 * and exposes edit mode and selection to AboFragment. Data arrives through the "seriesList"
 * binding adapter, which forwards finished loads to the adapter. The adapter and the grid layout
 * manager are created in the superclass hooks initAdapter and initLayoutManager.
 */
package de.br.mediathek.mine.abos;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.mediathek.R;

import de.br.mediathek.common.PagedRecyclerView;
import de.br.mediathek.data.model.Series;
import de.br.mediathek.data.model.SeriesPage;
import de.br.mediathek.mine.EditableView;
import app.loader.PagedDataHolder;

import java.util.List;

public class AboRecyclerView extends PagedRecyclerView implements EditableView {

    private SeriesAdapter seriesAdapter;
    private GridLayoutManager layoutManager;

    public AboRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @BindingAdapter("seriesList")
    public static void bindSeriesList(AboRecyclerView view, PagedDataHolder<SeriesPage> dataHolder) {
        // Nothing happens while the holder is loading, when handleUnauthorized has dealt with the
        // error, or before the adapter exists.
        if (view != null && dataHolder != null) {
            if (!view.handleUnauthorized(dataHolder.getError())) {
                if (view.seriesAdapter != null) {
                    if (!dataHolder.isLoading()) {
                        List<Series> items = dataHolder.getData().getSeries().getItems();
                        if (dataHolder.getData().getPage().hasNextPage()) {
                            // When another page exists, half of the loaded count is passed as the
                            // load-more offset, e.g. 20 series give 10.
                            view.setLoadMoreOffset(items.size()/2);
                        }
                        view.seriesAdapter.onDataLoaded(items, dataHolder.getError());
                    }
                }
            }
        }
    }

    @Override
    protected void initAdapter(Context context) {
        seriesAdapter = new SeriesAdapter();
    }

    @Override
    protected void initLayoutManager(Context context) {
        // The column count comes from a resource integer.
        layoutManager = new GridLayoutManager(context, context.getResources().getInteger(R.integer.my_abos_span_count));
    }

    @Override
    public boolean isEditable() {
        // False when no adapter exists.
        return seriesAdapter != null && seriesAdapter.isEditorMode();
    }

    @Override
    protected RecyclerView.Adapter getMyAdapter() {
        return seriesAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getMyLayoutManager() {
        return layoutManager;
    }

    public List<Series> getSelectedItems() {
        if (seriesAdapter != null) {
            return seriesAdapter.getSelectedItems();
        } else {
            // No adapter yet; AboFragment checks for null before deleting.
            return null;
        }
    }

    @Override
    public void setEditorMode(boolean editorMode) {
        if (seriesAdapter != null) {
            seriesAdapter.setEditorMode(editorMode);
        }
    }
}
