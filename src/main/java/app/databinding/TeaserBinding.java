/*
 * Declares a teaser card's UrlImageView and ProgressBar, together with three bindable values: the
 * ContentItem shown and two TeaserClickListener handlers. The setters are abstract.
 * TeaserBindingImpl implements them by storing the value, setting a dirty bit and scheduling a
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.ContentItem;
import de.br.mediathek.widget.UrlImageView;

public abstract class TeaserBinding extends ViewDataBinding {

    public final UrlImageView image;

    public final ProgressBar progress;

    @Bindable
    protected ContentItem teaserItem;

    /**
     * TeaserBindingImpl forwards this to the included description binding. clickHandler, by
     * contrast, serves clicks on the card itself.
     */
    @Bindable
    protected TeaserClickListener detailHandler;

    @Bindable
    protected TeaserClickListener clickHandler;

    protected TeaserBinding(Object _bindingComponent, View _root, int _localFieldCount, UrlImageView image,
            ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.progress = progress;
    }

    public abstract void setTeaserItem(ContentItem teaserItem);

    public abstract void setDetailHandler(TeaserClickListener detailHandler);

    public abstract void setClickHandler(TeaserClickListener clickHandler);

}
