package de.br.mediathek.mine.downloads;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;

import br.mediathek.R;

import de.br.mediathek.AppNavigator;
import de.br.mediathek.common.BaseViewHolder;
import de.br.mediathek.common.ClipDetailClickListener;
import de.br.mediathek.common.HeaderListAdapter;
import de.br.mediathek.common.SelectableItem;
import de.br.mediathek.common.SelectionTracker;
import de.br.mediathek.data.download.data.ClipDownload;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.ClipDetailList;
import de.br.mediathek.data.model.Identifiable;
import de.br.mediathek.data.model.Page;

import java.util.ArrayList;
import java.util.List;

import app.ui.menu.InteractionMenuHelper;
import tracking.ClipSorter;
import app.databinding.DownloadItemBinding2;
import app.databinding.FilterButtonBinding;

/**
 * Row 0 is always the filter header. The other rows are downloaded clips, with headers taken from
 * ClipSorter group counts.
 */
public class DownloadListAdapter extends HeaderListAdapter<ClipDetail> {

	private View.OnClickListener clickListener;
	private ClipDetailClickListener actionListener;
	private TitleProvider titleProvider;

	/**
	 * Keeps track of the selected clips.
	 */
	private SelectionTracker<ClipDetail> selection = new SelectionTracker<>(this);

	/**
	 * Creates a new instance.
	 */
	DownloadListAdapter() {
		// Stable ids keep each row tied to its view across updates. The header in row 0 gets a
		// fixed id in h.
		setHasStableIds(true);
	}

	/**
	 * Skips null clips, clips without a download and rebuilt clips without an id. Each kept clip
	 * is rebuilt with new ClipDetail and ClipDownload objects, and the input's filter is carried
	 * over.
	 */
	private ClipDetailList keepDownloadedClips(ClipDetailList list) {
		List<ClipDetail> filtered = new ArrayList<>();
		for (ClipDetail clip : list.getPage()) {
			if (clip != null && clip.getClipDownload() != null) {
				ClipDetail copy = new ClipDetail(clip);
				copy.setClipDownload(new ClipDownload(clip.getClipDownload()));

				if (copy.getId() != null) {
					filtered.add(copy);
				}
			}
		}

		return new ClipDetailList(new Page<>(filtered, ClipDetail.class), list.getFilter());
	}

	private void bindHeader(BaseViewHolder viewHolder, int position) {
		HeaderViewHolder holderHeader = (HeaderViewHolder) viewHolder;
		// gets the header title at a given position.
		String title = getHeaderTitle(position);
		holderHeader.bindTitle(title, clickListener);
	}

	@Override
	protected DiffUtil.Callback createDiffCallback(List<Identifiable> oldItems, List<Identifiable> newItems, int oldOffset, int newOffset) {
		return new DownloadDiffCallback(oldItems, newItems, oldOffset, newOffset);
	}

	@Override
	public void onBindViewHolder(BaseViewHolder p1, int p2) {
		// Position 0 always reports -4, so the header title is bound here and super.onBindViewHolder still runs
		// afterwards for every position.
		if (getItemViewType(p2) == -4) {
			bindHeader(p1, p2);
		}

		super.onBindViewHolder(p1, p2);
	}

	/**
	 * Binds the item at given position to given {@link BaseViewHolder}.
	 * It will delegate this call to {@link ClipViewHolder#bind}.
	 *
	 * @param itemViewHolder {@link BaseViewHolder} to be bound
	 * @param position       position of clip to be bound to given {@link ClipViewHolder}}
	 */
	@Override
	protected void bindItemViewHolder(BaseViewHolder itemViewHolder, int position) {
		((ClipViewHolder) itemViewHolder).bind(selection.getSelectable(position), isEditorMode(), actionListener);
	}

	/**
	 * Return a stable id for given position.
	 *
	 * @param position position of item to be identified.
	 * @return an id that should be stable
	 */
	@Override
	public long getItemId(int position) {
		long id;
		// The fixed id applies only when row 0 is also a header for isHeaderPosition. It must not
		// equal an id that super.getItemId returns for any other row.
		if (position == 0 && isHeaderPosition(position)) {
			// fixed id for the header in the first row
			id = 1_480_669_629;
		} else {
			id = super.getItemId(position);
		}

		return id;
	}

	/**
	 * Creates a new {@link BaseViewHolder} for given view type.
	 * If the view type is not the header type (-4) this call will be delegated
	 * to super class.
	 *
	 * @param parent   parent view for created {@link BaseViewHolder}
	 * @param viewType view type of item that will be displayed.
	 * @return a new {@link BaseViewHolder}
	 */
	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		BaseViewHolder holder;
		// -4 is the type that getItemViewType returns for position 0.
		if (viewType == -4) {
			holder = createHeaderViewHolder2(parent, viewType);
		} else {
			holder = super.onCreateViewHolder(parent, viewType);
		}

		return holder;
	}

	/**
	 * Returns the corresponding view type for item at given position.
	 * header views will be displayed differently than clips so we have to distinguish between both types.
	 * If position != 0 corresponding view type of super class will be returned.
	 *
	 * @param position position to be checked for corresponding view.
	 * @return the view type of clip at given position.
	 */
	@Override
	public int getItemViewType(int position) {
		int viewType;
		// Position 0 is the header whatever the item list holds. Clip rows therefore start at
		// position 1.
		if (position == 0) {
			viewType = -4;
		} else {
			viewType = super.getItemViewType(position);
		}

		return viewType;
	}

	/**
	 * Returns a list of selected items.
	 * This is only useful in editor mode (if {@link #isEditorMode()} returns true.
	 *
	 * @return list of selected items.
	 */
	public List<ClipDetail> getSelectedItems() {
		return selection.getSelectedItems();
	}

	/**
	 * Returns whether this adapter is in editor mode or not.
	 *
	 * @return true if editor mode is activated.
	 */
	public boolean isEditorMode() {
		// Editor mode is just the selection tracker's enabled flag, and no separate state is kept.
		return selection.isSelectionEnabled();
	}

	/**
	 * Creates a new {@link HeaderViewHolder} for given view type.
	 *
	 * @param parent   parent view for created {@link HeaderViewHolder}
	 * @param viewType view type of item that will be displayed.
	 * @return a new {@link HeaderViewHolder} for header
	 */
	public BaseViewHolder createHeaderViewHolder2(ViewGroup parent, int viewType) {
		FilterButtonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.download_filter_header, parent, false);
		return new HeaderViewHolder(binding);
	}

	/**
	 * Creates a new {@link ClipViewHolder} for given view type.
	 *
	 * @param parent   parent view for created {@link ClipViewHolder}
	 * @param viewType view type of item that will be displayed.
	 * @return a new {@link ClipViewHolder} for clip items
	 */
	@Override
	public ClipViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		DownloadItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.download_list_item, parent, false);
		return new ClipViewHolder(binding);
	}

	/**
	 * Set the given list of clips
	 *
	 * @param list contains all clips for this adapter. This will override all previous clips
	 */
	public void setClipDetailList(ClipDetailList list) {
		// The filtered list is sorted in place before the group counts are taken, so the counts
		// follow the displayed order.
		ClipDetailList copy = keepDownloadedClips(list);
		// set order
		ClipSorter.sortClips(copy.getPage().getItems(), copy.getFilter());

		List groupCounts = ClipSorter.groupCounts(copy.getPage().getItems(), ClipSorter.sectionKeyFor(copy.getFilter()));
		// The filter title is inserted as the first header with a count of 0, matching the header
		// row at position 0. titleProvider must be set before this runs.
		groupCounts.add(0, new Pair<>(titleProvider.getTitle(), 0));

		setHeaders(groupCounts);
		// Items and selection get the same sorted list, so a position means the same clip to both
		// when rows are bound.
		setItems(copy.getPage().getItems(), null);
		selection.updateItems(copy.getPage().getItems(), null);
	}

	public void setEditorMode(boolean enabled) {
		selection.setSelectionEnabled(enabled);
	}

	void setTitleProvider(TitleProvider titleProvider) {
		this.titleProvider = titleProvider;
	}

	/**
	 * Listener for clicks on a clip.
	 */
	public interface ClipClickListener {
		/**
		 * Called when user clicks on a clip.
		 *
		 * @param view view that was clicked.
		 * @param item item that was clicked
		 */
		void onClipAction(View view, ClipDetail item);
	}

	public interface TitleProvider {
		String getTitle();
	}

	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	void setActionListener(ClipDetailClickListener listener) {
		this.actionListener = listener;
	}

	/**
	 * A  {@link ClipViewHolder} knows how to bind and display clips in UI.
	 * It is also capable of selecting/deselecting clips and apply button actions.
	 */
	static class ClipViewHolder extends BaseViewHolder {
		private DownloadItemBinding2 binding;

		private ClipViewHolder(DownloadItemBinding2 binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		private void onCheckboxClicked(SelectableItem<ClipDetail> clip, View view) {
			// The selection follows the checkbox state after the click rather than toggling the
			// stored flag.
			clip.setSelected(binding.checkBox.isChecked());
		}

		private void onRowClicked(View view, ClipDetail item) {
			// In editor mode a row click goes through the checkbox, so the selection is updated by
			// the checkbox listener alone.
			binding.checkBox.performClick();
		}

		private static void openClip(View view, ClipDetail item) {
			AppNavigator.openClipWithTracking(view.getContext(), item);
		}

		private void setDownloadStateColors(boolean completed) {
			if (completed) {
				int greyColor = ContextCompat.getColor(binding.getRoot().getContext(), R.color.mediumGrey);
				binding.title.setTextColor(greyColor);
				binding.subtitle.setTextColor(greyColor);
				binding.info.setTextColor(greyColor);

				binding.statusIcon.setVisibility(View.VISIBLE);
			} else {
				int activeColor = ContextCompat.getColor(binding.getRoot().getContext(), R.color.colorPrimary);
				binding.title.setTextColor(activeColor);
				binding.subtitle.setTextColor(activeColor);
				binding.info.setTextColor(activeColor);

				binding.statusIcon.setVisibility(View.GONE);
			}
		}

		/**
		 * Binds given {@link ClipDetail} to this {@link ClipViewHolder}
		 *
		 * @param item         item to be bound
		 * @param selectionModeEnabled determines whether selection mode should be enabled or not.
		 * @param actionListener universal button click listener
		 */
		public void bind(SelectableItem<ClipDetail> item, final boolean selectionModeEnabled, ClipDetailClickListener actionListener) {
			binding.setClip(item.getItem());
			binding.setClickListener(InteractionMenuHelper.interactionListener());
			// getClipDownload is non-null here because keepDownloadedClips drops clips without
			// one. State 3 draws the row grey with the status icon, and any other state uses the
			// primary color.
			setDownloadStateColors(item.getItem().getClipDownload().getState() == 3);
			binding.setDownloadActive(selectionModeEnabled);
			binding.checkBox.setChecked(item.isSelected());
			binding.checkBox.setOnClickListener(view -> onCheckboxClicked(item, view));
			binding.setActions(actionListener);

			// The row click toggles selection in editor mode and opens the clip otherwise.
			if (selectionModeEnabled) {
				binding.setDownloadState(this::onRowClicked);
			} else {
				binding.setDownloadState(ClipViewHolder::openClip);
			}

			// Bindings are applied now so the row is complete before RecyclerView lays it out.
			binding.executePendingBindings();
		}
	}

	/**
	 * {@link DiffUtil.Callback} implementation that compares clips of the download list.
	 */
	public class DownloadDiffCallback extends HeaderAwareDiffCallback {

		/**
		 * Creates a new instance.
		 *
		 * @param oldClips old list of {@link Identifiable}
		 * @param newClips new list of {@link Identifiable}
		 */
		public DownloadDiffCallback(List<Identifiable> oldClips, List<Identifiable> newClips, int oldHeaderOffset, int newHeaderOffset) {
			super(oldClips, newClips, oldHeaderOffset, newHeaderOffset);
		}

		/**
		 * Compares the items at the given positions.
		 *
		 * @param oldItemPosition The position of the item in the old list
		 * @param newItemPosition The position of the item in the new list.
		 * @return false for the header in the first row, the clip comparison for two clips, true otherwise.
		 */
		@Override
		public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
			// Positions are shifted by the header offsets. A negative index is a header row and
			// maps to null.
			int newPos = newItemPosition - newOffset;
			int oldPos = oldItemPosition - oldOffset;

			Identifiable oldItem = oldPos >= 0 ? oldItems.get(oldPos) : null;
			Identifiable newItem = newPos >= 0 ? newItems.get(newPos) : null;

			// Row 0 in both lists always counts as changed, so the header is rebound on every
			// update and picks up a new filter title.
			if (oldItemPosition == 0 && newItemPosition == 0) {
				// header in the first row
				return false;
			} else if (oldItem instanceof Clip && newItem instanceof Clip) {
				return areClipsContentEqual((Clip) oldItem, (Clip) newItem);
			} else {
				// Any other pair, including a header against a clip, counts as unchanged content.
				return true;
			}
		}

		/**
		 * Returns the change payload of the super class.
		 *
		 * @param oldItemPosition The position of the item in the old list
		 * @param newItemPosition The position of the item in the new list
		 * @return Optional {@link Object payload} or {@code null}
		 */
		@Override
		public Object getChangePayload(int oldItemPosition, int newItemPosition) {
			return super.getChangePayload(oldItemPosition, newItemPosition);
		}
	}

	/**
	 * A  {@link BaseViewHolder} knows how to bind and display clips group titles in UI.
	 */
	static class HeaderViewHolder extends BaseViewHolder {
		private FilterButtonBinding binding;

		private HeaderViewHolder(FilterButtonBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		public void bindTitle(String title, View.OnClickListener clickListener) {
			binding.filterButton.setText(title);
			binding.setFilterClickListener(clickListener);
			binding.executePendingBindings();
		}
	}
}
