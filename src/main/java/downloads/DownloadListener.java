package downloads;

import de.br.mediathek.data.download.data.ClipDownload;

/**
 * Told by the download store when a download starts, changes state or reports an error.
 */
public interface DownloadListener {

    void onMessage(String message);

    void onDownloadAdded(ClipDownload download);

    void onDownloadFinished(ClipDownload download, boolean cancelledByUser);
}
