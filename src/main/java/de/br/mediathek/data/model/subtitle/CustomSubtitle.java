/*
 * Makes a subtitle record travel through an Android Parcel. The protected constructor reads the
 * language, the public location and the embedded and closed flags in the same order that
 * writeToParcel writes them, and CREATOR rebuilds instances from that stream.
 */
package de.br.mediathek.data.model.subtitle;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class CustomSubtitle extends Subtitle {

    public CustomSubtitle() {
        super();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side without the
     * other shifts every later field.
     */
    protected CustomSubtitle(Parcel in) {
        setLanguage(in.readString());
        setPublicLocation(in.readString());
        setEmbedded(in.readByte() != 0);
        setClosed(in.readByte() != 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getLanguage());
        dest.writeString(getPublicLocation());
        // Booleans travel as one byte each: 1 for true, 0 for false. The constructor treats any
        // non-zero byte as true.
        dest.writeByte((byte) (getEmbedded() ? 1 : 0));
        dest.writeByte((byte) (getClosed() ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CustomSubtitle> CREATOR =
            new Parcelable.Creator<CustomSubtitle>() {
                @Override
                public CustomSubtitle createFromParcel(Parcel in) {
                    return new CustomSubtitle(in);
                }

                @Override
                public CustomSubtitle[] newArray(int size) {
                    return new CustomSubtitle[size];
                }
            };
}
