/*
 * Base for tab fragments with an EditModeListener host; exitEditMode defaults to false, and each
 * tab supplies resetTab.
 */
package de.br.mediathek.mine;

import de.br.mediathek.common.DownloadableFragment;

public abstract class SelectableFragment extends DownloadableFragment<EditModeListener> {
    public SelectableFragment() {
        super(EditModeListener.class);
    }

    public boolean exitEditMode() {
        return false;
    }

    public abstract void resetTab();
}
