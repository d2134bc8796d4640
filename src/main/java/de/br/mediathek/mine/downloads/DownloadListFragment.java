package de.br.mediathek.mine.downloads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.mediathek.R;

import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.ClipDetailList;
import de.br.mediathek.data.model.SortOrder;
import de.br.mediathek.mine.EditableFragment;
import de.br.mediathek.mine.EditableView;

import java.io.Serializable;
import java.util.List;

import app.dialogs.ConfirmDialogFragment;
import app.loader.ClipDownloadListLoader;
import app.loader.ClipStateUpdater;
import app.databinding.AbstractDownloadsBinding;

public class DownloadListFragment extends EditableFragment implements SwipeRefreshLayout.OnRefreshListener {

	private ClipDownloadListLoader loader;

	private AbstractDownloadsBinding binding;
	private SortOrder filter = ClipDetailList.DEFAULT_FILTER;

	/**
	 * A method reference, so every call reads the current filter field rather than the value at
	 * construction.
	 */
	private DownloadListAdapter.TitleProvider titleProvider = this::getFilterTitle;

	public DownloadListFragment() {
	}

	private String getFilterTitle() {
		String title;
		// When getContext() is null the title is empty. A SortOrder without a case here throws.
		if (getContext() != null) {
			switch (filter) {
				case SORTED_BY_CREATION_TIME:
					title = getResources().getString(R.string.filter_creation);
					break;
				case SORTED_BY_DURATION:
					title = getResources().getString(R.string.filter_duration);
					break;
				case SORTED_BY_SERIES:
					title = getResources().getString(R.string.filter_series);
					break;
				case SORTED_BY_SIZE:
					title = getResources().getString(R.string.filter_file_size);
					break;
				case SORTED_BY_EXPIRATION_TIME:
					title = getResources().getString(R.string.filter_expiration);
					break;
				default:
					throw new IllegalArgumentException("Unknown filter");
			}
		} else {
			title = "";
		}

		return title;
	}

	private void onDeleteClip(ClipDetail item) {
		getDownloadService().deleteClip(item);
	}

	private boolean onFilterMenuItemClicked(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
			case R.id.menu_sort_by_duration:
				applyFilter(SortOrder.SORTED_BY_DURATION);
				break;
			case R.id.menu_sort_by_creation:
				applyFilter(SortOrder.SORTED_BY_CREATION_TIME);
				break;
			case R.id.menu_sort_by_size:
				applyFilter(SortOrder.SORTED_BY_SIZE);
				break;
			case R.id.menu_sort_series:
				applyFilter(SortOrder.SORTED_BY_SERIES);
				break;
			case R.id.menu_sort_by_expiration:
				applyFilter(SortOrder.SORTED_BY_EXPIRATION_TIME);
				break;
			default:
				handled = false;
		}

		return handled;
	}

	private void applyFilter(SortOrder newFilter) {
		// The field is set before loading so the header title rebuilt from the new list shows the
		// new filter.
		this.filter = newFilter;
		loader.setFilter2(newFilter, false);
	}

	/**
	 * Offers fragments a possibility to reset stateful data.
	 */
	@Override
	public void resetTab() {
		if (loader != null) {
			loader.needsRefresh();
		}
	}

	/**
	 * Returns the {@link EditableView} of this {@link EditableFragment}.
	 *
	 * @return the download list, or null if the view has not been created.
	 */
	@Override
	protected EditableView getEditableView() {
		return binding != null ? binding.downloadList : null;
	}

	/**
	 * Reports whether the loaded download list is empty.
	 *
	 * @return true if the loader exists and its clip list is empty.
	 */
	@Override
	protected boolean isEditing() {
		return loader != null && ((ClipDetailList) loader.getHolder().getData()).getPage().isEmpty();
	}

	/**
	 * Callback that fires when user clicked on the delete button while in select/edit mode.
	 */
	@Override
	protected void onDeleteSelected() {
		if (getDownloadService() != null) {
			List<ClipDetail> selected = binding.downloadList.getSelectedItems();
			for (ClipDetail detail : selected) {
				getDownloadService().deleteClip(detail);
			}
		}

		if (binding != null) {
			// Editor mode is switched off before notifyChange, so rows rebound by the change are
			// bound with editor mode off.
			binding.downloadList.setEditorMode(false);
			binding.getClipDetailList().notifyChange();
		}

		onEditModeEnded();

		if (getHostListener() != null) {
			getHostListener().onEditModeChanged();
		}
	}

	/**
	 * Called when edit mode has been finished.
	 */
	@Override
	protected void onEditModeEnded() {
		if (binding != null) {
			binding.refreshLayout.setEnabled(true);
		}
	}

	/**
	 * Called when edit mode just started; disables swipe to refresh.
	 */
	@Override
	protected void onEditModeStarted() {
		if (binding != null) {
			// Stops a running refresh and blocks swipes, so the list is not reloaded while clips
			// are selected.
			binding.refreshLayout.setRefreshing(false);
			binding.refreshLayout.setEnabled(false);
		}
	}

	public void onDownloadAction(View view, ClipDetail item) {
		FragmentManager manager = getParentFragmentManager();
		if (manager != null) {
			// State 2 asks for confirmation and deletes the download only on the positive button.
			// Any other state starts the download.
			if (item.getClipDownload().getState() == 2) {
				ConfirmDialogFragment.newInstanceWithNegativeButton(
						R.string.title_cancel_download_confirm_dialog,
						R.string.message_cancel_download_confirm_dialog,
						R.string.btn_positive_cancel_download_confirm_dialog,
						() -> this.onDeleteClip(item),
						R.string.btn_negative_cancel_download_confirm_dialog
				).show(manager, "ConfirmDialog");
			} else {
				getDownloadService().downloadClip(item);
			}
		}
	}

	public void showFilterMenu(View anchor) {
		PopupMenu menu = new PopupMenu(getContext(), anchor);
		menu.setOnMenuItemClickListener(this::onFilterMenuItemClicked);
		menu.inflate(R.menu.mine_downloads_filter_menu);
		menu.show();
	}

	/**
	 * Callback for swipe to refresh; reloads the content unless it is already loading.
	 */
	@Override
	public void onRefresh() {
		// Skipped while a load is running, so repeated swipes do not start a second load.
		if (loader != null && !loader.getHolder().isLoading()) {
			loader.setFilter2(filter, true);
		}
	}

	/**
	 * called to do initial creation of fragment
	 *
	 * @param savedInstanceState If the fragment is re-created from a previous saved state, this is the state.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			String filterString = savedInstanceState.getString("EXTRA_KEY_FILTER");
			// The saved name must match a SortOrder constant, or valueOf throws.
			filter = SortOrder.valueOf(filterString);
		}

		if (getActivity() != null && getActivity().getIntent() != null) {
			Serializable filter = getActivity().getIntent().getSerializableExtra("EXTRA_KEY_FILTER");
			// An intent extra overrides the saved filter when both are present.
			if (filter != null) {
				this.filter = (SortOrder) filter;
			}
		}

		// The loader is created here, before the view, because onCreateView reads loader.getHolder() without
		// a null check.
		loader = new ClipDownloadListLoader(getContext());
		enqueueDownload(loader.getHolder());
		bindState(loader.getHolder());
	}

	/**
	 * Inflates and binds the fragment's view and starts loading the downloads.
	 *
	 * @param inflater           The LayoutInflater object that can be used to inflate any views in the fragment,
	 * @param container          If non-null, this is the parent view that the fragment's UI should be attached to.
	 * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as
	 *                           given here.
	 * @return Return the View for the fragment's UI.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.my_downloads_fragment, container, false);
		View view = binding.getRoot();

		binding.setClipDetailList(loader.getHolder());

		DownloadListAdapter myAdapter = (DownloadListAdapter) binding.downloadList.getMyAdapter();
		myAdapter.setClickListener(this::showFilterMenu);
		myAdapter.setActionListener(this::onDownloadAction);

		binding.refreshLayout.setOnRefreshListener(this);

		// Swipe refresh starts enabled.
		onEditModeEnded();

		binding.setViewModel(filter);

		((DownloadListAdapter) binding.downloadList.getMyAdapter()).setTitleProvider(titleProvider);

		// The title provider is set just above, ahead of this load, because setClipDetailList
		// reads it.
		loader.setFilter2(filter, true);
		return view;
	}

	/**
	 * Saves the current filter.
	 *
	 * @param outState Bundle in which to place your saved state.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Stored by name and restored in onCreate with SortOrder.valueOf.
		outState.putString("EXTRA_KEY_FILTER", filter.name());
	}

	/**
	 * Registers the loaded clips for download and clip state updates.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (getDownloadService() != null) {
			// Paired with the removal in onStop, so the holder is registered only between these two
			// calls.
			getDownloadService().enqueueModel(loader.getHolder());
			ClipStateUpdater.getInstance().register(loader.getHolder());
		}
	}

	/**
	 * Unregisters the loaded clips from download and clip state updates.
	 */
	@Override
	public void onStop() {
		super.onStop();
		if (getDownloadService() != null) {
			getDownloadService().dequeueModel(loader.getHolder());
			ClipStateUpdater.getInstance().unregister(loader.getHolder());
		}
	}

}
