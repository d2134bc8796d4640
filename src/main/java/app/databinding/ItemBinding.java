/*
 * Declares the fields shared by bindings of an item layout: a frame and a text view, plus the
 * content item to show and the click listener kept in status. Subclasses store both values through
 * setItem and setStatus.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.common.ItemClickListener;
import de.br.mediathek.data.model.BaseContentItem;

@SuppressWarnings("unused")
public abstract class ItemBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final TextView text;
    @Bindable
    protected BaseContentItem item;
    @Bindable
    protected ItemClickListener status;

    protected ItemBinding(Object bindingComponent, View root, int index, FrameLayout frame, TextView text) {
        super(bindingComponent, root, index);
        this.frame = frame;
        this.text = text;
    }

    public abstract void setItem(BaseContentItem item);

    public abstract void setStatus(ItemClickListener status);

}
