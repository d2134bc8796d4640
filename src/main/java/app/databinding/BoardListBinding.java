/*
 * Declares the binding for a board list screen that holds a BoardRecyclerView and a
 * SwipeRefreshLayout plus a bindable PagedDataHolder of Board; subclasses implement setBoard to
 * decide how the holder reaches the list.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.br.mediathek.board.BoardRecyclerView;
import de.br.mediathek.data.model.Board;

import app.loader.PagedDataHolder;

public abstract class BoardListBinding extends ViewDataBinding {
    @NonNull
    public final BoardRecyclerView boardList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Holds the holder last passed to setBoard, for subclasses to read while binding.
     */
    @Bindable
    protected PagedDataHolder<Board> board;

    protected BoardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BoardRecyclerView boardList, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boardList = boardList;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setBoard(@Nullable PagedDataHolder<Board> board);
}
