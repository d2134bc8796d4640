package de.br.mediathek.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.br.mediathek.AppNavigator;
import de.br.mediathek.data.model.SortOrder;

/**
 * Receives the tap on the expiration notification and opens My Downloads sorted by expiry.
 */
public class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && "ACTION_DOWNLOADS_EXPIRED_CLICKED".equals(intent.getAction())) {
            AppNavigator.openMyDownloadsWithFilter(context, true, null, SortOrder.SORTED_BY_EXPIRATION_TIME);
        }
    }
}
