/*
 * Paged grid of clips that supports an editor mode and is fed by binding adapters from a
 * PagedDataHolder<ClipList>. When tracking is requested, it attaches a
 * RecommendationScrollListener built for the current item list. That listener is replaced when the
 * list changes and is detached while the view is off-window. The adapter and the GridLayoutManager
 * are created by the superclass's init hooks, with the span count read from resources.
 */
package de.br.mediathek.mine;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.mediathek.R;

import de.br.mediathek.common.PagedRecyclerView;
import de.br.mediathek.common.RecommendationScrollListener;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipList;

import app.loader.PagedDataHolder;

import java.util.List;

public class MyClipListRecyclerView extends PagedRecyclerView implements EditableView {
    private GridLayoutManager layoutManager;
    private ClipAdapter mineAdapter;
    private RecommendationScrollListener clipAdapter;

    public MyClipListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    /**
     * The first call creates a listener without checking the page; later calls replace it only
     * when the holder's items differ from the list the listener references, and keep it when that
     * reference is null.
     */
    private void observeClipList(PagedDataHolder<ClipList> page) {
        if (clipAdapter == null) {
            clipAdapter = new RecommendationScrollListener(page.getData().getPage().getItems());
            addOnScrollListener(clipAdapter);

        } else {
            if (page != null && clipAdapter.getListReference() != null &&
                    !page.getData().getPage().getItems().equals(clipAdapter.getListReference().get())) {

                removeOnScrollListener(clipAdapter);

                clipAdapter = new RecommendationScrollListener(page.getData().getPage().getItems());
                addOnScrollListener(clipAdapter);
            }
        }
    }

    @SuppressWarnings("unused")
    @BindingAdapter("clipList")
    public static void bindClipList(MyClipListRecyclerView list, PagedDataHolder<ClipList> state) {
        bindTrackedClipList(list, false, state);
    }

    @SuppressWarnings("unused")
    @BindingAdapter({"trackRecommendation", "clipList"})
    public static void bindTrackedClipList(MyClipListRecyclerView list, boolean track,
                                           PagedDataHolder<ClipList> state) {
        // The update is skipped when the state is null or loading, when handleUnauthorized
        // consumes the error, or when the adapter does not yet exist.
        if (list != null && state != null && !list.handleUnauthorized(state.getError()) &&
                list.mineAdapter != null && !state.isLoading()) {

            final List<Clip> clips = state.getData().getPage().getItems();
            list.mineAdapter.setRecommended(track);
            if (track) {
                list.observeClipList(state);
            }

            // Load-more triggers at half the current count, e.g. 20 clips gives 10; without a next
            // page the previous offset is left unchanged.
            if (state.getData().getPage().hasNextPage()) {
                list.setLoadMoreOffset(clips.size() / 2);
            }

            // Items and error go to the adapter together, so it can show an error alongside
            // whatever clips are present.
            list.mineAdapter.setItems(clips, state.getError());
        }
    }

    @Override
    protected void initAdapter(Context context) {
        mineAdapter = new ClipAdapter();
    }

    @Override
    protected void initLayoutManager(Context context) {
        layoutManager = new GridLayoutManager(context, context.getResources().getInteger(R.integer.search_result_clip_span_count));
    }

    @Override
    public boolean isEditable() {
        // Relies on initAdapter having created the adapter.
        return mineAdapter.isEditorMode();
    }

    @Override
    protected RecyclerView.Adapter getMyAdapter() {
        return mineAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getMyLayoutManager() {
        return layoutManager;
    }

    /**
     * Returns the adapter's items, or null when no adapter exists.
     */
    public List<Clip> getSelectedItems() {
        if (mineAdapter != null) {
            return mineAdapter.getItems();
        }

        return null;
    }

    private void init(Context context) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding keeps the listener from being registered twice on reattach.
        if (clipAdapter != null) {
            removeOnScrollListener(clipAdapter);
            addOnScrollListener(clipAdapter);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops scroll tracking while the view is off-window; onAttachedToWindow restores it.
        if (clipAdapter != null) {
            removeOnScrollListener(clipAdapter);
        }
    }

    @Override
    public void setEditorMode(boolean value) {
        mineAdapter.setEditorMode(value);
    }
}
