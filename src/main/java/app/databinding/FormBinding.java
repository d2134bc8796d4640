/*
 * Holds the views of a form layout, namely a bordered button, a text input field and a label, plus
 * a bindable OperationResult model. A concrete subclass implements setModel and the binding logic
 * that uses the model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.security.OperationResult;

import de.br.mediathek.widget.BorderButton;
import de.br.mediathek.widget.TextInputFieldView;

public abstract class FormBinding extends ViewDataBinding {

    @NonNull
    public final BorderButton borderButton;
    @NonNull
    public final TextInputFieldView inputField;
    @NonNull
    public final TextView label;
    @Bindable
    protected OperationResult model;

    /**
     * The three views arrive already looked up from the inflated layout and are kept as final
     * fields.
     */
    protected FormBinding(Object component, View root, int fieldCount,
                          BorderButton borderButton, TextInputFieldView inputField, TextView label) {
        super(component, root, fieldCount);

        this.borderButton = borderButton;
        this.inputField = inputField;
        this.label = label;
    }

    public abstract void setModel(OperationResult model);
}
