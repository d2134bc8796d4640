/*
 * Binds a paged clip result and a loading flag to a download row: a progress bar, a download icon,
 * and the visibility of content views versus loading views. The clip result is observed in slot 0,
 * so changes inside it set the same dirty bit as calling setClipResult. loading is a plain value.
 * executeBindings reads and clears the bits, derives the drawable, progress and visibilities that
 * changed, and hands the row to DownloadButton.bindDownloadState on every pass with any dirty bit.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import app.loader.PagedDataHolder;
import br.mediathek.R;

import de.br.mediathek.data.download.data.ClipDownload;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.widget.DownloadButton;

public class DownloadItemBinding extends ClipProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the four views that have ids but no expressions their slots, 6 to 9, in the
     * mapBindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.innerLl, 6);
        sViewsWithIds.put(R.id.iv_download_delete, 7);
        sViewsWithIds.put(R.id.iv_download_retry, 8);
        sViewsWithIds.put(R.id.v_download_progress, 9);
    }

    private final android.widget.LinearLayout downloadRow;
    private final View retryView;
    /**
     * Bits are 0x1 clipResult, 0x2 loading and 0x4 full rebind. The field starts at -1 until
     * invalidateAll in the constructor sets 0x4.
     */
    private long mDirtyFlags = -1;

    public DownloadItemBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots, numbered 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DownloadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, used by setClipResult for observing the clip result.
        super(bindingComponent, root, 1
                , (de.br.mediathek.widget.CircleProgressBar) bindings[2], (android.widget.LinearLayout) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[5], (android.widget.FrameLayout) bindings[9]
        );
        this.progressBar.setTag(null);
        this.thumbnailView.setTag(null);
        this.downloadRow = (android.widget.LinearLayout) bindings[0];
        this.downloadRow.setTag(null);
        this.retryView = (View) bindings[4];
        this.retryView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes every mask (0x7, 0x6 and 0x5), so one full pass rebinds all views.
            mDirtyFlags = 0x4L;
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
        // A null for id 18 fails when it is unboxed to boolean, and a wrong type fails on the
        // cast.
        boolean variableSet = true;
        if (8 == variableId) {
            setClipResult((PagedDataHolder<Clip>) variable);
        } else if (18 == variableId) {
            setLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClipResult(PagedDataHolder<Clip> ClipResult) {
        // Replaces any earlier registration in slot 0, or clears it on null, so later changes in
        // the holder arrive as localFieldId 0.
        updateRegistration(0, ClipResult);
        this.clipResult = ClipResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClip((PagedDataHolder<Clip>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClip(PagedDataHolder<Clip> ClipResult, int fieldId) {
        // Only fieldId 0 marks the result dirty. Any other id returns false and requests no
        // rebind.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PagedDataHolder<Clip> clipResult = this.clipResult;
        boolean loading = this.loading;
        Drawable downloadIconDrawable = null;
        ClipDownload clipDownload = null;
        boolean hasClipDownload = false;
        int loadingVisibility = 0;
        int contentVisibility = 0;

        // 0x7 means anything changed. Inside, 0x6 covers loading or a full rebind and 0x5 covers
        // the clip result or a full rebind.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (loading) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                }
            }

            if ((dirtyFlags & 0x5L) != 0) {
                Clip clipResultData = null;
                boolean clipResultDataIsDownloadable = false;
                if (clipResult != null) {
                    clipResultData = clipResult.getData();
                }
                if (clipResultData != null) {
                    clipResultDataIsDownloadable = clipResultData.isDownloadable();
                    clipDownload = clipResultData.getClipDownload();
                }
                // A null result or null data counts as not downloadable. For example, a
                // downloadable clip gets ic_file_download_24dp and any other gets the disabled
                // variant.
                if (clipResultDataIsDownloadable) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
                downloadIconDrawable = AppCompatResources.getDrawable(this.thumbnailView.getContext(),
                        clipResultDataIsDownloadable ? R.drawable.ic_file_download_24dp : R.drawable.ic_file_download_disabled_24dp);
                // Bit 0x400 records that a download exists and gates reading its progress below.
                hasClipDownload = clipDownload != null;
                if (hasClipDownload) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }

            if ((dirtyFlags & 0x6L) != 0) {
                // For example, loading true makes the retry and subtitle views VISIBLE and the
                // title GONE, and false reverses all three.
                loadingVisibility = loading ? View.VISIBLE : View.GONE;
                contentVisibility = loading ? View.GONE : View.VISIBLE;
            }
        }

        // getProgress is called only when a download exists; otherwise the value is 0.
        int downloadProgress = (dirtyFlags & 0x400L) != 0 && clipDownload != null ? clipDownload.getProgress() : 0;
        if ((dirtyFlags & 0x5L) != 0) {
            // without a download the progress stays at zero
            this.progressBar.setProgress(hasClipDownload ? downloadProgress : 0);
            ImageViewBindingAdapter.setImageDrawable(this.thumbnailView, downloadIconDrawable);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on every change and may receive a null clipResult when none has been set.
            DownloadButton.bindDownloadState(this.downloadRow, clipResult, loading);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.retryView.setVisibility(loadingVisibility);
            this.titleView.setVisibility(contentVisibility);
            this.subtitleView.setVisibility(loadingVisibility);
        }
    }
}
