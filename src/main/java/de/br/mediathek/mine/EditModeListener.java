/*
 * Host callback run after a tab's edit mode may have changed.
 */
package de.br.mediathek.mine;

public interface EditModeListener {
	void onEditModeChanged();
}
