/*
 * Abstract binding for a section row laid out in a LinearLayout container. It declares bindable
 * protected fields for a section model, an icon as drawable or resource id, a background, and
 * separate click and long-click teaser listeners. Each setter is abstract, so a concrete subclass
 * decides how storing a value marks dirty state and rebinds the views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.Section;

public abstract class SectionItemBinding extends ViewDataBinding {
    public final LinearLayout container;

    @Bindable
    protected Drawable mIcon;

    @Bindable
    protected int mIconResId;

    @Bindable
    protected TeaserClickListener mClickListener;

    @Bindable
    protected Drawable mBackground;

    @Bindable
    protected TeaserClickListener mLongClickListener;

    @Bindable
    protected Section mSection;

    protected SectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setIcon(Drawable icon);

    public abstract void setClickListener(TeaserClickListener clickListener);

    public abstract void setLongClickListener(TeaserClickListener listener);

    public abstract void setSection(Section section);

    public abstract void setBackground(Drawable background);

    public abstract void setIconResId(int iconResId);
}
