/*
 * Declares access to subtitle rows, found by their own uid, by state, or by the uid of the clip
 * download they belong to.
 */
package de.br.mediathek.data.download.data;

import com.google.android.gms.common.annotation.KeepName;

import java.util.List;

@KeepName
interface LocalSubtitleDao {
    void insert(LocalSubtitle... subtitle);

    LocalSubtitle getByUid(long uid);

    void updateState(long downloadManagerId, int state);

    List<LocalSubtitle> getByState(int state);

    List<LocalSubtitle> findByClipDownloadUid(int clipDownloadUid);
}
