package video.detail;

import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipDetail;

import app.loader.PagedDataHolder;

/**
 * The activity that hosts a {@link VideoDetailFragment}.
 */
public interface VideoDetailHost {

    PagedDataHolder<ClipDetail> getClipDetailSource();

    boolean isPlaybackAllowed();

    boolean hasInteractions();

    void playClip(Clip clip);

    void reloadDetail();
}
