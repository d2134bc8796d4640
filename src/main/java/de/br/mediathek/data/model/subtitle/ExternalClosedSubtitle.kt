/*
 * Closed, non-embedded subtitle; isExternalCC holds only when publicLocation is non-null.
 */
package de.br.mediathek.data.model.subtitle

class ExternalClosedSubtitle(publicLocation: String?, language: String?) : Subtitle(publicLocation, language) {
    init {
        closed = true
        embedded = false
    }
}
