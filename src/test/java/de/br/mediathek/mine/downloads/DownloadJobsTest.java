/*
 * Tests two daily download jobs against the real offline download manager: one removes expired
 * temporary downloads, the other posts a notification for downloads close to expiry. Each test
 * resets the manager singleton by reflection and enqueues downloads on a worker thread. It then
 * schedules the app's jobs, runs one scheduled request synchronously through the job library's
 * proxy, and inspects the database, the shadow download manager and the notification manager.
 * tearDown stops the worker and closes the Room database behind the manager.
 */
package de.br.mediathek.mine.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.room.RoomDatabase;

import br.mediathek.R;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;

import de.br.mediathek.data.download.data.OfflineDownloadManager;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.Page;
import de.br.mediathek.data.model.VideoFile;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.ClipDetailLookup;
import tracking.JobSetup;

@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {

    /**
     * One day in milliseconds.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    // Room refuses queries on the main thread, where Robolectric runs the test
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    private Context context;

    private ClipDetailLookup manager;

    private DownloadManager downloadManager;

    @Before
    public void setUp() throws Exception {
        // The manager is a singleton; each test has a fresh application and data folder
        Field instance = OfflineDownloadManager.class.getDeclaredField("instance");
        // Clearing the static field makes getInstance build a new manager on this test's
        // application instead of reusing one from an earlier test.
        instance.setAccessible(true);
        instance.set(null, null);
        context = RuntimeEnvironment.getApplication();
        manager = OfflineDownloadManager.getInstance(context);
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The shadow numbers requests from 0, the platform from 1; the app treats 0 as no download
        downloadManager.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1/")));
    }

    @After
    public void tearDown() throws Exception {
        // The database field is read by reflection because the manager does not expose it; closing
        // it ends this test's Room instance.
        worker.shutdownNow();
        Field database = OfflineDownloadManager.class.getDeclaredField("database");
        database.setAccessible(true);
        ((RoomDatabase) database.get(manager)).close();
    }

    /**
     * Runs the call on the single worker thread and blocks until it returns. A failure is rethrown
     * wrapped in ExecutionException. Every database access in these tests goes through here.
     */
    private <T> T onWorker(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    /**
     * Enqueues a clip with one video file and returns the id that enqueueDownload gives. With
     * temporary set, the clip is marked temp-downloadable instead of downloadable; availableUntil
     * is its expiry in epoch milliseconds.
     */
    private long download(String id, boolean temporary, long availableUntil) throws Exception {
        VideoFile file = new VideoFile("http://127.0.0.1/media/" + id + ".mp4", 1000);
        ClipDetail clip = new ClipDetail(id);
        clip.setKicker("Kicker " + id);
        clip.setVideoFiles(new Page<>(new ArrayList<>(Collections.singletonList(file)), VideoFile.class));
        clip.setDownloadable(!temporary);
        clip.setTempDownloadable(temporary);
        clip.setAvailableUntil(availableUntil);
        return onWorker(() -> manager.enqueueDownload(clip, file));
    }

    // Runs the scheduled request of the tag the way the job library's services do
    private Job.Result runJob(String tag) {
        // Takes whichever request with this tag the set yields first, and throws
        // NoSuchElementException when none is scheduled.
        JobRequest request = JobManager.instance().getAllJobRequestsForTag(tag).iterator().next();
        // executeJobRequest runs the job on the calling thread and returns its result, so the
        // assertions can follow at once.
        return new JobProxy.Common(context, new JobCat(getClass()), request.getJobId()).executeJobRequest(request, null);
    }

    @Test
    public void removalJobDeletesExpiredTemporaryDownloadsOnly() throws Exception {
        // the database is opened first, so the short expiry is still ahead when the row is written
        onWorker(() -> manager.hasDownload("none"));
        long now = System.currentTimeMillis();
        // "expired" ends 1000 ms after now, "permanent" is not temporary, and "running" ends a day
        // later.
        long expiring = download("expired", true, now + 1000);
        download("permanent", false, now + 1000);
        download("running", true, now + DAY);
        // Sleeps until now + 1100 ms so that only the first expiry has passed. For example, if
        // enqueueing took 300 ms the sleep is 800 ms; if it took more than 1100 ms the sleep is 0.
        Thread.sleep(Math.max(0, now + 1100 - System.currentTimeMillis()));

        JobSetup.scheduleJobs(context);
        // the daily request, besides the one that runs now
        assertTrue(JobManager.instance().getAllJobRequestsForTag("RemoveExpiredDownloadsDailyJob").stream()
                .anyMatch(request -> !request.getExtras().getBoolean("EXTRA_ONCE", false)));
        assertEquals(Job.Result.SUCCESS, runJob("RemoveExpiredDownloadsDailyJob"));

        assertFalse(onWorker(() -> manager.hasDownload("expired")));
        // removing the request from the download manager deletes its file on a device
        assertNull(shadowOf(downloadManager).getRequest(expiring));
        assertTrue(onWorker(() -> manager.hasDownload("permanent")));
        assertTrue(onWorker(() -> manager.hasDownload("running")));
    }

    @Test
    public void notificationJobPostsOneNotificationForDownloadsExpiringWithinThreeDays() throws Exception {
        long now = System.currentTimeMillis();
        // "soon" expires in 2 days, inside the three-day window, while "later" expires in 10,
        // outside it. So exactly one notification is expected, carrying the single-download text.
        download("soon", true, now + 2 * DAY);
        download("later", true, now + 10 * DAY);
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        JobSetup.scheduleJobs(context);
        runJob("CheckUpcomingExpirationDailyJob");

        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertNotNull(notifications.getNotificationChannel("de.br.mediathek.notifications.expiration"));
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(context.getString(R.string.notification_upcoming_download_expiration_single),
                notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void notificationJobPostsNothingWhenTheSettingIsOff() throws Exception {
        download("soon", true, System.currentTimeMillis() + 2 * DAY);
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        JobSetup.scheduleJobs(context);
        // The setting is written after scheduling and before the run, so it is what the job reads
        // when it runs; commit writes it synchronously.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.pref_key_download_expiration_notifications), false).commit();

        runJob("CheckUpcomingExpirationDailyJob");
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
