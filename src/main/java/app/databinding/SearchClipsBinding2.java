/*
 * Binds the clip search screen. Setters store the presenter, the paged clip list and a back-button
 * listener, set dirty bits under the object lock and request a rebind. executeBindings derives the
 * refresh spinner, result count text, container visibilities and recycler content from the list's
 * data, loading and failure state. The included empty_search_screen binding, held as toolbar, is
 * invalidated, given the lifecycle owner and executed along with this one, and the observed clip
 * list holder can mark the binding dirty through its own notifications.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.mediathek.R;

import bindingadapters.TextBindingAdapter;

import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipList;
import de.br.mediathek.data.model.Page;
import de.br.mediathek.search.result.clip.SearchClipsResultRecyclerView;

import listeners.IndexedClickListener;

import app.loader.PagedDataHolder;

public class SearchClipsBinding2 extends SearchClipsBinding implements IndexedClickListener.OnIndexedClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Containers without a superclass field: the root frame, the results section and the scroll
     * view holding the empty screen.
     */
    private final FrameLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final NestedScrollView mboundView2;
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 toolbar change, 0x2 clip list, 0x4 presenter, 0x8 back listener, 0x10 full rebind.
     * invalidateAll in the constructor replaces the initial -1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 5, the NestedScrollView, includes empty_search_screen, whose binding fills slot 7
        // of 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(5
                , new String[]{"empty_search_screen"}
                , new int[]{7}
                , new int[]{R.layout.empty_search_screen});
        sViewsWithIds = null;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        View.OnClickListener clickListener = mClickListener;

        if (clickListener != null) {
            clickListener.onClick(callbackArg_0);
        }
    }

    public SearchClipsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SearchClipsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the included binding and 1 the clip list, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
                , (BaseViewBinding) bindings[7]
                , (AppCompatImageButton) bindings[4]
                , (SearchClipsResultRecyclerView) bindings[6]
                , (SwipeRefreshLayout) bindings[1]
                , (TextView) bindings[3]
        );
        setContainedBinding(this.toolbar);
        this.backButton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (NestedScrollView) bindings[5];
        this.mboundView2.setTag(null);
        this.resultList.setTag(null);
        this.refreshLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (63 == variableId) {
            setPresenter((TeaserClickListener) variable);
        } else if (12 == variableId) {
            setClipList((PagedDataHolder<ClipList>) variable);
        } else if (48 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(TeaserClickListener Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setClipList(PagedDataHolder<ClipList> ClipList) {
        // Moves the local field 1 registration to the new holder first, so only the current list's
        // notifications reach onListChanged.
        updateRegistration(1, ClipList);
        this.mClipList = ClipList;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Bit 0x8 is in no mask below; the listener is read only when the back button is clicked.
     */
    public void setOnClickListener(View.OnClickListener OnClickListener) {
        this.mClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onQueryChanged((BaseViewBinding) object, fieldId);
            case 1:
                return onListChanged((PagedDataHolder<ClipList>) object, fieldId);
        }
        return false;
    }

    private boolean onQueryChanged(BaseViewBinding Toolbar, int fieldId) {
        // Bit 0x1 is in no mask of executeBindings, so such a change only leads to
        // executeBindingsOn for the included binding.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onListChanged(PagedDataHolder<ClipList> ClipList, int fieldId) {
        // Field id 0 sets the same bit 0x2 as replacing the holder, so all list-derived views are
        // recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TeaserClickListener presenter = mPresenter;
        PagedDataHolder<ClipList> clipList = mClipList;
        Exception clipListError;
        ClipList clipListData;
        boolean clipListDataIsEmpty;
        String resultsText;
        boolean clipListLoading;
        boolean clipListNotLoading;

        // Mask 0x16 means the list, the presenter or a full rebind changed; a null holder gives no
        // data and no error.
        if ((dirtyFlags & 0x16L) != 0) {
            if (clipList != null) {
                clipListError = clipList.getError();
                clipListData = clipList.getData();
            } else {
                clipListError = null;
                clipListData = null;
            }

            if ((dirtyFlags & 0x12L) != 0) {
                int clipListDataCount;
                if (clipListData != null) {
                    clipListDataCount = clipListData.getCount();
                } else {
                    clipListDataCount = 0;
                }
                // The count drives both the empty test and the text; for example, a count of 12
                // gives "12 Ergebnisse", and null data gives 0.
                clipListDataIsEmpty = clipListDataCount == 0;
                resultsText = clipListDataCount + " Ergebnisse";
                dirtyFlags |= clipListDataIsEmpty ? 0x1000L : 0x800L;
            } else {
                resultsText = null;
                clipListDataIsEmpty = false;
            }

            if ((dirtyFlags & 0x12L) != 0) {
                if (clipList != null) {
                    clipListLoading = clipList.isLoading();
                } else {
                    clipListLoading = false;
                }
                clipListNotLoading = !clipListLoading;
                // Bits 0x4000 (not loading) and 0x100 (empty screen possible) are set only on the
                // local copy and steer later blocks of this same pass.
                dirtyFlags |= clipListNotLoading ? 0x4000L : 0x2000L;
            } else {
                clipListLoading = false;
                clipListNotLoading = false;
            }
        } else {
            resultsText = null;
            clipListLoading = false;
            clipListError = null;
            clipListData = null;
            clipListNotLoading = false;
            clipListDataIsEmpty = false;
        }

        // the empty screen is only considered while neither loading nor failed
        boolean showEmptyScreen;
        if ((dirtyFlags & 0x4000L) != 0) {
            // Once loading is done, the empty screen stays possible only if the list did not fail;
            // a null holder counts as not failed.
            showEmptyScreen = !(clipList != null ? clipList.isFailed() : false);
        } else {
            showEmptyScreen = false;
        }

        int mboundView1Visibility;
        if ((dirtyFlags & 0x12L) != 0) {
            // The results section hides only when the list is empty and still loading, for example
            // count 0 with loading true.
            boolean emptyWhileLoading = clipListDataIsEmpty ? clipListLoading : false;
            dirtyFlags |= emptyWhileLoading ? 0x40L : 0x20L;
            mboundView1Visibility = emptyWhileLoading ? View.GONE : View.VISIBLE;
        } else {
            mboundView1Visibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x12L) != 0) {
            if (!clipListNotLoading) {
                showEmptyScreen = false;
            }
            dirtyFlags |= showEmptyScreen ? 0x100L : 0x80L;
        } else {
            showEmptyScreen = false;
        }

        boolean clipListDataPageEmpty;
        // The page is read only while the empty screen is still possible; a missing page counts as
        // not empty.
        if ((dirtyFlags & 0x100L) != 0) {
            Page<Clip> clipListDataPage;
            if (clipListData != null) {
                clipListDataPage = clipListData.getPage();
            } else {
                clipListDataPage = null;
            }
            if (clipListDataPage != null) {
                clipListDataPageEmpty = clipListDataPage.isEmpty();
            } else {
                clipListDataPageEmpty = false;
            }
        } else {
            clipListDataPageEmpty = false;
        }

        int mboundView2Visibility;
        if ((dirtyFlags & 0x12L) != 0) {
            // Worked case: not loading, not failed and an empty page make the empty screen
            // VISIBLE; loading, failure or a non-empty page keep it GONE.
            if (!showEmptyScreen) {
                clipListDataPageEmpty = false;
            }
            dirtyFlags |= clipListDataPageEmpty ? 0x400L : 0x200L;
            mboundView2Visibility = clipListDataPageEmpty ? View.VISIBLE : View.GONE;
        } else {
            mboundView2Visibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x10L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.refreshLayout.setRefreshing(clipListLoading);
            TextBindingAdapter.setText(this.emptyText, resultsText);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Also runs on presenter-only changes, passing error, data and presenter to the
            // recycler.
            SearchClipsResultRecyclerView.bindClipList(this.resultList, clipListError, clipListData, presenter);
        }
        // Runs the included binding's pending work after this binding's views are set.
        executeBindingsOn(toolbar);
    }
}
