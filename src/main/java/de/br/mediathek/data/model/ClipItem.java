/*
 * Clip subtype used as the element type of ClipPagingModel pages. Its own CREATOR makes
 * unparcelling yield ClipItem rather than Clip.
 */
package de.br.mediathek.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClipItem extends Clip {

    public ClipItem() {
    }

    public ClipItem(Clip item) {
        // Copies from the given clip through the inherited init.
        init(item);
    }

    public ClipItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ClipItem> CREATOR = new Parcelable.Creator<ClipItem>() {
        @Override
        public ClipItem createFromParcel(Parcel in) {
            return new ClipItem(in);
        }

        @Override
        public ClipItem[] newArray(int size) {
            return new ClipItem[size];
        }
    };

}
