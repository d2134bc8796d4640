/*
 * Texture view that owns an ExoPlayer instance, builds media sources for a video file and its
 * subtitles, and tracks a wall-clock position for live streams. setVideo builds an HLS or
 * progressive source, merges external subtitle files into it and prepares the player. When the
 * player later reports new tracks, onTracksChanged maps subtitle languages to track indices once
 * per video and applies the selected language. For live streams, positionOffset and
 * liveSeekPosition together drive getCurrentPosition, and the seek and live-offset methods adjust
 * them. Visibility, window and detach callbacks pause playback through the PlayerState wrapper.
 */
package de.br.mediathek.widget.video;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import player.PlayerState;

import de.br.mediathek.data.model.Page;
import de.br.mediathek.data.model.VideoFile;
import de.br.mediathek.data.model.subtitle.Subtitle;

import com.google.android.exoplayer2.video.VideoListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

import com.google.android.exoplayer2.text.TextOutput;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class PlayerView extends TextureView implements Player.EventListener {

    /**
     * Live only: getCurrentPosition reports now minus this offset in milliseconds, so a larger
     * offset means further behind real time.
     */
    long positionOffset = 0;
    private float aspectRatio;
    private SimpleExoPlayer exoPlayer;
    private PlayerState controller;
    private DefaultTrackSelector trackSelector;
    private TrackGroupArray textTrackSelection;
    /**
     * Index of the text renderer, found after tracks are mapped; it is -1 until then, or when
     * there is no text renderer.
     */
    private int textRendererIndex = -1;
    /**
     * Maps a subtitle language to a pair of track group index and track index within that group,
     * for the text renderer.
     */
    private Map<String, Pair<Integer, Integer>> subtitleTrackMap = new HashMap<>();
    private TextOutput textOutput;
    private VideoFile videoFile;
    private String selectedSubtitleLanguage;
    private InvalidMediaSourceListener invalidMediaSourceListener;
    /**
     * Reset by setVideo, and set once the first track change after it has mapped and applied
     * subtitles.
     */
    private boolean sourceLoaded = false;
    /**
     * Saved live position in seconds while paused; when set, it takes precedence in
     * getCurrentPosition.
     */
    private Long liveSeekPosition = null;

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPlayer(context);
    }

    private synchronized void initPlayer(Context context) {
        // Creates the player only once per instance, or again after release has cleared it; the
        // track selector is kept so subtitle selection can rewrite its parameters later.
        if (exoPlayer == null) {
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory();

            trackSelector =
                    new DefaultTrackSelector(context, videoTrackSelectionFactory);

            RenderersFactory renderersFactory = new DefaultRenderersFactory(context);

            exoPlayer =
                    new SimpleExoPlayer.Builder(context, renderersFactory)
                            .setTrackSelector(trackSelector)
                            .build();

            exoPlayer.addListener(this);
            exoPlayer.addVideoListener(playerListener);
            exoPlayer.setVideoTextureView(this);

            controller = new ExoPlayerState(exoPlayer);
        }
    }

    private void onSubtitleSelected(String id) {
        // Subtitle mapping and selection run only for the first track change after setVideo; later
        // track changes leave the track selection as it is.
        if (!sourceLoaded) {
            textTrackSelection = null;
            loadSubtitleTracks();
            final VideoFile video = videoFile;
            if (video != null) {
                applySubtitle(id, video.hasEmbeddedCC());
            }
        }
        sourceLoaded = true;
    }

    private MediaSource buildHlsSource(String path) {
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(path));
        return new HlsMediaSource.Factory(new DefaultDataSourceFactory(getContext(), "Mango VideoFile Player"))
                .createMediaSource(mediaItem);
    }

    private MediaSource buildProgressiveSource(String path) {
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(path));
        return new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(getContext(), "Mango VideoFile Player"))
                .createMediaSource(mediaItem);
    }

    private MediaSource withExternalSubtitles(VideoFile video, MediaSource currentSource) {
        // The main source goes first; each external subtitle with a non-empty location adds one
        // WebVTT sample source.
        List<MediaSource> subtitleSources = new ArrayList<MediaSource>();
        subtitleSources.add(currentSource);

        for (Subtitle subtitle : video.getSubtitles()) {
            if (subtitle != null && subtitle.isExternalCC()) {
                String path = subtitle.getPublicLocation();

                if (!TextUtils.isEmpty(path)) {
                    MediaItem.Subtitle subtitleConfiguration =
                            new MediaItem.Subtitle(
                                    Uri.parse(path),
                                    "text/vtt",
                                    subtitle.getLanguage());

                    subtitleSources.add(new SingleSampleMediaSource.Factory(new DefaultDataSourceFactory(getContext(), "Mango VideoFile Player"))
                            .createMediaSource(subtitleConfiguration, -9223372036854775807L));
                }
            }
        }

        MediaSource[] mediaSourceArray = new MediaSource[subtitleSources.size()];
        mediaSourceArray = subtitleSources.toArray(mediaSourceArray);

        // When no subtitle source was added, the original source is returned unwrapped.
        return mediaSourceArray.length > 1
                ? new MergingMediaSource(mediaSourceArray)
                : currentSource;
    }

    private boolean isHlsUrl(String mediaUrl) {
        // getLastPathSegment excludes the query, so ".../master.m3u8?x=1" counts as HLS; a url
        // without path segments does not.
        return Uri.parse(mediaUrl).getLastPathSegment() != null && Uri.parse(mediaUrl).getLastPathSegment().endsWith("m3u8");
    }

    public void setVideo(VideoFile video, String language) {
        // A null video is ignored and leaves the current media in place.
        if (video == null) return;
        // Resetting sourceLoaded lets the next onTracksChanged remap subtitle tracks for this
        // video.
        positionOffset = 0;
        sourceLoaded = false;
        if (exoPlayer == null) {
            // Recreates the player if release ran before.
            initPlayer(getContext());
        }
        MediaSource videoSource = buildMediaSource(video, language);
        videoFile = video;
        exoPlayer.addTextOutput(textOutput);
        exoPlayer.setMediaSource(videoSource);
        exoPlayer.prepare();
        // Read by onTracksChanged when it applies the subtitle for this video.
        selectedSubtitleLanguage = language;
    }

    private MediaSource buildMediaSource(VideoFile video, String language) {
        MediaSource videoSource;

        // An open-caption subtitle replaces the video's own location: its location is played as
        // HLS, and no external subtitles are merged.
        if (language != null && video.getSubtitle(language) != null && video.getSubtitle(language).isOpenCaption()) {
            videoSource = buildHlsSource(video.getSubtitle(language).getPublicLocation());
        } else {
            String mediaUrl = video.getPublicLocation();
            if (isHlsUrl(mediaUrl)) {
                videoSource = buildHlsSource(mediaUrl);
            } else {
                videoSource = buildProgressiveSource(mediaUrl);
            }
            // External subtitle files are merged only when the video has subtitles and none are
            // embedded in the stream.
            if (video.hasSubtitles() && !video.hasEmbeddedCC()) {
                videoSource = withExternalSubtitles(video, videoSource);
            }
        }
        return videoSource;
    }

    public boolean isTextRendererEnabled() {
        // True when the text renderer at the mapped index is not disabled; needs the track
        // selector created by initPlayer.
        return !trackSelector.getParameters()
                .getRendererDisabled(textRendererIndex);
    }

    public boolean isSourceLoaded() {
        return sourceLoaded;
    }

    /**
     * For live streams that are not buffering, stores the time between the two timestamps as
     * playback offset, or subtracts it from the live position saved before pausing if there is one.
     *
     * @param timeBeforePosition timestamp taken before the position change
     * @param timeAfterPosition  timestamp taken after the position change
     */
    public void updateLiveOffset(long timeBeforePosition, long timeAfterPosition) {
        // State 2 is buffering, so offsets stay unchanged while the stream stalls. With a saved
        // paused position, the elapsed milliseconds are converted to seconds and subtracted, so
        // 5000 ms lowers it by 5.
        if (exoPlayer.isCurrentWindowLive() && exoPlayer.getPlaybackState() != 2) {
            long diff = timeAfterPosition - timeBeforePosition;
            if (liveSeekPosition != null) {
                liveSeekPosition -= diff / 1000;
            } else {
                positionOffset = diff;
            }
        }
    }

    public void release() {
        if (exoPlayer != null) {
            // Listeners are detached before release; clearing exoPlayer makes the next setVideo
            // build a new player.
            exoPlayer.removeTextOutput(textOutput);
            exoPlayer.removeVideoListener(playerListener);
            exoPlayer.release();
        }

        exoPlayer = null;
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        onSubtitleSelected(selectedSubtitleLanguage);
    }

    public void seekBackward(@NonNull Long rewindMs) {
        // The seek target is clamped at 0; for live streams the offset grows by the same amount,
        // so the reported wall-clock position moves back by rewindMs.
        long seekMillis = exoPlayer.getCurrentPosition() - rewindMs;

        if (exoPlayer.isCurrentWindowLive()) {
            positionOffset += rewindMs;
        }
        exoPlayer.seekTo(Math.max(seekMillis, 0));
    }

    public void seekForward(@NonNull Long forwardMs) {
        long duration = exoPlayer.getDuration();
        long seekMillis = exoPlayer.getCurrentPosition() + forwardMs;

        if (exoPlayer.isCurrentWindowLive()) positionOffset -= forwardMs;

        // The target is clamped to the duration when it is known; C.TIME_UNSET leaves it
        // unclamped.
        exoPlayer.seekTo(duration == C.TIME_UNSET ? seekMillis : Math.min(seekMillis, duration));
    }

    /**
     * Selects the subtitle track for the given language, or disables the text renderer when the
     * language is null.
     */
    public void applySubtitle(String id, boolean isEmbedded) {
        // Does nothing before initPlayer has created the track selector.
        if (trackSelector != null) {
            if (id == null) {
                // Disable text renderer
                trackSelector.setParameters(trackSelector
                        .buildUponParameters()
                        .setRendererDisabled(textRendererIndex, true));
            } else {
                if (isEmbedded) {
                    // Embedded captions are chosen by preferred language, external ones by an
                    // explicit override from subtitleTrackMap.
                    selectEmbeddedCaption(id);
                } else {
                    selectExternalCaption(id);
                }
            }
        }
    }

    /**
     * Returns the first renderer of type 3; no mapped track info, or no such renderer, gives -1.
     */
    private int getTextRendererIndex() {
        int index = -1;

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();

        if (mappedTrackInfo != null) {
            for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
                // 3: text renderer
                if (exoPlayer.getRendererType(i) == 3) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    private void loadSubtitleTracks() {
        // Cleared first so languages from a previous video do not remain.
        subtitleTrackMap.clear();

        textRendererIndex = getTextRendererIndex();

        if (textRendererIndex != -1) {
            textTrackSelection = getTrackGroups(
                    textRendererIndex);

            if (textTrackSelection != null && textTrackSelection.length > 0) {
                // Spreading available Subtitle tracks into our own map so we can find them
                // with given language tags

                for (int i = 0; i < textTrackSelection.length; i++) {
                    TrackGroup trackGroup = textTrackSelection.get(i);

                    for (int j = 0; j < trackGroup.length; j++) {
                        String language = trackGroup.getFormat(j).language;

                        if (language != null) {
                            // When two tracks share a language, the later one wins.
                            subtitleTrackMap.put(language, new Pair<>(i, j));
                        }
                    }
                }
            }
        }
    }

    private TrackGroupArray getTrackGroups(int index) {
        // Null until the track selector has mapped tracks for the current media.
        if (trackSelector.getCurrentMappedTrackInfo() == null) {
            return null;
        }
        return trackSelector.getCurrentMappedTrackInfo().getTrackGroups(index);
    }

    private void selectEmbeddedCaption(String id) {
        trackSelector.setParameters(trackSelector.buildUponParameters()
                .setPreferredTextLanguage(id)
                .setRendererDisabled(2, false) // enable the renderer at index 2
                .build());
    }

    private void selectExternalCaption(String id) {
        Pair<Integer, Integer> selectedText;

        // An unknown language, no text renderer or no track groups leaves the selector parameters
        // unchanged.
        if (subtitleTrackMap.get(id) != null) {
            selectedText = subtitleTrackMap.get(id);
        } else {
            selectedText = null;
        }

        if (textRendererIndex != -1 && selectedText != null && textTrackSelection != null) {
            // The override picks one track: group selectedText.first, track selectedText.second,
            // within textTrackSelection.
            DefaultTrackSelector.SelectionOverride textOverride =
                    new DefaultTrackSelector.SelectionOverride(
                            selectedText.first,
                            selectedText.second);

            trackSelector.setParameters(
                    trackSelector
                            .buildUponParameters()
                            .setRendererDisabled(textRendererIndex, false)
                            .setSelectionOverride(textRendererIndex, textTrackSelection, textOverride));
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        if (visibility != VISIBLE) {
            // Becoming invisible pauses only when ViewCompat.isAttachedToWindow returns true for this view; window
            // hiding and detaching below always pause. The fragment library hides a fragment's view for a moment
            // while it adds it to a shown window (a clip page opened from a link), so only a hide that lasts pauses.
            if (ViewCompat.isAttachedToWindow(this)) {
                post(() -> {
                    if (!isShown()) controller.pause();
                });
            }
        }
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        if (visibility != VISIBLE) {
            // Any non-visible window state pauses at once, without the delay used for view
            // visibility.
            controller.pause();
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pausing on detach stops playback even if no visibility change arrived first.
        controller.pause();
        super.onDetachedFromWindow();
    }

    @Override
    public void onIsLoadingChanged(boolean hasFailed) {
        // The listener is told only when the flag passed in is true; a false value is ignored.
        if (invalidMediaSourceListener != null && hasFailed) {
            invalidMediaSourceListener.onInvalidMediaSource();
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // 3: ready
        if (state == 3 && invalidMediaSourceListener != null) {
            // Reaching the ready state is reported to the listener as a retry.
            invalidMediaSourceListener.onInvalidMediaSourceRetry();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        if (invalidMediaSourceListener != null) {
            // Every playback error goes to the listener; without a listener, errors end here.
            invalidMediaSourceListener.onSourceError();
        }
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean enabled) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    VideoListener playerListener = new VideoListener() {

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            // Display aspect ratio from pixel size and pixel ratio: 1920 by 1080 at 1.0 gives
            // about 1.78; a zero height stores 0, which turns off the override in onMeasure.
            aspectRatio = height == 0 ? 0 : ((width * pixelWidthHeightRatio) / height);
            requestLayout();
        }

        @Override
        public void onRenderedFirstFrame() {

        }
    };

    public float getVolume() {
        return exoPlayer != null ? exoPlayer.getVolume() : 0;
    }

    public String getSource() {
        if (videoFile != null) {
            return videoFile.getPublicLocation();
        } else {
            return null;
        }
    }

    public String getSize() {
        // Formatted as width x height, such as "1280x720", and "0x0" before a video format is
        // known.
        Format videoFormat = exoPlayer.getVideoFormat();

        int videoWidth = videoFormat == null ? 0 : videoFormat.width;
        int videoHeight = videoFormat == null ? 0 : videoFormat.height;

        return videoWidth + "x" + videoHeight;
    }

    public PlayerState getController() {
        return this.controller;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0) {
            // Width is forced to height times the aspect ratio: a 540 px tall view at 1.78 becomes
            // 960 px wide, whatever width the parent offered.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                    (int) (MeasureSpec.getSize(heightMeasureSpec) * aspectRatio),
                    MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setLiveCurrentPlaybackPositionInSekBeforePause(long liveCurrentPlaybackPositionInSekBeforePause) {
        liveSeekPosition = liveCurrentPlaybackPositionInSekBeforePause;
    }

    public String getSelectedSubtitleLanguage() {
        return selectedSubtitleLanguage;
    }

    public void resumeLiveOffset() {
        if (liveSeekPosition != null) {
            // The saved position is in seconds, so it is scaled to milliseconds before entering
            // the offset; clearing it makes getCurrentPosition use the offset again.
            positionOffset = (int) (System.currentTimeMillis() - (liveSeekPosition * 1000));
            liveSeekPosition = null;
        }
    }

    public float getPlaybackSpeed() {
        return exoPlayer.getPlaybackParameters().speed;
    }

    public long getCurrentPosition() {
        // A saved paused live position, kept in seconds, is returned as milliseconds.
        if (liveSeekPosition != null) {
            return liveSeekPosition * 1000;
        }
        if (exoPlayer != null && exoPlayer.isCurrentWindowLive()) {
            // 2: buffering
            if (exoPlayer.getPlaybackState() == 2) {
                // Live buffering returns -1 instead of a position.
                return -1L;
            } else {
                long now = System.currentTimeMillis();
                // The live position is wall-clock time minus positionOffset.
                return now - positionOffset;
            }
        } else {
            return exoPlayer != null ? exoPlayer.getCurrentPosition() : 0;
        }
    }

    public long getVideoDuration() {
        return exoPlayer != null ? exoPlayer.getDuration() : 0;
    }

    public ExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    public Page<String> getAvailableSubtitles() {
        // Tracks are mapped lazily if not yet loaded; key order follows the HashMap and is not
        // sorted.
        if (subtitleTrackMap.isEmpty()) {
            loadSubtitleTracks();
        }
        return new Page<>(new ArrayList<>(subtitleTrackMap.keySet()), String.class);
    }

    public void setInvalidMediaSourceListener(InvalidMediaSourceListener invalidMediaSourceListener) {
        this.invalidMediaSourceListener = invalidMediaSourceListener;
    }

    public void setPlaybackSpeed(float speed) {
        exoPlayer.setPlaybackParameters(new PlaybackParameters(speed));
    }

    /**
     * setVideo adds this output to the player, so setting it afterwards only takes effect on the
     * next setVideo.
     */
    public void setTextOutput(TextOutput textOutput) {
        this.textOutput = textOutput;
    }

    /**
     * Callbacks for player events: a true loading flag, the ready state and a playback error.
     */
    public interface InvalidMediaSourceListener {

        void onInvalidMediaSource();

        void onInvalidMediaSourceRetry();

        void onSourceError();
    }
}
