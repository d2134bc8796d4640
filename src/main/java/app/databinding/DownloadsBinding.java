/*
 * Binds a paged holder of clip details to the downloads screen and decides whether three things
 * are shown: the download list, the refresh spinner, and a scroll view wrapping the included
 * empty-state layout. Setters and observed holder changes set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the object lock, derives loading, item
 * count, error and emptiness from the holder, and pushes the results to the views. The included
 * empty-state binding shares the lifecycle owner, invalidation and pending checks, and is executed
 * at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.mediathek.R;

import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.ClipDetailList;
import de.br.mediathek.data.model.Page;
import de.br.mediathek.data.model.SortOrder;
import de.br.mediathek.mine.downloads.DownloadListRecyclerView;

import app.loader.PagedDataHolder;

public class DownloadsBinding extends AbstractDownloadsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 marks a new or changed clip holder, 0x2 a change from the empty state, and 0x8 a full
   * invalidation. Higher bits are set only on the local copy inside executeBindings. Starting at
   * -1 marks every bit until the constructor's invalidateAll replaces it with 0x8.
   */
  private long mDirtyFlags = -1L;

  private final FrameLayout mboundView0;

  private final NestedScrollView mboundView2;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The view at binding index 2 includes empty_my_downloads_screen, whose binding lands at index
    // 4 and becomes emptyState.
    sIncludes.setIncludes(2, 
      new String[] {"empty_my_downloads_screen"},
      new int[] {4},
      new int[] {R.layout.empty_my_downloads_screen});
    sViewsWithIds = null;
  }

  public DownloadsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DownloadsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observable slots: slot 0 is the clip holder registered in setClipDetailList, and slot 1
    // is the empty state, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (BaseScreenBinding) bindings[4]
        , (DownloadListRecyclerView) bindings[3]
        , (SwipeRefreshLayout) bindings[1]
        );
    setContainedBinding(this.emptyState);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (NestedScrollView) bindings[2];
    this.mboundView2.setTag(null);
    this.downloadList.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    emptyState.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return emptyState.hasPendingBindings();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    emptyState.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids other than 10 and 24 return false, so a caller can tell the value was not taken.
    if (10 == variableId) {
      setClipDetailList((PagedDataHolder) variable);
    }
    else if (24 == variableId) {
      setViewModel((SortOrder) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeClipDetailList((PagedDataHolder) object, fieldId);
      case 1 :
        return onChangeEmptyState((BaseScreenBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeClipDetailList(PagedDataHolder<ClipDetailList> clipDetailList, int fieldId) {
    // Only fieldId 0 marks the holder dirty; any other field id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmptyState(BaseScreenBinding emptyState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setClipDetailList(PagedDataHolder<ClipDetailList> clipDetailList) {
    // Moving slot 0 to the new holder routes its later change notifications through onFieldChange.
    // The 0x1 bit then makes executeBindings recompute every view.
    updateRegistration(0, clipDetailList);
    this.mClipDetailList = clipDetailList;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setViewModel(SortOrder viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PagedDataHolder<ClipDetailList> clipDetailList = mClipDetailList;
    Page<ClipDetail> page = null;
    int emptyVisibility = 0;
    boolean notLoading;
    int listVisibility;
    ClipDetailList clipDetailListData;
    boolean loading;

    // Mask 0x9 means the holder changed or everything was invalidated. A null holder counts as no
    // data, not loading and zero items, so the list and the empty layout both end up hidden.
    if ((dirtyFlags & 0x9L) != 0) {
        ClipDetailList countData;
        if (clipDetailList != null) {
          clipDetailListData = clipDetailList.getData();
          countData = clipDetailList.getData();
          loading = clipDetailList.isLoading();
        }
        else {
          clipDetailListData = null;
          countData = null;
          loading = false;
        }
        // For example, getCount 3 makes the list VISIBLE, while a count of 0 or null data makes it
        // GONE.
        int count = countData != null ? countData.getCount() : 0;
        notLoading = !loading;
        if (notLoading) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
        boolean hasItems = count > 0;
        if (hasItems) {
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
        listVisibility = hasItems ? View.VISIBLE : View.GONE;
    }
    else {
        clipDetailListData = null;
        listVisibility = 0;
        loading = false;
        notLoading = false;
    }

    boolean noError;
    // noError is computed only when not loading (bit 0x20), and a null holder counts as not
    // failed.
    if ((dirtyFlags & 0x20L) != 0) {
        noError = !(clipDetailList != null ? clipDetailList.isFailed() : false);
    }
    else {
        noError = false;
    }
    if ((dirtyFlags & 0x9L) != 0) {
        if (!notLoading) {
          noError = false;
        }
        if (noError) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
    }
    else {
        noError = false;
    }

    // the empty state only shows once loading finished without error and the page is empty
    boolean empty;
    if ((dirtyFlags & 0x80L) != 0) {
        if (clipDetailListData != null) {
          page = clipDetailListData.getPage();
        }
        empty = page != null ? page.isEmpty() : false;
    }
    else {
        empty = false;
    }
    if ((dirtyFlags & 0x9L) != 0) {
        if (!noError) {
          empty = false;
        }
        if (empty) {
          dirtyFlags |= 0x800L;
        }
        else {
          dirtyFlags |= 0x400L;
        }
        // Example: a holder that has finished loading, has not failed, and reports getCount 0 with
        // an empty page gives empty true. The scroll view holding the empty layout then keeps
        // visibility 0 (VISIBLE) while the list is GONE. Any other outcome sets the scroll view
        // GONE.
        if (!empty) {
          emptyVisibility = View.GONE;
        }
    }

    // Views are touched only when the holder changed or all was invalidated; a pass with only 0x2
    // set just runs the included binding below.
    if ((dirtyFlags & 0x9L) != 0) {
      this.mboundView2.setVisibility(emptyVisibility);
      this.downloadList.setClipDetailList(clipDetailListData);
      this.downloadList.setVisibility(listVisibility);
      this.refreshLayout.setRefreshing(loading);
    }
    // The included empty state is executed on every pass, whichever bits were set.
    ViewDataBinding.executeBindingsOn(emptyState);
  }
}
