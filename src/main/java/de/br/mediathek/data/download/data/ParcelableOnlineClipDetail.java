package de.br.mediathek.data.download.data;

import androidx.annotation.Keep;

import de.br.mediathek.data.model.ClipDetail;

/**
 * The online clip detail as read back from the online_clip column of a download.
 */
@Keep
public class ParcelableOnlineClipDetail extends ClipDetail {
}
