/*
 * Shows the download list as a grid-backed paged recycler view and lets the fragment switch editor
 * mode and read the selection through EditableView. The initAdapter and initLayoutManager hooks
 * fill the two fields, and getMyAdapter and getMyLayoutManager hand those same instances back to
 * PagedRecyclerView. Each public method forwards to the one DownloadListAdapter, which keeps the
 * selection state.
 */
package de.br.mediathek.mine.downloads;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.mediathek.R;

import de.br.mediathek.common.PagedRecyclerView;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.ClipDetailList;
import de.br.mediathek.mine.EditableView;

import java.util.List;

public class DownloadListRecyclerView extends PagedRecyclerView implements EditableView {

	private GridLayoutManager layoutManager;
	private DownloadListAdapter adapter;

	public DownloadListRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initAdapter(Context context) {
		adapter = new DownloadListAdapter();
	}

	@Override
	protected void initLayoutManager(Context context) {
		// The span count comes from an integer resource, so the number of columns can differ
		// between device configurations.
		layoutManager = new GridLayoutManager(context, context.getResources().getInteger(R.integer.search_result_clip_span_count));
	}

	@Override
	public boolean isEditable() {
		return adapter.isEditorMode();
	}

	/**
	 * -4 is the type DownloadListAdapter.getItemViewType returns for position 0, so the filter
	 * header spans the full width.
	 */
	@Override
	protected Integer[] getItemTypeThatShouldDisplayedFullScreen() {
		// -4 is the header row of the download list
		return new Integer[]{-133, -4, -1};
	}

	@Override
	protected RecyclerView.Adapter getMyAdapter() {
		return adapter;
	}

	@Override
	protected RecyclerView.LayoutManager getMyLayoutManager() {
		return layoutManager;
	}

	public List<ClipDetail> getSelectedItems() {
		// Returns null, not an empty list, while no adapter has been created.
		return adapter != null ? adapter.getSelectedItems() : null;
	}

	public void setClipDetailList(ClipDetailList list) {
		// A list passed before the adapter exists is dropped, not stored for later.
		if (adapter != null) {
			adapter.setClipDetailList(list);
		}
	}

	@Override
	public void setEditorMode(boolean enabled) {
		adapter.setEditorMode(enabled);
	}
}
