/*
 * Shows clip search results for one query in a paged list with pull-to-refresh, backed by a
 * PlaylistLoader from ContentRepository. The base class calls createPresenter with the query and
 * passes loaded state to applyState, which hands it to the layout binding. The list asks for
 * further pages through onPageRequested, while refresh and try-again both reload. A click on a
 * clip notifies the listener and records an analytics event with the clip's position in the
 * current page.
 */
package de.br.mediathek.search.result.clip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import br.mediathek.R;

import de.br.mediathek.common.PagedRecyclerView;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipList;
import de.br.mediathek.data.model.ContentItem;

import java.util.List;

import base.BaseSearchFragment;

import app.databinding.SearchClipsBinding;

import tracking.AnalyticsTracker;

import app.loader.ListLoadable;
import app.loader.PagedDataHolder;
import app.loader.PlaylistLoader;

import repository.ContentRepository;

public class ClipResultFragment extends BaseSearchFragment<ClipList, ClipResultListener>
        implements PagedRecyclerView.PageRequestListener {

    private SearchClipsBinding binding;
    /**
     * Assigned only in createPresenter and null until then, so every use is guarded.
     */
    private PlaylistLoader dataSource;

    public ClipResultFragment() {
        super(ClipResultListener.class);
    }

    /**
     * The clicked item is matched by id against the clips of the current page. The first match's
     * index, for example 2 for the third clip, is tracked together with the playlist id and the
     * total count, and the loop stops there. If nothing matches, nothing is tracked.
     */
    private void onClipClicked(View view, ContentItem item) {
        if (getListener() != null) {
            getListener().onClipsChanged();
        }
        if (dataSource != null && item.getId() != null && getContext() != null) {
            List<Clip> clips = binding.getClipList().getData().getPage().getItems();
            for (int i = 0; i < clips.size(); i++) {
                if (item.getId().equals(clips.get(i).getId())) {
                    AnalyticsTracker.trackClipClick(dataSource.getPlaylistId(),
                            binding.getClipList().getData().getCount(), i);
                    return;
                }
            }
        }
    }

    public static ClipResultFragment newInstance(String query) {
        return BaseSearchFragment.withQuery(new ClipResultFragment(), query);
    }

    private void reloadClips() {
        if (dataSource != null) {
            dataSource.reload();
        }
    }

    /**
     * The loader is kept in dataSource as well as returned, so reload, paging and click tracking
     * can reach it.
     */
    @Override
    protected PlaylistLoader createPresenter(String query) {
        dataSource = ContentRepository.searchClips(query, getContext());
        return dataSource;
    }

    @Override
    protected ListLoadable<ClipList> getDataSource() {
        return dataSource;
    }

    @Override
    protected void applyState(PagedDataHolder<ClipList> clips) {
        // binding is null before onCreateView, and state that arrives earlier is not applied.
        if (binding != null) {
            binding.setClipList(clips);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SearchClipsBinding binding = DataBindingUtil.inflate(inflater, R.layout.search_clip_result_fragment,
                container, false);
        View rootView = binding.getRoot();
        this.binding = binding;
        binding.refreshLayout.setOnRefreshListener(() -> reloadClips());
        binding.setPresenter((view, item) -> onClipClicked(view, item));
        binding.resultList.setOnPageRequestListener(this);
        binding.resultList.setTryAgainListener(() -> reloadClips());
        return rootView;
    }

    @Override
    public void onPageRequested(RecyclerView recyclerView) {
        if (dataSource != null) {
            dataSource.update();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The refresh listener is set again here because onStop removes it. That way a refresh
        // gesture does nothing while the fragment is stopped.
        if (binding != null) {
            binding.refreshLayout.setOnRefreshListener(() -> reloadClips());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (binding != null) {
            binding.refreshLayout.setOnRefreshListener(null);
        }
    }
}
