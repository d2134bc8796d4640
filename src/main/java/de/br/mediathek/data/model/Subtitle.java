/*
 * Holds one subtitle track's language, public location and embedded or closed flags, and carries
 * them between Android components as a Parcelable or through Java serialization. The parcel
 * constructor must read the fields in the same order that writeToParcel writes them.
 */
package de.br.mediathek.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Description for Subtitles: language, location and whether it is embedded or closed.
 */
@Keep
public class Subtitle implements Parcelable, Serializable {

    /**
     * German language code in the ISO 639-1, 639-2 and 639-3 forms.
     */
    public static final String ISO_639_1_GERMAN = "de";
    public static final String ISO_639_2_GERMAN = "ger";
    public static final String ISO_639_3_GERMAN = "deu";
    boolean closed;
    boolean embedded;
    String language;
    String publicLocation;

    /**
     * Leaves both flags false and both strings null until the setters fill them.
     */
    public Subtitle() {
    }

    public String getLanguage() {
        return language;
    }

    public String getPublicLocation() {
        return publicLocation;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isEmbedded() {
        return embedded;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public void setEmbedded(boolean embedded) {
        this.embedded = embedded;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPublicLocation(String publicLocation) {
        this.publicLocation = publicLocation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(language);
        parcel.writeString(publicLocation);
        // Each flag travels as one byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (embedded ? 1 : 0));
        parcel.writeByte((byte) (closed ? 1 : 0));
    }

    protected Subtitle(Parcel parcel) {
        language = parcel.readString();
        publicLocation = parcel.readString();
        // Reads language, location, embedded and closed in write order; swapping two reads would
        // mix up their values, and any nonzero byte counts as true.
        embedded = parcel.readByte() != 0;
        closed = parcel.readByte() != 0;
    }

    public static final Parcelable.Creator<Subtitle> CREATOR = new Parcelable.Creator<Subtitle>() {
        @Override
        public Subtitle createFromParcel(Parcel parcel) {
            return new Subtitle(parcel);
        }

        @Override
        public Subtitle[] newArray(int i) {
            return new Subtitle[i];
        }
    };
}
