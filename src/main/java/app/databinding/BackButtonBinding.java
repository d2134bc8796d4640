/*
 * Binds a layout whose root is a LinearLayout holding one text view found by its id. It has no
 * variables, so a binding pass only clears the pending state. The constructor maps the views, and
 * invalidateAll then marks the binding dirty and schedules a pass. In that pass executeBindings
 * resets the flags to zero.
 */
package app.databinding;

import android.view.View;

import br.mediathek.R;

public class BackButtonBinding extends TextBindingBase {
    // views
    private final android.widget.LinearLayout rootLayout;


    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives R.id.tvBack slot 1 in the array that mapBindings fills, with slot 0 taken by the root
     * layout; that is why two slots are requested.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvBack, 1);
    }


    private long _dirtyFlags = -1L;
    public BackButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BackButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The text view from slot 1 goes to TextBindingBase, and a local field count of 0 means
        // nothing is observed.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            _dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (_dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                _dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing anything, since the class holds no
            // variable fields.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
