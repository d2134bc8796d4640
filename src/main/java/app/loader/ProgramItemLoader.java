/*
 * Loads one SluggedItem with a MappedLinkQuery keyed by the given string as sophoraId. ItemSource
 * starts from an empty item and fills it from each response through
 * ClipMapper.fillChannelIdentity.
 */
package app.loader;

import android.content.Context;

import app.boardquery.MappedLinkQuery;
import storage.ClipDetailLookup;
import de.br.mediathek.data.model.SluggedItem;

public class ProgramItemLoader extends PagedLoader<SluggedItem, MappedLinkQuery.Data> {
    private AbstractPagedDataSource<SluggedItem, MappedLinkQuery.Data> source;

    public ProgramItemLoader(String uri, Context ctx) {
        // Unlike BoardLoader, the string is passed unchanged rather than reduced to a relative
        // path.
        super(MappedLinkQuery.builder().sophoraId(uri).build(), ctx);
        initSource();
    }

    private void initSource() {
        // Starts from an empty item that mergeResponse fills in.
        source = new ItemSource(new SluggedItem());
    }

    @Override
    AbstractPagedDataSource<SluggedItem, MappedLinkQuery.Data> getSource() {
        return source;
    }

    private static class ItemSource extends AbstractPagedDataSource<SluggedItem, MappedLinkQuery.Data> {

        ItemSource(SluggedItem item) {
            super(item);
        }

        @Override
        protected SluggedItem mergeResponse(MappedLinkQuery.Data data, ClipDetailLookup fetchStore) {
            // Whatever fillChannelIdentity returns for the held item and the response becomes the
            // merged result.
            return ClipMapper.fillChannelIdentity(getData(), data);
        }
    }
}
