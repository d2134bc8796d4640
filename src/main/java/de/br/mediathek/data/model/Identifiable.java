/*
 * Contract for objects that expose a string identifier.
 */
package de.br.mediathek.data.model;

public interface Identifiable {

    String getId();

}
