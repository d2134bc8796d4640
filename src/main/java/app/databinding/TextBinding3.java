/*
 * Abstract binding base with one TextView field and a bindable OperationResult item, which a
 * concrete subclass's setItem stores and writes into the view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.security.OperationResult;

public abstract class TextBinding3 extends ViewDataBinding {

    public final TextView textView;
    @Bindable
    protected OperationResult mItem;

    protected TextBinding3(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setItem(OperationResult item);

}
