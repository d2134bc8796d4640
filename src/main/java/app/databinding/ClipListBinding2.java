/*
 * Binds a screen that switches between a clip list inside a SwipeRefreshLayout and an incognito
 * screen. It shows an empty-bookmarks view when the list has loaded without failure and its page
 * is empty. The clip list is a PagedDataHolder registered in observable slot 2, with the header
 * and footer included bindings in slots 0 and 1. Setters and change callbacks set dirty bits and
 * request a rebind. executeBindings then derives visibilities from incognito and from the holder's
 * loading, failed and page state, and finally runs the included bindings.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import br.mediathek.R;

import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipList;
import de.br.mediathek.data.model.Page;

/**
 * Dirty bits: 0x1 header, 0x2 footer, 0x4 clip list, 0x8 incognito, 0x10 full rebind. Mask 0x18
 * covers the views that depend on incognito, and mask 0x14 those that depend on the clip list.
 */
public class ClipListBinding2 extends ClipListBinding {
    // views
    private final androidx.core.widget.NestedScrollView incognitoScroll;
    private final androidx.core.widget.NestedScrollView clipListScroll;
    private final android.widget.FrameLayout container;


    /**
     * Slot 3 (clipListScroll) includes empty_bookmarks_screen, whose binding lands in slot 5 and
     * becomes header. Slot 4 (incognitoScroll) includes incognito_active_screen as slot 6, which
     * becomes footer.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3, 
        new String[] {"empty_bookmarks_screen"}, 
        new int[] {5}, 
        new int[] {R.layout.empty_bookmarks_screen});
        sIncludes.setIncludes(4, 
        new String[] {"incognito_active_screen"}, 
        new int[] {6}, 
        new int[] {R.layout.incognito_active_screen});
        sViewsWithIds = new android.util.SparseIntArray();
        // progress_delete is found by id and fills slot 7 of the 8 that mapBindings builds.
        sViewsWithIds.put(R.id.progress_delete, 7);
    }


    private long _dirtyFlags = -1L;
    public ClipListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ClipListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // A local field count of 3 matches the header, footer and clip-list slots that
        // onFieldChange dispatches.
        super(bindingComponent, root, 3
                , (LabelBinding) bindings[5]
                , (BorderButtonBaseBinding) bindings[6]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
                , (de.br.mediathek.mine.MyClipListRecyclerView) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
                );
        setContainedBinding(this.header);
        setContainedBinding(this.footer);
        this.incognitoScroll = (androidx.core.widget.NestedScrollView) bindings[4];
        this.incognitoScroll.setTag(null);
        this.clipListScroll = (androidx.core.widget.NestedScrollView) bindings[3];
        this.clipListScroll.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClipList(app.loader.PagedDataHolder<ClipList> clipList) {
        // Moves the observer onto this holder, so its later changes reach onChangeClipList.
        updateRegistration(2, clipList);
        this.mClipList = clipList;
        synchronized(this) {
            _dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setIncognito(boolean incognito) {
        // incognito is a plain boolean with no registration, so only this setter or setVariable
        // can change it.
        this.mIncognito = incognito;
        synchronized(this) {
            _dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = _dirtyFlags;
            _dirtyFlags = 0;
        }
        boolean incognito = mIncognito;
        app.loader.PagedDataHolder<ClipList> clipList = mClipList;
        int emptyStateVisibility = 0;
        int incognitoScrollVisibility = 0;
        int swipeLayoutVisibility = 0;
        boolean clipListIsLoading = false;
        boolean clipListNotLoading = false;
        boolean clipListIdle = false;
        boolean clipListPageIsEmpty = false;

        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if(incognito) {
                        dirtyFlags |= 0x40L;
                                                dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                                                dirtyFlags |= 0x2000L;
                }
            }
            // In incognito mode, the swipe layout is gone and incognitoScroll is shown; otherwise it
            // is the reverse.
            swipeLayoutVisibility = incognito ? View.GONE : View.VISIBLE;
            incognitoScrollVisibility = incognito ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if (clipList != null) {
                // A null holder counts as not loading.
                clipListIsLoading = clipList.isLoading();
            }
            clipListNotLoading = !clipListIsLoading;
            if ((dirtyFlags & 0x14L) != 0) {
                if(clipListNotLoading) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Bit 0x1000 is set only when the holder is not loading, so isFailed is queried only
            // after loading has finished. A null holder counts as not failed.
            clipListIdle = !(clipList != null ? clipList.isFailed() : false);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // the empty state is only checked when nothing is loading and no error is present
            if (!clipListNotLoading) {
                clipListIdle = false;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if(clipListIdle) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            // Without a clip-list change the page is never inspected, and the empty-state view
            // below is left untouched.
            clipListIdle = false;
        }
        // For example, a holder that is neither loading nor failed and whose page is empty shows
        // clipListScroll. A null holder, null data or null page leaves it GONE.
        if ((dirtyFlags & 0x100L) != 0) {
            Page<Clip> clipListPage = null;
            ClipList clipListData = null;
            if (clipList != null) {
                // read clipList.data
                clipListData = clipList.getData();
            }
            if (clipListData != null) {
                clipListPage = clipListData.getPage();
            }
            if (clipListPage != null) {
                clipListPageIsEmpty = clipListPage.isEmpty();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if (!clipListIdle) {
                clipListPageIsEmpty = false;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if(clipListPageIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            emptyStateVisibility = clipListPageIsEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.clipListScroll.setVisibility(emptyStateVisibility);
            // The recycler view is handed the holder itself, even while it is loading or failed.
            de.br.mediathek.mine.MyClipListRecyclerView.bindClipList(this.recyclerView, clipList);
            // The refresh spinner follows the holder's loading state, not the incognito variable.
            this.swipeLayout.setRefreshing(clipListIsLoading);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.incognitoScroll.setVisibility(incognitoScrollVisibility);
            this.swipeLayout.setVisibility(swipeLayoutVisibility);
        }
        // Included bindings run at the end of every pass, even when only bit 0x1 or 0x2 was set
        // and none of this binding's own views changed.
        executeBindingsOn(header);
        executeBindingsOn(footer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (_dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in header or footer also counts, since this pass is what executes them.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x10, which passes both the 0x18 and 0x14 masks. It also
                // invalidates the included bindings so they rebind fully too.
                _dirtyFlags = 0x10L;
        }
        header.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setIncognito((boolean) variable);
        }
        else if (12 == variableId) {
            setClipList((app.loader.PagedDataHolder<ClipList>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the registrations: 0 header, 1 footer and 2 the holder from setClipList; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((LabelBinding) object, fieldId);
            case 1 :
                return onChangeFooter((BorderButtonBaseBinding) object, fieldId);
            case 2 :
                return onChangeClipList((app.loader.PagedDataHolder<ClipList>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(LabelBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    _dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(BorderButtonBaseBinding Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    _dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClipList(app.loader.PagedDataHolder<ClipList> ClipList, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other field returns false and is not reported
        // as handled.
        if (fieldId == 0) {
            synchronized(this) {
                    _dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed on so the included bindings observe with the same lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

}
