/*
 * Declares the base binding for a two-field input form. It holds a title text and a BorderButton,
 * all supplied by a subclass, plus one bindable OperationResult view model whose setter the
 * subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.security.OperationResult;

import de.br.mediathek.widget.BorderButton;
import de.br.mediathek.widget.TextInputFieldView;

public abstract class TextInputBinding2 extends ViewDataBinding {

    public final BorderButton borderButton;
    public final TextInputFieldView firstInputField;
    public final TextInputFieldView secondInputField;
    public final TextView titleText;
    @Bindable
    protected OperationResult mViewModel;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
     * uses. The four views are stored as they are given.
     */
    protected TextInputBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , BorderButton borderButton, TextInputFieldView firstInputField, TextInputFieldView secondInputField
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.borderButton = borderButton;
        this.firstInputField = firstInputField;
        this.secondInputField = secondInputField;
        this.titleText = titleText;
    }
    public abstract void setViewModel(@Nullable OperationResult viewModel);
}
