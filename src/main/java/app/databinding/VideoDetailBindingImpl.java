/*
 * Binds the clip detail screen's views to nine inputs: three PagedDataHolder results (clip detail,
 * clip list, related list), an ObservableBoolean, two booleans and three listeners. Each setter
 * stores its value, ORs its own bit into mDirtyFlags and requests a rebind; the four observable
 * inputs are also registered, so their change callbacks set the same bits. executeBindings takes
 * and clears the flags, derives texts and visibilities only for the groups whose bits are set,
 * then pushes them to the views and to the included meta-and-series binding, whose pending
 * bindings it runs last. A full refresh uses bit 0x400, which every group mask contains.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.TextBindingAdapter;
import de.br.mediathek.common.PagedRecyclerView;
import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.common.TeaserRecyclerView;
import de.br.mediathek.data.model.AgeRestriction;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.ClipList;
import de.br.mediathek.data.model.Page;
import de.br.mediathek.widget.UrlImageView;
import app.loader.PagedDataHolder;
import video.detail.DetailBindingAdapters;

import java.util.List;

/**
 * Holds the views that the superclass does not declare, plus the flag word that links the setters
 * to executeBindings.
 */
public class VideoDetailBindingImpl extends ClipDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 28 matches the number of slots that mapBindings fills. Slot 7, the info container,
        // holds the include whose binding lands in slot 20; the constructor casts that slot to
        // ClipDetailBinding3.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(7, new String[] {"video_detail_meta_and_series_info"}, new int[] {20}, new int[] { br.mediathek.R.layout.video_detail_meta_and_series_info});
        // Views that are only found by id get slots 21 to 27. The constructor hands them to the
        // superclass without resetting their tags, and no binding step writes to them here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(br.mediathek.R.id.tvStreamCountDown, 21);
        sViewsWithIds.put(br.mediathek.R.id.toolbar, 22);
        sViewsWithIds.put(br.mediathek.R.id.content, 23);
        sViewsWithIds.put(br.mediathek.R.id.scroll_view, 24);
        sViewsWithIds.put(br.mediathek.R.id.outerDetailLayout, 25);
        sViewsWithIds.put(br.mediathek.R.id.container_interactions, 26);
        sViewsWithIds.put(br.mediathek.R.id.recommendations, 27);
    }
    // views
    @NonNull
    private final android.widget.TextView shortDescriptionView;
    @NonNull
    private final de.br.mediathek.widget.ExpandableTextView descriptionView;
    @NonNull
    private final android.widget.TextView recommendationsTitleView;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.widget.FrameLayout personalRecommendationsContainer;
    @NonNull
    private final android.widget.TextView personalRecommendationsTitleView;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final de.br.mediathek.widget.UrlImageView imageView;
    @NonNull
    private final android.widget.LinearLayout metaContainer;
    @NonNull
    private final android.widget.TextView kickerView;
    @NonNull
    private final android.widget.TextView titleView2;
    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces the value with
     * 0x400. Bits 0x1 to 0x200 belong to the inputs and 0x400 means refresh all; higher bits are
     * only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public VideoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root view once to fill the 28-slot array, then delegates to the private
        // constructor, which casts the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private VideoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches the five observed slots, 0 to 4, that onFieldChange handles. Each
        // bindings[n] index is the slot number that mapBindings assigned.
        super(bindingComponent, root, 5
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[26]
                , (android.widget.FrameLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[7]
                , (ClipDetailBinding3) bindings[20]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[27]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
                , (de.br.mediathek.common.TeaserRecyclerView) bindings[14]
                , (de.br.mediathek.common.TeaserRecyclerView) bindings[18]
                , (de.br.mediathek.widget.CustomNestedScrollView) bindings[24]
                , (android.widget.FrameLayout) bindings[12]
                , (androidx.appcompat.widget.Toolbar) bindings[22]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[4]
                );
        // mapBindings has already located these views, so their tags are reset to null.
        this.appBar.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.coordinator.setTag(null);
        this.infoContainer.setTag(null);
        this.shortDescriptionView = (android.widget.TextView) bindings[10];
        this.shortDescriptionView.setTag(null);
        this.descriptionView = (de.br.mediathek.widget.ExpandableTextView) bindings[11];
        this.descriptionView.setTag(null);
        this.recommendationsTitleView = (android.widget.TextView) bindings[13];
        this.recommendationsTitleView.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[15];
        this.progressBar.setTag(null);
        this.personalRecommendationsContainer = (android.widget.FrameLayout) bindings[16];
        this.personalRecommendationsContainer.setTag(null);
        this.personalRecommendationsTitleView = (android.widget.TextView) bindings[17];
        this.personalRecommendationsTitleView.setTag(null);
        this.divider = (android.view.View) bindings[19];
        this.divider.setTag(null);
        this.imageView = (de.br.mediathek.widget.UrlImageView) bindings[3];
        this.imageView.setTag(null);
        this.metaContainer = (android.widget.LinearLayout) bindings[6];
        this.metaContainer.setTag(null);
        this.kickerView = (android.widget.TextView) bindings[8];
        this.kickerView.setTag(null);
        this.titleView2 = (android.widget.TextView) bindings[9];
        this.titleView2.setTag(null);
        // Links the included meta-and-series binding as a child of this one.
        setContainedBinding(this.clipInfoBinding);
        this.swipeRefresh.setTag(null);
        this.relatedList.setTag(null);
        this.episodeList.setTag(null);
        this.loadingContainer.setTag(null);
        this.subtitleView.setTag(null);
        // The initial invalidateAll schedules one full bind, so the views get values even if no
        // setter is ever called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment, not an OR, so any pending bits are replaced by 0x400. Every group
        // mask in executeBindings contains 0x400, so the next pass recomputes and reapplies
        // everything.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // The child is invalidated as well, so a full refresh also redraws the included layout.
        clipInfoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that the setters use. The method is true if this
            // binding or the included one still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clipInfoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and change nothing. A value of the wrong type makes the cast
        // throw ClassCastException. The two boolean ids need a non-null Boolean, because the cast
        // unboxes it.
        boolean variableSet = true;
        if (13 == variableId) {
            setClipListResult((app.loader.PagedDataHolder<de.br.mediathek.data.model.ClipList>) variable);
        }
        else if (31 == variableId) {
            setFavorite((boolean) variable);
        }
        else if (51 == variableId) {
            setClipListRequestListener((de.br.mediathek.common.PagedRecyclerView.PageRequestListener) variable);
        }
        else if (74 == variableId) {
            setPlaybackState((app.loader.ObservableBoolean) variable);
        }
        else if (14 == variableId) {
            setRelatedListResult((app.loader.PagedDataHolder<de.br.mediathek.data.model.ClipList>) variable);
        }
        else if (25 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (9 == variableId) {
            setClipDetailResult((app.loader.PagedDataHolder<de.br.mediathek.data.model.ClipDetail>) variable);
        }
        else if (52 == variableId) {
            setRecommendationsRequestListener((de.br.mediathek.common.PagedRecyclerView.PageRequestListener) variable);
        }
        else if (60 == variableId) {
            setListener((de.br.mediathek.common.TeaserClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClipListResult(@Nullable app.loader.PagedDataHolder<de.br.mediathek.data.model.ClipList> ClipListResult) {
        // Moves the slot 0 listener to the new holder, so a later change notice from it reaches
        // onChangeClipList and sets bit 0x1 again.
        updateRegistration(0, ClipListResult);
        this.mClipListResult = ClipListResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to this setter.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setFavorite(boolean Favorite) {
        // Bit 0x20 feeds only the favourite group, which drives the app bar, divider and meta
        // container visibilities.
        this.mFavorite = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setClipListRequestListener(@Nullable de.br.mediathek.common.PagedRecyclerView.PageRequestListener ClipListRequestListener) {
        // Stored in mFirstListModel. Bit 0x40 re-applies it only to relatedList. It is not
        // registered, because a plain listener sends no change notices.
        this.mFirstListModel = ClipListRequestListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setPlaybackState(@Nullable app.loader.ObservableBoolean PlaybackState) {
        // Slot 1 observes the value, and the value is kept in mClipActions. Bit 0x2 forwards it to
        // clipInfoBinding.setListener.
        updateRegistration(1, PlaybackState);
        this.mClipActions = PlaybackState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setRelatedListResult(@Nullable app.loader.PagedDataHolder<de.br.mediathek.data.model.ClipList> RelatedListResult) {
        // Slot 2 observes the holder. Bit 0x4 feeds the personal recommendations container, its
        // title, episodeList and the progress bar.
        updateRegistration(2, RelatedListResult);
        this.mRelatedListResult = RelatedListResult;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        // Bit 0x80 forwards this value to clipInfoBinding.setLoading.
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setClipDetailResult(@Nullable app.loader.PagedDataHolder<de.br.mediathek.data.model.ClipDetail> ClipDetailResult) {
        // Slot 3 observes the holder. Bit 0x8 refreshes the header, the text views, the image, the
        // swipe-refresh state, the age restriction and the child's clip detail.
        updateRegistration(3, ClipDetailResult);
        this.mClipDetailResult = ClipDetailResult;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setRecommendationsRequestListener(@Nullable de.br.mediathek.common.PagedRecyclerView.PageRequestListener RecommendationsRequestListener) {
        // Stored in mSecondListModel. Bit 0x100 re-applies it only to episodeList.
        this.mSecondListModel = RecommendationsRequestListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable de.br.mediathek.common.TeaserClickListener Listener) {
        // Bit 0x200 forwards this listener to clipInfoBinding.setPresenter.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included binding, so both bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.clipInfoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in the setters, and slot 4 is the
        // included binding. A true result means a dirty bit was set and a rebind is wanted.
        // Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeClipList((app.loader.PagedDataHolder<de.br.mediathek.data.model.ClipList>) object, fieldId);
            case 1 :
                return onChangePlaybackState((app.loader.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeRecommendationsList((app.loader.PagedDataHolder<de.br.mediathek.data.model.ClipList>) object, fieldId);
            case 3 :
                return onChangeClipDetail((app.loader.PagedDataHolder<de.br.mediathek.data.model.ClipDetail>) object, fieldId);
            case 4 :
                return onChangeMetaAndSeriesInfo((ClipDetailBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClipList(app.loader.PagedDataHolder<de.br.mediathek.data.model.ClipList> ClipListResult
            , int fieldId) {
        // Only a whole-object notice (BR._all) marks the clip list dirty. A notice for a single
        // property returns false and leaves the flags as they are.
        if (fieldId == br.mediathek.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackState(app.loader.ObservableBoolean PlaybackState
            , int fieldId) {
        if (fieldId == br.mediathek.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Receives the related list holder registered in slot 2, and sets the same bit 0x4 that
     * setRelatedListResult sets.
     */
    private boolean onChangeRecommendationsList(app.loader.PagedDataHolder<de.br.mediathek.data.model.ClipList> RelatedListResult
            , int fieldId) {
        if (fieldId == br.mediathek.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClipDetail(app.loader.PagedDataHolder<de.br.mediathek.data.model.ClipDetail> ClipDetailResult
            , int fieldId) {
        if (fieldId == br.mediathek.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMetaAndSeriesInfo(ClipDetailBinding3 MetaAndSeriesInfo
            , int fieldId) {
        // Bit 0x10 is in none of the group masks in executeBindings. Its effect is to keep
        // hasPendingBindings true until the next pass clears the flags.
        if (fieldId == br.mediathek.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter that runs after this point sets
        // its bit again, so the change is picked up by the next pass and not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so every group in this pass works from the same
        // values.
        PagedDataHolder<ClipList> clipListResult = mClipListResult;
        boolean favorite = mFavorite;
        PagedRecyclerView.PageRequestListener clipListRequestListener = mFirstListModel;
        app.loader.ObservableBoolean playbackState = mClipActions;
        PagedDataHolder<ClipList> relatedListResult = mRelatedListResult;
        boolean expanded = mExpanded;
        PagedDataHolder<ClipDetail> clipDetailResult = mClipDetailResult;
        PagedRecyclerView.PageRequestListener recommendationsRequestListener = mSecondListModel;
        TeaserClickListener listener = mListener;

        boolean clipListResultNotNull;
        ClipList clipListResultData;
        Page<Clip> clipListResultDataPage;
        boolean clipListResultDataTitleNotNull;
        boolean clipListResultLoading;
        List<Clip> clipListResultDataPageItems;
        String clipListResultDataTitle;
        // The clip list group runs when the clip list (0x1) or the related list (0x4) changed,
        // because the progress bar depends on both lists.
        if ((dirtyFlags & 0x405L) != 0) {
            if ((dirtyFlags & 0x401L) != 0) {
                clipListResultNotNull = clipListResult != null;
                if (clipListResultNotNull) {
                    // Records on the local copy whether the holder is non-null. Bit 0x400000 later
                    // gates the page-size count used by the loading container.
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
                if (clipListResult != null) {
                    clipListResultData = clipListResult.getData();
                }
                else {
                    clipListResultData = null;
                }
                if (clipListResultData != null) {
                    clipListResultDataTitle = clipListResultData.getTitle();
                    clipListResultDataPage = clipListResultData.getPage();
                }
                else {
                    clipListResultDataTitle = null;
                    clipListResultDataPage = null;
                }
                clipListResultDataTitleNotNull = clipListResultDataTitle != null;
                if ((dirtyFlags & 0x401L) != 0) {
                    // The title outcome is recorded in a bit, and the boolean itself decides
                    // recommendationsTitle further down.
                    dirtyFlags |= clipListResultDataTitleNotNull ? 0x4000000000L : 0x2000000000L;
                }
                if (clipListResultDataPage != null) {
                    clipListResultDataPageItems = clipListResultDataPage.getItems();
                }
                else {
                    clipListResultDataPageItems = null;
                }
            }
            else {
                // Reached when only the related list changed. The clip list values default to null
                // or false, and later blocks fetch the data and page again if they need them.
                clipListResultData = null;
                clipListResultDataTitle = null;
                clipListResultNotNull = false;
                clipListResultDataPage = null;
                clipListResultDataTitleNotNull = false;
                clipListResultDataPageItems = null;
            }
            if (clipListResult != null) {
                // Loading is read in both cases, so a change to either list still gives the
                // progress bar an up-to-date clip list state.
                clipListResultLoading = clipListResult.isLoading();
            }
            else {
                clipListResultLoading = false;
            }
            if ((dirtyFlags & 0x405L) != 0) {
                if (clipListResultLoading) {
                    // Bit 0x100000000 (clip list is loading) gates the empty-page check further
                    // down.
                    dirtyFlags |= 0x100000000L;
                }
                else {
                    dirtyFlags |= 0x80000000L;
                }
            }
        }
        else {
            // These placeholders are never shown. Each apply block at the end tests the same mask
            // as the group that would have computed the value.
            clipListResultDataPageItems = null;
            clipListResultData = null;
            clipListResultDataTitle = null;
            clipListResultNotNull = false;
            clipListResultDataPage = null;
            clipListResultDataTitleNotNull = false;
            clipListResultLoading = false;
        }

        int appBarVisibility;
        int dividerVisibility;
        int metaContainerVisibility;
        if ((dirtyFlags & 0x420L) != 0) {
            // Example: favorite true gives an app bar that is GONE, a divider that is VISIBLE and
            // a meta container that is GONE. Favorite false gives the reverse.
            if (favorite) {
                dirtyFlags |= 0x4000L;
                dirtyFlags |= 0x40000000L;
            }
            else {
                dirtyFlags |= 0x2000L;
                dirtyFlags |= 0x20000000L;
            }
            appBarVisibility = favorite ? View.GONE : View.VISIBLE;
            boolean notFavorite = !favorite;
            dividerVisibility = favorite ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x420L) != 0) {
                dirtyFlags |= notFavorite ? 0x100000000000L : 0x80000000000L;
            }
            metaContainerVisibility = notFavorite ? View.VISIBLE : View.GONE;
        }
        else {
            dividerVisibility = 0;
            appBarVisibility = 0;
            metaContainerVisibility = 0;
        }

        boolean relatedListResultNotNull;
        ClipList relatedListResultData;
        Page<Clip> relatedListResultDataPage;
        String relatedListResultDataTitle;
        boolean relatedListResultDataTitleNotNull;
        List<Clip> relatedListResultDataPageItems;
        if ((dirtyFlags & 0x404L) != 0) {
            // Bit 0x10000000000 (related holder non-null) gates the page-size count for the
            // personal recommendations container.
            relatedListResultNotNull = relatedListResult != null;
            if (relatedListResultNotNull) {
                dirtyFlags |= 0x10000000000L;
            }
            else {
                dirtyFlags |= 0x8000000000L;
            }
            if (relatedListResult != null) {
                relatedListResultData = relatedListResult.getData();
            }
            else {
                relatedListResultData = null;
            }
            if (relatedListResultData != null) {
                relatedListResultDataPage = relatedListResultData.getPage();
                relatedListResultDataTitle = relatedListResultData.getTitle();
            }
            else {
                relatedListResultDataPage = null;
                relatedListResultDataTitle = null;
            }
            relatedListResultDataPageItems = relatedListResultDataPage != null ? relatedListResultDataPage.getItems() : null;
            relatedListResultDataTitleNotNull = relatedListResultDataTitle != null;
            if ((dirtyFlags & 0x404L) != 0) {
                dirtyFlags |= relatedListResultDataTitleNotNull ? 0x40000L : 0x20000L;
            }
        }
        else {
            relatedListResultNotNull = false;
            relatedListResultData = null;
            relatedListResultDataPage = null;
            relatedListResultDataTitle = null;
            relatedListResultDataTitleNotNull = false;
            relatedListResultDataPageItems = null;
        }

        boolean clipDetailResultLoading;
        String clipDetailResultDataShortDescription;
        int descriptionViewVisibility;
        int kickerViewVisibility;
        String clipDetailResultDataDescription;
        String clipDetailResultDataKicker;
        AgeRestriction clipDetailResultDataAgeRestriction;
        String clipDetailResultDataImageUrl;
        int titleViewVisibility;
        int shortDescriptionViewVisibility;
        String clipDetailResultDataTitle;
        // TextUtils.isEmpty is true for both null and zero-length text. So when the detail data is
        // missing, all four text views are hidden together.
        if ((dirtyFlags & 0x408L) != 0) {
            ClipDetail clipDetailResultData;
            if (clipDetailResult != null) {
                clipDetailResultLoading = clipDetailResult.isLoading();
                clipDetailResultData = clipDetailResult.getData();
            }
            else {
                clipDetailResultLoading = false;
                clipDetailResultData = null;
            }
            if (clipDetailResultData != null) {
                clipDetailResultDataDescription = clipDetailResultData.getDescription();
                clipDetailResultDataKicker = clipDetailResultData.getKicker();
                clipDetailResultDataTitle = clipDetailResultData.getTitle();
                clipDetailResultDataAgeRestriction = clipDetailResultData.getAgeRestriction();
                clipDetailResultDataImageUrl = clipDetailResultData.getImageUrl();
                clipDetailResultDataShortDescription = clipDetailResultData.getShortDescription();
            }
            else {
                clipDetailResultDataShortDescription = null;
                clipDetailResultDataDescription = null;
                clipDetailResultDataKicker = null;
                clipDetailResultDataTitle = null;
                clipDetailResultDataAgeRestriction = null;
                clipDetailResultDataImageUrl = null;
            }
            // Each check picks GONE or VISIBLE for its view. Example: a detail with a kicker but
            // no short description shows kickerView and hides shortDescriptionView.
            boolean descriptionEmpty = TextUtils.isEmpty(clipDetailResultDataDescription);
            boolean kickerEmpty = TextUtils.isEmpty(clipDetailResultDataKicker);
            boolean titleEmpty = TextUtils.isEmpty(clipDetailResultDataTitle);
            boolean shortDescriptionEmpty = TextUtils.isEmpty(clipDetailResultDataShortDescription);
            if ((dirtyFlags & 0x408L) != 0) {
                dirtyFlags |= descriptionEmpty ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x408L) != 0) {
                dirtyFlags |= kickerEmpty ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x408L) != 0) {
                dirtyFlags |= titleEmpty ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x408L) != 0) {
                dirtyFlags |= shortDescriptionEmpty ? 0x1000L : 0x800L;
            }
            descriptionViewVisibility = descriptionEmpty ? View.GONE : View.VISIBLE;
            kickerViewVisibility = kickerEmpty ? View.GONE : View.VISIBLE;
            titleViewVisibility = titleEmpty ? View.GONE : View.VISIBLE;
            shortDescriptionViewVisibility = shortDescriptionEmpty ? View.GONE : View.VISIBLE;
        }
        else {
            clipDetailResultLoading = false;
            clipDetailResultDataShortDescription = null;
            descriptionViewVisibility = 0;
            kickerViewVisibility = 0;
            clipDetailResultDataDescription = null;
            clipDetailResultDataKicker = null;
            clipDetailResultDataTitle = null;
            clipDetailResultDataAgeRestriction = null;
            clipDetailResultDataImageUrl = null;
            titleViewVisibility = 0;
            shortDescriptionViewVisibility = 0;
        }

        int relatedListResultDataPageSize;
        boolean relatedListResultDataPageNotEmpty;
        // Counts the related page only when the holder is non-null. Example: a page of 4 clips
        // gives relatedListResultDataPageNotEmpty true, and a null page gives size 0.
        if ((dirtyFlags & 0x10000000000L) != 0) {
            if (relatedListResult != null) {
                relatedListResultData = relatedListResult.getData();
            }
            if (relatedListResultData != null) {
                relatedListResultDataPage = relatedListResultData.getPage();
            }
            if (relatedListResultDataPage != null) {
                relatedListResultDataPageSize = relatedListResultDataPage.size();
            }
            else {
                relatedListResultDataPageSize = 0;
            }
            relatedListResultDataPageNotEmpty = relatedListResultDataPageSize > 0;
        }
        else {
            relatedListResultDataPageSize = 0;
            relatedListResultDataPageNotEmpty = false;
        }

        // falls back to the default heading when the list has no title
        String personalRecommendationsTitle = (dirtyFlags & 0x404L) != 0
                ? (!relatedListResultDataTitleNotNull ? personalRecommendationsTitleView.getResources().getString(br.mediathek.R.string.title_personal_recommendations) : relatedListResultDataTitle)
                : null;

        boolean clipListResultDataPageEmpty;
        boolean clipListResultDataPageNotEmpty;
        // Runs if the clip list holder is non-null or the clip list is loading. The data and page
        // are fetched again because the else branch at 404 may have nulled them when only the
        // related list changed.
        if ((dirtyFlags & 0x100400000L) != 0) {
            if (clipListResult != null) {
                clipListResultData = clipListResult.getData();
            }
            if (clipListResultData != null) {
                clipListResultDataPage = clipListResultData.getPage();
            }
            int clipListResultDataPageSize;
            if (clipListResultDataPage != null) {
                clipListResultDataPageSize = clipListResultDataPage.size();
            }
            else {
                clipListResultDataPageSize = 0;
            }
            // Example: a non-null holder with 3 items gives notEmpty true. If it is also loading,
            // empty stays false because the size is not 0.
            clipListResultDataPageNotEmpty = (dirtyFlags & 0x400000L) != 0 && clipListResultDataPageSize > 0;
            clipListResultDataPageEmpty = (dirtyFlags & 0x100000000L) != 0 && clipListResultDataPageSize == 0;
        }
        else {
            clipListResultDataPageEmpty = false;
            clipListResultDataPageNotEmpty = false;
        }

        String recommendationsTitle;
        if ((dirtyFlags & 0x401L) != 0) {
            // Only a null title falls back to the string resource. Any non-null title is shown as
            // it is.
            recommendationsTitle = !clipListResultDataTitleNotNull ? recommendationsTitleView.getResources().getString(br.mediathek.R.string.title_recommendations) : clipListResultDataTitle;
        }
        else {
            recommendationsTitle = null;
        }

        int loadingContainerVisibility;
        if ((dirtyFlags & 0x401L) != 0) {
            // The loading container is visible only when the holder is non-null and its page has
            // items. Example: a null holder hides the container even if an earlier value computed
            // notEmpty.
            if (!clipListResultNotNull) {
                clipListResultDataPageNotEmpty = false;
            }
            if ((dirtyFlags & 0x401L) != 0) {
                dirtyFlags |= clipListResultDataPageNotEmpty ? 0x40000000000L : 0x20000000000L;
            }
            loadingContainerVisibility = clipListResultDataPageNotEmpty ? View.VISIBLE : View.GONE;
        }
        else {
            loadingContainerVisibility = 0;
        }

        if ((dirtyFlags & 0x405L) != 0) {
            // The empty flag counts only while the clip list is loading. Bit 0x200000000 means the
            // clip list alone does not turn the progress bar on, and that bit gates the related
            // list check below.
            if (!clipListResultLoading) {
                clipListResultDataPageEmpty = false;
            }
            if ((dirtyFlags & 0x405L) != 0) {
                if (clipListResultDataPageEmpty) {
                    dirtyFlags |= 0x400000000L;
                }
                else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        }
        else {
            clipListResultDataPageEmpty = false;
        }

        int personalRecommendationsContainerVisibility;
        if ((dirtyFlags & 0x404L) != 0) {
            // Same rule as the loading container: the container is visible only for a non-null
            // related holder with at least one item.
            if (!relatedListResultNotNull) {
                relatedListResultDataPageNotEmpty = false;
            }
            if ((dirtyFlags & 0x404L) != 0) {
                dirtyFlags |= relatedListResultDataPageNotEmpty ? 0x100000L : 0x80000L;
            }
            personalRecommendationsContainerVisibility = relatedListResultDataPageNotEmpty ? View.VISIBLE : View.GONE;
        }
        else {
            personalRecommendationsContainerVisibility = 0;
        }

        boolean relatedListResultLoading;
        // The related list's loading state is consulted only when the clip list has not already
        // decided that the progress bar shows.
        if ((dirtyFlags & 0x200000000L) != 0) {
            if (relatedListResult != null) {
                relatedListResultLoading = relatedListResult.isLoading();
            }
            else {
                relatedListResultLoading = false;
            }
            if ((dirtyFlags & 0x200000000L) != 0) {
                if (relatedListResultLoading) {
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        }
        else {
            relatedListResultLoading = false;
        }

        boolean relatedListResultDataPageEmpty;
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (relatedListResult != null) {
                relatedListResultData = relatedListResult.getData();
            }
            if (relatedListResultData != null) {
                relatedListResultDataPage = relatedListResultData.getPage();
            }
            // If the page is null, relatedListResultDataPageSize is 0 at this point, so a null
            // page counts as empty.
            relatedListResultDataPageEmpty = (relatedListResultDataPage != null ? relatedListResultDataPage.size() : relatedListResultDataPageSize) == 0;
        }
        else {
            relatedListResultDataPageEmpty = false;
        }
        // Clears the flag unless the related list is loading. This keeps a non-empty or idle
        // related list from showing the progress bar.
        if ((dirtyFlags & 0x200000000L) == 0 || !relatedListResultLoading) {
            relatedListResultDataPageEmpty = false;
        }

        // the progress bar shows while either list is loading and still empty
        int progressBarVisibility;
        // Example: the clip list is idle and the related list is loading with a null page. That
        // sets 0x200000000, then 0x10000000, then empty true, so the bar is VISIBLE. If both lists
        // are idle, the bar is GONE.
        if ((dirtyFlags & 0x405L) != 0) {
            if (clipListResultDataPageEmpty) {
                relatedListResultDataPageEmpty = true;
            }
            if ((dirtyFlags & 0x405L) != 0) {
                dirtyFlags |= relatedListResultDataPageEmpty ? 0x1000000000L : 0x800000000L;
            }
            progressBarVisibility = relatedListResultDataPageEmpty ? View.VISIBLE : View.GONE;
        }
        else {
            progressBarVisibility = 0;
        }

        // Only blocks whose mask meets the pass's flags touch their views. Example: setFavorite
        // alone sets 0x20 and updates just these three views.
        if ((dirtyFlags & 0x420L) != 0) {
            this.appBar.setVisibility(appBarVisibility);
            this.divider.setVisibility(dividerVisibility);
            this.metaContainer.setVisibility(metaContainerVisibility);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // The clip title goes to both the collapsing toolbar and titleView2.
            this.collapsingToolbar.setTitle(clipDetailResultDataTitle);
            TextBindingAdapter.setText(this.shortDescriptionView, clipDetailResultDataShortDescription);
            this.shortDescriptionView.setVisibility(shortDescriptionViewVisibility);
            TextBindingAdapter.setText(this.descriptionView, clipDetailResultDataDescription);
            this.descriptionView.setVisibility(descriptionViewVisibility);
            UrlImageView.loadUrl(this.imageView, clipDetailResultDataImageUrl);
            TextBindingAdapter.setText(this.kickerView, clipDetailResultDataKicker);
            this.kickerView.setVisibility(kickerViewVisibility);
            TextBindingAdapter.setText(this.titleView2, clipDetailResultDataTitle);
            this.titleView2.setVisibility(titleViewVisibility);
            this.clipInfoBinding.setClipDetail(clipDetailResult);
            // The swipe-refresh spinner follows the clip detail holder's loading state, and is off
            // when the holder is null.
            this.swipeRefresh.setRefreshing(clipDetailResultLoading);
            DetailBindingAdapters.setAgeRestriction(this.subtitleView, clipDetailResultDataAgeRestriction);
        }
        // relatedList shows the clip list's page items under recommendationsTitle. A null item
        // list is passed straight through when there is no page.
        if ((dirtyFlags & 0x401L) != 0) {
            TextBindingAdapter.setText(this.recommendationsTitleView, recommendationsTitle);
            TeaserRecyclerView.bindContents(this.relatedList, true, clipListResultDataPageItems);
            this.loadingContainer.setVisibility(loadingContainerVisibility);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // episodeList shows the related list's page items, inside the personal recommendations
        // container and under its title.
        if ((dirtyFlags & 0x404L) != 0) {
            this.personalRecommendationsContainer.setVisibility(personalRecommendationsContainerVisibility);
            TextBindingAdapter.setText(this.personalRecommendationsTitleView, personalRecommendationsTitle);
            TeaserRecyclerView.bindContents(this.episodeList, true, relatedListResultDataPageItems);
        }
        // Each forward to the child is gated by its own input bit together with 0x400.
        if ((dirtyFlags & 0x480L) != 0) {
            this.clipInfoBinding.setLoading(expanded);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.clipInfoBinding.setPresenter(listener);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.clipInfoBinding.setListener(playbackState);
        }
        // The page request listeners are matched crosswise: mFirstListModel goes to relatedList
        // and mSecondListModel goes to episodeList.
        if ((dirtyFlags & 0x440L) != 0) {
            this.relatedList.setOnPageRequestListener(clipListRequestListener);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.episodeList.setOnPageRequestListener(recommendationsRequestListener);
        }
        // Runs the child's bindings last, so the values pushed to it above appear in the same
        // pass.
        executeBindingsOn(clipInfoBinding);
    }

}
