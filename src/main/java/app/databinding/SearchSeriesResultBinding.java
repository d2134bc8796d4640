/*
 * Declares the views of a series search result screen and two bindable inputs. The views are an
 * included toolbar binding, a result list, a refresh layout and an empty-state text; the inputs
 * are a paged holder of series and a series click listener. Subclasses implement both setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.search.result.series.SearchSeriesResultRecyclerView;

public abstract class SearchSeriesResultBinding extends ViewDataBinding {

    // views
    @NonNull
    public final BaseViewBinding toolbarInclude;
    @NonNull
    public final SearchSeriesResultRecyclerView resultList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView emptyText;
    // variables
    @Bindable
    protected app.loader.PagedDataHolder<de.br.mediathek.data.model.SeriesPage> seriesResource;
    @Bindable
    protected de.br.mediathek.seriesgroup.OnSeriesClickListener seriesGroup;

    protected SearchSeriesResultBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
            , BaseViewBinding toolbarInclude
            , SearchSeriesResultRecyclerView resultList
            , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
            , android.widget.TextView emptyText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarInclude = toolbarInclude;
        this.resultList = resultList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

    public abstract void setSeriesResource(@Nullable app.loader.PagedDataHolder<de.br.mediathek.data.model.SeriesPage> seriesResource);
    @Nullable
    public app.loader.PagedDataHolder<de.br.mediathek.data.model.SeriesPage> getSeriesResource() { return seriesResource; }
    public abstract void setSeriesGroup(@Nullable de.br.mediathek.seriesgroup.OnSeriesClickListener seriesGroup);
}
