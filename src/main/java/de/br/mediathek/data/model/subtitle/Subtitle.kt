/*
 * Describes one subtitle track by location, language code and the two flags closed and embedded,
 * which the three is-checks combine to classify it. Parcelable with a fixed field order:
 * writeToParcel writes location, language, closed, embedded, with the booleans as 1 or 0.
 * Subclasses preset the fields in their init blocks.
 */
package de.br.mediathek.data.model.subtitle

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

open class Subtitle : Parcelable, Serializable {
    companion object {
        const val ISO_639_1_GERMAN: String = "de"
        const val ISO_639_2_GERMAN: String = "ger"
        const val ISO_639_3_GERMAN: String = "deu"

        @JvmField
        val CREATOR: Parcelable.Creator<Subtitle> = object : Parcelable.Creator<Subtitle> {
            // The read order must match writeToParcel; swapping the two strings would swap
            // location and language.
            override fun createFromParcel(`in`: Parcel): Subtitle {
                return Subtitle(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readInt() != 0,
                    `in`.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Subtitle?> {
                return arrayOfNulls(size)
            }
        }
    }

    var language: String? = null
    var embedded: Boolean = false
    var closed: Boolean = false
    var publicLocation: String? = null

    @JvmOverloads
    constructor(
        publicLocation: String? = null,
        language: String? = null,
        closed: Boolean = false,
        embedded: Boolean = false
    ) {
        this.publicLocation = publicLocation
        this.language = language
        this.closed = closed
        this.embedded = embedded
    }

    /**
     * Ignores publicLocation, so EmbeddedGermanSubtitle(null) still qualifies.
     */
    fun isEmbeddedCC(): Boolean {
        return closed && embedded
    }

    fun isExternalCC(): Boolean {
        return closed && !embedded && (publicLocation != null)
    }

    /**
     * Open captions need closed false; embedded is not checked here.
     */
    fun isOpenCaption(): Boolean {
        return !closed && (publicLocation != null)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(publicLocation)
        dest.writeString(language)
        dest.writeInt((if (closed) 1 else 0))
        dest.writeInt((if (embedded) 1 else 0))
    }
}
