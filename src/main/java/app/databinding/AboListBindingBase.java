package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.loader.PagedDataHolder;
import de.br.mediathek.data.model.SeriesPage;
import de.br.mediathek.mine.abos.AboRecyclerView;

/**
 * Base for the abo list layout, with the views passed in by the subclass. emptyLayout and
 * incognitoScreen are bindings of included layouts, not views.
 */
public abstract class AboListBindingBase extends ViewDataBinding {

    public final BorderButtonBinding3 emptyLayout;

    public final BorderButtonBaseBinding incognitoScreen;

    public final SwipeRefreshLayout deleteRefreshLayout;

    public final AboRecyclerView aboRecyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    @Bindable protected boolean incognito;

    @Bindable protected PagedDataHolder<SeriesPage> dataHolder;

    protected AboListBindingBase(Object bindingComponent, View parent, int localFieldCount, BorderButtonBinding3 emptyLayout, BorderButtonBaseBinding incognitoScreen, SwipeRefreshLayout deleteRefreshLayout, AboRecyclerView aboRecyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, parent, localFieldCount);
        this.emptyLayout = emptyLayout;
        this.incognitoScreen = incognitoScreen;
        this.deleteRefreshLayout = deleteRefreshLayout;
        this.aboRecyclerView = aboRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Setters for the two bindable fields. Subclasses implement them, and dataHolder may be null.
     */
    public abstract void setIncognito(boolean incognito);

    public abstract void setDataHolder(@Nullable PagedDataHolder<SeriesPage> dataHolder);

}
