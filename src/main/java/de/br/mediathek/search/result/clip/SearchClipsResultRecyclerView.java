/*
 * A paged grid of clip search results. Its adapter and grid layout manager come from the base
 * class hooks, with the span count read from resources. Data binding feeds it through
 * bindClipList, which turns the bound clip list, error and click listener into a setClips call on
 * the adapter.
 */
package de.br.mediathek.search.result.clip;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.mediathek.R;

import de.br.mediathek.common.PagedRecyclerView;
import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipList;

import java.util.ArrayList;
import java.util.List;

public class SearchClipsResultRecyclerView extends PagedRecyclerView {

    private GridLayoutManager gridLayoutManager;
    private ClipResultAdapter adapter;

    public SearchClipsResultRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Nothing happens when the view is null, when the base class handles the exception as
     * unauthorized, or when the adapter does not exist yet. A null clip list becomes an empty
     * list, so the error still reaches the adapter.
     */
    @BindingAdapter({"exception", "clipList", "onTeaserContentClickListener"})
    public static void bindClipList(SearchClipsResultRecyclerView view, Exception exception, ClipList clipList,
                                    TeaserClickListener clickListener) {
        if (view != null && !view.handleUnauthorized(exception) && view.adapter != null) {
            List<Clip> clips;
            if (clipList == null) {
                clips = new ArrayList<>();
            } else {
                clips = clipList.getPage().getItems();
            }

            view.adapter.setClips(clips, clickListener, exception);
        }
    }

    @Override
    protected void initAdapter(Context context) {
        adapter = new ClipResultAdapter();
    }

    @Override
    protected void initLayoutManager(Context context) {
        // The span count comes from a resource, so a different column count can be set per device
        // configuration.
        gridLayoutManager = new GridLayoutManager(context, context.getResources()
                .getInteger(R.integer.search_result_clip_span_count));
    }

    @Override
    protected RecyclerView.Adapter getMyAdapter() {
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getMyLayoutManager() {
        return gridLayoutManager;
    }
}
