/*
 * Declares the base binding for a clip detail screen. It holds five non-null view references,
 * which a subclass constructor passes in, and seven bindable variables, each with an abstract
 * setter. A concrete subclass implements those setters to store the value and refresh the views.
 * Callers reach the views directly through the public fields and push data through the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.menu.BottomInteractionMenu.ExpandedState;
import app.loader.PagedDataHolder;
import de.br.mediathek.common.ClipOpenListener;
import de.br.mediathek.common.ClipShareListener;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.widget.DownloadButton;
import de.br.mediathek.widget.ExpandableTextView;
import de.br.mediathek.widget.InteractionButton;

public abstract class ClipDetailBinding5 extends ViewDataBinding {
  @NonNull
  public final InteractionButton interactionButton;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView descriptionText;

  @Bindable
  protected boolean expanded;

  @Bindable
  protected View.OnClickListener onClickListener;

  @Bindable
  protected PagedDataHolder<ClipDetail> clipDetailResource;

  @Bindable
  protected ExpandableTextView.OnExpandCollapseListener expandableTextListener;

  @Bindable
  protected ClipOpenListener downloadHandler;

  @Bindable
  protected ClipShareListener interactionHandler;

  @Bindable
  protected ExpandedState playlistItem;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views are stored as given, so the
   * subclass must supply them already located in its inflated layout.
   */
  protected ClipDetailBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      InteractionButton interactionButton, DownloadButton downloadButton, Toolbar toolbar,
      NestedScrollView scrollView, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.interactionButton = interactionButton;
    this.downloadButton = downloadButton;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.descriptionText = descriptionText;
  }

  /**
   * Every setter but this one accepts null. What a null does to the views is left to the
   * implementing subclass.
   */
  public abstract void setExpanded(boolean expanded);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setClipDetailResource(@Nullable PagedDataHolder<ClipDetail> clipDetailResource);

  public abstract void setExpandableTextListener(
      @Nullable ExpandableTextView.OnExpandCollapseListener expandableTextListener);

  public abstract void setDownloadHandler(@Nullable ClipOpenListener downloadHandler);

  public abstract void setInteractionHandler(@Nullable ClipShareListener interactionHandler);

  public abstract void setPlaylistItem(@Nullable ExpandedState playlistItem);
}
