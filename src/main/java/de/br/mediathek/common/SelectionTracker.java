package de.br.mediathek.common;

import android.util.Pair;

import de.br.mediathek.data.model.Identifiable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Class to manage selections of a {@link ClipListAdapter2} instance.
 */
public class SelectionTracker<T extends Identifiable> {
    // adapter to inform about updates, held as a weak reference
    private WeakReference<ClipListAdapter2<T>> adapterReference;

    // cached Items, that comprise this list
    private final List<SelectableItem<T>> items = new ArrayList<>();

    private boolean selectionEnabled;

    public SelectionTracker(ClipListAdapter2<T> adapter) {
        adapterReference = new WeakReference<>(adapter);
    }

    /**
     * Retrieves the index of an item of a passed iterable.
     * @param item
     * Item to be looked for.
     * @param items
     * Reference to a iterable.
     * @return
     * Index of the Identifiable object. -1 if not present in the iterable.
     */
    private int indexOfId(Identifiable item, List<? extends Identifiable> items) {

        // Null items and null ids never match, so header rows always get a fresh entry.
        if (item == null || item.getId() == null) {
            return -1;
        }

        // Linear scan. updateItems runs it once per item, so an update costs on the order of n
        // squared comparisons.
        for (int i = 0; i < items.size(); i++) {

            if (item.getId().equals(items.get(i).getId())) {
                return i;
            }
        }

        return -1; // not matching
    }

    /**
     * Get the selectable item at position i.
     * @param i
     * Index to be retrieved. Index has to be within range else an {@link IndexOutOfBoundsException} is thrown.
     * @return
     * The selectable item at the index of the original list.
     */
    public SelectableItem<T> getSelectable(int i) {
        return this.getSelectables().get(i);
    }

    private List<SelectableItem<T>> getSelectables() {
        return this.items;
    }

    /**
     * Retrieve a list with all selected items.
     * @return
     * List of the selected items.
     */
    public List<T> getSelectedItems() {
        List<T> items = new ArrayList<>();

        for (SelectableItem<T> item : getSelectables()) {

            if (item.isSelected()) {
                items.add(item.getItem());
            }
        }
        return items;
    }

    /**
     * Is returns whether selection is enabled or not.
     * @return
     * True if selection is enabled. False if not.
     */
    public boolean isSelectionEnabled() {
        return selectionEnabled;
    }

    /**
     * Update and set the items of this tracker.
     * @param updatedItems
     * Updated items.
     */
    public void updateItems(final List<? extends T> updatedItems, final Exception e) {

        // If the adapter was collected, the cached selectables stay unchanged.
        if (this.adapterReference == null || this.adapterReference.get() == null) {
            // no one is holding a reference to the adapter anymore
            return;
        }

        List<T> allItems = new ArrayList<>(updatedItems);

        // if there are headers for this list, add the header positions for matching
        if (this.adapterReference.get() instanceof HeaderListAdapter) {//header adapters
            List<Pair<Integer, Integer>> headers = ((HeaderListAdapter) this.adapterReference.get()).getHeaders();

            int offset = 0;

            for (int j = 0; j < headers.size(); j++) {
                Pair<Integer, Integer> header = headers.get(j);
                // One null row is inserted per header so indices line up with adapter positions,
                // and header.second is the number of items under that header. Example: counts 3
                // and 2 give null,a,b,c,null,d,e. Counts that run past the list end make add
                // throw.
                allItems.add(offset, null);
                offset = offset + header.second + 1;
            }
        }

        List<SelectableItem<T>> selectables = new ArrayList<>();

        for (T item : allItems) {
            // Matching by id keeps the selection flag of items that survive the update, while
            // items missing from the update are dropped.
            int index = indexOfId(item, this.items);


            if (index >= 0){
                SelectableItem<T> selectable = this.items.get(index);
                selectable.setItem(item);
                selectables.add(selectable);
            }
            else {
                selectables.add(new SelectableItem<>(item));
            }
        }

        this.items.clear();
        this.items.addAll(selectables);
    }

    /**
     * (Dis)able selection.
     * @param enabled
     * Boolean value to configure the selection.
     */
    public void setSelectionEnabled(boolean enabled) {

        if (this.adapterReference == null || this.adapterReference.get() == null) {
            return;
        }

        // Only a switch from disabled to enabled clears all selections; disabling keeps the flags.
        if (this.selectionEnabled != enabled && enabled) {
            // only reset selectables if previous is different to next and its to enable it
            for (SelectableItem<T> item : getSelectables()) {
                item.setSelected(false);
            }
        }

        this.selectionEnabled = enabled;

        // dismissError already refreshes the list when it removes an error row, so notify only
        // when it did not.
        if (!this.adapterReference.get().dismissError()) {
            this.adapterReference.get().notifyDataSetChanged();
        }
    }
}
