/*
 * Declares four bindable inputs for a section header (the section, an icon, a click listener and a
 * position) without exposing any views; subclasses implement the setters and map their own views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.data.model.Section;

public abstract class SectionHeaderBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected Section mSection;
    @Bindable
    protected android.graphics.drawable.Drawable mIcon;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    /**
     * A plain int, so it is 0 until setPosition is called.
     */
    @Bindable
    protected int mPosition;

    protected SectionHeaderBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setSection(@Nullable de.br.mediathek.data.model.Section section);
    public abstract void setIcon(@Nullable android.graphics.drawable.Drawable icon);
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public abstract void setPosition(int position);
}
