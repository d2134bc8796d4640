/*
 * Turns player lifecycle callbacks and user actions into analytics events, each carrying the clip,
 * position and duration in seconds, volume and player state. After setPlayerView, attach registers
 * a settings observer that reports volume changes. load records the clip, source and live flag and
 * tracks play either at once or when the clip source finishes loading. onStop sends a stop event
 * and unregisters the observer. The playStarted and resumeTracked flags pair play, resume and
 * pause events, while pendingPosition and pausedPosition carry positions from one event to the
 * next.
 */
package app.player;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import androidx.databinding.Observable;

import de.br.mediathek.cast.CastManager;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.FirebaseAdditionalTrackingInfo;
import de.br.mediathek.widget.PlayerControls;
import de.br.mediathek.widget.video.PlayerView;

import java.util.HashMap;

import app.analytics2.AnalyticsEvent;
import app.analytics2.ContentType;
import app.loader.PagedDataHolder;

import tracking.AnalyticsTracker;

public class PlaybackTracker {
    private Clip clip;
    /**
     * Maps clip id to clip detail id; filled by rememberClipDetail and looked up for every event
     * sent for the current clip.
     */
    private HashMap<String, String> clipDetailIds;
    private PlayerControls controls;
    /**
     * Set by onStop and cleared by attach; while it is set, onPause skips its regular pause event.
     */
    private boolean stopped;
    private PlayerView playerView;
    private VolumeObserver volumeObserver;
    private ContentType streamType;
    private String source;
    /**
     * -1 means none; otherwise the position of the last pause, stop or end event.
     */
    private long pausedPosition;
    /**
     * -1 means none; otherwise the position of the last play or resume event, until a pause, stop
     * or end event consumes it.
     */
    private long pendingPosition;
    private Observable pendingClipSource;
    private Observable.OnPropertyChangedCallback clipCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            PagedDataHolder<Clip> source = (PagedDataHolder) sender;
            // Fires on every property change but acts only once the source has finished loading
            // and the view has a context, then unregisters so play is tracked once for that load.
            if (source != null && !source.isLoading() && PlaybackTracker.this.playerView != null && PlaybackTracker.this.playerView.getContext() != null) {
                source.removeOnPropertyChangedCallback(this);
                PlaybackTracker.this.clip = (Clip) source.getData();
                PlaybackTracker.this.trackPlay(PlaybackTracker.this.source, PlaybackTracker.this.playerView.getContext());
                PlaybackTracker.this.pendingClipSource = null;
            }
        }
    };
    /**
     * Last whole second passed on, so each second is reported once.
     */
    private int lastSecond = -1;
    private boolean playStarted = false;
    /**
     * True from a tracked play or resume until the next onPause; gates both second reporting and
     * pause events.
     */
    private boolean resumeTracked = false;

    /**
     * Registered on all system settings with descendants, so any settings change, not only volume,
     * triggers a report of the current volume.
     */
    private static class VolumeObserver extends ContentObserver {
        private Context context;
        private AudioManager audioManager;
        private PlaybackTracker playbackTracker;

        VolumeObserver(PlaybackTracker playbackTracker, Context context, Handler handler) {
            super(handler);
            this.playbackTracker = playbackTracker;
            this.audioManager = (AudioManager) context.getSystemService("audio");
            this.context = context;
        }

        float getVolume() {
            if (this.audioManager != null) {
                float actualVolume = (float) this.audioManager.getStreamMaxVolume(3);
                // Volume of stream type 3 as a fraction of its maximum; for example, 7 of 15 gives
                // about 0.47.
                return ((float) this.audioManager.getStreamVolume(3)) / actualVolume;
            }
            if (!(this.playbackTracker == null || this.playbackTracker.playerView == null)) {
                return this.playbackTracker.playerView.getVolume();
            }
            // -1 when neither an audio manager nor a player view is available; sendTrackingEvent
            // counts this as not muted.
            return -1.0f;
        }

        void detach() {
            // Dropping both references makes any later onChange a no-op.
            this.playbackTracker = null;
            this.context = null;
        }

        @Override
        public void onChange(boolean selfChange) {
            if (!(this.playbackTracker == null || this.playbackTracker.playerView == null)) {
                float newVolume = getVolume();
                this.playbackTracker.sendVolumeChange(newVolume, this.context);
            }
        }

        @Override
        public boolean deliverSelfNotifications() {
            return false;
        }
    }

    public PlaybackTracker() {
        this.streamType = ContentType.VIDEO;
        this.pendingPosition = -1;
        this.pausedPosition = -1;
        this.clipDetailIds = new HashMap<>();
    }

    private void sendEvent(AnalyticsEvent analyticsEvent, long seconds, long seekedFrom, long duration, String source, Context context) {
        if (this.playerView != null) {
            float volume;
            if (this.volumeObserver != null) {
                // Prefers the system stream volume and falls back to the player's own volume
                // whenever no observer is registered.
                volume = this.volumeObserver.getVolume();
            } else {
                volume = this.playerView.getVolume();
            }
            sendTrackingEvent(analyticsEvent, seconds, seekedFrom, duration, source, volume, context);
        }
    }

    private void sendEventAtPosition(AnalyticsEvent analyticsEvent, long seconds, long duration, Context context) {
        sendEvent(analyticsEvent, seconds, -1, duration, this.source, context);
    }

    private void sendVolumeChange(float volume, Context context) {
        if (this.playerView != null) {
            sendTrackingEvent(AnalyticsEvent.AUDIO_CHANGE, getPosition(), -1, getDuration(), this.source, volume, context);
        }
    }

    private void trackPlay(String source, Context context) {
        if (this.playerView != null) {
            long position = getPosition();
            long duration = getDuration();
            if (!this.playStarted) {
                sendEvent(AnalyticsEvent.PLAY, position, -1, duration, source, context);
                this.playStarted = true;
                // The first track after a reset sends play followed by a first-resume event and
                // marks resume as tracked, so later calls send nothing until onPause clears the
                // flag.
                sendEvent(AnalyticsEvent.NIELSEN_FIRST_RESUME, position, -1, duration, source, context);
                this.resumeTracked = true;
            } else if (!this.resumeTracked) {
                // Example: load sends play, onPause sends pause and clears resumeTracked, and the
                // next load sends only resume.
                sendEvent(AnalyticsEvent.RESUME, position, -1, duration, source, context);
                this.resumeTracked = true;
            }
        }
    }

    private void trackSecond(int position) {
        if (this.clip != null) {
            AnalyticsTracker.onSecond(position);
        }
    }

    private long getDuration() {
        long videoDuration = this.playerView.getVideoDuration();
        // Milliseconds to whole seconds by truncation; 3599900 gives 3599.
        long humanDuration = videoDuration / 1000;
        // the player reports an unset duration; fall back to the clip's own duration
        if (videoDuration == -9223372036854775807L && this.clip != null) {
            humanDuration = this.clip.getDuration();
        }
        return humanDuration;
    }

    private void unregisterObserver(Context context) {
        if (!(context == null || context.getApplicationContext() == null || context.getApplicationContext().getContentResolver() == null || this.volumeObserver == null)) {
            context.getApplicationContext().getContentResolver().unregisterContentObserver(this.volumeObserver);
        }
        if (this.volumeObserver != null) {
            this.volumeObserver.detach();
        }
        this.volumeObserver = null;
    }

    private void sendTrackingEvent(AnalyticsEvent analyticsEvent, long position, long lastPositionFix, long duration, String source, float volume, Context context) {
        if (this.playerView != null) {
            Boolean casting;
            long lastPosition;
            boolean playing;
            FirebaseAdditionalTrackingInfo additionalInfos;
            // This flag comes from the controls' fullscreen state and is false without controls;
            // the cast state is sent in the additional info instead.
            if (this.controls == null || !this.controls.isFullscreen()) {
                casting = Boolean.valueOf(false);
            } else {
                casting = Boolean.valueOf(true);
            }
            Boolean muted = Boolean.valueOf(volume == 0.0f);
            // Without a clip or a context nothing is sent and the pause positions stay unchanged,
            // though play and resume still record pendingPosition below.
            if (this.clip != null && context != null) {
                String clipDetailId = (String) this.clipDetailIds.get(this.clip.getId());
                String recommendationId = this.clip.getRecommendationId();
                if (analyticsEvent == AnalyticsEvent.PAUSE || analyticsEvent == AnalyticsEvent.STOP || analyticsEvent == AnalyticsEvent.ENDED) {
                    // position where playback last started, else where it was last stopped
                    lastPosition = this.pendingPosition != -1 ? this.pendingPosition : this.pausedPosition;
                    this.pendingPosition = -1;
                    this.pausedPosition = position;
                } else {
                    lastPosition = -1;
                }
                // Subtitles count as off when the text renderer is disabled.
                additionalInfos = new FirebaseAdditionalTrackingInfo(!this.playerView.isTextRendererEnabled(), this.playerView.getSelectedSubtitleLanguage(), null, -1, CastManager.getInstance().isCasting(context), null, null);
                String titleFromClip = this.clip.getTitle();
                String seriesTitleFromClip = this.clip.getSeriesTitle();
                if (this.playerView.getController() == null || !this.playerView.getController().isPlaying()) {
                    playing = false;
                } else {
                    playing = true;
                }
                AnalyticsTracker.track(analyticsEvent, this.streamType, this.clip.getId(), titleFromClip, seriesTitleFromClip, source, position, lastPosition, lastPositionFix, playing, duration, casting, muted, clipDetailId, volume, recommendationId, additionalInfos, this.clip.getTrackingInfo());
            }
            if (analyticsEvent == AnalyticsEvent.RESUME || analyticsEvent == AnalyticsEvent.PLAY) {
                this.pendingPosition = position;
            }
        }
    }

    public long getPosition() {
        long currentPosition = this.playerView.getCurrentPosition();
        // Milliseconds to seconds; on -1, live streams use the wall clock in seconds and other
        // clips use the clip's saved progress.
        long humanPosition = currentPosition / 1000;
        if (currentPosition == -1 && this.clip != null && this.streamType == ContentType.LIVE) {
            humanPosition = System.currentTimeMillis() / 1000;
        } else if (currentPosition == -1 && this.clip != null) {
            humanPosition = this.clip.getProgressInSeconds();
        }
        return humanPosition;
    }

    public void rememberClipDetail(ClipDetail clipDetail, Clip clip, boolean clipDetailNeededAsParent) {
        // The mapping is stored only when the detail is needed as parent and both objects exist,
        // but playStarted is reset in every case, so the next trackPlay sends a fresh play event.
        if (!(clipDetail == null || clip == null || !clipDetailNeededAsParent)) {
            this.clipDetailIds.put(clip.getId(), clipDetail.getId());
        }
        this.playStarted = false;
    }

    void trackSubtitleChange(boolean isOff, String language, boolean casting) {
        if (this.clip != null) {
            AnalyticsTracker.trackWithInfo(AnalyticsEvent.FIREBASE_SUBTITLE_CHANGE, this.clip, new FirebaseAdditionalTrackingInfo(isOff, language, null, -1, casting, null, null));
        }
    }

    void trackQualityChange(boolean isAuto, int index) {
        if (this.clip != null) {
            AnalyticsTracker.trackWithInfo(AnalyticsEvent.QUALITY, this.clip, new FirebaseAdditionalTrackingInfo(null, null, isAuto, index, null, null, null));
        }
    }

    public void trackUserAction(Context context, AnalyticsEvent action) {
        // Only bookmark, unbookmark, like, unlike and dislike are tracked; any other action is
        // ignored.
        if (this.playerView != null && (action == AnalyticsEvent.BOOKMARK || action == AnalyticsEvent.UNBOOKMARK || action == AnalyticsEvent.LIKE || action == AnalyticsEvent.UNLIKE || action == AnalyticsEvent.DISLIKE)) {
            sendEventAtPosition(action, getPosition(), getDuration(), context);
        }
    }

    void onPause(Context context) {
        if (this.playerView != null) {
            // Nothing is sent unless a play or resume was tracked, so two pauses in a row send
            // only one set of events.
            if (this.resumeTracked) {
                // After onStop the regular pause event is skipped, but the second pause event
                // below is still sent.
                if (!this.stopped) {
                    sendEventAtPosition(AnalyticsEvent.PAUSE, getPosition(), getDuration(), context);
                }
                sendEventAtPosition(AnalyticsEvent.NIELSEN_PAUSE, getPosition(), getDuration(), context);
                this.resumeTracked = false;
            }
            if (this.streamType == ContentType.LIVE) {
                this.playerView.setLiveCurrentPlaybackPositionInSekBeforePause(getPosition());
            }
        }
    }

    void load(PagedDataHolder<ClipDetail> listSource, String source, boolean live, Context context) {
        if (listSource != null) {
            // The clip is replaced only when the source holds one that is not equal to the current
            // clip.
            if (this.clip == null || !this.clip.equals(listSource.getData())) {
                this.clip = (Clip) listSource.getData();
            }
            this.source = source;
            this.streamType = live ? ContentType.LIVE : ContentType.VIDEO;
            // A source that is still loading defers trackPlay to clipCallback, and onStop can
            // cancel that.
            if (listSource.isLoading()) {
                listSource.addOnPropertyChangedCallback(this.clipCallback);
                this.pendingClipSource = listSource;
            } else {
                trackPlay(source, context);
            }
            if (this.playerView != null) {
                this.playerView.resumeLiveOffset();
            }
        }
    }

    void attach(Context context) {
        AnalyticsTracker.initialize(context);
        // Removes any earlier observer first, so repeated attach calls leave only one registered.
        unregisterObserver(context);
        // new Handler() binds to the calling thread's looper, so attach must run on a thread that
        // has one.
        this.volumeObserver = new VolumeObserver(this, context, new Handler());
        context.getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this.volumeObserver);
        this.stopped = false;
    }

    void trackSeek(int fromPosition, int toPosition, Context context) {
        if (this.playerView != null) {
            // Milliseconds to whole seconds; a seek from 65000 to 120500 reports 65 to 120, with
            // no source.
            sendEvent(AnalyticsEvent.SEEKED, (long) (toPosition / 1000), (long) (fromPosition / 1000), getDuration(), null, context);
        }
    }

    void onStop(Context context) {
        // Cancels a deferred play, so a clip that finishes loading after stop is not tracked.
        if (this.pendingClipSource != null) {
            this.pendingClipSource.removeOnPropertyChangedCallback(this.clipCallback);
        }
        this.stopped = true;
        // Position and duration are read from the player view directly, so a view must be set;
        // this runs before unregistering so the observer's volume is still used.
        sendEventAtPosition(AnalyticsEvent.STOP, getPosition(), getDuration(), context);
        unregisterObserver(context);
    }

    void trackScreenChange(boolean fullscreen, Context context) {
        if (this.clip != null) {
            sendEvent(fullscreen ? AnalyticsEvent.FULL_SCREEN : AnalyticsEvent.HALF_SCREEN, getPosition(), -1, getDuration(), this.source, context);
        }
    }

    void onProgress(long progress) {
        if (this.clip != null && progress >= 0) {
            // Example: progress 4001 and 4999 both map to second 4, which is reported once;
            // nothing is reported while resumeTracked is false.
            int seconds = (int) (progress / 1000);
            if (this.resumeTracked && seconds != this.lastSecond) {
                trackSecond(seconds);
                this.lastSecond = seconds;
            }
        }
    }

    void onEnded(Context context) {
        // Sent at most once per play start, because clearing playStarted also makes the next
        // trackPlay send a fresh play event.
        if (this.playerView != null && this.playStarted) {
            sendEventAtPosition(AnalyticsEvent.ENDED, getPosition(), getDuration(), context);
            this.playStarted = false;
        }
    }

    void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A missing key reads as false; a restored true keeps a recreated screen from sending
            // play again.
            this.playStarted = savedInstanceState.getBoolean("EXTRA_KEY_PLAY_TRACKED", false);
        }
    }

    void saveState(Bundle outState) {
        outState.putBoolean("EXTRA_KEY_PLAY_TRACKED", this.playStarted);
    }

    void setPlayerView(PlayerView playerView) {
        this.playerView = playerView;
    }

    public void setControls(PlayerControls controls) {
        this.controls = controls;
    }
}
