/*
 * Binds a paged clip list to a swipe-refresh layout, a clip recycler view and a scroll container
 * that holds an included empty-items screen. setClips registers the holder as observed field 0, so
 * change notifications from it reach onFieldChange, set the clips dirty bit and cause a rebind, as
 * calling setClips again would. executeBindings derives loading, failed and empty states from the
 * holder, drives the refresh spinner, and shows the container only for a loaded, non-failed, empty
 * page. The included SimpleBinding is invalidated, checked, given the lifecycle owner and executed
 * together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.mediathek.R;

import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipList;
import de.br.mediathek.data.model.Page;
import de.br.mediathek.mine.MyClipListRecyclerView;

import app.loader.PagedDataHolder;

public class ClipListBinding6 extends ClipListBinding5 {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = new IncludedLayouts(4);
        // Layout index 1, the NestedScrollView, includes the empty-items layout as slot 3. That
        // makes four slots, with the root in 0 and the recycler in 2.
        includedLayouts.setIncludes(1, new String[]{"empty_items_screen"},
            new int[]{3}, new int[]{R.layout.empty_items_screen});
        viewIds = null;
    }
    private final SimpleBinding mboundView3;
    /**
     * Bit 0x1 marks a new or changed clips holder and 0x2 a full invalidate. Higher bits are only
     * set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;
    private final NestedScrollView mboundView0;

    public ClipListBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included screen counts as this binding's own.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (12 == variableId) {
                setClips((PagedDataHolder<ClipList>) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setClips(@Nullable PagedDataHolder<ClipList> Clips) {
        // Registering before storing moves observation from the previous holder to this one.
        updateRegistration(0, Clips);
        this.clips = Clips;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PagedDataHolder<ClipList> Clips = this.clips;
        int emptyViewVisibility = View.VISIBLE;
        boolean ClipsLoading = false;
        boolean notLoading = false;
        boolean notFailed = false;
        boolean empty = false;
        if ((dirtyFlags & 0x3L) != 0) {
            if (Clips != null) {
                ClipsLoading = Clips.isLoading();
            }
            notLoading = !ClipsLoading;
            if ((dirtyFlags & 0x3L) != 0) {
                if (notLoading) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Failure is only read when not loading, which is tracked by local bit 0x8. A null holder
        // counts as not failed.
        if ((dirtyFlags & 0x8L) != 0) {
            notFailed = !(Clips != null ? Clips.isFailed() : false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // While loading, notFailed is forced false, so bit 0x20 stays clear and the page is
            // never read.
            if (!notLoading) {
                notFailed = false;
            }
            if (notFailed) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        else {
            notFailed = false;
        }
        // The page is read only when neither loading nor failed. A missing holder, data or page
        // leaves empty false.
        if ((dirtyFlags & 0x20L) != 0) {
            ClipList ClipsData = null;
            Page<Clip> ClipsDataPage = null;
            if (Clips != null) {
                ClipsData = Clips.getData();
            }
            if (ClipsData != null) {
                ClipsDataPage = ClipsData.getPage();
            }
            if (ClipsDataPage != null) {
                empty = ClipsDataPage.isEmpty();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the empty view only shows when neither loading nor failed and the page is empty
            if (!notFailed) {
                empty = false;
            }
            dirtyFlags |= empty ? 0x80L : 0x40L;
            if (!empty) {
                emptyViewVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: not loading, not failed and an empty page give VISIBLE with no spinner.
            // Loading gives GONE with the spinner on. A null holder gives GONE, because it has no
            // data that could be empty.
            this.mboundView0.setVisibility(emptyViewVisibility);
            MyClipListRecyclerView.bindTrackedClipList(this.clipList, true, Clips);
            this.refreshLayout.setRefreshing(ClipsLoading);
        }
        // Runs on every pass, even when this binding had nothing dirty, so the included screen
        // applies its own pending changes.
        executeBindingsOn(mboundView3);
    }


    private boolean onClipsChanged(PagedDataHolder<ClipList> Clips1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class the change matters, so it requests a rebind.
                // Other field ids return false and are ignored.
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onClipsChanged((PagedDataHolder<ClipList>) object, fieldId);
        }
        return false;
    }


    private ClipListBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot used for the clips holder.
        super(bindingComponent, root, 1
            , (MyClipListRecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[0]
            );
        this.mboundView0 = (NestedScrollView) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView3 = (SimpleBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.clipList.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
