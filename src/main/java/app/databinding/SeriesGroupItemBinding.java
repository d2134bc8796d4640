/*
 * Binds one series to a list item: a RelativeLayout root with an image, a title and a click
 * handler. setSeries and setSeriesGroup store their values and set dirty bits. executeBindings
 * loads the image URL and title when the series changes, and attaches the click listener on a full
 * invalidate. A click returns through onItemClick, which forwards the view and the current series
 * to the series-group listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.mediathek.R;

import listeners.IndexedClickListener;

public class SeriesGroupItemBinding extends SeriesBinding implements IndexedClickListener.OnIndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout root0;
    // holder for onClick listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * 0x1 marks the series-group listener, 0x2 the series, and 0x4 a full invalidate.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The flImage container has no binding expression, so it is found by id at index 3. Index
        // 1 is the image view and index 2 the title.
        sViewsWithIds.put(R.id.flImage, 3);
    }

    public SeriesGroupItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SeriesGroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots, so neither variable is watched for internal changes and
        // only the setters trigger rebinds.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (de.br.mediathek.widget.UrlImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.root0 = (RelativeLayout) bindings[0];
        this.root0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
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
        if (56 == variableId) {
            setSeriesGroup((de.br.mediathek.seriesgroup.OnSeriesClickListener) variable);
        }
        else if (69 == variableId) {
            setSeries((de.br.mediathek.data.model.Series) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeriesGroup(@Nullable de.br.mediathek.seriesgroup.OnSeriesClickListener SeriesGroup) {
        // This sets bit 0x1, but executeBindings tests only 0x6 and 0x4, so a new listener changes
        // no view. onItemClick reads the field at click time instead.
        this.mSeriesGroup = SeriesGroup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setSeries(@Nullable de.br.mediathek.data.model.Series Series) {
        this.mSeries = Series;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots there is nothing to dispatch, so every notification returns
        // false.
        switch (localFieldId) {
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
        de.br.mediathek.data.model.Series series = mSeries;
        java.lang.String seriesImageUrl = null;
        java.lang.String seriesTitle = null;

        // Runs when the series changes or after invalidateAll. A null series passes a null URL and
        // a null title to the adapters.
        if ((dirtyFlags & 0x6L) != 0) {



                if (series != null) {
                    // read series.imageUrl
                    seriesImageUrl = series.getImageUrl();
                    // read series.title
                    seriesTitle = series.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            de.br.mediathek.widget.UrlImageView.loadUrl(this.imageView, seriesImageUrl);
            bindingadapters.TextBindingAdapter.setText(this.title, seriesTitle);
        }
        // Only the invalidate bit reattaches the listener. The constructor's invalidateAll sets
        // that bit, so the first pass always attaches it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.root0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // seriesGroup
        de.br.mediathek.seriesgroup.OnSeriesClickListener seriesGroup = mSeriesGroup;
        // series
        de.br.mediathek.data.model.Series series = mSeries;
        // seriesGroup != null
        boolean seriesGroupJavaLangObjectNull = false;



        // The fields were copied into locals once, so a setter on another thread cannot null the
        // listener between this check and the call. The series passed on may still be null.
        seriesGroupJavaLangObjectNull = (seriesGroup) != (null);
        if (seriesGroupJavaLangObjectNull) {




            seriesGroup.onSeriesClick(callbackArg_0, series);
        }
    }
}
