package wakelock;

import android.content.Context;
import android.media.AudioManager;

/**
 * Audio focus on the music stream, for platforms before API 26.
 */
public class WakeLockHelperLegacy extends WakeLockHelper {

    public WakeLockHelperLegacy(Runnable onFocusLost) {
        super(onFocusLost);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void acquire(Context context) {
        AudioManager audioManager = getAudioManager(context);
        if (audioManager != null) {
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void release(Context context) {
        AudioManager audioManager = getAudioManager(context);
        if (audioManager != null) {
            audioManager.abandonAudioFocus(this);
        }
    }
}
