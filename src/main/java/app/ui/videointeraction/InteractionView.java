/*
 * Callbacks a host provides: taking a chosen video file, supplying the current clip and recording
 * an interaction analytics event.
 */
package app.ui.videointeraction;

import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.VideoFile;

import app.analytics2.AnalyticsEvent;

public interface InteractionView {

    void selectVideoFile(VideoFile videoFile);

    ClipDetail getClipDetail();

    void reportInteraction(AnalyticsEvent interactionType);
}
