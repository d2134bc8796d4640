/*
 * Declares the bindable state for an animated list layout: a page item, a loading flag, a layout
 * animation and two teaser click listeners. Each value sits in a protected @Bindable field, and
 * any concrete subclass must implement every abstract setter that receives these values.
 */
package app.databinding;

import android.view.View;
import android.view.animation.LayoutAnimationController;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.ContentItem;

public abstract class AnimatedListBinding extends ViewDataBinding {
  @Bindable
  protected TeaserClickListener listener;

  @Bindable
  protected ContentItem page;

  @Bindable
  protected TeaserClickListener secondaryListener;

  @Bindable
  protected boolean loading;

  @Bindable
  protected LayoutAnimationController layoutAnimation;

  /**
   * The local field count goes to ViewDataBinding, which sizes its observable-tracking slots from
   * it.
   */
  protected AnimatedListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLoading(boolean loading);

  public abstract void setLayoutAnimation(LayoutAnimationController layoutAnimation);

  /**
   * @param listener a TeaserClickListener implementation.
   */
  public abstract void setListener(TeaserClickListener listener);

  /**
   * @param listener a TeaserClickListener implementation.
   */
  public abstract void setSecondaryListener(TeaserClickListener listener);

  public abstract void setPage(ContentItem page);
}
