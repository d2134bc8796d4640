/*
 * Abstract base for a clip item binding that exposes the layout's views as public final fields,
 * including a nested ClipInfoBinding5 for an included layout, together with three bindable
 * variables. The constructor only stores the view references that a subclass passes in after
 * mapping the layout. Storing the variables, marking them dirty and rebinding are left to the
 * subclass's implementations of the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.data.model.Clip;
import de.br.mediathek.widget.UrlImageView;

public abstract class ClipItemBinding4 extends ViewDataBinding {
    
    /**
     * This is a nested binding, not a view, so the included layout's variables are set through it
     * rather than on this class.
     */
    @NonNull
    public final ClipInfoBinding5 contentBinding;
    
    @NonNull
    public final FrameLayout container;
    
    @NonNull
    public final ImageView imageView;
    
    @NonNull
    public final ProgressBar progressBar;
    
    @NonNull
    public final UrlImageView thumbnailView;
    /**
     * These are protected so the subclass's setters and executeBindings can assign and read them.
     */
    @Bindable
    protected Clip mClip;
    @Bindable
    protected de.br.mediathek.common.ClipClickListener mActionHandler;
    @Bindable
    protected de.br.mediathek.common.TeaserClickListener mPresenter;

    /**
     * _localFieldCount tells the base class how many observable variables the subclass registers.
     */
    protected ClipItemBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , ClipInfoBinding5 contentBinding
        , ImageView imageView
        , UrlImageView thumbnailView
        , FrameLayout container
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentBinding = contentBinding;
        this.imageView = imageView;
        this.thumbnailView = thumbnailView;
        this.container = container;
        this.progressBar = progressBar;
    }

    public abstract void setClip(@Nullable Clip clip);

    public abstract void setActionHandler(@Nullable de.br.mediathek.common.ClipClickListener actionHandler);

    public abstract void setPresenter(@Nullable de.br.mediathek.common.TeaserClickListener presenter);
}
