/*
 * Plays one clip's video inside a fragment and keeps the player, its overlay controls, a media
 * session and a cast device in step through the fragment lifecycle. The host PlaybackController
 * supplies the clip detail, says whether a prepared stream is playing, and receives start, stop,
 * mute and layout requests back. One Handler runs the timed work: a 3 s auto-hide for the
 * controls, a 1 s tick for the UI position and a 10 s watch-progress upload; the player listener
 * starts these when playback starts and stops them when it stops. onCreate must run before
 * onCreateView, which builds the binding that nearly every other method checks for null. onStart
 * and onStop register and clear the control and cast listeners as a pair, and onResume hands this
 * fragment to CastManager as its listener.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import br.mediathek.R;

import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;

import app.databinding.PlayerOverlayBinding;

import de.br.mediathek.cast.CastManager;
import de.br.mediathek.common.DownloadableFragment;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.Page;
import de.br.mediathek.data.model.VideoFile;
import de.br.mediathek.data.model.subtitle.Subtitle;
import de.br.mediathek.widget.PlayerControls;
import de.br.mediathek.widget.VideoSeekBar;
import de.br.mediathek.widget.video.PlayerView;

import java.util.ArrayList;
import java.util.List;

import app.loader.ProgressUploader;

import de.SeekCallback;

import player.settings.PlaybackSpeedDialog;
import player.settings.PlayerSettingsMenu;
import player.settings.QualityDialog;
import player.settings.SubtitleDialog;

import player.PlayerState;

import tracking.FontCache;
import tracking.LoggedOutCheck;
import tracking.NetworkUtils;
import tracking.ViewFader;

import wakelock.WakeLockHelper;
import wakelock.WakeLockHelperApi26;
import wakelock.WakeLockHelperLegacy;

/**
 * The fragment acts as the listener for player source errors, control clicks, play/pause, cast
 * state and cast sessions, and as the rotation host and seek callback. The host interface is
 * PlaybackController, which the superclass resolves from the class passed in the constructor.
 */
public class VideoPlayerFragment extends DownloadableFragment<PlaybackController> implements PlayerView.InvalidMediaSourceListener, View.OnClickListener,
        PlayerControls.PlayPauseListener, CastStateListener, CastManager.CastListener, OrientationHandler.RotationHost, SeekCallback {

    /**
     * Null until onCreateView inflates the layout, so methods that can run earlier or later guard
     * on it.
     */
    private PlayerOverlayBinding binding;
    /**
     * Created in onCreate on the thread that creates the fragment. It carries every runnable below
     * and is handed out through getHandler.
     */
    private Handler handler;
    /**
     * Created in onCreate and restored from saved state there. It is bound to the player view and
     * controls only between onCreateView and onDestroyView.
     */
    private PlaybackTracker playbackTracker;
    /**
     * Both dimensions are MATCH_PARENT, so in fullscreen the overlay fills its parent.
     */
    private FrameLayout.LayoutParams fullscreenLayoutParams;
    /**
     * Taken from the overlay frame in onCreateView and reapplied when fullscreen is left.
     */
    private FrameLayout.LayoutParams portraitLayoutParams;
    /**
     * Built with this fragment as its host. It listens only between onStart and onStop, and on
     * phones the fullscreen button locks its rotation.
     */
    private OrientationHandler playerControlsHelper;
    /**
     * The intent to play, carried across stop/start, cast hand-back and errors. onStart resumes
     * playback when it is set and then clears it, and it is saved in the instance state.
     */
    private boolean shouldPlayVideo;
    /**
     * Fades the poster view in when a video is loaded and out once playback can show.
     */
    private ViewFader fullscreenHelper = new ViewFader();
    /**
     * Picked by API level in onCreate. Both variants get pausePlayback as their callback.
     */
    private WakeLockHelper wakeLockHelper;
    /**
     * Set back to true by every loadVideo. The first retry callback after a load clears it and
     * fades the poster out; while it is true, showLocalControls leaves the poster in place.
     */
    private boolean firstResume = true;
    /**
     * The file the player or cast device is currently given. It may be replaced by a fallback, a
     * quality choice or a cast-specific Auto file.
     */
    private VideoFile currentVideoFile;
    /**
     * Only created when an activity is attached during onCreate.
     */
    private ProgressUploader progressSaver;
    /**
     * Null means subtitles are off. A fresh start sets "deu" when the subtitle preference is
     * enabled.
     */
    private String subtitleLanguage;
    /**
     * Both media session fields stay null if creation in setupMediaSession threw, which is why
     * onDestroy null-checks them.
     */
    private MediaSessionCompat mediaSession;
    private MediaSessionConnector mediaSessionConnector;

    /**
     * The boolean is read back under the same key in onCreate, but only when there is no saved
     * instance state.
     */
    public static VideoPlayerFragment newInstance(boolean shouldPlayVideo) {
        VideoPlayerFragment f = new VideoPlayerFragment();
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_KEY_SHOULD_VIDEO_PLAY", shouldPlayVideo);
        f.setArguments(args);
        return f;
    }

    public VideoPlayerFragment() {
        super(PlaybackController.class);
    }

    /**
     * Added to the player controller in configurePlayer. It links the player's start and stop
     * events to the wake lock, the handler loops, the screen-on flag and the playback tracker.
     */
    private PlayerState.StateListener playerListener = new PlayerState.StateListener() {
        @Override
        public void onPlaybackStarted() {
            // Order on start: hold the wake lock, arm the 3 s auto-hide, start the 1 s UI tick and
            // start the 10 s upload loop when it applies.
            acquireWakeLock();
            scheduleHideControls();
            startProgressUpdates();
            startQueuedProgressUpdates();

            hideReplayButton();

            // Keeps the display on while playing. The flag is cleared again on stop unless the
            // player is fullscreen.
            if (getActivity() != null) {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            // The tracker gets the clip source, the file's public location and the prepared flag.
            // It needs both a host and a current file.
            if (getHostListener() != null && currentVideoFile != null) {
                playbackTracker.load(getHostListener().getClipDetailSource(), currentVideoFile.getPublicLocation(), getHostListener().isPrepared(), getContext());
            }
        }

        @Override
        public void onPlaybackStopped() {
            // Stopping releases the wake lock, ends the UI tick and shows the controls before
            // progress is saved.
            releaseWakeLock();
            stopProgressUpdates();
            showControls();

            // Saves the last position as a fraction, for example 30000 ms of 120000 ms gives 0.25.
            // The duration > 0 check keeps a player without a loaded source from dividing by zero.
            if (getHostListener() != null && getHostListener().isRunning() && binding != null && binding.playerView.getVideoDuration() > 0) {
                updateWatchProgress((double) binding.playerView.getCurrentPosition() / (double) binding.playerView.getVideoDuration());
            }
            // The 10 s upload loop ends only after the final save above.
            stopSaveProgress();

            // A finished on-demand clip shows replay and possibly the next recommendation and
            // reports an end. Any other stop is reported as a pause.
            if (isAtEnd()) {
                binding.playerControls.showReplayButton();
                showRecommendationIfEnabled();
                playbackTracker.onEnded(getContext());
            } else {
                playbackTracker.onPause(getContext());
            }

            // Fullscreen keeps the screen-on flag even while paused.
            if (getActivity() != null && binding != null && !binding.playerControls.isFullscreen()) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    };

    /**
     * Builds the media session on the application context and connects it to the ExoPlayer from
     * the binding, so it must run after the binding exists. Any exception leaves the session
     * fields partly or fully unset.
     */
    private void setupMediaSession() {
        if (getContext() == null) {
            return;

        }
        Context context = getContext().getApplicationContext();

        try {
            mediaSession = new MediaSessionCompat(context, context.getPackageName());

            mediaSessionConnector = new MediaSessionConnector(mediaSession);
            mediaSessionConnector.setPlayer(binding.playerView.getExoPlayer());
            // The navigator advertises only previous and next, so media buttons for other queue
            // actions get no handling.
            mediaSessionConnector.setQueueNavigator(new MediaSessionConnector.QueueNavigator() {
                @Override
                public boolean onCommand(Player player, ControlDispatcher controlDispatcher, String command, Bundle extras, ResultReceiver cb) {
                    return false;
                }

                @Override
                public long getSupportedQueueNavigatorActions(Player player) {
                    return PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
                }

                @Override
                public void onSkipToNext(Player player, ControlDispatcher controlDispatcher) {
                    // Next asks the host to start the current recommendation with autostart set to
                    // false.
                    if (getHostListener() != null) {
                        startClip(getHostListener().getRecommendation(), false);
                    }
                }

                @Override
                public void onSkipToPrevious(Player player, ControlDispatcher controlDispatcher) {
                    if (getHostListener() != null) {
                        getHostListener().setMuted(player.getPlayWhenReady());
                    }
                }

                // The remaining queue callbacks do nothing, and the active queue item id is always
                // 0.
                @Override
                public void onTimelineChanged(Player player) {

                }

                @Override
                public void onSkipToQueueItem(Player player, ControlDispatcher controlDispatcher, long id) {

                }

                @Override
                public long getActiveQueueItemId(Player player) {
                    return 0;
                }

                @Override
                public void onCurrentWindowIndexChanged(Player player) {

                }
            });

            // The session is activated only after the connector has a player and navigator.
            mediaSession.setActive(true);
        } catch (Exception e) {
            //no MediaSessionConnector no worries
        }
    }

    /**
     * Called from onDestroy. It pauses before releasing the view and detaches every control
     * listener that onStart attached.
     */
    private void releasePlayer() {
        if (binding != null) {
            binding.playerView.getController().pause();
            binding.playerView.release();
            binding.playerView.setInvalidMediaSourceListener(null);

            binding.playerControls.stopCountDown();
            binding.playerControls.setFullscreenButtonClickListener(null);
            binding.playerControls.setOnUpBtnClickListener(null);
            binding.playerControls.setOnProgressChangedByUserListener(null);
            binding.playerControls.setOnPlayPauseClickListener(null);
        }
    }

    /**
     * Posting updateProgressRunnable runs it at once; after that it reposts itself every second.
     */
    private void startProgressUpdates() {
        handler.post(updateProgressRunnable);
    }

    private void startQueuedProgressUpdates() {
        // The upload loop starts only when LoggedOutCheck.isLoggedOut returns true for this
        // context and the host is not playing a prepared stream.
        if (getContext() != null && LoggedOutCheck.isLoggedOut(getContext()) && !getHostListener().isPrepared()) {
            handler.post(saveProgressRunnable);
        }
    }

    /**
     * Hides the controls only if the player is still playing when the 3 s delay ends, so a paused
     * player keeps them visible.
     */
    private final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            if (binding != null && binding.playerView.getController().isPlaying()) {
                hideControls();
            }
        }
    };

    /**
     * Runs every second while playing. The repost in finally keeps the loop alive even if an
     * update throws, until stopProgressUpdates removes it.
     */
    private final Runnable updateProgressRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (binding != null) {
                    long position = binding.playerView.getCurrentPosition();
                    if (getHostListener() != null) {
                        // The visible time is set only for on-demand clips that have a clip
                        // source. Prepared streams still feed the tracker and the seek limits.
                        if (getHostListener().getClipDetailSource() != null && !getHostListener().isPrepared()) {
                            binding.playerControls.setCurrentTime((int) position);
                        }

                        playbackTracker.onProgress(position);
                        updateSeekBarLimits();
                    }
                }
            } finally {
                // The next tick is 1000 ms later.
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Sets how many seconds each seek view may jump. For an on-demand clip at 90000 ms of 600000
     * ms, right is 90 and left is 600 - 90 = 510. For a prepared stream both limits come from the
     * tracker position, scaled by 1000, measured against the wall clock and the view's duration.
     */
    private void updateSeekBarLimits() {
        int left, right;
        if (getHostListener() != null && getHostListener().isPrepared()) {
            long position = playbackTracker.getPosition() * 1000;
            left = (int) ((System.currentTimeMillis() - position) / 1000);
            right = (int) ((position - (System.currentTimeMillis() - binding.playerView.getVideoDuration())) / 1000);
        } else {
            right = (int) (binding.playerView.getCurrentPosition() / 1000);
            left = (int) (binding.playerView.getVideoDuration() / 1000) - right;
        }
        binding.seekViewLeft.setMaxSeconds(left);
        binding.seekViewRight.setMaxSeconds(right);
    }

    private void hideReplayButton() {
        if (binding != null) {
            binding.playerControls.hideReplayButton();
        }
    }

    /**
     * Tracks one user drag on the seek bar. startPosition holds the drag's start in seconds, and
     * null means no drag is under way.
     */
    private VideoSeekBar.OnProgressChangedByUserListener seekBarListener = new VideoSeekBar.OnProgressChangedByUserListener() {
        private Integer startPosition = null;

        @Override
        public void onStartTrackingUser(int positionInSeconds) {
            startPosition = positionInSeconds;
        }

        @Override
        public void onStopTrackingUser(int progress) {
            // A seek is reported only if a start was recorded. Clearing the start afterwards stops
            // a second stop event from reporting it twice.
            if (startPosition != null) {
                playbackTracker.trackSeek(startPosition, progress, getContext());
                startPosition = null;
            }
        }

        @Override
        public void onUserProgressChanged(int currentTime, int duration) {
            // Drag updates with no known duration are ignored. Otherwise the fraction is saved,
            // the time label moves and the live offset follows the thumb.
            if (duration > 0) {
                updateWatchProgress((double) currentTime / (double) duration);
                binding.playerControls.setCurrentTime(currentTime);
                binding.playerView.updateLiveOffset(currentTime, duration);
            }
        }
    };

    /**
     * Writes the fraction into the clip and uploads it, capped at 1: 1.02 is uploaded as 1 while
     * the clip keeps 1.02. It does nothing unless LoggedOutCheck.isLoggedOut returns true, a
     * binding exists and the stream is not prepared.
     */
    private void updateWatchProgress(double progress) {
        if (getContext() != null && LoggedOutCheck.isLoggedOut(getContext()) && binding != null && !getHostListener().isPrepared()) {
            String clipId = getHostListener().getClipDetailSource().getData().getId();
            getHostListener().getClipDetailSource().getData().setProgress(progress);
            progressSaver.uploadProgress(clipId, progress > 1 ? 1 : progress);
        }
    }

    private void stopProgressUpdates() {
        handler.removeCallbacks(updateProgressRunnable);
    }

    private void stopSaveProgress() {
        handler.removeCallbacks(saveProgressRunnable);
    }

    /**
     * While started, it saves the current fraction every 10 s. The repost in finally runs whether
     * or not the save happens, so only stopSaveProgress ends the loop.
     */
    private Runnable saveProgressRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (binding != null && binding.playerView.getVideoDuration() > 0) {
                    updateWatchProgress((double) binding.playerView.getCurrentPosition() / (double) binding.playerView.getVideoDuration());
                }
            } finally {
                handler.postDelayed(this, 10000);
            }
        }
    };

    /**
     * Controls hide 3000 ms after this call, and only if the player is then still playing.
     */
    private void scheduleHideControls() {
        handler.postDelayed(hideControlsRunnable, 3000);
    }


    /**
     * On API 19 and below in fullscreen, the immersive flags are set again after hiding. Removing
     * the pending callback stops a scheduled hide from firing again.
     */
    private void hideControls() {
        if (binding != null) {
            binding.playerControls.hideControls();

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT && isFullscreen()) {
                setImmersiveMode();
            }
        }

        handler.removeCallbacks(hideControlsRunnable);
    }

    /**
     * Only shows or hides the replay button depending on whether the on-demand clip has reached
     * its end; playback is not touched.
     */
    public void resumeOrHide() {
        if (binding != null) {
            if (isAtEnd()) {
                binding.playerControls.showReplayButton();
            } else {
                binding.playerControls.hideReplayButton();
            }
        }
    }


    /**
     * The speed is stored as a string preference with "1.0" as the default, and Float.parseFloat
     * throws on a value that is not a number. It needs the binding for its context.
     */
    private float readPlaybackSpeed() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(binding.getRoot().getContext());
        String speed = sharedPref.getString(getString(R.string.pref_key_playback_speed), String.valueOf(1f));
        return Float.parseFloat(speed);
    }

    /**
     * Reloads the host's current clip: the binding is rebound, the starting file is picked again
     * and loaded at the saved progress, and then playback starts or playWhenReady is cleared.
     */
    public void refreshPlayer(boolean withControls) {
        if (getHostListener() != null && binding != null) {

            shouldPlayVideo = withControls;

            binding.setClipDetail(getHostListener().getClipDetailSource());

            currentVideoFile = selectInitialVideoFile(getContext(), getHostListener());
            loadVideoFile(currentVideoFile);

            if (shouldPlayVideo) {
                resumePlayback();
            } else if (binding != null && binding.playerView.getExoPlayer() != null) {
                binding.playerView.getExoPlayer().setPlayWhenReady(false);
            }

            updateSettingsButton();
        }
    }


    /**
     * Called by the two seek views with a jump in milliseconds. Afterwards the label, the progress
     * fraction and the limits are synced and the controls are hidden if allowed.
     */
    @Override
    public void onSeek(long durationInMillis, boolean isRewind) {
        if (binding != null) {
            if (isRewind) {
                binding.playerView.seekBackward(durationInMillis);
            } else {
                binding.playerView.seekForward(durationInMillis);
            }
        }

        syncProgressAndPosition();
        hideControlsIfPlaying();
    }

    /**
     * After a seek gesture ends the controls toggle: shown controls hide, and hidden ones animate
     * in and auto-hide after 3 s. This does nothing while an error, the autoplay overlay or
     * casting blocks auto-hide.
     */
    @Override
    public void onSeekEnd() {
        if (canAutoHide()) {
            if (binding.playerControls.areControlsShown()) {
                hideControls();
            } else {
                binding.playerControls.showControlsAnimated();
                scheduleHideControls();
            }
        }

    }

    /**
     * Needs the binding. A position of 0 skips the progress save and the label update, but the
     * seek limits are still refreshed.
     */
    private void syncProgressAndPosition() {
        long position = binding.playerView.getCurrentPosition();
        long duration = binding.playerView.getVideoDuration();

        if (position > 0) {
            updateWatchProgress((double) position / (double) duration);
            binding.playerControls.setCurrentTime((int) position);
        }

        updateSeekBarLimits();
    }

    private void hideControlsIfPlaying() {
        if (canAutoHide() && binding != null && binding.playerControls.areControlsShown()) {
            hideControls();
        }
    }

    /**
     * Auto-hide is allowed only with a binding, no error overlay, no autoplay overlay and no
     * active cast session.
     */
    private boolean canAutoHide() {
        return binding != null
                && !binding.playerControls.isErrorShown()
                && !binding.playerControls.isAutoPlayVisible()
                && !CastManager.getInstance().isCasting(getActivity());
    }

    /**
     * The tracker records the new clip detail first, then local playback is paused.
     */
    public void updateClipDetails(ClipDetail clipDetail, Clip clip, boolean isPlaying) {
        if (playbackTracker != null) {
            playbackTracker.rememberClipDetail(clipDetail, clip, isPlaying);
        }

        if (binding != null && binding.playerView != null) {
            binding.playerView.getController().pause();
        }
    }

    private void applyPlaybackSpeed(float speed) {
        binding.playerView.setPlaybackSpeed(speed);
    }

    private void acquireWakeLock() {
        wakeLockHelper.acquire(getContext());
    }

    private void releaseWakeLock() {
        wakeLockHelper.release(getContext());
    }

    /**
     * Reapplies the immersive flags only when the controls are in fullscreen.
     */
    public void refreshImmersiveMode() {
        if (isFullscreen()) {
            setImmersiveMode();
        }
    }

    /**
     * From API 19 the sticky immersive flag keeps the system bars hidden after a swipe reveals
     * them. Older versions get the same flags without it.
     */
    private void setImmersiveMode() {
        if (getActivity() != null) {
            if (Build.VERSION.SDK_INT >= 19) {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                );
            } else {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                );
            }
        }
    }

    /**
     * Replaces every system UI flag with LAYOUT_STABLE alone, which drops all fullscreen and
     * immersive flags set before.
     */
    private void clearLightStatusBar() {
        if (getActivity() != null) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * The wake lock helpers call this to pause. It needs the binding.
     */
    private void pausePlayback() {
        binding.playerView.getController().pause();
    }

    /**
     * Starts local playback only while attached, not casting and bound.
     */
    private void resumePlayback() {
        if (getActivity() != null && !CastManager.getInstance().isCasting(getActivity()) && binding != null) {
            binding.playerView.getController().start();
        }
    }

    /**
     * Picks the starting file in this order: the program info's file for a prepared stream, then
     * the clip's live file, then for a download the first video file. Otherwise the file is looked
     * up by quality name. Off Wi-Fi without a download, the mobile-network preference names it
     * (default "Auto"); else "Auto" is used. A download with no video files falls through to
     * "Auto".
     */
    private static VideoFile selectInitialVideoFile(Context context, PlaybackController host) {
        Clip clip = host.getClipDetailSource().getData();
        if (host.isPrepared() && host.getClipDetailSource().getData().getProgramInfo() != null) {
            return host.getClipDetailSource().getData().getProgramInfo().getVideoFile();
        } else if (clip.getCurrentLiveVideoFile() != null) {
            return clip.getCurrentLiveVideoFile();
        } else {
            boolean hasDownload = clip.getClipDownload() != null;

            if (hasDownload) {
                if (clip.getVideoFiles() != null && clip.getVideoFiles().size() > 0) {
                    return clip.getVideoFiles().getItem(0);
                }
            }

            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);

            if (!NetworkUtils.isWifiConnected(context) && !hasDownload) {
                String qualityPreference = sharedPref.getString(context.getString(R.string.pref_key_playback_mobile_network), "Auto");
                return clip.getMapVideoFiles().get(qualityPreference);
            } else {
                return clip.getMapVideoFiles().get("Auto");
            }
        }
    }

    /**
     * When casting, or in portrait, onRequestLandscape leaves fullscreen; in landscape,
     * onRequestPortrait enters it. onRequestLandscape returns early unless the controls are
     * already fullscreen.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (CastManager.getInstance().isCasting(view.getContext().getApplicationContext())) {
            onRequestLandscape();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onRequestPortrait();
        } else {
            onRequestLandscape();
        }
    }

    public PlaybackTracker getPlaybackTracker() {
        return playbackTracker;
    }

    /**
     * Leaves fullscreen and does nothing if the controls are not fullscreen. It clears the
     * immersive flags, makes the bars black, restores the saved layout params for the overlay and
     * the host, asks phones for sensor portrait and reports the change.
     */
    @Override
    public void onRequestLandscape() {
        Activity activity = getActivity();

        if (activity == null || binding == null || !binding.playerControls.isFullscreen()) {
            return;
        }

        clearLightStatusBar();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, R.color.black));
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.black));
        }
        binding.playerControls.setFullscreen(false);
        binding.overlayFrame.setLayoutParams(portraitLayoutParams);

        if (getHostListener() != null) {
            getHostListener().applyLayoutParams(portraitLayoutParams);
        }

        if (!getResources().getBoolean(R.bool.isTablet)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        playbackTracker.trackScreenChange(false, getContext());
    }

    /**
     * Enters fullscreen unless casting. It sets immersive flags and black70 bars, applies the
     * MATCH_PARENT params to the overlay and the host, asks phones for sensor landscape and
     * reports the change.
     */
    @Override
    public void onRequestPortrait() {
        Activity activity = getActivity();

        if (activity == null || binding == null || CastManager.getInstance().isCasting(activity)) {
            return;
        }

        setImmersiveMode();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, R.color.black70));
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.black70));
        }

        binding.overlayFrame.setLayoutParams(fullscreenLayoutParams);

        binding.playerControls.setFullscreen(true);

        if (getHostListener() != null) {
            getHostListener().applyLayoutParams(fullscreenLayoutParams);
        }

        if (!getResources().getBoolean(R.bool.isTablet)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        playbackTracker.trackScreenChange(true, getContext());
    }

    /**
     * Runs from onCreateView and from every loadVideo with a file. It wires the state listener,
     * the error listener, the saved speed and the settings and autoplay-cancel buttons to the
     * current controller.
     */
    private void configurePlayer() {
        if (binding != null) {
            binding.playerView.getController().addListener(playerListener);
            binding.playerView.setInvalidMediaSourceListener(this);
            binding.playerView.setPlaybackSpeed(readPlaybackSpeed());
            binding.playerControls.setCancelAutoPlayButtonClickListener(this::onCancelAutoPlayClick);
            binding.playerControls.setOnSettingsClickListener(this::onSettingsClick);
            binding.playerControls.setController(binding.playerView.getController());
        }
    }

    private void onCancelAutoPlayClick(View v) {
        showControlsAndAutoHide();
    }

    private void onSettingsClick(View v) {
        showSettingsMenu();
    }

    /**
     * Returns null without a host or clip source. While casting it offers only fixed-quality
     * files; otherwise it offers every file of the clip detail.
     */
    private Page<VideoFile> currentVideoFiles() {
        if (getHostListener() == null || getHostListener().getClipDetailSource() == null) {
            return null;
        }
        ClipDetail clipDetail = getHostListener().getClipDetailSource().getData();
        if (CastManager.getInstance().isCasting(getContext())) {
            return filterNonAutoFiles(clipDetail);
        } else {
            return clipDetail.getVideoFiles();
        }
    }

    /**
     * A downloaded clip's list comes from its online clip detail. Any file whose quality is "Auto"
     * is dropped.
     */
    private Page<VideoFile> filterNonAutoFiles(ClipDetail clipDetail) {
        Page<VideoFile> currentVideoFiles = clipDetail.getClipDownload() == null
                ? clipDetail.getVideoFiles() // online files
                : clipDetail.getClipDownload().getOnlineClipDetail().getVideoFiles(); //downloaded online files
        List<VideoFile> nonAutoFiles = new ArrayList<>();
        for (VideoFile file : currentVideoFiles) {
            if (!"Auto".equals(file.getQuality())) {
                nonAutoFiles.add(file);
            }
        }
        return new Page<>(nonAutoFiles, VideoFile.class);
    }

    /**
     * Used as the retry action of the error overlay and asks the host to release.
     */
    private void onPlayRecommendation(View v) {
        getHostListener().release();
    }

    /**
     * Recommendations start with autostart only while the host reports running.
     */
    private void playClip(Clip clip) {
        if (getHostListener() != null && getHostListener().isRunning()) {
            startClip(clip, true);
        }
    }

    private void onQualityClick(View v) {
        showQualitySelector();
    }

    private void onSubtitleClick(View v) {
        showSubtitleSelector();
    }

    private void onSpeedClick(View v) {
        showSpeedSelector();
    }

    /**
     * Sends text cues to the subtitle view in white Montserrat on a black70 background, with a
     * transparent window and no edge. setCues(null) clears any cue left over.
     */
    private void setupSubtitles() {
        if (binding != null) {
            binding.playerView.setTextOutput(binding.subtitleView);
            CaptionStyleCompat captions = new CaptionStyleCompat(
                    Color.WHITE,
                    ContextCompat.getColor(binding.getRoot().getContext(), R.color.black70),
                    Color.TRANSPARENT,
                    CaptionStyleCompat.EDGE_TYPE_NONE,
                    Color.WHITE,
                    FontCache.loadMontserratRegular(binding.getRoot().getContext()));
            binding.subtitleView.setStyle(captions);
            binding.subtitleView.setUserDefaultTextSize();
            binding.subtitleView.setCues(null);
        }
    }

    private void startClip(Clip clip, boolean autostart) {
        if (getHostListener() != null && clip != null) {
            getHostListener().startPlayback(clip, autostart);
        }
    }

    /**
     * The file is always loaded first. While casting, the device is sent the file only if it is
     * not already playing it. Locally, playback starts only for a non-empty URL when asked to play
     * and while the host is running.
     */
    private void loadAndPlay(VideoFile videoFile, int position, boolean shouldPlayVideo) {
        loadVideo(videoFile, position);

        if (CastManager.getInstance().isCasting(getActivity())) {
            if (!CastManager.getInstance().isCurrentFile(videoFile)) {
                castToDevice(position, shouldPlayVideo);
            }
        } else if (!CastManager.getInstance().isCasting(getActivity()) && binding != null && !TextUtils.isEmpty(videoFile.getPublicLocation())) {
            if (shouldPlayVideo && getHostListener() != null && getHostListener().isRunning()) {
                binding.playerView.getController().start();
            }
        }
    }

    /**
     * The file is stored even when there is no binding. A negative position, as loadVideoFile
     * passes without a clip source, or a prepared stream skips the seek. resetUiState always runs
     * last.
     */
    private void loadVideo(VideoFile videoFile, int position) {
        currentVideoFile = videoFile;
        if (binding != null) {
            if (videoFile != null) {
                binding.playerView.setVideo(videoFile, subtitleLanguage);
                configurePlayer();
                if (position >= 0 && getHostListener() != null && getHostListener().getClipDetailSource() != null && !getHostListener().isPrepared()) {
                    binding.playerView.getController().seekTo(position);
                    binding.playerControls.setCurrentTime(position);
                    updateSeekBarLimits();
                }
            }
        }

        resetUiState();
    }

    /**
     * Fades the poster in and arms firstResume, so the next retry callback fades it out again.
     */
    private void resetUiState() {
        fullscreenHelper.fadeIn(binding.posterView);
        firstResume = true;
    }

    /**
     * Both position and duration must be positive, so a player without a source (0 of 0) is never
     * counted as finished.
     */
    private boolean isPlaybackCompleted() {
        return binding != null &&
                binding.playerView.getController().getCurrentPosition() > 0
                && binding.playerView.getController().getDuration() > 0
                && binding.playerView.getController().getCurrentPosition() >= binding.playerView.getController().getDuration();
    }

    /**
     * A prepared stream never counts as at its end.
     */
    private boolean isAtEnd() {
        return binding != null && getHostListener() != null && !getHostListener().isPrepared() && isPlaybackCompleted();
    }

    /**
     * These keys match the ones onCreate reads when restoring; the tracker saves its own state.
     */
    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);

        state.putParcelable("EXTRA_KEY_CURRENT_VIDEO_FILE", currentVideoFile);
        state.putBoolean("EXTRA_KEY_SHOULD_VIDEO_PLAY", shouldPlayVideo);
        state.putString("EXTRA_KEY_CURRENT_SUBTITLE_LNG", subtitleLanguage);
        playbackTracker.saveState(state);
    }

    /**
     * Needs the binding.
     */
    public boolean isFullscreen() {
        return binding.playerControls.isFullscreen();
    }

    public boolean isErrorShown() {
        return binding != null && binding.playerControls != null && binding.playerControls.isErrorShown();
    }

    /**
     * After switching, the tracker gets the Auto flag and resolution, and fullscreen gets its
     * immersive flags back.
     */
    private void onQualitySelected(VideoFile videoFile) {
        switchVideoFile(videoFile);
        playbackTracker.trackQualityChange(videoFile.isQualityAuto(), videoFile.getVideoResolution());
        if (isFullscreen()) {
            setImmersiveMode();
        }
    }

    /**
     * The playing state is read before the new file is loaded, so a running video keeps playing.
     * While casting, the cast position, if known, replaces the local one before the progress is
     * saved and the file is loaded there.
     */
    private void switchVideoFile(VideoFile videoFile) {
        boolean shouldPlayVideo = this.binding != null && this.binding.playerView.getController().isPlaying();
        String newUrl = videoFile != null ? videoFile.getPublicLocation() : null;
        if (this.binding != null && videoFile != null && !TextUtils.isEmpty(newUrl)) {
            if (binding != null) {
                int currentPosition = binding.playerView.getController().getCurrentPosition();
                if (CastManager.getInstance().isCasting(getContext()) && CastManager.getInstance().getPosition() != null) {
                    currentPosition = CastManager.getInstance().getPosition();
                }

                saveWatchPosition(currentPosition);
                loadAndPlay(videoFile, currentPosition, shouldPlayVideo);
            }
        }
    }

    /**
     * Sets only the clip's local progress, for example 45000 ms of 180000 ms gives 0.25; nothing
     * is uploaded.
     */
    private void saveWatchPosition(double currentPosition) {
        if (getHostListener() != null && getHostListener().getClipDetailSource() != null && binding != null) {
            Clip clip = getHostListener().getClipDetailSource().getData();
            double duration = binding.playerView.getVideoDuration();
            clip.setProgress(currentPosition / duration);
        }
    }

    /**
     * Called when playback comes back from the cast device. If the device had this fragment's
     * file, its position and playing state are kept and the starting file is picked again;
     * otherwise local playback stays paused. The file then reloads at that position, and playback
     * restarts if the device was playing.
     */
    @Override
    public void savePosition(int currentPosition, boolean playing) {
        if (CastManager.getInstance().isCurrentFile(currentVideoFile)) {
            saveWatchPosition(currentPosition);
            shouldPlayVideo = playing;
            if (getHostListener() != null) {
                currentVideoFile = selectInitialVideoFile(getContext(), getHostListener());
            }
        } else {
            shouldPlayVideo = false;
        }

        showLocalControls();
        loadVideo(currentVideoFile, currentPosition);

        if (shouldPlayVideo) {
            if (binding != null) {
                binding.playerView.getController().start();
            }
        }
        updateSettingsButton();
    }

    private void castToDevice(int currentPosition, boolean shouldPlayVideo) {
        if (getActivity() != null && CastManager.isCastAvailable(getActivity())) {
            ClipDetail cd = getHostListener().getClipDetailSource().getData();

            // downloads are cast via the online clip detail; local files are not cast directly
            boolean hasDownload = cd.getClipDownload() != null;
            // Starts from the current file and may replace it with a cast-ready one.
            VideoFile videoFileForCast = currentVideoFile;
            if (hasDownload) {
                cd = cd.getClipDownload().getOnlineClipDetail();
                if (!videoFileForCast.getPublicLocation().startsWith("http")) {
                    videoFileForCast = null;
                }
            }

            // prefer the "Auto" quality for cast streams, searching from the end of the list
            if (!getHostListener().isPrepared() && (videoFileForCast == null || !"Auto".equals(currentVideoFile.getQuality()))) {
                for (int i = cd.getVideoFiles().size() - 1; i >= 0; i--) {
                    VideoFile vf = cd.getVideoFiles().getItem(i);
                    if ("Auto".equals(vf.getQuality())) {
                        videoFileForCast = vf;
                        break;
                    }
                }
            }

            // Nothing is cast when no usable file was found, and currentVideoFile is then left
            // unchanged.
            if (videoFileForCast != null) {
                currentVideoFile = videoFileForCast;
                CastManager.getInstance().cast(videoFileForCast, cd, subtitleLanguage, currentPosition, shouldPlayVideo, getActivity());
            }
        }
    }

    /**
     * The autoplay preference defaults to true. The recommendation appears only while the host is
     * running.
     */
    private void showRecommendationIfEnabled() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(binding.getRoot().getContext());
        boolean autoPlay = sharedPref.getBoolean(getString(R.string.pref_key_auto_play_recommendation), true);
        if (getHostListener() != null && getHostListener().isRunning() && autoPlay) {
            showRecommendation();
        }
    }

    /**
     * Tapping the overlay runs playClip, which checks again that the host is running.
     */
    private void showRecommendation() {
        if (getHostListener() != null && binding != null) {
            final Clip clip = getHostListener().getRecommendation();
            if (clip != null) {
                binding.playerControls.showAutoPlay(clip.getTitle(), () -> playClip(clip));
            }
        }
    }

    /**
     * Only the first subtitle is checked. If it is an open caption, the file is reloaded, because
     * setVideo takes the language; otherwise the language is applied to the running player. The
     * host's prepared flag is passed to the tracker as the third argument.
     */
    private void applySubtitleLanguage(String language) {
        if (binding != null) {
            subtitleLanguage = language;

            if (currentVideoFile != null && currentVideoFile.hasSubtitles()) {
                for (Subtitle subtitle : currentVideoFile.getSubtitles()) {
                    if (subtitle.isOpenCaption()) {
                        switchVideoFile(currentVideoFile);
                    } else {
                        binding.playerView.applySubtitle(subtitleLanguage, subtitle.isEmbeddedCC());
                    }
                    break;
                }

                boolean isCasting = getHostListener() != null && getHostListener().isPrepared();
                playbackTracker.trackSubtitleChange(subtitleLanguage != null, subtitleLanguage, isCasting);
            }
        }
    }

    /**
     * Quality, speed and subtitle dialogs are added with fixed tags only when a fragment manager
     * exists.
     */
    private void showQualitySelector() {
        QualityDialog qualityDialog = QualityDialog.newInstance(currentVideoFiles(), currentVideoFile);
        qualityDialog.setQualityListener(this::onQualitySelected);
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.beginTransaction().add(qualityDialog, "StreamVideoQualitySelector").commit();
        }
    }

    private void showSpeedSelector() {
        PlaybackSpeedDialog playbackSpeedDialog = PlaybackSpeedDialog.newInstance(binding.playerView.getPlaybackSpeed());
        playbackSpeedDialog.setSpeedListener(this::applyPlaybackSpeed);
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.beginTransaction().add(playbackSpeedDialog, "PlaybackSpeedSelector").commit();
        }
    }

    /**
     * When the player reports no subtitle tracks, the languages listed on the current file are
     * offered instead. The list may still be null.
     */
    private void showSubtitleSelector() {
        Page<String> availableSubtitles = binding.playerView.getAvailableSubtitles();
        if (availableSubtitles == null || availableSubtitles.isEmpty()) {
            if (currentVideoFile != null && currentVideoFile.getSubtitles() != null && !currentVideoFile.getSubtitles().isEmpty()) {
                List<String> asList = new ArrayList<>();
                for (Subtitle subtitle : currentVideoFile.getSubtitles()) {
                    asList.add(subtitle.getLanguage());
                }
                availableSubtitles = new Page<>(asList, String.class);
            }
        }
        SubtitleDialog subtitleDialog = SubtitleDialog.newInstance(availableSubtitles, subtitleLanguage);
        subtitleDialog.setSubtitleListener(this::applySubtitleLanguage);
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.beginTransaction().add(subtitleDialog, "SubtitleSelector").commit();
        }
    }

    /**
     * The first argument is 2 before a source is loaded (speed only), 1 when there are subtitles
     * and 0 otherwise. Quality is offered only with more than one file. Example: 3 files, no
     * player tracks, and a file whose first of 2 subtitles is an open caption give mode 1 and
     * quality shown.
     */
    private void showSettingsMenu() {
        int qualityEntriesCount = currentVideoFiles() == null ? 0 : currentVideoFiles().size();
        int subtitleEntriesCount = binding.playerView.getAvailableSubtitles() == null ? 0 : binding.playerView.getAvailableSubtitles().size();

        boolean showPlaybackSpeedOnly = !binding.playerView.isSourceLoaded();
        if (!showPlaybackSpeedOnly && (subtitleEntriesCount == 0 && currentVideoFile != null && currentVideoFile.getSubtitles() != null)) {
            if (currentVideoFile.getSubtitles().size() > 0 && currentVideoFile.getSubtitles().getItem(0).isOpenCaption()) {
                subtitleEntriesCount = currentVideoFile.getSubtitles().size();
            }
        }

        PlayerSettingsMenu settingsMenu = PlayerSettingsMenu.newInstance((showPlaybackSpeedOnly ? 2 : (subtitleEntriesCount > 0 ? 1 : 0)), qualityEntriesCount > 1,
                currentVideoFile, subtitleLanguage, binding.playerView.getPlaybackSpeed());
        settingsMenu.setQualityClickListener(this::onQualityClick);
        settingsMenu.setSubtitleClickListener(this::onSubtitleClick);
        settingsMenu.setSpeedClickListener(this::onSpeedClick);
        FragmentManager fm = getFragmentManager();
        if (fm != null && getHostListener() != null && getHostListener().isRunning()) {
            fm.beginTransaction().add(settingsMenu, "PlayerSettingsMenu").commit();
        }
    }

    /**
     * The poster stays until the first retry callback clears firstResume. Cast controls are
     * hidden.
     */
    private void showLocalControls() {
        if (binding != null) {
            if (!firstResume) {
                fullscreenHelper.fadeOut(binding.posterView);
            }

            binding.playerControls.hideCastControls();
            updateSettingsButton();
        }
    }

    /**
     * Chooses between cast and local controls from the current cast state.
     */
    private void updateCastState() {
        if (getActivity() != null) {
            if (CastManager.getInstance().isCasting(getActivity())) {
                showCastControls();
            } else {
                showLocalControls();
            }
        }
    }

    /**
     * Shows the poster and cast controls, pauses local playback and leaves fullscreen.
     */
    private void showCastControls() {
        if (binding != null) {
            binding.posterView.setVisibility(View.VISIBLE);
            binding.playerControls.showCastControls(this);
            binding.playerView.getController().pause();

            onRequestLandscape();

            updateSettingsButton();
        }
    }

    /**
     * Needs the binding. The button is shown unless a cast is running with a clip id that differs
     * from the cast's current id.
     */
    private void updateSettingsButton() {
        boolean showSettings = true;

        if (getHostListener() != null && CastManager.getInstance().isCasting(getContext()) &&
                getHostListener().getClipDetailSource().getData().getId() != null) {
            //show settings button if there is no current cast or if it's the main clip of the cast
            ClipDetail cd = getHostListener().getClipDetailSource().getData();
            showSettings = cd.getId().equals(CastManager.getInstance().getCurrentId());
        }

        binding.playerControls.setSettingsBtnVisibility(showSettings ? View.VISIBLE : View.GONE);
    }

    /**
     * The route button hides only when no devices are available. Every state change also updates
     * the controls.
     */
    @Override
    public void onCastStateChanged(int newState) {
        if (binding != null && binding.playerControls.getMediaRouteButton() != null) {
            if (CastState.NO_DEVICES_AVAILABLE == newState) {
                binding.playerControls.getMediaRouteButton().setVisibility(View.GONE);
            } else {
                binding.playerControls.getMediaRouteButton().setVisibility(View.VISIBLE);
            }
        }

        updateCastState();
    }

    /**
     * The listener hides the error overlay rather than showing it.
     */
    @Override
    public void onInvalidMediaSource() {
        if (binding != null) {
            binding.playerControls.hideErrorOverlay();
        }
    }

    /**
     * Only the first call after a load fades out the poster, and only when not casting.
     */
    @Override
    public void onInvalidMediaSourceRetry() {
        if (firstResume) {
            firstResume = false;
            if (!CastManager.getInstance().isCasting(getContext())) {
                fullscreenHelper.fadeOut(binding.posterView);
            }
        }
    }

    /**
     * The fullscreen button toggles the mode and, on phones, locks rotation through the
     * OrientationHandler after the toggle.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_cast_button:
                castToDevice(binding.playerView.getController().getCurrentPosition(), true);
                break;
            case R.id.up_button:
                if (getHostListener() != null) {
                    getHostListener().stopPlayback();
                }
                break;
            case R.id.fullscreen_button:
                if (isFullscreen()) {
                    onRequestLandscape();
                    if (!getResources().getBoolean(R.bool.isTablet)) {
                        playerControlsHelper.lockRotation();
                    }
                } else {
                    onRequestPortrait();
                    if (!getResources().getBoolean(R.bool.isTablet)) {
                        playerControlsHelper.lockRotation();
                    }
                }
                break;
        }
    }

    /**
     * For a downloaded clip, a source error retries once with the first online file if it differs
     * from the current one. Any other error pauses tracking and shows the error overlay.
     */
    @Override
    public void onSourceError() {
        if (binding != null) {
            if (getHostListener() != null && getHostListener().getClipDetailSource() != null && getHostListener().getClipDetailSource().getData().getClipDownload() != null) {

                // fall back to the first online video file
                if (getHostListener().getClipDetailSource().getData().getVideoFiles().size() > 0 &&
                        !currentVideoFile.getPublicLocation().equals(getHostListener().getClipDetailSource().getData().getVideoFiles().getItem(0).getPublicLocation())) {
                    currentVideoFile = getHostListener().getClipDetailSource().getData().getVideoFiles().getItem(0);
                    reloadCurrentVideo();
                    return;
                }
            }

            Context context = binding.getRoot().getContext().getApplicationContext();
            playbackTracker.onPause(getContext());
            binding.playerControls.showErrorWithRetry(context, (view) -> onPlayRecommendation(view));
        }
    }

    /**
     * Shows the retry button, then reloads the file at the saved progress.
     */
    public void reloadCurrentVideo() {
        if (currentVideoFile != null && getHostListener() != null) {
            binding.playerControls.showRetryButton();
            loadVideoFile(currentVideoFile);
        }
    }

    /**
     * Reloads locally and starts again only if playing was intended.
     */
    @Override
    public void onPlaybackError() {
        showLocalControls();
        loadVideoFile(currentVideoFile);

        if (shouldPlayVideo) {
            if (binding != null) {
                binding.playerView.getController().start();
            }
        }
    }

    @Override
    public void onStatusChanged() {
        //nothing to do
    }

    @Override
    public void onSessionEnded() {
        // savePosition hands playback back to the device
    }

    /**
     * Saves the position, switches to cast controls, leaves fullscreen and casts from the same
     * position with playing set to true.
     */
    @Override
    public void onPlaybackPaused() {
        saveWatchPosition(binding.playerView.getController().getCurrentPosition());
        showCastControls();
        onRequestLandscape();
        castToDevice(binding.playerView.getController().getCurrentPosition(), true);
    }

    @Override
    public void onPlay() {
        shouldPlayVideo = true;
    }

    /**
     * On a fresh start it picks the file, reads the play argument and the subtitle preference, and
     * moves a nearly finished clip back. On recreation it restores the saved fields and the
     * tracker.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new Handler();
        playbackTracker = new PlaybackTracker();

        fullscreenLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        playerControlsHelper = new OrientationHandler(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wakeLockHelper = new WakeLockHelperApi26(this::pausePlayback);
        } else {
            wakeLockHelper = new WakeLockHelperLegacy(this::pausePlayback);
        }

        if (getActivity() != null) {
            progressSaver = new ProgressUploader(getActivity());
        }

        if (savedInstanceState == null && getContext() != null) {
            // Needs a host with a clip source.
            currentVideoFile = selectInitialVideoFile(getContext(), getHostListener());
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());

            boolean autoPlay = sharedPref.getBoolean(getContext().getString(R.string.pref_key_auto_play_recommendation), true);

            if (getArguments() != null) {
                shouldPlayVideo = getArguments().getBoolean("EXTRA_KEY_SHOULD_VIDEO_PLAY");
            }
            // The subtitle preference maps to "deu" when on and null when off.
            subtitleLanguage = sharedPref.getBoolean(getString(R.string.pref_key_subtitle), false) ? "deu" : null;

            // fix progress for autoplay in case of completed video
            if (autoPlay && getHostListener() != null && (getHostListener().getClipDetailSource().getData().getDuration() - getHostListener().getClipDetailSource().getData().getProgressInSeconds()) < 15) {
                // Example: duration 600 with progress 595 leaves 5, which is under 15, so progress
                // becomes 585.
                getHostListener().getClipDetailSource().getData().setProgressInSek(getHostListener().getClipDetailSource().getData().getDuration() - 15);
            }
        } else if (savedInstanceState != null) {
            currentVideoFile = savedInstanceState.getParcelable("EXTRA_KEY_CURRENT_VIDEO_FILE");
            shouldPlayVideo = savedInstanceState.getBoolean("EXTRA_KEY_SHOULD_VIDEO_PLAY", false);
            subtitleLanguage = savedInstanceState.getString("EXTRA_KEY_CURRENT_SUBTITLE_LNG");

            playbackTracker.restoreState(savedInstanceState);
        }
    }

    /**
     * Builds the binding; getHostListener must not be null here. It wires the player, subtitles
     * and seek views, and sets up the media session last because that needs the ExoPlayer from the
     * binding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.video_player_fragment, container, false);
        binding.setClipDetail(getHostListener().getClipDetailSource());

        binding.setFullscreen(getHostListener().isPrepared());
        configurePlayer();
        setupSubtitles();

        // remember the original params to restore them when leaving fullscreen
        portraitLayoutParams = (FrameLayout.LayoutParams) binding.overlayFrame.getLayoutParams();
        playbackTracker.setPlayerView(binding.playerView);
        playbackTracker.setControls(binding.playerControls);
        binding.seekViewLeft.setCallback(this);
        binding.seekViewRight.setCallback(this);

        setupMediaSession();

        return binding.getRoot();
    }

    /**
     * Exposes the fragment's handler to the interfaces this fragment serves.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    /**
     * The tracker lets go of the views so it holds no reference to a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (playbackTracker != null) {
            playbackTracker.setPlayerView(null);
            playbackTracker.setControls(null);
        }
    }

    /**
     * The media session is cleared, deactivated and released before the player is released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mediaSessionConnector != null) {
            mediaSessionConnector.setQueueNavigator(null);
        }
        if (mediaSession != null) {
            mediaSession.setActive(false);
            mediaSession.release();
        }

        releasePlayer();
    }

    /**
     * A player that still has playWhenReady also counts as an intent to play. The file reloads at
     * the saved progress, playback resumes, and the flag is cleared so onStop can set it afresh.
     * Listeners and cast registration removed in onStop are attached here.
     */
    @Override
    public void onStart() {
        super.onStart();

        shouldPlayVideo = shouldPlayVideo || binding != null && binding.playerView != null && binding.playerView.getExoPlayer() != null
                && binding.playerView.getExoPlayer().getPlayWhenReady();

        loadVideoFile(currentVideoFile);

        if (shouldPlayVideo) {
            resumePlayback();
            shouldPlayVideo = false;
        }

        playerControlsHelper.enableListener();

        if (binding != null) {
            binding.posterView.setVisibility(View.VISIBLE);

            binding.playerControls.setFullscreenButtonClickListener(this);
            binding.playerControls.hideAutoPlay();
            binding.playerControls.setOnUpBtnClickListener(this);
            binding.playerControls.setOnProgressChangedByUserListener(seekBarListener);
            binding.playerControls.setOnPlayPauseClickListener(this);
        }

        if (getActivity() != null) {
            CastManager.getInstance().register(getActivity());

            if (CastManager.isCastAvailable(getActivity())) {
                CastContext.getSharedInstance(getActivity().getApplicationContext()).addCastStateListener(this);
            }
        }
    }


    /**
     * The start position is the clip's saved progress in milliseconds, or -1 without a host or
     * clip source, which loadVideo treats as no seek.
     */
    public void loadVideoFile(VideoFile videoFile) {
        loadVideo(videoFile,
                (int) ((getHostListener() != null && getHostListener().getClipDetailSource() != null) ? getHostListener().getClipDetailSource().getData().getProgressInMilliseconds() : -1));
    }

    /**
     * Stops the UI tick and the auto-hide, and reports the stop. A running player sets
     * shouldPlayVideo before it is paused, so onStart resumes it; the cast listeners set in
     * onStart and onResume are cleared.
     */
    @Override
    public void onStop() {
        super.onStop();

        stopProgressUpdates();
        playerControlsHelper.disableListener();
        handler.removeCallbacks(hideControlsRunnable);
        playbackTracker.onStop(getContext());

        if (binding != null) {
            shouldPlayVideo = shouldPlayVideo || binding.playerView.getController().isPlaying();
            binding.playerView.getController().pause();
        }

        CastManager.getInstance().setListener(null);

        if (getActivity() != null) {
            CastManager.getInstance().unregister(getActivity());

            if (CastManager.isCastAvailable(getActivity())) {
                CastContext.getSharedInstance(getActivity()).removeCastStateListener(this);
            }
        }
    }

    /**
     * A user pause cancels any pending intent to play.
     */
    @Override
    public void onPauseClicked() {
        shouldPlayVideo = false;
    }

    public void showControls() {
        if (binding != null) {
            binding.playerControls.showControlsAnimated();
        }
    }

    /**
     * Hides the autoplay overlay, cancels any pending hide, shows the controls and restarts the 3
     * s timer.
     */
    public void showControlsAndAutoHide() {
        if (binding != null) {
            binding.playerControls.hideAutoPlay();
            handler.removeCallbacks(hideControlsRunnable);
            binding.playerControls.showControlsAnimated();
            scheduleHideControls();
        }
    }

    public void exitFullscreen() {
        onRequestLandscape();
    }

    /**
     * The tracker is attached and the cast UI is synced by feeding the current cast state through
     * onCastStateChanged. This fragment then becomes the CastManager listener.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null) {
            playbackTracker.attach(getContext());

            if (CastManager.isCastAvailable(getActivity())) {
                onCastStateChanged(CastContext.getSharedInstance(getActivity()).getCastState());
                updateSettingsButton();
            } else {
                showLocalControls();
            }
        }

        CastManager.getInstance().setListener(this);
    }
}
