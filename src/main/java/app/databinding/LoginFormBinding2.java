/*
 * Drives a dialog in a scroll view, with an input field and a confirm button, from an observable
 * operation result. setViewModel registers the result in local slot 0 and sets dirty bit 0x1. A
 * whole-object change reported by the result sets the same bit through onChangeViewModel, and
 * invalidateAll sets 0x2. On the next pass executeBindings reads the loading flag and the error
 * once and applies them to both controls together.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.mediathek.R;

/**
 * Binds a load state to a one-field dialog form. Button and field are enabled only while the state
 * is not loading, and any error goes to the field.
 */
public class LoginFormBinding2 extends DialogInputBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The cancel text has an id but no expression and takes slot 3; slots 0 to 2 are the root,
        // the field and the button.
        sViewsWithIds.put(R.id.tvCancel, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    // item status array
    private long mDirtyFlags = -1L;
    public LoginFormBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LoginFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the observed result.
        super(bindingComponent, root, 1
            , (de.br.mediathek.widget.BorderButton) bindings[2]
            , (de.br.mediathek.widget.TextInputFieldView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.confirmButton.setTag(null);
        this.inputField.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 73 is also the id that setViewModel reports to property listeners.
        if (73 == variableId) {
            setViewModel((app.security.OperationResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.security.OperationResult ViewModel) {
        // Registers the result before storing it, which removes any previous result's listener, so
        // later changes it reports reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable.
                return onChangeViewModel((async.LoadStateObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(async.LoadStateObservable ViewModel, int fieldId) {
        // Only field id 0, a change to the whole object, marks the result dirty; other property
        // ids return false.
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
        synchronized(this) {
            // Takes and clears the flags under the setters' lock, so a change that arrives during
            // the pass triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoading = false;
        app.security.OperationResult viewModel = mViewModel;
        boolean viewModelIsLoadingFalse = false;
        java.lang.Exception viewModelError = null;

        // A null view model reads as not loading with no error. Both controls end up enabled and
        // setExceptionError receives null.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelIsLoading = viewModel.isLoading();
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }


                // read viewModel.loading == false
                viewModelIsLoadingFalse = (viewModelIsLoading) == (false);
        }
        // Example: while loading is true, the button and the field are both disabled; once it is
        // false they are enabled, and the error, null or not, is passed to setExceptionError for
        // the field.
        if ((dirtyFlags & 0x3L) != 0) {

            this.confirmButton.setEnabled(viewModelIsLoadingFalse);
            app.preferences.EditPasswordFragment.setExceptionError(this.inputField, viewModelError);
            this.inputField.setEnabled(viewModelIsLoadingFalse);
        }
    }
}
