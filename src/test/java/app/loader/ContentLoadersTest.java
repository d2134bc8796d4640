/*
 * Exercises the loaders that ContentRepository and the loader classes hand out, against one
 * ContentServer shared by the whole class. The server's data is the sample file with the start
 * board padded to twelve sections. Each test points AppConfig at the server and starts a load
 * through needsRefresh, reload, update or a downloader call. It then polls the loader's holder or
 * LoadState from the test thread, because the loads end on other threads. The tests cover board
 * paging, the day's programme guide, adding and removing bookmarks, the download list refreshed
 * from the server, and failures reaching the holder's error state.
 */
package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.config.AppConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import de.br.mediathek.data.download.data.OfflineDownloadManager;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.ClipPageModel;
import de.br.mediathek.data.model.Page;
import de.br.mediathek.data.model.VideoFile;
import executors.BackgroundExecutors;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import repository.ContentRepository;
import storage.ClipDetailLookup;
import stubs.server.ContentServer;
import task.HttpErrorException;

/**
 * The loaders as the repository hands them out, against the content server replacement: the
 * start board of the sample data gets twelve sections, so that its second page is loaded by
 * update.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentLoadersTest {

    /**
     * Static, so that one server with the padded data serves every test of the class.
     */
    private static ContentServer server;
    private Context context;

    @BeforeClass
    public static void startServer() throws Exception {
        // Reads the sample data with Gson and edits it in memory before the server is started on
        // it.
        JsonObject data = JsonParser.parseString(Files.readString(ContentServer.SAMPLE_DATA)).getAsJsonObject();
        JsonArray sections = data.getAsJsonArray("sections");
        for (JsonElement board : data.getAsJsonArray("boards")) {
            if ("/board/mobile".equals(board.getAsJsonObject().get("uri").getAsString())) {
                JsonArray startSections = board.getAsJsonObject().getAsJsonArray("sections");
                // Adds copies of the first section until the start board lists 12 section ids. For
                // example, with 3 ids already there, i runs from 3 to 11 and adds 9 copies; a
                // board with 12 or more gets none.
                for (int i = startSections.size(); i < 12; i++) {
                    JsonObject copy = sections.get(0).getAsJsonObject().deepCopy();
                    // Each copy needs an id of its own, because the board refers to its sections
                    // by these ids.
                    copy.addProperty("id", "section-extra-" + i);
                    sections.add(copy);
                    startSections.add("section-extra-" + i);
                }
            }
        }
        // The edited data goes to a temporary file because ContentServer.start takes a path.
        Path file = Files.createTempFile("content", ".json");
        Files.writeString(file, data.toString());
        server = ContentServer.start(0, file);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() {
        context = RuntimeEnvironment.getApplication();
        // Repeated before each test because networkErrorAndHttp401ReachTheErrorState points the
        // endpoint at other ports.
        AppConfig.getInstance(context).setCustomEndpoint(server.baseUrl() + "/graphql", context);
    }

    /** Waits until a load started at or after since has ended, or failed. */
    private static void await(PagedDataHolder<?> holder, long since) throws InterruptedException {
        // Polls every 20 ms for at most 15 seconds and returns on timeout without failing, so the
        // caller's assertions report what was not reached. A load counts as ended once the
        // holder's last update is not older than since and it is no longer loading. A failed
        // holder ends the wait at once.
        long deadline = System.currentTimeMillis() + 15000;
        while ((holder.getLastUpdated() < since || holder.isLoading()) && !holder.isFailed()
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
    }

    /**
     * Waits only for the state to leave loading, with the same 15-second limit and no check for
     * failure.
     */
    private static void awaitIdle(LoadState state) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (state.isLoading() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
    }

    /**
     * Reloads the bookmark loader and returns the ids of the clips on its current page, failing
     * the test if that load failed.
     */
    private List<String> bookmarkedIds() throws InterruptedException {
        ClipListLoader3 bookmarks = ContentRepository.getBookmarksLoader(context);
        // Taken before reload, so that a load which ended earlier does not satisfy await.
        long since = System.currentTimeMillis();
        bookmarks.reload();
        await(bookmarks.getHolder(), since);
        assertFalse(bookmarks.getHolder().isFailed());
        List<String> ids = new ArrayList<>();
        for (Clip clip : bookmarks.getHolder().getData().getPage()) {
            ids.add(clip.getId());
        }
        return ids;
    }

    @Test
    public void startBoardLoadsItsSectionsAndTheNextPage() throws Exception {
        BoardLoader loader = ContentRepository.createBoardLoader(null, context);
        long since = System.currentTimeMillis();
        // A new loader must report that it needs a refresh; the wait below then expects a load
        // that ended after since.
        assertTrue(loader.needsRefresh());
        await(loader.getHolder(), since);

        // The first page holds 10 of the 12 sections, so a next page must remain.
        assertEquals(10, loader.getHolder().getData().getPage().size());
        assertEquals("Neu in der Mediathek", loader.getHolder().getData().getPage().getItems().get(0).getTitle());
        assertTrue(loader.getHolder().getData().hasNextPage());

        since = System.currentTimeMillis();
        // update loads the next page and adds it, so the page grows from 10 to 12 sections and no
        // further page is left.
        loader.update();
        await(loader.getHolder(), since);

        assertEquals(12, loader.getHolder().getData().getPage().size());
        assertFalse(loader.getHolder().getData().hasNextPage());
    }

    @Test
    public void epgGivesTheDaysEntriesWithTheCurrentOneMarked() throws Exception {
        // Six in the morning of today, local time; seconds and milliseconds keep their current
        // values.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 6);
        day.set(Calendar.MINUTE, 0);
        ProgramInfoLoader loader = ContentRepository.getProgramInfoLoader(
                "av:http://ard.de/ontologies/ard#BR_Fernsehen", day.getTimeInMillis(), context);
        long since = System.currentTimeMillis();
        loader.needsRefresh();
        await(loader.getHolder(), since);

        ClipPageModel programme = loader.getHolder().getData();
        assertFalse(programme.getClips().getItems().isEmpty());
        assertNotNull(programme.getClip());
        // The marked clip must be the one airing now: it starts at or before the current time and
        // ends after it.
        assertTrue(programme.getClip().getProgramInfo().getStartTime() <= System.currentTimeMillis());
        assertTrue(programme.getClip().getProgramInfo().getEndTime() > System.currentTimeMillis());
    }

    @Test
    public void bookmarkAddedIsListedAndGoneAfterRemoval() throws Exception {
        OfflineDownloader bookmarker = new OfflineDownloader(context);
        // Adds the bookmark through OfflineDownloader; the list is then checked through the
        // repository's bookmark loader.
        bookmarker.startDownload("clip2");
        awaitIdle(bookmarker.getState());
        assertTrue(bookmarkedIds().contains("clip2"));

        bookmarker.removeDownloads("clip2");
        awaitIdle(bookmarker.getState());
        assertFalse(bookmarkedIds().contains("clip2"));
    }

    @Test
    public void downloadListShowsTheServersCurrentDetail() throws Exception {
        // a fresh store in this test's application; earlier tests leave one bound to theirs
        Field instance = OfflineDownloadManager.class.getDeclaredField("instance");
        // Setting the private static to null through reflection makes the next getInstance build
        // the store for this context.
        instance.setAccessible(true);
        instance.set(null, null);
        ClipDetailLookup store = OfflineDownloadManager.getInstance(context);
        // The stored detail's title differs from the server's, so the final assertion shows that
        // the server's detail replaced it.
        ClipDetail stale = new ClipDetail("clip1");
        stale.setTitle("Alter Titel");
        VideoFile file = new VideoFile("http://127.0.0.1/media/clip1.mp4", 1000);
        stale.setVideoFiles(new Page<>(new ArrayList<>(Collections.singletonList(file)), VideoFile.class));
        // Room refuses queries on the main thread, where Robolectric runs the test
        BackgroundExecutors.getDefault().submit(() -> store.enqueueDownload(stale, file)).get();

        ClipDownloadListLoader loader = new ClipDownloadListLoader(context);
        assertTrue(loader.needsRefresh());
        // the stored list is shown first, then the refresh from the server runs
        for (int i = 0; i < 500 && loader.getHolder().getData().getPage().isEmpty(); i++) {
            // Polls up to 500 times 20 ms, about 10 seconds, for the stored list to appear before
            // waiting for the refresh to end.
            Thread.sleep(20);
        }
        // The holder is passed as the LoadState that awaitIdle takes.
        awaitIdle(loader.getHolder());

        assertFalse(loader.getHolder().isFailed());
        assertEquals("Das alte Boot", loader.getHolder().getData().getPage().getItem(0).getTitle());
    }

    @Test
    public void networkErrorAndHttp401ReachTheErrorState() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket at once leaves a local port with nothing
        // listening, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        AppConfig.getInstance(context).setCustomEndpoint("http://127.0.0.1:" + closedPort + "/graphql", context);
        BoardLoader offline = ContentRepository.createBoardLoader(null, context);
        offline.needsRefresh();
        // No update time can reach Long.MAX_VALUE, so await returns only on failure or at its
        // deadline.
        await(offline.getHolder(), Long.MAX_VALUE);
        assertTrue(offline.getHolder().isFailed());
        // A refused connection is reported as an HttpErrorException with status code 0.
        assertEquals(0, ((HttpErrorException) offline.getHolder().getError()).getStatusCode());

        HttpServer unauthorized = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        unauthorized.createContext("/", exchange -> {
            // Answers every path with 401; a length of -1 tells HttpServer that the response has
            // no body.
            exchange.sendResponseHeaders(401, -1);
            exchange.close();
        });
        unauthorized.start();
        try {
            AppConfig.getInstance(context).setCustomEndpoint(
                    "http://127.0.0.1:" + unauthorized.getAddress().getPort() + "/graphql", context);
            BoardLoader denied = ContentRepository.createBoardLoader(null, context);
            denied.needsRefresh();
            await(denied.getHolder(), Long.MAX_VALUE);
            assertTrue(denied.getHolder().isFailed());
            assertEquals(401, ((HttpErrorException) denied.getHolder().getError()).getStatusCode());
        } finally {
            // Stops at once, without a delay, so the server does not linger after the test.
            unauthorized.stop(0);
        }
    }
}
