/*
 * Binds a content item to a teaser row. It loads the item's image, writes its title into
 * secondaryText, shows either a video-count line or an info row depending on the item's type, and
 * forwards row clicks to an ItemClickListener. Setters store the value, set a dirty bit and
 * request a rebind. executeBindings takes and clears the bits under the lock and recomputes only
 * the views those bits affect. A click reads both fields at the moment it happens, so a newly set
 * listener works without rebinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.TextBindingAdapter;

import br.mediathek.R;

import listeners.IndexedClickListener;

import de.br.mediathek.common.ItemClickListener;
import de.br.mediathek.data.model.BaseContentItem;
import de.br.mediathek.widget.UrlImageView;

public class ImageTitleBinding extends ClipTeaserBaseBinding implements IndexedClickListener.OnIndexedClickListener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 is the click listener, 0x2 the content item and 0x4 a full invalidation; bits 0x8 to
   * 0x100 are derived only on the local copy in executeBindings.
   */
  private long mDirtyFlags = -1L;

  private final RelativeLayout mboundView0;

  private final UrlImageView mboundView1;

  private final TextView mboundView3;

  private final LinearLayout mboundView4;

  private final View.OnClickListener mCallback17;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These three views have ids but no expressions; their binding slots 5, 6 and 7 go to the base
    // class constructor.
    sViewsWithIds.put(R.id.image_title_layout, 5);
    sViewsWithIds.put(R.id.flImage, 6);
    sViewsWithIds.put(R.id.tvLink, 7);
  }

  public ImageTitleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ImageTitleBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observable slots: neither bound value is watched for field changes, which is why
    // onFieldChange returns false.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[6]
        , (RelativeLayout) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (UrlImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.secondaryText.setTag(null);
    setRootTag(root);

    // listeners
    mCallback17 = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 41 takes the click listener and id 7 the content item; any other id returns false.
    if (41 == variableId) {
      setPlayerState((ItemClickListener) variable);
    }
    else if (7 == variableId) {
      setClipTeaser((BaseContentItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setClipTeaser(BaseContentItem clipTeaser) {
    this.clipModel = clipTeaser;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setPlayerState(ItemClickListener playerState) {
    this.playerState = playerState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseContentItem clipTeaser = this.clipModel;
    String title = null;
    String imageUrl = null;
    String countText = null;
    String pluralText = null;
    String singularText = null;
    int contentCount = 0;
    boolean singleItem = false;
    int countVisibility = 0;
    int infoVisibility = 0;

    // Mask 0x6 means the item changed or everything was invalidated. A null item leaves count 0
    // and type 0, which gives the plural count text, a visible count line and a hidden info row.
    if ((dirtyFlags & 0x6L) != 0) {
        int type = 0;
        if (clipTeaser != null) {
          contentCount = clipTeaser.getContentCount();
          imageUrl = clipTeaser.getImageUrl();
          type = clipTeaser.getType();
          title = clipTeaser.getTitle();
        }

        singleItem = contentCount == 1;
        boolean isType2 = type == 2;
        boolean isNotType2 = type != 2;
        if (singleItem) {
          dirtyFlags |= 0x100L;
        }
        else {
          dirtyFlags |= 0x80L;
        }
        if (isType2) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
        if (isNotType2) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
        // the count text is shown for every type except 2, the info row only for type 2
        infoVisibility = isType2 ? View.VISIBLE : View.GONE;
        countVisibility = isNotType2 ? View.VISIBLE : View.GONE;
    }
    // Only the variant that will be shown is formatted. Bit 0x80 (count not 1) selects
    // text_video_pl and 0x100 (count exactly 1) selects text_video_sg, each filled with the count.
    // For example, 5 uses the plural string and 1 the singular one.
    if ((dirtyFlags & 0x80L) != 0) {
        pluralText = String.format(mboundView3.getResources().getString(R.string.text_video_pl), contentCount);
    }
    if ((dirtyFlags & 0x100L) != 0) {
        singularText = String.format(mboundView3.getResources().getString(R.string.text_video_sg), contentCount);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        countText = singleItem ? singularText : pluralText;
    }
    // Bit 0x4 comes only from invalidateAll, so the click listener is attached on the first bind
    // (the constructor invalidates) and again after any later full invalidation.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView0.setOnClickListener(mCallback17);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      UrlImageView.loadUrl(this.mboundView1, imageUrl);
      TextBindingAdapter.setText(this.mboundView3, countText);
      this.mboundView3.setVisibility(countVisibility);
      this.mboundView4.setVisibility(infoVisibility);
      TextBindingAdapter.setText(this.secondaryText, title);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    ItemClickListener playerState = this.playerState;
    BaseContentItem clipTeaser = this.clipModel;
    if (playerState != null) {
      playerState.onItemClick(callbackArg_0, clipTeaser);
    }
  }
}
