/*
 * Contract for a list that reports and switches its editor mode.
 */
package de.br.mediathek.mine;

public interface EditableView {
	boolean isEditable();

	void setEditorMode(boolean value);
}
