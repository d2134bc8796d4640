/*
 * Binds a settings form whose save button, input field and two switches are enabled only while the
 * bound object is not loading. setSettings registers the object in observable slot 0. Its change
 * reports arrive in onFieldChange and, through onModelChanged, set the same dirty bit as a direct
 * setSettings call. executeBindings then applies one enabled value to all four controls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.security.OperationResult;

import async.LoadStateObservable;

import de.br.mediathek.widget.BorderButton;
import de.br.mediathek.widget.TextInputFieldView;

public class SettingsFormBinding2 extends SwitchSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ScrollView mboundView0;
    private long mDirtyFlags;

    public SettingsFormBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, SettingsFormBinding2.sIncludes, SettingsFormBinding2.sViewsWithIds));
    }

    private SettingsFormBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The 1 passed here reserves one observable slot, which updateRegistration(0, ...) uses
        // for the settings object.
        super(bindingComponent, root, 1, (BorderButton) bindings[4], (TextInputFieldView) bindings[1], (SwitchCompat) bindings[3], (SwitchCompat) bindings[2]);
        this.mDirtyFlags = -1L;
        this.saveButton.setTag(null);
        this.inputField.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.primarySwitch.setTag(null);
        this.secondarySwitch.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    private boolean onModelChanged(final OperationResult result, final int n) {
        // Only a change report with property id 0 marks the form dirty and returns true, which
        // lets the base class schedule a rebind; any other id is ignored.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full rebind uses 0x2 because 0x1 belongs to the settings object.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onModelChanged((OperationResult) o, n2);
            }
        }
    }

    @Override
    public void setSettings(@Nullable final OperationResult mSettings) {
        // Registration moves the listener from the previous object to this one, so changes to an
        // old object no longer reach this binding.
        this.updateRegistration(0, mSettings);
        super.mSettings = mSettings;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object o) {
        boolean variable = true;
        if (73 == variableId) {
            this.setSettings((OperationResult) o);
        } else {
            variable = false;
        }
        return variable;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final LoadStateObservable mSettings = super.mSettings;
        // Runs for a settings change (0x1) or a full rebind (0x2).
        final long settingsDirty = mDirtyFlags & 0x3L;
        boolean b = false;
        if (settingsDirty != 0L) {
            if (mSettings != null) {
                b = mSettings.isLoading();
            }
            // XOR with true negates the value, so loading gives false and disables the controls.
            // With no settings object, b is false before the XOR, so the controls end up enabled.
            b ^= true;
        }
        if (settingsDirty != 0L) {
            this.saveButton.setEnabled(b);
            this.inputField.setEnabled(b);
            this.primarySwitch.setEnabled(b);
            this.secondarySwitch.setEnabled(b);
        }
    }
}
