package de.br.mediathek.common;

import de.br.mediathek.data.model.Clip;

/**
 * Click callback for clip items that receives only the clip, no view.
 */
public interface ClipClickListener2 {

    /**
     * Action to execute when a clip item is clicked
     * @param clip
     * Clip that is involved.
     */
    void onClipClick(Clip clip);
}
