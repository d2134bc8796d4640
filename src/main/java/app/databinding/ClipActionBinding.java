/*
 * Abstract binding for a clip action layout. It holds the action button and progress bar views
 * plus a bindable clip; subclasses implement setClip to store the clip and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.data.model.Clip;
import de.br.mediathek.widget.StateButton;

public abstract class ClipActionBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public abstract void setClip(Clip clip);

    @Bindable
    protected Clip clip;

    public final StateButton actionButton;

    protected ClipActionBinding(Object bindingComponent, View root, int localFieldCount,
            StateButton actionButton, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.progressBar = progressBar;
    }
}
