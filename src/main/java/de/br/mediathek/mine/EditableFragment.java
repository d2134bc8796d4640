/*
 * Base for list tabs that can enter an edit mode with a contextual action mode offering delete.
 * Choosing the edit menu item puts the EditableView into editor mode, calls onEditModeStarted and
 * starts the action mode. When the action mode ends, whether through delete, back or
 * finishActionMode, edit mode is exited and the host's EditModeListener is notified. A LoadState
 * given to bindState, and observed only between onResume and onPause, decides whether the options
 * menu is offered.
 */
package de.br.mediathek.mine;

import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.databinding.Observable;

import br.mediathek.R;

import app.loader.LoadState;

public abstract class EditableFragment extends SelectableFragment {
    private ActionMode actionMode;
    /**
     * onPrepareActionMode returns false because the menu never changes after inflation. Delete
     * runs onDeleteSelected and then finishes the mode, which reaches onDestroyActionMode, so a
     * delete always ends edit mode. Clearing actionMode there lets the next edit start a new
     * action mode.
     */
    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.my_editable_fragment_menu_action_mode, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int id = item.getItemId();

            if (id == R.id.im_delete) {
                onDeleteSelected();
                mode.finish();
                return true;
            }

            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            exitEditMode();
            actionMode = null;
        }
    };
    private Observable.OnPropertyChangedCallback stateCallback;
    private LoadState state;


    /**
     * findItem returns null when the menu lacks the item, hence the null check.
     */
    private void setItemVisible(MenuItem item, boolean value) {
        if (item != null) {
            item.setVisible(value);
        }
    }

    private void refreshEditItem() {
        // No refresh happens while loading. setHasOptionsMenu gets true when not editing and false when editing.
        if (state != null && !state.isLoading()) {
            if (!isEditing()) {
                setHasOptionsMenu(true);
            } else {
                setHasOptionsMenu(false);
            }
        }
    }

    abstract protected EditableView getEditableView();

    abstract protected boolean isEditing();

    abstract protected void onDeleteSelected();

    abstract protected void onEditModeEnded();

    abstract protected void onEditModeStarted();

    @Override
    public boolean exitEditMode() {
        final boolean exited = tryExitEditMode();
        if (getHostListener() != null) {
            getHostListener().onEditModeChanged();
        }

        return exited;
    }

    /**
     * Acts only when a view exists and is currently editing, and it does not notify the host, so
     * callers that need the host updated go through exitEditMode.
     */
    public boolean tryExitEditMode() {
        if (getEditableView() != null && getEditableView().isEditable()) {

            getEditableView().setEditorMode(false);
            onEditModeEnded();
            return true;
        }

        return false;
    }

    /**
     * Finishing the mode triggers onDestroyActionMode, which exits edit mode as well.
     */
    public void finishActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /**
     * This only stores the state and the callback. The callback is attached in onResume and detached in
     * onPause, so bindState must run before onResume to take effect.
     */
    protected void bindState(LoadState loadState) {
        state = loadState;
        // The callback reacts to any property change and simply re-evaluates the menu from the
        // stored state.
        stateCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                refreshEditItem();
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.my_editable_fragment_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // A new action mode is started only if none is active and the fragment is attached to an
        // activity; editor mode is still switched on when there is no activity.
        if (id == R.id.im_edit) {
            if (getEditableView() != null) {
                getEditableView().setEditorMode(true);
                onEditModeStarted();
            }

            if (actionMode == null && getActivity() != null) {
                actionMode = getActivity().startActionMode(actionModeCallback);
            }
        }

        // The host is notified for every item selected here, not only for the edit item.
        if (getHostListener() != null) {
            getHostListener().onEditModeChanged();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (state != null) {
            state.removeOnPropertyChangedCallback(stateCallback);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The edit item is hidden while already editing and when there is no editable view.
        if (getEditableView() != null) {
            if (getEditableView().isEditable()) {
                setItemVisible(menu.findItem(R.id.im_edit), false);
            } else {
                setItemVisible(menu.findItem(R.id.im_edit), true);
            }
        } else {
            setItemVisible(menu.findItem(R.id.im_edit), false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (state != null) {
            state.addOnPropertyChangedCallback(stateCallback);
            // Refreshes immediately on resume to pick up any state changes that happened while the
            // callback was detached.
            refreshEditItem();
        }
    }
}
