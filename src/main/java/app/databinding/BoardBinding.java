/*
 * Binds a board screen to a PagedDataHolder<Board>, filling the collapsing toolbar title, header
 * image, short description and title text from the holder's data. setBoard stores the holder and
 * registers it as observed field 0, so replacing it and a change event on it both set dirty bit
 * 0x1; invalidateAll sets 0x2. executeBindings copies and clears the flags, reads the board once,
 * pushes its values into the views and hides the description when the board's page is empty. A
 * view stub for the cast mini controller is carried along, and once it is inflated its binding is
 * executed in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.mediathek.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.br.mediathek.data.model.Board;
import de.br.mediathek.data.model.Page;
import de.br.mediathek.data.model.Section;
import de.br.mediathek.widget.InsetFrameLayout;
import de.br.mediathek.widget.UrlImageView;

public class BoardBinding extends BoardHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final UrlImageView imageView;

    @NonNull
    private final TextView titleView;

    /**
     * Bit 0x1 marks a board change and 0x2 a full rebind. The all-set start value is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = null;

        VIEWS_WITH_IDS = new SparseIntArray();
        // Views listed here only supply superclass fields. Slots 1 to 4 hold the views that get
        // bound values, and the constructor clears their tags.
        VIEWS_WITH_IDS.put(R.id.snackbar_anchor, 5);
        VIEWS_WITH_IDS.put(R.id.appBarLayout, 6);
        VIEWS_WITH_IDS.put(R.id.toolbar, 7);
        VIEWS_WITH_IDS.put(R.id.container, 8);
        VIEWS_WITH_IDS.put(R.id.marginSpacer, 9);
        VIEWS_WITH_IDS.put(R.id.cast_mini_controller, 10);
    }

    public BoardBinding(@NonNull final DataBindingComponent bindingComponent,
                        @NonNull View root) {
        // 11 is the slot count, indices 0 to 10, as read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES,
                VIEWS_WITH_IDS));
    }

    private BoardBinding(DataBindingComponent bindingComponent, View root,
                         Object[] bindings) {
        // The stub at slot 10 is wrapped in a ViewStubProxy, so it has no binding until the layout
        // is inflated.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[6]
                , new ViewStubProxy((ViewStub) bindings[10])
                , (CollapsingToolbarLayout) bindings[1]
                , (InsetFrameLayout) bindings[8]
                , (Space) bindings[9]
                , (CoordinatorLayout) bindings[5]
                , (Toolbar) bindings[7]
                , (TextView) bindings[3]
        );
        // Ties the stub to this binding before inflation; executeBindings reaches the inflated
        // binding through stub.getBinding().
        this.stub.setContainingBinding(this);
        this.collapsingToolbar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (UrlImageView) bindings[2];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass writes every view even when no board is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 39 is taken, and the cast to PagedDataHolder<Board> is unchecked.
            case 39:
                setBoard((app.loader.PagedDataHolder<Board>) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBoard((app.loader.PagedDataHolder<Board>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-object notification from the registered holder; other ids return
     * false and schedule no rebind.
     */
    private boolean onChangeBoard(app.loader.PagedDataHolder<Board> board, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void setBoard(@Nullable app.loader.PagedDataHolder<Board> board) {
        // Moves the observation at local field 0 from any previous holder to this one.
        updateRegistration(0, board);
        this.board = board;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.loader.PagedDataHolder<Board> board = this.board;
        // 0x3 covers a board change (0x1) and a full rebind (0x2); the views below are written
        // only when one of them is set.
        long boardDirty = dirtyFlags & 0x3L;
        int descriptionVisibility = View.VISIBLE;
        Page<Section> page = null;
        String title = null;
        String shortDescription;
        String imageUrl;

        if (boardDirty != 0) {
            Board boardData;
            if (board != null) {
                boardData = board.getData();
            } else {
                boardData = null;
            }
            // With a null holder or null data, the image URL, title and description become null,
            // so the views are cleared instead of showing the previous board; page stays null.
            if (boardData != null) {
                imageUrl = boardData.getImageUrl();
                title = boardData.getTitle();
                page = boardData.getPage();
                shortDescription = boardData.getShortDescription();
            } else {
                imageUrl = null;
                title = null;
                shortDescription = null;
            }
            // A missing page counts as not empty, so the description stays visible. Only a page
            // whose isEmpty is true sets it to GONE, for example a board that has a page with no
            // sections.
            boolean pageEmpty;
            if (page != null) {
                pageEmpty = page.isEmpty();
            } else {
                pageEmpty = false;
            }
            if (boardDirty != 0) {
                dirtyFlags |= pageEmpty ? 0x8L : 0x4L;
            }
            if (pageEmpty) {
                descriptionVisibility = View.GONE;
            }
        } else {
            // Nothing is written to the views in this branch, because the block below checks the
            // same 0x3 mask.
            imageUrl = null;
            shortDescription = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The same title fills both the collapsing toolbar and titleText.
            this.collapsingToolbar.setTitle(title);
            UrlImageView.loadUrl(this.imageView, imageUrl);
            TextViewBindingAdapter.setText(this.titleView, shortDescription);
            this.titleView.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.titleText, title);
        }

        // Before the stub is inflated getBinding() is null, so there is nothing to execute for the
        // mini controller.
        if (stub.getBinding() != null) {
            executeBindingsOn(stub.getBinding());
        }
    }
}
