/*
 * Abstract binding for a clip download layout. It exposes the download button and the content
 * layout and declares six bindable variables: the clip detail holder, download and share handlers,
 * playback and download callbacks, and a downloadable flag. A concrete subclass implements each
 * setter and stores the value in the matching protected field; of these, only downloadable can be
 * read here, through getDownloadable.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.loader.PagedDataHolder;
import de.br.mediathek.common.ClipClickListener;
import de.br.mediathek.common.ClipClickListener2;
import de.br.mediathek.common.ClipShareListener;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.widget.DownloadButton;

public abstract class ClipDownloadBinding extends ViewDataBinding {
  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final LinearLayout contentLayout;

  @Bindable
  protected PagedDataHolder<ClipDetail> clipDetail;

  @Bindable
  protected ClipClickListener2 downloadHandler;

  @Bindable
  protected ClipShareListener shareHandler;

  @Bindable
  protected ClipClickListener playbackCallback;

  @Bindable
  protected ClipClickListener downloadCallback;

  @Bindable
  protected boolean downloadable;

  /**
   * Both views are assigned once here and stay fixed for the life of the binding.
   */
  protected ClipDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DownloadButton downloadButton, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadButton = downloadButton;
    this.contentLayout = contentLayout;
  }

  public abstract void setClipDetail(@Nullable PagedDataHolder<ClipDetail> clipDetail);

  public abstract void setDownloadHandler(@Nullable ClipClickListener2 downloadHandler);

  public abstract void setShareHandler(@Nullable ClipShareListener shareHandler);

  public abstract void setPlaybackCallback(@Nullable ClipClickListener playbackCallback);

  public abstract void setDownloadCallback(@Nullable ClipClickListener downloadCallback);

  public abstract void setDownloadable(boolean downloadable);

  /**
   * Returns the last value stored through setDownloadable, or false if it was never set.
   */
  public boolean getDownloadable() {
    return this.downloadable;
  }
}
