/*
 * Binds a board holder to a detail screen with a collapsing toolbar. The title goes to the toolbar
 * and to a title text, the image URL to an image view and the short description to a text view,
 * and a container is hidden when the board's page is empty. The holder is registered as an
 * observable, so both setBoard and a whole-object change signalled by the holder set dirty bit 0x1
 * and request a rebind. invalidateAll sets bit 0x2. executeBindings later takes the flags, clears
 * them and applies every view value in one block.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.mediathek.R;

public class BoardDetailBinding extends BoardHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots 6 to 11 in the array
        // that mapBindings fills; slots 0 to 5 hold the bound views, which mapBindings finds by
        // their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.snackbar_anchor, 6);
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.marginSpacer, 10);
        sViewsWithIds.put(R.id.cast_mini_controller, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final de.br.mediathek.widget.UrlImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    // item status array
    private long mDirtyFlags = -1L;
    public BoardDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root layout and returns 12 views indexed as in sViewsWithIds,
        // which the private constructor then unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BoardDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 as the local field count reserves observable slot 0 for the board holder
        // registered in setBoard; the superclass receives the shared views by slot.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (de.br.mediathek.widget.InsetFrameLayout) bindings[9]
            , (android.widget.Space) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Lets the stub's binding, once inflated, report to this binding as its container.
        this.stub.setContainingBinding(this);
        // Clearing the binding tags that mapBindings read frees each bound view's tag.
        this.collapsingToolbar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (de.br.mediathek.widget.UrlImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views start out showing a null board.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the -1 start value is replaced; 0x2 alone still
                // selects every block in executeBindings through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 39 is the same id that setBoard reports through notifyPropertyChanged; any other id
        // sets nothing and returns false.
        if (39 == variableId) {
            setBoard((app.loader.PagedDataHolder<de.br.mediathek.data.model.Board>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBoard(@Nullable app.loader.PagedDataHolder<de.br.mediathek.data.model.Board> Board) {
        // Registers the holder as observable in slot 0 before storing it, which drops the listener
        // on any previous holder, so later changes inside the new holder arrive through
        // onFieldChange.
        updateRegistration(0, Board);
        this.board = Board;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot; its changes go to onChangeBoard, and any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeBoard((app.loader.PagedDataHolder<de.br.mediathek.data.model.Board>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBoard(app.loader.PagedDataHolder<de.br.mediathek.data.model.Board> Board, int fieldId) {
        // Field id 0 is the data binding id for a change to the whole object. Only that id marks
        // the board dirty; a change under a specific property id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock the setters use, so a setter that runs during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mboundView4VisibleGone = 0;
        java.lang.String boardTitle = null;
        app.loader.PagedDataHolder<de.br.mediathek.data.model.Board> Board = this.board;
        de.br.mediathek.data.model.Page<de.br.mediathek.data.model.Section> boardPage = null;
        java.lang.String boardImageUrl = null;
        java.lang.String boardShortDescription = null;
        boolean boardPageIsEmpty = false;
        de.br.mediathek.data.model.Board boardData = null;

        // Mask 0x3 covers both a new board (0x1) and a full invalidation (0x2). A null holder,
        // null data or null page leaves the strings null and boardPageIsEmpty false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Board != null) {
                    // read Board.data
                    boardData = Board.getData();
                }


                if (boardData != null) {
                    // read board.imageUrl
                    boardImageUrl = boardData.getImageUrl();
                    // read board.title
                    boardTitle = boardData.getTitle();
                    // read board.page
                    boardPage = boardData.getPage();
                    // read board.shortDescription
                    boardShortDescription = boardData.getShortDescription();
                }


                if (boardPage != null) {
                    // read board.page.empty
                    boardPageIsEmpty = boardPage.isEmpty();
                }
            // Bits 0x4 and 0x8 record the chosen branch in the local copy only and are not written
            // back to mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(boardPageIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Example: a board whose page reports empty gives GONE for the container; a null
                // board, null page or non-empty page gives VISIBLE.
                if (boardPageIsEmpty) {
                    mboundView4VisibleGone = android.view.View.GONE;
                } else {
                    mboundView4VisibleGone = android.view.View.VISIBLE;
                }
        }
        // Every view is written in this one block, so any board change refreshes the title, image,
        // container visibility and description together.
        if ((dirtyFlags & 0x3L) != 0) {

            this.collapsingToolbar.setTitle(boardTitle);
            de.br.mediathek.widget.UrlImageView.loadUrl(this.mboundView2, boardImageUrl);
            this.mboundView4.setVisibility(mboundView4VisibleGone);
            bindingadapters.TextBindingAdapter.setText(this.mboundView5, boardShortDescription);
            bindingadapters.TextBindingAdapter.setText(this.titleText, boardTitle);
        }

        // The stub's binding exists only after the stub is inflated; once it does, its pending
        // bindings run in this same pass.
        if (this.stub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(this.stub.getBinding());
        }
    }
}
