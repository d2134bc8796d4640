/*
 * Holds the layout's errorView TextView and refreshButton ImageView. There are no bindable
 * variables; the constructor just stores what a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ErrorViewBinding extends ViewDataBinding {

    public final TextView errorView;

    public final ImageView refreshButton;

    protected ErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView errorView, ImageView refreshButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
        this.refreshButton = refreshButton;
    }

}
