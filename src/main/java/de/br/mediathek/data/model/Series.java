/*
 * Mutable series model, filled through setters and passed on either as a Parcelable or by Java
 * serialization. writeToParcel and the Parcel constructor mirror each other field by field.
 * hasNewEpisode compares two timestamps kept here: the start of the latest episode and the last
 * visit.
 */
package de.br.mediathek.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A series of episodes as listed in the series index, the subscriptions and a series page.
 */
public class Series extends BasePagingModel implements Parcelable, Serializable, Identifiable {

    private String id;
    private String title;
    private String slug;
    private String description;
    private String shortDescription;
    private String imageUrl;
    private String publicLocation;
    private boolean kidsContent;
    private boolean subscribed;
    private String subscriptionId;
    /**
     * Compared with startTimeTheLastEpisode in hasNewEpisode, so both must share one time unit and
     * base.
     */
    private long lastVisitedAt;
    /**
     * No getter; hasNewEpisode is its only reader.
     */
    private long startTimeTheLastEpisode;
    /**
     * No setter; in the shown code only the Parcel constructor assigns it.
     */
    private int episodesCount;
    private TrackingInfo trackingInfo;

    public Series() {
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPublicLocation() {
        return publicLocation;
    }

    public void setPublicLocation(String publicLocation) {
        this.publicLocation = publicLocation;
    }

    public boolean isKidsContent() {
        return kidsContent;
    }

    public void setKidsContent(boolean kidsContent) {
        this.kidsContent = kidsContent;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public long getLastVisitedAt() {
        return lastVisitedAt;
    }

    public void setLastVisitedAt(long lastVisitedAt) {
        this.lastVisitedAt = lastVisitedAt;
    }

    public void setStartTimeTheLastEpisode(long startTimeTheLastEpisode) {
        this.startTimeTheLastEpisode = startTimeTheLastEpisode;
    }

    /** True when the latest episode started after the last visit of the series. */
    public boolean hasNewEpisode() {
        // Strictly greater: with lastVisitedAt 1000, a latest start of 1000 is not new but 1001
        // is. Both default to 0, so a series with neither set reports nothing new.
        return startTimeTheLastEpisode > lastVisitedAt;
    }

    public int getEpisodesCount() {
        return episodesCount;
    }

    public TrackingInfo getTrackingInfo() {
        return trackingInfo;
    }

    public void setTrackingInfo(TrackingInfo trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the fields back in this order.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(slug);
        dest.writeString(description);
        dest.writeString(shortDescription);
        dest.writeString(imageUrl);
        dest.writeString(publicLocation);
        // Each flag is written as one byte, 1 or 0; the reader takes any non-zero byte as true.
        dest.writeByte(kidsContent ? (byte) 1 : (byte) 0);
        dest.writeByte(subscribed ? (byte) 1 : (byte) 0);
        dest.writeString(subscriptionId);
        dest.writeLong(lastVisitedAt);
        dest.writeLong(startTimeTheLastEpisode);
        dest.writeInt(episodesCount);
        // A null trackingInfo is written as a null marker, and readParcelable then returns null.
        dest.writeParcelable(trackingInfo, flags);
    }

    /**
     * Reads in exactly writeToParcel's order and types; one mismatch would shift every later
     * value.
     */
    protected Series(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.slug = in.readString();
        this.description = in.readString();
        this.shortDescription = in.readString();
        this.imageUrl = in.readString();
        this.publicLocation = in.readString();
        this.kidsContent = in.readByte() != 0;
        this.subscribed = in.readByte() != 0;
        this.subscriptionId = in.readString();
        this.lastVisitedAt = in.readLong();
        this.startTimeTheLastEpisode = in.readLong();
        this.episodesCount = in.readInt();
        // The class loader must be able to find TrackingInfo to rebuild the nested object.
        this.trackingInfo = in.readParcelable(TrackingInfo.class.getClassLoader());
    }

    public static final Creator<Series> CREATOR = new Creator<Series>() {
        @Override
        public Series createFromParcel(Parcel source) {
            return new Series(source);
        }

        @Override
        public Series[] newArray(int size) {
            return new Series[size];
        }
    };
}
