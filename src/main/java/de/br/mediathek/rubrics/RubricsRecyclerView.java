/*
 * RecyclerView for the rubrics grid on top of PagedRecyclerView. It supplies a RubricsAdapter and
 * a vertical GridLayoutManager whose span count comes from resources. It also adds
 * RubricsSpacingDecoration and marks the types -133 and 55 as full width. Data binding sends the
 * loaded page and any error in through bindRubrics.
 */
package de.br.mediathek.rubrics;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.mediathek.R;

import de.br.mediathek.common.PagedRecyclerView;
import de.br.mediathek.data.model.BaseContentItem;
import de.br.mediathek.data.model.Page;

import java.util.ArrayList;

public class RubricsRecyclerView extends PagedRecyclerView {
    private RubricsAdapter rubricsAdapter;
    private GridLayoutManager layoutManager;

    @SuppressWarnings("unused")
    public RubricsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        applyLayoutAnimation(R.anim.layout_anim_rubrics, context);
    }

    @BindingAdapter({"exception", "boards"})
    public static void bindRubrics(RubricsRecyclerView recyclerView, Exception e, Page<BaseContentItem> boards) {
        if (recyclerView != null) {
            // When handleUnauthorized takes the error, the items are left alone; a null page
            // becomes an empty list so the adapter still receives the error.
            if (!recyclerView.handleUnauthorized(e) && recyclerView.rubricsAdapter != null) {
                recyclerView.rubricsAdapter.setItems(boards == null ? new ArrayList<>() : boards.getItems(), e);
            }
        }
    }

    @Override
    protected void initAdapter(Context context) {
         rubricsAdapter = new RubricsAdapter();
    }

    @Override
    protected void initLayoutManager(Context context) {
        // The span count resource must be 1 to 4, or RubricsSpacingDecoration throws when it lays
        // out a rubric item.
        int spanCount = getResources().getInteger(R.integer.rubrics_span_count);
        layoutManager = new GridLayoutManager(getContext(), spanCount, RecyclerView.VERTICAL, false);
        addItemDecoration(new RubricsSpacingDecoration(spanCount, getResources().getDimension(R.dimen.rubric_teaser_padding)));
    }

    @Override
    protected Integer[] getItemTypeThatShouldDisplayedFullScreen() {
        // These are the same types RubricsSpacingDecoration leaves without spacing.
        return new Integer[]{-133, 55};
    }

    @Override
    protected RecyclerView.Adapter getMyAdapter() {
        return rubricsAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getMyLayoutManager() {
        return layoutManager;
    }
}
