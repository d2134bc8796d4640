/*
 * Id and slug pair that is both Serializable and parcelable, with no next page inherited from the
 * paging base. Both strings are parcelled id first, then slug, and read back in that order.
 */
package de.br.mediathek.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SluggedItem extends BasePagingModel implements Serializable, Parcelable {

    private String id;

    private String slug;


    public SluggedItem() {
    }

    public String getSlugAndId() {
        // Joins slug and id with a hyphen: slug "news" and id "42" give "news-42". A null field
        // appears as the text "null".
        return getSlug() + "-" + getId();
    }

    public String getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(slug);
    }

    public SluggedItem(Parcel in) {
        this.id = in.readString();
        this.slug = in.readString();
    }

    public static final Creator<SluggedItem> CREATOR = new Creator<SluggedItem>() {
        @Override
        public SluggedItem createFromParcel(Parcel in) {
            return new SluggedItem(in);
        }

        @Override
        public SluggedItem[] newArray(int size) {
            return new SluggedItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
