/*
 * Holds one saved video progress value per clip for the offline_progress table, keyed by clip id,
 * with the double stored in a REAL column. The name constants are shared with
 * MediathekDatabase.MIGRATION_1_2, so that migration creates the same columns.
 */
package de.br.mediathek.data.download.data;

import androidx.annotation.Keep;

@Keep
public class OfflineVideoProgress {
    static final String TABLE_NAME = "offline_progress";

    static final String FIELD_CLIP_ID = "clip_id";

    static final String FIELD_VIDEO_PROGRESS = "video_progress";

    private String clipId;

    private double videoProgress;

    public OfflineVideoProgress(String clipId, double videoProgress) {
        this.clipId = clipId;
        this.videoProgress = videoProgress;
    }

    public String getClipId() {
        return clipId;
    }

    public double getVideoProgress() {
        return videoProgress;
    }

    public void setClipId(String clipId) {
        this.clipId = clipId;
    }

    void setVideoProgress(double videoProgress) {
        this.videoProgress = videoProgress;
    }
}
