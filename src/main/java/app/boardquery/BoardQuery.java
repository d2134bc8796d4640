/*
 * Builds one GraphQL query, on Apollo's runtime API, that fetches a board chosen by URI history
 * and a fixed status, together with one page of its sections, and turns the JSON reply into value
 * objects with final fields. A caller fills Variables through Builder or the constructor, and
 * Apollo composes the request body from QUERY_DOCUMENT or OPERATION_ID plus those variables. On
 * the reply, Data.DataMapper descends through Viewer, AllBoards, Edge, Node, Sections, Edge1 and
 * Node1. Each mapper reads its own RESPONSE_FIELDS by index and hands nested objects and fragments
 * to child mappers. Each marshaller writes the same tree back out in the same field order, so the
 * arrays, mappers and marshallers must stay aligned.
 */
package app.boardquery;

import app.fragments.GQLFragmentSection;
import app.fragments.ImageInfoFragment;
import app.fragments.TrackingParams;
import type.CustomType;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okio.ByteString;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import java.io.IOException;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Implements Apollo's Query with Data as both the parsed and the wrapped type, so wrapData can
 * return its input unchanged. The only per-instance state is the Variables object set in the
 * constructor; the document, id and name are static and shared by all instances.
 */
public final class BoardQuery implements Query<BoardQuery.Data, BoardQuery.Data, BoardQuery.Variables> {
    /**
     * Minified once, at class load, so whitespace is stripped before any request. Six variables
     * are declared: uri, accessibleInFilter and now are marked non-null, which matches the null
     * checks in the constructor and Builder, while limit, sectionContentsLimit and cursor are
     * optional. $limit and $cursor page the board's sections, $sectionContentsLimit caps each
     * section's contents, $now splits broadcasts into past and future, and $accessibleInFilter
     * narrows streaming URLs. Parsing looks values up by field name and alias, so these must stay
     * in step with the RESPONSE_FIELDS arrays below and with the shared fragment classes.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query BoardQuery($uri: String!, $accessibleInFilter: ID!, $limit: Int, $sectionContentsLimit: Int, $cursor: String, $now: DateTime!) {\n" +
            "  viewer {\n" +
            "    __typename\n" +
            "    allBoards(first: 1, filter: {uriHistory: {eq: $uri}, status: {id: {eq: \"av:http://ard.de/ontologies/lifeCycle#published\"}}}) {\n" +
            "      __typename\n" +
            "      edges {\n" +
            "        __typename\n" +
            "        node {\n" +
            "          __typename\n" +
            "          ...GQLTrackingParams\n" +
            "          id\n" +
            "          title\n" +
            "          slug\n" +
            "          shortDescription\n" +
            "          uri\n" +
            "          kidsContent\n" +
            "          defaultTeaserImage {\n" +
            "            __typename\n" +
            "            ...GQLFragmentImageInfo\n" +
            "          }\n" +
            "          sections(first: $limit, after: $cursor) {\n" +
            "            __typename\n" +
            "            count\n" +
            "            pageInfo {\n" +
            "              __typename\n" +
            "              hasNextPage\n" +
            "            }\n" +
            "            edges {\n" +
            "              __typename\n" +
            "              cursor\n" +
            "              node {\n" +
            "                __typename\n" +
            "                ...GQLFragmentSection\n" +
            "              }\n" +
            "            }\n" +
            "          }\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "fragment GQLTrackingParams on TrackableThingInterface {\n" +
            "  __typename\n" +
            "  nielsen: trackingInfos(format: NIELSEN, clientParams: \"vcid=b20\") {\n" +
            "    __typename\n" +
            "    params\n" +
            "  }\n" +
            "  ati: trackingInfos(format: ATI, clientParams: \"level2=13&x14=App_Mediathek&x16=Android\") {\n" +
            "    __typename\n" +
            "    params\n" +
            "  }\n" +
            "  gtm: trackingInfos(format: GOOGLE_TAG_MANAGER, clientParams: \"\") {\n" +
            "    __typename\n" +
            "    params\n" +
            "  }\n" +
            "}\n" +
            "fragment GQLFragmentImageInfo on ImageInterface {\n" +
            "  __typename\n" +
            "  imageFiles(first: 1) {\n" +
            "    __typename\n" +
            "    edges {\n" +
            "      __typename\n" +
            "      node {\n" +
            "        __typename\n" +
            "        id\n" +
            "        publicLocation\n" +
            "        crops(filter: {format: ASPECT_RATIO_16_9}) {\n" +
            "          __typename\n" +
            "          count\n" +
            "          edges {\n" +
            "            __typename\n" +
            "            node {\n" +
            "              __typename\n" +
            "              publicLocation\n" +
            "              width\n" +
            "              height\n" +
            "            }\n" +
            "          }\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "fragment GQLFragmentSection on SectionInterface {\n" +
            "  __typename\n" +
            "  id\n" +
            "  title\n" +
            "  additionalContent {\n" +
            "    __typename\n" +
            "    canonicalUrl\n" +
            "  }\n" +
            "  contents(first: $sectionContentsLimit) {\n" +
            "    __typename\n" +
            "    pageInfo {\n" +
            "      __typename\n" +
            "      hasNextPage\n" +
            "    }\n" +
            "    edges {\n" +
            "      __typename\n" +
            "      cursor\n" +
            "      node {\n" +
            "        __typename\n" +
            "        customTitle\n" +
            "        customKicker\n" +
            "        customShortDescription\n" +
            "        represents {\n" +
            "          __typename\n" +
            "          id\n" +
            "          ...GQLFragmentClip\n" +
            "          ...GQLFragmentTeaserBoard\n" +
            "          ...GQLFragmentWebPage\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "fragment GQLFragmentClip on ClipInterface {\n" +
            "  __typename\n" +
            "  id\n" +
            "  canonicalUrl\n" +
            "  chromecastEntity\n" +
            "  ...GQLTrackingParams\n" +
            "  ...GQLFragmentCreativeWorkBasicInfo\n" +
            "  ...GQLFragmentClipBasicInfo\n" +
            "  ...GQLProgramInfo\n" +
            "}\n" +
            "fragment GQLFragmentTeaserBoard on BoardInterface {\n" +
            "  __typename\n" +
            "  id\n" +
            "  kicker\n" +
            "  title\n" +
            "  shortDescription\n" +
            "  uri\n" +
            "  kidsContent\n" +
            "  defaultTeaserImage {\n" +
            "    __typename\n" +
            "    ...GQLFragmentImageInfo\n" +
            "  }\n" +
            "  videoCount: sections(first: 1000) {\n" +
            "    __typename\n" +
            "    edges {\n" +
            "      __typename\n" +
            "      node {\n" +
            "        __typename\n" +
            "        contents(first: 1000) {\n" +
            "          __typename\n" +
            "          count\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "fragment GQLFragmentWebPage on WebPageInterface {\n" +
            "  __typename\n" +
            "  id\n" +
            "  title\n" +
            "  kicker\n" +
            "  canonicalUrl\n" +
            "  defaultTeaserImage {\n" +
            "    __typename\n" +
            "    ...GQLFragmentImageInfo\n" +
            "  }\n" +
            "}\n" +
            "fragment GQLFragmentCreativeWorkBasicInfo on CreativeWorkInterface {\n" +
            "  __typename\n" +
            "  title\n" +
            "  kicker\n" +
            "  description\n" +
            "  shortDescription\n" +
            "  kidsContent\n" +
            "  externalURLS(first: 1) {\n" +
            "    __typename\n" +
            "    edges {\n" +
            "      __typename\n" +
            "      node {\n" +
            "        __typename\n" +
            "        url\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "  defaultTeaserImage {\n" +
            "    __typename\n" +
            "    ...GQLFragmentImageInfo\n" +
            "  }\n" +
            "}\n" +
            "fragment GQLFragmentClipBasicInfo on ClipInterface {\n" +
            "  __typename\n" +
            "  slug\n" +
            "  duration\n" +
            "  bookmarked\n" +
            "  ageRestriction\n" +
            "  downloadable\n" +
            "  hasOfflineUseRights\n" +
            "  availableUntil\n" +
            "  canonicalUrl\n" +
            "  status {\n" +
            "    __typename\n" +
            "    id\n" +
            "  }\n" +
            "  reactions {\n" +
            "    __typename\n" +
            "    likes\n" +
            "    dislikes\n" +
            "  }\n" +
            "  signLanguageEssences {\n" +
            "    __typename\n" +
            "    count\n" +
            "  }\n" +
            "  myInteractions {\n" +
            "    __typename\n" +
            "    progress\n" +
            "    completed\n" +
            "    reaction {\n" +
            "      __typename\n" +
            "      id\n" +
            "    }\n" +
            "  }\n" +
            "  videoFiles(first: 100) {\n" +
            "    __typename\n" +
            "    edges {\n" +
            "      __typename\n" +
            "      node {\n" +
            "        __typename\n" +
            "        ...GQLFragmentVideoFile\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "fragment GQLProgramInfo on ProgrammeInterface {\n" +
            "  __typename\n" +
            "  chromecastEntity\n" +
            "  availableUntil\n" +
            "  episodeNumber\n" +
            "  pastBroadcasts: broadcasts(first: 1, filter: {start: {lte: $now}}, orderBy: START_DESC) {\n" +
            "    __typename\n" +
            "    edges {\n" +
            "      __typename\n" +
            "      node {\n" +
            "        __typename\n" +
            "        ...GQLFragmentBroadcastOn\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "  futureBroadcasts: broadcasts(filter: {end: {gte: $now}}, orderBy: START_ASC) {\n" +
            "    __typename\n" +
            "    edges {\n" +
            "      __typename\n" +
            "      node {\n" +
            "        __typename\n" +
            "        ...GQLFragmentBroadcastOn\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "  initialScreening {\n" +
            "    __typename\n" +
            "    start\n" +
            "  }\n" +
            "}\n" +
            "fragment GQLFragmentVideoFile on VideoFileInterface {\n" +
            "  __typename\n" +
            "  mimetype\n" +
            "  publicLocation\n" +
            "  fileSize\n" +
            "  videoProfile {\n" +
            "    __typename\n" +
            "    id\n" +
            "    width\n" +
            "    height\n" +
            "  }\n" +
            "  subtitles {\n" +
            "    __typename\n" +
            "    edges {\n" +
            "      __typename\n" +
            "      node {\n" +
            "        __typename\n" +
            "        closed\n" +
            "        embedded\n" +
            "        language\n" +
            "        timedTextFiles(filter: {mimetype: {eq: \"text/vtt\"}}) {\n" +
            "          __typename\n" +
            "          edges {\n" +
            "            __typename\n" +
            "            node {\n" +
            "              __typename\n" +
            "              mimetype\n" +
            "              publicLocation\n" +
            "            }\n" +
            "          }\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "fragment GQLFragmentBroadcastOn on BroadcastEventInterface {\n" +
            "  __typename\n" +
            "  start\n" +
            "  end\n" +
            "  ...GQLTrackingParams\n" +
            "  publishedBy {\n" +
            "    __typename\n" +
            "    name\n" +
            "  }\n" +
            "  broadcastedOn {\n" +
            "    __typename\n" +
            "    edges {\n" +
            "      __typename\n" +
            "      node {\n" +
            "        __typename\n" +
            "        chromecastEntity\n" +
            "        streamingUrls(filter: {accessibleIn: {contains: $accessibleInFilter}}) {\n" +
            "          __typename\n" +
            "          edges {\n" +
            "            __typename\n" +
            "            node {\n" +
            "              __typename\n" +
            "              hasEmbeddedSubtitles\n" +
            "              publicLocation\n" +
            "              captions {\n" +
            "                __typename\n" +
            "                edges {\n" +
            "                  __typename\n" +
            "                  node {\n" +
            "                    __typename\n" +
            "                    closed\n" +
            "                    embedded\n" +
            "                    language\n" +
            "                    timedTextFiles(filter: {mimetype: {eq: \"text/vtt\"}}) {\n" +
            "                      __typename\n" +
            "                      edges {\n" +
            "                        __typename\n" +
            "                        node {\n" +
            "                          __typename\n" +
            "                          mimetype\n" +
            "                          publicLocation\n" +
            "                        }\n" +
            "                      }\n" +
            "                    }\n" +
            "                  }\n" +
            "                }\n" +
            "              }\n" +
            "            }\n" +
            "          }\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}");
    /**
     * Sent in place of the document when persisted queries are used. It is a fixed constant that
     * is not recomputed from QUERY_DOCUMENT, so editing the document text leaves it as it is.
     */
    public static final String OPERATION_ID = "008fa75840fd990805e51ce0b31f9ec806316b72ef64dc6f70b5ac5dfd3476a7";
    /**
     * Shared anonymous OperationName whose name matches the operation name in QUERY_DOCUMENT;
     * name() returns this same instance for every query object.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "BoardQuery";
        }
    };
    /**
     * Built once in the constructor and returned as it is by variables(). It feeds request
     * composition through its marshaller, and its value map supplies the values that argument
     * entries of kind Variable in the RESPONSE_FIELDS arrays refer to.
     */
    private final Variables variables;

    /**
     * Every argument must be non-null, including the three Input wrappers. An optional variable is
     * left out by passing Input.absent(), not null. Each check fails with a message naming its
     * argument before Variables is built, so no half-set query is created.
     */
    public BoardQuery(String uri, String accessibleInFilter, Input<Integer> limit, Input<Integer> sectionContentsLimit, Input<String> cursor, Long now) {
        Utils.checkNotNull(uri, "uri == null");
        Utils.checkNotNull(accessibleInFilter, "accessibleInFilter == null");
        // Only the wrappers are checked. A defined Input may still hold a null value, and
        // Variables passes that on as an explicit null.
        Utils.checkNotNull(limit, "limit == null");
        Utils.checkNotNull(sectionContentsLimit, "sectionContentsLimit == null");
        Utils.checkNotNull(cursor, "cursor == null");
        Utils.checkNotNull(now, "now == null");
        variables = new Variables(uri, accessibleInFilter, limit, sectionContentsLimit, cursor, now);
    }

    /**
     * Starts a Builder whose optional inputs default to absent, so only the values set on it are
     * sent.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Returns a fresh DataMapper, which creates its whole tree of child mappers. Parsing a reply
     * starts here and descends through Viewer, AllBoards, Edge and Node.
     */
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    /**
     * Returns the minified text; the composer includes it in the body only when asked to send the
     * document.
     */
    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Both flags pass straight to Apollo's composer: autoPersistQueries decides whether
     * OPERATION_ID goes in as a persisted-query hash, and withQueryDocument decides whether the
     * document text is included. The variables from variables() are added either way.
     */
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Every other parse overload ends here. The parser builds Data through responseFieldMapper(),
     * using the given adapters for custom scalars such as the ID field, and wraps the result in a
     * Response.
     */
    @Override
    public Response<BoardQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Wraps the bytes in a new okio Buffer so they can be read as a BufferedSource, then reuses
     * the stream overload.
     */
    @Override
    public Response<BoardQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * Same as the two-argument stream overload, with ScalarTypeAdapters.DEFAULT in place of
     * caller-supplied adapters.
     */
    @Override
    public Response<BoardQuery.Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Same as the byte overload above, with ScalarTypeAdapters.DEFAULT.
     */
    @Override
    public Response<BoardQuery.Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * The flags are fixed at autoPersistQueries false and withQueryDocument true, so the body
     * carries the full document text and the variables, not only the operation id.
     */
    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    /**
     * Same fixed flags as the overload above, with ScalarTypeAdapters.DEFAULT formatting the
     * custom-scalar variables accessibleInFilter and now.
     */
    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Returns the single Variables built in the constructor; both its value map and its marshaller
     * reflect the Inputs exactly as they were given.
     */
    @Override
    public Variables variables() {
        return this.variables;
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    /**
     * Data is both the parsed and the wrapped type, so no conversion is needed and the same object
     * comes back.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * Root of the parsed reply. RESPONSE_FIELDS, the marshaller and DataMapper all refer to the
     * single viewer field at index 0, so any field added must keep the three in the same order.
     */
    public static class Data implements Operation.Data {
        /**
         * The viewer field is declared nullable, so a reply without it still parses and gives a
         * Data whose getViewer() returns null.
         */
        static final ResponseField[] RESPONSE_FIELDS = { ResponseField.forObject("viewer", "viewer", null, true, Collections.emptyList()) };
        /**
         * Caches for hashCode and toString. They are volatile so a value written by one thread is
         * seen by the others. Two threads may both compute a value on first use, but they store
         * the same result because every field it reads is final.
         */
        private transient volatile int $hashCode;
        private transient volatile String $toString;
        private transient volatile boolean hashCodeCalculated;
        final Viewer viewer;

        public Data(Viewer viewer) {
            this.viewer = viewer;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] responseFields = Data.RESPONSE_FIELDS;
                    // A missing viewer is written as an explicit null rather than skipped, in line
                    // with its nullable declaration.
                    writer.writeObject(responseFields[0], Data.this.viewer != null ? Data.this.viewer.marshaller() : null);

                }
            };
        }

        public Viewer getViewer() {
            return this.viewer;
        }

        /**
         * Equal when both viewers are null or the viewers are equal. The test uses instanceof, so
         * a subclass instance can compare equal.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data that = (Data) obj;
                return this.viewer == null ? that.viewer == null : this.viewer.equals(that.viewer);
            }
            return false;
        }

        /**
         * Computed once, then cached. $hashCode is stored before hashCodeCalculated is set;
         * because both are volatile, a thread that sees the flag as true also sees the stored
         * hash. With a null viewer the result is 1000003 ^ 0 = 1000003.
         */
        public int hashCode() {
            if (!this.hashCodeCalculated) {
                int h = 1000003 ^ (this.viewer == null ? 0 : this.viewer.hashCode());
                this.$hashCode = h;
                this.hashCodeCalculated = true;
            }
            return this.$hashCode;
        }

        /**
         * Built on the first call and reused afterwards; the nested viewer's own toString runs
         * only that first time.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{viewer=" + this.viewer + "}";
            }
            return this.$toString;
        }

        /**
         * Holds one ViewerMapper for its whole lifetime and uses it for the viewer object it
         * reads.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final Viewer.ViewerMapper viewerMapper = new Viewer.ViewerMapper();

            @Override
            public Data map(ResponseReader reader) {
                // The inner ObjectReader runs only when the reply has a viewer object; otherwise
                // readObject yields null and Data is built with a null viewer.
                Viewer viewer = reader.readObject(Data.RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<Viewer>() {
                    @Override
                    public Viewer read(ResponseReader reader) {
                        return Data.DataMapper.this.viewerMapper.map(reader);
                    }
                });
                return new Data(viewer);
            }
        }
    }

    /**
     * Wraps the viewer object: a required __typename and the allBoards connection, which the query
     * filters by the uri variable and a fixed status id.
     */
    public static class Viewer {
        /**
         * Index 0 is __typename, which is required. Index 1 is allBoards, whose argument map
         * mirrors the query text. first is the literal 1, and the uri history filter is a map of
         * kind Variable naming uri; its value is looked up in Variables when needed, not stored
         * here. The status filter is a literal copied from the document.
         */
        static final ResponseField[] RESPONSE_FIELDS = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("allBoards", "allBoards", new UnmodifiableMapBuilder(2).put("first", Integer.valueOf(1)).put("filter", new UnmodifiableMapBuilder(2).put("uriHistory", new UnmodifiableMapBuilder(1).put("eq", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "uri").build()).build()).put("status", new UnmodifiableMapBuilder(1).put("id", new UnmodifiableMapBuilder(1).put("eq", "av:http://ard.de/ontologies/lifeCycle#published").build()).build()).build()).build(), true, Collections.emptyList()) };
        private transient volatile int $hashCode;
        private transient volatile String $toString;
        private transient volatile boolean hashCodeCalculated;
        final String typename;
        final AllBoards allBoards;

        /**
         * __typename must be non-null or the check fails with the given message; allBoards may be
         * null.
         */
        public Viewer(String typename, AllBoards allBoards) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.allBoards = allBoards;
        }

        public AllBoards getAllBoards() {
            return this.allBoards;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] responseFields = Viewer.RESPONSE_FIELDS;
                    writer.writeString(responseFields[0], Viewer.this.typename);
                    // Fields are written in RESPONSE_FIELDS order, __typename first; a null
                    // allBoards is written as null.
                    writer.writeObject(responseFields[1], Viewer.this.allBoards != null ? Viewer.this.allBoards.marshaller() : null);

                }
            };
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Viewer) {
                Viewer that = (Viewer) obj;
                // typename is compared directly because the constructor rules out null; allBoards
                // uses a null-aware comparison.
                return this.typename.equals(that.typename) && (
                        this.allBoards == null ? that.allBoards == null : this.allBoards.equals(that.allBoards));
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeCalculated) {
                // Fields are mixed in RESPONSE_FIELDS order. Start with 1000003 XOR the typename
                // hash, multiply by 1000003 (wrapping on int overflow), then XOR the allBoards
                // hash, or 0 when it is absent. Every value class here uses the same pattern, with
                // one multiply per extra field.
                int h = 1000003 ^ this.typename.hashCode();
                h *= 1000003;
                h ^= this.allBoards == null ? 0 : this.allBoards.hashCode();
                this.$hashCode = h;
                this.hashCodeCalculated = true;
            }
            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Viewer{__typename=" + this.typename + ", allBoards=" + this.allBoards + "}";
            }
            return this.$toString;
        }

        /**
         * Reads fields by index, so the indices must match Viewer.RESPONSE_FIELDS. A reply without
         * __typename makes the Viewer constructor fail.
         */
        public static final class ViewerMapper implements ResponseFieldMapper<Viewer> {
            final BoardQuery.AllBoards.AllBoardsMapper allBoardsMapper = new BoardQuery.AllBoards.AllBoardsMapper();

            @Override
            public Viewer map(ResponseReader reader) {
                ResponseField[] responseFields = Viewer.RESPONSE_FIELDS;
                String typename = reader.readString(responseFields[0]);
                AllBoards allBoards = reader.readObject(responseFields[1], new ResponseReader.ObjectReader<BoardQuery.AllBoards>() {
                    @Override
                    public BoardQuery.AllBoards read(ResponseReader reader) {
                        return BoardQuery.Viewer.ViewerMapper.this.allBoardsMapper.map(reader);
                    }
                });
                return new Viewer(typename, allBoards);
            }
        }
    }

    /**
     * Connection of boards. The query asks for first: 1, so edges is meant to hold at most one
     * board; edges itself may be null.
     */
    public static class AllBoards {
        static final ResponseField[] RESPONSE_FIELDS = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("edges", "edges", null, true, Collections.emptyList()) };
        private transient volatile int $hashCode;
        private transient volatile String $toString;
        private transient volatile boolean hashCodeCalculated;
        final String typename;
        final List<Edge> edges;

        /**
         * Only typename is checked; a null edges list is kept as null.
         */
        public AllBoards(String typename, List<Edge> edges) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.edges = edges;
        }

        public List<Edge> getEdges() {
            return this.edges;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] responseFields = AllBoards.RESPONSE_FIELDS;
                    writer.writeString(responseFields[0], AllBoards.this.typename);
                    // Each Edge in the list is written through its own marshaller. Every element
                    // is dereferenced, so the list must not hold null entries when it is
                    // marshalled.
                    writer.writeList(responseFields[1], AllBoards.this.edges, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (BoardQuery.Edge edge : (Iterable<BoardQuery.Edge>) items)
                                listItemWriter.writeObject(edge.marshaller());
                        }
                    });
                }
            };
        }

        /**
         * edges is compared with List.equals, so both the order and each Edge's equals matter.
         */
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (obj instanceof AllBoards) {
                AllBoards that = (AllBoards)obj;
                return (this.typename.equals(that.typename) && (
                        this.edges == null ? that.edges == null : this.edges.equals(that.edges)));
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeCalculated) {
                int h = 1000003 ^ this.typename.hashCode();
                h *= 1000003;
                h ^= this.edges == null ? 0 : this.edges.hashCode();
                this.$hashCode = h;
                this.hashCodeCalculated = true;
            }
            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "AllBoards{__typename=" + this.typename + ", edges=" + this.edges + "}";
            return this.$toString;
        }

        /**
         * One EdgeMapper, created with this mapper, serves every element of the edges list.
         */
        public static final class AllBoardsMapper implements ResponseFieldMapper<AllBoards> {
            final BoardQuery.Edge.EdgeMapper edgeMapper = new BoardQuery.Edge.EdgeMapper();

            @Override
            public BoardQuery.AllBoards map(ResponseReader reader) {
                ResponseField[] responseFields = BoardQuery.AllBoards.RESPONSE_FIELDS;
                String typename = reader.readString(responseFields[0]);
                // Each list element is read through the item reader and mapped with the shared
                // EdgeMapper; the resulting list keeps the reply's order.
                List<BoardQuery.Edge> edges = reader.readList(responseFields[1], new ResponseReader.ListReader<BoardQuery.Edge>() {
                    @Override
                    public BoardQuery.Edge read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<BoardQuery.Edge>() {
                            @Override
                            public BoardQuery.Edge read(ResponseReader reader) {
                                return BoardQuery.AllBoards.AllBoardsMapper.this.edgeMapper.map(reader);
                            }
                        });
                    }
                });
                return new BoardQuery.AllBoards(typename, edges);
            }
        }
    }

    /**
     * One edge in allBoards, holding the board Node. __typename is required and node is nullable.
     */
    public static class Edge {
        static final ResponseField[] RESPONSE_FIELDS = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("node", "node", null, true, Collections.emptyList()) };
        private transient volatile int $hashCode;
        private transient volatile String $toString;
        private transient volatile boolean hashCodeCalculated;
        final String typename;
        final Node node;

        public Edge(String typename, Node node) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.node = node;
        }

        public Node getNode() {
            return this.node;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] responseFields = Edge.RESPONSE_FIELDS;
                    writer.writeString(responseFields[0], Edge.this.typename);
                    // A null node is written as an explicit null, in line with the nullable flag
                    // at index 1.
                    writer.writeObject(responseFields[1], Edge.this.node != null ? Edge.this.node.marshaller() : null);

                }
            };
        }

        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (obj instanceof Edge) {
                Edge that = (Edge)obj;
                return (this.typename.equals(that.typename) && (
                        this.node == null ? that.node == null : this.node.equals(that.node)));
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeCalculated) {
                int h = 1000003 ^ this.typename.hashCode();
                h *= 1000003;
                h ^= this.node == null ? 0 : this.node.hashCode();
                this.$hashCode = h;
                this.hashCodeCalculated = true;
            }
            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "Edge{__typename=" + this.typename + ", node=" + this.node + "}";
            return this.$toString;
        }

        /**
         * Hands the node object to a single NodeMapper that is reused across every edge.
         */
        public static final class EdgeMapper implements ResponseFieldMapper<Edge> {
            final BoardQuery.Node.NodeMapper nodeMapper = new BoardQuery.Node.NodeMapper();

            @Override
            public BoardQuery.Edge map(ResponseReader reader) {
                ResponseField[] responseFields = BoardQuery.Edge.RESPONSE_FIELDS;
                String typename = reader.readString(responseFields[0]);
                BoardQuery.Node node = reader.readObject(responseFields[1], new ResponseReader.ObjectReader<BoardQuery.Node>() {
                    @Override
                    public BoardQuery.Node read(ResponseReader reader) {
                        return BoardQuery.Edge.EdgeMapper.this.nodeMapper.map(reader);
                    }
                });
                return new BoardQuery.Edge(typename, node);
            }
        }
    }

    /**
     * The board itself. Scalar fields are read directly, the teaser image and the sections are
     * nested objects, and the tracking fragment is a sibling group read from the same JSON object
     * as the scalar fields.
     */
    public static class Node {
        /**
         * The marshaller and NodeMapper use indexes 0 to 8, in this order: __typename, id (custom
         * ID scalar, required), title, slug, shortDescription, uri, kidsContent,
         * defaultTeaserImage and sections. The sections arguments name the limit and cursor
         * variables, so their values come from Variables; an absent Input leaves its key out of
         * that value map.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("title", "title", null, true, Collections.emptyList()), ResponseField.forString("slug", "slug", null, true, Collections.emptyList()), ResponseField.forString("shortDescription", "shortDescription", null, true, Collections.emptyList()), ResponseField.forString("uri", "uri", null, true, Collections.emptyList()), ResponseField.forBoolean("kidsContent", "kidsContent", null, true, Collections.emptyList()), ResponseField.forObject("defaultTeaserImage", "defaultTeaserImage", null, true, Collections.emptyList()), ResponseField.forObject("sections", "sections", (new UnmodifiableMapBuilder(2))
                .put("first", (new UnmodifiableMapBuilder(2))
                        .put("kind", "Variable")
                        .put("variableName", "limit")
                        .build())
                .put("after", (new UnmodifiableMapBuilder(2))
                        .put("kind", "Variable")
                        .put("variableName", "cursor")
                        .build())
                .build(), true, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()) };
        private transient volatile int $hashCode;
        private transient volatile String $toString;
        private transient volatile boolean hashCodeCalculated;
        final String typename;
        final String id;
        final String title;
        final String slug;
        final String shortDescription;
        final String uri;
        final Boolean kidsContent;
        final DefaultTeaserImage defaultTeaserImage;
        final Sections sections;
        /**
         * Holds the GQLTrackingParams spread. It is not in RESPONSE_FIELDS but is read by its own
         * mapper from the same reader.
         */
        private final Fragments fragments;

        /**
         * typename, id and fragments must be non-null. The other fields follow the nullable flags
         * in RESPONSE_FIELDS and may be null. The Fragments object is required even when it
         * carries no tracking data.
         */
        public Node(String typename, String id, String title, String slug, String shortDescription, String uri, Boolean kidsContent, DefaultTeaserImage defaultTeaserImage, Sections sections, Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.title = title;
            this.slug = slug;
            this.shortDescription = shortDescription;
            this.uri = uri;
            this.kidsContent = kidsContent;
            this.defaultTeaserImage = defaultTeaserImage;
            this.sections = sections;
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String getId() {
            return this.id;
        }

        public String getTitle() {
            return this.title;
        }

        public String getSlug() {
            return this.slug;
        }

        public String getShortDescription() {
            return this.shortDescription;
        }

        public String getUri() {
            return this.uri;
        }

        public Boolean getKidsContent() {
            return this.kidsContent;
        }

        public DefaultTeaserImage getDefaultTeaserImage() {
            return this.defaultTeaserImage;
        }

        public Sections getSections() {
            return this.sections;
        }

        public Fragments getFragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] responseFields = BoardQuery.Node.RESPONSE_FIELDS;
                    writer.writeString(responseFields[0], BoardQuery.Node.this.typename);
                    // The cast is needed because writeCustom takes a CustomTypeField, the subtype
                    // that forCustomType created for index 1.
                    writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], BoardQuery.Node.this.id);
                    writer.writeString(responseFields[2], BoardQuery.Node.this.title);
                    writer.writeString(responseFields[3], BoardQuery.Node.this.slug);
                    writer.writeString(responseFields[4], BoardQuery.Node.this.shortDescription);
                    writer.writeString(responseFields[5], BoardQuery.Node.this.uri);
                    writer.writeBoolean(responseFields[6], BoardQuery.Node.this.kidsContent);
                    writer.writeObject(responseFields[7], BoardQuery.Node.this.defaultTeaserImage != null ? BoardQuery.Node.this.defaultTeaserImage.marshaller() : null);
                    writer.writeObject(responseFields[8], BoardQuery.Node.this.sections != null ? BoardQuery.Node.this.sections.marshaller() : null);
                    // Fragments are written into the same writer rather than as a nested object,
                    // because their fields sit beside the node's own fields in the JSON.
                    BoardQuery.Node.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Compares every field: required ones directly, nullable ones with null-aware checks, and
         * fragments last.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Node) {
                Node that = (Node) obj;
                return this.typename.equals(that.typename) && this.id.equals(that.id) && (
                        this.title == null ? that.title == null : this.title.equals(that.title)) && (
                        this.slug == null ? that.slug == null : this.slug.equals(that.slug)) && (
                        this.shortDescription == null ? that.shortDescription == null : this.shortDescription.equals(that.shortDescription)) && (
                        this.uri == null ? that.uri == null : this.uri.equals(that.uri)) && (
                        this.kidsContent == null ? that.kidsContent == null : this.kidsContent.equals(that.kidsContent)) && (
                        this.defaultTeaserImage == null ? that.defaultTeaserImage == null : this.defaultTeaserImage.equals(that.defaultTeaserImage)) && (
                        this.sections == null ? that.sections == null : this.sections.equals(that.sections)) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Folds ten values in field order, ending with fragments. Reordering the steps would
         * change the hash values, but not which objects are equal.
         */
        public int hashCode() {
            if (!this.hashCodeCalculated) {
                int h = 1000003 ^ this.typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.title == null ? 0 : this.title.hashCode();
                h *= 1000003;
                h ^= this.slug == null ? 0 : this.slug.hashCode();
                h *= 1000003;
                h ^= this.shortDescription == null ? 0 : this.shortDescription.hashCode();
                h *= 1000003;
                h ^= this.uri == null ? 0 : this.uri.hashCode();
                h *= 1000003;
                h ^= this.kidsContent == null ? 0 : this.kidsContent.hashCode();
                h *= 1000003;
                h ^= this.defaultTeaserImage == null ? 0 : this.defaultTeaserImage.hashCode();
                h *= 1000003;
                h ^= this.sections == null ? 0 : this.sections.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.hashCodeCalculated = true;
            }
            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Node{__typename=" + this.typename + ", id=" + this.id + ", title=" + this.title + ", slug=" + this.slug + ", shortDescription=" + this.shortDescription + ", uri=" + this.uri + ", kidsContent=" + this.kidsContent + ", defaultTeaserImage=" + this.defaultTeaserImage + ", sections=" + this.sections + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        /**
         * Keeps one mapper per nested type, so the single NodeMapper created by EdgeMapper serves
         * every board in the reply.
         */
        public static final class NodeMapper implements ResponseFieldMapper<Node> {
            final BoardQuery.DefaultTeaserImage.DefaultTeaserImageMapper defaultTeaserImageMapper = new BoardQuery.DefaultTeaserImage.DefaultTeaserImageMapper();

            final BoardQuery.Sections.SectionsMapper sectionsMapper = new BoardQuery.Sections.SectionsMapper();

            final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public Node map(ResponseReader reader) {
                ResponseField[] responseFields = BoardQuery.Node.RESPONSE_FIELDS;
                String typename = reader.readString(responseFields[0]);
                // readCustomType goes through the scalar adapters and returns an Object; the cast
                // expects the adapter for CustomType.ID to yield a String.
                String id = (String) reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
                String title = reader.readString(responseFields[2]);
                String slug = reader.readString(responseFields[3]);
                String shortDescription = reader.readString(responseFields[4]);
                String uri = reader.readString(responseFields[5]);
                Boolean kidsContent = reader.readBoolean(responseFields[6]);
                BoardQuery.DefaultTeaserImage defaultTeaserImage = reader.readObject(responseFields[7], new ResponseReader.ObjectReader<BoardQuery.DefaultTeaserImage>() {
                    @Override
                    public BoardQuery.DefaultTeaserImage read(ResponseReader reader) {
                        return BoardQuery.Node.NodeMapper.this.defaultTeaserImageMapper.map(reader);
                    }
                });
                BoardQuery.Sections sections = reader.readObject(responseFields[8], new ResponseReader.ObjectReader<BoardQuery.Sections>() {
                    @Override
                    public BoardQuery.Sections read(ResponseReader reader) {
                        return BoardQuery.Node.NodeMapper.this.sectionsMapper.map(reader);
                    }
                });
                // Fragments are read from this same reader at the node's level, after the plain
                // fields, in the same order the marshaller writes them.
                Fragments fragments = this.fragmentsMapper.map(reader);
                return new BoardQuery.Node( typename, id, title, slug, shortDescription, uri, kidsContent, defaultTeaserImage, sections, fragments);
            }
        }

        /**
         * Groups the fragments spread on the board node. Only the tracking fragment is spread
         * there, and it can be null when the node's type fails the condition in FragmentsMapper.
         */
        public static class Fragments {
            final TrackingParams trackingParams;
            private transient volatile int $hashCode;
            private transient volatile String $toString;
            private transient volatile boolean hashCodeCalculated;

            /**
             * Accepts null, unlike the other Fragments classes here, because the tracking fragment
             * is conditional.
             */
            public Fragments(TrackingParams trackingParams) {
                this.trackingParams = trackingParams;
            }

            public TrackingParams getTrackingParams() {
                return this.trackingParams;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // Nothing is written when trackingParams is null, so such a node marshals
                        // only its plain fields.
                        if (BoardQuery.Node.Fragments.this.trackingParams != null) {
                            writer.writeFragment(BoardQuery.Node.Fragments.this.trackingParams.marshaller());
                        }

                    }
                };
            }

            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    BoardQuery.Node.Fragments that = (BoardQuery.Node.Fragments)obj;
                    return (this.trackingParams == null) ? ((that.trackingParams == null)) : this.trackingParams.equals(that.trackingParams);
                }
                return false;
            }

            /**
             * With no tracking data the hash is 1000003 ^ 0 = 1000003, the same for every such
             * Fragments.
             */
            public int hashCode() {
                if (!this.hashCodeCalculated) {
                    int h = 1000003 ^ ((this.trackingParams == null) ? 0 : this.trackingParams.hashCode());
                    this.$hashCode = h;
                    this.hashCodeCalculated = true;
                }
                return this.$hashCode;
            }

            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{gQLTrackingParams=" + this.trackingParams + "}";
                return this.$toString;
            }

            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                // The tracking fragment is only read for these concrete types.
                static final ResponseField[] RESPONSE_FIELDS = { ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] { ResponseField.Condition.typeCondition(new String[] { "BestOf", "Board", "BroadcastEvent", "Clip", "Extra", "Item", "MakingOf", "Programme", "Series", "Trailer", "TrackableThing" }) })) };

                /**
                 * Created once per FragmentsMapper and used for each node whose type passes the
                 * condition.
                 */
                final TrackingParams.TrackingParamsMapper trackingParamsMapper = new TrackingParams.TrackingParamsMapper();

                @Override
                public BoardQuery.Node.Fragments map(ResponseReader reader) {
                    // When the condition fails, readFragment gives null and that null is stored in
                    // Fragments as it is; when it passes, the tracking mapper reads from the
                    // node's own level.
                    TrackingParams trackingParams = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<TrackingParams>() {
                        @Override
                        public TrackingParams read(ResponseReader reader) {
                            return BoardQuery.Node.Fragments.FragmentsMapper.this.trackingParamsMapper.map(reader);
                        }
                    });
                    return new BoardQuery.Node.Fragments(trackingParams);
                }
            }
        }
    }

    /**
     * One page of the board's sections: a nullable count, paging info and the section edges. The
     * query sends $cursor as the after argument, so when getPageInfo().getHasNextPage() is true,
     * the last Edge1's cursor can be passed as cursor to ask for the following page.
     */
    public static class Sections {
        /**
         * Indexes: 0 __typename (required), 1 count, 2 pageInfo, 3 edges. All but __typename are
         * nullable.
         */
        static final ResponseField[] RESPONSE_FIELDS = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("count", "count", null, true, Collections.emptyList()), ResponseField.forObject("pageInfo", "pageInfo", null, true, Collections.emptyList()), ResponseField.forList("edges", "edges", null, true, Collections.emptyList()) };

        private transient volatile int $hashCode;
        private transient volatile String $toString;
        private transient volatile boolean hashCodeCalculated;
        final String typename;
        final Integer count;
        final PageInfo pageInfo;
        final List<Edge1> edges;

        /**
         * Only typename is checked; count, pageInfo and edges keep whatever the reply held, null
         * included.
         */
        public Sections(String typename, Integer count, PageInfo pageInfo, List<Edge1> edges) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.count = count;
            this.pageInfo = pageInfo;
            this.edges = edges;
        }

        public List<Edge1> getEdges() {
            return this.edges;
        }

        public PageInfo getPageInfo() {
            return this.pageInfo;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] responseFields = BoardQuery.Sections.RESPONSE_FIELDS;
                    writer.writeString(responseFields[0], BoardQuery.Sections.this.typename);
                    // count is a boxed Integer and may be null; writeInt takes it as it is, so a
                    // missing count is written as null.
                    writer.writeInt(responseFields[1], BoardQuery.Sections.this.count);
                    writer.writeObject(responseFields[2], (BoardQuery.Sections.this.pageInfo != null) ? BoardQuery.Sections.this.pageInfo.marshaller() : null);
                    // Each Edge1 is written through its own marshaller; list elements must be
                    // non-null at this point.
                    writer.writeList(responseFields[3], BoardQuery.Sections.this.edges, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (BoardQuery.Edge1 edge : (Iterable<BoardQuery.Edge1>)items)
                                listItemWriter.writeObject(edge.marshaller());
                        }
                    });
                }
            };
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Sections) {
                Sections that = (Sections) obj;
                return this.typename.equals(that.typename) && (
                        this.count == null ? that.count == null : this.count.equals(that.count)) && (
                        this.pageInfo == null ? that.pageInfo == null : this.pageInfo.equals(that.pageInfo)) && (
                        this.edges == null ? that.edges == null : this.edges.equals(that.edges));
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeCalculated) {
                int h = 1000003 ^ this.typename.hashCode();
                h *= 1000003;
                h ^= this.count == null ? 0 : this.count.hashCode();
                h *= 1000003;
                h ^= this.pageInfo == null ? 0 : this.pageInfo.hashCode();
                h *= 1000003;
                h ^= this.edges == null ? 0 : this.edges.hashCode();
                this.$hashCode = h;
                this.hashCodeCalculated = true;
            }
            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "Sections{__typename=" + this.typename + ", count=" + this.count + ", pageInfo=" + this.pageInfo + ", edges=" + this.edges + "}";
            return this.$toString;
        }

        /**
         * Reads count, pageInfo and edges in index order, handing pageInfo and every edge to
         * mappers held for the mapper's whole lifetime.
         */
        public static final class SectionsMapper implements ResponseFieldMapper<Sections> {
            final PageInfo.PageInfoMapper pageInfoMapper = new PageInfo.PageInfoMapper();

            final BoardQuery.Edge1.Edge1Mapper edgeMapper = new BoardQuery.Edge1.Edge1Mapper();

            @Override
            public Sections map(ResponseReader reader) {
                ResponseField[] responseFields = BoardQuery.Sections.RESPONSE_FIELDS;
                String typename = reader.readString(responseFields[0]);
                // readInt gives null when count is null or absent in the reply, which the Integer
                // field allows.
                Integer count = reader.readInt(responseFields[1]);
                BoardQuery.PageInfo pageInfo = reader.readObject(responseFields[2], new ResponseReader.ObjectReader<PageInfo>() {
                    @Override
                    public BoardQuery.PageInfo read(ResponseReader reader) {
                        return BoardQuery.Sections.SectionsMapper.this.pageInfoMapper.map(reader);
                    }
                });
                List<BoardQuery.Edge1> edges = reader.readList(responseFields[3], new ResponseReader.ListReader<Edge1>() {
                    @Override
                    public BoardQuery.Edge1 read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Edge1>() {
                            @Override
                            public BoardQuery.Edge1 read(ResponseReader reader) {
                                return BoardQuery.Sections.SectionsMapper.this.edgeMapper.map(reader);
                            }
                        });
                    }
                });
                return new BoardQuery.Sections(typename, count, pageInfo, edges);
            }
        }
    }

    /**
     * One section in the page. Both __typename and cursor are required, so an edge without a
     * cursor fails in the constructor; node may be null.
     */
    public static class Edge1 {
        static final ResponseField[] RESPONSE_FIELDS = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("cursor", "cursor", null, false, Collections.emptyList()), ResponseField.forObject("node", "node", null, true, Collections.emptyList()) };

        private transient volatile int $hashCode;
        private transient volatile String $toString;
        private transient volatile boolean hashCodeCalculated;
        final String typename;
        final String cursor;
        final Node1 node;

        public Edge1(String typename, String cursor, Node1 node) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // The cursor is checked like __typename, so every Edge1 that exists has a cursor
            // usable for paging.
            this.cursor = Utils.checkNotNull(cursor, "cursor == null");
            this.node = node;
        }

        /**
         * Paging token for this section; the last one in a page is the value a follow-up query
         * passes as cursor.
         */
        public String getCursor() {
            return this.cursor;
        }

        public Node1 getNode() {
            return this.node;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] responseFields = Edge1.RESPONSE_FIELDS;
                    writer.writeString(responseFields[0], Edge1.this.typename);
                    writer.writeString(responseFields[1], Edge1.this.cursor);
                    writer.writeObject(responseFields[2], (Edge1.this.node != null) ? Edge1.this.node.marshaller() : null);
                }
            };
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Edge1) {
                Edge1 that = (Edge1) obj;
                return this.typename.equals(that.typename) && this.cursor.equals(that.cursor) && (
                        this.node == null ? that.node == null : this.node.equals(that.node));
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeCalculated) {
                int h = 1000003 ^ this.typename.hashCode();
                h *= 1000003;
                h ^= this.cursor.hashCode();
                h *= 1000003;
                h ^= this.node == null ? 0 : this.node.hashCode();
                this.$hashCode = h;
                this.hashCodeCalculated = true;
            }
            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "Edge1{__typename=" + this.typename + ", cursor=" + this.cursor + ", node=" + this.node + "}";
            return this.$toString;
        }

        /**
         * One Node1Mapper, created with this mapper, maps the node of every section edge.
         */
        public static final class Edge1Mapper implements ResponseFieldMapper<Edge1> {
            final BoardQuery.Node1.Node1Mapper nodeMapper = new BoardQuery.Node1.Node1Mapper();

            @Override
            public BoardQuery.Edge1 map(ResponseReader reader) {
                ResponseField[] responseFields = BoardQuery.Edge1.RESPONSE_FIELDS;
                String typename = reader.readString(responseFields[0]);
                String cursor = reader.readString(responseFields[1]);
                BoardQuery.Node1 node = reader.readObject(responseFields[2], new ResponseReader.ObjectReader<Node1>() {
                    @Override
                    public BoardQuery.Node1 read(ResponseReader reader) {
                        return BoardQuery.Edge1.Edge1Mapper.this.nodeMapper.map(reader);
                    }
                });
                return new BoardQuery.Edge1(typename, cursor, node);
            }
        }
    }

    /**
     * A section node. Its only own field is __typename; everything else comes from the section
     * fragment, which is read at the same level and must be present.
     */
    public static class Node1 {
        static final ResponseField[] RESPONSE_FIELDS = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()) };

        private transient volatile int $hashCode;

        private transient volatile String $toString;

        private transient volatile boolean hashCodeCalculated;

        final String typename;

        private final BoardQuery.Node1.Fragments fragments;

        public Node1(String typename, BoardQuery.Node1.Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public BoardQuery.Node1.Fragments getFragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Only index 0 is written here; the rest of the section's fields come from the
                    // fragment marshaller below.
                    writer.writeString(BoardQuery.Node1.RESPONSE_FIELDS[0], BoardQuery.Node1.this.typename);
                    // The section fragment's fields go into the same writer after __typename, not
                    // into a nested object.
                    BoardQuery.Node1.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Node1) {
                Node1 that = (Node1)obj;
                return (this.typename.equals(that.typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeCalculated) {
                int h = 1000003 ^ this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.hashCodeCalculated = true;
            }
            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "Node1{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Reads __typename, then hands the same reader to FragmentsMapper so the fragment sees the
         * section's fields directly.
         */
        public static final class Node1Mapper implements ResponseFieldMapper<Node1> {
            final BoardQuery.Node1.Fragments.FragmentsMapper fragmentsMapper = new BoardQuery.Node1.Fragments.FragmentsMapper();

            @Override
            public BoardQuery.Node1 map(ResponseReader reader) {
                String typename = reader.readString(BoardQuery.Node1.RESPONSE_FIELDS[0]);
                BoardQuery.Node1.Fragments fragments = this.fragmentsMapper.map(reader);
                return new BoardQuery.Node1(typename, fragments);
            }
        }

        /**
         * Holds the section fragment, which carries the section's id, title and contents.
         */
        public static class Fragments {
            final GQLFragmentSection sectionFragment;

            private transient volatile int $hashCode;

            private transient volatile String $toString;

            private transient volatile boolean hashCodeCalculated;

            public Fragments(GQLFragmentSection sectionFragment) {
                // Required, so a section whose fragment could not be read fails construction with
                // the message given.
                this.sectionFragment = Utils.checkNotNull(sectionFragment, "gQLFragmentSection == null");
            }

            public GQLFragmentSection getSectionFragment() {
                return this.sectionFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // sectionFragment cannot be null here because the constructor rejects
                        // null, so no check is needed before writing it.
                        writer.writeFragment(BoardQuery.Node1.Fragments.this.sectionFragment.marshaller());
                    }
                };
            }

            public boolean equals(Object obj) {
                if (obj == this)
                    return true;
                if (obj instanceof Fragments) {
                    BoardQuery.Node1.Fragments that = (BoardQuery.Node1.Fragments)obj;
                    return this.sectionFragment.equals(that.sectionFragment);
                }
                return false;
            }

            public int hashCode() {
                if (!this.hashCodeCalculated) {
                    int h = 1000003 ^ this.sectionFragment.hashCode();
                    this.$hashCode = h;
                    this.hashCodeCalculated = true;
                }
                return this.$hashCode;
            }

            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{gQLFragmentSection=" + this.sectionFragment + "}";
                return this.$toString;
            }

            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * No type conditions are listed, unlike the tracking fragment on Node, so nothing
                 * restricts the read to particular __typename values.
                 */
                static final ResponseField[] RESPONSE_FIELDS = { ResponseField.forFragment("__typename", "__typename", Collections.emptyList()) };

                final GQLFragmentSection.SectionMapper sectionFragmentMapper = new GQLFragmentSection.SectionMapper();

                @Override
                public BoardQuery.Node1.Fragments map(ResponseReader reader) {
                    // The fragment mapper reads from the section node's own level, using the
                    // reader passed in from Node1Mapper.
                    GQLFragmentSection sectionFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<GQLFragmentSection>() {
                        @Override
                        public GQLFragmentSection read(ResponseReader reader) {
                            return BoardQuery.Node1.Fragments.FragmentsMapper.this.sectionFragmentMapper.map(reader);
                        }
                    });
                    return new BoardQuery.Node1.Fragments(sectionFragment);
                }
            }
        }
    }

    /**
     * Wrapper for the board's default teaser image. Like Node1, it has only __typename of its own
     * and takes all image data from the image info fragment.
     */
    public static class DefaultTeaserImage {
        static final ResponseField[] RESPONSE_FIELDS = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()) };

        private transient volatile int $hashCode;
        private transient volatile String $toString;
        private transient volatile boolean hashCodeCalculated;
        final String typename;
        private final BoardQuery.DefaultTeaserImage.Fragments fragments;

        /**
         * Both values are required. A teaser image object with no readable fragment data fails
         * here, while a missing teaser image leaves Node.defaultTeaserImage null.
         */
        public DefaultTeaserImage(String typename, BoardQuery.DefaultTeaserImage.Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public BoardQuery.DefaultTeaserImage.Fragments getFragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(BoardQuery.DefaultTeaserImage.RESPONSE_FIELDS[0], BoardQuery.DefaultTeaserImage.this.typename);
                    // The image fragment writes into the same writer, right after __typename.
                    BoardQuery.DefaultTeaserImage.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof DefaultTeaserImage) {
                DefaultTeaserImage that = (DefaultTeaserImage) obj;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeCalculated) {
                int h = 1000003 ^ this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.hashCodeCalculated = true;
            }
            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "DefaultTeaserImage{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        public static final class DefaultTeaserImageMapper implements ResponseFieldMapper<DefaultTeaserImage> {
            final BoardQuery.DefaultTeaserImage.Fragments.FragmentsMapper fragmentsMapper = new BoardQuery.DefaultTeaserImage.Fragments.FragmentsMapper();

            @Override
            public BoardQuery.DefaultTeaserImage map(ResponseReader reader) {
                // Reads index 0 only, then hands the same reader to FragmentsMapper for the image
                // fields.
                String typename = reader.readString(BoardQuery.DefaultTeaserImage.RESPONSE_FIELDS[0]);
                BoardQuery.DefaultTeaserImage.Fragments fragments = this.fragmentsMapper.map(reader);
                return new BoardQuery.DefaultTeaserImage(typename, fragments);
            }
        }

        public static class Fragments {
            final ImageInfoFragment imageInfoFragment;

            private transient volatile int $hashCode;

            private transient volatile String $toString;

            private transient volatile boolean hashCodeCalculated;

            /**
             * Required; construction fails with the given message when the image info fragment is
             * null.
             */
            public Fragments(ImageInfoFragment imageInfoFragment) {
                this.imageInfoFragment = Utils.checkNotNull(imageInfoFragment, "gQLFragmentImageInfo == null");
            }

            public ImageInfoFragment getImageInfoFragment() {
                return this.imageInfoFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // Written without a null check, since the constructor guarantees the
                        // fragment is present.
                        writer.writeFragment(BoardQuery.DefaultTeaserImage.Fragments.this.imageInfoFragment.marshaller());
                    }
                };
            }

            public boolean equals(Object obj) {
                if (obj == this)
                    return true;
                if (obj instanceof Fragments) {
                    BoardQuery.DefaultTeaserImage.Fragments that = (BoardQuery.DefaultTeaserImage.Fragments)obj;
                    return this.imageInfoFragment.equals(that.imageInfoFragment);
                }
                return false;
            }

            public int hashCode() {
                if (!this.hashCodeCalculated) {
                    int h = 1000003 ^ this.imageInfoFragment.hashCode();
                    this.$hashCode = h;
                    this.hashCodeCalculated = true;
                }
                return this.$hashCode;
            }

            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{gQLFragmentImageInfo=" + this.imageInfoFragment + "}";
                return this.$toString;
            }

            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * Declares no type conditions, so the image fragment is read for the teaser image
                 * whatever its __typename.
                 */
                static final ResponseField[] RESPONSE_FIELDS = { ResponseField.forFragment("__typename", "__typename", Collections.emptyList()) };

                final ImageInfoFragment.ImageInfoFragmentMapper imageInfoFragmentMapper = new ImageInfoFragment.ImageInfoFragmentMapper();

                @Override
                public BoardQuery.DefaultTeaserImage.Fragments map(ResponseReader reader) {
                    ImageInfoFragment imageInfoFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<ImageInfoFragment>() {
                        @Override
                        public ImageInfoFragment read(ResponseReader reader) {
                            return BoardQuery.DefaultTeaserImage.Fragments.FragmentsMapper.this.imageInfoFragmentMapper.map(reader);
                        }
                    });
                    return new BoardQuery.DefaultTeaserImage.Fragments(imageInfoFragment);
                }
            }
        }
    }

    /**
     * Paging flag for the sections connection. hasNextPage is declared non-null and stored as a
     * primitive.
     */
    public static class PageInfo {
        static final ResponseField[] RESPONSE_FIELDS = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.emptyList()) };

        private transient volatile int $hashCode;
        private transient volatile String $toString;
        private transient volatile boolean hashCodeCalculated;
        final String typename;
        final boolean hasNextPage;

        /**
         * Only typename needs a null check; the primitive hasNextPage cannot be null.
         */
        public PageInfo(String typename, boolean hasNextPage) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.hasNextPage = hasNextPage;
        }

        public boolean getHasNextPage() {
            return this.hasNextPage;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] responseFields = BoardQuery.PageInfo.RESPONSE_FIELDS;
                    writer.writeString(responseFields[0], BoardQuery.PageInfo.this.typename);
                    writer.writeBoolean(responseFields[1], BoardQuery.PageInfo.this.hasNextPage);
                }
            };
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof PageInfo) {
                PageInfo that = (PageInfo) obj;
                return this.typename.equals(that.typename) && this.hasNextPage == that.hasNextPage;
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeCalculated) {
                int h = 1000003 ^ this.typename.hashCode();
                h *= 1000003;
                // Boolean.hashCode is 1231 for true and 1237 for false, so two PageInfo objects
                // with the same typename but different flags hash differently.
                h ^= Boolean.valueOf(this.hasNextPage).hashCode();
                this.$hashCode = h;
                this.hashCodeCalculated = true;
            }
            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "PageInfo{__typename=" + this.typename + ", hasNextPage=" + this.hasNextPage + "}";
            return this.$toString;
        }

        public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo> {
            @Override
            public BoardQuery.PageInfo map(ResponseReader reader) {
                ResponseField[] responseFields = BoardQuery.PageInfo.RESPONSE_FIELDS;
                String typename = reader.readString(responseFields[0]);
                // readBoolean returns a boxed Boolean, and unboxing it relies on the field being
                // declared non-null; a null value would throw here.
                boolean hasNextPage = reader.readBoolean(responseFields[1]).booleanValue();
                return new BoardQuery.PageInfo(typename, hasNextPage);
            }
        }
    }

    /**
     * Variables for one query. The fields keep the values for marshalling, and valueMap keeps only
     * the entries that will be sent, in a fixed order.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * A LinkedHashMap, so entries iterate in insertion order: uri, accessibleInFilter, then
         * limit, sectionContentsLimit and cursor when defined, then now. For example, a query
         * built with only uri, accessibleInFilter and now has a three-entry map in that order.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final String uri;

        private final String accessibleInFilter;

        private final Input<Integer> limit;

        private final Input<Integer> sectionContentsLimit;

        private final Input<String> cursor;

        private final Long now;

        /**
         * Called from BoardQuery's constructor after its null checks. The Input fields are
         * dereferenced here without checks, so they must be non-null.
         */
        Variables(String uri, String accessibleInFilter, Input<Integer> limit, Input<Integer> sectionContentsLimit, Input<String> cursor, Long now) {
            this.uri = uri;
            this.accessibleInFilter = accessibleInFilter;
            this.limit = limit;
            this.sectionContentsLimit = sectionContentsLimit;
            this.cursor = cursor;
            this.now = now;
            this.valueMap.put("uri", uri);
            this.valueMap.put("accessibleInFilter", accessibleInFilter);
            // An absent Input leaves its key out entirely. A defined Input whose value is null
            // still adds the key with a null value, which is how an explicit null differs from
            // leaving the variable out.
            if (limit.defined) {
                this.valueMap.put("limit", limit.value);
            }
            if (sectionContentsLimit.defined) {
                this.valueMap.put("sectionContentsLimit", sectionContentsLimit.value);
            }
            if (cursor.defined) {
                this.valueMap.put("cursor", cursor.value);
            }
            this.valueMap.put("now", now);
        }

        /**
         * Writes the same variables in the same order as valueMap and skips undefined Inputs.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("uri", BoardQuery.Variables.this.uri);
                    // accessibleInFilter goes through writeCustom, so the adapter for the ID
                    // scalar formats it instead of a plain string write.
                    writer.writeCustom("accessibleInFilter", CustomType.ID, BoardQuery.Variables.this.accessibleInFilter);
                    if (BoardQuery.Variables.this.limit.defined) {
                        writer.writeInt("limit", BoardQuery.Variables.this.limit.value);
                    }
                    if (BoardQuery.Variables.this.sectionContentsLimit.defined) {
                        writer.writeInt("sectionContentsLimit", BoardQuery.Variables.this.sectionContentsLimit.value);
                    }
                    if (BoardQuery.Variables.this.cursor.defined) {
                        writer.writeString("cursor", BoardQuery.Variables.this.cursor.value);
                    }
                    // now is a Long handed to the DateTime adapter, so the adapter configured for
                    // CustomType.DATETIME must accept a Long.
                    writer.writeCustom("now", CustomType.DATETIME, BoardQuery.Variables.this.now);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view of the map, so callers cannot change it and see the entries
            // exactly as the constructor stored them.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * Collects variables step by step. Each setter returns the builder for chaining, and build()
     * checks the required values.
     */
    public static final class Builder {
        private String uri;

        private String accessibleInFilter;

        /**
         * Starts absent, so if limit is never called the variable is left out of both valueMap and
         * the request.
         */
        private Input<Integer> limit = Input.absent();

        private Input<Integer> sectionContentsLimit = Input.absent();

        private Input<String> cursor = Input.absent();

        /**
         * Required: if now is still null, build() fails.
         */
        private Long now;

        public Builder uri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder accessibleInFilter(String accessibleInFilter) {
            this.accessibleInFilter = accessibleInFilter;
            return this;
        }

        /**
         * Input.fromNullable marks the input as defined even when limit is null, so limit(null)
         * sends an explicit null instead of leaving the variable out.
         */
        public Builder limit(Integer limit) {
            this.limit = Input.fromNullable(limit);
            return this;
        }

        public Builder sectionContentsLimit(Integer sectionContentsLimit) {
            this.sectionContentsLimit = Input.fromNullable(sectionContentsLimit);
            return this;
        }

        public Builder cursor(String cursor) {
            this.cursor = Input.fromNullable(cursor);
            return this;
        }

        /**
         * Takes the boxed Long that Variables later writes as the DateTime custom scalar.
         */
        public Builder now(Long now) {
            this.now = now;
            return this;
        }

        /**
         * Checks the three required values first, so a missing one fails with its own message. The
         * Inputs need no check here because they start absent rather than null.
         */
        public BoardQuery build() {
            Utils.checkNotNull(this.uri, "uri == null");
            Utils.checkNotNull(this.accessibleInFilter, "accessibleInFilter == null");
            Utils.checkNotNull(this.now, "now == null");
            return new BoardQuery(this.uri, this.accessibleInFilter, this.limit, this.sectionContentsLimit, this.cursor, this.now);
        }

        /**
         * Package-private, so callers outside the package go through BoardQuery.builder().
         */
        Builder() {
        }
    }
}
