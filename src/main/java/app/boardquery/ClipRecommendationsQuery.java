/*
 * Builds one GraphQL query for the Apollo runtime that asks for a page of recommendations for a
 * single clip, and maps the JSON reply into a tree of value objects with final fields. A caller
 * fills a Builder, whose build() checks the required values; the constructor packs all six inputs
 * into Variables, which supplies both the variables map and the request body writer. On the way
 * back DataMapper hands viewer to ViewerMapper, then ClipMapper, RecommendationsMapper and
 * FragmentsMapper, each reading fields in the order of its $responseFields array. Each marshaller
 * walks the same tree back out, and each value class caches hashCode and toString after first use.
 */
package app.boardquery;

import app.fragments.RecommendationsResultConnectionFragment;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import type.CustomType;
import page.DetailPage;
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
import okio.ByteString;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import java.io.IOException;
import okio.Buffer;
import okio.BufferedSource;

public final class ClipRecommendationsQuery implements Query<ClipRecommendationsQuery.Data, ClipRecommendationsQuery.Data, ClipRecommendationsQuery.Variables> {
    /**
     * Fixed identifier handed out by operationId(); request composition can send it alongside the
     * document, so it is meant to travel together with QUERY_DOCUMENT and not with some other
     * text.
     */
    public static final String OPERATION_ID = "f0c44b6d7bcee31074f5ceee6186f87da57ea320bb1928b2bfa47b1de63ed69a";
    /**
     * Minified once at class load. The document declares six variables; the three marked ! (id,
     * accessibleInFilter, now) are exactly the ones the constructor and build() refuse as null.
     * $now is used only inside the broadcast filters of a nested fragment and $accessibleInFilter
     * only in the streaming URL filter, so both are required even though the top-level selection
     * never names them. The response field names in the nested $responseFields arrays must match
     * this selection.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query ClipRecommendationsQuery($id: ID!, $accessibleInFilter: ID!, $cursor: String, $limit: Int, $now: DateTime!, $algorithm: ClipRecommendationAlgorithm) {\n  viewer {\n    __typename\n    clip(id: $id) {\n      __typename\n      recommendations(first: $limit, after: $cursor, algorithm: $algorithm) {\n        __typename\n        ...RecommendationsResultConnectionFragment\n      }\n    }\n  }\n}\nfragment RecommendationsResultConnectionFragment on RecSysResultConnection {\n  __typename\n  recommendationId\n  presentationTitle\n  count\n  pageInfo {\n    __typename\n    hasNextPage\n  }\n  edges {\n    __typename\n    cursor\n    node {\n      __typename\n      ...GQLFragmentClip\n    }\n  }\n}\nfragment GQLFragmentClip on ClipInterface {\n  __typename\n  id\n  canonicalUrl\n  chromecastEntity\n  ...GQLTrackingParams\n  ...GQLFragmentCreativeWorkBasicInfo\n  ...GQLFragmentClipBasicInfo\n  ...GQLProgramInfo\n}\nfragment GQLTrackingParams on TrackableThingInterface {\n  __typename\n  nielsen: trackingInfos(format: NIELSEN, clientParams: \"vcid=b20\") {\n    __typename\n    params\n  }\n  ati: trackingInfos(format: ATI, clientParams: \"level2=13&x14=App_Mediathek&x16=Android\") {\n    __typename\n    params\n  }\n  gtm: trackingInfos(format: GOOGLE_TAG_MANAGER, clientParams: \"\") {\n    __typename\n    params\n  }\n}\nfragment GQLFragmentCreativeWorkBasicInfo on CreativeWorkInterface {\n  __typename\n  title\n  kicker\n  description\n  shortDescription\n  kidsContent\n  externalURLS(first: 1) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        url\n      }\n    }\n  }\n  defaultTeaserImage {\n    __typename\n    ...GQLFragmentImageInfo\n  }\n}\nfragment GQLFragmentClipBasicInfo on ClipInterface {\n  __typename\n  slug\n  duration\n  bookmarked\n  ageRestriction\n  downloadable\n  hasOfflineUseRights\n  availableUntil\n  canonicalUrl\n  status {\n    __typename\n    id\n  }\n  reactions {\n    __typename\n    likes\n    dislikes\n  }\n  signLanguageEssences {\n    __typename\n    count\n  }\n  myInteractions {\n    __typename\n    progress\n    completed\n    reaction {\n      __typename\n      id\n    }\n  }\n  videoFiles(first: 100) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        ...GQLFragmentVideoFile\n      }\n    }\n  }\n}\nfragment GQLProgramInfo on ProgrammeInterface {\n  __typename\n  chromecastEntity\n  availableUntil\n  episodeNumber\n  pastBroadcasts: broadcasts(first: 1, filter: {start: {lte: $now}}, orderBy: START_DESC) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        ...GQLFragmentBroadcastOn\n      }\n    }\n  }\n  futureBroadcasts: broadcasts(filter: {end: {gte: $now}}, orderBy: START_ASC) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        ...GQLFragmentBroadcastOn\n      }\n    }\n  }\n  initialScreening {\n    __typename\n    start\n  }\n}\nfragment GQLFragmentImageInfo on ImageInterface {\n  __typename\n  imageFiles(first: 1) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        id\n        publicLocation\n        crops(filter: {format: ASPECT_RATIO_16_9}) {\n          __typename\n          count\n          edges {\n            __typename\n            node {\n              __typename\n              publicLocation\n              width\n              height\n            }\n          }\n        }\n      }\n    }\n  }\n}\nfragment GQLFragmentVideoFile on VideoFileInterface {\n  __typename\n  mimetype\n  publicLocation\n  fileSize\n  videoProfile {\n    __typename\n    id\n    width\n    height\n  }\n  subtitles {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        closed\n        embedded\n        language\n        timedTextFiles(filter: {mimetype: {eq: \"text/vtt\"}}) {\n          __typename\n          edges {\n            __typename\n            node {\n              __typename\n              mimetype\n              publicLocation\n            }\n          }\n        }\n      }\n    }\n  }\n}\nfragment GQLFragmentBroadcastOn on BroadcastEventInterface {\n  __typename\n  start\n  end\n  ...GQLTrackingParams\n  publishedBy {\n    __typename\n    name\n  }\n  broadcastedOn {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        chromecastEntity\n        streamingUrls(filter: {accessibleIn: {contains: $accessibleInFilter}}) {\n          __typename\n          edges {\n            __typename\n            node {\n              __typename\n              hasEmbeddedSubtitles\n              publicLocation\n              captions {\n                __typename\n                edges {\n                  __typename\n                  node {\n                    __typename\n                    closed\n                    embedded\n                    language\n                    timedTextFiles(filter: {mimetype: {eq: \"text/vtt\"}}) {\n                      __typename\n                      edges {\n                        __typename\n                        node {\n                          __typename\n                          mimetype\n                          publicLocation\n                        }\n                      }\n                    }\n                  }\n                }\n              }\n            }\n          }\n        }\n      }\n    }\n  }\n}");
    /**
     * The name returned here matches the operation name written in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "ClipRecommendationsQuery";
        }
    };
    /**
     * Built once in the constructor and never replaced, so variables() returns the same instance
     * on every call.
     */
    private final Variables variables;

    /**
     * Entry point for callers; the Builder preloads the optional inputs as absent so only required
     * values must be set.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Variables variables() {
        return this.variables;
    }



    /**
     * Every argument must be non-null, the Input wrappers included: an optional value that was not
     * given is passed as Input.absent(), not as null. A null argument makes checkNotNull throw
     * with the matching "x == null" message before any Variables object exists.
     */
    public ClipRecommendationsQuery(String id, String accessibleInFilter, Input<String> cursor, Input<Integer> limit, Long now, Input<DetailPage> algorithm) {
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(accessibleInFilter, "accessibleInFilter == null");
        Utils.checkNotNull(cursor, "cursor == null");
        Utils.checkNotNull(limit, "limit == null");
        Utils.checkNotNull(now, "now == null");
        Utils.checkNotNull(algorithm, "algorithm == null");
        Variables variables = new Variables(id, accessibleInFilter, cursor, limit, now, algorithm);
        this.variables = variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A fresh mapper per call; it starts at the root "viewer" field and creates the child
        // mappers it needs.
        return new Data.DataMapper();
    }

    @Override
    public ByteString composeRequestBody(boolean firstFlag, boolean secondFlag, ScalarTypeAdapters scalarTypeAdapters) {
        // Both flags are forwarded untouched, so the caller picks the composition mode; the two
        // shorter overloads fix it instead.
        return OperationRequestBodyComposer.compose(this, firstFlag, secondFlag, scalarTypeAdapters);
    }

    @Override
    public Response<ClipRecommendationsQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<ClipRecommendationsQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Wraps the bytes in an okio Buffer so the BufferedSource overload does the work; all four
        // parse overloads end in SimpleOperationResponseParser.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<ClipRecommendationsQuery.Data> parse(BufferedSource source) throws IOException {
        // Uses ScalarTypeAdapters.DEFAULT, so no adapters the caller registers elsewhere take part
        // in this parse.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<ClipRecommendationsQuery.Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // In Apollo these flags are autoPersistQueries and withQueryDocument, so false, true sends
        // the full document without the persisted-query handshake; the no-argument overload below
        // uses the same pair.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Data wrapData(Data data) {
        // The query declares Data as both its raw and its wrapped type, so the data is returned
        // unchanged.
        return data;
    }

    /**
     * Root of the reply tree: holds the optional viewer object and nothing else.
     */
    public static class Data implements Operation.Data {
        /**
         * These three fields are transient and volatile caches; two threads may both compute a
         * value on first use, but since the state they read is final both get the same result.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        final Viewer viewer;
        /**
         * Index 0 is shared by the mapper and the marshaller, so the array order is part of the
         * read and write contract; the true flag makes viewer optional.
         */
        static final ResponseField[] $responseFields = {ResponseField.forObject("viewer", "viewer", null, true, Collections.emptyList())};

        /**
         * Holds one ViewerMapper and reuses it for every map call; it keeps no per-call state.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final Viewer.ViewerMapper viewerFieldMapper = new Viewer.ViewerMapper();

            @Override
            public Data map(ResponseReader responseReader) {
                // The anonymous ObjectReader lets the nested viewer object be read with its own
                // reader and mapped by the shared ViewerMapper.
                return new Data((Viewer) responseReader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<Viewer>() {
                    @Override
                    public Viewer read(ResponseReader reader) {
                        return DataMapper.this.viewerFieldMapper.map(reader);
                    }
                }));
            }
        }

        /**
         * viewer may be null, matching the optional field; nothing here checks it.
         */
        public Data(Viewer viewer) {
            this.viewer = viewer;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    ResponseField responseField = Data.$responseFields[0];
                    Viewer viewer = Data.this.viewer;
                    // An absent viewer is still written, as an explicit null for the field.
                    responseWriter.writeObject(responseField, viewer != null ? viewer.marshaller() : null);
                }
            };
        }

        public Viewer getViewer() {
            return this.viewer;
        }

        /**
         * Two Data objects with null viewers are equal; otherwise the comparison is delegated to
         * Viewer.equals.
         */
        public boolean equals(Object obj) {
            boolean result = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Viewer viewer = this.viewer;
                Viewer otherViewer = ((Data) obj).viewer;
                if (viewer == null) {
                    if (otherViewer != null) {
                        result = false;
                    }
                    return result;
                }
                return viewer.equals(otherViewer);
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                Viewer viewer = this.viewer;
                // With a null viewer the cached hash is 1000003 ^ 0 = 1000003; otherwise the
                // viewer hash is mixed in by XOR.
                this.$hashCode = 1000003 ^ (viewer == null ? 0 : viewer.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                // Built once; because viewer is final the cached string cannot go stale.
                this.$toString = "Data{viewer=" + this.viewer + "}";
            }
            return this.$toString;
        }
    }

    /**
     * Holds the required __typename and the optional clip looked up by the id variable.
     */
    public static class Viewer {
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        final Clip2 clip;
        final String typename;
        /**
         * The clip field carries the argument map {id: variable "id"}, so the id given to the
         * query decides which clip is read, and any cache key built from this field reflects that
         * id.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("clip", "clip", new UnmodifiableMapBuilder(1).put("id", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "id").build()).build(), true, Collections.emptyList())};

        public static final class ViewerMapper implements ResponseFieldMapper<Viewer> {
            final Clip2.ClipMapper clipFieldMapper = new Clip2.ClipMapper();

            @Override
            public Viewer map(ResponseReader responseReader) {
                // __typename is read before clip, in the same order the marshaller writes them.
                return new Viewer(responseReader.readString($responseFields[0]), (Clip2) responseReader.readObject($responseFields[1], new ResponseReader.ObjectReader<Clip2>() {
                    @Override
                    public Clip2 read(ResponseReader reader) {
                        return ViewerMapper.this.clipFieldMapper.map(reader);
                    }
                }));
            }
        }

        public Viewer(String typename, Clip2 clip2) {
            // A reply without __typename fails here, since the field was declared non-optional.
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            this.clip = clip2;
        }

        public Clip2 getClip() {
            return this.clip;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString($responseFields[0], Viewer.this.typename);
                    ResponseField responseField = $responseFields[1];
                    Clip2 clip2 = Viewer.this.clip;
                    responseWriter.writeObject(responseField, clip2 != null ? clip2.marshaller() : null);
                }
            };
        }

        public boolean equals(Object obj) {
            boolean result = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Viewer) {
                Viewer viewer = (Viewer) obj;
                // typename is never null after the constructor check, so it can be compared
                // directly before the nullable clip.
                if (!this.typename.equals(viewer.typename)) {
                    return false;
                }
                Clip2 clip2 = this.clip;
                Clip2 otherClip = viewer.clip;
                if (clip2 == null) {
                    if (otherClip != null) {
                        result = false;
                    }
                    return result;
                }
                return clip2.equals(otherClip);
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Same mixing pattern in each value class: (typename hash XOR 1000003) times
                // 1000003, wrapping on int overflow, then XOR with the child hash or 0 for a null
                // child.
                int hashCode = (this.typename.hashCode() ^ 1000003) * 1000003;
                Clip2 clip2 = this.clip;
                this.$hashCode = hashCode ^ (clip2 == null ? 0 : clip2.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Viewer{__typename=" + this.typename + ", clip=" + this.clip + "}";
            }
            return this.$toString;
        }
    }

    /**
     * Clip level of the reply; the recommendations object under it is optional.
     */
    public static class Clip2 {
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        final Recommendations recommendations;
        final String typename;
        /**
         * recommendations takes three variable arguments: first from limit, after from cursor,
         * algorithm from algorithm; when those inputs are absent they are also missing from the
         * variables map.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("recommendations", "recommendations", new UnmodifiableMapBuilder(3).put("first", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "limit").build()).put("after", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "cursor").build()).put("algorithm", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "algorithm").build()).build(), true, Collections.emptyList())};

        public static final class ClipMapper implements ResponseFieldMapper<Clip2> {
            final Recommendations.RecommendationsMapper recommendationsFieldMapper = new Recommendations.RecommendationsMapper();

            @Override
            public Clip2 map(ResponseReader responseReader) {
                // Reads __typename and then delegates the nested recommendations object to the
                // shared RecommendationsMapper.
                return new Clip2(responseReader.readString($responseFields[0]), (Recommendations) responseReader.readObject($responseFields[1], new ResponseReader.ObjectReader<Recommendations>() {
                    @Override
                    public Recommendations read(ResponseReader reader) {
                        return ClipMapper.this.recommendationsFieldMapper.map(reader);
                    }
                }));
            }
        }

        public Clip2(String typename, Recommendations recommendations) {
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            this.recommendations = recommendations;
        }

        public Recommendations getRecommendations() {
            return this.recommendations;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString($responseFields[0], Clip2.this.typename);
                    ResponseField responseField = $responseFields[1];
                    Recommendations recommendations = Clip2.this.recommendations;
                    responseWriter.writeObject(responseField, recommendations != null ? recommendations.marshaller() : null);
                }
            };
        }

        public boolean equals(Object obj) {
            boolean result = true;

            if (obj == this) {
                return true;
            }
            if (obj instanceof Clip2) {
                Clip2 clip2 = (Clip2) obj;
                if (!this.typename.equals(clip2.typename)) {
                    return false;
                }
                Recommendations recommendations = this.recommendations;
                Recommendations otherRecommendations = clip2.recommendations;
                if (recommendations == null) {
                    if (otherRecommendations != null) {
                        result = false;
                    }
                    return result;
                }
                return recommendations.equals(otherRecommendations);
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int hashCode = (this.typename.hashCode() ^ 1000003) * 1000003;
                Recommendations recommendations = this.recommendations;
                this.$hashCode = hashCode ^ (recommendations == null ? 0 : recommendations.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                // The printed label is "Clip", not the class name Clip2.
                this.$toString = "Clip{__typename=" + this.typename + ", recommendations=" + this.recommendations + "}";
            }
            return this.$toString;
        }
    }

    /**
     * Unlike its parents, this level requires both __typename and the fragment data; it carries no
     * fields of its own beyond those.
     */
    public static class Recommendations {
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private final Fragments fragments;
        final String typename;
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

        public static final class RecommendationsMapper implements ResponseFieldMapper<Recommendations> {
            final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public Recommendations map(ResponseReader responseReader) {
                // The same reader, not a nested one, goes to FragmentsMapper, so the fragment's
                // fields are read from this very object level.
                return new Recommendations(responseReader.readString($responseFields[0]), this.fragmentsMapper.map(responseReader));
            }
        }

        public Recommendations(String typename, Fragments fragments) {
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            this.fragments = (Fragments) Utils.checkNotNull(fragments, "fragments == null");
        }

        public Fragments getFragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString($responseFields[0], Recommendations.this.typename);
                    // The fragment writes its fields into the same writer, flattening them into
                    // the recommendations object rather than nesting them.
                    Recommendations.this.fragments.marshaller().marshal(responseWriter);
                }
            };
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Recommendations) {
                Recommendations recommendations = (Recommendations) obj;
                // Both fields are non-null after the constructor checks, so no null handling is
                // needed here.
                return this.typename.equals(recommendations.typename) && this.fragments.equals(recommendations.fragments);
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                this.$hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Recommendations{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        /**
         * Wraps the single named fragment spread on the recommendations connection.
         */
        public static class Fragments {
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;
            final RecommendationsResultConnectionFragment recommendationsResultConnectionFragment;

            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * The condition list is empty, so no type condition limits when the fragment is
                 * read.
                 */
                static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                final RecommendationsResultConnectionFragment.Mapper recommendationsResultConnectionFragmentMapper = new RecommendationsResultConnectionFragment.Mapper();

                @Override
                public Fragments map(ResponseReader responseReader) {
                    // If the fragment read yields null, the Fragments constructor throws on its
                    // null check.
                    return new Fragments((RecommendationsResultConnectionFragment) responseReader.readFragment($responseFields[0], new ResponseReader.ObjectReader<RecommendationsResultConnectionFragment>() {
                        @Override
                        public RecommendationsResultConnectionFragment read(ResponseReader reader) {
                            return FragmentsMapper.this.recommendationsResultConnectionFragmentMapper.map(reader);
                        }
                    }));
                }
            }

            public Fragments(RecommendationsResultConnectionFragment recommendationsResultConnectionFragment) {
                this.recommendationsResultConnectionFragment = (RecommendationsResultConnectionFragment) Utils.checkNotNull(recommendationsResultConnectionFragment, "recommendationsResultConnectionFragment == null");
            }

            public RecommendationsResultConnectionFragment getRecommendationsResultConnectionFragment() {
                return this.recommendationsResultConnectionFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter responseWriter) {
                        // writeFragment merges the fragment's own fields into the enclosing
                        // object.
                        responseWriter.writeFragment(Fragments.this.recommendationsResultConnectionFragment.marshaller());
                    }
                };
            }

            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    return this.recommendationsResultConnectionFragment.equals(((Fragments) obj).recommendationsResultConnectionFragment);
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    this.$hashCode = 1000003 ^ this.recommendationsResultConnectionFragment.hashCode();
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{recommendationsResultConnectionFragment=" + this.recommendationsResultConnectionFragment + "}";
                }
                return this.$toString;
            }
        }
    }

    /**
     * Keeps the six inputs in two forms: a name-to-value map for the runtime and a marshaller that
     * writes the request JSON with scalar types.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * The map is transient, so it is left out of Java serialization. valueMap() hands out a read-only
         * view of it, not a copy, so later puts here would show through.
         */
        private final transient Map<String, Object> valueMap;
        private final String accessibleInFilter;
        private final Input<DetailPage> algorithm;
        private final Input<String> cursor;
        private final String id;
        private final Input<Integer> limit;
        private final Long now;

        Variables(String id, String accessibleInFilter, Input<String> cursor, Input<Integer> limit, Long now, Input<DetailPage> algorithm) {
            // LinkedHashMap keeps insertion order, so keys appear as id, accessibleInFilter,
            // cursor, limit, now, algorithm, matching the declaration order; with only the three
            // required inputs set the map holds just id, accessibleInFilter and now.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            this.valueMap = linkedHashMap;
            this.id = id;
            this.accessibleInFilter = accessibleInFilter;
            this.cursor = cursor;
            this.limit = limit;
            this.now = now;
            this.algorithm = algorithm;
            linkedHashMap.put("id", id);
            linkedHashMap.put("accessibleInFilter", accessibleInFilter);
            // optional inputs are only included when they were set
            if (cursor.defined) {
                // Input.fromNullable marks a value defined even when it is null, so
                // setCursor(null) puts a cursor key holding null and later sends an explicit null,
                // whereas never calling setCursor leaves the key out.
                linkedHashMap.put("cursor", cursor.value);
            }
            if (limit.defined) {
                linkedHashMap.put("limit", limit.value);
            }
            linkedHashMap.put("now", now);
            if (algorithm.defined) {
                linkedHashMap.put("algorithm", algorithm.value);
            }
        }

        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // One ID custom type serves both id and accessibleInFilter, since the document
                    // declares both as ID!; writeCustom hands them to the ID scalar adapter.
                    CustomType customType = CustomType.ID;
                    writer.writeCustom("id", customType, Variables.this.id);
                    writer.writeCustom("accessibleInFilter", customType, Variables.this.accessibleInFilter);
                    if (Variables.this.cursor.defined) {
                        // Writes follow the same key order as valueMap(), and optional fields are
                        // skipped on the same defined test.
                        writer.writeString("cursor", Variables.this.cursor.value);
                    }
                    if (Variables.this.limit.defined) {
                        writer.writeInt("limit", Variables.this.limit.value);
                    }
                    CustomType customType2 = CustomType.DATETIME;
                    // now travels as a Long tagged DATETIME, matching the DateTime! declaration,
                    // while the map from valueMap() holds the raw Long.
                    writer.writeCustom("now", customType2, Variables.this.now);
                    if (Variables.this.algorithm.defined) {
                        // A set algorithm is sent as its rawValue() string, while the map from valueMap()
                        // keeps the DetailPage object itself. An algorithm that is set but holds
                        // null is written as null without calling rawValue().
                        writer.writeString("algorithm", Variables.this.algorithm.value != null ? ((DetailPage) Variables.this.algorithm.value).rawValue() : null);
                    }
                }
            };
        }
    }

    /**
     * id, accessibleInFilter and now start null and must be set; the three optional wrappers get
     * their absent starting value in the constructor.
     */
    public static final class Builder {
        private String accessibleInFilter;
        private Input<DetailPage> algorithm;
        private Input<String> cursor;
        private String id;
        private Input<Integer> limit;
        private Long now;

        public Builder setAccessibleInFilter(String accessibleInFilter) {
            this.accessibleInFilter = accessibleInFilter;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }
        /**
         * All three optional wrappers start from Input.absent(). Only setCursor and setAlgorithm
         * replace theirs, so limit keeps this starting wrapper.
         */
        Builder(){
            this.cursor = Input.absent();
            this.limit = Input.absent();
            this.algorithm = Input.absent();
        }

        /**
         * Passing null still produces a defined input, so the algorithm key is sent as an explicit
         * null instead of being left out.
         */
        public Builder setAlgorithm(DetailPage détailPage) {
            this.algorithm = Input.fromNullable(détailPage);
            return this;
        }

        public Builder setCursor(String cursor) {
            this.cursor = Input.fromNullable(cursor);
            return this;
        }

        /**
         * Stores the DateTime value as a Long; the marshaller later tags it with the DATETIME
         * custom type.
         */
        public Builder setNow(Long now) {
            this.now = now;
            return this;
        }
        /**
         * Example: a builder with id and accessibleInFilter set but no setNow throws here with
         * "now == null", before any query or Variables object is made. The optional wrappers need
         * no check because the constructor already made them absent.
         */
        public ClipRecommendationsQuery build() {
            Utils.checkNotNull(this.id, "id == null");
            Utils.checkNotNull(this.accessibleInFilter, "accessibleInFilter == null");
            Utils.checkNotNull(this.now, "now == null");
            return new ClipRecommendationsQuery(this.id, this.accessibleInFilter, this.cursor, this.limit, this.now, this.algorithm);
        }
    }
}
