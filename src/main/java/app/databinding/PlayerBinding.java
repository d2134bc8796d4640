/*
 * Binds a paged resource holder to a player screen: a ConstraintLayout with an error text, a
 * BorderButton, a progress bar, a ViewStub and several containers. setResource and change
 * notifications from the observed holder set dirty bits under the lock. executeBindings then shows
 * the button and error text when the holder reports failure, and shows the progress bar while it
 * is loading. Last, it runs the binding of the stub's inflated layout whenever one exists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.mediathek.R;

public class PlayerBinding extends ContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root and the error text are held only in this class. The remaining views are passed up
     * to ContentBinding.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView errorText;
    /**
     * 0x1 marks the resource as changed and 0x2 a full invalidate. Higher bits are set only inside
     * executeBindings, to record which branches were taken.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // These views have no binding expressions, so mapBindings finds them by id and stores them
        // at indices 4 to 10. Indices 0 to 3 belong to the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.snackbar_anchor, 4);
        sViewsWithIds.put(R.id.container_video_player, 5);
        sViewsWithIds.put(R.id.container_video_player_interactions, 6);
        sViewsWithIds.put(R.id.container_video_details, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.marginSpacer, 9);
        sViewsWithIds.put(R.id.cast_mini_controller, 10);
    }

    public PlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: 0 is the root, 1 the error text, 2 the progress bar and 3 the
        // border button, followed by the views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (de.br.mediathek.widget.BorderButton) bindings[3]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.Space) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            );
        this.borderButton.setTag(null);
        this.stubRetry.setContainingBinding(this);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorText = (TextView) bindings[1];
        this.errorText.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 2 matches every 0x3 check in executeBindings, so the first pass binds
                // all views.
                mDirtyFlags = 2;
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
        // Only id 39 is accepted, and it selects the resource holder.
        if (39 == variableId) {
            setResource((app.loader.PagedDataHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable app.loader.PagedDataHolder Resource) {
        // Slot 0 observes the holder, so its whole-object notifications (fieldId 0) set bit 0x1
        // through onChangeResource.
        updateRegistration(0, Resource);
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResource((app.loader.PagedDataHolder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResource(app.loader.PagedDataHolder Resource, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.loader.PagedDataHolder resource = mResource;
        boolean resourceIsFailed = false;
        boolean resourceIsLoading = false;
        boolean resourceErrorNotNull = false;
        int resourceIsFailedVisibility = 0;
        int resourceIsLoadingVisibility = 0;
        java.lang.Exception resourceError = null;
        java.lang.String resourceErrorLocalizedMessage = null;
        java.lang.String errorTextAndroidText = null;

        // With a null holder every flag stays false and the error stays null. Both failure views
        // and the progress bar then become INVISIBLE, and the text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (resource != null) {
                    // read resource.isFailed()
                    resourceIsFailed = resource.isFailed();
                    // read resource.error
                    resourceError = resource.getError();
                    // read resource.isLoading()
                    resourceIsLoading = resource.isLoading();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(resourceIsFailed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(resourceIsLoading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read resource.isFailed() ? View.VISIBLE : View.INVISIBLE
                resourceIsFailedVisibility = resourceIsFailed ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                // read resource.error != null
                resourceErrorNotNull = resourceError != null;
                // read resource.isLoading() ? View.VISIBLE : View.INVISIBLE
                resourceIsLoadingVisibility = resourceIsLoading ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            if((dirtyFlags & 0x3L) != 0) {
                if(resourceErrorNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // 0x20 is set only when the error is non-null, so getLocalizedMessage runs only on a real
        // exception.
        if ((dirtyFlags & 0x20L) != 0) {
                if (resourceError != null) {
                    // read resource.error.localizedMessage
                    resourceErrorLocalizedMessage = resourceError.getLocalizedMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                if (resourceErrorNotNull) {
                    // Example: a failed holder carrying an error shows that error's localized
                    // message. A failed holder with a null error makes the error view visible but
                    // with no text.
                    errorTextAndroidText = resourceErrorLocalizedMessage;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The button and the error text share one visibility value, so they always appear or
            // hide together.
            this.borderButton.setVisibility(resourceIsFailedVisibility);
            bindingadapters.TextBindingAdapter.setText(this.errorText, errorTextAndroidText);
            this.errorText.setVisibility(resourceIsFailedVisibility);
            this.progressBar.setVisibility(resourceIsLoadingVisibility);
        }
        // This runs on every pass, dirty or not, so a stub binding inflated since the last pass
        // has its pending bindings executed along with this one. Before inflation, getBinding
        // returns null and this step is skipped.
        if (stubRetry.getBinding() != null) {
            executeBindingsOn(stubRetry.getBinding());
        }
    }
}
