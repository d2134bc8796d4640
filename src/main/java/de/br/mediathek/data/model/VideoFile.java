/*
 * Describes one playable rendition of a video: its location, quality label, file size and an
 * optional page of subtitles. Equality and hashing use only location and quality. Ordering follows
 * the numeric resolution parsed from the quality, so sorting puts lower resolutions first.
 * Subtitle lookups search the page by language, and the parcel holds the strings and size followed
 * by the subtitles page.
 */
package de.br.mediathek.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import de.br.mediathek.data.model.subtitle.Subtitle;

import java.io.Serializable;
import java.util.Iterator;

@Keep
public class VideoFile implements Parcelable, Serializable, Comparable<VideoFile> {

    public static final String UNKNOWN = "unknown";
    public static final String AUTO = "Auto";

    String publicLocation;
    String quality;

    long fileSize;

    /**
     * Subtitles can be null, and every subtitle method checks for that before use.
     */
    Page<Subtitle> subtitles;


    public VideoFile() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VideoFile videoFile = (VideoFile) o;

        // fileSize and subtitles are ignored, so two files with the same location and quality but
        // different sizes are equal.
        if (publicLocation != null ? !publicLocation.equals(videoFile.publicLocation) : videoFile.publicLocation != null) return false;
        return quality != null ? quality.equals(videoFile.quality) : videoFile.quality == null;

    }

    public long getFileSize() {
        return fileSize;
    }

    public String getPublicLocation() {
        return publicLocation;
    }

    public String getQuality() {
        return quality;
    }

    public Subtitle getSubtitle(String language) {
        Subtitle retval = null;
        // Returns null when there are no subtitles, when language is null, or when no entry with a
        // non-empty location matches; the first match wins.
        if ((subtitles != null) && (subtitles.size() > 0)) {
            for (Subtitle subtitle : subtitles) {
                if ((language != null) && !TextUtils.isEmpty(subtitle.getPublicLocation()) && language.equals(subtitle.getLanguage())) {
                    retval = subtitle;
                    break;
                }
            }
        }
        return retval;
    }

    public Page<Subtitle> getSubtitles() {
        return subtitles;
    }

    // quality is expected like "720p": the number before the trailing unit letter
    public int getVideoResolution() {
        int retval = 0;
        // Worked examples: "720p" becomes "720" and gives 720; "Auto" is skipped and gives 0;
        // "unknown" becomes "unknow", fails to parse and gives 0.
        if ((quality != null) && !isQualityAuto() && (quality.length() > 0)) {
            try {
                retval = Integer.parseInt(getQuality().substring(0, getQuality().length() - 1));
            } catch (NumberFormatException ex) {
                // not a numeric resolution; treated as 0
            }
        }
        return retval;
    }

    public boolean hasEmbeddedCC() {
        boolean retval = false;
        // Only the first subtitle in the page is checked, and its embedded flag alone decides the
        // result.
        if (hasSubtitles()) {
            Iterator<Subtitle> iterator = subtitles.iterator();
            while (iterator.hasNext()) {
                retval = iterator.next().isEmbeddedCC();
                break;
            }
        }
        return retval;
    }

    public boolean hasSubtitles() {
        return subtitles != null && !subtitles.isEmpty();
    }

    @Override
    public int hashCode() {
        int result = publicLocation != null ? publicLocation.hashCode() : 0;
        result = 31 * result + (quality != null ? quality.hashCode() : 0);
        return result;
    }

    public boolean isQualityAuto() {
        return AUTO.equals(quality);
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setPublicLocation(String publicLocation) {
        this.publicLocation = publicLocation;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setSubtitles(Page<Subtitle> subtitles) {
        this.subtitles = subtitles;
    }

    @Override
    public String toString() {
        // Returns only the quality label, which is null for an instance built with the no-argument
        // constructor.
        return quality;
    }

    /**
     * Quality is set to UNKNOWN, which getVideoResolution turns into 0, so these files sort before
     * any file with a positive parsed resolution.
     */
    public VideoFile(String publicLocation, long size) {
        this.publicLocation = publicLocation;
        this.fileSize = size;
        this.quality = UNKNOWN;
    }

    @Override
    public int compareTo(VideoFile file) {
        // The difference of the two resolutions is negative when this file is lower. For example,
        // 480 against 720 gives -240.
        return this.getVideoResolution() - file.getVideoResolution();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.publicLocation);
        dest.writeString(this.quality);
        dest.writeLong(this.fileSize);
        // The nested page is written last; the Parcel constructor reads it last, using Page's
        // class loader.
        dest.writeParcelable(this.subtitles, flags);
    }

    public VideoFile(VideoFile file) {
        this.publicLocation = file.publicLocation;
        this.quality = file.quality;
        this.fileSize = file.fileSize;
        // The subtitles page is shared by reference with the source file, so changes to it show in
        // both.
        this.subtitles = file.subtitles;
    }

    public VideoFile(Parcel in) {
        this.publicLocation = in.readString();
        this.quality = in.readString();
        this.fileSize = in.readLong();
        this.subtitles = in.readParcelable(Page.class.getClassLoader());
    }

    public static final Creator<VideoFile> CREATOR = new Creator<VideoFile>() {
        @Override
        public VideoFile createFromParcel(Parcel source) {
            return new VideoFile(source);
        }

        @Override
        public VideoFile[] newArray(int size) {
            return new VideoFile[size];
        }
    };
}
