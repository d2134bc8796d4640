/*
 * Holds the two views shared by bindings of a scrollable grid layout, an AdaptiveGridLayout and a
 * NestedScrollView; it declares no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.widget.AdaptiveGridLayout;

@SuppressWarnings("unused")
public abstract class GridScrollBinding extends ViewDataBinding {

    public final AdaptiveGridLayout grid;
    public final NestedScrollView scroll;

    protected GridScrollBinding(Object bindingComponent, View root, int index, AdaptiveGridLayout grid, NestedScrollView scroll) {
        super(bindingComponent, root, index);
        this.grid = grid;
        this.scroll = scroll;
    }

}
