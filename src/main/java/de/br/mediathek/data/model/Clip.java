/*
 * Holds the data of one playable clip and carries it between Android components through a Parcel
 * and between objects through init-based copying. Values arrive through setters, the copy
 * constructor, update or the Parcel constructor, and writeToParcel must write fields in exactly
 * the order the Parcel constructor reads them. Derived answers are computed on each call: live
 * state, program info and tracking info scan broadcastInfo for the broadcast currently live,
 * download eligibility combines the two download flags with availableUntil and the current time,
 * and playback position converts between a progress fraction and seconds. The quality-keyed video
 * file map is built on first request and then cached.
 */
package de.br.mediathek.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import de.br.mediathek.data.download.data.ClipDownload;

import java.io.Serializable;
import java.util.HashMap;

@Keep
public class Clip extends BasePagingModel implements Parcelable, Serializable, Identifiable, ContentItem {

    private static final long serialVersionUID = 1L;

    /**
     * Android rebuilds clips from a Parcel through this creator, which delegates to the Parcel
     * constructor, so the field order there decides what each value becomes.
     */
    public static final Parcelable.Creator<Clip> CREATOR = new Parcelable.Creator<Clip>() {
        @Override
        public Clip createFromParcel(Parcel source) {
            return new Clip(source);
        }

        @Override
        public Clip[] newArray(int size) {
            return new Clip[size];
        }
    };

    String id;
    String slug;
    String title;
    String kicker;
    String description;
    String shortDescription;
    /**
     * getProgressInSeconds and setProgressInSek both divide or multiply by this value and do
     * nothing useful while it is zero or negative.
     */
    long duration;
    /**
     * Watched share of the duration as a fraction, for example 0.25 after 150 of 600 seconds, as
     * setProgressInSek computes it.
     */
    double progress;
    String imageUrl;
    /**
     * Starts as an empty page so isDownloadable and getMapVideoFiles can call size and getItems on
     * a freshly constructed clip.
     */
    Page<VideoFile> videoFiles = new Page<>(VideoFile.class);
    /**
     * Cache filled by getMapVideoFiles; it is neither copied by init nor written to the Parcel, so
     * a copied or unparceled clip builds its own on first request.
     */
    private HashMap<String, VideoFile> mapVideoFiles;
    private String canonicalUrl;
    String seriesTitle;
    boolean downloadable;
    /**
     * Its effect depends on availableUntil: with 0 it counts as permanent in
     * isPermanentDownloadable, with a future time it counts in isTempDownloadable.
     */
    boolean tempDownloadable;
    boolean bookmarked;
    boolean isVideoAvailable;
    String seriesId;
    /**
     * Compared against System.currentTimeMillis, so it holds epoch milliseconds; 0 means no end
     * time is set.
     */
    long availableUntil;
    /**
     * A null value is treated as the pair (0, 0) by equals and hashCode, and getClipReaction
     * replaces null with that pair.
     */
    private IntPair clipReaction;
    boolean isLiked;
    boolean isDisliked;
    boolean isSubscribed;
    boolean isNew;
    AgeRestriction ageRestriction;
    String recommendationId;
    TrackingInfo trackingInfo;
    boolean hasSubtitles;
    /**
     * Source for every live lookup: getCurrentLiveVideoFile, getLiveTrackingInfo and
     * getProgramInfo all scan this page.
     */
    private Page<Broadcast> broadcastInfo;

    String chromecastEntity;

    boolean isCustomContent;

    private boolean kidsContent;

    //download related fields
    private ClipDownload download;

    long initialScreening;
    int episodeNumber;

    public Clip() {
        // Default constructor.
    }

    public Clip(Clip clip) {
        init(clip);
    }

    /**
     * Reads each value with the same type and position that writeToParcel writes it; a field added
     * on one side must be added at the same position on the other, and ClipDetail relies on its
     * own extra value following the last one here.
     */
    protected Clip(Parcel in) {
        download = in.readParcelable(ClipDownload.class.getClassLoader());
        isCustomContent = (in.readByte() != 0);
        id = in.readString();
        canonicalUrl = in.readString();
        chromecastEntity = in.readString();
        slug = in.readString();
        title = in.readString();
        kicker = in.readString();
        description = in.readString();
        shortDescription = in.readString();
        duration = in.readLong();
        progress = in.readDouble();
        imageUrl = in.readString();
        seriesTitle = in.readString();
        hasSubtitles = (in.readByte() != 0);
        downloadable = (in.readByte() != 0);
        tempDownloadable = (in.readByte() != 0);
        bookmarked = (in.readByte() != 0);
        isVideoAvailable = (in.readByte() != 0);
        videoFiles = in.readParcelable(Page.class.getClassLoader());
        seriesId = in.readString();
        availableUntil = in.readLong();
        clipReaction = in.readParcelable(IntPair.class.getClassLoader());
        isLiked = (in.readByte() != 0);
        isDisliked = (in.readByte() != 0);
        isSubscribed = (in.readByte() != 0);
        isNew = (in.readByte() != 0);
        ageRestriction = in.readParcelable(AgeRestriction.class.getClassLoader());
        trackingInfo = in.readParcelable(TrackingInfo.class.getClassLoader());
        recommendationId = in.readString();
        broadcastInfo = in.readParcelable(Page.class.getClassLoader());
        kidsContent = (in.readByte() != 0);
        initialScreening = in.readLong();
        episodeNumber = in.readInt();
    }

    /**
     * Applies the same scan as getCurrentLiveVideoFile and returns the tracking info of the first
     * live broadcast that has a video file; if that info is null, getTrackingInfo falls back to
     * the clip's own.
     */
    private TrackingInfo getLiveTrackingInfo() {
        if (broadcastInfo != null) {
            for (Broadcast broadcast : broadcastInfo) {
                if (broadcast != null && broadcast.videoFile != null) {
                    if (broadcast.isCurrentLive()) {
                        return broadcast.trackingInfo;
                    }
                }
            }
        }

        return null;
    }

    private void initMapVideoFiles(Page<VideoFile> vFiles) {
        // Keys are the video file qualities, so when two files share a quality the one later in
        // the page replaces the earlier.
        mapVideoFiles = new HashMap<>(vFiles.size());

        for (VideoFile vf : vFiles.getItems()) {
            mapVideoFiles.put(vf.getQuality(), vf);
        }
    }

    /**
     * @return true, falls Download ohne Ablaufdatum erlaubt
     */
    private boolean isPermanentDownloadable() {
        // Example: downloadable false, tempDownloadable true and availableUntil 0 give true; once
        // availableUntil is set, only the time check in isTempDownloadable can allow the download.
        return (downloadable ||
                (tempDownloadable && availableUntil == 0));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a Clip never equals a ClipDetail, even with identical shared
        // fields.
        if (o == null || getClass() != o.getClass()) return false;

        Clip clip = (Clip) o;

        // Compares the listed values only; slug, canonicalUrl, tempDownloadable, hasSubtitles,
        // broadcastInfo, download and several other fields do not affect equality.
        if (duration != clip.duration) return false;
        if (Double.compare(clip.progress, progress) != 0) return false;
        if (downloadable != clip.downloadable) return false;
        if (bookmarked != clip.bookmarked) return false;
        if (isNew != clip.isNew) return false;
        if (isVideoAvailable != clip.isVideoAvailable) return false;
        if (availableUntil != clip.availableUntil) return false;
        // A missing reaction compares like (0, 0), so a null reaction equals one created by
        // getClipReaction.
        if ((clipReaction != null ? clipReaction.start : 0) != (clip.clipReaction != null ? clip.clipReaction.start : 0)) return false;
        if ((clipReaction != null ? clipReaction.end : 0) != (clip.clipReaction != null ? clip.clipReaction.end : 0)) return false;
        if (isLiked != clip.isLiked) return false;
        if (isDisliked != clip.isDisliked) return false;
        if (isSubscribed != clip.isSubscribed) return false;
        if (id != null ? !id.equals(clip.id) : clip.id != null) return false;
        if (title != null ? !title.equals(clip.title) : clip.title != null) return false;
        if (kicker != null ? !kicker.equals(clip.kicker) : clip.kicker != null) return false;
        if (description != null ? !description.equals(clip.description) : clip.description != null)
            return false;
        if (shortDescription != null ? !shortDescription.equals(clip.shortDescription) : clip.shortDescription != null)
            return false;
        if (imageUrl != null ? !imageUrl.equals(clip.imageUrl) : clip.imageUrl != null)
            return false;
        if (videoFiles != null ? !videoFiles.equals(clip.videoFiles) : clip.videoFiles != null)
            return false;
        if (seriesTitle != null ? !seriesTitle.equals(clip.seriesTitle) : clip.seriesTitle != null)
            return false;
        if (initialScreening != clip.initialScreening) return false;
        if (episodeNumber != clip.episodeNumber) return false;
        return seriesId != null ? seriesId.equals(clip.seriesId) : clip.seriesId == null;
    }

    public AgeRestriction getAgeRestriction() {
        return ageRestriction;
    }

    public long getAvailableUntil() {
        return availableUntil;
    }

    @Override
    public String getCanonicalUrl() {
        return canonicalUrl;
    }

    public String getChromecastEntity() {
        return chromecastEntity;
    }

    public ClipDownload getClipDownload() {
        return download;
    }

    public IntPair getClipReaction() {
        // Stores the new (0, 0) pair so later calls return the same instance instead of a new one
        // each time.
        if (clipReaction == null) {
            clipReaction = new IntPair(0, 0);
        }
        return clipReaction;
    }

    /**
     * Wenn es sich um einen Live-Stream handelt schauen wir in den broadcastInfo Track nach,
     * ob wir einen aktuell laufenden Stream finden. Der VideoFile wird zurückgegeben.
     *
     * @return VideoFile or null
     */
    public VideoFile getCurrentLiveVideoFile() {
        // Broadcasts that are null or have no video file are skipped; the first remaining one
        // reporting isCurrentLive wins, and null means nothing is live now.
        if (broadcastInfo != null) {
            for (Broadcast broadcast : broadcastInfo) {
                if (broadcast != null && broadcast.videoFile != null) {
                    if (broadcast.isCurrentLive()) {
                        return broadcast.videoFile;
                    }
                }
            }
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public int getEpisodeNumber() {
        return episodeNumber;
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

    public HashMap<String, VideoFile> getMapVideoFiles() {
        // Built once from whatever videoFiles holds at the first call; a later setVideoFiles or
        // update leaves the cached map as it was.
        if (mapVideoFiles == null) {
            initMapVideoFiles(videoFiles);
        }

        return mapVideoFiles;
    }

    public Broadcast getProgramInfo() {
        // Prefers the broadcast currently live with a video file; otherwise returns the first page
        // item whatever it holds, and null only for a null or empty page.
        if (broadcastInfo != null && !broadcastInfo.isEmpty()) {
            for (Broadcast broadcast : broadcastInfo) {
                if (broadcast != null && broadcast.videoFile != null) {
                    if (broadcast.isCurrentLive()) {
                        return broadcast; //liefert die aktuelle Sendung
                    }
                }
            }

            return broadcastInfo.getItem(0);
        }

        return null;
    }

    public double getProgress() {
        return progress;
    }

    public long getProgressInMilliseconds() {
        // Example: 150 seconds of progress gives 150000 milliseconds.
        return 1000 * getProgressInSeconds();
    }

    @Override
    public long getProgressInSeconds() {
        // Example: duration 600 and progress 0.25 give 150; the cast drops any fraction, and a
        // duration of zero or below always gives 0.
        if (duration > 0) {
            return (long) (duration * progress);
        }

        return 0;
    }

    public String getRecommendationId() {
        return recommendationId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getSeriesTitle() {
        return seriesTitle;
    }

    @Override
    public String getShortDescription() {
        return shortDescription;
    }

    public String getSlug() {
        return slug;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public TrackingInfo getTrackingInfo() {
        // While a broadcast is live its tracking info takes precedence over the clip's own, so the
        // result can change over time for the same clip.
        TrackingInfo liveTrackingInfo = getLiveTrackingInfo();
        if (liveTrackingInfo != null) {
            return liveTrackingInfo;
        } else {
            return trackingInfo;
        }
    }

    @Override
    public int getContentCount() {
        return -1;
    }

    @Override
    public int getType() {
        return 1;
    }

    public Page<VideoFile> getVideoFiles() {
        return videoFiles;
    }

    public boolean hasSubtitles() {
        return hasSubtitles;
    }

    @Override
    public int hashCode() {
        // Every value mixed in here is also compared in equals, with the same null-as-zero rule
        // for the reaction, so equal clips get equal hash codes.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (kicker != null ? kicker.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (shortDescription != null ? shortDescription.hashCode() : 0);
        result = 31 * result + (int) (duration ^ (duration >>> 32));
        long temp = Double.doubleToLongBits(progress);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (videoFiles != null ? videoFiles.hashCode() : 0);
        result = 31 * result + (seriesTitle != null ? seriesTitle.hashCode() : 0);
        result = 31 * result + (downloadable ? 1 : 0);
        result = 31 * result + (bookmarked ? 1 : 0);
        result = 31 * result + (isVideoAvailable ? 1 : 0);
        result = 31 * result + (seriesId != null ? seriesId.hashCode() : 0);
        result = 31 * result + (int) (availableUntil ^ (availableUntil >>> 32));
        result = 31 * result + (clipReaction != null ? clipReaction.end : 0);
        result = 31 * result + (clipReaction != null ? clipReaction.start : 0);
        result = 31 * result + (isLiked ? 1 : 0);
        result = 31 * result + (isDisliked ? 1 : 0);
        result = 31 * result + (isSubscribed ? 1 : 0);
        result = 31 * result + (isNew ? 1 : 0);
        return result;
    }

    /**
     * Copies references rather than contents, so videoFiles, download, clipReaction,
     * broadcastInfo, ageRestriction and trackingInfo end up shared by both clips; mapVideoFiles is
     * not touched and keeps this clip's own cache.
     */
    protected void init(Clip clip) {
        this.chromecastEntity = clip.chromecastEntity;
        this.download = clip.download;
        this.isCustomContent = clip.isCustomContent;
        this.id = clip.id;
        this.slug = clip.slug;
        this.title = clip.title;
        this.kicker = clip.kicker;
        this.description = clip.description;
        this.shortDescription = clip.shortDescription;
        this.duration = clip.duration;
        this.progress = clip.progress;
        this.imageUrl = clip.imageUrl;
        this.videoFiles = clip.videoFiles;
        this.seriesTitle = clip.seriesTitle;
        this.downloadable = clip.downloadable;
        this.tempDownloadable = clip.tempDownloadable;
        this.bookmarked = clip.bookmarked;
        this.isVideoAvailable = clip.isVideoAvailable;
        this.seriesId = clip.seriesId;
        this.availableUntil = clip.availableUntil;
        this.clipReaction = clip.clipReaction;
        this.isLiked = clip.isLiked;
        this.isDisliked = clip.isDisliked;
        this.isSubscribed = clip.isSubscribed;
        this.isNew = clip.isNew;
        this.ageRestriction = clip.ageRestriction;
        this.recommendationId = clip.recommendationId;
        this.trackingInfo = clip.trackingInfo;
        this.hasSubtitles = clip.hasSubtitles;
        this.broadcastInfo = clip.broadcastInfo;
        this.canonicalUrl = clip.canonicalUrl;
        this.kidsContent = clip.kidsContent;
        this.initialScreening = clip.initialScreening;
        this.episodeNumber = clip.episodeNumber;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    @Override
    public boolean isCurrentLive() {
        // True exactly when getCurrentLiveVideoFile finds a broadcast, so it follows the current
        // time through isCurrentLive on each call.
        return getCurrentLiveVideoFile() != null;
    }

    public boolean isCustomContent() {
        return isCustomContent;
    }

    public boolean isDisliked() {
        return isDisliked;
    }

    @Override
    public boolean isDownloadable() {
        // Either permanent or still-valid temporary permission is needed, and at least one video
        // file must be present.
        return (isPermanentDownloadable() || isTempDownloadable()) && videoFiles.size() > 0;
    }

    @Override
    public boolean isDownloaded() {
        // Depends only on a download record being attached, not on any download flag.
        return (download != null);
    }

    public boolean isKidsContent() {
        return kidsContent;
    }

    public boolean isLiked() {
        return isLiked;
    }

    @Override
    public boolean isNew() {
        return isNew;
    }

    public boolean isRestricted() {
        // No age restriction object means no restriction; otherwise the restriction object decides
        // for the current moment.
        return ageRestriction != null && ageRestriction.isCurrentRestricted();
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    public boolean isTempDownloadable() {
        // Example: tempDownloadable true with availableUntil one hour past the current time gives
        // true; after that time passes, or with availableUntil 0, it gives false.
        return tempDownloadable &&
                availableUntil > 0 &&
                availableUntil > System.currentTimeMillis();
    }

    public boolean isVideoAvailable() {
        return isVideoAvailable;
    }

    public void setAgeRestriction(AgeRestriction ageRestriction) {
        this.ageRestriction = ageRestriction;
    }

    public void setAvailableUntil(long availableUntil) {
        this.availableUntil = availableUntil;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public void setBroadcastInfo(Page<Broadcast> broadcastInfo) {
        this.broadcastInfo = broadcastInfo;
    }

    public void setCanonicalUrl(String canonicalUrl) {
        this.canonicalUrl = canonicalUrl;
    }

    public void setChromecastEntity(String mediaId) {
        this.chromecastEntity = mediaId;
    }

    public void setClipDownload(ClipDownload clipDownload) {
        download = clipDownload;
    }

    public void setClipReaction(IntPair clipReaction) {
        this.clipReaction = clipReaction;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisliked(boolean disliked) {
        isDisliked = disliked;
    }

    public void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
    }

    /**
     * Immer in Sekunden
     *
     * @param duration
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEpisodeNumber(int episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setHasSubtitles(boolean hasSubtitles) {
        this.hasSubtitles = hasSubtitles;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInitialScreening(long initialScreening) {
        this.initialScreening = initialScreening;
    }

    public void setIsCustomContent(boolean isCustomContent) {
        this.isCustomContent = isCustomContent;
    }

    public void setKicker(String kicker) {
        this.kicker = kicker;
    }

    public void setKidsContent(boolean kidsContent) {
        this.kidsContent = kidsContent;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void setProgressInSek(long seconds) {
        // Example: 150 seconds with duration 600 sets progress to 0.25; zero or negative seconds,
        // or an unset duration, leave progress unchanged, so this cannot reset progress to 0.
        if (seconds > 0 && duration > 0) {
            this.progress = seconds / (double) duration;
        }
    }

    public void setRecommendationId(String recommendationId) {
        this.recommendationId = recommendationId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setSeriesTitle(String seriesTitle) {
        this.seriesTitle = seriesTitle;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setSubscribed(boolean subscribed) {
        isSubscribed = subscribed;
    }

    public void setTempDownloadable(boolean tempDownloadable) {
        this.tempDownloadable = tempDownloadable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrackingInfo(TrackingInfo trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    public void setVideoAvailable(boolean videoAvailable) {
        this.isVideoAvailable = videoAvailable;
    }

    public void setVideoFiles(Page<VideoFile> videoFiles) {
        this.videoFiles = videoFiles;
    }

    /**
     * Copies all values of the given clip into this one.
     *
     * @param clip
     */
    public void update(Clip clip) {
        // Shares init's reference copying, so afterwards both clips hold the same nested objects.
        init(clip);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order and types must mirror the Parcel constructor exactly; ClipDetail writes
        // its extra value after everything written here.
        dest.writeParcelable(this.download, flags);
        dest.writeByte((byte) (isCustomContent ? 1 : 0));
        dest.writeString(this.id);
        dest.writeString(this.canonicalUrl);
        dest.writeString(this.chromecastEntity);
        dest.writeString(this.slug);
        dest.writeString(this.title);
        dest.writeString(this.kicker);
        dest.writeString(this.description);
        dest.writeString(this.shortDescription);
        dest.writeLong(this.duration);
        dest.writeDouble(this.progress);
        dest.writeString(this.imageUrl);
        dest.writeString(this.seriesTitle);
        dest.writeByte((byte) (hasSubtitles ? 1 : 0));
        dest.writeByte((byte) (downloadable ? 1 : 0));
        dest.writeByte((byte) (tempDownloadable ? 1 : 0));
        dest.writeByte((byte) (bookmarked ? 1 : 0));
        dest.writeByte((byte) (isVideoAvailable ? 1 : 0));
        dest.writeParcelable(this.videoFiles, flags);
        dest.writeString(this.seriesId);
        dest.writeLong(this.availableUntil);
        dest.writeParcelable(this.clipReaction, flags);
        dest.writeByte((byte) (isLiked ? 1 : 0));
        dest.writeByte((byte) (isDisliked ? 1 : 0));
        dest.writeByte((byte) (isSubscribed ? 1 : 0));
        dest.writeByte((byte) (isNew ? 1 : 0));
        dest.writeParcelable(this.ageRestriction, flags);
        dest.writeParcelable(this.trackingInfo, flags);
        dest.writeString(this.recommendationId);
        dest.writeParcelable(this.broadcastInfo, flags);
        dest.writeByte((byte) (kidsContent ? 1 : 0));
        dest.writeLong(this.initialScreening);
        dest.writeInt(this.episodeNumber);
    }
}
