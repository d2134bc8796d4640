/*
 * Binds a password settings screen made of a ScrollView root and one text input field for the
 * current password, which is passed to the superclass. It has no variables, so a binding pass only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.mediathek.R;

import de.br.mediathek.widget.TextInputFieldView;

@SuppressWarnings("unchecked")
public class PasswordSettingsBinding extends TextInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The field with this id fills slot 1 of the two-entry bindings array and becomes the
        // superclass's input field; slot 0 is the ScrollView root.
        sViewsWithIds.put(R.id.currentPasswordField, 1);
    }

    // Targeted view
    @NonNull
    private final ScrollView scrollView;
    /**
     * Starts at -1, and the constructor's invalidateAll sets it to 1; a pass resets it to 0, which
     * is all hasPendingBindings checks.
     */
    private long dirtyFlags = -1;

    public PasswordSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PasswordSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextInputFieldView) bindings[1]);

        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any id returns true and the value is ignored, since there is nothing to bind.
        return true;
    }
}
