/*
 * Holds the four views of a password field layout: the TextInputEditText, its TextInputLayout, and
 * two AppCompatTextViews named errorText and hintText. There are no bindable variables; a subclass
 * finds the views and the constructor stores them unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PasswordFieldBinding extends ViewDataBinding {

    public final TextInputEditText editText;

    public final TextInputLayout passwordLayout;

    public final AppCompatTextView errorText;

    public final AppCompatTextView hintText;

    protected PasswordFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText editText, TextInputLayout passwordLayout, AppCompatTextView errorText,
            AppCompatTextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.passwordLayout = passwordLayout;
        this.errorText = errorText;
        this.hintText = hintText;
    }

}
