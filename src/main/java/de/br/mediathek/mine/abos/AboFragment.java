/*
 * Shows the user's subscribed series as a paged, pull-to-refresh list, with an edit mode to remove
 * selected entries. A PagedModelLoader from ContentRepository is created and first loaded in
 * onCreate; its data holder is bound to the layout, and AboRecyclerView turns holder changes into
 * adapter updates. Refresh and page requests reach the loader only when the list is not in editor
 * mode and nothing is loading. Deletion collects the selected series ids, hands them to an
 * OfflineToggleLoader and handles the outcome on the main thread. The binding exists only between
 * onCreateView and onDestroyView, so most methods check it for null first.
 */
package de.br.mediathek.mine.abos;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.mediathek.R;

import de.br.mediathek.AppNavigator;
import de.br.mediathek.common.IncognitoPreferences;
import de.br.mediathek.common.PagedRecyclerView;
import de.br.mediathek.data.model.Series;
import de.br.mediathek.data.model.SeriesPage;
import de.br.mediathek.mine.EditModeListener;
import de.br.mediathek.mine.EditableFragment;
import de.br.mediathek.mine.EditableView;

import java.util.List;

import app.databinding.AboListBindingBase;
import app.loader.OfflineToggleLoader;
import app.loader.PagedModelLoader;
import repository.ContentRepository;
import toast.Toaster;

public class AboFragment extends EditableFragment implements SwipeRefreshLayout.OnRefreshListener, PagedRecyclerView.PageRequestListener {

    private AboListBindingBase binding;
    private PagedModelLoader seriesLoader;
    private OfflineToggleLoader seriesActions;

    /**
     * Wired to the empty-state action button.
     */
    private static void openHelp(View view) {
        AppNavigator.openSeriesList(view.getContext());
    }

    /**
     * Wired to the incognito screen button; opens settings with no extra arguments.
     */
    private void openSeriesPage(View view) {
        AppNavigator.openSettings(getContext(), null, null);
    }

    /**
     * Copies the incognito preference into the binding for the layout; skipped while detached or
     * without a view.
     */
    private void updateTracking() {
        if (getContext() != null && binding != null) {
            binding.setIncognito(IncognitoPreferences.isIncognito(getContext()));
        }
    }

    /**
     * Reapplies the incognito flag and marks the loader as needing a refresh rather than reloading
     * at once.
     */
    @Override
    public void resetTab() {
        updateTracking();
        if (seriesLoader != null) {
            seriesLoader.needsRefresh();
        }
    }

    @Override
    protected EditableView getEditableView() {
        return binding != null ? binding.aboRecyclerView : null;
    }

    @Override
    public void onPageRequested(RecyclerView view) {
        // The next page loads only outside editor mode and while no load is running, so paging
        // cannot change the list under a selection.
        if (getEditableView() != null) {
            if (!getEditableView().isEditable()) {
                if ((seriesLoader != null) && !seriesLoader.getHolder().isLoading()) {
                    seriesLoader.update();
                }
            }
        }
    }

    @Override
    protected boolean isEditing() {
        // True when there is no loader or the loaded page is empty.
        return seriesLoader == null || ((SeriesPage) seriesLoader.getHolder().getData()).getPage().isEmpty();
    }

    @Override
    protected void onDeleteSelected() {
        if (binding != null) {
            if (seriesLoader != null) {
                if (seriesActions != null) {
                    List<Series> selectedItems = binding.aboRecyclerView.getSelectedItems();
                    if (selectedItems != null && !selectedItems.isEmpty()) {
                        // The delete layout's spinner stays on until a failure or until edit mode
                        // ends.
                        binding.deleteRefreshLayout.setRefreshing(true);
                        // A new listener replaces any earlier one on each delete.
                        seriesActions.setListener(new OfflineToggleLoader.ToggleListener() {

                            @Override
                            public void onFailure(Exception exception) {
                                // The view may be gone by the time the callback runs. The toast and
                                // view updates are posted to the main looper.
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    if (binding != null) {
                                        if (getContext() != null) {
                                            // The toast needs a context, but even without one the
                                            // list still leaves editor mode and the spinner stops.
                                            showErrorMessage(exception);
                                        }
                                        binding.aboRecyclerView.setEditorMode(false);
                                        binding.deleteRefreshLayout.setRefreshing(false);
                                    }
                                });
                            }

                            @Override
                            public void onComplete(boolean isDownload) {
                                // Without an activity the host is not told that edit mode changed.
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> notifyEditModeChanged());
                                }
                            }

                            private void showErrorMessage(Exception exception) {
                                Toaster.makeText(getContext(), exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }

                            private void notifyEditModeChanged() {
                                // The host listener is cast to EditModeListener, so the host must
                                // implement it.
                                if (getHostListener() != null) {
                                    ((EditModeListener) getHostListener()).onEditModeChanged();
                                }
                            }
                        });
                        // Builds the id array in selection order, e.g. three selected series give
                        // an array of three ids.
                        int size = selectedItems.size();
                        String[] ids = new String[size];
                        for (int i = 0; i < size; i++) {
                            ids[i] = selectedItems.get(i).getId();
                        }
                        seriesActions.removeDownloads(ids);
                    } else {
                        // With nothing selected only a short toast appears: no request is made and
                        // no spinner starts.
                        Toaster.makeText(getContext(), getString(R.string.message_nothing_is_selected), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    protected void onEditModeEnded() {
        if (binding != null) {
            // Outside edit mode pull-to-refresh is active, and the delete layout is idle and
            // disabled.
            binding.swipeRefreshLayout.setEnabled(true);
            binding.deleteRefreshLayout.setRefreshing(false);
            binding.deleteRefreshLayout.setEnabled(false);
        }
    }

    @Override
    protected void onEditModeStarted() {
        if (binding != null) {
            // Stops any running pull-to-refresh and disables it, so the list cannot reload while
            // items are being selected.
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.swipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaches the holder when a view already exists at attach time.
        if (binding != null && seriesLoader != null) {
            binding.setDataHolder(seriesLoader.getHolder());
        }
    }

    @Override
    public void onRefresh() {
        // The incognito state is reapplied on every refresh, even when the reload is skipped.
        updateTracking();
        if (getEditableView() != null) {
            if (!getEditableView().isEditable()) {
                if (seriesLoader != null && !seriesLoader.getHolder().isLoading()) {
                    seriesLoader.reload();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader and the first load start before any view exists; onCreateView relies on
        // seriesLoader being set here.
        seriesLoader = ContentRepository.getAboLoader(getContext());
        seriesLoader.reload();
        seriesActions = new OfflineToggleLoader(getContext());
        bindState(seriesLoader.getHolder());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.my_abos_fragment, container, false);
        final View view = binding.getRoot();
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.aboRecyclerView.setOnPageRequestListener(this);
        binding.aboRecyclerView.setTryAgainListener(this::onRefresh);
        binding.emptyLayout.actionButton.setOnClickListener(view1 -> openHelp(view1));
        binding.setDataHolder(seriesLoader.getHolder());
        // Puts both refresh layouts into their non-edit state before the first display.
        onEditModeEnded();
        updateTracking();
        AboFragment fragment = this;
        binding.incognitoScreen.button.setOnClickListener(view1 -> fragment.openSeriesPage(view1));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // The holder is detached and the binding field is cleared once the view is
            // destroyed.
            binding.setDataHolder(null);
            binding = null;
        }
    }
}
