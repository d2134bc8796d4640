package app.boardquery;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Suggestion query that asks for the kicker of each series matching a term, optionally capped by a
 * limit. Data is both the parsed and the returned result type.
 */
public final class SearchSuggestionQuery implements u1.p_2<SearchSuggestionQuery.Data, SearchSuggestionQuery.Data, SearchSuggestionQuery.Variables> {
    /**
     * The variable names $limit and $term must match the "variableName" entries in Viewer.FIELDS
     * and the keys used in Variables. $term is declared non-null, which is why both build() and
     * the constructor reject a null term.
     */
    public static final String QUERY_DOCUMENT = w1.k_2.a("query SearchSuggestionQuery($limit: Int, $term: String!) {\n  viewer {\n    __typename\n    allSeries(first: $limit, filter: {term: $term}) {\n      __typename\n      edges {\n        __typename\n        node {\n          __typename\n          kicker\n        }\n      }\n    }\n  }\n}");
    public static final u1.o_2 OPERATION_NAME = new u1.o_2() {
        @Override
        public String a() {
            return "SearchSuggestionQuery";
        }
    };
    private final Variables variables;

    public static final class Variables extends u1.n_2.c_2 {
        private final u1.k_2<Integer> limit;
        private final String term;
        /**
         * LinkedHashMap keeps insertion order, so "limit" (when present) always comes before
         * "term". It is transient because it is rebuilt from the final fields in the constructor.
         */
        private final transient Map<String, Object> valuesMap = new LinkedHashMap();

        Variables(u1.k_2<Integer> limit, String term) {
            this.limit = limit;
            this.term = term;
            // "limit" is only sent when it was explicitly set
            if (limit.b) {
                this.valuesMap.put("limit", limit.a);
            }
            // "term" is always present, even when it is an empty string.
            this.valuesMap.put("term", term);
        }

        // Read-only view of the variable values
        @Override
        public Map<String, Object> c() {
            // Callers get a view they cannot modify, so the variables cannot drift from the final
            // fields.
            return Collections.unmodifiableMap(this.valuesMap);
        }

        // Writes the variables into the request
        @Override
        public w1.f_2 b() {
            return new w1.f_2() {
                @Override
                public void a(w1.g_2 tracker) {
                    // This is the same test as in the constructor, so the written variables always
                    // agree with the map returned by c().
                    if (Variables.this.limit.b) {
                        tracker.a("limit", Variables.this.limit.a);
                    }
                    tracker.e("term", Variables.this.term);
                }
            };
        }
    }

    public static class AllSeries {
        /**
         * The mapper reads these by index and the marshaller writes them in the same order, so
         * reordering this array breaks both. The constructor requires __typename, but edges may be
         * null.
         */
        static final u1.r_2[] FIELDS = new u1.r_2[]{u1.r_2.h("__typename", "__typename", null, false, Collections.emptyList()), u1.r_2.f("edges", "edges", null, true, Collections.emptyList())};
        /**
         * The hash is cached on first use. This is sound only because every field is final. A race
         * at worst computes the same value twice.
         */
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final List<Edge> edges;
        final String typename;

        public static final class AllSeriesMapper implements w1.m_2<AllSeries> {
            final Edge.EdgeMapper edgeMapper = new Edge.EdgeMapper();

            @Override
            public AllSeries a(w1.o_2 responseReader) {
                // Java evaluates arguments left to right, so __typename is read before edges,
                // matching the order of FIELDS.
                return new AllSeries(responseReader.d(AllSeries.FIELDS[0]), responseReader.b(AllSeries.FIELDS[1], new w1.o_2.b_2<Edge>() {
                    @Override
                    public Edge a(w1.o_2.a_2 listItemReader) {
                        // Each list item is read as an object through the single shared
                        // edgeMapper.
                        return listItemReader.a(new w1.o_2.c_2<Edge>() {
                            @Override
                            public Edge a(w1.o_2 reader) {
                                return AllSeriesMapper.this.edgeMapper.a(reader);
                            }
                        });
                    }
                }));
            }
        }

        public AllSeries(String typename, List<Edge> edges) {
            this.typename = w1.r_2.b(typename, "__typename == null");
            this.edges = edges;
        }

        public List<Edge> getEdges() {
            return this.edges;
        }

        public w1.n_2 marshaller() {
            return new w1.n_2() {
                @Override
                public void a(w1.p_2 writer) {
                    writer.a(AllSeries.FIELDS[0], AllSeries.this.typename);
                    // A null edges list is passed through as is rather than replaced by an empty
                    // list.
                    writer.d(AllSeries.FIELDS[1], AllSeries.this.edges, new w1.p_2.b_2() {
                        @Override
                        public void a(List list, w1.p_2.a_2 callback) {
                            for (Edge obj : (List<Edge>) list) {
                                callback.a(obj.marshaller());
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
            if (!this.typename.equals(that.typename)) {
                return false;
            }
            // Two null edge lists count as equal, and a null list never equals a non-null one.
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
            if (!this.$hashCodeMemoized) {
                int i;
                int hashCode = 1 * 1000003;
                int hashCode2 = this.typename.hashCode();
                if (this.edges == null) {
                    i = 0;
                } else {
                    i = this.edges.hashCode();
                }
                // Two fields are folded with the prime 1000003, and int overflow simply wraps. The
                // same scheme appears in every hashCode here, with 0 standing in for a null field.
                h = ((hashCode ^ hashCode2) * 1000003) ^ i;
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // This is built once and reused, which is valid only while the fields stay as they
                // were at construction.
                this.$toString = "AllSeries{__typename=" + this.typename + ", " + "edges=" + this.edges + "}";
            }
            return this.$toString;
        }
    }

    public static class Data implements u1.n_2.b_2 {
        /**
         * Data has no __typename. Its only field is the nullable viewer.
         */
        static final u1.r_2[] FIELDS = new u1.r_2[]{u1.r_2.g("viewer", "viewer", null, true, Collections.emptyList())};
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final Viewer viewer;

        public static final class DataMapper implements w1.m_2<Data> {
            final Viewer.ViewerMapper viewerMapper = new Viewer.ViewerMapper();

            @Override
            public Data a(w1.o_2 responseReader) {
                return new Data(responseReader.f(Data.FIELDS[0], new w1.o_2.c_2<Viewer>() {
                    @Override
                    public Viewer a(w1.o_2 reader) {
                        return DataMapper.this.viewerMapper.a(reader);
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
        public w1.n_2 a() {
            return new w1.n_2() {
                @Override
                public void a(w1.p_2 writer) {
                    // When viewer is null, null is written instead of a marshaller.
                    writer.e(Data.FIELDS[0], Data.this.viewer != null ? Data.this.viewer.marshaller() : null);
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
                // With a single field there is no second multiply. For example, a null viewer
                // gives 1000003 ^ 0 = 1000003.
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
         * Index 0 is the required __typename and index 1 is the nullable node. EdgeMapper and
         * marshaller() both depend on this order.
         */
        static final u1.r_2[] FIELDS = new u1.r_2[]{u1.r_2.h("__typename", "__typename", null, false, Collections.emptyList()), u1.r_2.g("node", "node", null, true, Collections.emptyList())};
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final Node node;
        final String typename;

        public static final class EdgeMapper implements w1.m_2<Edge> {
            final Node.NodeMapper nodeMapper = new Node.NodeMapper();

            @Override
            public Edge a(w1.o_2 responseReader) {
                return new Edge(responseReader.d(Edge.FIELDS[0]), responseReader.f(Edge.FIELDS[1], new w1.o_2.c_2<Node>() {
                    @Override
                    public Node a(w1.o_2 reader) {
                        return EdgeMapper.this.nodeMapper.a(reader);
                    }
                }));
            }
        }

        public Edge(String typename, Node node) {
            this.typename = w1.r_2.b(typename, "__typename == null");
            this.node = node;
        }

        public Node getNode() {
            return this.node;
        }

        public w1.n_2 marshaller() {
            return new w1.n_2() {
                @Override
                public void a(w1.p_2 writer) {
                    writer.a(Edge.FIELDS[0], Edge.this.typename);
                    // When node is null, null is written instead of a marshaller.
                    writer.e(Edge.FIELDS[1], Edge.this.node != null ? Edge.this.node.marshaller() : null);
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
         * kicker is the only payload field and may be null. NodeMapper reads both entries in array
         * order.
         */
        static final u1.r_2[] FIELDS = new u1.r_2[]{u1.r_2.h("__typename", "__typename", null, false, Collections.emptyList()), u1.r_2.h("kicker", "kicker", null, true, Collections.emptyList())};
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final String kicker;
        final String typename;

        public static final class NodeMapper implements w1.m_2<Node> {
            @Override
            public Node a(w1.o_2 responseReader) {
                return new Node(responseReader.d(Node.FIELDS[0]), responseReader.d(Node.FIELDS[1]));
            }
        }

        public Node(String typename, String kicker) {
            this.typename = w1.r_2.b(typename, "__typename == null");
            this.kicker = kicker;
        }

        public String getKicker() {
            return this.kicker;
        }

        public w1.n_2 marshaller() {
            return new w1.n_2() {
                @Override
                public void a(w1.p_2 writer) {
                    writer.a(Node.FIELDS[0], Node.this.typename);
                    // kicker is written even when it is null.
                    writer.a(Node.FIELDS[1], Node.this.kicker);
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
                h = ((hashCode ^ hashCode2) * 1000003) ^ i;
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Node{__typename=" + this.typename + ", " + "kicker=" + this.kicker + "}";
            }
            return this.$toString;
        }
    }

    public static class Viewer {
        /**
         * These arguments bind "first" to the variable limit and "filter.term" to the variable
         * term. They must stay in step with QUERY_DOCUMENT and with the keys written by Variables.
         */
        static final u1.r_2[] FIELDS = new u1.r_2[]{u1.r_2.h("__typename", "__typename", null, false, Collections.emptyList()), u1.r_2.g("allSeries", "allSeries", new w1.q_2<>(2).b("first", new w1.q_2<>(2).b("kind", "Variable").b("variableName", "limit").a()).b("filter", new w1.q_2<>(1).b("term", new w1.q_2<>(2).b("kind", "Variable").b("variableName", "term").a()).a()).a(), true, Collections.emptyList())};
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final AllSeries allSeries;
        final String typename;

        public static final class ViewerMapper implements w1.m_2<Viewer> {
            /**
             * One AllSeriesMapper per ViewerMapper, reused for every response read through it.
             */
            final AllSeries.AllSeriesMapper allSeriesMapper = new AllSeries.AllSeriesMapper();

            @Override
            public Viewer a(w1.o_2 responseReader) {
                return new Viewer(responseReader.d(Viewer.FIELDS[0]), responseReader.f(Viewer.FIELDS[1], new w1.o_2.c_2<AllSeries>() {
                    @Override
                    public AllSeries a(w1.o_2 reader) {
                        return ViewerMapper.this.allSeriesMapper.a(reader);
                    }
                }));
            }
        }

        public Viewer(String typename, AllSeries allSeries) {
            this.typename = w1.r_2.b(typename, "__typename == null");
            this.allSeries = allSeries;
        }

        public AllSeries getAllSeries() {
            return this.allSeries;
        }

        public w1.n_2 marshaller() {
            return new w1.n_2() {
                @Override
                public void a(w1.p_2 writer) {
                    writer.a(Viewer.FIELDS[0], Viewer.this.typename);
                    // When allSeries is null, null is written instead of a marshaller.
                    writer.e(Viewer.FIELDS[1], Viewer.this.allSeries != null ? Viewer.this.allSeries.marshaller() : null);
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
         * Builder has no setter for limit, so every query built here carries this initial value.
         */
        private u1.k_2<Integer> limit = u1.k_2.a();
        private String term;

        Builder() {
        }

        public Builder setTerm(String term) {
            this.term = term;
            return this;
        }

        public SearchSuggestionQuery build() {
            // build() fails fast when setTerm was never called or was given null.
            w1.r_2.b(this.term, "term == null");
            return new SearchSuggestionQuery(this.limit, this.term);
        }
    }

    public SearchSuggestionQuery(u1.k_2<Integer> limit, String term) {
        // Variables reads limit.b directly, so a null limit is rejected here rather than surfacing
        // as a null dereference inside Variables.
        w1.r_2.b(limit, "limit == null");
        w1.r_2.b(term, "term == null");
        this.variables = new Variables(limit, term);
    }

    // Operation name
    @Override
    public u1.o_2 a() {
        return OPERATION_NAME;
    }

    // Query document
    @Override
    public String d() {
        return QUERY_DOCUMENT;
    }

    // Wraps the parsed data
    @Override
    public Data f(Data data) {
        // The parsed data is returned unchanged.
        return data;
    }

    // Mapper for the response data
    @Override
    public w1.m_2<Data> c() {
        // Each call returns a new mapper tree, so no mapper state is shared between calls.
        return new Data.DataMapper();
    }

    // Query variables
    @Override
    public Variables g() {
        return this.variables;
    }

    // Composes the request body
    @Override
    public ah.h_2 e(boolean cacheHeaders, boolean readerErrorsEnabled, u1.t_2 responseFetcher) {
        // Everything is delegated. This class only supplies itself and passes the three flags
        // through.
        return w1.h_2.a(this, cacheHeaders, readerErrorsEnabled, responseFetcher);
    }

    public static Builder builder() {
        return new Builder();
    }

    // Hash identifying this operation
    @Override
    public String b() {
        // This fixed string is the same for every instance, whatever the variables are.
        return "d337763a8219703235deb1997b765cf1871a95dbb88a78bed6ad79c5656f6b1a";
    }
}
