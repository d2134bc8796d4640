/*
 * Binds one series list item. The series supplies the title, image URL, new-episode badge and
 * episode-count label, and the selected flag swaps the check box and divider. A click on the item
 * layout is forwarded with the series to the listener. Setters record a dirty bit under the
 * instance lock and request a rebind. executeBindings takes and clears the bits, derives view
 * values only for what changed and applies them. It also writes each derived decision as an extra
 * bit into its local copy so later steps know which branch was chosen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.TextBindingAdapter;
import br.mediathek.R;

import de.br.mediathek.common.SeriesClickListener;
import de.br.mediathek.data.model.Series;
import de.br.mediathek.widget.UrlImageView;
import listeners.IndexedClickListener;

public class SeriesItemBinding2 extends SeriesItemBinding implements IndexedClickListener.OnIndexedClickListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.image_title_layout, 7);
    viewIdMap.put(R.id.image, 8);
  }

  // views
  @NonNull private final RelativeLayout itemLayout;
  @NonNull private final UrlImageView imageView;
  @NonNull private final TextView episodesLabel;
  @Nullable private final View.OnClickListener clickListener;
  @NonNull private final AppCompatTextView newEpisodeBadge;
  // variables
  private long dirtyFlags = -1L;

  public SeriesItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
  }

  @Override
  public final void onItemClick(int index, View view) {
    SeriesClickListener listener = this.listener;
    // The series is forwarded as is, even when null, while a null listener drops the click.
    final Series series = this.series;
    if ((listener != null)) {
      listener.onSeriesClick(view, series);
    }
  }

  @Override
  public void setSelected(boolean selected) {
    this.selected = selected;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable SeriesClickListener listener) {
    this.listener = listener;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public void setSeries(@Nullable Series series) {
    this.series = series;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(69);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // region binding variable fields
    long dirtyFlags;
    Series series;
    String imageUrl = null;
    String title = null;
    boolean selected;
    int episodesCount = 0;
    int episodesLabelVisibility = 0;
    int checkBoxVisibility = 0, dividerVisibility = 0;
    boolean hasNewEpisode, onlySingleEpisode = false, hasAnyEpisode;
    String singleEpisodeText = null, pluralEpisodeText = null;
    // endregion binding variable fields

    // region variables determined from bindings
    String episodesText = null;
    int newEpisodeBadgeVisibility = 0;
    // endregion variables determined from bindings

    // read variable fields
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    series = this.series;
    selected = this.selected;

    // region set values for variable fields
    if ((dirtyFlags & 0x9L) != 0) {
      if (series != null) {
        hasNewEpisode = series.hasNewEpisode();
        title = series.getTitle();
        imageUrl = series.getImageUrl();
        episodesCount = series.getEpisodesCount();
      } else {
        // With a null series, the title and image URL stay null and episodesCount stays 0, so the
        // badge and the episode label both end up GONE.
        hasNewEpisode = false;
      }
      if ((dirtyFlags & 0x9L) != 0) {
        dirtyFlags |= hasNewEpisode ? 0x80L : 0x40L;
      }
      newEpisodeBadgeVisibility = hasNewEpisode ? View.VISIBLE : View.GONE;
      // Example: 1 episode sets onlySingleEpisode and bit 0x200, so the singular string is
      // formatted. A count of 0 or 5 sets 0x100 for the plural string instead, and a count of 0
      // also hides the label.
      if (episodesCount == 1) {
        onlySingleEpisode = true;
      } else {
        onlySingleEpisode = false;
      }
      if (episodesCount > 0) {
        hasAnyEpisode = true;
      } else {
        hasAnyEpisode = false;
      }
      if ((dirtyFlags & 0x9L) != 0) {
        dirtyFlags |= onlySingleEpisode ? 0x200L : 0x100L;
      }
      if ((dirtyFlags & 0x9L) != 0) {
        dirtyFlags |= hasAnyEpisode ? 0x800L : 0x400L;
      }
      episodesLabelVisibility = hasAnyEpisode ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0xaL) != 0) {
      if ((dirtyFlags & 0xaL) != 0) {
        if (selected) {
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x2000L;
        } else {
          dirtyFlags |= 0x10L;
          dirtyFlags |= 0x1000L;
        }
      }

      // Selected shows the check box and hides the divider; not selected does the reverse.
      checkBoxVisibility = (selected) ? View.VISIBLE : View.GONE;
      dividerVisibility = (selected) ? View.GONE : View.VISIBLE;
    }
    // Only the string chosen by the bits above is formatted, and both variants use episodesCount.
    if ((dirtyFlags & 0x100L) != 0) {
      pluralEpisodeText = String.format(episodesLabel.getResources().getString(R.string.text_episode_pl), episodesCount);
    }
    if ((dirtyFlags & 0x200L) != 0) {
      singleEpisodeText = String.format(episodesLabel.getResources().getString(R.string.text_episode_sg), episodesCount);
    }
    // endregion set values for variable fields

    // region binding executions
    if ((dirtyFlags & 0x9L) != 0) {
      // Picks the string that was formatted; the other one is still null.
      episodesText = onlySingleEpisode ? singleEpisodeText : pluralEpisodeText;
    }
    if ((dirtyFlags & 0xaL) != 0) {
      checkBox.setVisibility(checkBoxVisibility);
      divider.setVisibility(dividerVisibility);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // The listener object never changes, so it is attached only on a full rebind. Bit 0x4 needs
      // no view work because onItemClick reads the listener field at click time.
      itemLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      UrlImageView.loadUrl(imageView, imageUrl);
      newEpisodeBadge.setVisibility(newEpisodeBadgeVisibility);
      TextBindingAdapter.setText(episodesLabel, episodesText);
      episodesLabel.setVisibility(episodesLabelVisibility);
      TextBindingAdapter.setText(titleView, title);
    }
    // endregion binding executions
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigned, not ORed. 0x8 appears in every mask (0x9, 0xa and 0x8), so every block runs.
      dirtyFlags = 0x8L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean bindingUpdated;
    bindingUpdated = true;
    // Unknown ids return false. Id 19 must carry a non-null Boolean because it is unboxed.
    if (69 == variableId) {
      setSeries((de.br.mediathek.data.model.Series) variable);
    } else if (19 == variableId) {
      setSelected((boolean) variable);
    } else if (40 == variableId) {
      setListener((de.br.mediathek.common.SeriesClickListener) variable);
    } else {
      bindingUpdated = false;
    }
    return bindingUpdated;
  }

  private SeriesItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0,
        // views
        (CheckBox) bindings[2],
        (View) bindings[1],
        (RelativeLayout) bindings[8],
        (RelativeLayout) bindings[7],
        (TextView) bindings[5]);
    checkBox.setTag(null);
    divider.setTag(null);
    itemLayout = (RelativeLayout) bindings[0];
    itemLayout.setTag(null);
    imageView = (UrlImageView) bindings[3];
    imageView.setTag(null);
    newEpisodeBadge = (AppCompatTextView) bindings[4];
    newEpisodeBadge.setTag(null);
    episodesLabel = (TextView) bindings[6];
    episodesLabel.setTag(null);
    titleView.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new IndexedClickListener(this, 1);
    invalidateAll();
  }
}
