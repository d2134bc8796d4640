/*
 * Binds a ContentItem to a teaser card: an image, a duration label shown only for new items, a
 * watch-progress bar, and an included description layout that receives its own clip and handler.
 * Three setters each set a dirty bit (0x1 teaser handler, 0x2 click handler, 0x4 clip) and request
 * a rebind. executeBindings copies and clears the bits under the lock, pushes only the changed
 * values, then runs the included binding. A click on the card goes through an IndexedClickListener
 * to onItemClick, which reads the current handler and clip at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import br.mediathek.R;

import de.br.mediathek.widget.UrlImageView;
import listeners.IndexedClickListener;

public class TeaserItemBinding extends TeaserBaseBinding implements IndexedClickListener.OnIndexedClickListener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray sparseIncludes;

  static {
    // There are six slots. Slot 1, the inner LinearLayout, includes the teaser_description layout,
    // and mapBindings places that layout's binding at slot 5.
    includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    includedLayouts.setIncludes(1, 
        new String[] {"teaser_description"},
        new int[] {5},
        new int[] {br.mediathek.R.layout.teaser_description});
    // No views are located by id alone; every other slot is a tagged view.
    sparseIncludes = null;
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final AbstractClipItemBinding descriptionBinding;

  @NonNull
  private final UrlImageView teaserImage2;

  @NonNull
  private final AppCompatTextView durationText2;

  // listeners
  private final View.OnClickListener clickListener;

  private long dirtyFlags = -1;

  public TeaserItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sparseIncludes));
  }
  private TeaserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only the card root and the progress bar go to the base. Its other view fields receive null,
    // and this class keeps its own image and duration views in teaserImage2 and durationText2.
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , null
        , (ProgressBar) bindings[3]
        , null
        , null
        , null
        , null
        , null
        , null
        , null
        );
    this.cardRoot.setTag(null);
    this.rootLayout = (LinearLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.descriptionBinding = (AbstractClipItemBinding) bindings[5];
    // Ties the included binding to this one so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.descriptionBinding);
    this.teaserImage2 = (UrlImageView) bindings[2];
    this.teaserImage2.setTag(null);
    this.durationText2 = (AppCompatTextView) bindings[4];
    this.durationText2.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new IndexedClickListener(this, 1);
    // The listener exists before invalidateAll, so the first pass can attach it to the card. Index
    // 1 is what onItemClick receives as item.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-rebind bit. The included binding is invalidated as well because it gets
        // its values from this binding.
        dirtyFlags = 0x8L;
    }
    descriptionBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
      // Pending work in the included binding counts as pending here, since this binding's pass
      // executes it.
      if (descriptionBinding.hasPendingBindings()) {
          return true;
      }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the included binding the same lifecycle owner as this one.
    descriptionBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 59, 62 and 77 route to the three setters. Any other id returns false and changes
    // nothing.
    if (59 == variableId) {
      setTeaserHandler((de.br.mediathek.common.TeaserClickListener) variable);
    }
    else if (62 == variableId) {
      setClickHandler((de.br.mediathek.common.TeaserClickListener) variable);
    }
    else if (77 == variableId) {
      setClip((de.br.mediathek.data.model.ContentItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTeaserHandler(@Nullable de.br.mediathek.common.TeaserClickListener teaserHandler) {
    this.teaserHandler = teaserHandler;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }
  @Override
  public void setClickHandler(@Nullable de.br.mediathek.common.TeaserClickListener clickHandler) {
    this.clickHandler = clickHandler;
    synchronized(this) {
      // onItemClick reads this field at click time, so a new handler applies on the next click
      // even before a rebind runs.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }
  @Override
  public void setClip(@Nullable de.br.mediathek.data.model.ContentItem clip) {
    this.clip = clip;
    synchronized(this) {
      // Bit 0x4 drives every clip-derived view and the included binding's clip in the next pass.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(77);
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    de.br.mediathek.common.TeaserClickListener teaserHandler = this.teaserHandler;
    boolean clipNew = false;
    java.lang.String clipImageUrl = null;
    boolean clipProgressInMillis = false;
    long clipDuration = 0;
    de.br.mediathek.data.model.ContentItem clip = this.clip;
    long clipProgressInMillis1 = 0;
    int progressBar2Visibility = 0;
    int progressBar2Max = 0;
    int teaserImage2Visibility = 0;
    int progressBar2Progress = 0;
    // 0xc is the clip bit (0x4) or the full-rebind bit (0x8).
    if((dirtyFlags & 0xcL) != 0) {



        if (clip != null) {
          // read clip.imageUrl
          clipImageUrl = clip.getImageUrl();
          // read clip.new
          clipNew = clip.isNew();
          // read clip.duration
          clipDuration = clip.getDuration();
          // read clip.progressInSeconds
          clipProgressInMillis1 = clip.getProgressInSeconds();
        }


        if((dirtyFlags & 0xcL) != 0) {
          // These bits, and 0x80/0x40 further down, record which branch of each visibility choice
          // applies.
          if(clipNew) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }


        // read (clip.progressInSeconds) > (0L)
        clipProgressInMillis = (clipProgressInMillis1) > (0L);
        // read (int) clip.duration
        progressBar2Max = ((int)(clipDuration));


        if((dirtyFlags & 0xcL) != 0) {
          if(clipProgressInMillis) {
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x40L;
          }
        }
    }

    // read clip.new ? View.VISIBLE : View.GONE
    teaserImage2Visibility = ((clipNew) ? (View.VISIBLE) : (View.GONE));
    // read ((clip.progressInSeconds) > (0L)) ? 0 : View.GONE
    progressBar2Visibility = ((clipProgressInMillis) ? (0) : (View.GONE));
    // read (int) clip.progressInSeconds
    progressBar2Progress = ((int)(clipProgressInMillis1));

    // Example: a clip with isNew true, duration 1800 and progressInSeconds 0 shows the duration
    // label, sets max 1800 and progress 0, and hides the bar. With progress 300 the bar is visible
    // at 300. A null clip hides both the label and the bar.
    if ((dirtyFlags & 0xcL) != 0) {

      this.descriptionBinding.setClip(clip);
      UrlImageView.loadUrl(this.teaserImage2, clipImageUrl);
      this.durationText2.setVisibility(teaserImage2Visibility);
      this.progressBar.setMax(progressBar2Max);
      this.progressBar.setProgress(progressBar2Progress);
      this.progressBar.setVisibility(progressBar2Visibility);
    }
    // 0x9 is the teaser handler bit or the full-rebind bit. The handler goes to the included
    // description layout, not to this card.
    if ((dirtyFlags & 0x9L) != 0) {

      this.descriptionBinding.setClickHandler(teaserHandler);
    }
    // Runs only on a full rebind, because the listener object is fixed at construction and needs
    // attaching just once.
    if ((dirtyFlags & 0x8L) != 0) {

      this.cardRoot.setOnClickListener(clickListener);
    }
    // Runs the included binding now, so the clip and handler set on it above reach its views in
    // this same pass.
    executeBindingsOn(descriptionBinding);
  }
  @Override
  public final void onItemClick(int item, android.view.View view) {
    de.br.mediathek.common.TeaserClickListener clickHandler = this.clickHandler;
    de.br.mediathek.data.model.ContentItem clip = this.clip;

    boolean hasClickHandler = clickHandler != null;
    // call click handler if ready
    if (hasClickHandler) {
            clickHandler.onTeaserClick(view, clip);

    }
  }
}
