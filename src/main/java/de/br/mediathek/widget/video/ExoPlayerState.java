/*
 * Adapts an ExoPlayer to the app's PlayerState. Control calls go straight to the player, and the
 * getters read its current state on demand. The constructor registers this object as the player's
 * listener. Every change to play-when-ready or to the playback state calls notifyChange for
 * data-binding observers. When isPlaying flips, every registered StateListener is told that
 * playback started or stopped.
 */
package de.br.mediathek.widget.video;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.List;

import player.PlayerState;

/**
 * The PlayerState of an ExoPlayer: passes the controls on to the player, notifies observers of
 * every player change and tells the listeners when playback starts and stops.
 */
class ExoPlayerState extends PlayerState implements Player.EventListener {

    private final ExoPlayer player;
    private final List<StateListener> listeners = new ArrayList<>();
    /**
     * Last isPlaying value sent to listeners. It starts false, so the first switch to playing
     * fires onPlaybackStarted.
     */
    private boolean playing;

    ExoPlayerState(ExoPlayer player) {
        this.player = player;
        player.addListener(this);
    }

    @Override
    public void start() {
        player.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        player.setPlayWhenReady(false);
    }

    @Override
    public void seekTo(int position) {
        player.seekTo(position);
    }

    /**
     * Playing means asked to play and not at the end, so buffering counts as playing.
     */
    @Override
    public boolean isPlaying() {
        return player.getPlayWhenReady() && player.getPlaybackState() != Player.STATE_ENDED;
    }

    @Override
    public boolean isReady() {
        return player.getPlaybackState() == Player.STATE_READY;
    }

    @Override
    public boolean isBuffering() {
        return player.getPlaybackState() == Player.STATE_BUFFERING;
    }

    @Override
    public int getDuration() {
        long duration = player.getDuration();
        // TIME_UNSET means the duration is not known yet, for example before the media is
        // prepared, and it is reported as 0.
        return duration == C.TIME_UNSET ? 0 : (int) duration;
    }

    @Override
    public int getCurrentPosition() {
        return (int) player.getCurrentPosition();
    }

    @Override
    public int getBufferedPosition() {
        return (int) player.getBufferedPosition();
    }

    @Override
    public void addListener(StateListener listener) {
        // A listener already registered is not added twice, so it is called once per transition.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        onStateChanged();
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        onStateChanged();
    }

    private void onStateChanged() {
        notifyChange();
        boolean nowPlaying = isPlaying();
        // Listeners hear only transitions. Pausing a player that is already paused still notifies
        // observers but calls no listener.
        if (nowPlaying != playing) {
            playing = nowPlaying;
            // Iterates over a copy, so a listener may register another listener during the
            // callback without breaking the loop.
            for (StateListener listener : new ArrayList<>(listeners)) {
                if (nowPlaying) {
                    listener.onPlaybackStarted();
                } else {
                    listener.onPlaybackStopped();
                }
            }
        }
    }
}
