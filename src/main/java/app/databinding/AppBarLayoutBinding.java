/*
 * Wraps an inflated app bar layout by resolving its root constraint layout and four tagged child
 * views into one array, then handing the children to the parent binding. It declares no variables
 * and observes no fields, so its binding pass only clears the dirty flag. invalidateAll marks it
 * dirty and asks for a rebind, and hasPendingBindings reports true until executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class AppBarLayoutBinding extends AppBarBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIndices = new SparseIntArray();

    static {
        // Each id maps to its slot in the array that mapBindings builds. Slot 0 is left for the
        // root, so the size passed below is 5, one more than the highest index here.
        viewIndices.put(br.mediathek.R.id.snackbar_anchor, 1);
        viewIndices.put(br.mediathek.R.id.appBarLayout, 2);
        viewIndices.put(br.mediathek.R.id.toolbar, 3);
        viewIndices.put(br.mediathek.R.id.marginSpacer, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public AppBarLayoutBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includedLayouts, viewIndices));
    }
    private AppBarLayoutBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The 0 is the count of observed fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, view, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (android.widget.Space) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The flag is set under the lock, but the rebind is requested after the lock is released.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
