/*
 * Flattens grouped series into one item list for a header-aware adapter and supplies section
 * titles for a fast scroller. showSeriesGroups turns each group into a header entry made of its
 * key and item count, then appends that group's series in the same order so headers and items line
 * up. Each row is bound to a SeriesBinding together with the click listener.
 */
package de.br.mediathek.seriesgroup;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import br.mediathek.R;

import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;

import de.br.mediathek.common.BaseViewHolder;
import de.br.mediathek.common.HeaderListAdapter;
import de.br.mediathek.data.model.Series;
import de.br.mediathek.data.model.SeriesGroups;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.databinding.SeriesBinding;

public class SeriesGroupAdapter extends HeaderListAdapter<Series> implements SectionTitleProvider {
    /**
     * Holds one row binding and the listener captured when the holder was created.
     */
    static class SeriesViewHolder extends BaseViewHolder {
        private SeriesBinding binding;
        private OnSeriesClickListener listener;

        public void bind(Series data) {
            binding.setSeries(data);
            binding.setSeriesGroup(listener);
            binding.executePendingBindings();
        }

        private SeriesViewHolder(SeriesBinding binding, OnSeriesClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }
    }
    private OnSeriesClickListener listener;

    @Override
    public String getSectionTitle(int position) {
        // steps back until a position with a header title is reached
        String title = null;
        // Returns null when no position from the given one down to zero yields a title; each
        // thrown RuntimeException moves the search one position back.
        while(title == null && position >= 0) {
            try {
                title = getHeaderTitle(position);
            } catch (RuntimeException e) {
                position --;
            }
        }
        return title;
    }

    @Override
    public void bindItemViewHolder(BaseViewHolder holder, int position) {
        Series series = getDataItem(position);
        ((SeriesViewHolder)holder).bind(series);
    }

    @Override
    public SeriesViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        SeriesBinding bind = DataBindingUtil.inflate(inflater, R.layout.series_list_item, parent, false);
        // The new holder gets the listener current at creation time; holders made before a later
        // setListener call keep the old one.
        return new SeriesViewHolder(bind, listener);
    }

    public void showSeriesGroups(SeriesGroups groups, Exception e) {
        // A null groups object leaves the adapter unchanged, including any error it is showing.
        if(groups != null) {
            List<Pair<String, Integer>> sectionList = new ArrayList<>();
            Map<String, List<Series>> groupMap = groups.getGroups();
            List<Series> seriesList = new ArrayList<>();
            // Example: groups A with two series and B with one give headers (A,2) and (B,1) and
            // items A1, A2, B1, in the map's key order; a null group adds a header with count 0
            // and no items.
            for (String key : groupMap.keySet()) {
                List<Series> series = groupMap.get(key);
                sectionList.add(new Pair<>(key, series != null ? series.size() : 0));
                if(series != null) {
                    seriesList.addAll(series);
                }
            }

            setHeaders(sectionList);
            setItems(seriesList, e);
        }
    }

    public void setListener(OnSeriesClickListener listener) {
        this.listener = listener;
    }
}
