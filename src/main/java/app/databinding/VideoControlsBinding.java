/*
 * Binds the video player controls: twenty-nine view slots are mapped, most of them handed to the
 * base class, and six variables plus an observable player state drive visibility, the fullscreen
 * icon, the title text, the time display and the seek bar. Each setter stores a field, sets its
 * dirty bit, notifies its property id and requests a rebind; setItem also registers the state
 * object in observable slot 0, so its whole-object change notifications set the same bit.
 * executeBindings takes and clears the flags, computes the values, then writes the views, with
 * each step guarded by masks that include the full-rebind bit 0x40.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import bindingadapters.ImageBindingAdapter;
import bindingadapters.TextBindingAdapter;

import player.PlayerState;

import resources.DrawableLoader;

public class VideoControlsBinding extends VideoPlayerControlsBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray includedViewIds;
    private final LinearLayout controlsBottom;
    private final TextView durationView;
    private final ProgressBar progressView;
    private boolean liveFlag;

    static {
        includedLayouts = null;
        // These views have ids but no expressions and take slots 10 to 28. Slots 0 to 9 are bound
        // through the layout, so mapBindings is asked for 29.
        includedViewIds = new SparseIntArray();
        includedViewIds.put(br.mediathek.R.id.background, 10);
        includedViewIds.put(br.mediathek.R.id.try_again_view, 11);
        includedViewIds.put(br.mediathek.R.id.tv_try_again_error_message, 12);
        includedViewIds.put(br.mediathek.R.id.progress_try_again, 13);
        includedViewIds.put(br.mediathek.R.id.btn_try_again, 14);
        includedViewIds.put(br.mediathek.R.id.nextVideoTitleLayout, 15);
        includedViewIds.put(br.mediathek.R.id.play_next_video_button, 16);
        includedViewIds.put(br.mediathek.R.id.countdownProgressBar, 17);
        includedViewIds.put(br.mediathek.R.id.countdown, 18);
        includedViewIds.put(br.mediathek.R.id.cancel_auto_play, 19);
        includedViewIds.put(br.mediathek.R.id.controls_top, 20);
        includedViewIds.put(br.mediathek.R.id.up_button, 21);
        includedViewIds.put(br.mediathek.R.id.media_route_button, 22);
        includedViewIds.put(br.mediathek.R.id.settings_button, 23);
        includedViewIds.put(br.mediathek.R.id.controls_bottom, 24);
        includedViewIds.put(br.mediathek.R.id.current_position, 25);
        includedViewIds.put(br.mediathek.R.id.btn_replay, 26);
        includedViewIds.put(br.mediathek.R.id.start_cast_button, 27);
        includedViewIds.put(br.mediathek.R.id.live, 28);
    }


    public VideoControlsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, includedLayouts, includedViewIds));
    }
    private VideoControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0 for the player state; the other arguments pass mapped
        // views in the order the base constructor takes them, so these slot numbers must stay in
        // step with the ids registered in the static block.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[26]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[14]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ProgressBar) bindings[17]
            , (de.br.mediathek.widget.TimeView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageButton) bindings[16]
            , (de.br.mediathek.widget.StateButton) bindings[7]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (de.br.mediathek.widget.TimeView) bindings[4]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (de.br.mediathek.widget.VideoSeekBar) bindings[3]
        );
        this.overlay.setTag(null);
        this.thumbnail.setTag(null);
        // Slots 1, 2 and 9 are held only by this class, and executeBindings writes to each of
        // them.
        this.durationView = (TextView) bindings[1];
        this.durationView.setTag(null);
        this.controlsBottom = (LinearLayout) bindings[2];
        this.controlsBottom.setTag(null);
        this.progressView = (ProgressBar) bindings[9];
        this.progressView.setTag(null);
        this.favoriteButton.setTag(null);
        this.adContainer.setTag(null);
        this.seekContainer.setTag(null);
        this.durationTime.setTag(null);
        this.seekBar.setTag(null);


        setRootTag(root);
        // Starts with the full-rebind bit so the first pass sets every view.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPlayerStateChanged((PlayerState) object, fieldId);
        }
        return false;
    }
    private boolean onPlayerStateChanged(PlayerState PlayerState, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change; any other property id of the player state
            // returns false, so a single-property notification does not refresh ready, playing or
            // duration.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(String Title) {
        // Under bit 0x2 the title goes to durationView through TextBindingAdapter; nothing else
        // reads it.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setLive(boolean Live) {
        // Stored in liveFlag, which sets the overlay and seek container visibility under bit 0x4.
        this.liveFlag = Live;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setControlsVisible(boolean ControlsVisible) {
        // The value is stored in live, which under bit 0x8 picks the exit or enter fullscreen
        // drawable shown in thumbnail.
        this.live = ControlsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setMuted(boolean Muted) {
        // The value is stored in controlsVisible; under bit 0x10 a false value hides
        // controlsBottom and lets the time display be recomputed.
        this.controlsVisible = Muted;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setProgress(int Progress) {
        // Bit 0x20 feeds the seek bar maximum and, while controlsVisible is false, the fallback
        // time shown.
        this.progress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setItem(PlayerState Item) {
        // Registering before storing keeps slot 0 on the current state object; with a null item,
        // executeBindings treats ready and playing as false and duration as 0.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String title = this.title;
        final boolean liveFlag = this.liveFlag;
        final boolean live = this.live;
        final boolean controlsVisible = this.controlsVisible;
        final int progress = this.progress;
        final PlayerState item = this.item;
        boolean ready = false;
        boolean playing = false;
        int duration = 0;
        Drawable fullscreenDrawable = null;
        // Visibility defaults of 0 equal View.VISIBLE, so a view whose hiding condition is not met
        // is shown.
        int overlayVisibility = 0;
        int seekContainerVisibility = 0;
        int controlsBottomVisibility = 0;
        int progressViewVisibility = 0;
        int shownTime = 0;
        // Each mask adds the full-rebind bit 0x40 to one or more field bits; for example flags
        // 0x20 from setProgress match 0x60 and 0x71 but not 0x41, so the seek bar max and the time
        // display update while the item-driven views do not.
        final long dirtyFlagsForFieldLiveFlag = dirtyFlags & 0x44L;
        final long dirtyFlagsForFieldLive = dirtyFlags & 0x48L;
        final long dirtyFlagsForFieldTitle = dirtyFlags & 0x42L;
        final long dirtyFlagsForFieldControlsVisible = dirtyFlags & 0x50L;
        final long dirtyFlagsForFieldItem = dirtyFlags & 0x41L;
        final long dirtyFlagsForFieldItemProgressControlsVisible = dirtyFlags & 0x71L;
        final long dirtyFlagsForFieldProgress = dirtyFlags & 0x60L;

        if ((dirtyFlagsForFieldLiveFlag) != 0) {
            overlayVisibility = liveFlag ? View.VISIBLE : View.GONE;
            seekContainerVisibility = liveFlag ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlagsForFieldLive) != 0) {
            fullscreenDrawable = DrawableLoader.getDrawable(thumbnail.getContext(),
                    live ? br.mediathek.R.drawable.vd_exit_fullscreen : br.mediathek.R.drawable.vd_enter_fullscreen);
        }
        // controlsBottom is hidden only when controlsVisible is false; otherwise it keeps the
        // default 0, which is View.VISIBLE.
        if ((dirtyFlagsForFieldControlsVisible) != 0 && !controlsVisible) {
            controlsBottomVisibility = View.GONE;
        }
        if ((dirtyFlagsForFieldItem) != 0) {
            // A null item leaves ready and playing false, so the progress view is gone and the
            // favorite button is set inactive.
            if (item != null) {
                ready = (item.isReady());
                playing = (item.isPlaying());
            }
            progressViewVisibility = ready ? View.VISIBLE : View.GONE;
        }
        // When controlsVisible is true this branch is skipped, but the write below still runs
        // under the same mask and sets the time to 0; with controlsVisible false, duration 0 and
        // progress 120 show 120, while duration 300 shows 300.
        if ((dirtyFlagsForFieldItemProgressControlsVisible) != 0 && !controlsVisible) {
            if (item != null) {
                duration = (item.getDuration());
            }
            // falls back to the progress value while the item has no positive duration
            shownTime = duration > 0 ? duration : progress;
        }

        if ((dirtyFlagsForFieldLiveFlag) != 0) {
            this.overlay.setVisibility(overlayVisibility);
            this.seekContainer.setVisibility(seekContainerVisibility);
        }
        if ((dirtyFlagsForFieldLive) != 0) {
            ImageBindingAdapter.setImageDrawable(this.thumbnail, fullscreenDrawable);
        }
        if ((dirtyFlagsForFieldTitle) != 0) {
            TextBindingAdapter.setText(this.durationView, title);
        }
        if ((dirtyFlagsForFieldControlsVisible) != 0) {
            this.controlsBottom.setVisibility(controlsBottomVisibility);
        }
        if ((dirtyFlagsForFieldItem) != 0) {
            this.progressView.setVisibility(progressViewVisibility);
            this.favoriteButton.setActive(playing);
            // The seek bar receives the player state object itself, which may be null.
            this.seekBar.setController(item);
        }
        if ((dirtyFlagsForFieldItemProgressControlsVisible) != 0) {
            this.durationTime.setTime(shownTime);
        }
        if ((dirtyFlagsForFieldProgress) != 0) {
            // The progress value becomes the seek bar's maximum, not its position.
            this.seekBar.setMax(progress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        0x1L: item
        0x2L: title
        0x4L: liveFlag
        0x8L: live
        0x10L: controlsVisible
        0x20L: progress
        0x40L: full rebind
    */


    @Override
    public boolean hasPendingBindings() {
        // No child bindings are held, so only this binding's flags count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing rather than OR-ing is enough because every mask contains 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 37, 26, 28, 30, 11 and 16 map to the setters and an unknown id returns false; a null
        // value for the Boolean or Integer ids throws when it is unboxed.
        if (37 == variableId) {
            setTitle((String) variable);
        }
        else if (26 == variableId) {
            setLive((Boolean) variable);
        }
        else if (28 == variableId) {
            setControlsVisible((Boolean) variable);
        }
        else if (30 == variableId) {
            setMuted((Boolean) variable);
        }
        else if (11 == variableId) {
            setProgress((Integer) variable);
        }
        else if (16 == variableId) {
            setItem((PlayerState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
