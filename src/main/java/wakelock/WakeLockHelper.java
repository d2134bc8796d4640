package wakelock;

import android.content.Context;
import android.media.AudioManager;

/**
 * Holds the audio focus while a video plays. Losing the focus to another app runs the callback
 * given at creation, which pauses playback.
 */
public abstract class WakeLockHelper implements AudioManager.OnAudioFocusChangeListener {

    private final Runnable onFocusLost;

    protected WakeLockHelper(Runnable onFocusLost) {
        this.onFocusLost = onFocusLost;
    }

    public abstract void acquire(Context context);

    public abstract void release(Context context);

    protected static AudioManager getAudioManager(Context context) {
        return context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            onFocusLost.run();
        }
    }
}
