/*
 * Holds a settings layout's save BorderButton, a TextInputFieldView and two SwitchCompat views,
 * plus one bindable mSettings value of type OperationResult. The constructor only stores the
 * views, and setSettings is abstract, so the subclass decides how mSettings reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.security.OperationResult;
import de.br.mediathek.widget.BorderButton;
import de.br.mediathek.widget.TextInputFieldView;

public abstract class SwitchSettingsBinding extends ViewDataBinding {

    public final BorderButton saveButton;

    public final TextInputFieldView inputField;

    public final SwitchCompat primarySwitch;

    public final SwitchCompat secondarySwitch;

    /**
     * Protected and bindable; no code in this class assigns it.
     */
    @Bindable
    protected OperationResult mSettings;

    protected SwitchSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BorderButton saveButton, TextInputFieldView inputField, SwitchCompat primarySwitch,
            SwitchCompat secondarySwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.inputField = inputField;
        this.primarySwitch = primarySwitch;
        this.secondarySwitch = secondarySwitch;
    }

    public abstract void setSettings(OperationResult settings);

}
