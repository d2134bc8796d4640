/*
 * Reports which recommended clips are on screen each time a list stops scrolling. The list is held
 * weakly and read by adapter position. When the visible range gives a different set of ids, they
 * are sent to AnalyticsTracker together with the first clip's recommendation id.
 */
package de.br.mediathek.common;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ContentItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tracking.AnalyticsTracker;

public class RecommendationScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Held weakly, so this listener does not keep a discarded list alive; once the list is
     * collected, reports stop without error.
     */
    private WeakReference<List<? extends ContentItem>> listReference;
    /**
     * Ids sent in the last report; a visible set that has not changed is not reported again.
     */
    private String[] lastIds;

    public RecommendationScrollListener(List<? extends ContentItem> list) {
        this.listReference = new WeakReference<>(list);
    }

    public WeakReference<List<? extends ContentItem>> getListReference() {
        return listReference;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            reportVisibleClipIds(recyclerView);
        }
    }

    public void reportVisibleClipIds(RecyclerView recyclerView) {
        int firstVisible = -1;
        int lastVisible = -1;

        if (recyclerView == null) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager == null) {
            return;
        }

        // GridLayoutManager is checked before LinearLayoutManager. Any other layout manager leaves
        // both positions at -1, and nothing is reported.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            firstVisible = gridLayoutManager.findFirstVisibleItemPosition();
            lastVisible = gridLayoutManager.findLastVisibleItemPosition();
        }
        else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
            lastVisible = linearLayoutManager.findLastVisibleItemPosition();
        }

        if (firstVisible >= 0 && lastVisible >= 0) {

            if (listReference != null && listReference.get() != null){

                List<? extends ContentItem> list = listReference.get();

                // Only lists whose first element is a Clip are tracked, and that clip's
                // recommendation id labels the whole report.
                if ((!list.isEmpty()) && (list.get(0) instanceof Clip)) {

                    List<String> currentIds = new ArrayList<>();

                    // Adapter positions are used directly as list indices, and the range includes
                    // lastVisible: positions 2 to 5 report four ids.
                    for (ContentItem item : list.subList(firstVisible, lastVisible + 1)) {

                        currentIds.add(item.getId());
                    }

                    String[] ids = currentIds.toArray(new String[currentIds.size()]);

                    if (!Arrays.equals(ids, lastIds)) {
                        AnalyticsTracker.trackRecommendationImpression((((Clip) list.get(0)).getRecommendationId()), ids);
                        lastIds = ids;
                    }
                }
            }
        }
    }
}
