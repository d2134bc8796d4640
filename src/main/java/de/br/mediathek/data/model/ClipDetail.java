/*
 * Extends the clip model with a series teaser image, reusing the base class's copying, equality
 * and Parcel handling and adding this one value to each. Copies made from a plain Clip leave the
 * teaser image null.
 */
package de.br.mediathek.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * Clip class with additional data for detail views
 */
@Keep
public class ClipDetail extends Clip {

    private static final long serialVersionUID = 1L;

    /**
     * Needed so that unparceling yields a ClipDetail and reads the trailing teaser value, which
     * the base creator would not read.
     */
    public static final Parcelable.Creator<ClipDetail> CREATOR = new Parcelable.Creator<ClipDetail>() {
        @Override
        public ClipDetail createFromParcel(Parcel source) {
            return new ClipDetail(source);
        }

        @Override
        public ClipDetail[] newArray(int size) {
            return new ClipDetail[size];
        }
    };

    private String seriesTeaserImage;

    public ClipDetail() { // Default constructor
    }

    /**
     * The teaser image is copied only when the source is itself a ClipDetail; otherwise it stays
     * null.
     */
    public ClipDetail(Clip clip) {
        init(clip);
        if (clip instanceof ClipDetail) {
            initDetailInfo(((ClipDetail) clip));
        }
    }

    public ClipDetail(ClipDetail clipDetail) {
        init(clipDetail);
        initDetailInfo(clipDetail);
    }

    /**
     * Sets only the id; every other field keeps its default value.
     */
    public ClipDetail(String id) {
        this.id = id;
    }

    public ClipDetail(Parcel in) {
        // The base constructor consumes all base fields first, so the teaser string must be the
        // last value read, matching writeToParcel.
        super(in);
        seriesTeaserImage = in.readString();
    }

    private void initDetailInfo(ClipDetail clipDetail) {
        this.seriesTeaserImage = clipDetail.seriesTeaserImage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // With the exact-class check a ClipDetail never equals a plain Clip.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ClipDetail that = (ClipDetail) o;

        return seriesTeaserImage != null ? seriesTeaserImage.equals(that.seriesTeaserImage) : that.seriesTeaserImage == null;
    }

    public String getSeriesTeaserImage() {
        return seriesTeaserImage;
    }

    public void setSeriesTeaserImage(String seriesTeaserImage) {
        this.seriesTeaserImage = seriesTeaserImage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first and the teaser string last, the order the Parcel constructor
        // expects.
        super.writeToParcel(dest, flags);
        dest.writeString(this.seriesTeaserImage);
    }
}
