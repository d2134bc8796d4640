package de.br.mediathek.data.model;

import android.os.Parcelable;

/**
 * Represents a displayable content item in a page
 *
 */
public interface ContentItem extends Identifiable, Parcelable {

    @Override
    String getId();

    String getTitle();

    String getKicker();

    /**
     * ClipDetailMerger treats type 1 as a clip and casts such items to Clip.
     */
    int getType();

    long getInitialScreening();

    long getDuration();

    String getShortDescription();

    int getContentCount();

    String getCanonicalUrl();

    /** returns the progress of the play in seconds */
    long getProgressInSeconds();

    int getEpisodeNumber();

    boolean isNew();

    boolean isCurrentLive();

    boolean isDownloadable();

    boolean isDownloaded();

    public String getImageUrl();

}
