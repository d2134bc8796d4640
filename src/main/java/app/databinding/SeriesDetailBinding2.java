/*
 * Binds a series detail screen: header fields, follow, share and favorite actions, a first teaser
 * with a list of the remaining teasers, a retry view and the pull-to-refresh spinner. Each setter
 * stores its value, sets one low bit in mDirtyFlags and requests a rebind. Observable holders are
 * also registered, so their change notices set the same bits through onFieldChange.
 * executeBindings copies and clears the mask and derives view values only for groups whose bits
 * are set. While it runs it adds higher bits, so later steps read only what an earlier branch left
 * open. Clicks go through onItemClick, which reads the current variables at click time.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bindingadapters.TextBindingAdapter;
import br.mediathek.R;
import listeners.IndexedClickListener;
import app.loader.LoadState;
import app.loader.ObservableBoolean;
import app.loader.PagedDataHolder;

import de.br.mediathek.common.PagedRecyclerView;
import de.br.mediathek.common.SeriesClickListener;
import de.br.mediathek.common.StringClickListener;
import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.common.TeaserRecyclerView;
import de.br.mediathek.data.model.ClipItem;
import de.br.mediathek.data.model.ClipPagingModel;
import de.br.mediathek.data.model.Page;
import de.br.mediathek.data.model.Series;
import de.br.mediathek.widget.AspectRatioLayout;
import de.br.mediathek.widget.CheckableButton;
import de.br.mediathek.widget.UrlImageView;

import java.util.List;

public class SeriesDetailBinding2 extends SeriesDetailBinding implements IndexedClickListener.OnIndexedClickListener {

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // 22 view slots. Slot 10 includes try_again_view into slot 15, and slot 12 includes
        // board_item_large_teaser into slot 16. Slot 15 goes to the superclass as a CardBinding,
        // and slot 16 becomes pageBinding.
        INCLUDED_LAYOUTS = new IncludedLayouts(22);
        INCLUDED_LAYOUTS.setIncludes(10, new String[] {"try_again_view"}, new int[] {15}, new int[] {R.layout.try_again_view});
        INCLUDED_LAYOUTS.setIncludes(12, new String[] {"board_item_large_teaser"}, new int[] {16}, new int[] {R.layout.board_item_large_teaser});
        // Views looked up by resource id, each placed in one of slots 17 to 21 of the bindings
        // array.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.snackbar_anchor, 17);
        VIEW_ID_MAP.put(R.id.appBarLayout, 18);
        VIEW_ID_MAP.put(R.id.toolbar, 19);
        VIEW_ID_MAP.put(R.id.marginSpacer, 20);
        VIEW_ID_MAP.put(R.id.cast_mini_controller, 21);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout subscribeContainer;
    @NonNull
    private final AspectRatioLayout aspectRatioLayout;
    @NonNull
    private final UrlImageView imageView;
    @NonNull
    private final TextView descriptionView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final ImageView favoriteButton;
    @NonNull
    private final TextView shareButton;
    @NonNull
    private final LinearLayout actionsContainer;
    @NonNull
    private final LinearLayout sectionContainer;

    // include binding variables
    @NonNull
    private final TeaserBaseBinding pageBinding;

    /**
     * The three click listeners forward to onItemClick with a fixed index: favoriteClickListener
     * 1, shareClickListener 2, seriesClickListener 3.
     */
    @NonNull
    private final View.OnClickListener favoriteClickListener;
    @NonNull
    private final View.OnClickListener seriesClickListener;
    @NonNull
    private final View.OnClickListener shareClickListener;

    @NonNull
    private final FrameLayout pageContainer;

    // each bit marks a variable or derived value that still has to be rebound
    private long mDirtyFlags = -1L;

    public SeriesDetailBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 22 matches the slot count given to INCLUDED_LAYOUTS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private SeriesDetailBinding2(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // 5 local field slots for observed objects. Indices 0 to 4 match the updateRegistration
        // calls and the onFieldChange cases. The three null arguments fill superclass parameters
        // that have no view in this layout.
        super(bindingComponent, root, 5
                , (com.google.android.material.appbar.AppBarLayout) bindings[18]
                , (CheckableButton) bindings[11]
                , new ViewStubProxy((ViewStub) bindings[21])
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
                , (Space) bindings[20]
                , (SwipeRefreshLayout) bindings[4]
                , (TeaserRecyclerView) bindings[14]
                , null
                , null
                , null
                , (CoordinatorLayout) bindings[17]
                , (Toolbar) bindings[19]
                , (CardBinding) bindings[15]
        );
        // initialize views
        this.collapsingToolbar.setTag(null);
        this.followButton.setTag(null);
        // Linking the stub proxy to this binding lets its binding, once inflated, be run at the
        // end of executeBindings.
        this.headerStub.setContainingBinding(this);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionsContainer = (LinearLayout) bindings[10];
        this.actionsContainer.setTag(null);
        this.sectionContainer = (LinearLayout) bindings[12];
        this.sectionContainer.setTag(null);
        this.pageBinding = (TeaserBaseBinding) bindings[16];
        setContainedBinding(this.pageBinding);
        this.pageContainer = (FrameLayout) bindings[13];
        this.pageContainer.setTag(null);
        this.aspectRatioLayout = (AspectRatioLayout) bindings[2];
        this.aspectRatioLayout.setTag(null);
        this.imageView = (UrlImageView) bindings[3];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.subscribeContainer = (LinearLayout) bindings[6];
        this.subscribeContainer.setTag(null);
        this.shareButton = (TextView) bindings[7];
        this.shareButton.setTag(null);
        this.favoriteButton = (ImageView) bindings[8];
        this.favoriteButton.setTag(null);
        this.descriptionView = (TextView) bindings[9];
        this.descriptionView.setTag(null);
        this.refreshLayout.setTag(null);
        this.teaserList.setTag(null);
        setContainedBinding(this.contentBinding);
        setRootTag(root);
        // listeners
        this.shareClickListener = new IndexedClickListener(this, 2);
        this.seriesClickListener = new IndexedClickListener(this, 3);
        this.favoriteClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int index, View view) {
        switch (index) {
            case 1: {
                final PagedDataHolder<Series> series = this.series;
                final StringClickListener callback = this.callback;
                if ((callback != null) && (series != null)) {
                    final Series seriesData = series.getData();
                    if (seriesData != null) {
                        callback.onStringClick(view, seriesData.getPublicLocation());
                    }
                }
                break;
            }
            case 2: {
                final PagedDataHolder<Series> series = this.series;
                final StringClickListener callback = this.callback;
                if ((callback != null) && (series != null)) {
                    final Series seriesData = series.getData();
                    if (seriesData != null) {
                        callback.onStringClick(view, seriesData.getPublicLocation());
                    }
                }
                break;
            }
            case 3: {
                final PagedDataHolder<Series> series = this.series;
                final SeriesClickListener headerState = this.headerState;
                if ((headerState != null) && (series != null)) {
                    headerState.onSeriesClick(view, series.getData());
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 is the full-rebind bit, and every variable group mask in executeBindings
            // includes it. So assigning it, and dropping partial bits, loses nothing.
            mDirtyFlags = 2048;
        }
        // Included bindings keep their own dirty state, so they are invalidated here and checked
        // again in hasPendingBindings.
        contentBinding.invalidateAll();
        pageBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (pageBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Each known id casts the value and forwards it to its setter; other ids return false. Id
        // 25 unboxes the value, so passing null for it throws NullPointerException.
        if (59 == variableId) {
            setFilterState((TeaserClickListener) variable);
        } else if (62 == variableId) {
            setSortState((TeaserClickListener) variable);
        } else if (1 == variableId) {
            setListener((PagedRecyclerView.PageRequestListener) variable);
        } else if (74 == variableId) {
            setImageState((ObservableBoolean) variable);
        } else if (25 == variableId) {
            setSelected((Boolean) variable);
        } else if (69 == variableId) {
            setSeries((PagedDataHolder<Series>) variable);
        } else if (23 == variableId) {
            setTeasers((PagedDataHolder<ClipPagingModel>) variable);
        } else if (60 == variableId) {
            setHeaderState((SeriesClickListener) variable);
        } else if (33 == variableId) {
            setContentList((PagedDataHolder) variable);
        } else if (50 == variableId) {
            setCallback((StringClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the mask under the lock lets setters called during this pass
            // queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Low bits name the inputs: 0x1 image state, 0x2 series, 0x4 teasers, 0x8 local field 3,
        // 0x10 content list, 0x20 filterState, 0x40 sortState, 0x80 listener, 0x200 headerState,
        // 0x400 callback, 0x800 full rebind. Bits from 0x1000 up are added below from derived
        // values.
        final TeaserClickListener filterState = this.filterState;
        final TeaserClickListener sortState = this.sortState;
        final PagedRecyclerView.PageRequestListener listener = this.listener;
        final LoadState imageState = this.imageState;
        final PagedDataHolder<Series> series = this.series;
        final PagedDataHolder<ClipPagingModel> teasers = this.teasers;
        final LoadState contentList = this.contentList;

        // Mask 0x803 means image state, series or full rebind. The result sets one of two high
        // bits; 0x1000000000, meaning the image is not loading, later allows the series to be
        // asked about loading for the follow button.
        final long dirtyEnabled = dirtyFlags & 0x803L;
        boolean imageStateIsLoading = false;
        if (dirtyEnabled != 0L) {
            if (imageState != null) {
                imageStateIsLoading = imageState.isLoading();
            }
            dirtyFlags |= imageStateIsLoading ? 0x2000000000L : 0x1000000000L;
        }

        boolean seriesIsLoading = false;
        String subscribeButtonText = null;
        String imageUrl = null;
        String title = null;
        String shortDescription = null;
        boolean subscribed = false;
        int followButtonVisibility = 0;
        int tryAgainVisibility = 0;
        int imageVisibility = 0;
        int subscribeContainerVisibility = 0;
        // Mask 0x816 means series, teasers, content list or full rebind, which are the inputs to
        // the refresh spinner. seriesIsLoading sets 0x80000000 or 0x40000000; the latter, meaning
        // the series is idle, is what allows teasersIsLoading to be read below.
        if ((dirtyFlags & 0x816L) != 0L) {
            if (series != null) {
                seriesIsLoading = series.isLoading();
            }
            dirtyFlags |= seriesIsLoading ? 0x80000000L : 0x40000000L;
            // Header values are derived only for a series change or a full rebind. A null holder
            // or null data leaves id, image URL and public location null. That hides the follow
            // button, the image frame and the subscribe row, and picks the subscribe label.
            if ((dirtyFlags & 0x802L) != 0L) {
                Series seriesData = null;
                Exception error = null;
                if (series != null) {
                    seriesData = series.getData();
                    error = series.getError();
                }
                String id = null;
                String publicLocation = null;
                if (seriesData != null) {
                    subscribed = seriesData.isSubscribed();
                    id = seriesData.getId();
                    imageUrl = seriesData.getImageUrl();
                    title = seriesData.getTitle();
                    shortDescription = seriesData.getShortDescription();
                    publicLocation = seriesData.getPublicLocation();
                }
                dirtyFlags |= subscribed ? 32768L : 16384L;
                final boolean noError = error == null;
                dirtyFlags |= noError ? 524288L : 262144L;
                // The label comes from the follow button's own resources: btn_unsubscribe while
                // subscribed, btn_subscribe_full otherwise.
                subscribeButtonText = followButton.getResources().getString(
                        subscribed ? R.string.btn_unsubscribe : R.string.btn_subscribe_full);
                // TextUtils.isEmpty treats null and empty strings alike, so a missing id hides the
                // follow button just as an empty one does.
                final boolean idEmpty = TextUtils.isEmpty(id);
                final boolean noImage = imageUrl == null;
                final boolean publicLocationEmpty = TextUtils.isEmpty(publicLocation);
                // The retry include is shown only when the series holder reports an error.
                tryAgainVisibility = noError ? View.GONE : View.VISIBLE;
                dirtyFlags |= idEmpty ? 8589934592L : 4294967296L;
                dirtyFlags |= noImage ? 536870912L : 268435456L;
                dirtyFlags |= publicLocationEmpty ? 33554432L : 16777216L;
                followButtonVisibility = idEmpty ? View.GONE : View.VISIBLE;
                imageVisibility = noImage ? View.GONE : View.VISIBLE;
                subscribeContainerVisibility = publicLocationEmpty ? View.GONE : View.VISIBLE;
            }
        }

        // Mask 0x804 means teasers or full rebind. Example: a page of 3 items makes size 3, so
        // sectionVisibility and pageVisibility are both VISIBLE. With 1 item the section shows but
        // pageVisibility is GONE, and with none both are GONE. A null page leaves empty false and
        // size 0, so hasItems is true while hasAny is false.
        final long dirtyTeasers = dirtyFlags & 0x804L;
        Page<ClipItem> teasersDataPage = null;
        int size = 0;
        boolean hasItems = false;
        boolean hasMoreThanOne = false;
        boolean hasAny = false;
        int sectionVisibility = 0;
        int pageVisibility = 0;
        if (dirtyTeasers != 0L) {
            ClipPagingModel teasersData = null;
            if (teasers != null) {
                teasersData = teasers.getData();
            }
            if (teasersData != null) {
                teasersDataPage = teasersData.getPage();
            }
            boolean empty = false;
            if (teasersDataPage != null) {
                empty = teasersDataPage.isEmpty();
                size = teasersDataPage.size();
            }
            hasItems = !empty;
            hasMoreThanOne = size > 1;
            hasAny = size > 0;
            dirtyFlags |= hasItems ? 134217728L : 67108864L;
            dirtyFlags |= hasMoreThanOne ? 8192L : 4096L;
            // When items exist, 0x20000 is set together with 0x200000; 0x20000 is the bit that
            // allows the first item to be fetched below.
            dirtyFlags |= hasAny ? (0x20000L | 2097152L) : (0x10000L | 1048576L);
            sectionVisibility = hasAny ? View.VISIBLE : View.GONE;
            pageVisibility = hasMoreThanOne ? View.VISIBLE : View.GONE;
        }

        // Read only when bit 0x1000000000 was set in this pass, that is, when the image state was
        // not loading. Otherwise the button is disabled anyway, so the series is not asked.
        final boolean seriesIsLoadingForButton = (dirtyFlags & 0x1000000000L) != 0L && series != null
                ? series.isLoading() : false;

        // the list below the first teaser only shows when there is more than one item
        boolean showRemaining = false;
        if ((dirtyFlags & 0x804L) != 0L) {
            // Example: size 3 gives showRemaining true and bit 0x800000000, which allows the
            // sublist to be built; size 1 gives bit 0x400000000 and no list.
            showRemaining = hasItems && hasMoreThanOne;
            dirtyFlags |= showRemaining ? 0x800000000L : 0x400000000L;
        }

        boolean teasersIsLoading = false;
        // Teaser loading is read only when the series was found idle (0x40000000); if the series
        // is loading, the spinner result is already true.
        if ((dirtyFlags & 0x40000000L) != 0L && teasers != null) {
            teasersIsLoading = teasers.isLoading();
        }

        ClipItem teasersDataPageItems0 = null;
        if ((dirtyFlags & 0x20000L) != 0L) {
            List<ClipItem> teasersDataPageItems = null;
            if (teasersDataPage != null) {
                teasersDataPageItems = teasersDataPage.getItems();
            }
            if (teasersDataPageItems != null) {
                teasersDataPageItems0 = getFromList(teasersDataPageItems, 0);
            }
        }
        // The first item is kept only when teasers were rebound and the page has at least one
        // entry. Otherwise null reaches pageBinding and clears the large teaser.
        if ((dirtyFlags & 0x804L) == 0L || !hasAny) {
            teasersDataPageItems0 = null;
        }

        final long dirtyRefreshing = dirtyFlags & 0x816L;
        boolean seriesOrTeasersLoading = false;
        if (dirtyRefreshing != 0L) {
            seriesOrTeasersLoading = seriesIsLoading || teasersIsLoading;
            // True sets 0x800000 and false sets 0x400000; only the false bit allows the content
            // list's loading state to be read.
            dirtyFlags |= seriesOrTeasersLoading ? 0x800000L : 0x400000L;
        }

        final long dirtyFollowEnabled = dirtyFlags & 0x803L;
        boolean followEnabled = false;
        if (dirtyFollowEnabled != 0L) {
            // Example: image loading gives followEnabled false, image idle with series loading
            // also gives false, and both idle gives true.
            followEnabled = !(imageStateIsLoading || seriesIsLoadingForButton);
        }

        List remainingItems = null;
        if ((dirtyFlags & 0x800000000L) != 0L) {
            List<ClipItem> teasersDataPageItems = null;
            if (teasersDataPage != null) {
                teasersDataPageItems = teasersDataPage.getItems();
            }
            if (teasersDataPageItems != null) {
                // Indices 1 up to size leave out the first item, which pageBinding shows; size 3
                // yields the entries at indices 1 and 2. This relies on getItems() holding at
                // least size entries.
                remainingItems = teasersDataPageItems.subList(1, size);
            }
        }

        // Read only when neither series nor teasers is loading, so it alone decides the spinner.
        // Example: both idle and the content list loading gives refreshing true.
        final boolean contentListIsLoading = (dirtyFlags & 0x400000L) != 0L && contentList != null
                ? contentList.isLoading() : false;
        final long dirtySwipeRefresh = 0x816L & dirtyFlags;
        boolean refreshing = false;
        if (dirtySwipeRefresh != 0L) {
            refreshing = seriesOrTeasersLoading ? true : contentListIsLoading;
        }

        final long dirtyPage = dirtyFlags & 0x804L;
        // teaserList receives the remaining items only when more than one teaser exists, otherwise
        // null.
        final List teaserContents = dirtyPage != 0L && showRemaining ? remainingItems : null;

        if (dirtyFollowEnabled != 0L) {
            this.followButton.setEnabled(followEnabled);
        }
        // The listener objects are final, so they are attached only on a full rebind. The follow
        // button goes to index 3 (headerState), and the share and favorite buttons go to indices 1
        // and 2, which both call callback.
        if ((dirtyFlags & 0x800L) != 0L) {
            this.followButton.setOnClickListener(seriesClickListener);
            this.shareButton.setOnClickListener(favoriteClickListener);
            this.favoriteButton.setOnClickListener(shareClickListener);
        }
        if ((dirtyFlags & 0x802L) != 0L) {
            TextBindingAdapter.setText(this.followButton, subscribeButtonText);
            this.followButton.setVisibility(followButtonVisibility);
            this.followButton.setChecked(subscribed);
            this.collapsingToolbar.setTitle(title);
            this.aspectRatioLayout.setVisibility(imageVisibility);
            UrlImageView.loadUrl(this.imageView, imageUrl);
            TextBindingAdapter.setText(this.titleView, title);
            this.subscribeContainer.setVisibility(subscribeContainerVisibility);
            TextBindingAdapter.setText(this.descriptionView, shortDescription);
            // The root of contentBinding takes tryAgainVisibility, so it is VISIBLE only when the
            // series holder has an error.
            this.contentBinding.getRoot().setVisibility(tryAgainVisibility);
        }
        if (dirtyPage != 0L) {
            this.sectionContainer.setVisibility(sectionVisibility);
            this.pageBinding.setClip(teasersDataPageItems0);
            this.pageContainer.setVisibility(pageVisibility);
            this.teaserList.setContents(teaserContents);
        }
        // filterState and sortState are forwarded to the included teaser binding as its click
        // handler and teaser handler.
        if ((0x820L & dirtyFlags) != 0L) {
            this.pageBinding.setClickHandler(filterState);
        }
        if ((0x840L & dirtyFlags) != 0L) {
            this.pageBinding.setTeaserHandler(sortState);
        }
        if (dirtySwipeRefresh != 0L) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0x880L) != 0L) {
            this.teaserList.setOnPageRequestListener(listener);
        }
        // Included bindings run after this binding's own updates, so values just set on
        // pageBinding apply in the same pass. The header stub has no binding until it is inflated,
        // hence the null check.
        executeBindingsOn(contentBinding);
        executeBindingsOn(pageBinding);
        if (headerStub.getBinding() != null) {
            executeBindingsOn(headerStub.getBinding());
        }
    }

    /**
     * Each change handler sets its input's low bit only for field id 0; any other field id returns
     * false and triggers no rebind.
     */
    private boolean onChangeMenuObservable(CardBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSectionObservable(PagedDataHolder<ClipPagingModel> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubscriptionObservable(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRootResource(PagedDataHolder object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSeriesObservable(PagedDataHolder<Series> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the local field indices given to updateRegistration: 0 image state, 1
        // series, 2 teasers and 4 content list, while case 3 sets bit 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeSubscriptionObservable((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeSeriesObservable((PagedDataHolder<Series>) object, fieldId);
            case 2:
                return onChangeSectionObservable((PagedDataHolder<ClipPagingModel>) object, fieldId);
            case 3:
                return onChangeMenuObservable((CardBinding) object, fieldId);
            case 4:
                return onChangeRootResource((PagedDataHolder) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both included bindings so they use the same owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
        pageBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setFilterState(@Nullable TeaserClickListener filterState) {
        // Filter, sort, header, listener and callback are plain values with no registration, so
        // only another setter call marks them dirty again.
        this.filterState = filterState;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setSortState(@Nullable TeaserClickListener sortState) {
        this.sortState = sortState;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setHeaderState(@Nullable SeriesClickListener headerState) {
        this.headerState = headerState;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable PagedRecyclerView.PageRequestListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setImageState(@Nullable ObservableBoolean imageState) {
        // Registering under field 0 means later changes inside the object also set 0x1 through
        // onFieldChange, not just this call.
        updateRegistration(0, imageState);
        this.imageState = imageState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        // Only the field changes: there is no dirty bit, notification or rebind, and
        // executeBindings does not read it.
        this.selected = selected;
    }

    @Override
    public void setCallback(@Nullable StringClickListener callback) {
        this.callback = callback;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setSeries(@Nullable PagedDataHolder<Series> series) {
        updateRegistration(1, series);
        this.series = series;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setTeasers(@Nullable PagedDataHolder<ClipPagingModel> teasers) {
        updateRegistration(2, teasers);
        this.teasers = teasers;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setContentList(@Nullable PagedDataHolder contentList) {
        // The content list feeds only the refresh spinner, through bit 0x10 in mask 0x816.
        updateRegistration(4, contentList);
        this.contentList = contentList;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

}
