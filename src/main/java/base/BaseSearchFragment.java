package base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.loader.ListLoadable;
import app.loader.SearchLoader;
import app.loader.PagedDataHolder;
import de.br.mediathek.data.model.BasePagingModel;

/**
 * Base of the search screens that show one query. The query comes from the arguments or from
 * setQuery; each new query gets a new loader from createPresenter, whose holder goes to
 * applyState. The attached context must implement the listener class.
 *
 * @param <T> paging model of the loader
 * @param <L> listener the host implements
 */
public abstract class BaseSearchFragment<T extends BasePagingModel, L> extends Fragment {

    private static final String KEY_QUERY = "base.BaseSearchFragment.KEY_QUERY";

    private final Class<L> listenerClass;
    private L listener;
    private String query;
    /**
     * The query the view was last given; a query set while the view was gone is shown when it
     * comes back.
     */
    private String shownQuery;

    public BaseSearchFragment(Class<L> listenerClass) {
        this.listenerClass = listenerClass;
    }

    public static Bundle createArguments(@Nullable String query) {
        Bundle args = new Bundle();
        args.putString(KEY_QUERY, query);
        return args;
    }

    public static <F extends BaseSearchFragment<?, ?>> F withQuery(F fragment, String query) {
        fragment.setArguments(createArguments(query));
        return fragment;
    }

    protected abstract ListLoadable<T> getDataSource();

    protected abstract ListLoadable<T> createPresenter(String query);

    protected abstract void applyState(PagedDataHolder<T> state);

    protected L getListener() {
        return listener;
    }

    /**
     * An unchanged query is ignored. Before the view exists the query is only stored and is loaded
     * in onViewCreated.
     */
    public void setQuery(String query) {
        if (TextUtils.equals(this.query, query)) {
            return;
        }
        this.query = query;
        if (getView() != null) {
            showQuery();
        }
    }

    private void showQuery() {
        shownQuery = query;
        onSearchQueryChanged(query);
    }

    protected void onSearchQueryChanged(String newText) {
        ListLoadable<T> previous = getDataSource();
        if (previous != null) {
            previous.cancel();
        }
        ListLoadable<T> dataSource = createPresenter(newText);
        applyState(dataSource.getHolder());
        // A new query always loads; the suggestions loader never asks for a refresh itself.
        if (!dataSource.needsRefresh() && dataSource instanceof SearchLoader) {
            ((SearchLoader) dataSource).reload();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            listener = listenerClass.cast(context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + listenerClass.getName());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (query == null && getArguments() != null) {
            query = getArguments().getString(KEY_QUERY);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A loader kept from an earlier view is bound again instead of starting a new search.
        ListLoadable<T> dataSource = getDataSource();
        if (dataSource == null || !TextUtils.equals(shownQuery, query)) {
            showQuery();
        } else {
            applyState(dataSource.getHolder());
            dataSource.needsRefresh();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getDataSource() != null) {
            getDataSource().cancel();
        }
    }
}
