/*
 * Builds a video detail screen from two included layouts, a detail info section and a series
 * teaser, and forwards four variables into them. The listener, an ObservableBoolean, and the clip
 * detail holder are registered as observed fields 0 and 1, so replacing them and their change
 * events set dirty bits 0x1 and 0x2. Presenter and loading are plain values with bits 0x4 and 0x8,
 * and invalidateAll sets 0x10. executeBindings copies and clears the bits, passes each changed
 * value into the nested bindings, then executes both of them in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import br.mediathek.R;

import de.br.mediathek.data.model.ClipDetail;

public class VideoDetailBinding extends ClipDetailBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final ClipDetailItemBinding seriesTeaser;

    @NonNull
    private final ClipDetailBinding2 videoDetailInfo;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        // The root at slot 0 holds video_detail_info at slot 1 and series_teaser at slot 2.
        INCLUDES.setIncludes(0,
                new String[]{"video_detail_info", "series_teaser"},
                new int[]{1, 2},
                new int[]{R.layout.video_detail_info, R.layout.series_teaser});
        VIEWS_WITH_IDS = null;
    }

    public VideoDetailBinding(@NonNull final DataBindingComponent bindingComponent,
                              @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES,
                VIEWS_WITH_IDS));
    }

    private VideoDetailBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // The 2 matches the two registrations: slot 0 for the listener and slot 1 for the clip
        // detail.
        super(bindingComponent, root, 2
        );
        this.videoDetailInfo = (ClipDetailBinding2) bindings[1];
        setContainedBinding(this.videoDetailInfo);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seriesTeaser = (ClipDetailItemBinding) bindings[2];
        setContainedBinding(this.seriesTeaser);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeClipDetail(app.loader.PagedDataHolder<ClipDetail> clipDetail, int fieldId) {
        // fieldId 0 is the whole-object notification; other ids return false and schedule no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeListener(app.loader.ObservableBoolean listener, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClipDetail(@Nullable app.loader.PagedDataHolder<ClipDetail> clipDetail) {
        // Moves the observation at local field 1 from any previous holder to this one.
        updateRegistration(1, clipDetail);
        this.mClipDetail = clipDetail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable de.br.mediathek.common.TeaserClickListener presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.loader.ObservableBoolean listener = mListener;
        de.br.mediathek.common.TeaserClickListener presenter = mPresenter;
        boolean loading = mLoading;
        app.loader.PagedDataHolder<ClipDetail> clipDetail = mClipDetail;
        // Each mask is the variable's own bit plus the full-rebind bit 0x10. For example, after
        // setLoading the flags are 0x8, so only the teaser's setFavorite call runs.
        long listenerDirty = 0x11L & dirtyFlags;
        long presenterDirty = 0x14L & dirtyFlags;
        long loadingDirty = 0x18L & dirtyFlags;

        // 0x12 is clip detail (0x2) plus full rebind; both nested bindings receive the same
        // holder.
        if ((dirtyFlags & 0x12L) != 0) {
            this.videoDetailInfo.setClipDetail(clipDetail);
            this.seriesTeaser.setClipDetailResult(clipDetail);
        }
        if (loadingDirty != 0) {
            this.seriesTeaser.setFavorite(loading);
        }
        if (presenterDirty != 0) {
            this.seriesTeaser.setListener(presenter);
        }
        if (listenerDirty != 0) {
            this.seriesTeaser.setClipActions(listener);
        }
        // Runs after the nested variables are set, so their new values are applied in this pass.
        executeBindingsOn(videoDetailInfo);
        executeBindingsOn(seriesTeaser);
    }

    @Override
    public void setListener(@Nullable app.loader.ObservableBoolean listener) {
        // Registering at local field 0 makes a change event on the ObservableBoolean arrive in
        // onFieldChange and set bit 0x1.
        updateRegistration(0, listener);
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (videoDetailInfo.hasPendingBindings()) {
            return true;
        }
        if (seriesTeaser.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The nested bindings are invalidated as well, so a full rebind also re-applies their
            // own values.
            mDirtyFlags = 0x10L;
        }
        this.videoDetailInfo.invalidateAll();
        this.seriesTeaser.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the registration slots: 0 is the listener and 1 the clip detail.
        switch (localFieldId) {
            case 0:
                return onChangeListener((app.loader.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeClipDetail((app.loader.PagedDataHolder<ClipDetail>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.videoDetailInfo.setLifecycleOwner(lifecycleOwner);
        this.seriesTeaser.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than 74, 60, 25 and 9 return false. Id 25 is unboxed into setLoading's boolean
        // parameter.
        boolean variableSet = true;
        switch (variableId) {
            case 74:
                setListener((app.loader.ObservableBoolean) variable);
                break;
            case 60:
                setPresenter((de.br.mediathek.common.TeaserClickListener) variable);
                break;
            case 25:
                setLoading((Boolean) variable);
                break;
            case 9:
                setClipDetail((app.loader.PagedDataHolder<ClipDetail>) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
