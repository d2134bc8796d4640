/*
 * Binds one paged holder of query params to a status screen. The progress bar shows while the
 * holder loads, and an image view and the second button show when it failed. The first, third and
 * fourth buttons, a second image view and a frame are switched on whether the loaded params are
 * sorted. setData registers the holder as the only observed field, and any change to it marks bit
 * 0x1. executeBindings then recomputes every visibility from loading, failed and sorted, and
 * applies them together with the title and description text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.mediathek.R;

import de.br.mediathek.data.model.QueryParams;
import de.br.mediathek.legacy.LegacyMigrationActivity;
import de.br.mediathek.widget.BorderButton;
import app.loader.PagedDataHolder;

public class ContentStatusBinding extends BorderButtonsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three views are found by id rather than by tag and land in slots 11 to 13. They are handed
     * to the superclass but never bound here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivOldIcon, 11);
        sViewsWithIds.put(R.id.frame, 12);
        sViewsWithIds.put(R.id.ivNewIcon, 13);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final AppCompatImageView mboundView1;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final AppCompatImageView mboundView3;
    @NonNull
    private final ProgressBar mboundView4;

    public ContentStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots: 0 to 10 hold views that are found by tag and cleared below, and
        // 11 to 13 hold the views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ContentStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, the data holder, in local slot 0.
        super(bindingComponent, root, 1
            , (BorderButton) bindings[10]
            , (BorderButton) bindings[9]
            , (BorderButton) bindings[7]
            , (BorderButton) bindings[8]
            , (FrameLayout) bindings[12]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.descriptionView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and 0x1 the data bit, so the mask 0x3 below means the
                // data changed or everything must be redrawn.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 34 is accepted. Any other id returns false and changes nothing.
        if (34 == variableId) {
            setData((PagedDataHolder<QueryParams>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable final PagedDataHolder<QueryParams> Data) {
        // Registering before storing moves observation to the new holder, so its later change
        // notifications reach onItemChanged and mark 0x1 again.
        updateRegistration(0, Data);
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((PagedDataHolder<QueryParams>) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(PagedDataHolder<QueryParams> Data, int fieldId) {
        // Only fieldId 0 marks the data dirty and returns true. Any other field id returns false
        // and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under one lock, so a change that arrives mid-pass is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QueryParams dataData = null;
        PagedDataHolder<QueryParams> data = this.data;
        long dirtyFlagsData = dirtyFlags & 0x3L;
        int frameVisibility = 0;
        boolean dataSorted;
        boolean notLoading;
        int progressVisibility;
        int failedVisibility;
        boolean notFailed;
        boolean notSorted;
        int notSortedVisibility;
        if (dirtyFlagsData != 0) {
            boolean loading;
            boolean failed;
            // A null holder reads as neither loading nor failed. Its params stay null, so sorted
            // is false.
            if (data != null) {
                dataData = data.getData();
                loading = data.isLoading();
                failed = data.isFailed();
            } else {
                loading = false;
                failed = false;
            }
            if (dirtyFlagsData != 0) {
                // The branch bits set here and below change only the local copy. Every later check
                // masks with 0x3, so these bits do not affect what is applied.
                dirtyFlags |= loading ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= failed ? 0x20000L : 0x10000L;
            }
            if (dataData != null) {
                dataSorted = dataData.isSorted();
            } else {
                dataSorted = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= dataSorted ? 0x200000L : 0x100000L;
            }
            notLoading = !loading;
            progressVisibility = loading ? View.VISIBLE : View.GONE;
            failedVisibility = failed ? View.VISIBLE : View.GONE;
            notFailed = !failed;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= notLoading ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= notFailed ? 0x800L : 0x400L;
            }
            notSorted = !dataSorted;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= notSorted ? 0x2000L : 0x1000L;
            }
            // The third and fourth buttons share one visibility. It is VISIBLE whenever the params
            // are not sorted, which includes having no params and being still loading.
            notSortedVisibility = notSorted ? View.VISIBLE : View.GONE;
        } else {
            dataSorted = false;
            notLoading = false;
            progressVisibility = 0;
            notSortedVisibility = 0;
            failedVisibility = 0;
            notFailed = false;
            notSorted = false;
        }

        long dirtyFlagsCombined = dirtyFlags & 0x3L;
        // neither loading nor failed
        boolean idle;
        int newIconVisibility;
        int detailsVisibility;
        // The new-icon view needs not loading and not sorted. The details view (the first button)
        // needs sorted and not loading. Idle means neither loading nor failed.
        if (dirtyFlagsCombined != 0) {
            idle = notFailed && notLoading;
            boolean showNewIcon = notLoading && notSorted;
            boolean showDetails = dataSorted && notLoading;
            if (dirtyFlagsCombined != 0) {
                dirtyFlags |= idle ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showNewIcon ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showDetails ? 0x80L : 0x40L;
            }
            newIconVisibility = showNewIcon ? View.VISIBLE : View.GONE;
            detailsVisibility = showDetails ? View.VISIBLE : View.GONE;
        } else {
            detailsVisibility = 0;
            idle = false;
            newIconVisibility = 0;
        }

        long dirtyFlagsFrame = dirtyFlags & 0x3L;
        if (dirtyFlagsFrame != 0) {
            // For example, a loaded, not-failed, sorted holder shows the frame and the first
            // button, and hides the progress bar, the failure views, the third and fourth buttons
            // and mboundView3. A null holder instead shows only the third and fourth buttons and
            // mboundView3.
            boolean showFrame = idle && dataSorted;
            if (dirtyFlagsFrame != 0) {
                dirtyFlags |= showFrame ? 0x200L : 0x100L;
            }
            frameVisibility = showFrame ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.firstButton.setVisibility(detailsVisibility);
            this.secondButton.setVisibility(failedVisibility);
            this.thirdButton.setVisibility(notSortedVisibility);
            this.fourthButton.setVisibility(notSortedVisibility);
            this.mboundView1.setVisibility(failedVisibility);
            this.mboundView2.setVisibility(frameVisibility);
            this.mboundView3.setVisibility(newIconVisibility);
            this.mboundView4.setVisibility(progressVisibility);
            // The title and description text come from static helpers that receive the holder
            // itself, which may be null.
            LegacyMigrationActivity.bindDescription(this.descriptionView, data);
            LegacyMigrationActivity.bindTitle(this.labelView, data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
