/*
 * Declares the base binding for a rubrics screen: a RubricsRecyclerView and a SwipeRefreshLayout,
 * both supplied by a subclass, plus a bindable paged holder of TopicPage values whose setter the
 * subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.loader.PagedDataHolder;

import de.br.mediathek.data.model.TopicPage;
import de.br.mediathek.rubrics.RubricsRecyclerView;

public abstract class RubricsBinding2 extends ViewDataBinding {

    @NonNull
    public final RubricsRecyclerView rubricsList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Bindable
    protected PagedDataHolder<TopicPage> mRubrics;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable slots that the
     * subclass uses.
     */
    protected RubricsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , RubricsRecyclerView rubricsList, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rubricsList = rubricsList;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setRubrics(@Nullable PagedDataHolder<TopicPage> rubrics);
}
