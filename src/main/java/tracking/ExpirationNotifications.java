/*
 * Posts one notification that warns about downloaded clips that will soon expire. It first makes
 * sure the channel exists, then sets a broadcast to DownloadReceiver as the tap action, renders
 * the large icon from a drawable into a bitmap, and picks the title and text by how many downloads
 * were passed. On Lollipop and later, an expanded text lists each clip's kicker with its
 * availability end date. The notification id is fixed, so each call replaces the earlier
 * notification instead of adding one.
 */
package tracking;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import br.mediathek.R;

import de.br.mediathek.data.download.data.ClipDownload;
import de.br.mediathek.receiver.DownloadReceiver;

import java.util.List;

import util.DateUtils2;

public class ExpirationNotifications {

    /**
     * An empty list is not rejected; it gets the plural text with a count of 0.
     */
    public static void showExpirationNotification(@NonNull Context ctx, @NonNull List<ClipDownload> list) {

        NotificationManager mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without the system service, nothing is posted.
        if (mNotificationManager == null) return;
        createExpirationChannel(ctx);

        Intent openDownloadIntent = new Intent(ctx, DownloadReceiver.class);
        openDownloadIntent.setAction("ACTION_DOWNLOADS_EXPIRED_CLICKED");
        PendingIntent openDownloadPendingIntent = PendingIntent.getBroadcast(ctx, 0, openDownloadIntent, 0);

        Drawable drawable = ctx.getResources().getDrawable(R.drawable.ic_logo_notification_big);
        // The bitmap takes the drawable's intrinsic size, and drawing through a Canvas turns the
        // drawable into the Bitmap that setLargeIcon needs.
        Bitmap bmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        String msg;
        if(list.size() == 1)
            msg = ctx.getString(R.string.notification_upcoming_download_expiration_single);
        else
            msg = ctx.getString(R.string.notification_upcoming_download_expiration_multiple, list.size());

        // The channel id must match the one created in createExpirationChannel, or the
        // notification has no channel on Android O and later.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(ctx, "de.br.mediathek.notifications.expiration")
                        .setSmallIcon(R.drawable.ic_logo_notification)
                        .setLargeIcon(bmp)
                        .setContentTitle(ctx.getResources().getString(R.string.notification_upcoming_expiration_title, (list.size() > 1 ? "s" : "")))
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setContentText(msg)
                        .setColor(ContextCompat.getColor(ctx, R.color.colorAccent))
                        .setAutoCancel(true)
                        .setContentIntent(openDownloadPendingIntent);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < list.size(); i++) {
                ClipDownload download = list.get(i);
                sb.append(download.getOnlineClipDetail().getKicker())
                        .append(" ab ")
                        .append(DateUtils2.formatDay(download.getOnlineClipDetail().getAvailableUntil()));
                // Lines are joined with "\n", with no newline after the last one.
                if(i < list.size() - 1)
                 sb.append("\n");
            }
            mBuilder.setStyle(
                    new NotificationCompat.BigTextStyle()
                            .bigText(sb.toString()));
        }

        // Id 1111 is constant, so a new warning overwrites the one already shown.
        mNotificationManager.notify(1111, mBuilder.build());
    }

    /**
     * Runs before every post. The channel uses low importance, and below Android O nothing is
     * created because channels do not exist there.
     */
    public static void createExpirationChannel(@NonNull Context ctx) {
        NotificationManager mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notifyChannel = new NotificationChannel(
                    "de.br.mediathek.notifications.expiration",
                    ctx.getResources().getString(R.string.notification_upcoming_expiration_channel_name),
                    NotificationManager.IMPORTANCE_LOW);

            notifyChannel.setDescription(ctx.getResources().getString(R.string.notification_upcoming_expiration_channel_description));
            notifyChannel.enableLights(true);
            notifyChannel.setLightColor(Color.BLUE);
            mNotificationManager.createNotificationChannel(notifyChannel);
        }
    }
}
