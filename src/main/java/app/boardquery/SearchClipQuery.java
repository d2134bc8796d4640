/*
 * Describes one paged clip search for a GraphQL client built on the Apollo runtime, and carries
 * the result back as typed objects. A caller builds the query through Builder, whose five inputs
 * become a Variables object; the runtime then gets the request body from composeRequestBody and
 * the response from parse. Parsing runs a chain of mappers, Data to Viewer to AllClips to Edge to
 * Node, with Node handing its fields to a ClipFragment mapper. Each result class also has a
 * marshaller that writes the same shape back out. Each reads and writes by position in its static
 * FIELDS array.
 */
package app.boardquery;

import app.fragments.ClipFragment;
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
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okio.ByteString;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import okio.Buffer;
import okio.BufferedSource;

public final class SearchClipQuery implements Query<SearchClipQuery.Data, SearchClipQuery.Data, SearchClipQuery.Variables> {
    /**
     * The whole operation text, minified once when the class loads. It uses five variables: limit
     * and cursor become the first and after paging arguments, term feeds the search filter, now
     * splits past and future broadcasts, and accessibleInFilter narrows streaming URLs. The
     * status, essence and audio-only conditions are fixed in the text, so callers cannot change
     * them. The fragments defined after the query are used through ClipFragment and must stay in
     * step with it.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query SearchClipQuery($cursor: String, $limit: Int, $accessibleInFilter: ID!, $term: String!, $now: DateTime!) {\n  viewer {\n    __typename\n    allClips(first: $limit, after: $cursor, filter: {term: $term, status: {id: {eq: \"av:http://ard.de/ontologies/lifeCycle#published\"}}, essences: {empty: {eq: false}}, audioOnly: {eq: false}}) {\n      __typename\n      count\n      pageInfo {\n        __typename\n        hasNextPage\n      }\n      edges {\n        __typename\n        cursor\n        node {\n          __typename\n          ...GQLFragmentClip\n        }\n      }\n    }\n  }\n}\nfragment GQLFragmentClip on ClipInterface {\n  __typename\n  id\n  canonicalUrl\n  chromecastEntity\n  ...GQLTrackingParams\n  ...GQLFragmentCreativeWorkBasicInfo\n  ...GQLFragmentClipBasicInfo\n  ...GQLProgramInfo\n}\nfragment GQLTrackingParams on TrackableThingInterface {\n  __typename\n  nielsen: trackingInfos(format: NIELSEN, clientParams: \"vcid=b20\") {\n    __typename\n    params\n  }\n  ati: trackingInfos(format: ATI, clientParams: \"level2=13&x14=App_Mediathek&x16=Android\") {\n    __typename\n    params\n  }\n  gtm: trackingInfos(format: GOOGLE_TAG_MANAGER, clientParams: \"\") {\n    __typename\n    params\n  }\n}\nfragment GQLFragmentCreativeWorkBasicInfo on CreativeWorkInterface {\n  __typename\n  title\n  kicker\n  description\n  shortDescription\n  kidsContent\n  externalURLS(first: 1) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        url\n      }\n    }\n  }\n  defaultTeaserImage {\n    __typename\n    ...GQLFragmentImageInfo\n  }\n}\nfragment GQLFragmentClipBasicInfo on ClipInterface {\n  __typename\n  slug\n  duration\n  bookmarked\n  ageRestriction\n  downloadable\n  hasOfflineUseRights\n  availableUntil\n  canonicalUrl\n  status {\n    __typename\n    id\n  }\n  reactions {\n    __typename\n    likes\n    dislikes\n  }\n  signLanguageEssences {\n    __typename\n    count\n  }\n  myInteractions {\n    __typename\n    progress\n    completed\n    reaction {\n      __typename\n      id\n    }\n  }\n  videoFiles(first: 100) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        ...GQLFragmentVideoFile\n      }\n    }\n  }\n}\nfragment GQLProgramInfo on ProgrammeInterface {\n  __typename\n  chromecastEntity\n  availableUntil\n  episodeNumber\n  pastBroadcasts: broadcasts(first: 1, filter: {start: {lte: $now}}, orderBy: START_DESC) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        ...GQLFragmentBroadcastOn\n      }\n    }\n  }\n  futureBroadcasts: broadcasts(filter: {end: {gte: $now}}, orderBy: START_ASC) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        ...GQLFragmentBroadcastOn\n      }\n    }\n  }\n  initialScreening {\n    __typename\n    start\n  }\n}\nfragment GQLFragmentImageInfo on ImageInterface {\n  __typename\n  imageFiles(first: 1) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        id\n        publicLocation\n        crops(filter: {format: ASPECT_RATIO_16_9}) {\n          __typename\n          count\n          edges {\n            __typename\n            node {\n              __typename\n              publicLocation\n              width\n              height\n            }\n          }\n        }\n      }\n    }\n  }\n}\nfragment GQLFragmentVideoFile on VideoFileInterface {\n  __typename\n  mimetype\n  publicLocation\n  fileSize\n  videoProfile {\n    __typename\n    id\n    width\n    height\n  }\n  subtitles {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        closed\n        embedded\n        language\n        timedTextFiles(filter: {mimetype: {eq: \"text/vtt\"}}) {\n          __typename\n          edges {\n            __typename\n            node {\n              __typename\n              mimetype\n              publicLocation\n            }\n          }\n        }\n      }\n    }\n  }\n}\nfragment GQLFragmentBroadcastOn on BroadcastEventInterface {\n  __typename\n  start\n  end\n  ...GQLTrackingParams\n  publishedBy {\n    __typename\n    name\n  }\n  broadcastedOn {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        chromecastEntity\n        streamingUrls(filter: {accessibleIn: {contains: $accessibleInFilter}}) {\n          __typename\n          edges {\n            __typename\n            node {\n              __typename\n              hasEmbeddedSubtitles\n              publicLocation\n              captions {\n                __typename\n                edges {\n                  __typename\n                  node {\n                    __typename\n                    closed\n                    embedded\n                    language\n                    timedTextFiles(filter: {mimetype: {eq: \"text/vtt\"}}) {\n                      __typename\n                      edges {\n                        __typename\n                        node {\n                          __typename\n                          mimetype\n                          publicLocation\n                        }\n                      }\n                    }\n                  }\n                }\n              }\n            }\n          }\n        }\n      }\n    }\n  }\n}");

    /**
     * A single shared name object, returned by name() for every instance.
     */
    public static final OperationName OPERATION = new OperationName() {
        @Override
        public String name() {
            return "SearchClipQuery";
        }
    };
    /**
     * Built once in the constructor and never replaced, so valueMap() and the marshaller always
     * reflect the values given at construction.
     */
    private final Variables variables;

    /**
     * Checks only that the two Input wrappers are non-null; a wrapper may still be absent or hold
     * null. The three required values must be non-null, or Utils.checkNotNull throws before
     * Variables is built.
     */
    public SearchClipQuery(Input<String> cursor, Input<Integer> limit, String accessibleInFilter,
                           String term, Long now) {
        Utils.checkNotNull(cursor, "cursor == null");
        Utils.checkNotNull(limit, "limit == null");
        Utils.checkNotNull(accessibleInFilter, "accessibleInFilter == null");
        Utils.checkNotNull(term, "term == null");
        Utils.checkNotNull(now, "now == null");
        variables = new Variables(cursor, limit, accessibleInFilter, term, now);
    }

    /**
     * The usual entry point: it starts with cursor and limit absent and checks the required values
     * only at build().
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public Response<SearchClipQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<SearchClipQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Wraps the bytes in an Okio Buffer so the byte-string overloads can share the
        // source-based parsing.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<SearchClipQuery.Data> parse(BufferedSource source) throws IOException {
        // Uses the library's default scalar adapters, which have no adapter registered for the ID
        // and DATETIME custom types used by the variables.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<SearchClipQuery.Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // Defaults to sending the full document and not asking for an automatically persisted
        // query.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new mapper tree is built on each call, so parsers never share mapper instances through
        // this method.
        return new Data.DataMapper();
    }

    @Override
    public Variables variables() {
        return variables;
    }

    @Override
    public OperationName name() {
        return OPERATION;
    }

    @Override
    public String operationId() {
        // A fixed identifier handed to the runtime together with the document; the runtime can use
        // it to name the operation without the full text, so it must stay in step with
        // QUERY_DOCUMENT.
        return "e38f9c7e00776a96fd38b011e4bb160c92379d27e56454c6593986a942028305";
    }

    /**
     * Holds the five inputs twice: as raw fields for the marshaller, which writes the request
     * JSON, and as a name-to-value map for valueMap(). Both are filled from the same constructor
     * arguments.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * A LinkedHashMap keeps insertion order, so valueMap() lists cursor, limit,
         * accessibleInFilter, term and now in that order when present. Being transient, it is
         * skipped by Java serialization.
         */
        private final transient Map<String, Object> variableValues;

        private final Input<String> cursor;

        private final Input<Integer> limit;

        private final String accessibleInFilter;

        private final String term;

        private final Long now;

        Variables(Input<String> cursor, Input<Integer> limit, String accessibleInFilter, String term,
                  Long now) {
            this.variableValues = new LinkedHashMap<>();
            this.cursor = cursor;
            this.limit = limit;
            this.accessibleInFilter = accessibleInFilter;
            this.term = term;
            this.now = now;
            // Optional inputs are only sent when they were set
            {
                if (cursor.defined) variableValues.put("cursor", cursor.value);
            }
            {
                if (limit.defined) variableValues.put("limit", limit.value);
            }
            // The required values are always put into the map, and now goes in as the raw Long;
            // conversion to the DATETIME scalar happens only in the marshaller.
            variableValues.put("accessibleInFilter", accessibleInFilter);
            variableValues.put("term", term);
            variableValues.put("now", now);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // Writes the same inputs the constructor put into the map; an absent Input is skipped
            // entirely, while a defined one is written even when its value is null.
            return new InputFieldMarshaller() {
                @Override
                public void marshal(final InputFieldWriter writer) throws IOException {
                    {
                        if (cursor.defined) {
                            writer.writeString("cursor", cursor.value);
                        }
                    }
                    {
                        if (limit.defined) {
                            writer.writeInt("limit", limit.value);
                        }
                    }
                    // Sent through the custom-type path so the ScalarTypeAdapters passed to
                    // composeRequestBody decide how the ID and the DATETIME value are encoded.
                    writer.writeCustom("accessibleInFilter", CustomType.ID, accessibleInFilter);
                    writer.writeString("term", term);
                    writer.writeCustom("now", CustomType.DATETIME, now);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // A read-only view over the live map; since nothing changes the map after
            // construction, the view stays fixed.
            return Collections.unmodifiableMap(variableValues);
        }
    }

    /**
     * Root of the response, holding the optional viewer object; built by DataMapper and turned
     * back into response JSON by marshaller().
     */
    public static class Data implements Operation.Data {
        /**
         * One entry per field, matched by index in map() and marshal(); the viewer field is
         * declared nullable, so a JSON null yields a Data with a null viewer.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forObject("viewer", "viewer", null, true, Collections.emptyList())
        };

        final Viewer viewer;

        /**
         * Caches toString; this is sound only because every field is final and set in the
         * constructor.
         */
        private transient volatile String $toString;

        /**
         * The memoized hash, valid only once $hashCodeMemoized is true; 0 is also a legal hash, so
         * the separate flag is needed.
         */
        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(Viewer viewer) {
            this.viewer = viewer;
        }

        public Viewer getViewer() {
            return this.viewer;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes null for a missing viewer instead of calling its marshaller.
                    writer.writeObject(FIELDS[0], viewer != null ? viewer.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Two threads may both build the string; both results are equal, so the last write
            // winning does no harm.
            if ($toString == null) {
                $toString = "Data{" +
                        "viewer=" + viewer +
                        "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Equality is structural through the viewer, so two Data parsed from the same response
            // compare equal.
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((
                        this.viewer == null) ? (that.viewer == null) : this.viewer.equals(that.viewer));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Starts at 1 and, for each field, multiplies by 1000003 and XORs in the field hash;
            // with a null viewer the result is 1 * 1000003 ^ 0 = 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (viewer == null) ? 0 : viewer.hashCode();
                // The value is stored before the flag; reversed, another thread could see the flag
                // set and return the default 0.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds one ViewerMapper, which in turn owns the mappers below it, so a single DataMapper
         * reads a whole response.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final Viewer.ViewerMapper viewerMapper = new Viewer.ViewerMapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject calls the inner reader only when the viewer object is present, so
                // viewerMapper never sees a null object.
                return new Data(reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<Viewer>() {
                    @Override
                    public Viewer read(ResponseReader reader) {
                        return viewerMapper.map(reader);
                    }
                }));
            }
        }
    }

    /**
     * Wraps the paged clip search, carrying the GraphQL type name and the allClips connection.
     */
    public static class Viewer {
        /**
         * The allClips entry records the field's arguments as nested maps: entries with kind
         * Variable point to the operation variables by name, the rest are literal filter values.
         * These must match the arguments in QUERY_DOCUMENT, since the runtime reads them when it
         * describes the field.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("allClips", "allClips", new UnmodifiableMapBuilder<String, Object>(3)
                        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "limit")
                                .build())
                        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "cursor")
                                .build())
                        .put("filter", new UnmodifiableMapBuilder<String, Object>(4)
                                .put("term", new UnmodifiableMapBuilder<String, Object>(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "term")
                                        .build())
                                .put("status", new UnmodifiableMapBuilder<String, Object>(1)
                                        .put("id", new UnmodifiableMapBuilder<String, Object>(1)
                                                .put("eq", "av:http://ard.de/ontologies/lifeCycle#published")
                                                .build())
                                        .build())
                                .put("essences", new UnmodifiableMapBuilder<String, Object>(1)
                                        .put("empty", new UnmodifiableMapBuilder<String, Object>(1)
                                                .put("eq", "false")
                                                .build())
                                        .build())
                                .put("audioOnly", new UnmodifiableMapBuilder<String, Object>(1)
                                        .put("eq", "false")
                                        .build())
                                .build())
                        .build(), true, Collections.emptyList())
        };

        final String typename;

        final AllClips allClips;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Viewer(String typename, AllClips allClips) {
            // __typename is declared non-null, so a missing type name throws here rather than
            // producing a half-built object.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.allClips = allClips;
        }

        public AllClips getAllClips() {
            return this.allClips;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Field order here follows FIELDS; the mapper reads in the same order, so
                    // reordering FIELDS alone would swap which value lands in which field.
                    writer.writeString(FIELDS[0], typename);
                    writer.writeObject(FIELDS[1], allClips != null ? allClips.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Viewer{" +
                        "__typename=" + typename + ", " +
                        "allClips=" + allClips +
                        "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Viewer) {
                Viewer that = (Viewer) o;
                // typename needs no null check, because the constructor rejects null.
                return this.typename.equals(that.typename)
                        && ((
                        this.allClips == null) ?
                        (that.allClips == null) :
                        this.allClips.equals(that.allClips));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Same scheme as Data.hashCode, folded over two fields: each step multiplies by
                // 1000003 before XORing the next field's hash.
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (allClips == null) ? 0 : allClips.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads __typename before allClips, matching the FIELDS order, and delegates the nested
         * object to AllClipsMapper.
         */
        public static final class ViewerMapper implements ResponseFieldMapper<Viewer> {
            final AllClips.AllClipsMapper allClipsMapper = new AllClips.AllClipsMapper();

            @Override
            public Viewer map(ResponseReader reader) {
                // A null allClips in the response is passed on as null; only the type name is
                // required.
                return new Viewer(reader.readString(FIELDS[0]), reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<AllClips>() {
                    @Override
                    public AllClips read(ResponseReader reader) {
                        return allClipsMapper.map(reader);
                    }
                }));
            }
        }
    }

    /**
     * One page of the search: total count, paging info and the list of edges. Every field except
     * the type name is nullable and may come back null.
     */
    public static class AllClips {
        /**
         * Index 3 is a list field, read with readList and written with writeList; indices 1 and 2
         * carry the count and the pageInfo object.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forInt("count", "count", null, true, Collections.emptyList()),
                ResponseField.forObject("pageInfo", "pageInfo", null, true, Collections.emptyList()),
                ResponseField.forList("edges", "edges", null, true, Collections.emptyList())
        };

        final String typename;

        final Integer count;

        final PageInfo pageInfo;

        final List<Edge> edges;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * The constructor stores the edges list as given, and equals and hashCode then use that
         * list's own equality.
         */
        public AllClips(String typename, Integer count, PageInfo pageInfo, List<Edge> edges) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.count = count;
            this.pageInfo = pageInfo;
            this.edges = edges;
        }

        public Integer getCount() {
            return this.count;
        }

        public PageInfo getPageInfo() {
            return this.pageInfo;
        }

        public List<Edge> getEdges() {
            return this.edges;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeInt(FIELDS[1], count);
                    writer.writeObject(FIELDS[2], pageInfo != null ? pageInfo.marshaller() : null);
                    // Each edge writes itself through its own marshaller, so list items carry
                    // their full nested shape, node fragments included.
                    writer.writeList(FIELDS[3], edges, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw List handed to the writer is the edges field itself, so the
                            // cast to List<Edge> matches what was stored.
                            for (Edge edge : ((List<Edge>) items)) {
                                listItemWriter.writeObject(edge.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AllClips{" +
                        "__typename=" + typename + ", " +
                        "count=" + count + ", " +
                        "pageInfo=" + pageInfo + ", " +
                        "edges=" + edges +
                        "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AllClips) {
                AllClips that = (AllClips) o;
                // Nullable fields count as equal when both sides are null, and otherwise defer to
                // equals; for example, two pages with count 3 and null pageInfo compare equal if
                // their edges match.
                return this.typename.equals(that.typename)
                        && ((
                        this.count == null) ?
                        (that.count == null) :
                        this.count.equals(that.count))
                        && ((
                        this.pageInfo == null) ?
                        (that.pageInfo == null) :
                        this.pageInfo.equals(that.pageInfo))
                        && ((
                        this.edges == null) ?
                        (that.edges == null) :
                        this.edges.equals(that.edges));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (count == null) ? 0 : count.hashCode();
                h *= 1000003;
                h ^= (pageInfo == null) ? 0 : pageInfo.hashCode();
                h *= 1000003;
                h ^= (edges == null) ? 0 : edges.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class AllClipsMapper implements ResponseFieldMapper<AllClips> {
            final PageInfo.PageInfoMapper pageInfoMapper = new PageInfo.PageInfoMapper();
            final Edge.EdgeMapper edgeMapper = new Edge.EdgeMapper();

            @Override
            public AllClips map(ResponseReader reader) {
                // Arguments are read left to right in FIELDS order: type name, count, pageInfo,
                // then edges; each nested object and each list item goes to its own mapper.
                return new AllClips(reader.readString(FIELDS[0]), reader.readInt(FIELDS[1]), reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<PageInfo>() {
                    @Override
                    public PageInfo read(ResponseReader reader) {
                        return pageInfoMapper.map(reader);
                    }
                }), reader.readList(FIELDS[3], new ResponseReader.ListReader<Edge>() {
                    @Override
                    public Edge read(ResponseReader.ListItemReader listItemReader) {
                        // Each list item is an object, which readObject passes to EdgeMapper; how
                        // a null item is handled is left to the reader.
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Edge>() {
                            @Override
                            public Edge read(ResponseReader reader) {
                                return edgeMapper.map(reader);
                            }
                        });
                    }
                }));
            }
        }
    }

    /**
     * One search hit: a paging cursor plus the clip node it points at.
     */
    public static class Edge {
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("cursor", "cursor", null, false, Collections.emptyList()),
                ResponseField.forObject("node", "node", null, true, Collections.emptyList())
        };

        final String typename;

        final String cursor;

        final Node node;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Edge(String typename, String cursor, Node node) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // The cursor is declared non-null, so an edge without one throws here instead of
            // giving a null cursor to code that passes it back as the next page's after argument.
            this.cursor = Utils.checkNotNull(cursor, "cursor == null");
            this.node = node;
        }

        public String getCursor() {
            return this.cursor;
        }

        public Node getNode() {
            return this.node;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // The cursor is written as a plain string, just as it was read, so an edge
                    // written out and parsed again keeps the same cursor.
                    writer.writeString(FIELDS[1], cursor);
                    writer.writeObject(FIELDS[2], node != null ? node.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Edge{" +
                        "__typename=" + typename + ", " +
                        "cursor=" + cursor + ", " +
                        "node=" + node +
                        "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Edge) {
                Edge that = (Edge) o;
                // Type name and cursor can be compared directly since both are non-null; only the
                // node needs the null-aware check.
                return this.typename.equals(that.typename)
                        && this.cursor.equals(that.cursor)
                        && ((
                        this.node == null) ?
                        (that.node == null) :
                        this.node.equals(that.node));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= cursor.hashCode();
                h *= 1000003;
                h ^= (node == null) ? 0 : node.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class EdgeMapper implements ResponseFieldMapper<Edge> {
            final Node.NodeMapper nodeMapper = new Node.NodeMapper();

            @Override
            public Edge map(ResponseReader reader) {
                // The three reads follow FIELDS order; the node object, when present, is mapped by
                // NodeMapper.
                return new Edge(
                        reader.readString(FIELDS[0]),
                        reader.readString(FIELDS[1]),
                        reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Node>() {
                            @Override
                            public Node read(ResponseReader reader) {
                                return nodeMapper.map(reader);
                            }
                        }));
            }
        }
    }

    /**
     * Node has no clip fields of its own; it keeps the type name and passes everything else to a
     * Fragments holder that maps the same JSON object as a ClipFragment.
     */
    public static class Node {
        /**
         * Only index 0 is read and written; the type name is the one field Node itself takes from
         * the response.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };
        final String typename;
        /**
         * Required: the constructor rejects a null holder, so code reading fragments() never gets
         * null.
         */
        private final Fragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Node(String typename, Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // The fragment writes into the same writer as the node, so its fields land
                    // beside __typename in one object instead of under a nested key.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Node{" +
                        "__typename=" + typename + ", " +
                        "fragments=" + fragments +
                        "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Node) {
                Node that = (Node) o;
                // Both fields are non-null by construction, so plain equals calls are enough here.
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class NodeMapper implements ResponseFieldMapper<Node> {
            final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public Node map(ResponseReader reader) {
                // fragmentsMapper reads from the same reader, not from a child object, because the
                // fragment fields sit directly on the node.
                return new Node(reader.readString(FIELDS[0]), fragmentsMapper.map(reader));
            }
        }

        /**
         * Holds the clip fragment taken from a node; it is the only typed way to reach a clip's
         * own data from this query.
         */
        public static class Fragments {
            final ClipFragment gQLFragmentClip;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(ClipFragment gQLFragmentClip) {
                // A null fragment throws, so a node whose fragment reader yields no clip cannot be
                // built.
                this.gQLFragmentClip = Utils.checkNotNull(gQLFragmentClip, "gQLFragmentClip == null");
            }

            public ClipFragment getGQLFragmentClip() {
                return this.gQLFragmentClip;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment merges the fragment's fields into the enclosing node
                        // object instead of writing them as a separate field.
                        writer.writeFragment(gQLFragmentClip.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{" +
                            "gQLFragmentClip=" + gQLFragmentClip +
                            "}";
                }
                return $toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.gQLFragmentClip.equals(that.gQLFragmentClip);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= gQLFragmentClip.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * A fragment entry keyed on __typename; the reader uses it to decide whether the
                 * fragment applies to the current object.
                 */
                static final ResponseField[] FIELDS = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                final ClipFragment.ClipFragmentMapper clipMapper = new ClipFragment.ClipFragmentMapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // The fragment reader hands the same object reader to ClipFragmentMapper,
                    // which pulls the clip's fields from the node's JSON.
                    return new Fragments(reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ClipFragment>() {
                        @Override
                        public ClipFragment read(ResponseReader reader) {
                            return clipMapper.map(reader);
                        }
                    }));
                }
            }
        }
    }

    /**
     * Paging state for a page; hasNextPage tells a caller whether to request again with the last
     * edge's cursor as the next cursor.
     */
    public static class PageInfo {
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.emptyList())
        };

        final String typename;

        /**
         * A primitive, because the field is declared non-null; a null from the reader would fail
         * when unboxed in PageInfoMapper.
         */
        final boolean hasNextPage;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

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
                    writer.writeString(FIELDS[0], typename);
                    writer.writeBoolean(FIELDS[1], hasNextPage);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "PageInfo{" +
                        "__typename=" + typename + ", " +
                        "hasNextPage=" + hasNextPage +
                        "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof PageInfo) {
                PageInfo that = (PageInfo) o;
                return this.typename.equals(that.typename)
                        && this.hasNextPage == that.hasNextPage;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                // Uses Boolean's hash: 1231 for true and 1237 for false. With typename hash t, the
                // result is ((1000003 ^ t) * 1000003) ^ 1231 when there is a next page.
                h ^= Boolean.valueOf(hasNextPage).hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo> {
            @Override
            public PageInfo map(ResponseReader reader) {
                // readBoolean gives a Boolean that is unboxed into the primitive constructor
                // argument.
                return new PageInfo(
                        reader.readString(FIELDS[0]),
                        reader.readBoolean(FIELDS[1]));
            }
        }
    }

    /**
     * Collects the inputs one setter at a time; each setter returns the builder for chaining, and
     * build() checks the three required values before creating the query.
     */
    public static final class Builder {
        /**
         * Starts absent, so a query built without setCursor leaves cursor out of both the map and
         * the request body.
         */
        private Input<String> cursor = Input.absent();

        private Input<Integer> limit = Input.absent();

        private String accessibleInFilter;

        private String term;

        private Long now;

        Builder() {
        }

        public Builder setCursor(String cursor) {
            // Any call, even with null, makes the input defined; a null value is then sent
            // explicitly as null instead of being left out.
            this.cursor = Input.fromNullable(cursor);
            return this;
        }

        /**
         * Works like setCursor; the limit becomes the first argument of allClips, and if left
         * absent it is not sent.
         */
        public Builder setLimit(Integer limit) {
            this.limit = Input.fromNullable(limit);
            return this;
        }

        public Builder setAccessibleInFilter(String accessibleInFilter) {
            // Stored unchecked; a missing value is reported only when build() runs.
            this.accessibleInFilter = accessibleInFilter;
            return this;
        }

        public Builder setTerm(String term) {
            this.term = term;
            return this;
        }

        public Builder setNow(Long now) {
            this.now = now;
            return this;
        }

        /**
         * Fails fast with a named message if any required value was never set; the constructor
         * repeats these checks for direct callers.
         */
        public SearchClipQuery build() {
            Utils.checkNotNull(accessibleInFilter, "accessibleInFilter == null");
            Utils.checkNotNull(term, "term == null");
            Utils.checkNotNull(now, "now == null");
            // The cursor and limit Input wrappers pass through as built, so whether each was set
            // decides what Variables sends.
            return new SearchClipQuery(cursor, limit, accessibleInFilter, term, now);
        }
    }
}
