/*
 * Binds an account settings layout to an OperationResult view model and shows the progress bar
 * only while that model reports loading. setViewModel stores the model and registers it as
 * observed field 0. Replacing the model and a change event from it both set dirty bit 0x1 and
 * request a rebind, while invalidateAll sets bit 0x2. executeBindings then takes and clears the
 * bits under the object's lock and, when either bit is set, reads isLoading and updates the
 * progress bar's visibility. The other views are only looked up by id to fill the superclass
 * fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.mediathek.R;

public class AccountSettingsBinding extends ClipListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs. Bit 0x1 marks a view model change and 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = null;

        // Slots 0 and 1, the root layout and the progress bar, are not listed here; the
        // constructor clears their tags once mapping is done.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tvEmail, 2);
        VIEWS_WITH_IDS.put(R.id.rlEditPassword, 3);
        VIEWS_WITH_IDS.put(R.id.top_divider, 4);
        VIEWS_WITH_IDS.put(R.id.tvEditPassword, 5);
        VIEWS_WITH_IDS.put(R.id.rlDeleteAccount, 6);
        VIEWS_WITH_IDS.put(R.id.mid_divider, 7);
        VIEWS_WITH_IDS.put(R.id.tvDeleteAccount, 8);
    }

    public AccountSettingsBinding(@NonNull final DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // 9 is the slot count, one for each index from 0 to 8 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES,
                VIEWS_WITH_IDS));
    }

    private AccountSettingsBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single registration at slot 0
        // in setViewModel.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[7]
                , (ProgressBar) bindings[1]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (AppCompatTextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings apply the progress bar visibility even if no view model
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are only read and written under this lock, so bits set by a change callback
        // are not lost while a rebind is being scheduled.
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
        // Only id 17 is taken; any other id returns false so the caller knows this binding did not
        // accept the variable.
        boolean variableSet = true;
        switch (variableId) {
            case 17:
                setViewModel((app.security.OperationResult) variable);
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
                return onChangeViewModel((async.LoadStateObservable) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-object notification; any other field id returns false and schedules
     * no rebind.
     */
    private boolean onChangeViewModel(async.LoadStateObservable viewModel, int fieldId) {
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
    public void setViewModel(@Nullable app.security.OperationResult viewModel) {
        // Registering at local field 0 moves the change listener from any previous model to this
        // one, and its callbacks arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.security.OperationResult viewModel = mViewModel;
        // 0x3 covers a model change (0x1) and a full rebind (0x2). For example, after
        // invalidateAll the flags are 0x2, so visibility is recomputed even though the model never
        // changed.
        long viewModelDirty = dirtyFlags & 0x3L;
        // A null view model counts as not loading, so the progress bar ends up GONE.
        int progressBarVisibility = View.VISIBLE;

        if (viewModelDirty != 0) {
            boolean viewModelIsLoading;
            if (viewModel != null) {
                viewModelIsLoading = viewModel.isLoading();
            } else {
                viewModelIsLoading = false;
            }
            if (viewModelDirty != 0) {
                if (viewModelIsLoading) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // the progress bar is shown only while the flag is set
            if (!viewModelIsLoading) {
                progressBarVisibility = View.GONE;
            }
        }
        // This uses the same mask as above, so visibility is only written in a pass that
        // recomputed it; with flags 0 the view keeps its last state.
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
}
