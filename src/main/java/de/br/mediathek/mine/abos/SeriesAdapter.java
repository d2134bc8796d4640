/*
 * Adapter for subscribed series with the same selection model as the clip list. A SelectionTracker
 * wraps the items, tracks which rows are selected and whether editor mode is on, and supplies the
 * selected series to AboRecyclerView. onDataLoaded is the entry point for new data and updates the
 * superclass list before the tracker. Rows of type -2 show a series and either open it or toggle
 * its checkbox, and other types get the superclass's try-again row.
 */
package de.br.mediathek.mine.abos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import br.mediathek.R;

import de.br.mediathek.AppNavigator;
import de.br.mediathek.common.BaseViewHolder;
import de.br.mediathek.common.ClipListAdapter2;
import de.br.mediathek.common.SelectableItem;
import de.br.mediathek.common.SelectionTracker;
import de.br.mediathek.data.model.Series;

import java.util.List;

import app.databinding.SeriesItemBinding;

public class SeriesAdapter extends ClipListAdapter2<Series> {

    private SelectionTracker<Series> listState = new SelectionTracker<>(this);

    SeriesAdapter() {
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // -2 is the view type of a regular series row
        if (getItemViewType(position) == -2) {
            ((SeriesViewHolder) holder).bind(getItemAt(position), isEditorMode());
        }
        // The superclass bind runs for every view type, after a series row has been filled.
        super.onBindViewHolder(holder, position);
    }

    public SelectableItem<Series> getItemAt(int position) {
        // Shifted by the footer count, e.g. with one footer, position 4 reads tracker index 3.
        position = position - getFooterCount();
        return listState.getSelectable(position);
    }

    public List<Series> getSelectedItems() {
        return listState.getSelectedItems();
    }

    public boolean isEditorMode() {
        return listState.isSelectionEnabled();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == -2) {
            SeriesItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.abo_item, parent, false);
            return new SeriesViewHolder(binding);
        }
        return super.createTryAgainViewHolder(parent);
    }

    void onDataLoaded(List<Series> series, Exception exception) {
        setItems(series, exception);
        // The tracker receives the same list and exception after the superclass list is set.
        listState.updateItems(series, exception);
    }

    public void setEditorMode(boolean editorMode) {
        listState.setSelectionEnabled(editorMode);
    }

    protected static class SeriesViewHolder extends BaseViewHolder {

        private SeriesItemBinding binding;

        /**
         * Selection state and the click action are both fixed at bind time, so a change of editor
         * mode shows on a row only after it is bound again.
         */
        public void bind(SelectableItem<Series> item, boolean editorMode) {
            final SeriesViewHolder holder = this;
            binding.setSeries(item.getItem());
            binding.setSelected(editorMode);
            binding.checkBox.setChecked(item.isSelected());
            binding.checkBox.setOnClickListener(view -> holder.onCheckBoxClick(item, view));
            if (editorMode) {
                // In editor mode a row tap clicks the checkbox, which toggles it and runs the same
                // listener as a direct tap.
                binding.setListener((view, series) -> holder.toggleCheckBox(view, series));
            } else {
                binding.setListener((view, series) -> openSeries(view, series));
            }
            // Applies the bindings now so a recycled row does not show stale data.
            binding.executePendingBindings();
        }

        private void onCheckBoxClick(SelectableItem<Series> item, View view) {
            // Null items are ignored; otherwise the checkbox state, already toggled by the click,
            // is copied to the item.
            if (item != null) {
                item.setSelected(binding.checkBox.isChecked());
            }
        }

        private void toggleCheckBox(View view, Series series) {
            binding.checkBox.performClick();
        }

        private static void openSeries(View view, Series series) {
            AppNavigator.openSeries(view.getContext(), series);
        }

        private SeriesViewHolder(SeriesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
