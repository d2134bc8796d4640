/*
 * Fills a clip information block (title, channel, age rating, duration, subtitle icon and
 * availability) from a PagedDataHolder of ClipDetail. setClipDetail registers the holder for
 * change notices at local field 0 and sets bit 0x1; onFieldChange sets the same bit when the
 * holder reports a whole-object change, and invalidateAll sets 0x2. executeBindings acts only when
 * one of those bits is set. It reads the clip once, derives a text and a visibility for each view
 * and writes them all. A null holder or null data yields zeros and nulls, which hide the duration,
 * availability, subtitle and age views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.mediathek.R;

import app.loader.PagedDataHolder;

import bindingadapters.TextBindingAdapter;

import de.br.mediathek.data.model.AgeRestriction;
import de.br.mediathek.data.model.Broadcast;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipDetail;

import video.detail.DetailBindingAdapters;

@SuppressWarnings("unchecked")
public class ClipInfoBinding extends ClipDetailBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with this id takes slot 7 of the eight-entry bindings array, and the
        // constructor passes it to the superclass as its title view.
        sViewsWithIds.put(R.id.title_video_info, 7);
    }

    // Targeted view
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView ageView;
    @NonNull
    private final TextView availableView;
    @NonNull
    private final TextView channelView;
    @NonNull
    private final TextView durationView;
    @NonNull
    private final AppCompatImageView subtitleIcon;
    @NonNull
    private final TextView titleView3;
    /**
     * Bit 0x1 marks a new or changed clip holder and 0x2 a full rebind. Starting at -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll resets the value to 0x2.
     */
    private long dirtyFlags = -1;

    public ClipInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ClipInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, which is only the clip holder, registered at
        // local id 0 by setClipDetail.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[7]);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        ageView = (TextView) bindings[3];
        ageView.setTag(null);
        availableView = (TextView) bindings[6];
        availableView.setTag(null);
        channelView = (TextView) bindings[2];
        channelView.setTag(null);
        durationView = (TextView) bindings[4];
        durationView.setTag(null);
        subtitleIcon = (AppCompatImageView) bindings[5];
        subtitleIcon.setTag(null);
        titleView3 = (TextView) bindings[1];
        titleView3.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onClipChanged((PagedDataHolder) object, fieldId);
        }
        return false;
    }

    private boolean onClipChanged(PagedDataHolder<ClipDetail> data, int flag) {
        // Field id 0 is the whole-object change notice; any other field id is ignored and returns
        // false.
        if (flag == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClipDetail(PagedDataHolder<ClipDetail> page) {
        // Registers the new holder at local id 0, so its change notices reach onFieldChange.
        updateRegistration(0, page);
        this.clipDetail = page;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PagedDataHolder<ClipDetail> page = this.clipDetail;
        // Either the clip bit or the full-rebind bit leads here; with neither set, nothing below
        // writes to a view.
        long clipDirty = dirtyFlags & 3L;
        String channelString;
        String titleString;
        String durationString;
        int age;
        int durationVisibility;
        int availableVisibility;
        boolean ageApplicable;
        long availableUntil;
        int subtitleVisibility;
        int ageVisibility;
        int channelVisibility;
        int titleVisibility;
        if (clipDirty != 0) {
            Clip detail;
            // A missing holder and a holder without data are treated alike, as an empty clip.
            if (page != null) {
                detail = page.getData();
            } else {
                detail = null;
            }
            Broadcast info;
            long duration;
            boolean hasSubtitles;
            AgeRestriction ageRestriction;
            if (detail != null) {
                info = detail.getProgramInfo();
                duration = detail.getDuration();
                availableUntil = detail.getAvailableUntil();
                hasSubtitles = detail.hasSubtitles();
                ageRestriction = detail.getAgeRestriction();
            } else {
                duration = 0L;
                availableUntil = 0L;
                ageRestriction = null;
                info = null;
                hasSubtitles = false;
            }
            if (clipDirty != 0) {
                dirtyFlags |= hasSubtitles ? 8192L : 4096L;
            }
            // info can be null at this point, so whether the channel and title views show for an
            // empty clip depends on what DetailBindingAdapters returns for null.
            channelString = DetailBindingAdapters.formatProgramStart(info);
            titleString = DetailBindingAdapters.programDescription(info);
            durationString = DetailBindingAdapters.formatTimestamp(duration);
            boolean noDuration = duration == 0L;
            boolean noAvailability = availableUntil == 0L;
            subtitleVisibility = hasSubtitles ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= noDuration ? 512L : 256L;
            }
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= noAvailability ? 32L : 16L;
            }
            if (ageRestriction != null) {
                age = ageRestriction.getAge();
            } else {
                age = 0;
            }
            boolean channelMissing = channelString == null;
            boolean titleMissing = titleString == null;
            // A zero duration or a zero availability time hides its view instead of showing a
            // zero; for example, a duration of 0 gives GONE.
            durationVisibility = noDuration ? View.GONE : View.VISIBLE;
            availableVisibility = noAvailability ? View.GONE : View.VISIBLE;
            // Only a positive age shows the age view, so both the default 0 and the -1 marker hide
            // it.
            boolean hasAge = age > 0;
            // -1 marks a clip without age information
            ageApplicable = age != -1;
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= channelMissing ? 8L : 4L;
            }
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= titleMissing ? 128L : 64L;
            }
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= hasAge ? 32768L : 16384L;
            }
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= ageApplicable ? 2048L : 1024L;
            }
            ageVisibility = hasAge ? View.VISIBLE : View.GONE;
            channelVisibility = channelMissing ? View.GONE : View.VISIBLE;
            titleVisibility = titleMissing ? View.GONE : View.VISIBLE;
        } else {
            availableUntil = 0L;
            age = 0;
            channelString = null;
            titleString = null;
            ageApplicable = false;
            durationString = null;
            durationVisibility = 0;
            availableVisibility = 0;
            subtitleVisibility = 0;
            ageVisibility = 0;
            channelVisibility = 0;
            titleVisibility = 0;
        }
        long bindDirty = dirtyFlags & 3L;
        String ageText;
        if (bindDirty != 0) {
            // For -1 the text is built with 0 instead, and hasAge keeps the view hidden. For
            // example, age 16 gives the title_age_restriction text with 16 and a visible view,
            // while age -1 gives the text with 0 and GONE.
            int shownAge = ageApplicable ? age : 0;
            // The string lookup needs the view's resources, so it runs only when a write follows.
            ageText = this.ageView.getResources().getString(R.string.title_age_restriction, Integer.valueOf(shownAge));
        } else {
            ageText = null;
        }
        if (bindDirty != 0) {
            // Text is written even to views about to be hidden, so a view shown later never keeps
            // text from an earlier clip.
            TextBindingAdapter.setText(this.titleView3, titleString);
            this.titleView3.setVisibility(titleVisibility);
            TextBindingAdapter.setText(this.channelView, channelString);
            this.channelView.setVisibility(channelVisibility);
            TextBindingAdapter.setText(this.ageView, ageText);
            this.ageView.setVisibility(ageVisibility);
            TextBindingAdapter.setText(this.durationView, durationString);
            this.durationView.setVisibility(durationVisibility);
            this.subtitleIcon.setVisibility(subtitleVisibility);
            this.availableView.setVisibility(availableVisibility);
            // availableUntil is passed even when it is 0 and the view has just been hidden.
            DetailBindingAdapters.bindOnlineAvailability(this.availableView, availableUntil);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This layout has no included bindings, so only its own bits count.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 9 is known; it stores the holder and schedules a rebind, and any other id
        // returns false.
        if (9 == variableId) {
            setClipDetail((PagedDataHolder) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
