/*
 * Click handler that opens the given clip through AppNavigator's tracking variant, using the
 * clicked view's context.
 */
package de.br.mediathek.common;

import android.view.View;

import de.br.mediathek.AppNavigator;
import de.br.mediathek.data.model.Clip;

public class ClipOpenListener implements ClipClickListener {
    @Override
    public void onClipClick(View v, Clip clip) {
        AppNavigator.openClipWithTracking(v.getContext(), clip);
    }
}
