/*
 * Each test starts the content server with the sample data and builds a player view with a
 * subtitle output. Its listener records the three callbacks as "loading", "ready" and "error", in
 * the order they arrive. A test sets a video and then blocks in waitFor until the expected word
 * appears. tearDown releases the player before stopping the server.
 */
package de.br.mediathek.widget.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.android.exoplayer2.ui.SubtitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.br.mediathek.data.model.Page;
import de.br.mediathek.data.model.VideoFile;
import de.br.mediathek.data.model.subtitle.ExternalClosedSubtitle;
import de.br.mediathek.data.model.subtitle.Subtitle;
import stubs.server.ContentServer;

/**
 * The player view prepares a clip's HLS stream from the content server replacement and reports
 * what becomes of it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerViewTest {

    private ContentServer server;
    private PlayerView playerView;
    private final List<String> reports = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Every media URL in the tests is built from this server's baseUrl.
        server = ContentServer.start(0, ContentServer.SAMPLE_DATA);
        Context context = RuntimeEnvironment.getApplication();
        playerView = new PlayerView(context, null);
        // as the player fragment does before it loads a video
        playerView.setTextOutput(new SubtitleView(context));
        playerView.setInvalidMediaSourceListener(new PlayerView.InvalidMediaSourceListener() {
            @Override
            public void onInvalidMediaSource() {
                reports.add("loading");
            }

            @Override
            public void onInvalidMediaSourceRetry() {
                reports.add("ready");
            }

            @Override
            public void onSourceError() {
                reports.add("error");
            }
        });
    }

    @After
    public void tearDown() {
        playerView.release();
        server.stop();
    }

    @Test
    public void preparesTheHlsStreamOfAClip() throws Exception {
        playerView.setVideo(new VideoFile(server.baseUrl() + "/media/clip-1.m3u8", 0), null);

        waitFor("ready");

        assertTrue(playerView.getController().isReady());
        // 1740 s is 29 minutes, and the controller reports duration in milliseconds.
        assertEquals(1740 * 1000, playerView.getController().getDuration()); // clip1 in the sample data
        assertEquals(server.baseUrl() + "/media/clip-1.m3u8", playerView.getSource());
    }

    @Test
    public void offersTheExternalSubtitlesOfAClipAndTurnsThemOff() throws Exception {
        VideoFile video = new VideoFile(server.baseUrl() + "/media/clip-1.m3u8", 0);
        video.setSubtitles(new Page<>(Collections.singletonList(
                new ExternalClosedSubtitle(server.baseUrl() + "/media/clip-1.vtt", "de")), Subtitle.class));
        playerView.setVideo(video, "de");

        waitFor("ready");

        assertEquals(Collections.singletonList("de"), playerView.getAvailableSubtitles().getItems());
        // Passing "de" to setVideo leaves the text renderer on once the player is ready;
        // applySubtitle(null, false) then turns it off.
        assertTrue(playerView.isTextRendererEnabled());

        playerView.applySubtitle(null, false);

        assertFalse(playerView.isTextRendererEnabled());
    }

    @Test
    public void playsTheOpenCaptionStreamInPlaceOfTheVideo() throws Exception {
        VideoFile video = new VideoFile(server.baseUrl() + "/media/clip-1.mp4", 0);
        video.setSubtitles(new Page<>(Collections.singletonList(
                new Subtitle(server.baseUrl() + "/media/clip-1-oc.m3u8", "de")), Subtitle.class));
        // The mp4 URL alone reports an error (see the next test), so a "ready" here has to come
        // from the subtitle's HLS stream.
        playerView.setVideo(video, "de");

        waitFor("ready");
    }

    @Test
    public void reportsAnErrorForAMissingStream() throws Exception {
        playerView.setVideo(new VideoFile(server.baseUrl() + "/media/clip-1.mp4", 0), null);

        waitFor("error");
    }

    /**
     * Polls up to 500 rounds. Each round sleeps 20 ms of real time and moves the looper clock 20
     * ms, giving about 10 s of each. It stops as soon as the report arrives, and the final
     * assertion lists what was received.
     */
    private void waitFor(String report) throws InterruptedException {
        // The loader threads fetch over the network in real time; the player's clock is the
        // test's, moved on by each idle.
        for (int i = 0; i < 500 && !reports.contains(report); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(reports + " lacks " + report, reports.contains(report));
    }
}
