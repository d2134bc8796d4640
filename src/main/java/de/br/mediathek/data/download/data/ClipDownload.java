/*
 * Describes one clip download, combining data copied from an online ClipDetail and a VideoFile
 * with progress, local file path and creation time, on top of the uid, manager id and state from
 * BaseDownload. The main constructor accepts a null ClipDetail or VideoFile and falls back to
 * null, 0 or -1. writeToParcel and the Parcel constructor must list fields in the same order after
 * the base fields, or every later field is read into the wrong slot.
 */
package de.br.mediathek.data.download.data;

import android.os.Parcel;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.VideoFile;

@Keep
public class ClipDownload extends BaseDownload {

    /**
     * Column name that MediathekDatabase.MIGRATION_2_3 uses when it adds the series column to
     * clip_downloads.
     */
    static final String FIELD_SERIES_ID = "series_id";

    private String clipId;

    private long creationTime;

    private long duration;

    private long expirationTime;

    private ClipDetail onlineClipDetail;

    private int progress;

    private String seriesId;

    private long size;

    private boolean isTemp;

    private String title;

    private String url;

    private String videoFilePath;

    /**
     * With a null onlineClipDetail, isTemp is false, expirationTime and duration are 0, and
     * clipId, title and seriesId are null. With a null videoFile, size is -1 and url is null. The
     * implicit BaseDownload constructor runs first, so the manager id starts at -1 and the state
     * at STATE_NONE, while videoFilePath and progress stay null and 0 for callers to fill in.
     */
    ClipDownload(ClipDetail onlineClipDetail, @Nullable VideoFile videoFile, long creationTime) {
        this.onlineClipDetail = onlineClipDetail;
        isTemp = onlineClipDetail != null && onlineClipDetail.isTempDownloadable();
        expirationTime = onlineClipDetail != null ? onlineClipDetail.getAvailableUntil() : 0;
        duration = onlineClipDetail != null ? onlineClipDetail.getDuration() : 0;
        clipId = onlineClipDetail != null ? onlineClipDetail.getId() : null;
        title = onlineClipDetail != null ? onlineClipDetail.getTitle() : null;
        size = videoFile != null ? videoFile.getFileSize() : -1;
        url = videoFile != null ? videoFile.getPublicLocation() : null;
        this.creationTime = creationTime;
        seriesId = onlineClipDetail != null ? onlineClipDetail.getSeriesId() : null;
    }

    /**
     * Leaves every field at its Java default; the implicit base constructor still sets the manager
     * id to -1 and the state to STATE_NONE.
     */
    ClipDownload() {
    }

    public String getClipId() {
        return clipId;
    }

    void setClipId(String clipId) {
        this.clipId = clipId;
    }

    public long getCreationTime() {
        return creationTime;
    }

    void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    long getDuration() {
        return duration;
    }

    void setDuration(long duration) {
        this.duration = duration;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    /**
     * All three conditions must hold: a positive expiration time, the millisecond clock past it,
     * and the temporary flag set. For example, expirationTime 1000 at clock 2000 gives true if
     * isTemp is set and false otherwise. An expirationTime of 0, as set when no ClipDetail was
     * given, never expires.
     */
    public boolean isExpired() {
        return expirationTime > 0 && System.currentTimeMillis() > expirationTime && isTemp;
    }

    public ClipDetail getOnlineClipDetail() {
        return onlineClipDetail;
    }

    void setOnlineClipDetail(ClipDetail onlineClipDetail) {
        this.onlineClipDetail = onlineClipDetail;
    }

    public int getProgress() {
        return progress;
    }

    void setProgress(int progress) {
        this.progress = progress;
    }

    public long getSize() {
        return size;
    }

    void setSize(long size) {
        this.size = size;
    }

    public String getSeriesId() {
        return seriesId;
    }

    void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public boolean isTemp() {
        return isTemp;
    }

    void setTemp(boolean temp) {
        isTemp = temp;
    }

    String getTitle() {
        return title;
    }

    void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    String getVideoFilePath() {
        return videoFilePath;
    }

    void setVideoFilePath(String videoFilePath) {
        this.videoFilePath = videoFilePath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(clipId);
        dest.writeInt(progress);
        dest.writeByte((byte) (isTemp ? 1 : 0));
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeString(title);
        dest.writeLong(expirationTime);
        dest.writeString(url);
        dest.writeString(videoFilePath);
        dest.writeParcelable(onlineClipDetail, flags);
        dest.writeLong(creationTime);
        dest.writeString(seriesId);
    }

    /**
     * Android finds a Parcelable's creator through the static CREATOR field of the concrete class;
     * this one rebuilds a ClipDownload through the Parcel constructor below.
     */
    public static final Creator<ClipDownload> CREATOR = new Creator<ClipDownload>() {
        @Override
        public ClipDownload createFromParcel(Parcel in) {
            return new ClipDownload(in);
        }

        @Override
        public ClipDownload[] newArray(int size) {
            return new ClipDownload[size];
        }
    };

    /**
     * Copies every field, including the base uid, manager id and state. The ClipDetail reference
     * is shared with the original, not duplicated, so changes to that object show in both copies.
     */
    public ClipDownload(ClipDownload original) {
        super(original.getUid(), original.getDownloadManagerId(), original.getState());
        this.clipId = original.clipId;
        this.progress = original.progress;
        this.isTemp = original.isTemp;
        this.size = original.size;
        this.duration = original.duration;
        this.title = original.title;
        this.expirationTime = original.expirationTime;
        this.url = original.url;
        this.videoFilePath = original.videoFilePath;
        this.onlineClipDetail = original.onlineClipDetail;
        this.creationTime = original.creationTime;
        this.seriesId = original.seriesId;
    }

    protected ClipDownload(Parcel in) {
        super(in);
        clipId = in.readString();
        progress = in.readInt();
        isTemp = in.readByte() != 0;
        size = in.readLong();
        duration = in.readLong();
        title = in.readString();
        expirationTime = in.readLong();
        url = in.readString();
        videoFilePath = in.readString();
        onlineClipDetail = in.readParcelable(ClipDetail.class.getClassLoader());
        creationTime = in.readLong();
        seriesId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
