/*
 * Binds a layout whose only variable is an observable OperationResult, which it passes to
 * RegistrationConfirmationFragment.bindVisibility together with the loginPrompt container. setItem
 * registers the result in observable slot 0. A new item and a change reported by the current item
 * both set bit 0x1 and schedule executeBindings.
 */
package app.databinding;

import android.view.View;

import app.registration.ui.RegistrationConfirmationFragment;
import br.mediathek.R;

public class LoginPromptBinding extends TextBinding3 {
    // views
    private final android.widget.LinearLayout loginPrompt;
    private final android.widget.FrameLayout container;


    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // tvLogin is found by id into slot 2 and handed to the superclass; no value is bound to it
        // here.
        sViewsWithIds.put(R.id.tvLogin, 2);
    }


    private long _dirtyFlags = -1L;
    public LoginPromptBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoginPromptBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // A local field count of 1 is the single slot used by the item registration.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                );
        this.loginPrompt = (android.widget.LinearLayout) bindings[1];
        this.loginPrompt.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(app.security.OperationResult Item) {
        // Switches the observer to the new item before storing it, so the item's later changes
        // call onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            _dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = _dirtyFlags;
            _dirtyFlags = 0;
        }
        app.security.OperationResult item = mItem;

        // Mask 0x3 passes when the item changed or a full rebind was requested; bindVisibility
        // also receives a null item when none is set.
        if ((dirtyFlags & 0x3L) != 0) {
                RegistrationConfirmationFragment.bindVisibility(this.loginPrompt, item);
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
                // Bit 0x2 has no variable of its own; it only makes the 0x3 mask pass on a full
                // rebind.
                _dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 15, the one setItem reports, is accepted; any other id returns false.
        if (15 == variableId) {
            setItem((app.security.OperationResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((app.security.OperationResult) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(app.security.OperationResult Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    _dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
