/*
 * Turns clip details into JSON text through JsonHelper and reads them back as
 * ParcelableOnlineClipDetail; reading yields null for null or unparseable text.
 */
package de.br.mediathek.data.download.data;

import de.br.mediathek.data.model.ClipDetail;

public class ClipDetailConverter {
    public ParcelableOnlineClipDetail fromJson(String json) {
        return JsonHelper.fromJson(json, ParcelableOnlineClipDetail.class);
    }

    public String toJson(ClipDetail content) {
        return JsonHelper.toJson(content, ClipDetail.class);
    }
}
