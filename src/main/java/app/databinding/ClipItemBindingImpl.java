/*
 * Binds a clip record and a highlight flag onto the views of a clip item layout, and routes clicks
 * on the spacer view to the listener held in the theme field. Each setter stores its value, sets
 * one bit in mDirtyFlags, notifies the property id and requests a rebind. executeBindings later
 * takes and clears those bits in one locked step and updates only the views whose inputs are
 * marked. The clip drives the four text views and the visibility of titleView, the highlight flag
 * drives the badge and the duration label, and the theme is read only when a click arrives.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingadapters.TextBindingAdapter;

import br.mediathek.R;

import de.br.mediathek.common.TeaserClickListener;

import listeners.IndexedClickListener;

import tracking.ClipTextFormat;

public class ClipItemBindingImpl extends ClipInfoBinding3 implements IndexedClickListener.OnIndexedClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray idToIndex;

    static {
        idToIndex = new android.util.SparseIntArray();
        idToIndex.put(R.id.live, 8);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout container;
    @NonNull
    private final android.widget.ImageView thumbnailBadge;
    @NonNull
    private final android.widget.TextView durationLabel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * mapBindings walks the root view and returns nine slots; the private constructor then casts
     * each slot to its view type, so the layout must match these indexes.
     */
    public ClipItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, idToIndex));
    }

    /**
     * Slots 4, 8, 6, 7, 3 and 5 go to the superclass in that order, slots 0 to 2 are kept here,
     * and the local field count of 0 means no observable objects are registered.
     */
    private ClipItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[4]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
        );
        // Each view found by mapBindings has its binding tag cleared, and setRootTag then links
        // the root view to this binding.
        this.spacer.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.thumbnailBadge = (android.widget.ImageView) bindings[1];
        this.thumbnailBadge.setTag(null);
        this.durationLabel = (android.widget.TextView) bindings[2];
        this.durationLabel.setTag(null);
        this.titleView.setTag(null);
        this.durationView.setTag(null);
        this.dateView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new listeners.IndexedClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x8 alone, which executeBindings treats as a full rebind
     * because each of its masks (0x9, 0xC, 0x8) contains that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by property id: 8 is the clip, 59 the theme and 30 the highlight flag; any other
     * id returns false, so the caller learns this binding has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setClip((de.br.mediathek.data.model.Clip) variable);
        } else if (59 == variableId) {
            setTheme((TeaserClickListener) variable);
        } else if (30 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClip(@Nullable de.br.mediathek.data.model.Clip Clip) {
        this.clip = Clip;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(@Nullable boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2, which no mask in executeBindings tests, so a new theme changes no view; it
     * takes effect on the next click because onItemClick reads the field at that point.
     */
    @Override
    public void setTheme(@Nullable TeaserClickListener Theme) {
        this.theme = Theme;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing mDirtyFlags under the lock means a setter that runs during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clipDescription = null;
        java.lang.String formattedClip = null;
        java.lang.String clipTitle = null;
        long clipDuration = 0;
        de.br.mediathek.data.model.Clip clip = this.clip;
        java.lang.String date = null;
        boolean highlighted = this.highlighted;
        int titleVisibility = 0;
        int thumbnailBadgeVisibility = 0;
        boolean empty = false;
        int episodeNumber = 0;
        long initialScreening = 0;

        // Mask 0x9 is clip or full rebind. With a null clip every read is skipped, so the text
        // views get null strings and formatClipInfo receives zeros for screening, duration and
        // episode.
        if ((dirtyFlags & 0x9L) != 0) {


            if (clip != null) {
                // read clip.shortDescription
                clipDescription = clip.getShortDescription();
                // read clip.episodeNumber
                episodeNumber = clip.getEpisodeNumber();
                // read clip.duration
                clipDuration = clip.getDuration();
                // read clip.title
                clipTitle = clip.getTitle();
                // read clip.kicker
                date = clip.getKicker();
                // read clip.initialScreening
                initialScreening = clip.getInitialScreening();
            }


            // read TextUtils.isEmpty(clip.shortDescription)
            empty = TextUtils.isEmpty(clipDescription);
            // Bits 0x20 and 0x10 only record which branch was taken and are not tested later in
            // this method; for example, a null or empty short description makes empty true, sets
            // bit 0x20 and makes titleView GONE.
            if ((dirtyFlags & 0x9L) != 0) {
                if (empty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read ClipTextFormat.formatClipInfo(initialScreening, duration, episodeNumber)
            formattedClip = ClipTextFormat.formatClipInfo(initialScreening, clipDuration, episodeNumber);

            // read TextUtils.isEmpty(clip.shortDescription) ? View.GONE : View.VISIBLE
            titleVisibility = empty ? View.GONE : View.VISIBLE;
        }
        // Mask 0xC is highlight or full rebind; highlighted true makes thumbnailBadge and
        // durationLabel VISIBLE together, and false hides both with GONE.
        if ((dirtyFlags & 0xCL) != 0) {


            // read highlighted ? View.VISIBLE : View.GONE
            thumbnailBadgeVisibility = highlighted ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0xCL) != 0) {
                if (highlighted) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // Only a full rebind attaches the listener, since the listener never changes after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {

            ((ImageView) this.spacer).setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xCL) != 0) {


            this.thumbnailBadge.setVisibility(thumbnailBadgeVisibility);


            this.durationLabel.setVisibility(thumbnailBadgeVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {


            TextBindingAdapter.setText(this.titleView, clipDescription);


            this.titleView.setVisibility(titleVisibility);

            TextBindingAdapter.setText(this.durationView, formattedClip);


            TextBindingAdapter.setText(this.dateView, date);


            TextBindingAdapter.setText(this.descriptionView, clipTitle);
        }
    }

    /**
     * Reads clip and theme at click time, so the values current at the tap are used; a null theme
     * ignores the click, while a null clip is passed on as it is.
     */
    @Override
    public final void onItemClick(int viewId, View view) {
        de.br.mediathek.data.model.Clip clip = this.clip;

        TeaserClickListener theme = this.theme;
        boolean clickHandlerObjectNotNull = (theme) != null;

        if (clickHandlerObjectNotNull) {

            theme.onTeaserClick(view, clip);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clip
        flag 1 (0x2L): theme
        flag 2 (0x4L): highlighted
        flag 3 (0x8L): all bindings
        flag 4 (0x10L): short description present
        flag 5 (0x20L): short description empty
        flag 6 (0x40L): not highlighted
        flag 7 (0x80L): highlighted
    flag mapping end*/
}
