/*
 * German open caption; isOpenCaption is true only with a non-null publicLocation.
 */
package de.br.mediathek.data.model.subtitle

class GermanOpenCaption(publicLocation: String?) : Subtitle(publicLocation) {
    init {
        language = ISO_639_3_GERMAN
        closed = false
        embedded = false
    }
}
