/*
 * Declares matching pairs of methods wherever something is registered: list and detail callbacks
 * on PagedDataHolder, download listeners and a ContentResolver download observer each have an add
 * or register method and a remove or unregister one. Downloads are addressed by a long id, the
 * type enqueueDownload returns and that onDownloadComplete, updateProgress, waitForSize and
 * isNotActive take. Clips and progress are addressed by a string id.
 */
package storage;

import android.content.ContentResolver;

import app.loader.PagedDataHolder;
import downloads.DownloadListener;

import de.br.mediathek.data.download.data.ClipDownload;
import de.br.mediathek.data.download.data.OfflineVideoProgress;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.ClipDetailList;
import de.br.mediathek.data.model.SortOrder;
import de.br.mediathek.data.model.VideoFile;

import java.util.List;

/**
 * Local store of downloaded clips, their download state and their offline progress.
 */
public interface ClipDetailLookup {

    /**
     * Progress is a double, the same type saveVideoProgress stores for that string id.
     */
    double getVideoProgress(String id);

    List<OfflineVideoProgress> getOfflineVideoProgresses();

    List<ClipDownload> getDownloadsFor(long time);

    long enqueueDownload(ClipDetail clipDetail, VideoFile videoFile);

    void removeDetailCallback(PagedDataHolder<ClipDetail> callback);

    /**
     * Takes varargs, like updateOnlineClip and updateUserState, so one call can cover several
     * clips or none.
     */
    void deleteDownloads(ClipDetail... clipDetails);

    void onDownloadComplete(long downloadManagerId);

    void addListCallback(PagedDataHolder<ClipDetailList> callback);

    void unregisterDownloadObserver(ContentResolver contentResolver);

    void removeListener(DownloadListener l);

    void updateOnlineClip(ClipDetail... clipDetails);

    List<Long> getActiveDownloadIds();

    void registerDownloadObserver(ContentResolver contentResolver);

    void updateUserState(ClipDetail... upToDateClipDetails);

    void addListener(DownloadListener l);

    void setSubscribed(String clipId, boolean subscribed);

    void saveVideoProgress(String id, double progress);

    boolean isNotActive(long downloadManagerId);

    void waitForSize(long downloadManagerId);

    ClipDetail getClipDetailById(String clipId);

    boolean hasDownload(String clipId);

    void deleteVideoProgress(String id);

    void removeListCallback(PagedDataHolder<ClipDetailList> callback);

    void addDetailCallback(PagedDataHolder<ClipDetail> callback);

    ClipDetailList getClipDetailList(SortOrder filter);

    void updateProgress(long downloadManagerId);

    void setBookmarked(String clipId, boolean bookmarked);
}
