/*
 * Runs once a day and, if the user's expiration-notification preference is on, shows a single
 * notification for downloads found by passing now plus three days to getDownloadsFor. scheduleJob
 * registers the daily request under its tag.
 */
package de.br.mediathek.mine.downloads;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import br.mediathek.R;

import com.evernote.android.job.DailyJob;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import de.br.mediathek.data.download.data.ClipDownload;
import de.br.mediathek.data.download.data.OfflineDownloadManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import storage.ClipDetailLookup;
import tracking.ExpirationNotifications;

/**
 * Daily job that looks for downloaded clips expiring within the next three days
 * and shows a notification for them.
 */
public class ExpirationNotificationJob extends DailyJob {

	public static void scheduleJob() {
		// Scheduling only when no request with this tag exists keeps repeated calls from adding
		// duplicate daily jobs.
		if (JobManager.instance().getAllJobRequestsForTag("CheckUpcomingExpirationDailyJob").isEmpty()) {
			// DailyJob takes start and end as millisecond offsets from midnight, so this asks for
			// a run between 16:00 and 17:00 each day.
			int startHours = 16;
			int endHours = 17;
			DailyJob.schedule(new JobRequest.Builder("CheckUpcomingExpirationDailyJob"),
					TimeUnit.HOURS.toMillis(startHours),
					TimeUnit.HOURS.toMillis(endHours));
		}
	}

	@Override
	protected DailyJobResult onRunDailyJob(final Job.Params params) {
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
		final String key = getContext().getString(R.string.pref_key_download_expiration_notifications);
		// The preference defaults to true, so notifications are on until the user turns them off.
		if (sharedPrefs.getBoolean(key, true)) {
			final ClipDetailLookup manager = OfflineDownloadManager.getInstance(getContext());
			// Three days is 259,200,000 ms, added to the current time as the cutoff.
			long diff = TimeUnit.DAYS.toMillis(3);
			List<ClipDownload> expiredClips = manager.getDownloadsFor(System.currentTimeMillis() + diff);

			// An empty result shows nothing but still returns SUCCESS.
			if (expiredClips.size() > 0) {
				ExpirationNotifications.showExpirationNotification(getContext(), expiredClips);
			}

			return DailyJobResult.SUCCESS;
		} else {
			// Notifications disabled, cancel this job
			return DailyJobResult.CANCEL;
		}
	}
}
