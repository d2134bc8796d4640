/*
 * Defines a GraphQL query for the Apollo Java runtime that fetches the series matching a search
 * term and, for each matching node, its kicker text. A query is built with a required term and an
 * optional limit. These go into Variables, which supplies both the variables sent with the request
 * and the values the allSeries field arguments refer to. A response is parsed by a chain of
 * mappers (Data, Viewer, AllSeries, Edge, Node), each reading its static FIELDS in order. Every
 * model can be written back through a marshaller that uses the same FIELDS. The model classes keep
 * final fields plus lazily cached hashCode and toString values.
 */
package app.boardquery;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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

/**
 * Data is both the parsed type and the wrapped type in Query<Data, Data, Variables>, which is why
 * wrapData can hand back its argument unchanged.
 */
public final class SearchSuggestionQuery implements Query<SearchSuggestionQuery.Data, SearchSuggestionQuery.Data, SearchSuggestionQuery.Variables> {
    /**
     * Minified once at class load. $limit is a nullable Int and $term a required String!, and
     * __typename is requested at every level so each model's required typename field gets a value.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query SearchSuggestionQuery($limit: Int, $term: String!) {\n  viewer {\n    __typename\n    allSeries(first: $limit, filter: {term: $term}) {\n      __typename\n      edges {\n        __typename\n        node {\n          __typename\n          kicker\n        }\n      }\n    }\n  }\n}");
    /**
     * One shared instance, returned by name() for every query object.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "SearchSuggestionQuery";
        }
    };
    /**
     * Built once in the constructor and returned as-is by variables(), so the sent variables
     * cannot differ from those fixed at construction.
     */
    private final Variables variables;

    /**
     * Holds the two inputs in two forms: the raw fields used by marshaller() and a map view used
     * by valueMap(). The constructor fills both from the same arguments.
     */
    public static final class Variables extends Operation.Variables {
        private final Input<Integer> limit;
        private final String term;
        /**
         * A LinkedHashMap keeps insertion order, so valueMap() lists limit before term when both
         * are present. The field is transient, so it is not serialised with the object.
         */
        private final transient Map<String, Object> valuesMap = new LinkedHashMap();

        Variables(Input<Integer> limit, String term) {
            this.limit = limit;
            this.term = term;
            // "limit" is only sent when it was explicitly set
            if (limit.defined) {
                this.valuesMap.put("limit", limit.value);
            }
            // Term is always put, and the query constructor has already rejected a null term, so
            // this entry is present in every instance.
            this.valuesMap.put("term", term);
        }

        // Read-only view of the variable values
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valuesMap);
        }

        // Writes the variables into the request
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter tracker) throws IOException {
                    // This is the same test as in the constructor, so the written variables always
                    // agree with the map returned by valueMap().
                    if (Variables.this.limit.defined) {
                        tracker.writeInt("limit", Variables.this.limit.value);
                    }
                    tracker.writeString("term", Variables.this.term);
                }
            };
        }
    }

    public static class AllSeries {
        /**
         * Index 0 is the required __typename string and index 1 is the nullable edges list. The
         * mapper and the marshaller both address fields by these indexes, so reordering the array
         * would swap what they read and write.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("edges", "edges", null, true, Collections.emptyList())};
        /**
         * Lazily filled caches for hashCode and toString. They are volatile so a value written by
         * one thread is seen by others, and transient so they stay out of serialised form.
         */
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final List<Edge> edges;
        final String typename;

        public static final class AllSeriesMapper implements ResponseFieldMapper<AllSeries> {
            /**
             * A single EdgeMapper is created per AllSeriesMapper and reused for every item in the
             * edges list.
             */
            final Edge.EdgeMapper edgeMapper = new Edge.EdgeMapper();

            @Override
            public AllSeries map(ResponseReader responseReader) {
                // Java evaluates arguments left to right, so typename is read before edges,
                // matching both the constructor order and FIELDS order. Each list item is read as
                // an object and handed to the shared edgeMapper.
                return new AllSeries(responseReader.readString(AllSeries.FIELDS[0]), responseReader.readList(AllSeries.FIELDS[1], new ResponseReader.ListReader<Edge>() {
                    @Override
                    public Edge read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Edge>() {
                            @Override
                            public Edge read(ResponseReader reader) {
                                return AllSeriesMapper.this.edgeMapper.map(reader);
                            }
                        });
                    }
                }));
            }
        }

        public AllSeries(String typename, List<Edge> edges) {
            // A missing __typename fails fast here with the given message. Edges may be null
            // because the field is optional.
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
                    writer.writeString(AllSeries.FIELDS[0], AllSeries.this.typename);
                    writer.writeList(AllSeries.FIELDS[1], AllSeries.this.edges, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter callback) {
                            // The list given here is this.edges, passed to writeList above, so the
                            // unchecked cast matches. Each element has marshaller() called on it
                            // directly, with no null check per item.
                            for (Edge obj : (List<Edge>) list) {
                                callback.writeObject(obj.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            boolean z = true;
            if (o == this) {
                return true;
            }
            if (!(o instanceof AllSeries)) {
                return false;
            }
            AllSeries that = (AllSeries) o;
            // Typename is never null after the constructor, so it can be compared directly. Only
            // edges needs the null-aware branch below.
            if (!this.typename.equals(that.typename)) {
                return false;
            }
            // Two null edges lists count as equal, and a null list never equals a non-null one.
            if (this.edges == null) {
                if (that.edges != null) {
                    z = false;
                }
                return z;
            } else if (!this.edges.equals(that.edges)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int h = 1;
            // The hash is worked out at most once per thread that sees the flag unset. A race
            // between threads only recomputes the same value, since the fields are final.
            if (!this.$hashCodeMemoized) {
                int i;
                int hashCode = 1 * 1000003;
                int hashCode2 = this.typename.hashCode();
                if (this.edges == null) {
                    i = 0;
                } else {
                    i = this.edges.hashCode();
                }
                // A null edges list contributes 0. The multiply by 1000003 may overflow and wrap,
                // which is harmless for a hash.
                h = ((hashCode ^ hashCode2) * 1000003) ^ i;
                // The hash is stored before the flag is set. A thread that reads the volatile flag
                // as true therefore also sees the stored hash and not the default 0.
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // Built on the first call and returned from the cache afterwards.
                this.$toString = "AllSeries{__typename=" + this.typename + ", " + "edges=" + this.edges + "}";
            }
            return this.$toString;
        }
    }

    public static class Data implements Operation.Data {
        /**
         * A single nullable viewer object with no arguments. Index 0 is used by both DataMapper
         * and the marshaller.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forObject("viewer", "viewer", null, true, Collections.emptyList())};
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final Viewer viewer;

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final Viewer.ViewerMapper viewerMapper = new Viewer.ViewerMapper();

            @Override
            public Data map(ResponseReader responseReader) {
                // The root of the mapper chain. Reading viewer hands control to ViewerMapper,
                // which goes on down through AllSeries and Edge to Node.
                return new Data(responseReader.readObject(Data.FIELDS[0], new ResponseReader.ObjectReader<Viewer>() {
                    @Override
                    public Viewer read(ResponseReader reader) {
                        return DataMapper.this.viewerMapper.map(reader);
                    }
                }));
            }
        }

        public Data(Viewer viewer) {
            this.viewer = viewer;
        }

        public Viewer getViewer() {
            return this.viewer;
        }

        // Writes the response data
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null viewer is written as a null object rather than skipped, so the field
                    // still appears in the output.
                    writer.writeObject(Data.FIELDS[0], Data.this.viewer != null ? Data.this.viewer.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            boolean z = true;
            if (o == this) {
                return true;
            }
            if (!(o instanceof Data)) {
                return false;
            }
            Data that = (Data) o;
            // Data has no typename, so equality depends only on viewer, with two null viewers
            // counting as equal.
            if (this.viewer == null) {
                if (that.viewer != null) {
                    z = false;
                }
                return z;
            } else if (!this.viewer.equals(that.viewer)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int h = 1;
            if (!this.$hashCodeMemoized) {
                int i;
                int hashCode = 1 * 1000003;
                if (this.viewer == null) {
                    i = 0;
                } else {
                    i = this.viewer.hashCode();
                }
                // With a null viewer the hash is 1000003 ^ 0, which is 1000003.
                h = hashCode ^ i;
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{viewer=" + this.viewer + "}";
            }
            return this.$toString;
        }
    }

    public static class Edge {
        /**
         * Index 0 is the required __typename and index 1 the nullable node object, in the order
         * that EdgeMapper reads them and the marshaller writes them.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("node", "node", null, true, Collections.emptyList())};
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final Node node;
        final String typename;

        public static final class EdgeMapper implements ResponseFieldMapper<Edge> {
            final Node.NodeMapper nodeMapper = new Node.NodeMapper();

            @Override
            public Edge map(ResponseReader responseReader) {
                // Typename is read before node, matching the constructor parameter order. The
                // nested node object is delegated to the shared nodeMapper.
                return new Edge(responseReader.readString(Edge.FIELDS[0]), responseReader.readObject(Edge.FIELDS[1], new ResponseReader.ObjectReader<Node>() {
                    @Override
                    public Node read(ResponseReader reader) {
                        return EdgeMapper.this.nodeMapper.map(reader);
                    }
                }));
            }
        }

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
                    writer.writeString(Edge.FIELDS[0], Edge.this.typename);
                    // A null node is written as an explicit null object.
                    writer.writeObject(Edge.FIELDS[1], Edge.this.node != null ? Edge.this.node.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            boolean z = true;
            if (o == this) {
                return true;
            }
            if (!(o instanceof Edge)) {
                return false;
            }
            Edge that = (Edge) o;
            if (!this.typename.equals(that.typename)) {
                return false;
            }
            if (this.node == null) {
                if (that.node != null) {
                    z = false;
                }
                return z;
            } else if (!this.node.equals(that.node)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int h = 1;
            if (!this.$hashCodeMemoized) {
                int i;
                int hashCode = 1 * 1000003;
                int hashCode2 = this.typename.hashCode();
                if (this.node == null) {
                    i = 0;
                } else {
                    i = this.node.hashCode();
                }
                // The same combining scheme as the other models: (1000003 ^ typename hash) *
                // 1000003, then XOR with the node hash, or with 0 when node is null.
                h = ((hashCode ^ hashCode2) * 1000003) ^ i;
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Edge{__typename=" + this.typename + ", " + "node=" + this.node + "}";
            }
            return this.$toString;
        }
    }

    public static class Node {
        /**
         * The leaf of the tree: a required __typename and a nullable kicker string. There is no
         * nested object, so no child mapper is needed.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("kicker", "kicker", null, true, Collections.emptyList())};
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final String kicker;
        final String typename;

        public static final class NodeMapper implements ResponseFieldMapper<Node> {
            @Override
            public Node map(ResponseReader responseReader) {
                // Reads both strings in FIELDS order. A missing __typename makes the constructor
                // throw, while a missing kicker stays null.
                return new Node(responseReader.readString(Node.FIELDS[0]), responseReader.readString(Node.FIELDS[1]));
            }
        }

        public Node(String typename, String kicker) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.kicker = kicker;
        }

        public String getKicker() {
            return this.kicker;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Node.FIELDS[0], Node.this.typename);
                    writer.writeString(Node.FIELDS[1], Node.this.kicker);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            boolean z = true;
            if (o == this) {
                return true;
            }
            if (!(o instanceof Node)) {
                return false;
            }
            Node that = (Node) o;
            if (!this.typename.equals(that.typename)) {
                return false;
            }
            // A null kicker equals only another null kicker.
            if (this.kicker == null) {
                if (that.kicker != null) {
                    z = false;
                }
                return z;
            } else if (!this.kicker.equals(that.kicker)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int h = 1;
            if (!this.$hashCodeMemoized) {
                int i;
                int hashCode = 1 * 1000003;
                int hashCode2 = this.typename.hashCode();
                if (this.kicker == null) {
                    i = 0;
                } else {
                    i = this.kicker.hashCode();
                }
                // For example, typename "A" (hash 65) with a null kicker gives 1000003 ^ 65 =
                // 999938. Multiplying by 1000003 wraps to -786380154, and XOR with 0 leaves that
                // as the hash.
                h = ((hashCode ^ hashCode2) * 1000003) ^ i;
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // Both fields are Strings and final, so the cached text always matches the object.
                this.$toString = "Node{__typename=" + this.typename + ", " + "kicker=" + this.kicker + "}";
            }
            return this.$toString;
        }
    }

    public static class Viewer {
        /**
         * The allSeries arguments do not hold values. They are maps of kind "Variable" with a
         * variableName, pointing first at the limit variable and filter.term at the term variable,
         * matching the allSeries(first: $limit, filter: {term: $term}) call in QUERY_DOCUMENT.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("allSeries", "allSeries", new UnmodifiableMapBuilder<String, Object>(2).put("first", new UnmodifiableMapBuilder<>(2).put("kind", "Variable").put("variableName", "limit").build()).put("filter", new UnmodifiableMapBuilder<>(1).put("term", new UnmodifiableMapBuilder<>(2).put("kind", "Variable").put("variableName", "term").build()).build()).build(), true, Collections.emptyList())};
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final AllSeries allSeries;
        final String typename;

        public static final class ViewerMapper implements ResponseFieldMapper<Viewer> {
            final AllSeries.AllSeriesMapper allSeriesMapper = new AllSeries.AllSeriesMapper();

            @Override
            public Viewer map(ResponseReader responseReader) {
                // Reads typename, then the nested allSeries object through the shared
                // allSeriesMapper, which in turn reads the edges.
                return new Viewer(responseReader.readString(Viewer.FIELDS[0]), responseReader.readObject(Viewer.FIELDS[1], new ResponseReader.ObjectReader<AllSeries>() {
                    @Override
                    public AllSeries read(ResponseReader reader) {
                        return ViewerMapper.this.allSeriesMapper.map(reader);
                    }
                }));
            }
        }

        public Viewer(String typename, AllSeries allSeries) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.allSeries = allSeries;
        }

        public AllSeries getAllSeries() {
            return this.allSeries;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Viewer.FIELDS[0], Viewer.this.typename);
                    // A null allSeries is written as a null object, mirroring how the mapper
                    // accepts a missing one.
                    writer.writeObject(Viewer.FIELDS[1], Viewer.this.allSeries != null ? Viewer.this.allSeries.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            boolean z = true;
            if (o == this) {
                return true;
            }
            if (!(o instanceof Viewer)) {
                return false;
            }
            Viewer that = (Viewer) o;
            if (!this.typename.equals(that.typename)) {
                return false;
            }
            if (this.allSeries == null) {
                if (that.allSeries != null) {
                    z = false;
                }
                return z;
            } else if (!this.allSeries.equals(that.allSeries)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int h = 1;
            if (!this.$hashCodeMemoized) {
                int i;
                int hashCode = 1 * 1000003;
                int hashCode2 = this.typename.hashCode();
                if (this.allSeries == null) {
                    i = 0;
                } else {
                    i = this.allSeries.hashCode();
                }
                // Combines the typename hash and the allSeries hash the same way as the other
                // models. The allSeries hash recurses into edges and nodes, so the first call on a
                // large result walks the whole tree.
                h = ((hashCode ^ hashCode2) * 1000003) ^ i;
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Viewer{__typename=" + this.typename + ", " + "allSeries=" + this.allSeries + "}";
            }
            return this.$toString;
        }
    }

    public static final class Builder {
        /**
         * Starts as Input.absent(), which Variables treats as not defined, so a query built from
         * this state leaves limit out of both the map and the written variables.
         */
        private Input<Integer> limit = Input.absent();
        private String term;

        Builder() {
        }

        public Builder setTerm(String term) {
            this.term = term;
            return this;
        }

        /**
         * Term is the only required input, so a builder used without setTerm throws here before
         * any query is constructed.
         */
        public SearchSuggestionQuery build() {
            Utils.checkNotNull(this.term, "term == null");
            return new SearchSuggestionQuery(this.limit, this.term);
        }
    }

    public SearchSuggestionQuery(Input<Integer> limit, String term) {
        // This checks the Input wrapper itself, not its value. Without it, a null limit would fail
        // later in the Variables constructor at limit.defined, with no message.
        Utils.checkNotNull(limit, "limit == null");
        Utils.checkNotNull(term, "term == null");
        this.variables = new Variables(limit, term);
    }

    // Operation name
    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    // Query document
    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    // Wraps the parsed data
    @Override
    public Data wrapData(Data data) {
        // Returns its argument unchanged because the data and wrapped types are the same class.
        return data;
    }

    // Mapper for the response data
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A fresh DataMapper is created on each call, and with it a fresh chain of nested mappers.
        return new Data.DataMapper();
    }

    // Query variables
    @Override
    public Variables variables() {
        return this.variables;
    }

    // Composes the request body
    @Override
    public ByteString composeRequestBody(boolean cacheHeaders, boolean readerErrorsEnabled, ScalarTypeAdapters responseFetcher) {
        // Passes this query, so the composed body draws on queryDocument(), name() and the
        // Variables marshaller.
        return OperationRequestBodyComposer.compose(this, cacheHeaders, readerErrorsEnabled, responseFetcher);
    }

    @Override
    public Response<SearchSuggestionQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Every other parse overload ends up here, handing this query to the parser so it can use
        // responseFieldMapper() to build Data.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<SearchSuggestionQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Wraps the bytes in an okio Buffer, which is a BufferedSource, and reuses the
        // source-based overload.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<SearchSuggestionQuery.Data> parse(BufferedSource source) throws IOException {
        // Uses the default scalar adapters when the caller supplies none.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<SearchSuggestionQuery.Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // Passes false and true for the two flags named cacheHeaders and readerErrorsEnabled in
        // the overload above, using the caller's adapters.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        // Same flags as the overload above, with the default scalar adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    public static Builder builder() {
        // Returns a new builder each time, with no shared state between builders.
        return new Builder();
    }

    // Hash identifying this operation
    @Override
    public String operationId() {
        // A fixed string, the same for every instance whatever its variables.
        return "d337763a8219703235deb1997b765cf1871a95dbb88a78bed6ad79c5656f6b1a";
    }
}
