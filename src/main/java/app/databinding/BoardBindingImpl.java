/*
 * Binds a paged board holder to a board list and a swipe-refresh layout. Setting the board, or a
 * change notification from the registered holder, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those flags under the lock. It pushes the holder into the
 * list and the holder's loading state into the refresh spinner. The constructor maps both views
 * and calls invalidateAll, so the first pass binds the list even when no board is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.loader.PagedDataHolder;
import de.br.mediathek.board.BoardRecyclerView;
import de.br.mediathek.data.model.Board;

public class BoardBindingImpl extends BoardBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 marks the board as changed and bit 0x2 forces a full rebind. The starting value of
     * -1 sets every bit until invalidateAll in the constructor overwrites it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = null;
    }

    public BoardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills an array of two views: index 0 becomes the refresh
        // layout and index 1 the board list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (de.br.mediathek.board.BoardRecyclerView) bindings[1],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]);
        this.boardList.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, but executeBindings masks with 0x3, so this still
            // rebinds the board.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 5 is the board. Any other id is reported as not handled by returning false.
        if (5 == variableId) {
            setBoard((PagedDataHolder<Board>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBoard(PagedDataHolder<Board> board) {
        // Registering under local field 0 routes change events from this holder to onFieldChange
        // with localFieldId 0. A new holder replaces the previous registration.
        updateRegistration(0, board);
        this.mBoard = board;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onBoardsChanged((PagedDataHolder<Board>) object, fieldId);
        }
        return false;
    }

    private boolean onBoardsChanged(PagedDataHolder<Board> boards, int fieldId) {
        switch (fieldId) {
        // Field id 0 counts as a change of the whole holder and marks the board dirty. Other field
        // ids are ignored and return false.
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
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared in one locked step. A change that arrives during binding then
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PagedDataHolder<Board> board = mBoard;
        long boardFlags = dirtyFlags & 0x3L;
        // The spinner is on only while a non-null board reports loading. With a null board it is
        // turned off.
        boolean boardIsAppending = boardFlags != 0L && board != null ? board.isLoading() : false;

        if (boardFlags != 0L) {
            BoardRecyclerView.bindBoard(this.boardList, board, false);
            this.refreshLayout.setRefreshing(boardIsAppending);
        }
    }
}
