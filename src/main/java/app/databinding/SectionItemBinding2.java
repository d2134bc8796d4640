/*
 * Declares the fields shared by bindings of a section layout: one LinearLayout, the section, an
 * icon and a background drawable, a color value and two teaser listeners. Subclasses store and
 * bind each value through its matching abstract setter.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.Section;

@SuppressWarnings("unused")
public abstract class SectionItemBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout root;
    @Bindable
    protected Section section;
    @Bindable
    protected Drawable icon;
    @Bindable
    protected int color;
    @Bindable
    protected Drawable background;
    @Bindable
    protected TeaserClickListener scrollListener;
    @Bindable
    protected de.br.mediathek.common.TeaserClickListener selectListener;

    /**
     * The container argument is stored in the public field named root; the root view passed to
     * super is a separate parameter.
     */
    protected SectionItemBinding2(Object bindingComponent, View root, int index, LinearLayout container) {
        super(bindingComponent, root, index);
        this.root = container;
    }

    public abstract void setIcon(Drawable icon);

    public abstract void setSelectListener(de.br.mediathek.common.TeaserClickListener selectListener);

    public abstract void setScrollListener(de.br.mediathek.common.TeaserClickListener scrollListener);

    public abstract void setSection(Section section);

    public abstract void setBackground(Drawable background);

    public abstract void setColor(int color);

}
