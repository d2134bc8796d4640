/*
 * Declares reads, inserts and updates of saved offline video progress, with lookup and deletion by
 * clip id, the table's primary key.
 */
package de.br.mediathek.data.download.data;

import com.google.android.gms.common.annotation.KeepName;

import java.util.List;

@KeepName
interface OfflineVideoProgressDao {
    List<OfflineVideoProgress> getAll();

    void insert(OfflineVideoProgress... progresses);

    void update(OfflineVideoProgress... progress);

    void deleteByClipId(String clipId);

    OfflineVideoProgress getByClipId(String clipId);

}
