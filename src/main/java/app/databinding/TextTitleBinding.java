/*
 * Abstract base for a title binding that holds a single TextView and a bindable title string; a
 * subclass implements setTitle and applies the title to the view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextTitleBinding extends ViewDataBinding {
    
    @NonNull
    public final TextView textView;
    @Bindable
    protected String mTitle;

    protected TextTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setTitle(@Nullable String title);
}
