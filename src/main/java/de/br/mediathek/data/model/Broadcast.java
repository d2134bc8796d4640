/*
 * Parcelable holder for one scheduled broadcast: id, title, URL, a start and end time window, a
 * video file and tracking data. isCurrentLive checks that window against the device clock.
 * writeToParcel and the private Parcel constructor must keep the same field order so instances
 * survive being passed between Android components.
 */
package de.br.mediathek.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Broadcast implements Parcelable{

    String id;

    String title;

    String url;

    /**
     * Compared with System.currentTimeMillis(), so start and end are epoch milliseconds; a value
     * of 0 or less makes isCurrentLive false.
     */
    long startTime;

    long endTime;

    VideoFile videoFile;

    TrackingInfo trackingInfo;

    public String getId() {
        return id;
    }

    public long getEndTime() {
        return endTime;
    }

    public VideoFile getVideoFile() {
        return videoFile;
    }

    public String getUrl() {
        return url;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isCurrentLive() {
        // Both bounds are inclusive. With start 1000 and end 2000, clock values 1000 through 2000
        // give true and 2001 gives false; an unset time also gives false.
        return startTime > 0 && endTime > 0 &&
                System.currentTimeMillis() >= startTime && System.currentTimeMillis() <= endTime;
    }

    public void setVideoFile(VideoFile videoFile) {
        this.videoFile = videoFile;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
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
        // Order must match the private constructor: two longs, three strings, then the two
        // parcelables. Reordering either side shifts every later read.
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(id);
        dest.writeParcelable(videoFile,flags);
        dest.writeParcelable(trackingInfo,flags);
    }

    public Broadcast(){}

    private Broadcast(Parcel in) {
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.title = in.readString();
        this.url = in.readString();
        this.id = in.readString();
        // Each nested parcelable is read with its own class's loader so the concrete type can be
        // recreated.
        this.videoFile = in.readParcelable(VideoFile.class.getClassLoader());
        this.trackingInfo = in.readParcelable(TrackingInfo.class.getClassLoader());
    }

    public static final Creator<Broadcast> CREATOR = new Creator<Broadcast>() {
        @Override
        public Broadcast createFromParcel(Parcel in) {
            return new Broadcast(in);
        }

        @Override
        public Broadcast[] newArray(int size) {
            return new Broadcast[size];
        }
    };

}
