package de.br.mediathek.common;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.Collections;
import java.util.HashSet;

/**
 * A SpanSizeLookup implementation, that allows to configure the span size based on the view type of the item.
 */
public class ViewTypeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    /**
     * Contract for a class, which provides the view type for a given item position.
     */
    public interface ViewTypeProvider {
        /**
         * Get the view type of the item at position
         * @param position
         * The adapter position to query
         * @return
         * int equal to the type of the item at position
         */
        int getItemViewType(int position);
    }

    /**
     * Must equal the grid's span count, or full-span rows will not fill the row.
     */
    private int spanSize;
    private ViewTypeProvider typeProvider;
    private HashSet<Integer> fullSpanTypes;

    /**
     * @param spanSize
     * The span size (span count).
     * @param typeProvider
     * Type provider to determine the type of the item.
     * @param fullSpanViewTypes
     * Array of view types, that should use the full span size.
     */
    ViewTypeSpanSizeLookup(int spanSize, ViewTypeProvider typeProvider, Integer... fullSpanViewTypes){
        this.fullSpanTypes = new HashSet<>();

        this.spanSize = spanSize;
        this.typeProvider = typeProvider;

        // Duplicate types collapse in the set, and with no types given every item takes one span.
        Collections.addAll(this.fullSpanTypes, fullSpanViewTypes);
    }

    @Override
    public int getSpanSize(int i) {
        // Example: with spanSize 3 and full-span type -133, an item of that type takes 3 spans and
        // any other item takes 1.
        int viewType = this.typeProvider.getItemViewType(i);

        if (this.fullSpanTypes.contains(viewType)) {
            // configured view type so use full span size
            return this.getFullSpanSize();
        }
        else {
            // all other types use span size of 1: flexible width
            return 1;
        }
    }

    private int getFullSpanSize() {
        return this.spanSize;
    }
}
