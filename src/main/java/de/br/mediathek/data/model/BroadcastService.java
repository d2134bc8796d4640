/*
 * Immutable value holding four strings that can travel in a Bundle or Intent as a Parcelable.
 * writeToParcel writes the strings and the Parcel constructor reads them back through the main
 * constructor. Any new field has to be written and read at the same position on both sides.
 */
package de.br.mediathek.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A broadcaster's channel of the programme guide: id, display name, slug and logo.
 */
public class BroadcastService implements Parcelable {

    private final String id;
    private final String name;
    private final String slug;
    private final String imageUrl;

    public BroadcastService(String id, String name, String slug, String imageUrl) {
        this.id = id;
        this.name = name;
        this.slug = slug;
        this.imageUrl = imageUrl;
    }

    /**
     * Java evaluates arguments left to right, so the four readString calls fill id, name, slug and
     * imageUrl in the order writeToParcel wrote them.
     */
    protected BroadcastService(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the four strings back in this order.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(slug);
        dest.writeString(imageUrl);
    }

    public static final Creator<BroadcastService> CREATOR = new Creator<BroadcastService>() {
        @Override
        public BroadcastService createFromParcel(Parcel source) {
            return new BroadcastService(source);
        }

        @Override
        public BroadcastService[] newArray(int size) {
            return new BroadcastService[size];
        }
    };
}
