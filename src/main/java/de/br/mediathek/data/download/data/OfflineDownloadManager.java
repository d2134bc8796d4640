/*
 * Keeps offline copies of clips. It queues video and subtitle files with the Android
 * DownloadManager into one private directory and records each download in a Room database. Stored
 * records are merged with the saved online clip metadata to build ClipDetail objects for the UI.
 * Completion calls, progress queries and an optional content observer on the downloads provider
 * write new state to the database. They then push fresh data to list holders (keyed by their
 * SortOrder), detail holders (keyed by clip id) and DownloadListener instances. Callers obtain the
 * shared instance through getInstance. They register holders and listeners, and call
 * registerDownloadObserver before storage-full failures can be detected.
 */
package de.br.mediathek.data.download.data;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.room.Room;

import app.config.DownloadStrings;
import storage.ClipDetailLookup;
import downloads.DownloadListener;
import app.loader.ClipStateUpdater;
import app.loader.PagedDataHolder;

import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.ClipDetailList;
import de.br.mediathek.data.model.Page;
import de.br.mediathek.data.model.SortOrder;
import de.br.mediathek.data.model.VideoFile;
import de.br.mediathek.data.model.subtitle.ExternalClosedSubtitle;
import de.br.mediathek.data.model.subtitle.Subtitle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class OfflineDownloadManager implements ClipDetailLookup {

    /**
     * Lazily created shared instance; every caller of getInstance gets the same database, holders
     * and listeners.
     */
    private static OfflineDownloadManager instance;

    private final DownloadManager downloadManager;

    private final MediathekDatabase database;

    /**
     * List holders to rebuild when the set of downloads changes; each one is rebuilt with the
     * SortOrder kept in its own current data.
     */
    private ConcurrentLinkedQueue<PagedDataHolder<ClipDetailList>> listCallbacks;

    /**
     * Detail holders grouped by clip id; each group is a CopyOnWriteArrayList, so pushing updates
     * while another thread adds a holder does not throw.
     */
    private ConcurrentHashMap<String, List<PagedDataHolder<ClipDetail>>> detailCallbacks;

    /**
     * Copy-on-write, so the notify loops can iterate while listeners are added or removed from
     * other threads.
     */
    private List<DownloadListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Set only by registerDownloadObserver; until then unregisterDownloadObserver does nothing.
     */
    private ContentObserver contentObserver;

    /**
     * A directory named .nomedia under the app's files directory; every video and subtitle
     * download is written into it.
     */
    private final File noMediaDir;

    /**
     * Both messages are resolved once here, so the error paths need no Context later.
     */
    private final String storageFullMessage;

    private final String downloadFailedMessage;

    private OfflineDownloadManager(final Context context) {
        // The migration chain lets an existing database from schema 1 or 2 be upgraded to the
        // current one instead of failing when Room opens it.
        this.database = Room.databaseBuilder(context, MediathekDatabase.class, "mediathek")
                .addMigrations(MediathekDatabase.MIGRATION_1_2, MediathekDatabase.MIGRATION_2_3)
                .build();
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        listCallbacks = new ConcurrentLinkedQueue<>();
        detailCallbacks = new ConcurrentHashMap<>();
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files directory is used instead.
        File f = context.getExternalFilesDir(null);
        if (f == null) {
            f = context.getFilesDir();
        }
        this.noMediaDir = new File(f, ".nomedia");
        // Created up front so DownloadManager has an existing destination directory for the first
        // request.
        if (!noMediaDir.exists()) {
            noMediaDir.mkdirs();
        }
        // Text resolved from the first Context passed to getInstance.
        storageFullMessage = context.getString(DownloadStrings.storageFull);
        downloadFailedMessage = context.getString(DownloadStrings.downloadFailed);
    }

    /**
     * Returns null for a null record; otherwise rebuilds the detail from the online clip stored
     * inside the record.
     */
    private ClipDetail toClipDetail(final ClipDownload clipDownload) {
        return clipDownload != null ? withDownload(clipDownload.getOnlineClipDetail(), clipDownload) : null;
    }

    /**
     * Copies the online clip, attaches the download, marks the video available and swaps its video
     * files for ones built from the download state. It returns null when either argument is null
     * and throws when the online clip already looks like an offline copy.
     */
    private ClipDetail withDownload(final ClipDetail onlineClip, final ClipDownload download) {
        ClipDetail clip = null;
        if (onlineClip != null && download != null) {
            if (isInvalidOnlineClip(onlineClip)) {
                throw new IllegalArgumentException("onlineClip is invalid");
            }
            clip = new ClipDetail(onlineClip);
            clip.setClipDownload(download);
            clip.setVideoAvailable(true);
            clip.setVideoFiles(buildVideoFiles(download));
            // getVideoProgress returns -1 when no row exists, so a clip without saved offline
            // progress keeps the progress it was copied with.
            double progress = getVideoProgress(clip.getId());
            if (progress > 0) {
                clip.setProgress(progress);
            }
        }
        return clip;
    }

    /**
     * A null list yields an empty page. Records are mapped one to one, so a null record becomes a
     * null item, which the update loops skip with their cd != null check.
     */
    private ClipDetailList toClipDetailList(final List<ClipDownload> clipDownloads, SortOrder filter) {
        List<ClipDetail> items = new ArrayList<>();
        if (clipDownloads != null) {
            for (ClipDownload cd : clipDownloads) {
                final ClipDetail clipDetail = toClipDetail(cd);
                items.add(clipDetail);
            }
        }
        Page<ClipDetail> page = new Page<>(items, ClipDetail.class);
        return new ClipDetailList(page, filter);
    }

    /**
     * Builds a one-item page: the remote URL while the record is in state 2, otherwise the stored
     * local file path with subtitles from the LocalSubtitle table.
     */
    private Page<VideoFile> buildVideoFiles(ClipDownload download) {
        Page<VideoFile> videoFiles = new Page<>(VideoFile.class);
        // still downloading: play from the remote URL
        if (download.getState() == 2) {
            VideoFile videoFile = new VideoFile(download.getUrl(), download.getSize());
            // Only the first online video file's subtitles are reused, and each step of the chain
            // is null-checked before it is read.
            if (download.getOnlineClipDetail() != null && download.getOnlineClipDetail().getVideoFiles() != null &&
                    download.getOnlineClipDetail().getVideoFiles().getItem(0) != null) {
                videoFile.setSubtitles(download.getOnlineClipDetail().getVideoFiles().getItem(0).getSubtitles());
            }
            videoFiles.getItems().add(videoFile);
        } else {
            VideoFile videoFile = new VideoFile(download.getVideoFilePath(), download.getSize());
            // Local subtitles are attached whatever their own download state is.
            List<LocalSubtitle> localSubtitles = database.getLocalSubtitleDao().findByClipDownloadUid(download.getUid());
            videoFile.setSubtitles(new Page<>(toSubtitles(localSubtitles), Subtitle.class));
            videoFiles.getItems().add(videoFile);
        }
        return videoFiles;
    }

    /**
     * Only finished records (state 0) are checked. A finished record whose file is gone is deleted
     * and true is returned, so getClipDetailById reports no download.
     */
    private boolean removeIfFileMissing(final ClipDownload clipDownload) {
        boolean result = false;
        if (clipDownload.getState() == 0 &&
                !new File(clipDownload.getVideoFilePath()).exists()) {
            database.getClipDownloadDao().delete(clipDownload);
            result = true;
        }
        return result;
    }

    /**
     * Each stored subtitle becomes an ExternalClosedSubtitle with its file path and language; the
     * list must be non-null, as the for-each would throw on null.
     */
    private static List<Subtitle> toSubtitles(final List<LocalSubtitle> localSubtitles) {
        List<Subtitle> subtitles = new ArrayList<>();
        for (LocalSubtitle item : localSubtitles) {
            subtitles.add(new ExternalClosedSubtitle(item.getFilePath(), item.getLanguage()));
        }
        return subtitles;
    }

    /**
     * The holder's data must be set, since its id is the key into detailCallbacks; a null holder
     * gives a null id, which callers treat as "do nothing".
     */
    private String idOf(final PagedDataHolder<ClipDetail> callback) {
        if (callback != null) {
            return callback.getData().getId();
        }
        return null;
    }

    /**
     * The whole check runs inside one lock on the class, so only one instance is ever built. Only
     * the Context from the first call is used; later ones are ignored.
     */
    public static ClipDetailLookup getInstance(final Context context) {
        synchronized (OfflineDownloadManager.class) {
            if (instance == null) {
                synchronized (OfflineDownloadManager.class) {
                    if (instance == null) {
                        instance = new OfflineDownloadManager(context);
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Pending counts as active alongside running; an id unknown to DownloadManager yields an empty
     * cursor and therefore false.
     */
    private boolean isDownloadActive(final long downloadManagerId) {
        boolean active = false;
        Cursor cursor = null;
        try {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadManagerId);
            cursor = downloadManager.query(query);
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (status == DownloadManager.STATUS_RUNNING || status == DownloadManager.STATUS_PENDING) {
                    active = true;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return active;
    }

    /**
     * Flags a clip that already carries a download and whose single video file location does not
     * start with "http", such as the local path buildVideoFiles sets for finished records.
     */
    private boolean isInvalidOnlineClip(final ClipDetail onlineClip) {
        boolean invalid = false;
        if (onlineClip != null && onlineClip.getClipDownload() != null) {
            if (onlineClip.getVideoFiles() != null && onlineClip.getVideoFiles().size() == 1 &&
                    onlineClip.getVideoFiles().getItem(0) != null &&
                    onlineClip.getVideoFiles().getItem(0).getPublicLocation() != null &&
                    !onlineClip.getVideoFiles().getItem(0).getPublicLocation().startsWith("http")) {
                invalid = true;
            }
        }
        return invalid;
    }

    /**
     * The second argument tells listeners whether any record is still in state 2; the database is
     * queried again for each listener.
     */
    private void notifyChanged(final ClipDownload clipDownload) {
        for (DownloadListener l : listeners) {
            l.onDownloadFinished(clipDownload, getActiveDownloadIds().size() > 0);
        }
    }

    private void notifyError(final String message) {
        for (DownloadListener l : listeners) {
            l.onMessage(message);
        }
    }

    private void notifyDownloadStarted(final ClipDownload clipDownload) {
        for (DownloadListener l : listeners) {
            l.onDownloadAdded(clipDownload);
        }
    }

    /**
     * Only external closed-caption subtitles are downloaded. Each goes into the .nomedia directory
     * under the last segment of its URL. Its LocalSubtitle row stores state 2 and the
     * DownloadManager id, so onDownloadComplete can later find it and route it to
     * onSubtitleDownloadFinished.
     */
    private void enqueueSubtitles(final List<Subtitle> subtitles, final ClipDownload clipDownload) {
        List<LocalSubtitle> localSubtitles = new ArrayList<>();
        for (Subtitle s : subtitles) {
            if (s.isExternalCC()) {
                Uri remote = Uri.parse(s.getPublicLocation());
                String filename = remote.getLastPathSegment();
                File noMedia = new File(noMediaDir, filename);
                noMedia.deleteOnExit();

                Uri local = Uri.fromFile(noMedia);

                DownloadManager.Request request = new DownloadManager.Request(remote);
                request.setDestinationUri(Uri.fromFile(noMedia));
                request.setVisibleInDownloadsUi(false);
                request.setTitle("Metadaten");
                long downloadId = downloadManager.enqueue(request);

                LocalSubtitle localSubtitle = new LocalSubtitle();
                // The record must already have its database uid here, which is why enqueueDownload
                // re-reads newly inserted records first.
                localSubtitle.setClipDownloadUid(clipDownload.getUid());
                localSubtitle.setFilePath(local.getPath());
                localSubtitle.setLanguage(s.getLanguage());
                localSubtitle.setUrl(s.getPublicLocation());
                localSubtitle.setDownloadManagerId(downloadId);
                localSubtitle.setState(2);
                localSubtitles.add(localSubtitle);
            }
        }
        // All rows are inserted in one call after the loop; with no external subtitles the array
        // is empty.
        database.getLocalSubtitleDao().insert(localSubtitles.toArray(new LocalSubtitle[0]));
    }

    /**
     * Unboxes the ids because DownloadManager.Query.setFilterById takes primitive longs.
     */
    private static long[] toLongArray(final List<Long> values) {
        long[] result = new long[values.size()];
        int i = 0;
        for (Long value : values) {
            result[i++] = value;
        }
        return result;
    }

    /**
     * Each holder's list is rebuilt with its own filter outside the lock. Under the lock it is
     * stored only if the holder still shows that filter, so a holder switched to another SortOrder
     * meanwhile is not overwritten with a list for the old one.
     */
    private void notifyClipListsChanged() {
        if (listCallbacks != null) {
            for (PagedDataHolder<ClipDetailList> clipList : listCallbacks) {
                SortOrder filter = clipList.getData().getFilter();
                final ClipDetailList updated = getClipDetailList(filter);
                synchronized (clipList.getData()) {
                    if (filter.equals(clipList.getData().getFilter())) {
                        clipList.setData(updated);
                    }
                }
            }
        }
    }

    /**
     * status is a code from toStatusCode. Success (0) rebuilds every list from the database. Any
     * other code patches the matching item in each held list in place and notifies that holder.
     * Afterwards the record is reloaded and pushed to detail holders, ClipStateUpdater and
     * listeners.
     */
    private void onDownloadFinished(final long downloadManagerId, int status) {
        database.getClipDownloadDao().updateState(downloadManagerId, status);
        // Example: success gives 0 → 100; a failed or paused download gives 3 → 0.
        int progress = status == 0 ? 100 : 0;
        database.getClipDownloadDao().updateProgress(downloadManagerId, progress);

        if (status == 0) {
            notifyClipListsChanged();
        } else {
            for (PagedDataHolder<ClipDetailList> clipList : listCallbacks) {
                for (ClipDetail cd : clipList.getData().getPage()) {
                    if (cd != null && cd.getClipDownload() != null && cd.getClipDownload().getDownloadManagerId() == downloadManagerId) {
                        // With state 3, buildVideoFiles takes the local-path branch, so the item
                        // stops pointing at the remote URL.
                        cd.getClipDownload().setState(status);
                        cd.setVideoFiles(buildVideoFiles(cd.getClipDownload()));
                        // Only the first item with this DownloadManager id is patched per list.
                        break;
                    }
                }
                // Called for every held list, whether or not an item matched.
                clipList.notifyChange();
            }
        }
        // Read back after the state and progress updates above, so the pushed detail carries them.
        ClipDownload downloadRefreshed = database.getClipDownloadDao().getByUid(downloadManagerId);
        if (downloadRefreshed != null) {

            // A size of zero or less means DownloadManager never reported one; the written file's
            // length is used. File.length gives 0 for a missing file.
            if (downloadRefreshed.getSize() <= 0) {
                downloadRefreshed.setSize(new File(downloadRefreshed.getVideoFilePath()).length());
                database.getClipDownloadDao().updateSize(downloadRefreshed.getClipId(), downloadRefreshed.getSize());
            }

            List<PagedDataHolder<ClipDetail>> detailCallbacksList = detailCallbacks.get(downloadRefreshed.getClipId());

            final ClipDetail clipDetail = toClipDetail(downloadRefreshed);

            if (clipDetail != null && detailCallbacksList != null) {
                for (PagedDataHolder<ClipDetail> callback : detailCallbacksList) {
                    callback.setData(clipDetail);
                }
            }
            // Passes true here, while deleteDownloads passes false for the same clip id.
            ClipStateUpdater.getInstance().updateClip(downloadRefreshed.getClipId(), true, clipDetail);
            notifyChanged(downloadRefreshed);
        }
    }

    /**
     * Every holder of the clip id gets its own copy of the detail, so no two holders share one
     * mutable object. An id without holders gets an empty group created as a side effect.
     */
    private void notifyDetailChanged(final ClipDetail clipDetail) {
        if (clipDetail != null && clipDetail.getId() != null && detailCallbacks != null) {
            List<PagedDataHolder<ClipDetail>> detailCallbacksList = detailCallbacks.get(clipDetail.getId());
            if (detailCallbacksList == null) {
                detailCallbacksList = new CopyOnWriteArrayList<>();
                detailCallbacks.put(clipDetail.getId(), detailCallbacksList);
            }
            for (PagedDataHolder<ClipDetail> callback : detailCallbacksList) {
                final ClipDetail updated = new ClipDetail(clipDetail);
                callback.setData(updated);
            }
        }
    }

    /**
     * Only the stored subtitle state changes; no holder or listener is told.
     */
    private void onSubtitleDownloadFinished(final long downloadManagerId, int status) {
        database.getLocalSubtitleDao().updateState(downloadManagerId, status);
    }

    /**
     * Returns -1 when the id is null, the database is missing or no progress row exists.
     */
    public double getVideoProgress(final String id) {
        double progress = -1;
        if (database != null && id != null) {
            OfflineVideoProgress videoProgress = database.getOfflineVideoProgressDao().getByClipId(id);
            if (videoProgress != null) {
                progress = videoProgress.getVideoProgress();
            }
        }
        return progress;
    }

    @Override
    public List<OfflineVideoProgress> getOfflineVideoProgresses() {
        return database != null ? database.getOfflineVideoProgressDao().getAll() : null;
    }

    @Override
    public List<ClipDownload> getDownloadsFor(final long downloadManagerId) {
        return database.getClipDownloadDao().getExpiredTemporary(downloadManagerId);
    }

    /**
     * A record with a positive DownloadManager id that is still active is left alone, and its id
     * is returned. A record that is inactive or has no valid id is enqueued again and updated. No
     * record means a new one is built from copies of the arguments, unless the clip looks like an
     * offline copy. In that case, or with a null clip or id, -1 is returned.
     */
    @Override
    public long enqueueDownload(final ClipDetail clipDetail, final VideoFile videoFile) {
        long downloadId = -1;
        if (clipDetail != null && clipDetail.getId() != null) {
            ClipDownload downloadRefreshed = database.getClipDownloadDao().getByClipId(clipDetail.getId());
            boolean hasDownloadRefreshed = false;
            boolean isNewDownloadViaManager = downloadRefreshed == null;
            // Download existiert bereits
            if (downloadRefreshed != null && (downloadId = downloadRefreshed.getDownloadManagerId()) > 0) {
                hasDownloadRefreshed = isDownloadActive(downloadId);
            } else if (!isInvalidOnlineClip(clipDetail)) {
                // Reached also when a stored record has no positive id; it is then replaced by a
                // fresh record built from the passed clip.
                downloadRefreshed = new ClipDownload(new ClipDetail(clipDetail), new VideoFile(videoFile), System.currentTimeMillis());
            }
            if (!hasDownloadRefreshed && downloadRefreshed != null) {
                Uri remote = Uri.parse(downloadRefreshed.getUrl());
                DownloadManager.Request request = new DownloadManager.Request(remote);

                // The absolute path of this file is stored as the record's video path, so
                // buildVideoFiles can play the file once the state leaves 2.
                String filename = remote.getLastPathSegment();
                File noMedia = new File(noMediaDir, filename);
                noMedia.deleteOnExit();

                request.setDestinationUri(Uri.fromFile(noMedia));
                request.setVisibleInDownloadsUi(false);
                request.setTitle(clipDetail.getKicker());
                request.setDescription(clipDetail.getTitle());
                downloadId = downloadManager.enqueue(request);

                downloadRefreshed.setDownloadManagerId(downloadId);
                downloadRefreshed.setState(2);
                downloadRefreshed.setVideoFilePath(noMedia.getAbsolutePath());
                ClipDetail downloaded;
                // A new record is read back by clip id after insert so it carries the
                // database-assigned uid before enqueueSubtitles stores that uid on each subtitle
                // row.
                if (isNewDownloadViaManager) {
                    database.getClipDownloadDao().insert(downloadRefreshed);
                    downloadRefreshed = database.getClipDownloadDao().getByClipId(downloadRefreshed.getClipId());
                    downloaded = withDownload(clipDetail, downloadRefreshed);
                } else {
                    database.getClipDownloadDao().update(downloadRefreshed);
                    downloaded = toClipDetail(downloadRefreshed);
                }
                // Subtitle downloads are queued only when the chosen video file lists subtitles.
                if (videoFile != null && videoFile.getSubtitles() != null) {
                    enqueueSubtitles(videoFile.getSubtitles().getItems(), downloadRefreshed);
                }
                // Detail holders are updated first, then lists, then listeners with
                // onDownloadAdded.
                notifyDetailChanged(downloaded);
                notifyClipListsChanged();
                notifyDownloadStarted(downloadRefreshed);
            }
        }
        return downloadId;
    }

    /**
     * Drops the whole group stored under the holder's clip id, so every holder of that clip stops
     * receiving updates, not only this one.
     */
    @Override
    public void removeDetailCallback(final PagedDataHolder<ClipDetail> callback) {
        String id = idOf(callback);
        if (id != null) {
            detailCallbacks.remove(id);
        }
    }

    /**
     * For each clip that carries a download: one with a positive DownloadManager id is removed
     * from DownloadManager and its file is scheduled for deletion. Then the record is deleted, and
     * detail holders and ClipStateUpdater get the plain online clip. Lists are rebuilt once after
     * the loop.
     */
    @Override
    public void deleteDownloads(final ClipDetail... clipDetails) {
        for (ClipDetail cd : clipDetails) {
            if (cd != null) {
                ClipDownload clipDownload = cd.getClipDownload();
                if (clipDownload != null) {
                    final long downloadManagerId = clipDownload.getDownloadManagerId();
                    if (downloadManagerId > 0) {
                        if (!TextUtils.isEmpty(cd.getClipDownload().getVideoFilePath())) {
                            new File(cd.getClipDownload().getVideoFilePath()).deleteOnExit();
                        }
                        // DownloadManager.remove also cancels a download that is still running.
                        downloadManager.remove(downloadManagerId);
                    }
                    database.getClipDownloadDao().delete(clipDownload);
                    final ClipDetail downloaded = clipDownload.getOnlineClipDetail();
                    notifyDetailChanged(downloaded);
                    ClipStateUpdater.getInstance().updateClip(downloaded.getId(), false, downloaded);
                }
            }
        }
        notifyClipListsChanged();
    }

    /**
     * The status is read first, so any error message reaches listeners even when no record matches
     * the id. The id is then looked up among video records first and subtitle records second.
     */
    @Override
    public void onDownloadComplete(final long downloadManagerId) {
        int status = getDownloadStatus(downloadManagerId);

        if (downloadManagerId != -1) {
            // Video Download
            if (database.getClipDownloadDao().getByUid(downloadManagerId) != null) {
                onDownloadFinished(downloadManagerId, status);
            } else if (database.getLocalSubtitleDao().getByUid(downloadManagerId) != null) {
                onSubtitleDownloadFinished(downloadManagerId, status);
            }
        }
    }

    /**
     * Returns a code from toStatusCode. Any listed error reason forces STATUS_FAILED and sends the
     * matching message to listeners. Other reasons keep the reported status. Examples:
     * ERROR_INSUFFICIENT_SPACE gives the storage-full message and 3; a successful download gives
     * 0. An id unknown to DownloadManager also gives 3, without a message.
     */
    private int getDownloadStatus(final long downloadManagerId) {
        Cursor cursor = null;
        int status = -1;
        int downloadStatus = DownloadManager.STATUS_FAILED;
        String errorMessage = null;
        try {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadManagerId);
            cursor = downloadManager.query(query);
            if (cursor.moveToFirst()) {
                int downloadManagerStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                int downloadManagerErrorCode = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
                switch (downloadManagerErrorCode) {
                    case DownloadManager.ERROR_CANNOT_RESUME:
                    case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                    case DownloadManager.ERROR_FILE_ERROR:
                    case DownloadManager.ERROR_HTTP_DATA_ERROR:
                    case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                    case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                    case DownloadManager.ERROR_UNKNOWN:
                        errorMessage = downloadFailedMessage;
                        break;
                    case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                        errorMessage = storageFullMessage;
                        break;
                    default:
                }
                if (errorMessage != null) {
                    downloadStatus = DownloadManager.STATUS_FAILED;
                    notifyError(errorMessage);
                } else {
                    downloadStatus = downloadManagerStatus;
                }
            }
            // Converted even when the cursor was empty, so the failed default becomes 3.
            status = toStatusCode(downloadStatus);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return status;
    }

    // Maps DownloadManager states to the stored download state: 0 done, 2 in progress, 3 paused or failed
    private int toStatusCode(final int downloadManagerStatus) {
        // Any status not listed maps to -1, which onDownloadComplete passes on unchanged.
        switch (downloadManagerStatus) {
            case DownloadManager.STATUS_FAILED:
            case DownloadManager.STATUS_PAUSED:
                return 3;
            case DownloadManager.STATUS_PENDING:
            case DownloadManager.STATUS_RUNNING:
                return 2;
            case DownloadManager.STATUS_SUCCESSFUL:
                return 0;
            default:
                return -1;
        }
    }

    @Override
    public void addListCallback(final PagedDataHolder<ClipDetailList> callback) {
        if (callback != null) {
            listCallbacks.add(callback);
        }
    }

    /**
     * Only the observer from the latest registerDownloadObserver call is removed.
     */
    @Override
    public void unregisterDownloadObserver(final ContentResolver contentResolver) {
        if (contentResolver != null && contentObserver != null) {
            contentResolver.unregisterContentObserver(contentObserver);
        }
    }

    @Override
    public void removeListener(final DownloadListener l) {
        listeners.remove(l);
    }

    /**
     * Stores a fresh copy of each online clip in its existing download record; clips without a
     * record are ignored. It throws for a clip that carries a download in a state other than -1 or
     * looks like an offline copy. The loop stops at the first null clip or null id, so later
     * entries are not processed.
     */
    @Override
    public void updateOnlineClip(final ClipDetail... clipDetails) {
        for (ClipDetail onlineClip : clipDetails) {
            if (onlineClip != null) {
                String clipId = onlineClip.getId();
                if (clipId != null) {
                    if (onlineClip.getClipDownload() != null && onlineClip.getClipDownload().getState() != -1
                            || isInvalidOnlineClip(onlineClip)) {
                        throw new IllegalArgumentException("onlineClip is invalid");
                    }
                    ClipDownload clipDownload = database.getClipDownloadDao().getByClipId(clipId);
                    if (clipDownload != null) {
                        clipDownload.setOnlineClipDetail(new ClipDetail(onlineClip));
                        database.getClipDownloadDao().update(clipDownload);
                    }
                } else {
                    break;
                }
            } else {
                break;
            }
        }
    }

    @Override
    public List<Long> getActiveDownloadIds() {
        // These are the DownloadManager ids of all records in state 2.
        return database.getClipDownloadDao().getUidsByState(2);
    }

    /**
     * Watches the DownloadManager provider and its descendants. On each change it checks all
     * downloads still in state 2, and the first one that failed for lack of space triggers a
     * single storage-full update. Nothing is registered for a null resolver.
     */
    @Override
    public void registerDownloadObserver(final ContentResolver contentResolver) {
        if (contentResolver != null) {
            contentObserver = new ContentObserver(null) {
                @Override
                public void onChange(final boolean selfChange) {
                    super.onChange(selfChange);
                    Cursor cursor = null;
                    try {
                        DownloadManager.Query query = new DownloadManager.Query();
                        // No download in progress means nothing to check, so the provider is not
                        // queried.
                        List<Long> downloadManagerIds = database.getClipDownloadDao().getUidsByState(2);
                        if (downloadManagerIds == null || downloadManagerIds.isEmpty()) {
                            return;
                        }
                        long[] availableDownloadIds = toLongArray(downloadManagerIds);
                        query.setFilterById(availableDownloadIds);
                        cursor = downloadManager.query(query);
                        boolean nextDownload = cursor.moveToFirst();
                        // some download in progress, if nextDownload return true, cursor can navigate
                        if (availableDownloadIds.length > 0 && nextDownload) {
                            boolean storageFull = false;
                            // scroll over the result set
                            do {
                                // After the first storage-full failure the remaining rows are
                                // walked but not inspected, so the database update and message
                                // happen once per change event.
                                if (!storageFull) {
                                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                                    // The DownloadManager status constants are distinct bits, so
                                    // this test holds exactly for the failed status.
                                    if ((status & DownloadManager.STATUS_FAILED) != 0) {
                                        if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON)) ==
                                                DownloadManager.ERROR_INSUFFICIENT_SPACE) {
                                            storageFull = true;
                                            database.getClipDownloadDao().markStorageFull();
                                            notifyError(storageFullMessage);
                                            notifyClipListsChanged();
                                        }
                                    }
                                }
                            } while (cursor.moveToNext());
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            };
            contentResolver.registerContentObserver(Uri
                    .parse("content://downloads/my_downloads"), true, contentObserver);
        }
    }

    /**
     * Copies bookmark, reaction and like/dislike flags from each fresh clip into the stored online
     * clip and writes the record back. It stops at the first null clip or null id.
     */
    @Override
    public void updateUserState(final ClipDetail... upToDateClipDetails) {
        for (Clip clip : upToDateClipDetails) {
            if (clip != null) {
                String clipId = clip.getId();
                if (clipId != null) {
                    ClipDownload clipDownload = database.getClipDownloadDao().getByClipId(clipId);
                    if (clipDownload != null) {
                        Clip onlineClip = clipDownload.getOnlineClipDetail();
                        onlineClip.setBookmarked(clip.isBookmarked());
                        onlineClip.setClipReaction(clip.getClipReaction());
                        onlineClip.setDisliked(clip.isDisliked());
                        onlineClip.setLiked(clip.isLiked());
                        database.getClipDownloadDao().update(clipDownload);
                    }
                } else {
                    break;
                }
            } else {
                break;
            }
        }
    }

    @Override
    public void addListener(final DownloadListener l) {
        listeners.add(l);
    }

    /**
     * Updates the subscribed flag on every record stored for the clip id, not only the first.
     */
    @Override
    public void setSubscribed(final String clipId, final boolean subscribed) {
        List<ClipDownload> clipDownloads = database.getClipDownloadDao().getAllByClipId(clipId);
        if (clipDownloads != null) {
            for (ClipDownload cd : clipDownloads) {
                cd.getOnlineClipDetail().setSubscribed(subscribed);
                database.getClipDownloadDao().update(cd);
            }
        }
    }

    /**
     * Updates the existing progress row for the clip or inserts a new one; null ids are ignored.
     */
    @Override
    public void saveVideoProgress(final String id, final double progress) {
        if (database != null && id != null) {
            OfflineVideoProgress videoProgress = database.getOfflineVideoProgressDao().getByClipId(id);
            if (videoProgress != null) {
                videoProgress.setVideoProgress(progress);
                database.getOfflineVideoProgressDao().update(videoProgress);
            } else {
                database.getOfflineVideoProgressDao().insert(new OfflineVideoProgress(id, progress));
            }
        }
    }

    @Override
    public boolean isNotActive(final long downloadManagerId) {
        return !isDownloadActive(downloadManagerId);
    }

    /**
     * Returns 0 when DownloadManager has no row for the id.
     */
    private int getTotalSize(final long downloadManagerId) {
        Cursor cursor = null;
        int value = 0;
        try {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadManagerId);
            cursor = downloadManager.query(query);
            if (cursor.moveToFirst()) {
                value = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return value;
    }

    /**
     * Blocks the calling thread and polls every 500 ms while the download is active and no size is
     * known. Only records whose stored size is 0 are polled. Polling ends when the download stops
     * being active or a size appears.
     */
    @Override
    public void waitForSize(final long downloadManagerId) {
        ClipDownload downloadRefreshed = database.getClipDownloadDao().getByUid(downloadManagerId);
        if (downloadRefreshed != null && downloadRefreshed.getSize() == 0) {
            int totalSize = 0;
            while (isDownloadActive(downloadManagerId) && totalSize == 0) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // keep polling
                }
                totalSize = getTotalSize(downloadManagerId);
            }
            // Example: a download that ends before any size is reported leaves totalSize at 0, so
            // nothing is stored or announced.
            if (totalSize > 0) {
                final long size = totalSize;
                downloadRefreshed.setSize(size);
                database.getClipDownloadDao().updateSize(downloadRefreshed.getClipId(), size);
                notifyDetailChanged(toClipDetail(downloadRefreshed));
                notifyClipListsChanged();
            }
        }
    }

    /**
     * Returns null for a null id, a clip without a record, or a finished record whose file is
     * gone; in that last case the record is also deleted.
     */
    @Override
    public ClipDetail getClipDetailById(final String clipId) {
        ClipDetail detail = null;
        if (clipId == null) {
            return null;
        }
        ClipDownload clipDownload = database.getClipDownloadDao().getByClipId(clipId);
        if (clipDownload != null) {
            if (!removeIfFileMissing(clipDownload)) {
                detail = toClipDetail(clipDownload);
            }
        }
        return detail;
    }

    @Override
    public boolean hasDownload(final String clipId) {
        return database != null && clipId != null && database.getClipDownloadDao().getByClipId(clipId) != null;
    }

    @Override
    public void deleteVideoProgress(final String id) {
        if (database != null && id != null) {
            database.getOfflineVideoProgressDao().deleteByClipId(id);
        }
    }

    @Override
    public void removeListCallback(final PagedDataHolder<ClipDetailList> callback) {
        if (callback != null) {
            listCallbacks.remove(callback);
        }
    }

    /**
     * The group for a clip id is created on the first holder and reused for later ones.
     */
    @Override
    public void addDetailCallback(final PagedDataHolder<ClipDetail> callback) {
        final String id = idOf(callback);
        if (callback != null && id != null) {
            if (detailCallbacks.get(id) == null) {
                List<PagedDataHolder<ClipDetail>> tmp = new CopyOnWriteArrayList<>();
                detailCallbacks.put(id, tmp);
            }
            detailCallbacks.get(id).add(callback);
        }
    }

    /**
     * The filter picks the DAO query and is stored on the result, so notifyClipListsChanged can
     * repeat the same query later. It must be non-null, as switching on a null enum throws
     * NullPointerException.
     */
    @Override
    public ClipDetailList getClipDetailList(final SortOrder filter) {
        List<ClipDownload> downloads;
        switch (filter) {
            case SORTED_BY_CREATION_TIME:
                downloads = database.getClipDownloadDao().getAllSuccessful();
                break;
            case SORTED_BY_DURATION:
                downloads = database.getClipDownloadDao().getAllInProgress();
                break;
            case SORTED_BY_EXPIRATION_TIME:
                downloads = database.getClipDownloadDao().getAllTemporary();
                break;
            case SORTED_BY_SIZE:
                downloads = database.getClipDownloadDao().getAllPending();
                break;
            case SORTED_BY_SERIES:
                downloads = database.getClipDownloadDao().getAllSuccessful();
                break;
            default:
                downloads = database.getClipDownloadDao().getAll();
        }
        return toClipDetailList(downloads, filter);
    }

    /**
     * Computes percent from bytes so far over total bytes in long arithmetic. Example: 50,000,000
     * of 200,000,000 bytes gives 25. A total of zero or less gives 0. Lists and detail holders are
     * then refreshed from the database; an unknown id changes nothing.
     */
    @Override
    public void updateProgress(final long downloadManagerId) {
        Cursor cursor = null;
        try {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadManagerId);
            cursor = downloadManager.query(query);
            if (cursor.moveToFirst()) {
                long pageSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long totalSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int progress = totalSize > 0 ? (int) (pageSize * 100 / totalSize) : 0;

                database.getClipDownloadDao().updateProgress(downloadManagerId, progress);
                notifyClipListsChanged();
                notifyDetailChanged(toClipDetail(database.getClipDownloadDao().getByUid(downloadManagerId)));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Sets the bookmark flag on the stored online clip and writes the record back; null ids and
     * clips without a record are ignored.
     */
    @Override
    public void setBookmarked(final String clipId, final boolean bookmarked) {
        if (clipId == null) {
            return;
        }
        ClipDownload clipDownload = database.getClipDownloadDao().getByClipId(clipId);
        if (clipDownload != null) {
            final ClipDetail detail = clipDownload.getOnlineClipDetail();
            detail.setBookmarked(bookmarked);
            clipDownload.setOnlineClipDetail(detail);
            database.getClipDownloadDao().update(clipDownload);
        }
    }
}
