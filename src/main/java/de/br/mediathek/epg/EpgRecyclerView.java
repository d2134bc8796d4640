/*
 * List view for the program guide. It owns an EpgAdapter and a LinearLayoutManager, both created
 * through hooks of the PagedRecyclerView base class, and forwards the filter listeners, date and
 * publisher to that adapter. bindEpg lets data binding push the program page and any load
 * exception into the adapter.
 */
package de.br.mediathek.epg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.mediathek.R;

import de.br.mediathek.common.PagedRecyclerView;
import de.br.mediathek.data.model.BroadcastService;
import de.br.mediathek.data.model.ClipPageModel;

import java.util.Calendar;

/**
 * recycler view showing the epg (program planner)
 */
public class EpgRecyclerView extends PagedRecyclerView {
    private EpgAdapter adapter;
    private LinearLayoutManager layoutManager;

    public EpgRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFirstAnimPosition(1);
        setItemAnimation(R.anim.item_anim_slide_up);
        applyLayoutAnimation(noAnimationResource, getContext());
    }

    /**
     * Data-binding setter for the "exception" and "epg" attributes together.
     */
    @BindingAdapter({ "exception", "epg" })
    public static void bindEpg(EpgRecyclerView recyclerView, Exception e, ClipPageModel epg) {
        // Leaves the data unchanged when handleUnauthorized returns true, which means it took
        // charge of the exception.
        if (recyclerView != null && !recyclerView.handleUnauthorized(e)) {
            // Skips the update while the base class has not yet created the adapter through
            // initAdapter.
            if (recyclerView.adapter != null) {
                recyclerView.adapter.setData(epg, e);
            }
        }
    }

    /* abstract overrides */
    @Override
    protected void initAdapter(Context context) {
        adapter = new EpgAdapter();
    }

    @Override
    protected void initLayoutManager(Context context) {
        // Default orientation is vertical.
        layoutManager = new LinearLayoutManager(getContext());
    }

    @Override
    protected RecyclerView.Adapter getMyAdapter() {
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getMyLayoutManager() {
        return layoutManager;
    }

    /* custom api for view specific functionality */

    public void setFilterDateLayoutClickListener(View.OnClickListener clickListener) {
        // These setters use the adapter directly, so they must run after initAdapter.
        adapter.setDateClickListener(clickListener);
    }

    public void setFilterPublisherLayoutClickListener(View.OnClickListener clickListener) {
        adapter.setPublisherClickListener(clickListener);
    }

    public void setSelectedDate(Calendar calendar) {
        adapter.setSelectedDate(calendar);
    }

    public void setSelectedPublisher(BroadcastService s) {
        adapter.setSelectedPublisher(s);
    }


}
