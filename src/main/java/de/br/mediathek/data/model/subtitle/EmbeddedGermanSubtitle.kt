/*
 * Subtitle preset to German, closed and embedded, so isEmbeddedCC returns true.
 */
package de.br.mediathek.data.model.subtitle

class EmbeddedGermanSubtitle(publicLocation: String?) : Subtitle(publicLocation) {
    init {
        language = ISO_639_3_GERMAN
        closed = true
        embedded = true
    }
}
