/*
 * Binds a form inside a scroll view to one observable model. setModel registers the model in
 * observable slot 0, so a new model and a whole-object change notification on it both set bit 0x1
 * and request a rebind. executeBindings reads the loading state once per pass and applies it to
 * the inherited button and input field. The back text view in slot 3 is only mapped by id and has
 * no binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import app.security.OperationResult;
import async.LoadStateObservable;

/**
 * Binding for a settings form inside a NestedScrollView. The button and the input field are
 * enabled only while the model does not report loading.
 */
public class SettingsFormBinding extends FormBinding  {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray includedViewIds;
    private final NestedScrollView scrollView;

    static {
        includedLayouts = null;
        includedViewIds = new SparseIntArray();
        // tvBack has an id but no expression; it takes slot 3 of the four passed to mapBindings,
        // after the root (0), the input field (1) and the button (2).
        includedViewIds.put(br.mediathek.R.id.tvBack, 3);
    }


    public SettingsFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, includedViewIds));
    }
    private SettingsFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot that setModel uses for the model.
        super(bindingComponent, root, 1
            , (de.br.mediathek.widget.BorderButton) bindings[2]
            , (de.br.mediathek.widget.TextInputFieldView) bindings[1]
            , (android.widget.TextView) bindings[3]
        );
        this.borderButton.setTag(null);
        this.inputField.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other slot returns false.
                return onToggleStateChanged((app.security.OperationResult) object, fieldId);
        }
        return false;
    }
    private boolean onToggleStateChanged(app.security.OperationResult ToggleState, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the data binding id for a change of the whole object, marks the
            // model dirty; a notification for a single property id returns false and triggers no
            // rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(OperationResult model) {
        // updateRegistration moves the observer from the previous model to this one, so an old
        // model no longer marks this binding dirty.
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final LoadStateObservable model = this.model;
        boolean isLoading = false;
        // Mask 0x3 joins the model bit with the full-rebind bit 0x2, so the first pass after
        // invalidateAll also sets the enabled state.
        final long dirtyFlagsForFieldModelIsLoading = dirtyFlags & 0x3L;

        if ((dirtyFlagsForFieldModelIsLoading) != 0) {
            // A null model leaves isLoading false, so both controls end up enabled.
            if (model != null) {
                isLoading = (model.isLoading());
            }
        }

        if ((dirtyFlagsForFieldModelIsLoading) != 0) {
            this.borderButton.setEnabled(!isLoading);
            this.inputField.setEnabled(!isLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        0x1L: model
        0x2L: full rebind
    */


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any model bit, which is enough because mask 0x3 still
                // matches it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 73 is the only variable; any other id returns false, and a value of another type
        // fails the cast.
        if (73 == variableId) {
            setModel((app.security.OperationResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
