/*
 * Declares the base binding for a board section view. It holds one BoardScrollableSectionLayout
 * plus six bindable inputs: placeholder and background drawables, a plain click listener, a teaser
 * click callback, the section model and a span count. Each input has an abstract setter for a
 * subclass to implement, and the fields are protected so that the subclass can read them while
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SectionBinding3 extends ViewDataBinding {

    @NonNull
    public final de.br.mediathek.widget.BoardScrollableSectionLayout sectionLayout;
    @Bindable
    protected android.graphics.drawable.Drawable mPlaceholder;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected de.br.mediathek.common.TeaserClickListener mCallback;
    @Bindable
    protected de.br.mediathek.data.model.Section mSection;
    @Bindable
    protected android.graphics.drawable.Drawable mBackground;
    /**
     * This is a primitive int, so it holds 0 until setSpanCount is called.
     */
    @Bindable
    protected int mSpanCount;

    protected SectionBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , de.br.mediathek.widget.BoardScrollableSectionLayout sectionLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionLayout = sectionLayout;
    }
    public abstract void setPlaceholder(@Nullable android.graphics.drawable.Drawable placeholder);
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public abstract void setCallback(@Nullable de.br.mediathek.common.TeaserClickListener callback);
    public abstract void setSection(@Nullable de.br.mediathek.data.model.Section section);
    public abstract void setBackground(@Nullable android.graphics.drawable.Drawable background);
    public abstract void setSpanCount(int spanCount);
}
