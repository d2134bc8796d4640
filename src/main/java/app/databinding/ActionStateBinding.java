/*
 * Declares the binding for an action layout that pairs a StateButton with a ProgressBar and
 * exposes a bindable ContentItem; subclasses implement setItem and decide how the item drives both
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.data.model.ContentItem;
import de.br.mediathek.widget.StateButton;

public abstract class ActionStateBinding extends ViewDataBinding {
    @NonNull
    public final StateButton actionButton;

    @NonNull
    public final ProgressBar progressBar;

    @Bindable
    protected ContentItem item;

    /**
     * Both views arrive already resolved from the inflated layout and stay final for the binding's
     * lifetime.
     */
    protected ActionStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StateButton actionButton, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.progressBar = progressBar;
    }

    public abstract void setItem(@Nullable ContentItem item);
}
