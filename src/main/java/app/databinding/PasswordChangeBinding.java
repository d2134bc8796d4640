/*
 * Binds a password change form: a root LinearLayout with name and password fields, a quality
 * indicator and a hint text. Two observables are registered: the password quality holder in slot 0
 * and the credentials in slot 1, and each setter or change notification raises its own dirty bit.
 * executeBindings derives the hint from the quality value in two steps and records each choice in
 * extra bits of a local copy of the flags. It then applies only the parts whose bits are set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.mediathek.R;

/**
 * Binding for a password change form. The name and password fields follow the credentials' loading
 * state, and a quality indicator and hint text follow the password quality.
 */
public class PasswordChangeBinding extends PasswordBinding  {

    /**
     * Neither included layouts nor id lookups are used, so the views are located by their binding
     * tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PasswordChangeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Bindings: 0 is the root, 1 the name field, 2 the hint text, 3 the quality indicator and 4
     * the password field. Two observable local fields are reserved.
     */
    private PasswordChangeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (de.br.mediathek.widget.TextInputFieldView) bindings[1]
            , (de.br.mediathek.widget.PasswordQualityIndicator) bindings[3]
            , (de.br.mediathek.widget.TextInputFieldView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameField.setTag(null);
        this.qualityIndicator.setTag(null);
        this.passwordField.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and falls in both masks 0x5 and 0x6, so one pass
                // refreshes the enabled state, the indicator and the hint.
                mDirtyFlags = 0x4L;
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
        // Credentials are set through id 73; any other id returns false.
        if (65 == variableId) {
            setPasswordQuality((app.security.PasswordQualityHolder) variable);
        }
        else if (73 == variableId) {
            setCredentials((app.security.OperationResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPasswordQuality(@Nullable app.security.PasswordQualityHolder PasswordQuality) {
        // Registering slot 0 makes the holder's change notifications reach
        // onChangePasswordQuality.
        updateRegistration(0, PasswordQuality);
        this.mPasswordQuality = PasswordQuality;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public void setCredentials(@Nullable app.security.OperationResult Credentials) {
        // Slot 1 holds the credentials, which are stored in mViewModel, where executeBindings
        // reads them.
        updateRegistration(1, Credentials);
        this.mViewModel = Credentials;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler: 0 for quality, 1 for credentials. Any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePasswordQuality((app.security.PasswordQualityHolder) object, fieldId);
            case 1 :
                return onChangeViewModel((app.security.OperationResult) object, fieldId);
        }
        return false;
    }
    private boolean onChangePasswordQuality(app.security.PasswordQualityHolder PasswordQuality, int fieldId) {
        // Only field id 0, the library's all-properties id, marks the quality dirty;
        // single-property notifications return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(app.security.OperationResult ViewModel, int fieldId) {
        // The same rule applies to the credentials: only field id 0 sets 0x2 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so bits set later by setters wait for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.security.PasswordQualityHolder passwordQuality = mPasswordQuality;
        // With a null holder the quality stays 0f, which leads to the info_password_bad hint and
        // an indicator set to 0.
        float passwordQualityQualityValue = 0f;
        async.LoadStateObservable viewModel = mViewModel;
        boolean passwordQualityQualityValue1 = false;
        boolean viewModelLoadingViewModelLoadingFalseViewModelLoadingTrue = false;
        boolean passwordQualityQualityValueInt1 = false;
        java.lang.String hintTextResourcesGetStringRInfo_password_badRInfo_password_not_bad = null;
        java.lang.String hintTextAndroidStringsettings_change_hint_portraitStringStringSecurity_info_password_goodHintTextAndroidStringsettings_change_hint_portraitStringStringSecurity_info_password_goodAndroidStringsettings_change_hint_portrait = null;

        if ((dirtyFlags & 0x5L) != 0) {



                if (passwordQuality != null) {
                    // read passwordQuality.qualityValue
                    passwordQualityQualityValue = passwordQuality.getQualityValue();
                }


                // read passwordQuality.qualityValue >= 1f
                passwordQualityQualityValue1 = (passwordQualityQualityValue) >= (1f);
            // 0x40 or 0x20 records on the local flags which side of the 1f threshold the value
            // fell on, so the next block knows whether the bad or not-bad string is needed.
            if((dirtyFlags & 0x5L) != 0) {
                if(passwordQualityQualityValue1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // The name and password fields are enabled unless the credentials report loading. Null
        // credentials leave them enabled.
        if ((dirtyFlags & 0x6L) != 0) {

                // read viewModel.loading ? false : true
                viewModelLoadingViewModelLoadingFalseViewModelLoadingTrue = (((viewModel) != null) ? ((viewModel).isLoading()) : (false)) == false;
        }
        // Runs only when the value is below 1f, because no setter or invalidateAll sets 0x20; only
        // the branch above does, in this pass.
        if ((dirtyFlags & 0x20L) != 0) {

                // read passwordQuality.qualityValue == 0f
                passwordQualityQualityValueInt1 = (passwordQualityQualityValue) == (0f);
            // 0x10 or 0x8 records whether the value is exactly 0f.
            if((dirtyFlags & 0x20L) != 0) {
                if(passwordQualityQualityValueInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read passwordQuality.qualityValue == 0f ? info_password_bad : info_password_not_bad
                hintTextAndroidStringsettings_change_hint_portraitStringStringSecurity_info_password_goodHintTextAndroidStringsettings_change_hint_portraitStringStringSecurity_info_password_goodAndroidStringsettings_change_hint_portrait = hintText.getResources().getString((passwordQualityQualityValueInt1) ? (R.string.info_password_bad) : (R.string.info_password_not_bad));
        }
        // Example: 1.2 gives info_password_good, 0.4 gives info_password_not_bad from the block
        // above, and 0 gives info_password_bad. With 1.2 the 0x20 block is skipped, so only one
        // string is looked up.
        if ((dirtyFlags & 0x5L) != 0) {
                // read passwordQuality.qualityValue >= 1f ? info_password_good : (passwordQuality.qualityValue == 0f ? info_password_bad : info_password_not_bad)
                hintTextResourcesGetStringRInfo_password_badRInfo_password_not_bad = ((passwordQualityQualityValue1) ? (hintText.getResources().getString(R.string.info_password_good)) : (hintTextAndroidStringsettings_change_hint_portraitStringStringSecurity_info_password_goodHintTextAndroidStringsettings_change_hint_portraitStringStringSecurity_info_password_goodAndroidStringsettings_change_hint_portrait));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.nameField.setEnabled(viewModelLoadingViewModelLoadingFalseViewModelLoadingTrue);
                this.passwordField.setEnabled(viewModelLoadingViewModelLoadingFalseViewModelLoadingTrue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // The indicator receives the raw quality value rather than the threshold result,
                // so values between 0 and 1 keep their exact level.
                this.qualityIndicator.setQuality(passwordQualityQualityValue);
                bindingadapters.TextBindingAdapter.setText(this.hintText, hintTextResourcesGetStringRInfo_password_badRInfo_password_not_bad);
        }
    }
    /**
     * Every bit starts set; the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passwordQuality
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): passwordQuality.qualityValue == 0f ? info_password_bad : info_password_not_bad (false)
        flag 4 (0x10L): passwordQuality.qualityValue == 0f ? info_password_bad : info_password_not_bad (true)
        flag 5 (0x20L): passwordQuality.qualityValue >= 1f ? info_password_good : ... (false)
        flag 6 (0x40L): passwordQuality.qualityValue >= 1f ? info_password_good : ... (true)
    flag mapping end*/
}
