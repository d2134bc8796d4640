/*
 * Binds a clip info row: the clip fills three text views, a highlighted flag shows or hides an
 * info container, and a click on the spacer view goes to the teaser click listener held in the
 * theme variable. Each setter sets its own dirty bit (clip 0x1, theme 0x2, highlighted 0x4), and
 * invalidateAll sets 0x8. executeBindings updates only the views whose inputs changed. The click
 * path reads clip and theme when the click happens, so a new theme needs no rebind. No variable is
 * observed, so values change only through the setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.Clip;
import listeners.IndexedClickListener;
import tracking.ClipTextFormat;

public class ClipInfoBinding4 extends ClipInfoBinding3 implements IndexedClickListener.OnIndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x8.
     */
    private long dirtyFlags = -1L;

    public ClipInfoBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, all found through binding tags because viewIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    private ClipInfoBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no variable here is observed, so onFieldChange never has
        // any work to do.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , null
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.spacer.setTag(null);
        this.infoContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.durationView.setTag(null);
        this.dateView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        // One listener is created per binding, with this binding as its callback and index 1; the
        // first full bind attaches it to the spacer.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 8, 59 and 30 select clip, theme and highlighted; any other id returns false.
        if (8 == variableId) {
            setClip((Clip) variable);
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
    public void setClip(@Nullable Clip clip) {
        this.clip = clip;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setTheme(@Nullable TeaserClickListener theme) {
        // No mask in executeBindings includes bit 0x2, because onItemClick reads the theme field
        // directly when a click happens.
        this.theme = theme;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long clipInitialScreening = 0;
        int clipEpisodeNumber = 0;
        java.lang.String clipTitle = null;
        long clipDuration = 0;
        boolean highlighted = this.highlighted;
        java.lang.String clipKicker = null;
        de.br.mediathek.data.model.Clip clip = this.clip;
        java.lang.String durationString = null;
        int infoContainerVisibility = 0;

        // Mask 0x9 is true after a clip change or a full rebind.
        if ((dirtyFlags & 0x9L) != 0) {

            // If clip is null, title and kicker stay null while screening time, duration and
            // episode number stay 0, and those zeros still go to the formatter.
            if (clip != null) {
                // read Clip.title
                clipTitle = clip.getTitle();
                // read Clip.kicker
                clipKicker = clip.getKicker();
                // read Clip.initialScreening
                clipInitialScreening = clip.getInitialScreening();
                // read Clip.episodeNumber
                clipEpisodeNumber = clip.getEpisodeNumber();
                // read Clip.duration
                clipDuration = clip.getDuration();
            }


            // read ClipTextFormat.formatClipInfo(Clip.initialScreening, Clip.duration, Clip.episodeNumber)
            durationString = ClipTextFormat.formatClipInfo(clipInitialScreening, clipDuration, clipEpisodeNumber);
        }
        // Mask 0xc is true after a highlighted change or a full rebind; for example, true gives
        // VISIBLE and false gives GONE.
        if ((dirtyFlags & 0xcL) != 0) {

            if (highlighted) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }

            // read highlighted ? View.VISIBLE : View.GONE
            infoContainerVisibility = ((highlighted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full rebind (bit 0x8) attaches the listener; the listener object never changes,
        // so later passes don't set it again.
        if ((dirtyFlags & 0x8L) != 0) {

            ((AppCompatImageView) this.spacer).setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.infoContainer.setVisibility(infoContainerVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            bindingadapters.TextBindingAdapter.setText(this.durationView, durationString);
            // As wired here, the date view shows the kicker and the description view shows the
            // title.
            bindingadapters.TextBindingAdapter.setText(this.dateView, clipKicker);
            bindingadapters.TextBindingAdapter.setText(this.descriptionView, clipTitle);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {

        // Reads the current fields when the click happens, so the latest setClip and setTheme
        // values apply without a rebind.
        Clip localClip = this.clip;
        TeaserClickListener localTheme = this.theme;
        // theme != null
        boolean themeJavaLangObjectNull = false;



        themeJavaLangObjectNull = (localTheme) != (null);
        // Without a theme the click is dropped; clip may still be null and is passed on as it is,
        // and position is not used.
        if (themeJavaLangObjectNull) {


            localTheme.onTeaserClick(v, localClip);
        }
    }
}
