package serieslist;

import android.content.Context;

import androidx.annotation.NonNull;

import br.mediathek.R;

import actionmode.ActionModeListener;

import de.br.mediathek.seriesgroup.SeriesListFragment;

/**
 * The A–Z list of series inside the search screen; it names the host's action mode.
 */
public class AllSeriesFragment extends SeriesListFragment {

    public static AllSeriesFragment newInstance() {
        return new AllSeriesFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ActionModeListener) {
            ((ActionModeListener) context).setActionModeTitle(R.string.series_list_title);
        }
    }
}
