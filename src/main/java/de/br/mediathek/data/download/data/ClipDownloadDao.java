/*
 * Declares the clip_downloads queries and updates that MediathekDatabase hands out through
 * getClipDownloadDao. Rows are selected by clip id, uid or state, while updateState and
 * updateProgress address rows by the DownloadManager id held in BaseDownload.
 */
package de.br.mediathek.data.download.data;

import com.google.android.gms.common.annotation.KeepName;

import java.util.List;

/**
 * Data access for clip_downloads.
 */
@KeepName
interface ClipDownloadDao {
    void insert(ClipDownload... clips);

    List<ClipDownload> getAll();

    List<ClipDownload> getAllInProgress();

    List<Long> getUidsByState(int state);

    List<ClipDownload> getAllSuccessful();

    List<ClipDownload> getAllByClipId(String clipId);

    List<ClipDownload> getAllPending();

    List<ClipDownload> getAllTemporary();

    void update(ClipDownload... clipDownloads);

    ClipDownload getByUid(long id);

    List<ClipDownload> getExpiredTemporary(long time);

    void updateState(long downloadManagerId, int state);

    void updateProgress(long downloadManagerId, int progress);

    void updateSize(String clipId, long size);

    void delete(ClipDownload... clip);

    void markStorageFull();

    ClipDownload getByClipId(String clipId);
}
