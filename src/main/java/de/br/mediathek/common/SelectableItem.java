/*
 * Wraps an item with a selection flag for SelectionTracker. Its id is the wrapped item's id, or
 * null for a null item, such as the header slots the tracker inserts.
 */
package de.br.mediathek.common;

import de.br.mediathek.data.model.Identifiable;

public class SelectableItem<T extends Identifiable> implements Identifiable {

    private boolean selected;
    private T item;

    public SelectableItem(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String getId() {

        return getItem() == null ? null: getItem().getId();
    }
}
