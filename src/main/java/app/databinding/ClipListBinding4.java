/*
 * Drives a clip-list screen from a paged clips holder and an incognito flag. Each setter stores
 * its value, sets a dirty bit under the object lock and requests a rebind. Changes observed on the
 * holder or on the two included bindings arrive through onFieldChange and set bits too.
 * executeBindings takes and clears the bits and works out loading, failed, idle and empty state
 * from the holder. It then sets the empty screen, the incognito screen and the swipe-refresh
 * layout visible or gone, binds the list, and finally runs both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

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

/**
 * Shows a clip list with pull-to-refresh, an empty-history screen and an incognito screen.
 * Visibility is driven by the clips holder and an incognito flag.
 */
public class ClipListBinding4 extends ClipListBinding3  {

    /**
     * There are seven binding slots. Slots 3 and 4, the two scroll views, each host one included
     * layout, whose bindings land in slots 5 and 6. No view is looked up by id, so sViewsWithIds
     * stays null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(3, 
            new String[] {"empty_my_history_screen"},
            new int[] {5},
            new int[] {R.layout.empty_my_history_screen});
        sIncludes.setIncludes(4, 
            new String[] {"incognito_active_screen"},
            new int[] {6},
            new int[] {R.layout.incognito_active_screen});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final NestedScrollView mboundView3;
    @NonNull
    private final NestedScrollView mboundView4;

    public ClipListBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a seven-slot array, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ClipListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: 0 and 1 are the included bindings, 2 is the clips holder. The
        // incognito flag is a plain value and is not observed.
        super(bindingComponent, root, 3
            , (BorderButtonBinding5) bindings[5]
            , (BorderButtonBaseBinding) bindings[6]
            , (MyClipListRecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        // Registers the two included bindings as contained in this one, so their rebind requests
        // are routed through this binding.
        setContainedBinding(this.headerView);
        setContainedBinding(this.emptyView);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Tags were needed only to locate views during mapping, so each one is cleared once its
        // view is stored.
        this.mboundView0.setTag(null);
        this.mboundView3 = (NestedScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (NestedScrollView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Field initializers have already set every dirty bit; invalidateAll overwrites them with
        // the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 marks a full rebind, 0x4 clips and 0x8 incognito. 0x1 and 0x2 mark the
                // included bindings.
                mDirtyFlags = 0x10L;
        }
        // The included bindings are invalidated as well, so a full rebind redraws the header and
        // the empty screen too.
        headerView.invalidateAll();
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or either included binding still has dirty bits. Only this
        // binding's own flags are read under its lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 25 is unboxed, so a null value throws NullPointerException. An unknown id changes
        // nothing and returns false.
        if (25 == variableId) {
            setIncognito((Boolean) variable);
        }
        else if (12 == variableId) {
            setClips((PagedDataHolder<ClipList>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClips(@Nullable final PagedDataHolder<ClipList> Clips) {
        // Registers the holder as observed field 2 before storing it, which replaces any earlier
        // holder's registration. Change notifications from the new holder then reach
        // onClipListChanged.
        updateRegistration(2, Clips);
        this.clips = Clips;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Listeners of this binding are told about property 12. requestRebind schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setIncognito(final boolean Incognito) {
        this.incognito = Incognito;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on to both included bindings, so their observed data follows the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots: 0 and 1 are the included bindings and 2 is
        // the clips holder. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((BorderButtonBinding5) object, fieldId);
            case 1 :
                return onHeaderChanged((BorderButtonBaseBinding) object, fieldId);
            case 2 :
                return onClipListChanged((PagedDataHolder<ClipList>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(BorderButtonBinding5 ViewModel, int fieldId) {
        // Only fieldId 0 sets a dirty bit and returns true. Any other field id leaves the flags
        // alone and returns false, so it triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderChanged(BorderButtonBaseBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onClipListChanged(PagedDataHolder<ClipList> ClipList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A setter that runs during binding
        // therefore sets bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean incognito = this.incognito;
        PagedDataHolder<ClipList> clips = this.clips;
        // 0x18 means incognito changed or a full rebind is due.
        long dirtyFlagsIncognito = dirtyFlags & 0x18L;
        int emptyVisibility = 0;
        int swipeRefreshVisibility;
        int incognitoVisibility;
        // If neither 0x8 nor 0x10 is set, both visibilities stay 0 but are never applied, because
        // the block that applies them tests the same mask.
        if (dirtyFlagsIncognito != 0) {
            if (dirtyFlagsIncognito != 0) {
                if (incognito) {
                    // These branch bits change only the local copy and are not tested again below.
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x2000L;
                }
            }
            // Incognito is inverted for the list. When incognito is true the swipe layout is
            // GONE and the incognito screen is VISIBLE.
            swipeRefreshVisibility = incognito ? View.GONE : View.VISIBLE;
            incognitoVisibility = incognito ? View.VISIBLE : View.GONE;
        } else {
            incognitoVisibility = 0;
            swipeRefreshVisibility = 0;
        }

        // 0x14 means clips changed or a full rebind is due. A null holder counts as not loading.
        long dirtyFlagsClips = dirtyFlags & 0x14L;
        boolean loading;
        boolean notLoading;
        if (dirtyFlagsClips != 0) {
            if (clips != null) {
                loading = clips.isLoading();
            } else {
                loading = false;
            }
            notLoading = !loading;
            if (dirtyFlagsClips != 0) {
                // 0x1000 is set only when the holder is not loading, and that bit alone allows
                // isFailed to be read below. A loading holder therefore yields notFailed false and
                // idle false without isFailed being called.
                if (notLoading) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            loading = false;
            notLoading = false;
        }
        boolean notFailed;
        if ((dirtyFlags & 0x1000L) != 0) {
            notFailed = !(clips != null ? clips.isFailed() : false);
        } else {
            notFailed = false;
        }
        long dirtyFlagsIdle = dirtyFlags & 0x14L;
        // neither loading nor failed
        boolean idle;
        if (dirtyFlagsIdle != 0) {
            idle = notLoading && notFailed;
            if (dirtyFlagsIdle != 0) {
                if (idle) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            idle = false;
        }
        boolean empty;
        // 0x100 is set only when the holder is idle, so the page is looked up only then. A null
        // holder, null data or null page counts as not empty.
        if ((dirtyFlags & 0x100L) != 0) {
            Page<Clip> page = null;
            ClipList list;
            if (clips != null) {
                list = clips.getData();
            } else {
                list = null;
            }
            if (list != null) {
                page = list.getPage();
            }
            if (page != null) {
                empty = page.isEmpty();
            } else {
                empty = false;
            }
        } else {
            empty = false;
        }
        long dirtyFlagsEmpty = dirtyFlags & 0x14L;
        if (dirtyFlagsEmpty != 0) {
            // For example, a holder that is not loading, not failed and has an empty page gives
            // idle true and empty true, so the empty screen in mboundView3 becomes VISIBLE. A null
            // holder gives idle true but empty false, so the empty screen stays GONE.
            boolean showEmpty = idle && empty;
            if (dirtyFlagsEmpty != 0) {
                dirtyFlags |= showEmpty ? 0x400L : 0x200L;
            }
            emptyVisibility = showEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView3.setVisibility(emptyVisibility);
            // bindClipList receives the holder on every clips or full pass, even when the holder
            // is null.
            MyClipListRecyclerView.bindClipList(this.recyclerView, clips);
            // The spinner follows clips loading, not the incognito variable.
            this.refreshLayout.setRefreshing(loading);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView4.setVisibility(incognitoVisibility);
            this.refreshLayout.setVisibility(swipeRefreshVisibility);
        }
        // Both included bindings run their pending bindings on every pass, whatever flags this
        // binding had.
        executeBindingsOn(headerView);
        executeBindingsOn(emptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
