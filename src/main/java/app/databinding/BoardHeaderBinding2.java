/*
 * Binds a board header layout to an observable PagedDataHolder of Board. setBoard registers the
 * holder, sets a dirty bit and requests a rebind; the data binding library later calls
 * executeBindings, which copies the title, image URL and short description into the views. A long
 * of dirty bits is shared between the setter, the change callback and executeBindings, guarded by
 * a lock on this: 0x1 means the board changed and 0x2 means a full rebind. The cast mini
 * controller sits in a ViewStub, and its binding, once inflated, is refreshed after this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import bindingadapters.TextBindingAdapter;

import br.mediathek.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.br.mediathek.data.model.Board;
import de.br.mediathek.data.model.Page;
import de.br.mediathek.data.model.Section;
import de.br.mediathek.widget.InsetFrameLayout;
import de.br.mediathek.widget.UrlImageView;

import app.loader.PagedDataHolder;

public class BoardHeaderBinding2 extends BoardHeaderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // Maps layout ids to slots in the array that mapBindings fills; the constructor reads
        // slots 6 to 11 by these same numbers, so a changed slot here must be matched by the casts
        // there.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.snackbar_anchor, 6);
        viewIds.put(R.id.appBarLayout, 7);
        viewIds.put(R.id.toolbar, 8);
        viewIds.put(R.id.container, 9);
        viewIds.put(R.id.marginSpacer, 10);
        viewIds.put(R.id.cast_mini_controller, 11);
    }

    public BoardHeaderBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, 0 through 11, matching the highest index the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIds));
    }

    @Nullable
    private final ConstraintLayout rootLayout;

    @NonNull
    private final UrlImageView boardImage;

    @NonNull
    private final LinearLayout infoContainer;

    @NonNull
    private final TextView shortDescriptionView;
    /**
     * Starts with every bit set so the binding counts as pending; the constructor's invalidateAll
     * then narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    private BoardHeaderBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1, (AppBarLayout) bindings[7], new ViewStubProxy((ViewStub) bindings[11]), (CollapsingToolbarLayout) bindings[1], (InsetFrameLayout) bindings[9], (Space) bindings[10], (CoordinatorLayout) bindings[6], (Toolbar) bindings[8], (TextView) bindings[3]);
        // Links the stub proxy to this binding before the stub is inflated.
        this.stub.setContainingBinding(this);
        this.collapsingToolbar.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.boardImage = ((UrlImageView) bindings[2]);
        this.boardImage.setTag(null);
        this.infoContainer = ((LinearLayout) bindings[4]);
        this.infoContainer.setTag(null);
        this.shortDescriptionView = ((TextView) bindings[5]);
        this.shortDescriptionView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the views show empty values until setBoard supplies a
        // holder.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x2 alone is enough because every bind step in
            // executeBindings tests the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 39 is the id of the board variable
        if (39 == variableId) {
            setBoard((PagedDataHolder<Board>) variable);
        } else {
            // Unknown variable ids return false so the caller can tell this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBoard(@Nullable PagedDataHolder<Board> Board) {
        // Observes the new holder as local field 0, so its change notifications arrive in
        // onFieldChange with that id.
        updateRegistration(0, Board);
        this.board = Board;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBoardChanged((PagedDataHolder<Board>) object, fieldId);
        }
        return false;
    }
    private boolean onBoardChanged(PagedDataHolder<Board> Board, int fieldId) {
        // Only a field id of 0 marks the board dirty and returns true; notifications for any other
        // property id return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change arriving while the views are
        // updated sets fresh bits and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String boardShortDescription = null;
        PagedDataHolder<Board> board = this.board;
        String boardImageUrl = null;
        Page<Section> boardPage = null;
        String boardTitle = null;
        int boardShortDescriptionViewVisibleIntegerVisibleGone = 0;
        boolean boardPageIsEmpty = false;
        Board boardData = null;

        // Reached on a new board or a full rebind. With a null holder or null data every read
        // value stays null and the page counts as not empty.
        if ((dirtyFlags & 0x3L) != 0) {

                if (board != null) {
                    // read board.data
                    boardData = board.getData();
                }

                if (boardData != null) {
                    // read board.data.imageUrl
                    boardImageUrl = boardData.getImageUrl();
                    // read board.data.title
                    boardTitle = boardData.getTitle();
                    // read board.data.page
                    boardPage = boardData.getPage();
                    // read board.data.shortDescription
                    boardShortDescription = boardData.getShortDescription();
                }

                if (boardPage != null) {
                    // read board.data.page.isEmpty()
                    boardPageIsEmpty = boardPage.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(boardPageIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read board.data.page.isEmpty() ? View.GONE : View.VISIBLE
                boardShortDescriptionViewVisibleIntegerVisibleGone = ((boardPageIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.collapsingToolbar.setTitle(boardTitle);
            UrlImageView.loadUrl(this.boardImage, boardImageUrl);
            // infoContainer is hidden when the board's page reports isEmpty and shown otherwise; a
            // null page leaves it VISIBLE.
            this.infoContainer.setVisibility(boardShortDescriptionViewVisibleIntegerVisibleGone);
            TextBindingAdapter.setText(this.shortDescriptionView, boardShortDescription);
            // The title goes to both the collapsing toolbar and titleText, so both show the same
            // value.
            TextBindingAdapter.setText(this.titleText, boardTitle);
        }
        // The stub has a binding only after it has been inflated; until then there is nothing to
        // refresh.
        if (this.stub.getBinding() != null) {
            executeBindingsOn(this.stub.getBinding());
        }
    }
}
