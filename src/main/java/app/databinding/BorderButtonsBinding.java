/*
 * Abstract base for a binding over a layout with four bordered buttons, a frame, start and end
 * icons, and label and description texts. Each view is exposed as a final public field that the
 * constructor sets once. Its one bindable variable holds a paged data holder of query parameters,
 * and subclasses decide how to store it by implementing setData.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.loader.PagedDataHolder;
import de.br.mediathek.data.model.QueryParams;

public abstract class BorderButtonsBinding extends ViewDataBinding  {

    @NonNull
    public final de.br.mediathek.widget.BorderButton firstButton;
    @NonNull
    public final de.br.mediathek.widget.BorderButton secondButton;
    @NonNull
    public final de.br.mediathek.widget.BorderButton thirdButton;
    @NonNull
    public final de.br.mediathek.widget.BorderButton fourthButton;
    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconStart;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconEnd;
    @NonNull
    public final android.widget.TextView labelView;
    @NonNull
    public final android.widget.TextView descriptionView;
    @Bindable
    protected PagedDataHolder<QueryParams> data;

    /**
     * Callers pass the views already resolved from the inflated root, in parameter order.
     * localFieldCount goes straight to ViewDataBinding as the number of observed fields.
     */
    protected BorderButtonsBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final de.br.mediathek.widget.BorderButton firstButton
        , final de.br.mediathek.widget.BorderButton secondButton
        , final de.br.mediathek.widget.BorderButton thirdButton
        , final de.br.mediathek.widget.BorderButton fourthButton
        , final android.widget.FrameLayout frame
        , final androidx.appcompat.widget.AppCompatImageView iconStart
        , final androidx.appcompat.widget.AppCompatImageView iconEnd
        , final android.widget.TextView labelView
        , final android.widget.TextView descriptionView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.frame = frame;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.labelView = labelView;
        this.descriptionView = descriptionView;
    }

    public abstract void setData(@Nullable PagedDataHolder<QueryParams> data);

}
