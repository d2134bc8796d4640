/*
 * Backs the series result grid: submitData stores the click listener and hands the list to the
 * base adapter, which decides positions and view types. View type -2 gets an inflated series row
 * whose holder keeps the listener it was given at creation, and every other type gets the base
 * class's try-again row. A click on a row goes through the holder's onItemClick to that listener.
 */
package de.br.mediathek.search.result.series;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import br.mediathek.R;

import app.databinding.SeriesBinding;
import de.br.mediathek.common.BaseViewHolder;
import de.br.mediathek.common.ClipListAdapter2;
import de.br.mediathek.data.model.Series;
import de.br.mediathek.seriesgroup.OnSeriesClickListener;

import java.util.List;

/**
 * Presents {@link Series} elements in the search result.
 */

public class SeriesResultAdapter extends ClipListAdapter2<Series> {


    private OnSeriesClickListener clickListener;

    SeriesResultAdapter() {
        super();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // -2 is the view type of a series item
        if (getItemViewType(position) == -2){
            SeriesResultViewHolder clipViewHolder = (SeriesResultViewHolder) holder;
            Series clip = getDataItem(position);
            clipViewHolder.bind(clip);
        }
        // The base class binding runs for every view type, after the series-specific binding.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -2){
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            SeriesBinding binding = DataBindingUtil.inflate(inflater, R.layout.series_list_item, parent, false);
            // The holder captures the listener current at creation; a later submitData with
            // another listener does not reach holders that already exist.
            return new SeriesResultViewHolder(binding, clickListener);
        }
        return super.createTryAgainViewHolder(parent);
    }

    public void submitData(List<Series> seriesList, OnSeriesClickListener clipClickListener, Exception e) {
        // Set before setItems so that holders created for the new items get this listener.
        this.clickListener = clipClickListener;
        setItems(seriesList, e);
    }

    static class SeriesResultViewHolder extends BaseViewHolder {
        private final SeriesBinding binding;
        private final OnSeriesClickListener listener;

        private void onItemClick(View view, Series series){
            if (listener != null){
                listener.onSeriesClick(view, series);
            }
        }

        public void bind(Series item) {
            binding.setSeries(item);
            // Each bind replaces the click callback; the null check in onItemClick lets rows exist
            // without a listener.
            binding.setSeriesGroup((view, series) -> onItemClick(view, series));
            // Applies the new series at once, so a recycled row does not draw the previous item.
            binding.executePendingBindings();
        }

        private SeriesResultViewHolder(SeriesBinding binding, OnSeriesClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }
    }

}
