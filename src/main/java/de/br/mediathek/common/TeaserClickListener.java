/*
 * Callback that receives the clicked view along with the ContentItem teaser tied to it.
 */
package de.br.mediathek.common;

import android.view.View;

import de.br.mediathek.data.model.ContentItem;

public interface TeaserClickListener {
    void onTeaserClick(View v, ContentItem teaser);
}
