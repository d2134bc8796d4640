/*
 * Declares the bindable variables of a clip item, which are two listeners, the clip, a layout
 * animation and a badge flag, together with the abstract setters a concrete binding must
 * implement. It holds no views of its own.
 */
package app.databinding;

import android.view.View;
import android.view.animation.LayoutAnimationController;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.common.ClipClickListener;
import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.Clip;

public abstract class ClipItemBinding2 extends ViewDataBinding {

    // variables
    @Bindable
    protected ClipClickListener mClipListener;
    @Bindable
    protected Clip mClip;
    @Bindable
    protected TeaserClickListener mItemClickListener;
    @Bindable
    protected LayoutAnimationController mLayoutAnimation;
    @Bindable
    protected boolean mShowBadge;

    /**
     * localFieldCount is the number of observable slots the subclass uses, passed unchanged to
     * ViewDataBinding.
     */
    protected ClipItemBinding2(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setShowBadge(boolean ShowBadge);
    public abstract void setLayoutAnimation(LayoutAnimationController LayoutAnimation);
    public abstract void setItemClickListener(TeaserClickListener ItemClickListener);
    public abstract void setClipListener(ClipClickListener ClipListener);
    public abstract void setClip(Clip Clip);
}
