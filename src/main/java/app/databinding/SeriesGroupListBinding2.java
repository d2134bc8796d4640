/*
 * Binds a paged holder of series groups to a list view and its swipe-to-refresh wrapper.
 * setSeriesGroups registers this binding as an observer of the holder, so a change on the holder
 * marks the binding dirty through onFieldChange and onListChanged. executeBindings then reads the
 * holder's loading state, error and data. It hands error and data to
 * SeriesGroupListRecyclerView.bindSeriesGroups and the loading state to the refresh indicator.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.mediathek.R;

import app.loader.PagedDataHolder;

import de.br.mediathek.data.model.SeriesGroups;
import de.br.mediathek.seriesgroup.SeriesGroupListRecyclerView;

public class SeriesGroupListBinding2 extends SeriesGroupListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The fast scroller is found by id in slot 3; slots 1 and 2 come from tagged views, and
        // slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fastscroll, 3);
    }

    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bits: 0x1 means the holder was replaced or changed, 0x2 means full invalidation, and
     * executeBindings tests both with mask 0x3.
     */
    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public SeriesGroupListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SeriesGroupListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable field slot, used by
        // updateRegistration(0, ...) below. The views follow the superclass's parameter order:
        // slot 3, then 2, then 1.
        super(bindingComponent, root, 1
                , (com.futuremind.recyclerviewfastscroll.FastScroller) bindings[3]
                , (de.br.mediathek.seriesgroup.SeriesGroupListRecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The list and refresh views were found through their tags, which are cleared now that the
        // views are held in fields.
        this.seriesGroupList.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 70 is the one setSeriesGroups notifies. Any other id returns false, and a value that
        // is not a PagedDataHolder throws ClassCastException.
        boolean variableSet = true;
        if (70 == variableId) {
            setSeriesGroups((PagedDataHolder<SeriesGroups>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot 0 is the only registered observable, the series groups holder; other slots report
        // no change.
        switch (localFieldId) {
            case 0:
                return onListChanged((PagedDataHolder<SeriesGroups>) object, fieldId);
        }
        return false;
    }

    private boolean onListChanged(PagedDataHolder<SeriesGroups> object, int fieldId) {
        // Only field id 0 marks the binding dirty, and returning true makes the base class
        // schedule a rebind; any other field id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSeriesGroups(@Nullable PagedDataHolder<SeriesGroups> SeriesGroups) {
        // Registering before storing the field makes the binding stop observing the previous
        // holder and start observing this one; a null holder only removes the observer.
        updateRegistration(0, SeriesGroups);
        this.mGroupItems = SeriesGroups;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits together, so a change arriving mid-pass is kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // groupItems.error
        java.lang.Exception groupItemsError = null;
        // groupItems.data
        SeriesGroups groupItemsData = null;
        // groupItems.isLoading
        boolean groupItemsLoading = false;
        // groupItems
        PagedDataHolder<SeriesGroups> groupItems = mGroupItems;

        // With a null holder the defaults stay: no error, no data and loading false. The list is
        // then bound with nulls and the refresh indicator is turned off.
        if ((dirtyFlags & 0x3L) != 0 && groupItems != null) {
            // read groupItems.isLoading
            groupItemsLoading = groupItems.isLoading();

            // read groupItems.error
            groupItemsError = groupItems.getError();

            // read groupItems.data
            groupItemsData = groupItems.getData();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            SeriesGroupListRecyclerView.bindSeriesGroups(this.seriesGroupList, groupItemsError, groupItemsData);
            this.swipeRefresh.setRefreshing(groupItemsLoading);
        }
    }
}
