/*
 * Binds a rubric list inside a swipe-to-refresh layout to one observable PagedDataHolder of a
 * topic page. Setting the holder, or a change notification from it, raises bit 0x1.
 * executeBindings then reads loading, data and error from the holder and takes the page out of the
 * data. It passes error and page to the list's static bindRubrics, while the refresh spinner
 * follows the loading flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RubricsBinding extends RubricsBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Two bindings: index 0 is the refresh layout, which is also the root, and index 1 is the
     * rubric list.
     */
    public RubricsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RubricsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field is reserved, for the holder.
        super(bindingComponent, root, 1
            , (de.br.mediathek.rubrics.RubricsRecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.rubricsList.setTag(null);
        this.refreshLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and lies inside the 0x3 mask that both steps of
                // executeBindings test.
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
        if (6 == variableId) {
            // Id 6 is the one setRubrics passes to notifyPropertyChanged; other ids return false.
            setRubrics((app.loader.PagedDataHolder<de.br.mediathek.data.model.TopicPage>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRubrics(@Nullable app.loader.PagedDataHolder<de.br.mediathek.data.model.TopicPage> Rubrics) {
        // Registers the holder in slot 0, replacing any earlier one, so its notifications reach
        // onChangeRubrics.
        updateRegistration(0, Rubrics);
        this.mRubrics = Rubrics;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRubrics((app.loader.PagedDataHolder<de.br.mediathek.data.model.TopicPage>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRubrics(app.loader.PagedDataHolder<de.br.mediathek.data.model.TopicPage> Rubrics, int fieldId) {
        // Only field id 0, the library's all-properties id, marks the holder dirty;
        // single-property notifications return false.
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
        app.loader.PagedDataHolder<de.br.mediathek.data.model.TopicPage> rubrics = mRubrics;
        boolean rubricsLoading = false;
        de.br.mediathek.data.model.Page rubricsDataPage = null;
        java.lang.Exception rubricsError = null;
        de.br.mediathek.data.model.TopicPage rubricsData = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null holder, loading stays false and data and error stay null, so the
                // list receives null for both and the spinner stops.
                if (rubrics != null) {
                    // read rubrics.loading
                    rubricsLoading = rubrics.isLoading();
                    // read rubrics.data
                    rubricsData = rubrics.getData();
                    // read rubrics.error
                    rubricsError = rubrics.getError();
                }


                // The page is read only when the holder has data; with no data yet it stays null.
                if (rubricsData != null) {
                    // read rubrics.data.page
                    rubricsDataPage = rubricsData.getPage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Example: a holder with an error and no data sends that error with a null page,
                // while setRefreshing follows isLoading.
                de.br.mediathek.rubrics.RubricsRecyclerView.bindRubrics(this.rubricsList, rubricsError, rubricsDataPage);
                this.refreshLayout.setRefreshing(rubricsLoading);
        }
    }
    /**
     * Every bit starts set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rubrics
        flag 1 (0x2L): null
    flag mapping end*/
}
