/*
 * Keeps one shared object that links app playback with the Cast framework. Static helpers check
 * Google Play services and set up the shared CastContext and route buttons. cast() either starts
 * the video through startCasting, restarts it from 0, or opens ExpandedControlsActivity.
 * startCasting builds the MediaInfo, hands it with load options to the remote client of the
 * current session, and attaches callbacks. The single-letter overrides feed positions and playing
 * state into progress uploads and into the one CastListener. register must run before any upload,
 * since it sets castSupported and adds this object to the session manager.
 */
package de.br.mediathek.cast;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;

import de.br.mediathek.AppNavigator;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.VideoFile;

import app.loader.ProgressUploader;

import tracking.LoggedOutCheck;

import v6.r_2;
import v6.t_2;

import w6.h_2;

import z6.e_2;

public class CastManager implements t_2<r_2>, h_2.e_2 {

    /**
     * Only one listener is held and setListener replaces it; every call site checks for null, so
     * setting null silences all notifications.
     */
    private CastListener listener;

    /**
     * Null until a() first runs, and getPosition returns that null; kept apart from
     * lastPositionMs, which n() fills.
     */
    private Integer lastPosition = null;

    /**
     * Replaced by a new ProgressUploader on each startCasting that gets a remote client; while it
     * is null, updateProgress uploads nothing.
     */
    private ProgressUploader castHelper;

    private static CastManager instance;

    /**
     * Added to the remote client with F in startCasting and removed with P in f(r_2, int). Each
     * f() copies the content id of the current media info into currentUrl, or stores null when
     * there is no client or k() returns null.
     */
    private h_2.a_2 statusCallback = new h_2.a_2() {
        @Override
        public void f() {
            if (remoteMediaClient != null && remoteMediaClient.k() != null) {
                currentUrl = remoteMediaClient.k().getMediaInfo().getContentId();
            } else {
                currentUrl = null;
            }
        }
    };

    /**
     * Taken from the current cast session in startCasting and never reset by the session
     * callbacks, so cast() also checks h() before reusing it.
     */
    private h_2 remoteMediaClient;

    /**
     * Set on load, refreshed by statusCallback and cleared by l() and f(); cast() compares it with
     * the requested file to detect a repeat of the same video.
     */
    private String currentUrl;

    private String currentClipId;

    /**
     * Both are captured in n() and handed to savePosition in f(r_2, int), so the saved values are
     * those of the last n() call.
     */
    private boolean isPlayingState;
    private int lastPositionMs;

    /**
     * False until register runs, then the result of LoggedOutCheck.isLoggedOut; updateProgress
     * does nothing while it is false.
     */
    private boolean castSupported;

    private CastManager() {
    }

    /**
     * Only when Play services are available: the button is set up, given the themed dialog
     * factory, and the shared CastContext is fetched with the application context. Any exception
     * leaves the button as it was.
     */
    public static void initRouteButton(MediaRouteButton mediaRouteButton, final Context c) {
        try {
            if (isCastAvailable(c)) {
                CastButtonFactory.setUpMediaRouteButton(c.getApplicationContext(), mediaRouteButton);
                mediaRouteButton.setDialogFactory(new MediaRouteActionProviderBRTheme.CastDialogFactory());
                CastContext.getSharedInstance(c.getApplicationContext());
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Lazy singleton; the static synchronized lock on the class keeps concurrent first calls from
     * creating two instances.
     */
    public synchronized static CastManager getInstance() {
        if (instance == null) {
            instance = new CastManager();
        }
        return instance;
    }

    /**
     * Fetches the shared CastContext only when Play services are available; any exception is
     * swallowed and nothing is reported.
     */
    public static void initialize(final Context c) {
        try {
            if (isCastAvailable(c)) {
                CastContext.getSharedInstance(c);
            }
        } catch (Exception ignore) {
        }
    }

    public static boolean isCastAvailable(final Context c) {
        try {
            // 0 means Google Play services are available
            return e_2.q().i(c) == 0;
        } catch (Exception ignore) {
            return false;
        }
    }

    public interface CastListener {

        void onStatusChanged();

        void onSessionEnded();

        void onPlaybackError();

        void savePosition(int positionMillis, boolean play);

        void onPlaybackPaused();
    }


    private boolean isConnected() {
        return remoteMediaClient != null && 1 == remoteMediaClient.i();
    }


    /**
     * Does nothing unless videoFile has a non-empty public location, and clip must be non-null
     * (cast() checks this). The second builder argument is the program info id for a live clip
     * that has program info, and the clip's Chromecast entity otherwise. Without a current session
     * or client, it returns with remoteMediaClient null and no other field changed.
     */
    private void startCasting(VideoFile videoFile, Clip clip, String source, long position, boolean autoPlay, Context context) {

        if (videoFile != null && !TextUtils.isEmpty(videoFile.getPublicLocation())) {
            MediaInfo mediaInfo = new MediaInfo.Builder(videoFile.getPublicLocation(),
                    clip.isCurrentLive() && clip.getProgramInfo() != null ?
                            clip.getProgramInfo().getId() :
                            clip.getChromecastEntity()).build();

            final v6.e_2 castSession = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();

            remoteMediaClient = castSession != null ? castSession.p() : null;
            if (remoteMediaClient == null) {
                return;
            }
            // The ids are recorded before the client calls, so isCurrentFile and uploads refer to
            // this video at once.
            currentUrl = videoFile.getPublicLocation();
            currentClipId = clip.getId();

            castHelper = new ProgressUploader(context);

            // opens the cast screen on the first status update, then unregisters itself
            remoteMediaClient.F(new h_2.a_2() {
                @Override
                public void f() {
                    super.f();
                    AppNavigator.openCast(context);
                    remoteMediaClient.P(this);
                }
            });

            u6.e_2 mediaLoadOptions =
                    new u6.e_2.a_2()
                            .b(true)
                            .c(position)
                            .a();

            // The one-shot callback is attached before x is called, so it is in place for the
            // first update that follows; statusCallback is attached only after x.
            remoteMediaClient.x(mediaInfo, mediaLoadOptions);

            remoteMediaClient.F(statusCallback);
            remoteMediaClient.c(this, 10000L);

            if (!autoPlay) {
                remoteMediaClient.z();
            }
        }
    }

    private void updateProgress(double percentage) {
        // Uploads only while casting is supported, a clip id is known, and the remote state is
        // PLAYING. Progress is therefore saved periodically during playback. Example:
        // position 30000 of duration 120000 gives 0.25.
        if (castSupported &&
                remoteMediaClient != null &&
                remoteMediaClient.k() != null &&
                remoteMediaClient.k().getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING &&
                castHelper != null && currentClipId != null) {
            castHelper.uploadProgress(currentClipId, percentage);
        }
    }

    /**
     * For a non-null clip and a file with a public location: no client, or h() null, starts fresh
     * with the caller's position and autoPlay, and so does a URL different from currentUrl. The
     * same URL with isConnected() true restarts from 0 with autoPlay. The same URL otherwise opens
     * ExpandedControlsActivity. Exceptions are swallowed.
     */
    public void cast(VideoFile videoFile, ClipDetail clip, String source, long position, boolean autoPlay, Context context) {
        try {
            if (clip != null && videoFile != null && !TextUtils.isEmpty(videoFile.getPublicLocation())) {
                if (remoteMediaClient == null || remoteMediaClient.h() == null) {
                    startCasting(videoFile, clip, source, position, autoPlay, context);
                } else {
                    if (videoFile.getPublicLocation().equals(this.currentUrl)) {
                        if (isConnected()) {
                            startCasting(videoFile, clip, source, 0, true, context);
                        } else if (remoteMediaClient != null && remoteMediaClient.h() != null) {
                            context.startActivity(new Intent(context, ExpandedControlsActivity.class));
                        }
                    } else {
                        startCasting(videoFile, clip, source, position, autoPlay, context);
                    }
                }
            }
        } catch (Exception ignore) {
        }
    }


    /**
     * Stores the position truncated to int and, when duration is positive, uploads the fraction;
     * 45000 of 90000 gives 0.5. A zero or negative duration skips the upload.
     */
    @Override
    public void a(long position, long duration) {
        lastPosition = (int) position;
        if (duration > 0) {
            updateProgress(position / (double) duration);
        }
    }

    /**
     * True only when Play services are available and the CastContext consumes the event. False,
     * also after any exception, lets BaseActivity fall back to normal key handling.
     */
    public boolean dispatchKey(final KeyEvent event, final Context c) {
        try {
            return isCastAvailable(c) && CastContext.getSharedInstance(c.getApplicationContext())
                    .onDispatchVolumeKeyEventBeforeJellyBean(event);
        } catch (Exception ignore) {
            return false;
        }
    }

    public String getCurrentId() {
        return currentClipId;
    }

    @Override
    public void h(r_2 session, int error) {

    }

    /**
     * Reads g() into lastPositionMs and uploads the fraction of p() only when p() is positive;
     * 60000 of 200000 gives 0.3. The listener is notified before isPlayingState is refreshed, and
     * BUFFERING counts as playing.
     */
    @Override
    public void n(r_2 session) {

        if (remoteMediaClient != null) {
            lastPositionMs = (int) remoteMediaClient.g();

            if (remoteMediaClient.p() > 0) {
                updateProgress(lastPositionMs / (double) remoteMediaClient.p());
            }

        }

        if (listener != null) {
            listener.onStatusChanged();
        }

        if (remoteMediaClient != null) {
            isPlayingState = remoteMediaClient.o() == MediaStatus.PLAYER_STATE_PLAYING || remoteMediaClient.o() == MediaStatus.PLAYER_STATE_BUFFERING;
        }
    }

    @Override
    public void j(r_2 session, boolean wasSuspended) {

    }

    /**
     * Any other cast state, missing Play services or an exception gives false.
     */
    public boolean isCasting(final Context c) {
        try {
            if (isCastAvailable(c)) {

                final int state = CastContext.getSharedInstance(c.getApplicationContext()).getCastState();
                // 3: connecting, 4: connected
                return state == 4 || state == 3;
            }
            return false;
        } catch (Exception ignore) {
            return false;
        }
    }

    @Override
    public void i(r_2 session, String error) {
        if (listener != null) {
            listener.onPlaybackError();
        }
    }

    @Override
    public void m(r_2 session, String sessionId) {

    }

    @Override
    public void k(r_2 session, int error) {

    }

    @Override
    public void o(r_2 session) {
        if (listener != null) {
            listener.onPlaybackPaused();
        }
    }

    /**
     * False when either side is null; otherwise an exact match of the stored URL with the file's
     * public location.
     */
    public boolean isCurrentFile(VideoFile videoFile) {
        return currentUrl != null && videoFile != null && currentUrl.equals(videoFile.getPublicLocation());
    }

    /**
     * The ids are cleared before notifying, so during onSessionEnded getCurrentId already returns
     * null.
     */
    @Override
    public void l(r_2 session, int error) {

        currentUrl = null;
        currentClipId = null;

        if (listener != null) {
            listener.onSessionEnded();
        }
    }

    /**
     * savePosition gets the values from the last n() call first. Then this object and
     * statusCallback are detached from the client and the ids cleared; the client reference itself
     * stays set.
     */
    @Override
    public void f(r_2 session, int error) {

        if (listener != null) {
            listener.savePosition(lastPositionMs, isPlayingState);
        }

        if (remoteMediaClient != null) {
            remoteMediaClient.H(this);
            remoteMediaClient.P(statusCallback);
        }
        currentUrl = null;
        currentClipId = null;
    }

    /**
     * castSupported is recomputed on every call; when Play services are missing nothing changes,
     * including castSupported.
     */
    public void register(final Context c) {
        try {
            if (isCastAvailable(c)) {
                castSupported = LoggedOutCheck.isLoggedOut(c);
                CastContext.getSharedInstance(c).getSessionManager().addSessionManagerListener(this);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Removes the session listener only; castSupported keeps its last value.
     */
    public void unregister(final Context c) {
        try {
            if (isCastAvailable(c)) {
                CastContext.getSharedInstance(c).getSessionManager().removeSessionManagerListener(this);
            }
        } catch (Exception ignore) {
        }
    }

    public Integer getPosition() {
        return lastPosition;
    }

    public void setListener(CastListener listener) {
        this.listener = listener;
    }
}
