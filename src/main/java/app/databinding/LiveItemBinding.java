/*
 * Binds a content item and a visibility flag to a live row in a relative layout. setClip sets
 * dirty bit 0x2 and setVisible sets 0x4, each followed by a rebind request; invalidateAll sets
 * 0x8. executeBindings reads the item's screening time, duration, episode number, short
 * description, kicker and title, formats the first three into one info string and writes the texts
 * to four text views. The flag shows or hides an image and a text view together. setHandler only
 * stores its value.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.mediathek.R;

public class LiveItemBinding extends ClipMetaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the live container has an id but no expression; it takes slot 7, and slots 0 to 6
        // hold bound views.
        sViewsWithIds.put(R.id.live, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    // item status array
    private long mDirtyFlags = -1L;
    public LiveItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots, 0 to 7, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LiveItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 registers no observable, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.durationText.setTag(null);
        this.titleText.setTag(null);
        this.kickerText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks, 0xa and 0xc, so a full invalidation reapplies every
                // view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 59, 77 and 30 go to the handler, item and flag setters; the flag is unboxed, so it
        // must be non-null.
        if (59 == variableId) {
            setHandler((de.br.mediathek.common.TeaserClickListener) variable);
        }
        else if (77 == variableId) {
            setClip((de.br.mediathek.data.model.ContentItem) variable);
        }
        else if (30 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable de.br.mediathek.common.TeaserClickListener Handler) {
        // Sets no dirty bit and requests no rebind; executeBindings does not read the handler.
        this.mHandler = Handler;
    }

    @Override
    public void setClip(@Nullable de.br.mediathek.data.model.ContentItem Clip) {
        this.mClip = Clip;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int childBoolGoneBoolVisible = 0;
        int TextUtilsisEmptyShortDescriptionGoneVisible = 0;
        long initialScreening = 0;
        long duration = 0;
        int episodeNumber = 0;
        boolean TextUtilsisEmptyShortDescription = false;
        de.br.mediathek.data.model.ContentItem clip = mClip;
        java.lang.String clipInfoText = null;
        boolean visible = mVisible;
        java.lang.String shortDescription = null;
        java.lang.String kicker = null;
        java.lang.String title = null;

        // Mask 0xa means a new item or a full invalidation. A null item leaves the numbers at 0
        // and the strings null, and the info text is still formatted from those zeros.
        if ((dirtyFlags & 0xaL) != 0) {
                if (clip != null) {
                    // read clip.initialScreening
                    initialScreening = clip.getInitialScreening();
                    // read clip.duration
                    duration = clip.getDuration();
                    // read clip.episodeNumber
                    episodeNumber = clip.getEpisodeNumber();
                    // read clip.shortDescription
                    shortDescription = clip.getShortDescription();
                    // read clip.kicker
                    kicker = clip.getKicker();
                    // read clip.title
                    title = clip.getTitle();
                }


                // text built from screening date, duration and episode number
                clipInfoText = tracking.ClipTextFormat.formatClipInfo(initialScreening, duration, episodeNumber);
                // read TextUtils.isEmpty(shortDescription)
                TextUtilsisEmptyShortDescription = android.text.TextUtils.isEmpty(shortDescription);
            // Bits 0x10 to 0x80 record branches in the local copy only.
            if((dirtyFlags & 0xaL) != 0) {
                if(TextUtilsisEmptyShortDescription) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read TextUtils.isEmpty(shortDescription) ? View.GONE : View.VISIBLE
                TextUtilsisEmptyShortDescriptionGoneVisible = ((TextUtilsisEmptyShortDescription) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0xc means a new flag or a full invalidation. Example: visible true gives VISIBLE
        // for both the image and the text view, and false gives GONE for both.
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                if(visible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read visible ? View.VISIBLE : View.GONE
                childBoolGoneBoolVisible = ((visible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setVisibility(childBoolGoneBoolVisible);
            this.mboundView2.setVisibility(childBoolGoneBoolVisible);
        }
        // Example: a null or empty short description hides durationText, which otherwise shows
        // that description.
        if ((dirtyFlags & 0xaL) != 0) {

            bindingadapters.TextBindingAdapter.setText(this.durationText, shortDescription);
            this.durationText.setVisibility(TextUtilsisEmptyShortDescriptionGoneVisible);
            bindingadapters.TextBindingAdapter.setText(this.titleText, clipInfoText);
            bindingadapters.TextBindingAdapter.setText(this.kickerText, kicker);
            bindingadapters.TextBindingAdapter.setText(this.dateText, title);
        }
    }
}
