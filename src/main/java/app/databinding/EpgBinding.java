/*
 * Declares the fields shared by bindings of a layout built around an EpgRecyclerView: the list,
 * its swipe-to-refresh wrapper, and two separate paged holders, one for programs and one for
 * channels. Subclasses store and bind the holders through setPrograms and setChannels.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.loader.PagedDataHolder;

import de.br.mediathek.data.model.BroadcastServiceList;
import de.br.mediathek.data.model.ClipPageModel;
import de.br.mediathek.epg.EpgRecyclerView;

@SuppressWarnings("unused")
public abstract class EpgBinding extends ViewDataBinding {

    public final EpgRecyclerView epgList;
    public final SwipeRefreshLayout refreshLayout;
    @Bindable
    protected PagedDataHolder<ClipPageModel> mPrograms;
    @Bindable
    protected PagedDataHolder<BroadcastServiceList> mChannels;

    /**
     * The two views come from the subclass's mapped slots and are final, so they never change
     * after construction.
     */
    protected EpgBinding(Object bindingComponent, View root, int index, EpgRecyclerView epgList, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, index);
        this.epgList = epgList;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setPrograms(PagedDataHolder<ClipPageModel> programs);

    public abstract void setChannels(PagedDataHolder<BroadcastServiceList> channels);

}
