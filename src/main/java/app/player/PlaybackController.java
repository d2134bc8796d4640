/*
 * Declares what a player exposes to its callers: applying layout, starting and stopping a clip,
 * muting, releasing, and reporting its state, recommendation and clip detail source.
 */
package app.player;

import android.widget.FrameLayout;

import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipDetail;

import app.loader.PagedDataHolder;

public interface PlaybackController {
    void applyLayoutParams(FrameLayout.LayoutParams layoutParams);

    void startPlayback(Clip clip, boolean z);

    boolean isPrepared();

    Clip getRecommendation();

    void release();

    PagedDataHolder<ClipDetail> getClipDetailSource();

    void stopPlayback();

    boolean isRunning();

    void setMuted(boolean z);
}
