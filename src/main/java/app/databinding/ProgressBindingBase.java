/*
 * Holds a layout's progress bar and a bindable ClipItem field that subclasses set and bind,
 * passing the local field count unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.data.model.ClipItem;

public abstract class ProgressBindingBase extends ViewDataBinding {

    public final ProgressBar progressBar;

    @Bindable protected ClipItem clipItem;

    protected ProgressBindingBase(Object bindingComponent, View parent, int localFieldCount, ProgressBar progressBar) {
        super(bindingComponent, parent, localFieldCount);
        this.progressBar = progressBar;
    }
}
