/*
 * Binds a FrameLayout that wraps a single download filter button and forwards clicks on the button
 * to the listener given through setFilterClickListener. The button's click listener wraps this
 * binding and is installed only on a full rebind. onItemClick looks up filterClickListener when
 * the click happens, so replacing the listener later needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import de.br.mediathek.widget.DownloadFilterButton;

import listeners.IndexedClickListener;

@SuppressWarnings("unchecked")
public class FilterButtonBinding2 extends FilterButtonBinding implements IndexedClickListener.OnIndexedClickListener {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // Targeted view
    @NonNull
    private final FrameLayout root;
    /**
     * Bit 0x1 marks a new filter click listener and 0x2 a full rebind; the constructor's
     * invalidateAll replaces the starting -1 with 0x2.
     */
    private long dirtyFlags = -1;
    // Custom listener
    private final View.OnClickListener clickListener;

    public FilterButtonBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FilterButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the filter button and becomes the superclass's filterButton field; slot 0
        // is the root.
        super(bindingComponent, root, 0, (DownloadFilterButton) bindings[1]);

        this.filterButton.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);

        // listeners
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        View.OnClickListener listener = this.filterClickListener;
        boolean filterClickListenerNotNull = listener != null;
        // With no listener set, the click is dropped.
        if (filterClickListenerNotNull) {
            listener.onClick(view);
        }
    }

    @Override
    public void setFilterClickListener(View.OnClickListener filterClickListener) {
        this.filterClickListener = filterClickListener;
        synchronized (this) {
            // Only marks pending work, because executeBindings never reads bit 0x1; the listener
            // is read when a click happens.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only a full rebind installs the click listener, so it is set on the first pass and again
        // after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.filterButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (48 == variableId) {
            setFilterClickListener((View.OnClickListener) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
