/*
 * Binds a board header: a board holder feeds the collapsing toolbar title, the header image, the
 * description, the title text and whether a page container is shown, and a nested binding inside a
 * view stub is refreshed in the same pass. setBoard stores the holder, observes it in registration
 * slot 0 and sets dirty bit 0x1, while invalidateAll sets bit 0x2. When the holder reports a
 * whole-object change, onFieldChange routes it to onBoardChange, which sets bit 0x1 again.
 * executeBindings then copies and clears the bits under the object lock and updates the views only
 * if either bit is set.
 */
package app.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.loader.PagedDataHolder;
import de.br.mediathek.data.model.Board;

public class BoardHeaderBinding3 extends BoardHeaderBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        // Maps the layout ids of views that have no binding expression to slots 6 to 11 of the
        // bindings array; slots 0 to 5 hold the views found through binding tags.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(br.mediathek.R.id.snackbar_anchor, 6);
        viewIds.put(br.mediathek.R.id.appBarLayout, 7);
        viewIds.put(br.mediathek.R.id.toolbar, 8);
        viewIds.put(br.mediathek.R.id.container, 9);
        viewIds.put(br.mediathek.R.id.marginSpacer, 10);
        viewIds.put(br.mediathek.R.id.cast_mini_controller, 11);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final de.br.mediathek.widget.UrlImageView imageView;
    @NonNull
    private final android.widget.LinearLayout pageContainer;
    @NonNull
    private final android.widget.TextView descriptionView;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    public BoardHeaderBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 12 views in one pass over the hierarchy; the private constructor then reads
        // them by fixed index, so these indexes and viewIds must match the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIds));
    }

    private BoardHeaderBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, index 0, which setBoard uses for the
        // holder. Slot 11 is a ViewStub, wrapped in a proxy so its layout can be inflated later.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[7]
                , new ViewStubProxy((ViewStub) bindings[11])
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
                , (de.br.mediathek.widget.InsetFrameLayout) bindings[9]
                , (Space) bindings[10]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[8]
                , (TextView) bindings[3]
        );
        // Links the stub proxy to this binding, so a binding created when the stub inflates is
        // reachable through getBinding in executeBindings.
        this.stub.setContainingBinding(this);
        // The binding tags were only needed to find these views during mapping, so they are
        // cleared from each view.
        this.collapsingToolbar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (de.br.mediathek.widget.UrlImageView) bindings[2];
        this.imageView.setTag(null);
        this.pageContainer = (android.widget.LinearLayout) bindings[4];
        this.pageContainer.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[5];
        this.descriptionView.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone means rebind everything; it replaces earlier bits instead of adding to
            // them, because a full pass covers them.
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
        // Only variable id 39, the board, belongs to this layout; any other id returns false.
        if (39 == variableId) {
            setBoard((PagedDataHolder<Board>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBoard(@Nullable PagedDataHolder<Board> board) {
        // Moves the change listener from the previous holder to the new one before storing it, so
        // a replaced holder no longer marks this binding dirty; a null holder just drops the
        // listener.
        updateRegistration(0, board);
        this.board = board;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the board changed, then requests a rebind, which
        // runs executeBindings later rather than immediately.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot; any other slot number returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onBoardChange((PagedDataHolder<Board>) object, fieldId);
        }
        return false;
    }

    private boolean onBoardChange(PagedDataHolder<Board> BoardHolder, int fieldId) {
        // Only field id 0, a change of the whole holder, marks the board dirty; changes reported
        // for a single property return false and trigger no rebind.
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
        // Copies and clears the bits in one locked step, so a bit set by a setter at the same
        // moment either lands in this pass or stays for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String imageUrl = null;
        PagedDataHolder<Board> BoardHolder = this.board;
        java.lang.String title = null;
        java.lang.String description = null;
        de.br.mediathek.data.model.Board board = null;
        boolean boardPageIsEmpty = false;
        int posterUrlVisibility = 0;
        de.br.mediathek.data.model.Page<de.br.mediathek.data.model.Section> boardPage = null;

        // Mask 0x3 is true after a board change or a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {

            if (BoardHolder != null) {
                // read BoardHolder.data
                board = BoardHolder.getData();
            }


            // If the holder or the board is null, title, image URL and description stay null, and
            // those nulls are still passed to the views below.
            if (board != null) {
                // read Board.imageUrl
                imageUrl = board.getImageUrl();
                // read Board.title
                title = board.getTitle();
                // read Board.page
                boardPage = board.getPage();
                // read Board.shortDescription
                description = board.getShortDescription();
            }


            // Example: a board whose page is empty hides the page container with GONE; a missing
            // board or page leaves boardPageIsEmpty false, so the container is shown.
            if (boardPage != null) {
                // read Board.page.empty
                boardPageIsEmpty = boardPage.isEmpty();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (boardPageIsEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read Board.page.empty ? View.GONE : View.VISIBLE
            posterUrlVisibility = ((boardPageIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same title goes to both the collapsing toolbar and the separate title text view.
            this.collapsingToolbar.setTitle(title);
            de.br.mediathek.widget.UrlImageView.loadUrl(this.imageView, imageUrl);
            this.pageContainer.setVisibility(posterUrlVisibility);
            bindingadapters.TextBindingAdapter.setText(this.descriptionView, description);
            bindingadapters.TextBindingAdapter.setText(this.titleText, title);
        }
        // Runs the nested binding at once so it stays in step with this header; while the stub is
        // not inflated, getBinding returns null and this step is skipped.
        if (this.stub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.stub.getBinding());
        }
    }
}
