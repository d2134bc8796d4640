/*
 * Activity built on y6.a_2 that adds a Cast route button to its options menu; CastManager opens it
 * and CastOptionsProvider names it.
 */
package de.br.mediathek.cast;

import android.view.Menu;

import com.google.android.gms.cast.framework.CastButtonFactory;

import br.mediathek.R;

public class ExpandedControlsActivity extends y6.a_2 {

    /** Called when the options menu is first created. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.expanded_controls, menu);
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);
        return true;
    }
}
