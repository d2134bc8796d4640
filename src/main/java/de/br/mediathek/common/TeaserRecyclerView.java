/*
 * Horizontal teaser list built on PagedRecyclerView. Through the superclass hooks it supplies a
 * ClipListAdapter and a horizontal LinearLayoutManager; it also spaces the items and picks its
 * entry animation from a styled attribute. The data-binding adapter switches recommendation
 * tracking on the adapter and keeps a RecommendationScrollListener for the current list, then
 * hands the list to the adapter. That listener is removed while the view is off the window and
 * restored on attach.
 */
package de.br.mediathek.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attrs.AttrIds;

import br.mediathek.R;

import de.br.mediathek.data.model.ContentItem;

import java.util.List;

public class TeaserRecyclerView extends PagedRecyclerView {

    private ClipListAdapter teaserAdapter;
    private RecommendationScrollListener trackingListener;
    private LinearLayoutManager layoutManager;

    public TeaserRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * The TypedArray is recycled in finally, so it is released even if reading fails. A missing
     * attribute reads as false and gives the teaser layout animation; true gives
     * noAnimationResource.
     */
    private void initAttributes(final Context context, final AttributeSet attrs) {

        addItemDecoration(new ItemSpacingDecoration());
        setHasFixedSize(true);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                AttrIds.teaserRecyclerViewAttrs,
                0, 0
        );

        boolean wasRecommended;
        try {
            wasRecommended = a.getBoolean(0, false);
        } finally {
            a.recycle();
        }

        applyLayoutAnimation(wasRecommended ? noAnimationResource : R.anim.layout_anim_teaser, context);
        setItemAnimation(R.anim.item_anim_scale_up);

    }

    @Override
    protected void initAdapter(Context context) {
        teaserAdapter = new ClipListAdapter();
    }

    @Override
    protected void initLayoutManager(Context context) {
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    @Override
    protected RecyclerView.Adapter getMyAdapter() {
        return teaserAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getMyLayoutManager() {
        return layoutManager;
    }

    /**
     * Both setters do nothing while teaserAdapter is null.
     */
    public void setOnTeaserClickListener(TeaserClickListener listener) {
        if (teaserAdapter != null) {
            teaserAdapter.setItemClickListener(listener);
        }
    }

    public void setExtraOnTeaserClickListener(TeaserClickListener listener) {
        if (teaserAdapter != null) {
            teaserAdapter.setFallbackClickListener(listener);
        }
    }

    public RecommendationScrollListener getTrackingRecommendationListener() {
        return trackingListener;
    }

    /**
     * Called only when both attributes are bound, since requireAll defaults to true. applyContents
     * runs first, so the adapter's recommendation flag is set before the items arrive.
     */
    @BindingAdapter({"trackRecommendation", "contents"})
    public static void bindContents(TeaserRecyclerView v, boolean trackRecommendation, List<? extends ContentItem> teasers) {
        v.applyContents(trackRecommendation, teasers);
        v.setContents(teasers);
    }

    /**
     * With tracking on, the first call creates and attaches a listener. Later calls replace it
     * only when a list is given, the listener has a reference, and the referenced list differs by
     * equals; a reference whose get() is null always differs. With tracking off, an existing
     * listener stays attached and only the adapter flag changes.
     */
    private void applyContents(boolean trackRecommendation, List<? extends ContentItem> teasers) {
        teaserAdapter.setRecommendationsEnabled(trackRecommendation);
        if (trackRecommendation) {
            if (trackingListener == null) {
                trackingListener = new RecommendationScrollListener(teasers);
                addOnScrollListener(trackingListener);
            } else if (teasers != null &&
                    trackingListener.getListReference() != null &&
                    !teasers.equals(trackingListener.getListReference().get())) {
                removeOnScrollListener(trackingListener);
                trackingListener = new RecommendationScrollListener(teasers);
                addOnScrollListener(trackingListener);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding keeps the listener from being registered twice, since
        // addOnScrollListener does not check for duplicates.
        if (trackingListener != null) {
            removeOnScrollListener(trackingListener);
            addOnScrollListener(trackingListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (trackingListener != null) {
            removeOnScrollListener(trackingListener);
        }
    }

    public void setContents(List<? extends ContentItem> teasers) {
        // A null list is ignored and the adapter keeps its previous items.
        if (teasers != null) {
            teaserAdapter.setItems(teasers, null);
        }
    }

    private static class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
            // Every item gets right, top and bottom spacing. Only the item for which getChildAdapterPosition returns 0
            // also gets the section start margin on its left.
            outRect.right = (int) view.getResources().getDimension(R.dimen.teaser_recycler_view_item_offset);
            // getDimension returns pixels as a float and the int cast drops the fraction, so 12.75
            // px becomes 12.
            outRect.top = (int) view.getResources().getDimension(R.dimen.teaser_recycler_view_padding_top);
            outRect.bottom = (int) view.getResources().getDimension(R.dimen.teaser_recycler_view_padding_bottom);
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = (int) view.getResources().getDimension(R.dimen.section_margin_start);
            }
        }
    }
}
