/*
 * Bottom sheet that lists broadcast service names taken from its arguments. It checks the row
 * whose name equals the selected name, shows that name as the title, and passes row taps to the
 * listener set through setItemClickListener. That listener reaches the list only in onCreateView,
 * so it must be set first.
 */
package de.br.mediathek.epg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import br.mediathek.R;
import app.databinding.ListViewBindingBase;
import de.br.mediathek.data.model.BroadcastService;

import java.util.ArrayList;

public class PublisherInteractionMenu extends BottomSheetDialogFragment {

    private AdapterView.OnItemClickListener itemClickListener;

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays 0 when no name matches, so the first row is checked.
        int checkedIndex = 0;
        ListViewBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.publisher_list_interaction_menu, container, false);

        // With no arguments the title is empty. A missing key gives null, which the loop below
        // never matches.
        String selectedPublisher = getArguments() != null ? getArguments().getString("de.br.mediathek.widget.menu.SELECTED_PUBLISHER") : "";

        ArrayList<BroadcastService> publisher = getArguments() != null ? getArguments().getParcelableArrayList("de.br.mediathek.widget.menu.PUBLISHER_LIST") : null;
        // Stays empty when the list is missing or empty, so the sheet shows no rows.
        String[] items = {};

        if (publisher != null && publisher.size() > 0) {
            items = new String[publisher.size()];

            for (int i = 0; i < publisher.size(); i++) {
                items[i] = publisher.get(i).getName();
                // Compares by name. With duplicate names, the last match is checked.
                if (selectedPublisher != null && selectedPublisher.equals(publisher.get(i).getName())) {
                    checkedIndex = i;
                }
            }
        }

        if (getActivity() != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.publisher_filter_menu_list_item, items);
            binding.listView.setAdapter(adapter);
        }
        binding.listView.setOnItemClickListener(itemClickListener);
        // A row's position is its index in the argument list, which EpgFragment maps back to a
        // service.
        binding.listView.setItemChecked(checkedIndex, true);

        binding.titleText.setText(selectedPublisher);

        return binding.getRoot();
    }
}
