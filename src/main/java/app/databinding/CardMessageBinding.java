/*
 * Binds a card layout holding a title and a message text view. It declares no variables, so it
 * only maps the views into the superclass's fields, and its rebind pass just clears the dirty
 * flag.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.mediathek.R;

public class CardMessageBinding extends CardBinding {

    /**
     * Null because the card includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
    }

    /**
     * Starts at -1, so the binding counts as pending until invalidateAll sets the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public CardMessageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root card plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CardMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The card is both the root and slot 0, so no separate root field is kept. The title
        // (slot 1) is the superclass's titleText and the message (slot 2) its subtitleText.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]

                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]

        );
        // cardView is the superclass field filled from slot 0 above; its mapping tag is cleared
        // here.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit, because there are no variables; it keeps hasPendingBindings true until
            // executeBindings runs.
            mDirtyFlags = 0x1L;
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

    @SuppressLint("RestrictedApi")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag is the whole rebind, since there are no values to push.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
