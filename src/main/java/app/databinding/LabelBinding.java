/*
 * Holds the one text view of a label layout; a concrete subclass passes it in after inflation and
 * supplies the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView label;

    protected LabelBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
            , android.widget.TextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }

}
