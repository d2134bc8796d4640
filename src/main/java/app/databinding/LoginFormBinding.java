/*
 * Binds a login form inside a NestedScrollView: a button, two text input fields and a
 * forgot-password text view. One observable view model is registered in local field 0. When it is
 * set or reports a change, the next pass enables or disables the button and both fields based on
 * the model's loading state. The forgot-password view is found by its id and gets no bound value.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.mediathek.R;

/**
 * Handles a ScrollView, that hosts a login form workflow.
 *
 */
public class LoginFormBinding extends TextInputBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvForgotPassword, 4);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public LoginFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Bindings: 0 is the root scroll view, 1 and 2 the input fields, 3 the button and 4 the
     * forgot-password text. One observable local field is reserved for the view model.
     */
    private LoginFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (de.br.mediathek.widget.BorderButton) bindings[3]
            , (de.br.mediathek.widget.TextInputFieldView) bindings[1]
            , (de.br.mediathek.widget.TextInputFieldView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.borderButton.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.firstInputField.setTag(null);
        this.secondInputField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; executeBindings tests the mask 0x3, so it
                // recomputes the enabled state.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // Registers the new model as observable slot 0 before storing it, replacing any model
        // registered earlier.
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
                // Slot 0 is the view model, so its change notifications are routed to the
                // credentials handler.
                return onChangeViewModelCredentials((app.security.OperationResult) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCredentials(app.security.OperationResult ViewModelCredentials, int fieldId) {
        // Field id 0 is the data binding library's id for a change of all properties. Only that
        // case marks the model dirty and returns true; a single-property notification returns
        // false without a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        async.LoadStateObservable viewModel = mViewModel;
        boolean viewModelLoadingViewModelLoadingFalseViewModelLoadingTrue = false;

        // The inputs are enabled only while the model is not loading. A null model counts as not
        // loading, so the button and both fields stay enabled.
        if ((dirtyFlags & 0x3L) != 0) {

                // read viewModel.loading ? false : true
                viewModelLoadingViewModelLoadingFalseViewModelLoadingTrue = (((viewModel) != null) ? ((viewModel).isLoading()) : (false)) == false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Example: a model whose isLoading returns true yields false here, disabling the
                // button and both fields until a later change reports loading as false.
                this.borderButton.setEnabled(viewModelLoadingViewModelLoadingFalseViewModelLoadingTrue);
                this.firstInputField.setEnabled(viewModelLoadingViewModelLoadingFalseViewModelLoadingTrue);
                this.secondInputField.setEnabled(viewModelLoadingViewModelLoadingFalseViewModelLoadingTrue);
        }
    }
    /**
     * Begins with every bit set; the constructor's invalidateAll replaces it with 0x2 before the
     * first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
