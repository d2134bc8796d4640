/*
 * Defines a single paged series-search request and the typed tree its JSON answer is read into,
 * for the Apollo GraphQL runtime. A caller builds the query through Builder or the constructor.
 * Variables turns cursor, limit and term into the request variables. The parse overloads hand the
 * response to the runtime, which uses responseFieldMapper: DataMapper reads viewer, ViewerMapper
 * reads allSeries, AllSeriesMapper reads pageInfo and edges, EdgeMapper reads each node, and
 * NodeMapper reads the shared series fragment. Each value class keeps a static fields array whose
 * order its mapper reads in and its marshaller writes in.
 */
package app.boardquery;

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
import app.fragments.SeriesFragment;
import okio.ByteString;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import okio.Buffer;
import okio.BufferedSource;

public final class SearchSeriesQuery implements Query<SearchSeriesQuery.Data, SearchSeriesQuery.Data, SearchSeriesQuery.Variables> {
    /**
     * Minified once at class load and returned unchanged by queryDocument. The selection set here
     * must keep matching the static fields arrays and mappers below, since those read the response
     * by the same field names and nesting.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query SearchSeriesQuery($cursor: String, $limit: Int, $term: String!) {\n  viewer {\n    __typename\n    allSeries(first: $limit, after: $cursor, filter: {term: $term, status: {id: {eq: \"av:http://ard.de/ontologies/lifeCycle#published\"}}, audioOnly: {eq: false}}) {\n      __typename\n      count\n      pageInfo {\n        __typename\n        hasNextPage\n      }\n      edges {\n        __typename\n        cursor\n        node {\n          __typename\n          ...GQLFragmentSeries\n        }\n      }\n    }\n  }\n}\nfragment GQLFragmentSeries on SeriesInterface {\n  __typename\n  ...GQLTrackingParams\n  id\n  title\n  description\n  shortDescription\n  subscribed\n  slug\n  kidsContent\n  defaultTeaserImage {\n    __typename\n    ...GQLFragmentImageInfo\n  }\n  externalURLS {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        url\n      }\n    }\n  }\n  status {\n    __typename\n    id\n  }\n}\nfragment GQLTrackingParams on TrackableThingInterface {\n  __typename\n  nielsen: trackingInfos(format: NIELSEN, clientParams: \"vcid=b20\") {\n    __typename\n    params\n  }\n  ati: trackingInfos(format: ATI, clientParams: \"level2=13&x14=App_Mediathek&x16=Android\") {\n    __typename\n    params\n  }\n  gtm: trackingInfos(format: GOOGLE_TAG_MANAGER, clientParams: \"\") {\n    __typename\n    params\n  }\n}\nfragment GQLFragmentImageInfo on ImageInterface {\n  __typename\n  imageFiles(first: 1) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        id\n        publicLocation\n        crops(filter: {format: ASPECT_RATIO_16_9}) {\n          __typename\n          count\n          edges {\n            __typename\n            node {\n              __typename\n              publicLocation\n              width\n              height\n            }\n          }\n        }\n      }\n    }\n  }\n}");
    /**
     * A single shared instance whose name() is the fixed operation name string, returned by
     * name().
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "SearchSeriesQuery";
        }
    };
    /**
     * Built once in the constructor and never replaced, so every call to variables() on this query
     * returns the same object.
     */
    private final Variables variables;

    /**
     * Returns a Builder in which cursor and limit start absent and term is unset, so term() must
     * be called before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * cursor and limit must be non-null Input wrappers even when the variable is left out; the
     * Builder passes Input.absent() for that case. term is a required plain string, and a null for
     * any of the three fails here before Variables is made.
     */
    public SearchSeriesQuery(Input<String> cursor, Input<Integer> limit, String term) {
        Utils.checkNotNull(cursor, "cursor == null");
        Utils.checkNotNull(limit, "limit == null");
        Utils.checkNotNull(term, "term == null");
        this.variables = new Variables(cursor, limit, term);
    }

    @Override
    public String operationId() {
        // Returns a fixed identifier string that does not change with the variables.
        return "8a250e174d4a79dc6ee70bcec60dbe107439f80a22a4594c29f531f4060039e6";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Variables variables() {
        return this.variables;
    }

    @Override
    public Data wrapData(Data data) {
        // Data and the wrapped type are the same type here, so the parsed data is returned
        // unchanged.
        return data;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new mapper tree is made on each call; its child mappers are fields of the parent
        // mappers, so one tree is reused for every edge within a single parse.
        return new Data.DataMapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public ByteString composeRequestBody(boolean useCache, boolean useNormalization, ScalarTypeAdapters customScalarTypeAdapters) {
        // Delegates to the library composer, passing this query so it can take the document,
        // operation name and variables, along with the two flags and the adapters as given.
        return OperationRequestBodyComposer.compose(this, useCache, useNormalization, customScalarTypeAdapters);
    }

    @Override
    public Response<SearchSeriesQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The other parse overloads all end up here; the library parser reads the JSON and builds
        // Data through responseFieldMapper.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<SearchSeriesQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into an Okio Buffer so the BufferedSource overload can do the parsing.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<SearchSeriesQuery.Data> parse(BufferedSource source) throws IOException {
        // Uses the library's default scalar adapters, which suffice because this query only reads
        // built-in scalar types.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<SearchSeriesQuery.Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // Fixes the two flags to false and true, the same as calling composeRequestBody(false,
        // true, scalarTypeAdapters).
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        // Same flags as the overload above, with the default scalar adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Collects the three variables before construction; cursor and limit are optional, term is
     * required.
     */
    public static final class Builder {
        private Input<String> cursor;
        private Input<Integer> limit;
        private String term;

        /**
         * Starting absent means a Builder that never sets cursor or limit leaves those keys out of
         * the request entirely.
         */
        Builder() {
            this.cursor = Input.absent();
            this.limit = Input.absent();
        }

        public Builder cursor(String cursor) {
            // fromNullable marks the input as defined even for a null argument, so cursor(null)
            // still puts a cursor key with a null value into the variables, unlike never calling
            // the method.
            this.cursor = Input.fromNullable(cursor);
            return this;
        }

        public Builder limit(Integer limit) {
            this.limit = Input.fromNullable(limit);
            return this;
        }

        public Builder term(String term) {
            // Stored without a check; the null check happens in build().
            this.term = term;
            return this;
        }

        public SearchSeriesQuery build() {
            // Fails fast when term() was never called, with the message the constructor would also
            // give.
            Utils.checkNotNull(this.term, "term == null");
            return new SearchSeriesQuery(this.cursor, this.limit, this.term);
        }
    }

    /**
     * Holds the query variables in two parallel forms: valueMap for lookups and the marshaller for
     * writing them into the request body. Both use the same defined-only rule for cursor and
     * limit.
     */
    public static final class Variables extends Operation.Variables {
        private final Input<String> cursor;
        private final Input<Integer> limit;
        private final String term;
        /**
         * Filled once in the constructor in insertion order cursor, limit, term, so the map
         * iterates in that order. Transient, so it is left out if the object is serialized.
         */
        private final transient Map<String, Object> valueMap;

        Variables(Input<String> cursor, Input<Integer> limit, String term) {
            this.valueMap = new LinkedHashMap();
            this.cursor = cursor;
            this.limit = limit;
            this.term = term;
            // An absent Input contributes no key at all; for example, a query built with only term
            // gives a map holding the single key term.
            if (cursor.defined) {
                this.valueMap.put("cursor", cursor.value);
            }

            if (limit.defined) {
                this.valueMap.put("limit", limit.value);
            }

            // term is always present because it is required by the query and was checked non-null.
            this.valueMap.put("term", term);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so callers cannot add or remove variables, though the view
            // follows the backing map.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // Writes the same variables as valueMap, in the same order and with the same
            // defined-only rule, so the two views of the variables agree.
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter tracker) throws IOException {
                    if (Variables.this.cursor.defined) {
                        tracker.writeString("cursor", (String) Variables.this.cursor.value);
                    }

                    if (Variables.this.limit.defined) {
                        tracker.writeInt("limit", (Integer) Variables.this.limit.value);
                    }

                    // Written unconditionally because the query declares term as a non-null
                    // String.
                    tracker.writeString("term", Variables.this.term);
                }
            };
        }
    }

    /**
     * Root of the parsed response; it holds the viewer object, which may be null.
     */
    public static class Data implements Operation.Data {
        /**
         * One descriptor for viewer, marked nullable, so a missing or null viewer gives a Data
         * with a null viewer instead of an error.
         */
        static final ResponseField[] fields = new ResponseField[]{ResponseField.forObject("viewer", "viewer", (Map) null, true, Collections.emptyList())};
        final Viewer viewer;
        /**
         * Caches for toString and hashCode. They are volatile so a value computed by one thread is
         * seen whole by others. A race can compute the result twice, but both runs give the same
         * value because the fields are final.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(Viewer viewer) {
            this.viewer = viewer;
        }

        public Viewer viewer() {
            return this.viewer;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null viewer is written as a null object instead of calling its marshaller.
                    writer.writeObject(Data.fields[0], Data.this.viewer != null ? Data.this.viewer.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built on the first call and reused afterward.
            if (this.$toString == null) {
                this.$toString = "Data{" + "viewer=" + this.viewer + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof Data) {
                    Data that = (Data) o;
                    // Two Data values are equal when both viewers are null or the viewers are
                    // equal.
                    return this.viewer == null ? that.viewer == null : this.viewer.equals(that.viewer);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // With a null viewer the hash is 1000003 ^ 0 = 1000003. The flag is set after the
                // value, so a thread that sees the flag set also sees the stored hash.
                this.$hashCode = 1000003 ^ (this.viewer == null ? 0 : this.viewer.hashCode());
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Entry point of the mapper tree; it holds one ViewerMapper for all uses.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final Viewer.ViewerMapper viewerFieldMapper = new Viewer.ViewerMapper();

            @Override
            public Data map(ResponseReader reader) {
                // The reader calls the inner ObjectReader only when viewer is present in the
                // response, handing it a reader scoped to that object.
                Viewer viewer = (Viewer) reader.readObject(Data.fields[0], new ResponseReader.ObjectReader<Viewer>() {
                    @Override
                    public Viewer read(ResponseReader reader) {
                        return DataMapper.this.viewerFieldMapper.map(reader);
                    }
                });
                return new Data(viewer);
            }
        }
    }

    /**
     * The viewer level of the response; its only data is the allSeries connection, with the type
     * name kept for equality and writing.
     */
    public static class Viewer {
        /**
         * The allSeries argument map repeats the arguments in the query document: first, after and
         * filter.term refer to the variables limit, cursor and term by name, while the status and
         * audioOnly filters are fixed values. If the query text changes, this map must change with
         * it.
         */
        static final ResponseField[] fields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forObject("allSeries", "allSeries", (new UnmodifiableMapBuilder(3)).put("first", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "limit").build()).put("after", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "cursor").build()).put("filter", (new UnmodifiableMapBuilder(3)).put("term", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "term").build()).put("status", (new UnmodifiableMapBuilder(1)).put("id", (new UnmodifiableMapBuilder(1)).put("eq", "av:http://ard.de/ontologies/lifeCycle#published").build()).build()).put("audioOnly", (new UnmodifiableMapBuilder(1)).put("eq", "false").build()).build()).build(), true, Collections.emptyList())};
        final String typename;
        final AllSeries allSeries;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Viewer(String typename, AllSeries allSeries) {
            // __typename is declared non-nullable, so a response without it fails here.
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            this.allSeries = allSeries;
        }

        public AllSeries allSeries() {
            return this.allSeries;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Viewer.fields[0], Viewer.this.typename);
                    // allSeries is nullable and written as a null object when absent.
                    writer.writeObject(Viewer.fields[1], Viewer.this.allSeries != null ? Viewer.this.allSeries.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Viewer{" + "__typename=" + this.typename + ", " + "allSeries=" + this.allSeries + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof Viewer) {
                    Viewer that = (Viewer) o;
                    // typename is known to be non-null from the constructor, so it is compared
                    // directly; allSeries goes through a null-safe check.
                    return this.typename.equals(that.typename) && (this.allSeries == null ? that.allSeries == null : this.allSeries.equals(that.allSeries));
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Standard multiply-and-xor mix: start at 1, and for each field multiply by
                // 1000003 and xor in that field's hash, using 0 for null. int overflow wraps
                // silently, which is harmless for hashing.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.allSeries == null ? 0 : this.allSeries.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Keeps one AllSeriesMapper and reuses it each time a Viewer is mapped.
         */
        public static final class ViewerMapper implements ResponseFieldMapper<Viewer> {
            final AllSeries.AllSeriesMapper allSeriesFieldMapper = new AllSeries.AllSeriesMapper();

            @Override
            public Viewer map(ResponseReader reader) {
                ResponseField[] responseFields = Viewer.fields;
                // Reads in the same order as the fields array: type name first, then the nested
                // connection.
                String typename = reader.readString(responseFields[0]);
                AllSeries allSeries = (AllSeries) reader.readObject(responseFields[1], new ResponseReader.ObjectReader<AllSeries>() {
                    @Override
                    public AllSeries read(ResponseReader reader) {
                        return ViewerMapper.this.allSeriesFieldMapper.map(reader);
                    }
                });
                return new Viewer(typename, allSeries);
            }
        }
    }

    /**
     * One page of search results: total count, paging info and the list of edges, each holding a
     * cursor and a series node.
     */
    public static class AllSeries {
        /**
         * Only __typename is required; count, pageInfo and edges are all nullable, so any of them
         * may be null in a mapped instance.
         */
        static final ResponseField[] fields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forInt("count", "count", (Map) null, true, Collections.emptyList()), ResponseField.forObject("pageInfo", "pageInfo", (Map) null, true, Collections.emptyList()), ResponseField.forList("edges", "edges", (Map) null, true, Collections.emptyList())};
        final String typename;
        final Integer count;
        final PageInfo pageInfo;
        final List<Edge> edges;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public AllSeries(String typename, Integer count, PageInfo pageInfo, List<Edge> edges) {
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            this.count = count;
            this.pageInfo = pageInfo;
            this.edges = edges;
        }

        public Integer count() {
            return this.count;
        }

        public PageInfo pageInfo() {
            return this.pageInfo;
        }

        public List<Edge> edges() {
            return this.edges;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(AllSeries.fields[0], AllSeries.this.typename);
                    // writeInt takes the boxed count, so a null count is written as null.
                    writer.writeInt(AllSeries.fields[1], AllSeries.this.count);
                    writer.writeObject(AllSeries.fields[2], AllSeries.this.pageInfo != null ? AllSeries.this.pageInfo.marshaller() : null);
                    // Each Edge writes itself through its own marshaller, item by item in list
                    // order, so element order survives a write and re-read.
                    writer.writeList(AllSeries.fields[3], AllSeries.this.edges, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter callback) {
                            Iterator iterator = items.iterator();

                            while (iterator.hasNext()) {
                                Edge $item = (Edge) iterator.next();
                                callback.writeObject($item.marshaller());
                            }

                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "AllSeries{" + "__typename=" + this.typename + ", " + "count=" + this.count + ", " + "pageInfo=" + this.pageInfo + ", " + "edges=" + this.edges + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof AllSeries) {
                    AllSeries that = (AllSeries) o;
                    // Compares all four fields, with null-safe checks for the nullable ones; the
                    // edges lists must match element by element in order.
                    return this.typename.equals(that.typename) && (this.count == null ? that.count == null : this.count.equals(that.count)) && (this.pageInfo == null ? that.pageInfo == null : this.pageInfo.equals(that.pageInfo)) && (this.edges == null ? that.edges == null : this.edges.equals(that.edges));
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            // Same mixing scheme as Viewer, with four fields mixed in declaration order, so
            // changing the field order changes the hash.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.count == null ? 0 : this.count.hashCode();
                h *= 1000003;
                h ^= this.pageInfo == null ? 0 : this.pageInfo.hashCode();
                h *= 1000003;
                h ^= this.edges == null ? 0 : this.edges.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Holds one PageInfoMapper and one EdgeMapper; the edge mapper is reused for every element
         * of the edges list.
         */
        public static final class AllSeriesMapper implements ResponseFieldMapper<AllSeries> {
            final PageInfo.PageInfoMapper pageInfoFieldMapper = new PageInfo.PageInfoMapper();
            final Edge.EdgeMapper edgesMapper = new Edge.EdgeMapper();

            @Override
            public AllSeries map(ResponseReader reader) {
                ResponseField[] responseFields = AllSeries.fields;
                String typename = reader.readString(responseFields[0]);
                // The count is read as a boxed Integer, so a missing or null count stays null.
                Integer count = reader.readInt(responseFields[1]);
                PageInfo pageInfo = (PageInfo) reader.readObject(responseFields[2], new ResponseReader.ObjectReader<PageInfo>() {
                    @Override
                    public PageInfo read(ResponseReader reader) {
                        return AllSeriesMapper.this.pageInfoFieldMapper.map(reader);
                    }
                });
                // The list reader calls the inner reader once per element. Each element is read as
                // an object with the shared edge mapper, and the results keep the response order.
                List<Edge> edges = reader.readList(responseFields[3], new ResponseReader.ListReader<Edge>() {
                    @Override
                    public Edge read(ResponseReader.ListItemReader scope) {
                        return scope.readObject(new ResponseReader.ObjectReader<Edge>() {
                            @Override
                            public Edge read(ResponseReader reader) {
                                return AllSeriesMapper.this.edgesMapper.map(reader);
                            }
                        });
                    }
                });
                return new AllSeries(typename, count, pageInfo, edges);
            }
        }
    }

    /**
     * Paging info for one page of results; only hasNextPage is kept, which tells whether a further
     * page can be asked for.
     */
    public static class PageInfo {
        /**
         * hasNextPage is marked non-nullable, matching the primitive boolean field it is stored
         * in.
         */
        static final ResponseField[] fields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forBoolean("hasNextPage", "hasNextPage", (Map) null, false, Collections.emptyList())};
        final String typename;
        final boolean hasNextPage;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public PageInfo(String typename, boolean hasNextPage) {
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            this.hasNextPage = hasNextPage;
        }

        public boolean hasNextPage() {
            return this.hasNextPage;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(PageInfo.fields[0], PageInfo.this.typename);
                    // Written as a primitive, so the field always has a value when marshalled.
                    writer.writeBoolean(PageInfo.fields[1], PageInfo.this.hasNextPage);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "PageInfo{" + "__typename=" + this.typename + ", " + "hasNextPage=" + this.hasNextPage + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof PageInfo) {
                    PageInfo that = (PageInfo) o;
                    return this.typename.equals(that.typename) && this.hasNextPage == that.hasNextPage;
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                // Boolean.hashCode gives 1231 for true and 1237 for false, so the last step is h *
                // 1000003 ^ 1231 when a next page exists.
                h ^= Boolean.valueOf(this.hasNextPage).hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo> {
            @Override
            public PageInfo map(ResponseReader reader) {
                ResponseField[] responseFields = PageInfo.fields;
                String typename = reader.readString(responseFields[0]);
                // Assigning the reader's result to a primitive boolean needs a value; the
                // descriptor above declares the field non-null.
                boolean hasNextPage = reader.readBoolean(responseFields[1]);
                return new PageInfo(typename, hasNextPage);
            }
        }
    }

    /**
     * One search hit: its paging cursor and the series node. The cursor of the last edge can be
     * passed as the cursor variable of the next query to continue the listing.
     */
    public static class Edge {
        /**
         * Both __typename and cursor are required; only node is nullable.
         */
        static final ResponseField[] fields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forString("cursor", "cursor", (Map) null, false, Collections.emptyList()), ResponseField.forObject("node", "node", (Map) null, true, Collections.emptyList())};
        final String typename;
        final String cursor;
        final Node node;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Edge(String typename, String cursor, Node node) {
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            // A response edge without a cursor fails here, so every Edge built has a cursor to
            // page from.
            this.cursor = (String) Utils.checkNotNull(cursor, "cursor == null");
            this.node = node;
        }

        public String cursor() {
            return this.cursor;
        }

        public Node node() {
            return this.node;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Edge.fields[0], Edge.this.typename);
                    writer.writeString(Edge.fields[1], Edge.this.cursor);
                    // A null node is written as a null object; a present node writes its type name
                    // and then its fragment fields.
                    writer.writeObject(Edge.fields[2], Edge.this.node != null ? Edge.this.node.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Edge{" + "__typename=" + this.typename + ", " + "cursor=" + this.cursor + ", " + "node=" + this.node + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof Edge) {
                    Edge that = (Edge) o;
                    // cursor is non-null from the constructor, so it is compared directly; node
                    // uses a null-safe comparison.
                    return this.typename.equals(that.typename) && this.cursor.equals(that.cursor) && (this.node == null ? that.node == null : this.node.equals(that.node));
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.cursor.hashCode();
                h *= 1000003;
                h ^= this.node == null ? 0 : this.node.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Holds one NodeMapper, shared by all edges mapped through this mapper.
         */
        public static final class EdgeMapper implements ResponseFieldMapper<Edge> {
            final Node.NodeMapper nodeFieldMapper = new Node.NodeMapper();

            @Override
            public Edge map(ResponseReader reader) {
                ResponseField[] responseFields = Edge.fields;
                String typename = reader.readString(responseFields[0]);
                String cursor = reader.readString(responseFields[1]);
                // The node is read as a nested object; the inner reader runs only when node is
                // present.
                Node node = (Node) reader.readObject(responseFields[2], new ResponseReader.ObjectReader<Node>() {
                    @Override
                    public Node read(ResponseReader reader) {
                        return EdgeMapper.this.nodeFieldMapper.map(reader);
                    }
                });
                return new Edge(typename, cursor, node);
            }
        }
    }

    /**
     * A series node; its data is carried by the shared series fragment, reached through
     * fragments().
     */
    public static class Node {
        /**
         * Only the first descriptor is read or written by this class.
         */
        static final ResponseField[] fields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList())};
        final String typename;
        private final Fragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Node(String typename, Fragments fragments) {
            this.typename = (String) Utils.checkNotNull(typename, "__typename == null");
            // Fragments is required, so a Node always carries a series fragment.
            this.fragments = (Fragments) Utils.checkNotNull(fragments, "fragments == null");
        }

        public Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Node.fields[0], Node.this.typename);
                    // The fragment marshaller writes into the same writer right after __typename,
                    // so the fragment's fields sit at the node's level and not under a nested key.
                    Node.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Node{" + "__typename=" + this.typename + ", " + "fragments=" + this.fragments + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof Node) {
                    Node that = (Node) o;
                    // Both fields are non-null from the constructor, so no null checks are needed.
                    return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Holds one FragmentsMapper and reuses it for every node.
         */
        public static final class NodeMapper implements ResponseFieldMapper<Node> {
            final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public Node map(ResponseReader reader) {
                // Reads the type name from the node object, then passes the same reader to the
                // fragment mapper so it reads the fragment's fields from that same node object.
                String typename = reader.readString(Node.fields[0]);
                Fragments fragments = this.fragmentsMapper.map(reader);
                return new Node(typename, fragments);
            }
        }

        /**
         * Wraps the series fragment data read from a node. It is kept as its own type so Node's
         * equality, hashing and writing can treat it as one unit.
         */
        public static class Fragments {
            final SeriesFragment fragmentSeries;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public Fragments(SeriesFragment fragmentSeries) {
                // A node whose fragment could not be read fails here instead of producing a Node
                // without series data.
                this.fragmentSeries = (SeriesFragment) Utils.checkNotNull(fragmentSeries, "gQLFragmentSeries == null");
            }

            public SeriesFragment fragmentSeries() {
                return this.fragmentSeries;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment merges the fragment's fields into the current object
                        // instead of nesting them under a new key.
                        writer.writeFragment(Fragments.this.fragmentSeries.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{" + "gQLFragmentSeries=" + this.fragmentSeries + "}";
                }

                return this.$toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    if (o instanceof Fragments) {
                        Fragments that = (Fragments) o;
                        // Equality comes down to the fragment alone, since it is the only field.
                        return this.fragmentSeries.equals(that.fragmentSeries);
                    } else {
                        return false;
                    }
                }
            }

            @Override
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // For the single field the result is 1000003 ^ fragmentSeries.hashCode().
                    h ^= this.fragmentSeries.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            /**
             * Reads the series fragment for a node by delegating to SeriesFragment's own mapper,
             * which it keeps for reuse.
             */
            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * A fragment descriptor keyed on __typename with an empty condition list, so no
                 * type conditions restrict when the fragment is read.
                 */
                static final ResponseField[] fields = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                final SeriesFragment.SeriesFragmentMapper fragmentSeriesMapper = new SeriesFragment.SeriesFragmentMapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // The fragment mapper gets a reader over the node's own fields; a null result
                    // would make the Fragments constructor below fail.
                    SeriesFragment fragmentSeries = (SeriesFragment) reader.readFragment(fields[0], new ResponseReader.ObjectReader<SeriesFragment>() {
                        @Override
                        public SeriesFragment read(ResponseReader reader) {
                            return FragmentsMapper.this.fragmentSeriesMapper.map(reader);
                        }
                    });
                    return new Fragments(fragmentSeries);
                }
            }
        }
    }
}
