package player;

import androidx.databinding.BaseObservable;

/**
 * The state of a video player and the controls it accepts. Positions and durations are in
 * milliseconds. Observers are told of every change through notifyChange.
 */
public abstract class PlayerState extends BaseObservable {

    public abstract void start();

    public abstract void pause();

    public abstract void seekTo(int position);

    public abstract boolean isPlaying();

    public abstract boolean isReady();

    public abstract boolean isBuffering();

    public abstract int getDuration();

    public abstract int getCurrentPosition();

    public abstract int getBufferedPosition();

    public abstract void addListener(StateListener listener);

    /** Told when playback starts and when it stops. */
    public interface StateListener {
        void onPlaybackStarted();

        void onPlaybackStopped();
    }
}
