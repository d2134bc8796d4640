/*
 * Defines a GraphQL query for the Apollo client that looks up a list of nodes by ID and reads each
 * matching node into a ClipDetailFragment. Builder.build() or the public constructor checks that
 * all three variables are non-null and stores them in Variables, whose marshaller writes them into
 * the request body built by OperationRequestBodyComposer. On the way back, parse hands the
 * response to SimpleOperationResponseParser, which maps it through DataMapper, NodeMapper,
 * FragmentsMapper and ClipDetailFragmentMapper in that order. Each marshaller writes the same
 * shape back out in the same order. The value classes compute toString and hashCode lazily and
 * cache the results.
 */
package app.boardquery;

import app.fragments.ClipDetailFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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
import type.CustomType;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import java.io.IOException;
import okio.Buffer;
import okio.BufferedSource;

public final class ArrayClipDetailQuery implements Query<ArrayClipDetailQuery.Data, ArrayClipDetailQuery.Data, ArrayClipDetailQuery.Variables> {
    /**
     * Minified once when the class loads. In the document, $ids drives the nodes lookup, $now
     * bounds the past and future broadcast filters, and $accessibleInFilter filters streamingUrls,
     * so all three must be present in Variables.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query ArrayClipDetailQuery($ids: [ID]!, $accessibleInFilter: ID!, $now: DateTime!) {\n  nodes(ids: $ids) {\n    __typename\n    ...GQLFragmentClipDetail\n  }\n}\nfragment GQLFragmentClipDetail on ClipInterface {\n  __typename\n  ...GQLFragmentProgramSeriesInfo\n  ...GQLFragmentClip\n  ...GQLFragmentItem\n  ...GQLSeriesDescription\n}\nfragment GQLFragmentProgramSeriesInfo on ProgrammeInterface {\n  __typename\n  id\n  episodeNumber\n  episodeOf {\n    __typename\n    ...GQLFragmentSeries\n  }\n}\nfragment GQLFragmentClip on ClipInterface {\n  __typename\n  id\n  canonicalUrl\n  chromecastEntity\n  ...GQLTrackingParams\n  ...GQLFragmentCreativeWorkBasicInfo\n  ...GQLFragmentClipBasicInfo\n  ...GQLProgramInfo\n}\nfragment GQLFragmentItem on ItemInterface {\n  __typename\n  itemOf(first: 1) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        ...GQLFragmentProgramSeriesInfo\n        ...GQLProgramInfo\n      }\n    }\n  }\n}\nfragment GQLSeriesDescription on ProgrammeInterface {\n  __typename\n  episodeOf {\n    __typename\n    description\n  }\n}\nfragment GQLFragmentSeries on SeriesInterface {\n  __typename\n  ...GQLTrackingParams\n  id\n  title\n  description\n  shortDescription\n  subscribed\n  slug\n  kidsContent\n  defaultTeaserImage {\n    __typename\n    ...GQLFragmentImageInfo\n  }\n  externalURLS {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        url\n      }\n    }\n  }\n  status {\n    __typename\n    id\n  }\n}\nfragment GQLTrackingParams on TrackableThingInterface {\n  __typename\n  nielsen: trackingInfos(format: NIELSEN, clientParams: \"vcid=b20\") {\n    __typename\n    params\n  }\n  ati: trackingInfos(format: ATI, clientParams: \"level2=13&x14=App_Mediathek&x16=Android\") {\n    __typename\n    params\n  }\n  gtm: trackingInfos(format: GOOGLE_TAG_MANAGER, clientParams: \"\") {\n    __typename\n    params\n  }\n}\nfragment GQLFragmentImageInfo on ImageInterface {\n  __typename\n  imageFiles(first: 1) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        id\n        publicLocation\n        crops(filter: {format: ASPECT_RATIO_16_9}) {\n          __typename\n          count\n          edges {\n            __typename\n            node {\n              __typename\n              publicLocation\n              width\n              height\n            }\n          }\n        }\n      }\n    }\n  }\n}\nfragment GQLFragmentCreativeWorkBasicInfo on CreativeWorkInterface {\n  __typename\n  title\n  kicker\n  description\n  shortDescription\n  kidsContent\n  externalURLS(first: 1) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        url\n      }\n    }\n  }\n  defaultTeaserImage {\n    __typename\n    ...GQLFragmentImageInfo\n  }\n}\nfragment GQLFragmentClipBasicInfo on ClipInterface {\n  __typename\n  slug\n  duration\n  bookmarked\n  ageRestriction\n  downloadable\n  hasOfflineUseRights\n  availableUntil\n  canonicalUrl\n  status {\n    __typename\n    id\n  }\n  reactions {\n    __typename\n    likes\n    dislikes\n  }\n  signLanguageEssences {\n    __typename\n    count\n  }\n  myInteractions {\n    __typename\n    progress\n    completed\n    reaction {\n      __typename\n      id\n    }\n  }\n  videoFiles(first: 100) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        ...GQLFragmentVideoFile\n      }\n    }\n  }\n}\nfragment GQLProgramInfo on ProgrammeInterface {\n  __typename\n  chromecastEntity\n  availableUntil\n  episodeNumber\n  pastBroadcasts: broadcasts(first: 1, filter: {start: {lte: $now}}, orderBy: START_DESC) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        ...GQLFragmentBroadcastOn\n      }\n    }\n  }\n  futureBroadcasts: broadcasts(filter: {end: {gte: $now}}, orderBy: START_ASC) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        ...GQLFragmentBroadcastOn\n      }\n    }\n  }\n  initialScreening {\n    __typename\n    start\n  }\n}\nfragment GQLFragmentVideoFile on VideoFileInterface {\n  __typename\n  mimetype\n  publicLocation\n  fileSize\n  videoProfile {\n    __typename\n    id\n    width\n    height\n  }\n  subtitles {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        closed\n        embedded\n        language\n        timedTextFiles(filter: {mimetype: {eq: \"text/vtt\"}}) {\n          __typename\n          edges {\n            __typename\n            node {\n              __typename\n              mimetype\n              publicLocation\n            }\n          }\n        }\n      }\n    }\n  }\n}\nfragment GQLFragmentBroadcastOn on BroadcastEventInterface {\n  __typename\n  start\n  end\n  ...GQLTrackingParams\n  publishedBy {\n    __typename\n    name\n  }\n  broadcastedOn {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        chromecastEntity\n        streamingUrls(filter: {accessibleIn: {contains: $accessibleInFilter}}) {\n          __typename\n          edges {\n            __typename\n            node {\n              __typename\n              hasEmbeddedSubtitles\n              publicLocation\n              captions {\n                __typename\n                edges {\n                  __typename\n                  node {\n                    __typename\n                    closed\n                    embedded\n                    language\n                    timedTextFiles(filter: {mimetype: {eq: \"text/vtt\"}}) {\n                      __typename\n                      edges {\n                        __typename\n                        node {\n                          __typename\n                          mimetype\n                          publicLocation\n                        }\n                      }\n                    }\n                  }\n                }\n              }\n            }\n          }\n        }\n      }\n    }\n  }\n}");
    /**
     * A single anonymous instance that name() returns on every call.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "ArrayClipDetailQuery";
        }
    };
    /**
     * Set once in the constructor; variables() hands out this same instance.
     */
    private final Variables variables;

    /**
     * The setters store values without checking them and return this for chaining, so a missing
     * value is caught only in build(). The constructor is package-private, so callers outside the
     * package start from builder().
     */
    public static final class Builder {
        private List<String> ids;
        private String accessibleInFilter;
        private Long now;

        Builder() {
        }

        /**
         * The list reference is kept as given and Variables holds the same list, so any change
         * made to it before marshalling appears in the request.
         */
        public Builder setIds(List<String> ids) {
            this.ids = ids;
            return this;
        }

        public Builder setAccessibleInFilter(String accessibleInFilter) {
            this.accessibleInFilter = accessibleInFilter;
            return this;
        }

        /**
         * Kept as a Long and later written with CustomType.DATETIME. How it becomes a DateTime
         * value depends on the adapter for that type in the ScalarTypeAdapters used when composing
         * the request.
         */
        public Builder setNow(Long now) {
            this.now = now;
            return this;
        }

        /**
         * Each variable goes through Utils.checkNotNull with its own message before the query is created.
         */
        public ArrayClipDetailQuery build() {
            Utils.checkNotNull(this.ids, "ids == null");
            Utils.checkNotNull(this.accessibleInFilter, "accessibleInFilter == null");
            Utils.checkNotNull(this.now, "now == null");
            return new ArrayClipDetailQuery(this.ids, this.accessibleInFilter, this.now);
        }
    }

    /**
     * Root of the parsed response. It holds the nodes list in the order the reader returned it,
     * and that list may be null.
     */
    public static class Data implements Operation.Data {
        /**
         * The ids argument is a variable reference ({kind: Variable, variableName: ids}), so its
         * value comes from Variables when the request is sent, not from this constant. The true
         * flag marks nodes as optional, which is why Data accepts a null list.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forList("nodes", "nodes", new UnmodifiableMapBuilder<String, Object>(1).put("ids", new UnmodifiableMapBuilder<>(2).put("kind", "Variable").put("variableName", "ids").build()).build(), true, Collections.emptyList())};
        final List<Node> nodes;
        /**
         * Filled lazily by toString. Volatile makes a filled value visible to other threads, and
         * threads that race may each build the string. The cache assumes the nodes list is not
         * changed after construction; otherwise later calls would return stale text.
         */
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        /**
         * A separate flag is needed because 0 is a valid hash. Testing cachedHashCode against 0
         * would recompute every time for such a value.
         */
        private transient volatile boolean hashCodeComputed;

        /**
         * One NodeMapper is created per DataMapper and reused for every list element, so a single
         * mapper chain parses the whole response.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final Node.NodeMapper nodeMapper = new Node.NodeMapper();

            @Override
            public Data map(ResponseReader reader) {
                // Each list item is opened as a nested object scope, and the inner ObjectReader
                // passes that scope to the shared NodeMapper. A Node is therefore built from each
                // element's own fields.
                List<Node> nodes = reader.readList(Data.FIELDS[0], new ResponseReader.ListReader<Node>() {
                    @Override
                    public Node read(ResponseReader.ListItemReader scope) {
                        return scope.readObject(
                                new ResponseReader.ObjectReader<Node>() {
                                    @Override
                                    public Node read(ResponseReader reader) {
                                        return DataMapper.this.nodeMapper.map(reader);
                                    }
                                }
                        );
                    }
                });
                // Built even when nodes is null, because FIELDS[0] declares the field optional.
                return new Data(nodes);
            }
        }

        public Data(List<Node> nodes) {
            this.nodes = nodes;
        }

        /**
         * Writes nodes under the same FIELDS[0] entry used for reading, delegating each element to
         * its Node marshaller. Reading and writing therefore follow one field description.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeList(Data.FIELDS[0], Data.this.nodes, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter resultCallback) {
                            // The raw Iterator relies on items being the nodes list passed to
                            // writeList just above. That is why the cast to Node holds.
                            Iterator it = items.iterator();
                            while (it.hasNext()) {
                                resultCallback.writeObject(((Node) it.next()).marshaller());
                            }
                        }
                    });
                }
            };
        }

        public List<Node> getNodes() {
            return this.nodes;
        }

        public String toString() {
            if (this.cachedToString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Data{nodes=");
                sb.append(this.nodes);
                sb.append("}");
                this.cachedToString = sb.toString();
            }
            return this.cachedToString;
        }

        /**
         * Compares nodes with null handled on both sides. Two Data objects with null nodes are
         * equal, and a null list never equals a non-null one.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Data)) {
                return false;
            }
            Data that = (Data) (Data) o;
            List<Node> list = this.nodes;
            List<Node> list2 = that.nodes;
            if (list != null) {
                if (!list.equals(list2)) {
                    return false;
                }
            } else if (list2 != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                List<Node> list = this.nodes;
                // With nodes null this gives 1000003 ^ 0 = 1000003. Otherwise the list hash is
                // XORed with 1000003, matching the null-safe comparison in equals.
                this.cachedHashCode = 1000003 ^ (list == null ? 0 : list.hashCode());
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }
    }

    /**
     * One element of the nodes list: the __typename string plus the Fragments read from the same
     * object.
     */
    public static class Node {
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        final String typename;
        private final Fragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public static final class NodeMapper implements ResponseFieldMapper<Node> {
            final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public Node map(ResponseReader reader) {
                // Reads typename first, then lets fragmentsMapper read from the same reader. The
                // fragment's fields therefore come from this node's scope, not from a nested
                // object.
                return new Node(reader.readString(Node.FIELDS[0]), this.fragmentsMapper.map(reader));
            }
        }

        /**
         * Holds the ClipDetailFragment for a node, or null when none was read. The marshaller and
         * equals both accept a null value.
         */
        public static class Fragments {
            final ClipDetailFragment clipDetail;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * The type condition limits the fragment to nodes whose __typename is one of these
                 * seven types. This is why clipDetail is treated as nullable throughout this
                 * class.
                 */
                static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"BestOf", "Clip", "Extra", "Item", "MakingOf", "Programme", "Trailer"})}))};
                final ClipDetailFragment.ClipDetailFragmentMapper clipDetailMapper = new ClipDetailFragment.ClipDetailFragmentMapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    return new Fragments((ClipDetailFragment) reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ClipDetailFragment>() {
                        @Override
                        public ClipDetailFragment read(ResponseReader reader) {
                            return FragmentsMapper.this.clipDetailMapper.map(reader);
                        }
                    }));
                }
            }

            /**
             * No null check here, unlike Node. A Fragments without a clip detail is a valid value.
             */
            public Fragments(ClipDetailFragment clipDetail) {
                this.clipDetail = clipDetail;
            }

            public ClipDetailFragment getClipDetail() {
                return this.clipDetail;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // The null check means a node without a clip detail is written as its
                        // __typename alone.
                        if (Fragments.this.clipDetail != null) {
                            writer.writeFragment(Fragments.this.clipDetail.marshaller());
                        }
                    }
                };
            }

            public String toString() {
                if (this.cachedToString == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Fragments{gQLFragmentClipDetail=");
                    sb.append(this.clipDetail);
                    sb.append("}");
                    this.cachedToString = sb.toString();
                }
                return this.cachedToString;
            }

            /**
             * z starts false and becomes true only when both fragments are null or
             * clipDetail.equals accepts the other one. This avoids calling equals on a null field.
             */
            public boolean equals(Object o) {
                boolean z = false;
                if (o == this) {
                    return true;
                }
                if (!(o instanceof Fragments)) {
                    return false;
                }
                Fragments that = (Fragments) (Fragments) o;
                ClipDetailFragment clipDetailFragment = this.clipDetail;
                ClipDetailFragment clipDetailFragment2 = that.clipDetail;
                if (clipDetailFragment == null) {
                    if (clipDetailFragment2 == null) {
                        z = true;
                    }
                    return z;
                } else if (clipDetailFragment.equals(clipDetailFragment2)) {
                    z = true;
                }
                return z;
            }

            public int hashCode() {
                if (!this.hashCodeComputed) {
                    ClipDetailFragment clipDetailFragment = this.clipDetail;
                    this.cachedHashCode = 1000003 ^ (clipDetailFragment == null ? 0 : clipDetailFragment.hashCode());
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }
        }

        /**
         * Both arguments are required. FragmentsMapper always returns a Fragments instance, even
         * when clipDetail is null, so nodes of other types still pass this check.
         */
        public Node(String typename, Fragments fragments) {
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            this.fragments = (Fragments) Utils.checkNotNull(fragments, "fragments == null");
        }

        public Fragments getFragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes __typename before the fragment, in the same order NodeMapper reads
                    // them.
                    writer.writeString(Node.FIELDS[0], Node.this.typename);
                    Node.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.cachedToString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Node{__typename=");
                sb.append(this.typename);
                sb.append(", fragments=");
                sb.append(this.fragments);
                sb.append("}");
                this.cachedToString = sb.toString();
            }
            return this.cachedToString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Node)) {
                return false;
            }
            Node that = (Node) (Node) o;
            // No null guards are needed because the constructor rejects a null typename or
            // fragments.
            if (this.typename.equals(that.typename) && this.fragments.equals(that.fragments)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                // The typename hash is XORed with 1000003, multiplied by 1000003 (int overflow
                // wraps), then XORed with the fragments hash. This combines both fields that
                // equals compares.
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }
    }

    /**
     * Keeps the three values twice: in fields that the marshaller reads, and in valueMap for the
     * generic valueMap() view. Both are set in the constructor and never reassigned afterwards.
     */
    public static final class Variables extends Operation.Variables {
        private final List<String> ids;
        private final String accessibleInFilter;
        private final Long now;
        /**
         * LinkedHashMap keeps insertion order, so valueMap() lists ids, accessibleInFilter and now
         * in the order the constructor puts them.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Package-private and does no null checks itself. It relies on ArrayClipDetailQuery's
         * constructor to reject nulls first.
         */
        Variables(List<String> ids, String accessibleInFilter, Long now) {
            this.ids = ids;
            this.accessibleInFilter = accessibleInFilter;
            this.now = now;
            this.valueMap.put("ids", ids);
            this.valueMap.put("accessibleInFilter", accessibleInFilter);
            this.valueMap.put("now", now);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes ids as a list of CustomType.ID scalars, one entry per element. For
                    // example, ["a", "b"] becomes a two-item list. Each element is cast to String.
                    writer.writeList("ids", new InputFieldWriter.ListWriter() {
                        @Override
                        public void write(InputFieldWriter.ListItemWriter listener) throws IOException {
                            Iterator it = Variables.this.ids.iterator();
                            while (it.hasNext()) {
                                listener.writeCustom(CustomType.ID, (String) it.next());
                            }
                        }
                    });
                    // Written after ids in a fixed order. Both values use custom scalar types, so
                    // their form depends on the adapters passed in.
                    writer.writeCustom("accessibleInFilter", CustomType.ID, Variables.this.accessibleInFilter);
                    writer.writeCustom("now", CustomType.DATETIME, Variables.this.now);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view. Callers cannot add entries, but the view still reflects
            // the map held here.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * The same Utils.checkNotNull calls as Builder.build(), so both ways of creating the query pass through
     * them.
     */
    public ArrayClipDetailQuery(List<String> ids, String accessibleInFilter, Long now) {
        Utils.checkNotNull(ids, "ids == null");
        Utils.checkNotNull(accessibleInFilter, "accessibleInFilter == null");
        Utils.checkNotNull(now, "now == null");
        this.variables = new Variables(ids, accessibleInFilter, now);
    }

    /**
     * The only way to obtain a Builder outside this package, because Builder's constructor is
     * package-private.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String operationId() {
        return "6c3af30a600af2ab39c0e148b7427c4d63511475e97692c206a7ef9d4c084159";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Variables variables() {
        // The same instance is returned on every call. Its fields are final, but the ids list is
        // still the caller's own list.
        return this.variables;
    }

    /**
     * Identity, because this query uses Data both as the parsed type and as the wrapped result
     * type.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * Builds a new DataMapper each call, which creates its own NodeMapper, FragmentsMapper and
     * ClipDetailFragmentMapper. Separate parses therefore share no mapper instances.
     */
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * The fully specified form. The shorter overloads below call the composer with cacheHeaders
     * false and useHttpCache true.
     */
    @Override
    public ByteString composeRequestBody(boolean cacheHeaders, boolean useHttpCache, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, cacheHeaders, useHttpCache, scalarTypeAdapters);
    }

    @Override
    public Response<ArrayClipDetailQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // All parse overloads end here. The ByteString forms wrap the bytes in a Buffer, and the
        // forms without adapters pass ScalarTypeAdapters.DEFAULT.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<ArrayClipDetailQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Writing the bytes into an okio Buffer turns them into a BufferedSource, so this form can
        // reuse the source-based parse.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<ArrayClipDetailQuery.Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<ArrayClipDetailQuery.Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        // Same defaults as the overload above, with ScalarTypeAdapters.DEFAULT used for the ID and
        // DATETIME variables.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }
}
