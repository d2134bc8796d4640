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
    protected Drawable icon;

    @Bindable
    protected int iconResId;

    @Bindable
    protected TeaserClickListener clickListener;

    @Bindable
    protected Drawable background;

    @Bindable
    protected TeaserClickListener longClickListener;

    @Bindable
    protected Section section;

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
