/*
 * Binds a search-result teaser: a RelativeLayout root with a thumbnail, a playback progress bar
 * and an included description layout. Setters mark dirty bits. executeBindings then derives the
 * image URL and progress values from the clip and passes the clip and presenter to the included
 * binding. Root clicks reach onItemClick through an IndexedClickListener, which reads the clip and
 * action handler at click time. The included description binding is observed as local field 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import br.mediathek.R;

import de.br.mediathek.common.ClipClickListener;
import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.widget.UrlImageView;

import listeners.IndexedClickListener;

public class TeaserSearchResultBinding extends ClipItemBinding4 implements IndexedClickListener.OnIndexedClickListener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Six slots; root slot 0 includes the search-result description layout at slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes
        .setIncludes(0, new String[]{"teaser_description_search_result"}, new int[]{3},
            new int[]{R.layout.teaser_description_search_result});
  }

  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // The title layout and divider are found by id at slots 4 and 5; the thumbnail and progress
    // bar take slots 1 and 2 from their tags.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.image_title_layout, 4);
    VIEWS_WITH_IDS.put(R.id.divider, 5);
  }

  /**
   * Pending-change bits: 0x1 teaser, 0x2 clip, 0x4 presenter, 0x8 actionHandler, 0x10 full rebind.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final OnClickListener clickListener;

  public TeaserSearchResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding
            .mapBindings(bindingComponent, root, 6, sIncludes,
                VIEWS_WITH_IDS));
  }

  /**
   * Field id 0, a whole-object change of the included binding, marks bit 0x1; other field ids are
   * ignored and return false.
   */
  private boolean onTeaserChanged$teaser(ClipInfoBinding5 $teaser, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Reads the current fields when the root is clicked, so bit 0x8 needs no binding step. With no
   * action handler the click does nothing.
   */
  @Override
  public final void onItemClick(int position, View view) {
    final Clip article = mClip;
    final ClipClickListener actionHandler = mActionHandler;
    boolean actionHandlerJavaLangObjectNull = false;

    actionHandlerJavaLangObjectNull = (actionHandler) != (null);
    if (actionHandlerJavaLangObjectNull) {
      actionHandler.onClipClick(view, article);
    }
  }

  @Override
  public void setClip(@Nullable Clip Clip) {
    this.mClip = Clip;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setActionHandler(@Nullable ClipClickListener actionHandler) {
    this.mActionHandler = actionHandler;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable TeaserClickListener presenter) {
    this.mPresenter = presenter;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    java.lang.String clipImageUrl = null;
    final Clip clip = mClip;
    final TeaserClickListener presenter = mPresenter;
    int progressMax = 0;
    int progressValue = 0;
    int progressVisibility = 0;

    // 0x12 means the clip changed or a full rebind. A null clip gives a null image URL, zero max
    // and progress, and a hidden bar.
    if ((dirtyFlags & 0x12L) != 0) {
      long duration;
      long progressInSeconds;
      if (clip != null) {
        clipImageUrl = clip.getImageUrl();
        duration = clip.getDuration();
        progressInSeconds = clip.getProgressInSeconds();
      } else {
        progressInSeconds = 0L;
        duration = 0L;
      }
      boolean hasProgress = progressInSeconds > 0L;
      if ((dirtyFlags & 0x12L) != 0) {
        if (hasProgress) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }
      // Example: a duration of 1800 and progress of 600 give a visible bar with max 1800 set at
      // 600. The casts narrow both long values to int.
      progressMax = (int) duration;
      progressValue = (int) progressInSeconds;
      // the progress bar is only shown once playback has started
      progressVisibility = hasProgress ? View.VISIBLE : View.GONE;
    }

    if ((dirtyFlags & 0x12L) != 0) {
      this.contentBinding.setClip(clip);
      UrlImageView.loadUrl(this.thumbnailView, clipImageUrl);
      this.progressBar.setMax(progressMax);
      this.progressBar.setProgress(progressValue);
      this.progressBar.setVisibility(progressVisibility);
    }
    // 0x14 means the presenter changed or a full rebind; it reaches the description through
    // setClickHandler.
    if ((dirtyFlags & 0x14L) != 0) {
      this.contentBinding.setClickHandler(presenter);
    }
    // The fixed click listener is attached only on a full rebind.
    if ((dirtyFlags & 0x10L) != 0) {
      this.rootLayout.setOnClickListener(this.clickListener);
    }
    // Runs the description's pending work in this same pass, after its clip and click handler were
    // set above.
    executeBindingsOn(contentBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (contentBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 alone passes every check in executeBindings.
      mDirtyFlags = 0x10L;
    }
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTeaserChanged$teaser((ClipInfoBinding5) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    contentBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      case 8: {
        setClip((Clip) variable);
        return true;
      }
      case 59: {
        setPresenter((TeaserClickListener) variable);
        return true;
      }
      case 44: {
        setActionHandler((ClipClickListener) variable);
        return true;
      }
    }
    return false;
  }

  private TeaserSearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, used to observe the included description binding.
    super(bindingComponent, root, 1
        , (ClipInfoBinding5) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (de.br.mediathek.widget.UrlImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.ProgressBar) bindings[2]
    );
    // contentBinding is set by the superclass from slot 3. It can only be registered as contained
    // after super returns.
    setContainedBinding(this.contentBinding);
    this.thumbnailView.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    this.clickListener = new IndexedClickListener(this, 1);
    // Schedules the first full bind, which also attaches the root click listener.
    invalidateAll();
  }
}
