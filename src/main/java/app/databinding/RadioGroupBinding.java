/*
 * Holds the radio group of a layout that has no bindable variables; a concrete subclass supplies
 * the view after inflation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RadioGroup radioGroup;

    protected RadioGroupBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
            , android.widget.RadioGroup radioGroup
    ) {
        super(bindingComponent, root, localFieldCount);
        this.radioGroup = radioGroup;
    }

}
