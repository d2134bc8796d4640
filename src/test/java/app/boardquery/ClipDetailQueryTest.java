/*
 * Feeds a hand-written JSON answer for a clip whose __typename is Item into ClipDetailQuery.parse,
 * then walks the generated fragment accessors. It checks that the clip fragment carries the id and
 * duration. The top-level programme series fragment stays null, and the series id is reached
 * through the programme node of the first itemOf edge.
 */
package app.boardquery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.fragments.Item;
import com.apollographql.apollo.api.Response;
import okio.Buffer;
import org.junit.Test;

/**
 * Parses a clip detail answer through Apollo's own response parser: an Item gets its programme
 * and series from itemOf, while the Programme-only fragments stay empty.
 */
public class ClipDetailQueryTest {
    /**
     * The answer nests viewer, clip, one itemOf edge with a Programme node, and that node's
     * episodeOf Series; each object carries the __typename that Apollo uses to choose fragments.
     */
    private static final String ITEM_RESPONSE = "{\"data\":{\"viewer\":{\"__typename\":\"Viewer\",\"clip\":{"
            + "\"__typename\":\"Item\",\"id\":\"clip-1\",\"canonicalUrl\":\"http://127.0.0.1/clip-1\",\"title\":\"Extra\","
            + "\"slug\":\"extra\",\"duration\":90,\"status\":{\"__typename\":\"Status\",\"id\":\"published\"},"
            + "\"itemOf\":{\"__typename\":\"ProgrammeConnection\",\"edges\":[{\"__typename\":\"ProgrammeEdge\",\"node\":{"
            + "\"__typename\":\"Programme\",\"id\":\"prog-1\",\"episodeNumber\":3,"
            + "\"episodeOf\":{\"__typename\":\"Series\",\"id\":\"series-1\",\"title\":\"A series\"}}}]}}}}}";

    @Test
    public void itemTakesProgrammeAndSeriesFromItemOf() throws Exception {
        // parse reads only the given buffer, so these variables just have to satisfy the builder.
        ClipDetailQuery query = ClipDetailQuery.builder().id("clip-1").accessibleInFilter("geo").now(0L).build();

        Response<ClipDetailQuery.Data> response = query.parse(new Buffer().writeUtf8(ITEM_RESPONSE));

        ClipDetailQuery.Clip.Fragments fragments = response.getData().getViewer().getClip().getFragments();
        assertEquals("clip-1", fragments.getClip().id());
        assertEquals(Long.valueOf(90), fragments.getClip().fragments().clipBasicInfo().duration());
        // Null because the clip's __typename is Item, not Programme.
        assertNull(fragments.getProgramSeriesInfo());
        Item.Node programme = fragments.getItem().getEdges().getEdges().get(0).getNode();
        assertEquals("series-1", programme.getFragments().getProgramSeriesInfo().getSeries().getFragments().getSeriesFragment().getId());
    }
}
