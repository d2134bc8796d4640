/*
 * Runs once a day and deletes the downloads that getDownloadsFor returns for the current time.
 * Each download is mapped back to its ClipDetail by clip id, and the deletion works on that
 * detail.
 */
package de.br.mediathek.mine.downloads;

import com.evernote.android.job.DailyJob;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import de.br.mediathek.data.download.data.ClipDownload;
import de.br.mediathek.data.download.data.OfflineDownloadManager;
import de.br.mediathek.data.model.ClipDetail;

import java.util.List;
import java.util.concurrent.TimeUnit;

import storage.ClipDetailLookup;

public class RemoveExpiredDownloadsJob extends DailyJob {

	public static void scheduleJob() {
		if (JobManager.instance().getAllJobRequestsForTag("RemoveExpiredDownloadsDailyJob").isEmpty()) {
			// Offsets from midnight: the run falls between 00:00 and 12:00.
			int startHours = 0;
			int endHours = 12;
			DailyJob.schedule(new JobRequest.Builder("RemoveExpiredDownloadsDailyJob"),
					TimeUnit.HOURS.toMillis(startHours),
					TimeUnit.HOURS.toMillis(endHours));
		}
	}

	@Override
	protected DailyJobResult onRunDailyJob(final Job.Params params) {
		final ClipDetailLookup manager = OfflineDownloadManager.getInstance(getContext());
		List<ClipDownload> expiredClips = manager.getDownloadsFor(System.currentTimeMillis());
		for (final ClipDownload expiredClip : expiredClips) {
			// Downloads whose clip id has no stored ClipDetail are skipped and left in place.
			ClipDetail clipDetail = manager.getClipDetailById(expiredClip.getClipId());
			if (clipDetail != null) {
				manager.deleteDownloads(clipDetail);
			}
		}

		// SUCCESS is returned whether or not anything was deleted.
		return DailyJobResult.SUCCESS;
	}
}
