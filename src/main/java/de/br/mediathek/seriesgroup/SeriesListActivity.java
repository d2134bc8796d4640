/*
 * Screen that hosts SeriesListFragment in a container below a toolbar titled with the series list
 * string, with up navigation enabled. It acts as the fragment's SeriesListView host but ignores
 * the clips-changed notification.
 */
package de.br.mediathek.seriesgroup;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import br.mediathek.R;

import de.br.mediathek.common.DownloadableActivity;

import app.databinding.ToolbarScreenBinding;

public class SeriesListActivity extends DownloadableActivity implements SeriesListView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        ToolbarScreenBinding binding = DataBindingUtil.setContentView(this, R.layout.container_activity);
        inflateMiniController();

        setSupportActionBar(binding.toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(R.string.series_list_title);
        }

        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores it, so adding it again would stack a second copy.
        if(savedInstanceState == null && getSupportFragmentManager() != null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, SeriesListFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void onClipsChanged() {
        // Empty implementation
    }
}
