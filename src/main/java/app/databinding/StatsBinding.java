/*
 * Abstract binding for a stats layout that gives subclasses a bindable count label and view count.
 * It declares no views or setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StatsBinding extends ViewDataBinding {

    @Bindable
    protected String countLabel;

    @Bindable
    protected int viewCount;

    protected StatsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
