/*
 * Declares the base binding for a password form. It holds the name field, password field, quality
 * indicator and hint text views handed in by a subclass, plus two bindable values: an operation
 * result and a password-quality holder. Only the password quality has a getter here, and its
 * setter is left for the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.security.OperationResult;
import app.security.PasswordQualityHolder;

import de.br.mediathek.widget.PasswordQualityIndicator;
import de.br.mediathek.widget.TextInputFieldView;

public abstract class PasswordBinding extends ViewDataBinding {

    public final TextInputFieldView nameField;
    public final PasswordQualityIndicator qualityIndicator;
    public final AppCompatTextView hintText;
    public final TextInputFieldView passwordField;
    @Bindable
    protected OperationResult mViewModel;
    @Bindable
    protected PasswordQualityHolder mPasswordQuality;

    /**
     * passwordField comes before hintText in the parameter list, which differs from the order of
     * the field declarations. _localFieldCount goes to ViewDataBinding as the number of observable
     * slots.
     */
    protected PasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputFieldView nameField, PasswordQualityIndicator qualityIndicator, TextInputFieldView passwordField
        , AppCompatTextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameField = nameField;
        this.qualityIndicator = qualityIndicator;
        this.passwordField = passwordField;
        this.hintText = hintText;
    }
    public abstract void setPasswordQuality(@Nullable PasswordQualityHolder passwordQuality);
    @Nullable
    public PasswordQualityHolder getPasswordQuality() {
        return mPasswordQuality;
    }
}
