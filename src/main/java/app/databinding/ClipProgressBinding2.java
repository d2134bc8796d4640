/*
 * Binds a Clip to a thumbnail image and to a progress bar showing how far the clip has been
 * watched. setClip stores the clip, sets dirty bit 0x1 and requests a rebind. executeBindings
 * later takes and clears the flags under the lock, reads the image URL, duration and progress, and
 * pushes them to the views. Setters and the rebind pass share the dirtyFlags long, so every access
 * to it after construction is synchronized.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.mediathek.R;

import de.br.mediathek.data.model.Clip;
import de.br.mediathek.widget.StateButton;
import de.br.mediathek.widget.UrlImageView;

public class ClipProgressBinding2 extends ClipActionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sparseIncludes = new SparseIntArray();

  static {
    // The play/pause button is only located by id, so mapBindings stores it in bindings[3] for the
    // base constructor.
    sparseIncludes.put(R.id.play_pause_button, 3);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final UrlImageView thumbnailImage;

  /**
   * Starts with all bits set until the constructor's invalidateAll replaces it with 0x2. Bit 0x1
   * means the clip changed; 0x2 means everything must be rebound.
   */
  private long dirtyFlags = -1;

  public ClipProgressBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 4 slots: root at 0, thumbnail at 1, progress bar at 2 and play/pause button at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseIncludes));
  }
  private ClipProgressBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (StateButton) bindings[3]
        , (ProgressBar) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // mapBindings finds bound views by tag. The tag is cleared once the reference is kept in a
    // field.
    this.rootLayout.setTag(null);
    this.thumbnailImage = (UrlImageView) bindings[1];
    this.thumbnailImage.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    // Queues the first pass so the views are filled before setClip is ever called. With a null
    // clip, that pass loads a null image URL and hides the bar.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 8 is recognized. Any other id returns false and changes nothing.
    if (8 == variableId) {
      setClip((Clip) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClip(@Nullable Clip clip) {
    this.clip = clip;
    synchronized(this) {
      // The bit is set under the lock before the rebind is requested, so the next executeBindings
      // sees it. notifyPropertyChanged(8) tells registered callbacks that the clip changed.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and resetting the flags in one synchronized step matters. A setClip arriving
      // mid-pass sets fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String clipImageUrl = null;
    long clipDuration = 0;
    int progressBarVisibility = 0;
    boolean clipProgressInMillis = false;
    long clipProgressInMillis1 = 0;
    int progressBarMax = 0;
    int progressBarProgress = 0;
    de.br.mediathek.data.model.Clip clip = this.clip;

    // 0x3 covers both the clip bit and the full-rebind bit, so either one triggers reading the
    // clip.
    if ((dirtyFlags & 0x3L) != 0) {



        if (clip != null) {
          // read clip.imageUrl
          clipImageUrl = clip.getImageUrl();
          // read clip.duration
          clipDuration = clip.getDuration();
          // read clip.progressInSeconds
          clipProgressInMillis1 = clip.getProgressInSeconds();
        }


        // read (clip.progressInSeconds) > (0L)
        clipProgressInMillis = (clipProgressInMillis1) > (0L);
        // read (int) clip.duration
        progressBarMax = ((int)(clipDuration));


        // These bits record which visibility branch applies: 0x8 when progress is positive, 0x4
        // otherwise.
        if((dirtyFlags & 0x3L) != 0) {
          if(clipProgressInMillis) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }
        // read ((clip.progressInSeconds) > (0L)) ? 0 : View.GONE
        progressBarVisibility = ((clipProgressInMillis) ? (0) : (View.GONE));
        // read (int) clip.progressInSeconds
        progressBarProgress = ((int)(clipProgressInMillis1));
    }

    // Example: duration 600 and progressInSeconds 120 give max 600, progress 120 and VISIBLE (0);
    // progress 0 hides the bar with GONE. The int casts keep only the low 32 bits of each long.
    if ((dirtyFlags & 0x3L) != 0) {

      UrlImageView.loadUrl(this.thumbnailImage, clipImageUrl);
      this.progressBar.setMax(progressBarMax);
      this.progressBar.setProgress(progressBarProgress);
      this.progressBar.setVisibility(progressBarVisibility);
    }
  }
}
