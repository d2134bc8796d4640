/*
 * Holds the shared fields of a content entry and moves them through Android parcels and Java
 * serialization. Some getters return stored fields. The others return fixed defaults such as 0,
 * false or null, which subclasses like ContentTeaser replace with their own values. writeToParcel
 * and the Parcel constructor use one shared field order. A subclass extends that order by calling
 * the super versions first and then appending its own fields.
 */
package de.br.mediathek.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BaseContentItem extends BasePagingModel implements Parcelable, Serializable, Identifiable, ContentItem {

    /**
     * The fields are package-private so that same-package subclasses such as ContentTeaser can
     * assign them directly in their own constructors.
     */
    String id;
    private String uri;
    int episodeNumber;
    String kicker;
    String title;
    private String shortDescription;
    String imageUrl;

    boolean available;
    boolean kidsContent;

    private int contentCount;
    long initialScreening;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getContentCount() {
        return contentCount;
    }

    @Override
    public String getCanonicalUrl() {
        return null;
    }

    @Override
    public int getEpisodeNumber () { return episodeNumber; }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public long getInitialScreening() {
        return initialScreening;
    }

    @Override
    public String getKicker() {
        return kicker;
    }

    @Override
    public String getShortDescription() {
        return shortDescription;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getUri(){return uri;}

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public boolean isCurrentLive() {
        return false;
    }

    @Override
    public boolean isDownloadable() {
        return false;
    }

    @Override
    public boolean isDownloaded() {
        return false;
    }

    public boolean isKidsContent() {
        return kidsContent;
    }

    @Override
    public boolean isNew() {
        return false;
    }

    @Override
    public long getProgressInSeconds() {
        return 0;
    }

    public boolean isAvailable() {
        return available;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.kicker);
        dest.writeString(this.id);
        dest.writeString(this.uri);
        dest.writeString(this.imageUrl);
        dest.writeString(this.title);
        dest.writeString(this.shortDescription);
        dest.writeInt(this.contentCount);
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
        dest.writeByte(this.kidsContent ? (byte) 1 : (byte) 0);
        dest.writeLong(this.initialScreening);
        dest.writeInt(this.episodeNumber);
    }

    /**
     * episodeNumber and initialScreening are not parameters here, so they stay 0 for items built
     * this way.
     */
    public BaseContentItem(String id, String uri, String kicker, String title, String imageUrl, String shortDescription, int contentCount, boolean available, boolean kidsContent) {
        this.kicker = kicker;
        this.id = id;
        this.uri = uri;
        this.imageUrl = imageUrl;
        this.title = title;
        this.shortDescription = shortDescription;
        this.contentCount = contentCount;
        this.available = available;
        this.kidsContent = kidsContent;
    }

    public BaseContentItem() {

    }

    /**
     * Package-private so a subclass can call super(in) to read the base fields before reading its
     * own. A nonzero byte becomes true, matching the 1/0 written for each boolean.
     */
    BaseContentItem(Parcel in) {
        this.kicker = in.readString();
        this.id = in.readString();
        this.uri = in.readString();
        this.imageUrl = in.readString();
        this.title = in.readString();
        this.shortDescription = in.readString();
        this.contentCount = in.readInt();
        this.available = in.readByte() != 0;
        this.kidsContent = in.readByte() != 0;
        this.initialScreening = in.readLong();
        this.episodeNumber=in.readInt();
    }

    public static final Creator<BaseContentItem> CREATOR = new Creator<BaseContentItem>() {
        @Override
        public BaseContentItem createFromParcel(Parcel source) {
            return new BaseContentItem(source);
        }

        @Override
        public BaseContentItem[] newArray(int size) {
            return new BaseContentItem[size];
        }
    };
}
