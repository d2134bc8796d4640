/*
 * Binds a paged clip-detail result to a card that shows series artwork, a series title and a
 * subscribe-style button, and hides the card when the clip has no series id. Each setter stores
 * its variable, sets one dirty bit and requests a rebind. Two setters also register their value as
 * an observable, so later changes inside those objects set the same bits through onFieldChange.
 * executeBindings snapshots and clears the bits, then updates only the views whose inputs changed.
 * Clicks reach onItemClick through three IndexedClickListener instances carrying ids 1 to 3.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.loader.ObservableBoolean;
import app.loader.PagedDataHolder;
import video.detail.VideoDetailFragment;
import de.br.mediathek.AppNavigator;
import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.widget.UrlImageView;
import listeners.IndexedClickListener;

public class ClipDetailBinding extends ClipDetailItemBinding implements IndexedClickListener.OnIndexedClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final androidx.cardview.widget.CardView card;
    private final android.widget.TextView titleText;
    private final android.widget.Button actionButton;
    private final android.view.View.OnClickListener actionClickListener;
    private final android.view.View.OnClickListener seriesClickListener;
    private final android.view.View.OnClickListener shareClickListener;
    /**
     * Dirty bits are 0x1 clipActions, 0x2 clipDetailResult, 0x4 listener, 0x8 favorite and 0x10
     * full rebind, and any non-zero value counts as pending. The field starts at -1, so every bit
     * is dirty until invalidateAll in the constructor narrows it to 0x10.
     */
    private long mDirtyFlags = -1;

    public ClipDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 5 tagged views of the layout into an array indexed by tag
        // number, and the private constructor casts them. With no includes and no id map, only
        // tagged views are found.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ClipDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observable slots: 0 used by setClipActions
        // and 1 used by setClipDetailResult.
        super(bindingComponent, root, 2
                , (de.br.mediathek.widget.UrlImageView) bindings[2], (de.br.mediathek.widget.CheckableButton) bindings[3]);
        // The tags were only needed to locate the views in mapBindings, so each tag is cleared
        // once its view is held in a field.
        this.thumbnail.setTag(null);
        this.card = (androidx.cardview.widget.CardView) bindings[0];
        this.card.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.actionButton = (android.widget.Button) bindings[4];
        this.actionButton.setTag(null);
        this.favoriteButton.setTag(null);
        setRootTag(root);
        // Ids 3, 1 and 2 are the values onItemClick switches on. Each listener forwards its own id
        // together with the clicked view.
        this.actionClickListener = new IndexedClickListener(this, 3);
        this.seriesClickListener = new IndexedClickListener(this, 1);
        this.shareClickListener = new IndexedClickListener(this, 2);
        // Schedules the first full bind; the views show no data until executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x10 alone passes every mask in executeBindings (0x11,
            // 0x12, 0x1a and 0x10), so this one bit redraws all views and re-attaches the click
            // listeners.
            mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids not listed here return false, so the caller learns the variable does not belong to
        // this layout. A value of the wrong type fails on the cast, and a null for id 25 fails
        // when it is unboxed to boolean.
        if (74 == variableId) {
            setClipActions((ObservableBoolean) variable);
        } else if (60 == variableId) {
            setListener((TeaserClickListener) variable);
        } else if (25 == variableId) {
            setFavorite((Boolean) variable);
        } else if (9 == variableId) {
            setClipDetailResult((PagedDataHolder<ClipDetail>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClipActions(ObservableBoolean ClipActions) {
        // Moves slot 0 from any previous observable to this one, or clears the slot on null, so
        // that change events from the new object reach onFieldChange.
        updateRegistration(0, ClipActions);
        this.clipActions = ClipActions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding itself. requestRebind then
        // schedules executeBindings rather than running it immediately.
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setListener(TeaserClickListener Listener) {
        // Bit 0x4 is tested by none of the masks in executeBindings, so a new listener redraws
        // nothing; it is read only when a click reaches onItemClick.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setFavorite(boolean Favorite) {
        this.favorite = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setClipDetailResult(PagedDataHolder<ClipDetail> ClipDetailResult) {
        // Slot 1: later changes inside the holder come back through onFieldChange as localFieldId
        // 1 and set bit 0x2.
        updateRegistration(1, ClipDetailResult);
        this.clipDetailResult = ClipDetailResult;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot. Slots other than 0 and 1 return false, which
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSeries((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDetail((PagedDataHolder<ClipDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeries(ObservableBoolean Series, int fieldId) {
        // Only fieldId 0 marks the value dirty and returns true. Any other property id returns
        // false and triggers nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDetail(PagedDataHolder<ClipDetail> Detail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a bit set by a setter during binding stays
            // in mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals so the whole pass works from one consistent set of
        // values.
        ObservableBoolean clipActions = this.clipActions;
        boolean favorite = this.favorite;
        PagedDataHolder<ClipDetail> clipDetailResult = this.clipDetailResult;
        int cardVisibility = 0;
        // The button is enabled unless the state reports true, and a null state counts as false.
        // For example, getValue() returning true gives a disabled button, while null gives an enabled
        // one.
        boolean favoriteButtonEnabled = (dirtyFlags & 0x11L) != 0
                ? !(clipActions != null ? safeUnbox(clipActions.getValue()) : false) : false;
        String seriesTeaserImage = null;
        String detailSeriesTitle = null;
        boolean detailSubscribed = false;

        // 0x1a is 0x2, 0x8 and 0x10 combined. The subscribed state bound at the end needs the
        // detail even when only favorite changed, so this block is entered in that case too.
        if ((dirtyFlags & 0x1aL) != 0) {
            ClipDetail detail = null;
            if (clipDetailResult != null) {
                detail = clipDetailResult.getData();
            }

            if ((dirtyFlags & 0x12L) != 0) {
                String detailSeriesId = null;
                String detailSeriesTeaserImage = null;
                if (detail != null) {
                    detailSeriesId = detail.getSeriesId();
                    detailSeriesTitle = detail.getSeriesTitle();
                    detailSeriesTeaserImage = detail.getSeriesTeaserImage();
                }
                // A null or empty series id gives GONE for the card, and any non-empty id gives
                // VISIBLE. A null result or null data leaves the id null, so the card is hidden
                // and the image and title are bound to null.
                boolean hasSeries = !TextUtils.isEmpty(detailSeriesId);
                if (hasSeries) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
                cardVisibility = hasSeries ? View.VISIBLE : View.GONE;
                seriesTeaserImage = detailSeriesTeaserImage;
            }

            if (detail != null) {
                detailSubscribed = detail.isSubscribed();
            }
        }

        // The listeners are final, so they are attached only on a full rebind: the thumbnail fires
        // id 1, actionButton fires id 3 and favoriteButton fires id 2.
        if ((dirtyFlags & 0x10L) != 0) {
            this.thumbnail.setOnClickListener(seriesClickListener);
            this.actionButton.setOnClickListener(actionClickListener);
            this.favoriteButton.setOnClickListener(shareClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            UrlImageView.loadUrl(this.thumbnail, seriesTeaserImage);
            this.card.setVisibility(cardVisibility);
            TextViewBindingAdapter.setText(this.titleText, detailSeriesTitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.favoriteButton.setEnabled(favoriteButtonEnabled);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // favorite is read only here. detailSubscribed stays false when no detail is loaded.
            VideoDetailFragment.bindSubscribedButton(this.favoriteButton, detailSubscribed, favorite);
        }
    }

    @Override
    public final void onItemClick(int id, android.view.View view) {
        switch(id) {
            case 1: {
                PagedDataHolder<ClipDetail> clipDetailResult = this.clipDetailResult;

                if (clipDetailResult != null) {
                    ClipDetail detail = clipDetailResult.getData();
                    if (detail != null) {
                        String seriesId = detail.getSeriesId();
                        AppNavigator.openSeriesUri(this.getRoot().getContext(), seriesId);
                    }
                }
                break;
            }
            case 2: {
                TeaserClickListener listener = this.listener;
                PagedDataHolder<ClipDetail> clipDetailResult = this.clipDetailResult;

                if (listener != null && clipDetailResult != null) {
                    listener.onTeaserClick(view, clipDetailResult.getData());
                }
                break;
            }
            case 3: {
                PagedDataHolder<ClipDetail> clipDetailResult = this.clipDetailResult;

                if (clipDetailResult != null) {
                    ClipDetail detail = clipDetailResult.getData();
                    if (detail != null) {
                        String seriesId = detail.getSeriesId();
                        AppNavigator.openSeriesUri(this.getRoot().getContext(), seriesId);
                    }
                }
                break;
            }
        }
    }
}
