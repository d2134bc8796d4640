/*
 * Registers the job creator with the job library and schedules the download cleanup. It also
 * schedules or cancels the expiry reminder, depending on a user setting. The creator maps tag
 * strings to job classes, so the tags used here must match those in create.
 */
package tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import br.mediathek.R;

import com.evernote.android.job.DailyJob;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import de.br.mediathek.mine.downloads.ExpirationNotificationJob;
import de.br.mediathek.mine.downloads.RemoveExpiredDownloadsJob;

/**
 * Internal class for scheduling taks.
 */

public class JobSetup {

    /**
     * Must run before any job is scheduled, because JobManager.create sets up the instance that
     * JobManager.instance and the scheduling calls use.
     */
    public static void scheduleJobs(@NonNull Context ctx) {
        JobManager.create(ctx).addJobCreator(new DownloadJobCreator());
        // The daily request first: it is scheduled only while no request has its tag.
        RemoveExpiredDownloadsJob.scheduleJob();
        // Runs the cleanup once right away, in addition to the daily schedule.
        scheduleRemoveExpiredDownloads();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        String szNotification = ctx.getString(R.string.pref_key_download_expiration_notifications);
        // Defaults to true, so reminders stay on until the user turns them off; turning them off
        // cancels every request tagged "CheckUpcomingExpirationDailyJob".
        if(prefs.getBoolean(szNotification, true)) {
            ExpirationNotificationJob.scheduleJob();
        } else {
            JobManager.instance().cancelAllForTag("CheckUpcomingExpirationDailyJob");
        }
    }

    //Runs the expired downloads cleanup once right away
    public static void scheduleRemoveExpiredDownloads() {
        DailyJob.startNowOnce(new JobRequest.Builder("RemoveExpiredDownloadsDailyJob"));
    }

    private static class DownloadJobCreator implements JobCreator {

        @Override
        public Job create(String tag) {
            switch(tag) {
                case "RemoveExpiredDownloadsDailyJob":
                    return new RemoveExpiredDownloadsJob();
                case "CheckUpcomingExpirationDailyJob":
                    return new ExpirationNotificationJob();
            }
            // An unknown tag returns null, which tells the job library that this creator has no
            // job for it.
            return null;
        }
    }
}
