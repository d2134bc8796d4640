/*
 * Declares bindable state for a clip detail layout: the paged clip detail holder, a teaser click
 * presenter, an observable boolean listener and a loading flag. No views are held, and every value
 * arrives only through an abstract setter that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.ClipDetail;

import app.loader.ObservableBoolean;
import app.loader.PagedDataHolder;

public abstract class ClipDetailBinding3 extends ViewDataBinding {
    @Bindable
    protected PagedDataHolder<ClipDetail> mClipDetail;
    @Bindable
    protected TeaserClickListener mPresenter;
    @Bindable
    protected ObservableBoolean mListener;
    @Bindable
    protected boolean mLoading;

    protected ClipDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setClipDetail(PagedDataHolder<ClipDetail> ClipDetail);

    public abstract void setPresenter(TeaserClickListener Presenter);

    public abstract void setListener(ObservableBoolean listener);

    public abstract void setLoading(boolean loading);
}
