// Stand-in for the Cast framework's RemoteMediaClient (play-services-cast-framework, not served on
// Maven Central), under the obfuscated names de/br/mediathek/cast/CastManager calls. It plays the
// pretend receiver: it keeps what the app loads (getLoads) and pauses, and a test moves its
// playback with setPlayback / finish, which reach the app's callbacks (a_2) and progress
// listeners (e_2) as status updates.
package w6;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


public class h_2 {

    /** Callback: f = the status was updated. */
    public abstract static class a_2 {
        public void f() {
        }
    }

    /** ProgressListener: a = position and duration in milliseconds. */
    public interface e_2 {
        void a(long progressMs, long durationMs);
    }

    /** One load the app sent: the media and its options. */
    public static final class Load {
        public final MediaInfo mediaInfo;
        public final u6.e_2 options;

        Load(MediaInfo mediaInfo, u6.e_2 options) {
            this.mediaInfo = mediaInfo;
            this.options = options;
        }
    }

    private final List<a_2> callbacks = new ArrayList<>();
    private final Map<e_2, Long> progressListeners = new LinkedHashMap<>();
    private final List<Load> loads = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MediaStatus status;
    private long durationMs;
    private int pauseCount;

    public h_2() {
    }

    /** The loaded media, null before a load. */
    public MediaInfo h() {
        return status == null ? null : status.getMediaInfo();
    }

    /** The media status, null before a load. */
    public MediaStatus k() {
        return status;
    }

    /** The idle reason. */
    public int i() {
        return status == null ? MediaStatus.IDLE_REASON_NONE : status.getIdleReason();
    }

    /** The player state. */
    public int o() {
        return status == null ? MediaStatus.PLAYER_STATE_UNKNOWN : status.getPlayerState();
    }

    /** The position in milliseconds. */
    public long g() {
        return status == null ? 0 : status.getStreamPosition();
    }

    /** The duration in milliseconds. */
    public long p() {
        return durationMs;
    }

    /** Load; the receiver reports the new status right after. */
    public void x(MediaInfo mediaInfo, u6.e_2 options) {
        loads.add(new Load(mediaInfo, options));
        int state = options != null && !options.autoplay ? MediaStatus.PLAYER_STATE_PAUSED : MediaStatus.PLAYER_STATE_PLAYING;
        status = new MediaStatus(mediaInfo, state, MediaStatus.IDLE_REASON_NONE, options == null ? 0 : options.playPosition);
        mainHandler.post(this::notifyStatus);
    }

    /** Pause. */
    public void z() {
        pauseCount++;
        if (status != null) {
            status = new MediaStatus(status.getMediaInfo(), MediaStatus.PLAYER_STATE_PAUSED, MediaStatus.IDLE_REASON_NONE, status.getStreamPosition());
            mainHandler.post(this::notifyStatus);
        }
    }

    /** Register a callback. */
    public void F(a_2 callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /** Unregister a callback. */
    public void P(a_2 callback) {
        callbacks.remove(callback);
    }

    /** Add a progress listener with its period in milliseconds. */
    public boolean c(e_2 listener, long periodMs) {
        progressListeners.put(listener, periodMs);
        return true;
    }

    /** Remove a progress listener. */
    public void H(e_2 listener) {
        progressListeners.remove(listener);
    }

    private void notifyStatus() {
        for (a_2 callback : new ArrayList<>(callbacks)) {
            callback.f();
        }
    }

    // What the app sent, and the pretend receiver's playback (for tests)

    public List<Load> getLoads() {
        return new ArrayList<>(loads);
    }

    public int getPauseCount() {
        return pauseCount;
    }

    /** The receiver reports a player state, position and duration (milliseconds). */
    public void setPlayback(int playerState, long positionMs, long durationMs) {
        this.durationMs = durationMs;
        status = new MediaStatus(status == null ? null : status.getMediaInfo(), playerState, MediaStatus.IDLE_REASON_NONE, positionMs);
        notifyStatus();
        for (e_2 listener : new ArrayList<>(progressListeners.keySet())) {
            listener.a(positionMs, durationMs);
        }
    }

    /** The receiver reports the media played to its end. */
    public void finish() {
        status = new MediaStatus(status == null ? null : status.getMediaInfo(), MediaStatus.PLAYER_STATE_IDLE, MediaStatus.IDLE_REASON_FINISHED, durationMs);
        notifyStatus();
    }
}
