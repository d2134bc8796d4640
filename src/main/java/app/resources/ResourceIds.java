/*
 * Exposes the generated R.id.outro_toolbar_container identifier as a plain constant.
 */
package app.resources;

import br.mediathek.R;

public final class ResourceIds {
    public static final int resourceId = R.id.outro_toolbar_container;
}
