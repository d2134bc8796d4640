package de.br.mediathek.data.download.data;

import androidx.annotation.Keep;

/**
 * Record of one downloaded subtitle file, stored in the subtitles table and linked to its clip
 * download by clipDownloadUid.
 */
@Keep
public class LocalSubtitle extends BaseDownload {

    private int clipDownloadUid;

    private String filePath;

    private String url;

    private String language;

    LocalSubtitle() {
    }

    int getClipDownloadUid() {
        return clipDownloadUid;
    }

    void setClipDownloadUid(int clipDownloadUid) {
        this.clipDownloadUid = clipDownloadUid;
    }

    public String getFilePath() {
        return filePath;
    }

    void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    String getUrl() {
        return url;
    }

    void setUrl(String url) {
        this.url = url;
    }

    public String getLanguage() {
        return language;
    }

    void setLanguage(String language) {
        this.language = language;
    }
}
