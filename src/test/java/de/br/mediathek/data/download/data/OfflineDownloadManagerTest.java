/*
 * Exercises OfflineDownloadManager against Robolectric's shadow DownloadManager and its Room
 * database. The tests cover enqueuing and completing a download, listing downloads in each sort
 * order, storing playback progress per clip id, and progress before the size is known. setUp
 * clears the singleton so each test gets a manager for its own application. Every manager call
 * runs on one worker thread through onWorker, and tearDown closes the database the test opened.
 */
package de.br.mediathek.data.download.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.room.RoomDatabase;

import de.br.mediathek.data.download.service.DownloadService;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.Page;
import de.br.mediathek.data.model.SortOrder;
import de.br.mediathek.data.model.VideoFile;
import de.br.mediathek.data.model.subtitle.ExternalClosedSubtitle;
import de.br.mediathek.data.model.subtitle.Subtitle;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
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

@RunWith(RobolectricTestRunner.class)
public class OfflineDownloadManagerTest {

    /**
     * One day in milliseconds, 24 * 60 * 60 * 1000 = 86,400,000, used to set availability end
     * times apart.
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
        instance.setAccessible(true);
        instance.set(null, null);
        // Read after the reset, so getInstance builds the manager with this test's application.
        context = RuntimeEnvironment.getApplication();
        manager = OfflineDownloadManager.getInstance(context);
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The shadow numbers requests from 0, the platform from 1; the app treats 0 as no download
        downloadManager.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1/")));
    }

    @After
    public void tearDown() throws Exception {
        // The worker is stopped before the database it used is closed; closing the database lets
        // the next test's manager open its own.
        worker.shutdownNow();
        Field database = OfflineDownloadManager.class.getDeclaredField("database");
        database.setAccessible(true);
        ((RoomDatabase) database.get(manager)).close();
    }

    /**
     * Runs the call on the worker and blocks until it finishes; a failure inside the call comes
     * back from get() wrapped in an ExecutionException.
     */
    private <T> T onWorker(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    /**
     * Builds a clip with one video file, a title and kicker derived from the id, and the given
     * duration and availability end, marked temporarily downloadable.
     */
    static ClipDetail clip(String id, long duration, long availableUntil, VideoFile file) {
        ClipDetail clip = new ClipDetail(id);
        clip.setVideoFiles(new Page<>(new ArrayList<>(Collections.singletonList(file)), VideoFile.class));
        clip.setTitle("Titel " + id);
        clip.setKicker("Kicker " + id);
        clip.setDuration(duration);
        clip.setTempDownloadable(true);
        clip.setAvailableUntil(availableUntil);
        return clip;
    }

    /**
     * The URL points at loopback; the size is what the size sort order compares in the listing
     * test.
     */
    static VideoFile file(String id, long size) {
        return new VideoFile("http://127.0.0.1/media/" + id + ".mp4", size);
    }

    @Test
    public void enqueuedClipGetsRowAndRequestAndCompletingMarksItDone() throws Exception {
        VideoFile file = file("c1", 5000);
        file.setSubtitles(new Page<Subtitle>(new ArrayList<Subtitle>(Collections.singletonList(
                new ExternalClosedSubtitle("http://127.0.0.1/media/c1.vtt", "de"))), Subtitle.class));

        // enqueueDownload returns the DownloadManager id of the video request, which the shadow
        // lookup below uses.
        long id = onWorker(() -> manager.enqueueDownload(clip("c1", 60, System.currentTimeMillis() + DAY, file), file));

        DownloadManager.Request request = shadowOf(downloadManager).getRequest(id);
        assertNotNull(request);
        // video and subtitle both go to the manager, into the hidden folder under the app's files
        assertEquals(3, shadowOf(downloadManager).getRequestCount());
        File target = new File(shadowOf(request).getDestination().getPath());
        assertEquals(".nomedia", target.getParentFile().getName());
        assertEquals(BaseDownload.STATE_IN_PROGRESS, onWorker(() -> manager.getClipDetailById("c1")).getClipDownload().getState());

        // Marks the request done and creates the file at its destination, as the platform would
        // after a download, before broadcasting completion with the same id.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        assertTrue(target.createNewFile());
        new DownloadService.DownloadCompleteReceiver().onReceive(context,
                new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));

        ClipDetail done = null;
        // Polls the row every 50 ms, up to 100 times (about 5 s), until its state reads success;
        // the assert after the loop decides the outcome.
        for (int i = 0; i < 100 && (done == null || done.getClipDownload().getState() != BaseDownload.STATE_SUCCESS); i++) {
            Thread.sleep(50);
            done = onWorker(() -> manager.getClipDetailById("c1"));
        }
        assertEquals(BaseDownload.STATE_SUCCESS, done.getClipDownload().getState());
        // a finished download plays from the local file, with the subtitle read from its own row
        VideoFile local = done.getVideoFiles().getItem(0);
        // The public location is now the absolute path of the downloaded file rather than the
        // remote URL.
        assertEquals(target.getAbsolutePath(), local.getPublicLocation());
        assertEquals("de", local.getSubtitles().getItem(0).getLanguage());
        assertEquals("Titel c1", done.getTitle());
    }

    @Test
    public void downloadListComesBackInEachSortOrder() throws Exception {
        long now = System.currentTimeMillis();
        // The 5 ms pauses give the three rows distinct creation times. Sizes are 2000, 3000 and
        // 1000, durations 300, 100 and 200, and end times one, three and two days ahead.
        onWorker(() -> download("a", 300, now + DAY, 2000));
        Thread.sleep(5);
        onWorker(() -> download("b", 100, now + 3 * DAY, 3000));
        Thread.sleep(5);
        onWorker(() -> download("c", 200, now + 2 * DAY, 1000));

        // Creation time runs newest first: c, b, a. Duration ascending: 100 b, 200 c, 300 a.
        // Expiration soonest first: a, c, b. Size ascending: 1000 c, 2000 a, 3000 b.
        assertEquals(Arrays.asList("c", "b", "a"), ids(SortOrder.SORTED_BY_CREATION_TIME));
        assertEquals(Arrays.asList("b", "c", "a"), ids(SortOrder.SORTED_BY_DURATION));
        assertEquals(Arrays.asList("a", "c", "b"), ids(SortOrder.SORTED_BY_EXPIRATION_TIME));
        assertEquals(Arrays.asList("c", "a", "b"), ids(SortOrder.SORTED_BY_SIZE));
        // No clip has a series title, and the expected order equals newest first.
        assertEquals(Arrays.asList("c", "b", "a"), ids(SortOrder.SORTED_BY_SERIES));
    }

    @Test
    public void savedProgressOfAnIdWithUnderscoreStaysWithItsOwnClip() throws Exception {
        onWorker(() -> {
            // The ids differ only where "a_1" has an underscore, which in an SQL LIKE pattern
            // matches any single character such as "b". Each read must return exactly the value
            // saved under its own id, hence the delta of 0.
            manager.saveVideoProgress("ab1", 0.25);
            manager.saveVideoProgress("a_1", 0.75);
            return null;
        });

        assertEquals(0.25, onWorker(() -> manager.getVideoProgress("ab1")), 0);
        assertEquals(0.75, onWorker(() -> manager.getVideoProgress("a_1")), 0);
    }

    @Test
    public void progressBeforeTheTotalSizeIsKnownIsZero() throws Exception {
        // the shadow reports a total size of 0, as the platform does (-1) before the server answers
        long id = onWorker(() -> download("a", 100, System.currentTimeMillis() + DAY, 1000));
        onWorker(() -> {
            manager.updateProgress(id);
            return null;
        });

        // With a total of 0, the expected progress is 0, not a ratio against an unknown size.
        assertEquals(0, onWorker(() -> manager.getClipDetailById("a")).getClipDownload().getProgress());
    }

    /**
     * Enqueues a single-file clip and returns its DownloadManager id; callers run it on the
     * worker.
     */
    private long download(String id, long duration, long availableUntil, long size) {
        VideoFile file = file(id, size);
        return manager.enqueueDownload(clip(id, duration, availableUntil, file), file);
    }

    /**
     * Reads the download list in the given order on the worker and returns the clip ids in list
     * order.
     */
    private List<String> ids(SortOrder order) throws Exception {
        List<String> ids = new ArrayList<>();
        for (ClipDetail clip : onWorker(() -> manager.getClipDetailList(order)).getPage()) {
            ids.add(clip.getId());
        }
        return ids;
    }
}
