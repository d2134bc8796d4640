/*
 * Abstract base for a banner item binding with an image, a title and a subtitle inside a
 * constraint container positioned against a guideline. It carries two bindable values, a layout
 * animation controller and a banner model. Subclasses implement setItem to store the model.
 */
package app.databinding;

import android.view.View;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.banner.BannerModel;

public abstract class UrlImageBinding extends ViewDataBinding  {

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final de.br.mediathek.widget.UrlImageView imageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    /**
     * Both bindable fields are protected and start as null, so binding code has to handle a
     * missing animation or item.
     */
    @Bindable
    protected LayoutAnimationController animation;
    @Bindable
    protected BannerModel item;

    /**
     * The five views arrive already cast and in parameter order, and each is stored once in a
     * final field.
     */
    protected UrlImageBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final androidx.constraintlayout.widget.Guideline guideline
        , final de.br.mediathek.widget.UrlImageView imageView
        , final androidx.constraintlayout.widget.ConstraintLayout container
        , final androidx.appcompat.widget.AppCompatTextView titleText
        , final androidx.appcompat.widget.AppCompatTextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.imageView = imageView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(@Nullable BannerModel item);

}
