/*
 * Binds a pageable series search result onto a refresh layout, a count label, a result list and a
 * container holding an empty-search layout, and passes a series click listener to the list.
 * setSeriesResource registers the holder as observable field 1, so later changes inside it arrive
 * through onFieldChange and set bit 0x2, the same bit a new holder sets. executeBindings derives
 * loading state, result count, error and page emptiness from that holder, recording each branch in
 * upper dirty bits. It then sets visibility, refreshing state and text together before running the
 * included layout's bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingadapters.TextBindingAdapter;

import de.br.mediathek.data.model.Page;
import de.br.mediathek.data.model.Series;
import de.br.mediathek.data.model.SeriesPage;
import de.br.mediathek.search.result.series.SearchSeriesResultRecyclerView;
import de.br.mediathek.seriesgroup.OnSeriesClickListener;

import java.util.List;

import app.loader.PagedDataHolder;

public class SearchSeriesResultBindingImpl extends SearchSeriesResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        // The empty_search_screen layout is included inside slot 3, the scroll container, and its
        // binding fills slot 5 of the six slots.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(3, new String[]{"empty_search_screen"}, new int[]{5}, new int[]{br.mediathek.R.layout.empty_search_screen});
        viewIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout emptyContainer;
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollContainer;

    public SearchSeriesResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    private SearchSeriesResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves id 0 for the included empty-search binding and id 1
        // for the results holder, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (BaseViewBinding) bindings[5]
                , (de.br.mediathek.search.result.series.SearchSeriesResultRecyclerView) bindings[4]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
                , (TextView) bindings[2]
        );
        // The included binding kept in toolbarInclude is the empty-search layout from slot 5; this
        // call makes it contained in this binding.
        setContainedBinding(this.toolbarInclude);

        this.emptyContainer = (android.widget.FrameLayout) bindings[0];
        this.emptyContainer.setTag(null);
        this.scrollContainer = (androidx.core.widget.NestedScrollView) bindings[3];
        this.scrollContainer.setTag(null);
        this.resultList.setTag(null);
        this.refreshLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies inside both main masks, 0xe and 0xa, so a full rebind recomputes every
            // value; the upper bits 0x20 and 0x200 are then set during the pass itself.
            mDirtyFlags = 0x8L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 71 takes the results holder, id 56 the series click listener, and any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (71 == variableId) {
            setSeriesResource((PagedDataHolder<de.br.mediathek.data.model.SeriesPage>) variable);
        }
        else if (56 == variableId) {
            setSeriesGroup((de.br.mediathek.seriesgroup.OnSeriesClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is tested only by mask 0xe, so a new listener rebinds the result list alone and
     * leaves the visibility, text and refresh views untouched.
     */
    @Override
    public void setSeriesGroup(@Nullable de.br.mediathek.seriesgroup.OnSeriesClickListener SeriesGroup) {
        this.seriesGroup = SeriesGroup;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setSeriesResource(@Nullable PagedDataHolder<de.br.mediathek.data.model.SeriesPage> SeriesResource) {
        // updateRegistration stops observing the previous holder and observes the new one as local
        // field 1; it runs before the field is assigned.
        updateRegistration(1, SeriesResource);
        this.seriesResource = SeriesResource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEmptySearchChanged((BaseViewBinding) object, fieldId);
            case 1 :
                return onResultsChanged((PagedDataHolder<de.br.mediathek.data.model.SeriesPage>) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the results handler below react only to field id 0, setting the bit for
     * their source and returning true to request a rebind; any other field id is ignored.
     */
    private boolean onEmptySearchChanged(BaseViewBinding EmptySearch, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onResultsChanged(PagedDataHolder<de.br.mediathek.data.model.SeriesPage> Results, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PagedDataHolder<SeriesPage> seriesResource = this.seriesResource;
        OnSeriesClickListener seriesGroup = this.seriesGroup;
        Exception exception = null;
        SeriesPage seriesPageValue = null;
        Page<Series> pageHasValue = null;
        Page<Series> currentPage = null;
        List<Series> series = null;
        String stringValueFormatResults = null;
        int numResults = 0;
        boolean noResults = false;
        boolean isRefreshing = false;
        boolean isNotRefreshing = false;
        boolean refreshingWithoutResults = false;
        boolean isNotRefreshingAndNoError = false;
        boolean isPageEmpty = false;
        int valueInt_emptyTextVisibility = 0;
        int valueInt_scrollContainerVisibility = 0;


        // Mask 0xe means holder, listener or full rebind, each of which needs the error, data and
        // list items for the result list; the nested 0xa checks limit the count and loading reads
        // to holder or full-rebind changes.
        if ((dirtyFlags & 0xeL) != 0) {

                if (seriesResource != null) {
                    // read seriesResource.error
                    exception = seriesResource.getError();
                    // read seriesResource.value
                    seriesPageValue = seriesResource.getData();
                }
            // A null holder or null data leaves numResults at 0, so the label reads "0 Ergebnisse"
            // and noResults is true.
            if ((dirtyFlags & 0xaL) != 0) {

                if (seriesPageValue != null) {
                    // read numResults
                    numResults = seriesPageValue.getCount();
                }


                // read numResults == 0
                noResults = (numResults == 0);
                // read numResults + " Ergebnisse"
                stringValueFormatResults = numResults + " Ergebnisse";
            if ((dirtyFlags & 0xaL) != 0) {
                if (noResults) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            }
                // Both null checks guard the chain from data to page to items, so series stays
                // null when any link is missing and bindSeries receives null.
                if (seriesPageValue != null) {
                    // read seriesPageValue.page
                    pageHasValue = seriesPageValue.getPage();
                }
                if (pageHasValue != null) {
                    // read pageHasValue.getItems()
                    series = pageHasValue.getItems();
                }
            // isRefreshing comes from isLoading on the holder and stays false when the holder is
            // null; bit 0x20, set when not loading, is what allows the error read below.
            if ((dirtyFlags & 0xaL) != 0) {

                if (seriesResource != null) {
                    // read seriesResource.isRefreshing()
                    isRefreshing = seriesResource.isLoading();
                }


                // read !(seriesResource.isRefreshing())
                isNotRefreshing = !(isRefreshing);
            if ((dirtyFlags & 0xaL) != 0) {
                if (isNotRefreshing) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            }
        }
        // The count label hides only while a load runs with zero results: count 0 and loading
        // gives GONE, count 0 and idle gives VISIBLE with "0 Ergebnisse", and any count above 0
        // keeps it visible.
        if ((dirtyFlags & 0xaL) != 0) {
                // read (noResults) ? (isRefreshing) : false
                refreshingWithoutResults = (noResults) ? (isRefreshing) : false;
            if ((dirtyFlags & 0xaL) != 0) {
                if (refreshingWithoutResults) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
                // read (refreshingWithoutResults) ? (View.GONE) : (View.VISIBLE)
                valueInt_emptyTextVisibility = (refreshingWithoutResults) ? (View.GONE) : (View.VISIBLE);
        }
        // isFailed is read only when bit 0x20 shows the holder is idle; a null holder counts as
        // not failed, so in that case the value starts true.
        if ((dirtyFlags & 0x20L) != 0) {
                // read !(seriesResource.hasError())
                isNotRefreshingAndNoError = !(seriesResource != null ? seriesResource.isFailed() : false);
        }
        // Forces the value back to false while loading, so it is true only when idle and not
        // failed; without the holder or full-rebind bit it is false as well.
        if ((dirtyFlags & 0xaL) != 0) {
                if (!isNotRefreshing) {
                    isNotRefreshingAndNoError = false;
                }
            if ((dirtyFlags & 0xaL) != 0) {
                if (isNotRefreshingAndNoError) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
                isNotRefreshingAndNoError = false;
        }
        // The page is read a second time only under bit 0x200, that is, idle and not failed; null
        // data or a null page leaves isPageEmpty false.
        if ((dirtyFlags & 0x200L) != 0) {
                if (seriesPageValue != null) {
                    // read seriesPageValue.getPage()
                    currentPage = seriesPageValue.getPage();
                }
                if (currentPage != null) {
                    // read currentPage.isEmpty()
                    isPageEmpty = currentPage.isEmpty();
                }
        }
        // The scroll container holding the empty-search layout is shown only for an idle,
        // non-failed load whose page reports empty; it is GONE while loading, after an error or
        // when there are results.
        if ((dirtyFlags & 0xaL) != 0) {
                if (!isNotRefreshingAndNoError) {
                    isPageEmpty = false;
                }
            if ((dirtyFlags & 0xaL) != 0) {
                if (isPageEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
                // read (isPageEmpty) ? (View.VISIBLE) : (View.GONE)
                valueInt_scrollContainerVisibility = (isPageEmpty) ? (View.VISIBLE) : (View.GONE);
        }

        // These four views share mask 0xa, so a new listener on its own never touches them.
        if ((dirtyFlags & 0xaL) != 0) {


            this.scrollContainer.setVisibility(valueInt_scrollContainerVisibility);

            this.refreshLayout.setRefreshing(isRefreshing);

            TextBindingAdapter.setText(this.emptyText, stringValueFormatResults);

            this.emptyText.setVisibility(valueInt_emptyTextVisibility);
        }
        // The result list is rebound on holder, listener or full-rebind changes with the error,
        // the item list and the listener, each of which may be null.
        if ((dirtyFlags & 0xeL) != 0) {

            SearchSeriesResultRecyclerView.bindSeries(this.resultList, exception, series, seriesGroup);
        }
        // Runs on every pass so the empty-search layout applies its own pending changes together
        // with this binding's.
        executeBindingsOn(toolbarInclude);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarInclude
        flag 1 (0x2L): seriesResource
        flag 2 (0x4L): seriesGroup
        flag 3 (0x8L): all bindings
        higher flags record which branch each derived value took
    flag mapping end*/
}
