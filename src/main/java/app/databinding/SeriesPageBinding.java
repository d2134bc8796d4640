/*
 * Binds a series detail page: a collapsing header with title, hero image, description area and
 * follow, info and share buttons, a large teaser for the first clip, a list of the remaining
 * clips, a pull-to-refresh layout and an included try-again view. Setters store a value, set one
 * low dirty bit (0x1 to 0x400) and request a rebind, while 0x800 marks invalidate-all.
 * executeBindings takes the bits, derives visibility and state values, records each yes/no outcome
 * as one bit of a high bit pair, and writes only the views whose masks match. Click listeners
 * route back through onItemClick by index to the stored callbacks.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.loader.LoadState;
import app.loader.ObservableBoolean;
import app.loader.PagedDataHolder;
import br.mediathek.R;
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
import listeners.IndexedClickListener;

import java.util.List;

/**
 * Needed for the casts from the raw observed objects to the generic PagedDataHolder types in
 * onFieldChange and setVariable.
 */
@SuppressWarnings("unchecked")
public class SeriesPageBinding extends SeriesDetailBinding implements IndexedClickListener.OnIndexedClickListener {

    /**
     * Filled once in the static block; they tell mapBindings where the two included layouts and
     * the six views found by id go in the 23-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    /**
     * Binding of the included large-teaser layout; it receives the first clip and the sort and
     * filter handlers, and its pending work counts toward this binding's.
     */
    private final TeaserBaseBinding largeTeaserBinding;
    private final LinearLayout tryAgainContainer;
    private final TextView infoButton;
    private final TextView titleText;
    private final UrlImageView heroImage;
    private final ImageView shareButton;
    private final AspectRatioLayout imageRatioLayout;
    private final LinearLayout pageContainer;

    /**
     * Shown only when the series has a non-empty public location.
     */
    private final LinearLayout descriptionContainer;
    private final ConstraintLayout rootLayout;
    private final LinearLayout teaserContainer;

    /**
     * Each is an IndexedClickListener carrying index 1, 2 or 3, which onItemClick switches on;
     * they are attached to the buttons only on an invalidate-all pass.
     */
    private final View.OnClickListener subscribeClickListener;
    private final View.OnClickListener anchorClickListener;
    private final View.OnClickListener shareClickListener;

    /**
     * Bits: 0x1 image state, 0x2 series, 0x4 teasers, 0x8 try-again binding, 0x10 local field 4,
     * 0x20 sort state, 0x40 filter state, 0x80 page listener, 0x200 header state, 0x400 callback,
     * 0x800 invalidate-all. Starting at -1 keeps hasPendingBindings true until the first pass.
     */
    private long dirtyFlags = -1L;

    /**
     * Class constructor
     *
     * @param bindingComponent binding component
     * @param root             view root
     */
    public SeriesPageBinding(DataBindingComponent bindingComponent, View root) {
        // 23 slots: 0 to 14 are tagged views, 15 and 16 the two included bindings, 17 to 22 views
        // found by resource id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includes, viewIds));
    }

    /**
     * Used when the layout is updating
     *
     * @return true if we have a binding waiting
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so the page stays dirty until both
        // children have run.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (largeTeaserBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Invalidate all bindings and request new
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x800 is part of every mask executeBindings tests (0x803, 0x806, 0x802, 0x804,
            // 0x820, 0x840, 0x880 and 0x800 itself), so the next pass rewrites all views; the
            // includes keep their own flags and are invalidated separately.
            dirtyFlags = 2048L;
        }
        contentBinding.invalidateAll();
        largeTeaserBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Set lifecycle owner of this binding and its included bindings
     *
     * @param lifecycleOwner owner
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to both includes so they observe under the same owner as the page.
        contentBinding.setLifecycleOwner(lifecycleOwner);
        largeTeaserBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Update observers
     *
     * @param i       local field id
     * @param o       observed object
     * @param fieldId changed property id
     * @return true if the change requires a rebind
     */
    @Override
    protected boolean onFieldChange(int i, Object o, int fieldId) {
        // i is the local field index: 0 image state, 1 series and 2 teasers as registered by their
        // setters, 3 the try-again binding, 4 the item holder; any other index reports no change.
        switch (i) {
            case 0 :
                return onSettingsChanged((ObservableBoolean) o, fieldId);
            case 1 :
                return onSeriesChanged((PagedDataHolder<Series>) o, fieldId);
            case 2 :
                return onTeaserChanged((PagedDataHolder<ClipPagingModel>) o, fieldId);
            case 3 :
                return onChildBindingChanged((CardBinding) o, fieldId);
            case 4 :
                return onItemsChanged((PagedDataHolder) o, fieldId);
        }
        return false;
    }

    /**
     * Execute bindings
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy and reset happen in one locked step, so a setter that runs during the pass sets
            // bits for a later pass instead of being cleared.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Fields are copied to locals once so the whole pass works from one set of values.
        TeaserClickListener sortState = this.sortState;
        TeaserClickListener filterState = this.filterState;
        PagedRecyclerView.PageRequestListener listener = this.listener;
        LoadState imageState = this.imageState;
        PagedDataHolder<Series> series = this.series;
        PagedDataHolder<ClipPagingModel> teasers = this.teasers;

        // 0x803 means image state, series or invalidate-all, the inputs of followEnabled. The
        // fetching outcome is stored as 0x200000000 (loading) or 0x100000000 (idle), so the series
        // check further down runs only while the image is idle.
        long imageStateFlags = dirtyFlags & 0x803L;
        boolean isFetching;
        if (imageStateFlags != 0L) {
            if (imageState != null) {
                isFetching = imageState.isLoading();
            } else {
                isFetching = false;
            }
            if (imageStateFlags != 0L) {
                if (isFetching) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        } else {
            isFetching = false;
        }

        // -- series attributes
        long seriesFlags = dirtyFlags & 0x806L;
        boolean seriesLoading;
        String followText = null;
        String imageUrl = null;
        String title = null;
        String shortDescription = null;
        boolean followChecked = false;
        // These defaults stay in place when no series or invalidate bit is set; visibility 0
        // equals View.VISIBLE, but views guarded by 0x802 are then not written at all.
        int followVisible = 0;
        int tryAgainVisible = 0;
        int imageVisible = 0;
        int descriptionVisible = 0;
        // 0x806 means series, teasers or invalidate-all; the series loading state feeds the
        // refresh spinner together with the teasers, and its outcome lands in 0x8000000 (loading)
        // or 0x4000000 (idle).
        if (seriesFlags != 0L) {
            if (series != null) {
                seriesLoading = series.isLoading();
            } else {
                seriesLoading = false;
            }
            if (seriesFlags != 0L) {
                if (seriesLoading) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            // 0x802 narrows to series changes or invalidate-all, so a teaser-only change reaches
            // the loading check above but leaves the header values untouched.
            long seriesDataFlags = dirtyFlags & 0x802L;
            if (seriesDataFlags != 0L) {
                Series seriesItem;
                Exception seriesError;
                if (series != null) {
                    seriesItem = series.getData();
                    seriesError = series.getError();
                } else {
                    seriesItem = null;
                    seriesError = null;
                }
                String id;
                String publicLocation;
                // With no series data, followChecked stays false and title, image URL,
                // description, id and location stay null, so the follow button, image area and
                // description area are all hidden below.
                if (seriesItem != null) {
                    followChecked = seriesItem.isSubscribed();
                    id = seriesItem.getId();
                    imageUrl = seriesItem.getImageUrl();
                    title = seriesItem.getTitle();
                    shortDescription = seriesItem.getShortDescription();
                    publicLocation = seriesItem.getPublicLocation();
                } else {
                    publicLocation = null;
                    id = null;
                }
                if (seriesDataFlags != 0L) {
                    // Each yes/no outcome sets one bit of a pair (here 0x2000 subscribed, 0x1000
                    // not), so later code can test the branch taken by mask.
                    dirtyFlags |= followChecked ? 0x2000L : 0x1000L;
                }
                boolean noError = seriesError == null;
                if ((dirtyFlags & 0x802L) != 0L) {
                    dirtyFlags |= noError ? 0x20000L : 0x10000L;
                }
                // The string is read from the follow button's resources; the label offers
                // unsubscribing while subscribed and the full subscribe text otherwise.
                followText = followButton.getResources().getString(
                        followChecked ? R.string.btn_unsubscribe : R.string.btn_subscribe_full);
                // id and location count as missing when null or of zero length, the image URL only
                // when null, so a zero-length URL keeps the image area shown.
                boolean noId = TextUtils.isEmpty(id);
                boolean noImage = imageUrl == null;
                boolean noLocation = TextUtils.isEmpty(publicLocation);
                // The try-again view shows only when the holder reports an error; a missing
                // holder, or one with no data and no error, hides it.
                tryAgainVisible = noError ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x802L) != 0L) {
                    dirtyFlags |= noId ? 0x20000000L : 0x10000000L;
                }
                if ((dirtyFlags & 0x802L) != 0L) {
                    dirtyFlags |= noImage ? 0x2000000L : 0x1000000L;
                }
                if ((dirtyFlags & 0x802L) != 0L) {
                    dirtyFlags |= noLocation ? 0x200000L : 0x100000L;
                }
                followVisible = noId ? View.GONE : View.VISIBLE;
                imageVisible = noImage ? View.GONE : View.VISIBLE;
                descriptionVisible = noLocation ? View.GONE : View.VISIBLE;
            }
        } else {
            seriesLoading = false;
        }

        // -- teasers
        long teaserFlags = dirtyFlags & 0x804L;
        Page<ClipItem> teaserPage;
        boolean hasContent;
        boolean showTeaser;
        int teaserCount;
        int teaserVisible;
        // 0x804 means teasers or invalidate-all; the page is reached through holder, model and
        // page, and each step tolerates null.
        if (teaserFlags != 0L) {
            ClipPagingModel teaserModel;
            if (teasers != null) {
                teaserModel = teasers.getData();
            } else {
                teaserModel = null;
            }
            if (teaserModel != null) {
                teaserPage = teaserModel.getPage();
            } else {
                teaserPage = null;
            }
            boolean empty;
            if (teaserPage != null) {
                empty = teaserPage.isEmpty();
                teaserCount = teaserPage.size();
            } else {
                // A missing page counts as non-empty with size 0, so hasContent is true while
                // showTeaser stays false and both teaser containers are hidden.
                empty = false;
                teaserCount = 0;
            }
            hasContent = !empty;
            // A page of 5 clips gives showTeaser true, so the large teaser gets clip 0; a page of
            // 0 clips hides both teaser containers.
            showTeaser = teaserCount > 0;
            if (teaserFlags != 0L) {
                if (hasContent) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x804L) != 0L) {
                if (showTeaser) {
                    // Two pairs record the same outcome: 0x8000 or 0x4000 gates reading the first
                    // clip, and 0x80000 or 0x40000 mirrors it.
                    dirtyFlags |= 0x8000L | 0x80000L;
                } else {
                    dirtyFlags |= 0x4000L | 0x40000L;
                }
            }
            teaserVisible = showTeaser ? View.VISIBLE : View.GONE;
        } else {
            teaserPage = null;
            teaserCount = 0;
            hasContent = false;
            showTeaser = false;
            teaserVisible = 0;
        }

        // -- derived values
        boolean seriesStillLoading = (0x100000000L & dirtyFlags) != 0L && series != null ? series.isLoading() : false;
        // Needs a non-empty page (0x800000) and more than one clip: 5 clips gives true and 1 clip
        // gives false, since clip 0 already sits in the large teaser.
        boolean showRestButton = (dirtyFlags & 0x800000L) != 0L && teaserCount > 1;
        // Both ternaries parse as (flag && holder != null) ? isLoading() : false;
        // seriesStillLoading asks the series only on the image-idle branch, and refreshing asks
        // the teasers only while the series is idle, since a loading series forces refreshing true
        // below.
        boolean refreshing = (dirtyFlags & 0x4000000L) != 0L && teasers != null ? teasers.isLoading() : false;
        boolean followEnabled = false;
        ClipItem teaserItem = null;
        // Set only when showTeaser held; getFromList reads index 0 of the page's list for the
        // large teaser.
        if ((dirtyFlags & 0x8000L) != 0L) {
            List<ClipItem> teaserItems;
            if (teaserPage != null) {
                teaserItems = teaserPage.getItems();
            } else {
                teaserItems = null;
            }
            if (teaserItems != null) {
                teaserItem = ViewDataBinding.getFromList(teaserItems, 0);
            }
        }
        long restFlags = dirtyFlags & 0x804L;
        if (restFlags != 0L) {
            // teaserItem survives only when the page has a clip and showRestButton only when the
            // page is non-empty; the final outcome goes into 0x80000000 (rest list shown) or
            // 0x40000000, and outside 0x804 both are cleared.
            if (!showTeaser) {
                teaserItem = null;
            }
            if (!hasContent) {
                showRestButton = false;
            }
            if (restFlags != 0L) {
                if (showRestButton) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
        } else {
            teaserItem = null;
            showRestButton = false;
        }
        long refreshFlags = dirtyFlags & 0x806L;
        if (refreshFlags != 0L) {
            // refreshing ends up true when either the series or the teasers are loading; outside
            // 0x806 it is forced false and the spinner is not touched.
            if (seriesLoading) {
                refreshing = true;
            }
        } else {
            refreshing = false;
        }
        long enabledFlags = dirtyFlags & 0x803L;
        if (enabledFlags != 0L) {
            // The follow button is disabled while the image state is loading or, failing that,
            // while the series is loading; image idle and series loading gives false.
            followEnabled = !(isFetching ? true : seriesStillLoading);
        }
        List teaserRest;
        // Built only when the rest list is shown; subList(1, teaserCount) is a view over the
        // page's list holding every clip after the first, so 5 clips gives indices 1 to 4.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            List<ClipItem> teaserItems;
            if (teaserPage != null) {
                teaserItems = teaserPage.getItems();
            } else {
                teaserItems = null;
            }
            if (teaserItems != null) {
                teaserRest = teaserItems.subList(1, teaserCount);
            } else {
                teaserRest = null;
            }
        } else {
            teaserRest = null;
        }
        long contentFlags = dirtyFlags & 0x804L;
        // The episode list gets the rest list only when shown, otherwise null.
        List episodeContents = contentFlags != 0L && showRestButton ? teaserRest : null;

        // -- Bind view
        if (enabledFlags != 0L) {
            // Each group below is written only when its mask matches, so a single setter call
            // touches only the views that depend on it.
            followButton.setEnabled(followEnabled);
        }
        // Listeners are attached only on invalidate-all passes; the constructor creates them
        // before its invalidateAll, so the first pass attaches them.
        if ((0x800L & dirtyFlags) != 0L) {
            followButton.setOnClickListener(subscribeClickListener);
            infoButton.setOnClickListener(anchorClickListener);
            shareButton.setOnClickListener(shareClickListener);
        }
        if ((dirtyFlags & 0x802L) != 0L) {
            TextViewBindingAdapter.setText(followButton, followText);
            followButton.setVisibility(followVisible);
            followButton.setChecked(followChecked);
            // The series title goes to both the collapsing toolbar and the header text.
            collapsingToolbar.setTitle(title);
            imageRatioLayout.setVisibility(imageVisible);
            UrlImageView.loadUrl(heroImage, imageUrl);
            TextViewBindingAdapter.setText(titleText, title);
            descriptionContainer.setVisibility(descriptionVisible);
            TextViewBindingAdapter.setText(descriptionText, shortDescription);
            // The included try-again root takes the error visibility computed from the series
            // holder.
            contentBinding.getRoot().setVisibility(tryAgainVisible);
        }
        if (contentFlags != 0L) {
            // teaserVisible drives both the large-teaser container and the page container; the
            // rest list is updated under the same 0x804 mask.
            teaserContainer.setVisibility(teaserVisible);
            largeTeaserBinding.setClip(teaserItem);
            pageContainer.setVisibility(teaserVisible);
            episodeList.setContents(episodeContents);
        }
        if ((0x820L & dirtyFlags) != 0L) {
            // Sort and filter values are only forwarded to the large teaser, under 0x20 and 0x40
            // respectively.
            largeTeaserBinding.setTeaserHandler(sortState);
        }
        if ((0x840L & dirtyFlags) != 0L) {
            largeTeaserBinding.setClickHandler(filterState);
        }
        if (refreshFlags != 0L) {
            refreshLayout.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0x880L) != 0L) {
            // 0x80 (or invalidate-all) hands the page-request listener to the episode list.
            episodeList.setOnPageRequestListener(listener);
        }
        // Included bindings run their own pending work after the page's views are set; the header
        // stub has a binding only once it has been inflated, hence the null check.
        executeBindingsOn(contentBinding);
        executeBindingsOn(largeTeaserBinding);
        if (headerStub.getBinding() != null) {
            executeBindingsOn(headerStub.getBinding());
        }
    }

    /**
     * Set the series shown in the header
     */
    @Override
    public void setSeries(PagedDataHolder<Series> value) {

        // Registers the holder as local field 1 so its change notifications reach onSeriesChanged;
        // 69 is the id setVariable maps to this setter.
        updateRegistration(1, value);
        this.series = value;

        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean value) {
        // Only stores the value: no dirty bit, no notification and no rebind.
        this.selected = value;
    }

    /**
     * Set a variable by its id
     *
     * @return true if the variable belongs to this binding
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id maps to one setter, which notifies with that same id; an unmatched id returns
        // false, telling the caller the variable is not part of this layout.
        if (59 == variableId) {
            setSortState((TeaserClickListener) variable);
        }
        else if (62 == variableId) {
            setFilterState((TeaserClickListener) variable);
        }
        else if (1 == variableId) {
           setListener((PagedRecyclerView.PageRequestListener) variable);
        }
        else if (74 == variableId) {
            setImageState((ObservableBoolean) variable);
        }
        else if (25 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (69 == variableId) {
            setSeries((PagedDataHolder<Series>) variable);
        }
        else if (23 == variableId) {
           setTeasers((PagedDataHolder<ClipPagingModel>) variable);
        }
        else if (60 == variableId) {
            setHeaderState((SeriesClickListener) variable);
        }
        else if (33 == variableId) {
            setContentList((PagedDataHolder) variable);
        }
        else if (50 == variableId) {
            setCallback((StringClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContentList(PagedDataHolder value) {
        // Stored without registration, dirty bit, notification or rebind.
        contentList = value;
    }

    @Override
    public void setImageState(ObservableBoolean value) {
        // Local field 0; later changes of the observed value arrive in onSettingsChanged and set
        // the same bit 0x1.
        updateRegistration(0, value);
        imageState = value;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setListener(PagedRecyclerView.PageRequestListener value) {
        // Bit 0x80 only rebinds the episode list's page-request listener.
        listener = value;
        synchronized(this) {
            dirtyFlags |= 128L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setTeasers(PagedDataHolder<ClipPagingModel> value) {

        // Local field 2; later changes arrive in onTeaserChanged, which sets the same bit 0x4.
        updateRegistration(2, value);
        teasers = value;

        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setHeaderState(SeriesClickListener value) {
        // No view mask tests 0x200; the value is read when the follow button is clicked.
        headerState = value;
        synchronized(this) {
            dirtyFlags |= 512L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setCallback(StringClickListener value) {
        // No view mask tests 0x400; the callback is read when the info or share button is clicked.
        callback = value;
        synchronized(this) {
            dirtyFlags |= 1024L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setSortState(TeaserClickListener value) {

        // Bit 0x20 forwards this to the large teaser as its teaser handler.
        sortState = value;

        synchronized(this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setFilterState(TeaserClickListener value) {
        // Bit 0x40 forwards this to the large teaser as its click handler.
        filterState = value;
        synchronized(this) {
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * Listen to click events
     *
     * @param index index of the clicked listener
     * @param v     view
     */
    @Override
    public final void onItemClick(int index, View v) {
        // index comes from the IndexedClickListener built in the constructor: 1 info button, 2
        // share button, 3 follow button. Fields are read at click time, so setter calls take
        // effect without a rebind.
        switch (index) {
            case 1: {

                final PagedDataHolder<Series> series = this.series;
                final StringClickListener clickCallback = this.callback;

                // Info and share both hand the series' public location to the string callback;
                // nothing happens while the callback, holder or data is missing.
                if (clickCallback != null && series != null) {
                    final Series model = series.getData();
                    if (model != null) {
                        clickCallback.onStringClick(v, model.getPublicLocation());
                    }
                }
                break;
            }
            case 2: {

                final PagedDataHolder<Series> series = this.series;
                final StringClickListener clickCallback = this.callback;

                if (clickCallback != null && series != null) {
                    final Series model = series.getData();
                    if (model != null) {
                        clickCallback.onStringClick(v, model.getPublicLocation());
                    }
                }
                break;
            }
            case 3: {

                final PagedDataHolder<Series> series = this.series;
                final SeriesClickListener headerState = this.headerState;

                // Follow passes the holder's data even when it is null; only the listener and the
                // holder must exist.
                if (headerState != null && series != null) {
                    headerState.onSeriesClick(v, series.getData());
                }
                break;
            }
        }
    }

    /**
     * Notifies about change in teasers
     *
     * @param teasers data
     * @param i       property id
     * @return true on change
     */
    private boolean onTeaserChanged(PagedDataHolder<ClipPagingModel> teasers, int i) {
        // Only property id 0 marks the teaser bit 0x4 and returns true, which makes the base class
        // schedule a rebind; any other id is ignored.
        switch (i) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Notifies about changes of local field 4
     *
     * @param teasers data
     * @param i       property id
     * @return true on change
     */
    private boolean onItemsChanged(PagedDataHolder teasers, int i) {
        // Property id 0 sets bit 0x10 and returns true; other ids are ignored.
        switch (i) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x010L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Notifies about series changes
     *
     * @param series data
     * @param i      property id
     * @return true on series change
     */
    private boolean onSeriesChanged(PagedDataHolder<Series> series, int i) {
        // Property id 0 sets the series bit 0x2, so the next pass recomputes the header values and
        // the refresh state.
        switch (i) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x02L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Notifies about image state change
     *
     * @param series data
     * @param i      property id
     * @return true on change
     */
    private boolean onSettingsChanged(ObservableBoolean series, int i) {
        // Property id 0 sets bit 0x1, which feeds followEnabled through the 0x803 mask.
        switch (i) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x01L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Notifies about change in the included try again binding
     *
     * @param series data
     * @param i      property id
     * @return true on change
     */
    private boolean onChildBindingChanged(CardBinding series, int i) {
        // Changes of the included try-again binding set 0x8; that binding itself is run through
        // executeBindingsOn.
        switch (i) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x08L;
                }
                return true;
            }
        }
        return false;
    }

    private SeriesPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields match onFieldChange cases 0 to 4; the views handed to the base class
        // come from slots 1, 8 to 10, 14, 15 and 17 to 22, following the layout set up in the
        // static block.
        super(bindingComponent, root, 5
                , (AppBarLayout) bindings[18], (CheckableButton) bindings[9], new ViewStubProxy((ViewStub) bindings[22]),
                (CollapsingToolbarLayout) bindings[1], (Space) bindings[21], (SwipeRefreshLayout) bindings[10], null,
                (TeaserRecyclerView) bindings[14], (TextView) bindings[8], (LinearLayout) bindings[19],
                (CoordinatorLayout) bindings[17], (Toolbar) bindings[20], (CardBinding) bindings[15]);
        this.followButton.setTag(null);
        // Links the header stub to this binding before it is inflated.
        this.headerStub.setContainingBinding(this);
        this.collapsingToolbar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tryAgainContainer = (LinearLayout) bindings[11];
        this.tryAgainContainer.setTag(null);
        this.teaserContainer = (LinearLayout) bindings[12];
        this.teaserContainer.setTag(null);
        this.largeTeaserBinding = (TeaserBaseBinding) bindings[16];
        // Ties the included large-teaser binding to this one; the try-again binding is linked the
        // same way further down.
        setContainedBinding(this.largeTeaserBinding);
        this.pageContainer = (LinearLayout) bindings[13];
        this.pageContainer.setTag(null);
        this.imageRatioLayout = (AspectRatioLayout) bindings[2];
        this.imageRatioLayout.setTag(null);
        this.heroImage = (UrlImageView) bindings[3];
        this.heroImage.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.descriptionContainer = (LinearLayout) bindings[5];
        this.descriptionContainer.setTag(null);
        this.infoButton = (TextView) bindings[6];
        this.infoButton.setTag(null);
        this.shareButton = (ImageView) bindings[7];
        this.shareButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.episodeList.setTag(null);
        this.descriptionText.setTag(null);
        setContainedBinding(this.contentBinding);
        setRootTag(root);

        // Created after the views are in place and before invalidateAll, so the first pass can
        // attach them.
        this.anchorClickListener = new IndexedClickListener(this, 1);
        this.shareClickListener = new IndexedClickListener(this, 2);
        this.subscribeClickListener = new IndexedClickListener(this, 3);

        // Sets 0x800 so the first pass writes every view and attaches the listeners.
        invalidateAll();
    }

    static {

        // Slot 11 (the try-again container) includes try_again_view bound at slot 15, and slot 12
        // (the teaser container) includes board_item_large_teaser bound at slot 16.
        includes = new ViewDataBinding.IncludedLayouts(23);
        includes.setIncludes(11, new String[] {"try_again_view"}, new int[] {15}, new int[] {R.layout.try_again_view});
        includes.setIncludes(12, new String[] {"board_item_large_teaser"}, new int[] {16}, new int[] {R.layout.board_item_large_teaser});

        // Views found by resource id land in slots 17 to 22, which the constructor passes to the
        // base class.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.snackbar_anchor, 17);
        viewIds.put(R.id.appBarLayout, 18);
        viewIds.put(R.id.seriesTop, 19);
        viewIds.put(R.id.toolbar, 20);
        viewIds.put(R.id.marginSpacer, 21);
        viewIds.put(R.id.cast_mini_controller, 22);
    }
}
