/*
 * Declares onAction, a callback with no arguments and no result.
 */
package de.br.mediathek.common;

public interface ActionListener {
    void onAction();
}
