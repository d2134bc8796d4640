/*
 * Runs the app's generated Apollo operations through a real ApolloClient against a ContentServer
 * that each test starts on a free port. Calls go out asynchronously through enqueue. run turns
 * them back into blocking results, so each test reads its data in order. One cookie list is shared
 * by every call of a client, so later calls send back any cookies that earlier responses set. The
 * tests cover a board query for a known and an unknown uri, and a like mutation whose effect the
 * next clip query must show.
 */
package app.graphql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.boardquery.BoardQuery;
import app.boardquery.ClipDetailQuery;
import app.fragments.ClipBasicInfo;
import app.graphql.mutation.LikeMutation;
import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import stubs.server.ContentServer;

/** The app's operations through the real ApolloClient against the content server replacement. */
public class GraphqlRoundTripTest {
    /**
     * Availability filter passed as accessibleInFilter to every query here.
     */
    private static final String GEO = "av:http://ard.de/ontologies/coreConcepts#GeoZone_Germany";
    private ContentServer server;
    private ApolloClient client;

    @Before
    public void start() throws Exception {
        // Port 0 lets the server pick a free port; baseUrl() then reports the address that is
        // actually in use.
        server = ContentServer.start(0, ContentServer.SAMPLE_DATA);
        List<Cookie> cookies = new ArrayList<>();
        OkHttpClient http = new OkHttpClient.Builder().cookieJar(new CookieJar() {
            // Cookies are kept in one list for all hosts and paths, with no expiry check, and that
            // list is returned for every request.
            @Override public void saveFromResponse(HttpUrl url, List<Cookie> list) { cookies.addAll(list); }
            @Override public List<Cookie> loadForRequest(HttpUrl url) { return cookies; }
        }).build();
        client = ApolloClient.builder().serverUrl(server.baseUrl() + "/graphql").okHttpClient(http).build();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Blocks until the callback fires. An onFailure surfaces from get as an ExecutionException
     * that wraps the ApolloException, and a call taking longer than 20 seconds ends in a
     * TimeoutException.
     */
    private static <D> Response<D> run(ApolloCall<D> call) throws Exception {
        CompletableFuture<Response<D>> result = new CompletableFuture<>();
        call.enqueue(new ApolloCall.Callback<D>() {
            @Override public void onResponse(Response<D> response) { result.complete(response); }
            @Override public void onFailure(ApolloException e) { result.completeExceptionally(e); }
        });
        return result.get(20, TimeUnit.SECONDS);
    }

    /**
     * Builds a board query for uri with fixed limits and the current time as now.
     */
    private BoardQuery board(String uri) {
        return BoardQuery.builder().uri(uri).accessibleInFilter(GEO).limit(10).sectionContentsLimit(12)
                .now(System.currentTimeMillis()).build();
    }

    @Test
    public void startBoardComesBackFilledAndAnUnknownBoardEmpty() throws Exception {
        BoardQuery.Node start = run(client.query(board("/board/mobile"))).getData()
                .getViewer().getAllBoards().getEdges().get(0).getNode();
        assertEquals("/board/mobile", start.getUri());
        // The sample data must give the start board more than one section edge.
        assertTrue(start.getSections().getEdges().size() > 1);

        // An unknown uri yields an empty edge list rather than an error or null data.
        assertTrue(run(client.query(board("/board/unknown"))).getData().getViewer().getAllBoards().getEdges().isEmpty());
    }

    @Test
    public void likeIsSeenByTheNextClipQuery() throws Exception {
        ClipDetailQuery detail = ClipDetailQuery.builder().id("clip1").accessibleInFilter(GEO)
                .now(System.currentTimeMillis()).build();
        ClipBasicInfo before = run(client.query(detail)).getData().getViewer().getClip().getFragments()
                .getClip().fragments().clipBasicInfo();

        // The mutation's own result is not inspected; only its effect on the next query counts.
        run(client.mutate(LikeMutation.builder().setId("clip1").build()));

        ClipBasicInfo after = run(client.query(detail)).getData().getViewer().getClip().getFragments()
                .getClip().fragments().clipBasicInfo();
        // likes is unboxed and compared as an int, so a count of 3 before must read 4 after.
        assertEquals(before.reactions().likes() + 1, (int) after.reactions().likes());
        assertTrue(after.myInteractions().reaction().id().endsWith("#Reaction_Like"));
    }
}
