/*
 * Declares the views and the one bindable board holder for a layout with a board list and
 * pull-to-refresh. A concrete subclass supplies the views from its inflated layout and implements
 * setBoard.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.loader.PagedDataHolder;
import de.br.mediathek.board.BoardRecyclerView;
import de.br.mediathek.data.model.Board;

public abstract class BoardBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final BoardRecyclerView boardList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    // variables
    @Bindable
    protected app.loader.PagedDataHolder<de.br.mediathek.data.model.Board> mBoard;

    protected BoardBinding2(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
            , BoardRecyclerView boardList
            , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.boardList = boardList;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The annotation allows null, and each implementation decides how the views show a missing
     * board.
     */
    public abstract void setBoard(@Nullable PagedDataHolder<Board> board);
}
