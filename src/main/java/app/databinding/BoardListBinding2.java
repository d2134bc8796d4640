/*
 * Binds a board list screen: a board holder drives the recycler view's content and the spinner of
 * a swipe-to-refresh layout. setBoard stores the holder, observes it in slot 0 and sets bit 0x1,
 * while invalidateAll sets bit 0x2. A whole-holder change reported through onFieldChange sets bit
 * 0x1 again. If either bit is set, executeBindings reads the holder's loading state and passes the
 * holder to the list.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.loader.PagedDataHolder;
import de.br.mediathek.data.model.Board;

public class BoardListBinding2 extends BoardListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        // No views are looked up by id, so all three slots come from binding tags.
        viewIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    private long dirtyFlags = -1L;

    public BoardListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root frame, 1 the refresh layout and 2 the board list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private BoardListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (de.br.mediathek.board.BoardRecyclerView) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.boardList.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // In this layout the board has variable id 5; any other id returns false.
        if (5 == variableId) {
            setBoard((PagedDataHolder<Board>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBoard(@Nullable PagedDataHolder<Board> board) {
        // Points slot 0 at the new holder, so only changes on that holder mark this binding dirty.
        updateRegistration(0, board);
        this.board = board;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBoardChange((PagedDataHolder<Board>) object, fieldId);
        }
        return false;
    }

    private boolean onBoardChange(PagedDataHolder<Board> BoardHolder, int fieldId) {
        // Only field id 0 counts, so a change reported for a single property returns false and
        // does not update the list or the spinner until a whole-holder change or another setBoard
        // call.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean boardLoadingHolderIsLoading = false;
        PagedDataHolder<Board> BoardHolder = this.board;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null holder leaves isLoading false, which turns the spinner off.
            if (BoardHolder != null) {
                // read BoardHolder.loading
                boardLoadingHolderIsLoading = BoardHolder.isLoading();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The holder is passed to the list even when it is null, and the last argument is
            // always true here.
            de.br.mediathek.board.BoardRecyclerView.bindBoard(this.boardList, BoardHolder, true);
            this.refreshLayout.setRefreshing(boardLoadingHolderIsLoading);
        }
    }
}
