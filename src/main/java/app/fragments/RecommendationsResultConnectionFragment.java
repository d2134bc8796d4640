/*
 * Maps one page of a recommendation connection into an immutable object: the set's id and title, a
 * count, page info, and a list of edges whose nodes each carry a clip fragment. Mapper reads
 * FIELDS in index order, passing pageInfo to PageInfoMapper and each list item to EdgeMapper,
 * which in turn calls NodeMapper and the clip fragment mapper. The marshallers write the same
 * fields in the same order. Only __typename is required at the top level, but each PageInfo needs
 * hasNextPage, each Edge needs a cursor and each Node needs its clip fragment, so a response
 * missing any of these fails during mapping.
 */
package app.fragments;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import java.util.List;

/**
 * RecommendationsResultConnectionFragment: one page of recommended clips with the id and title of
 * the recommendation set.
 */
public class RecommendationsResultConnectionFragment {
    /**
     * Six entries are read and written by index; only __typename is non-optional, so the other
     * five may come back null.
     */
    static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("recommendationId", "recommendationId", null, true, Collections.emptyList()),
            ResponseField.forString("presentationTitle", "presentationTitle", null, true, Collections.emptyList()),
            ResponseField.forInt("count", "count", null, true, Collections.emptyList()),
            ResponseField.forObject("pageInfo", "pageInfo", null, true, Collections.emptyList()),
            ResponseField.forList("edges", "edges", null, true, Collections.emptyList())
    };

    final String typename;
    final String recommendationId;
    final String presentationTitle;
    final Integer count;
    /**
     * May be null when the response omits pageInfo.
     */
    final PageInfo pageInfo;
    /**
     * May be null as a whole, and may also hold null entries.
     */
    final List<Edge> edges;

    public RecommendationsResultConnectionFragment(String typename, String recommendationId, String presentationTitle,
                                                   Integer count, PageInfo pageInfo, List<Edge> edges) {
        // Only __typename is checked; the other values are stored as given, including a null edges
        // list.
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.recommendationId = recommendationId;
        this.presentationTitle = presentationTitle;
        this.count = count;
        this.pageInfo = pageInfo;
        this.edges = edges;
    }

    public String getRecommendationId() {
        return recommendationId;
    }

    public String getTitle() {
        return presentationTitle;
    }

    public Integer getCount() {
        return count;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public List<Edge> getEdges() {
        return edges;
    }

    /**
     * Writes the six fields in FIELDS order. A null pageInfo passes a null marshaller, and each
     * edge, including a null one, is written as one list item.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString(FIELDS[0], typename);
                writer.writeString(FIELDS[1], recommendationId);
                writer.writeString(FIELDS[2], presentationTitle);
                writer.writeInt(FIELDS[3], count);
                writer.writeObject(FIELDS[4], pageInfo != null ? pageInfo.marshaller() : null);
                writer.writeList(FIELDS[5], edges, new ResponseWriter.ListWriter<Edge>() {
                    @Override
                    public void write(List<? extends Edge> items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Edge edge : items) {
                            listItemWriter.writeObject(edge != null ? edge.marshaller() : null);
                        }
                    }
                });
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RecommendationsResultConnectionFragment) {
            RecommendationsResultConnectionFragment that = (RecommendationsResultConnectionFragment) o;
            // Every field except typename is nullable, so each is compared null-safely; edges uses
            // List.equals, which depends on order.
            return typename.equals(that.typename)
                    && (recommendationId == null ? that.recommendationId == null : recommendationId.equals(that.recommendationId))
                    && (presentationTitle == null ? that.presentationTitle == null : presentationTitle.equals(that.presentationTitle))
                    && (count == null ? that.count == null : count.equals(that.count))
                    && (pageInfo == null ? that.pageInfo == null : pageInfo.equals(that.pageInfo))
                    && (edges == null ? that.edges == null : edges.equals(that.edges));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the six fields in declaration order by multiplying by 1000003 and xoring; each
        // null contributes 0.
        int h = (1 * 1000003) ^ typename.hashCode();
        h = (h * 1000003) ^ (recommendationId == null ? 0 : recommendationId.hashCode());
        h = (h * 1000003) ^ (presentationTitle == null ? 0 : presentationTitle.hashCode());
        h = (h * 1000003) ^ (count == null ? 0 : count.hashCode());
        h = (h * 1000003) ^ (pageInfo == null ? 0 : pageInfo.hashCode());
        return (h * 1000003) ^ (edges == null ? 0 : edges.hashCode());
    }

    @Override
    public String toString() {
        return "RecommendationsResultConnectionFragment{__typename=" + typename + ", recommendationId=" + recommendationId
                + ", presentationTitle=" + presentationTitle + ", count=" + count + ", pageInfo=" + pageInfo + ", edges=" + edges + "}";
    }

    /**
     * Both child mappers are created once per Mapper and reused for the pageInfo object and for
     * every edge.
     */
    public static final class Mapper implements ResponseFieldMapper<RecommendationsResultConnectionFragment> {
        final PageInfo.PageInfoMapper pageInfoMapper = new PageInfo.PageInfoMapper();
        final Edge.EdgeMapper edgeMapper = new Edge.EdgeMapper();

        @Override
        public RecommendationsResultConnectionFragment map(ResponseReader reader) {
            String typename = reader.readString(FIELDS[0]);
            String recommendationId = reader.readString(FIELDS[1]);
            String presentationTitle = reader.readString(FIELDS[2]);
            // count is taken straight from the response and is not checked against the size of
            // edges.
            Integer count = reader.readInt(FIELDS[3]);
            PageInfo pageInfo = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<PageInfo>() {
                @Override
                public PageInfo read(ResponseReader reader) {
                    return pageInfoMapper.map(reader);
                }
            });
            // Each list item is read as an object through the shared EdgeMapper, keeping response
            // order.
            List<Edge> edges = reader.readList(FIELDS[5], new ResponseReader.ListReader<Edge>() {
                @Override
                public Edge read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<Edge>() {
                        @Override
                        public Edge read(ResponseReader reader) {
                            return edgeMapper.map(reader);
                        }
                    });
                }
            });
            return new RecommendationsResultConnectionFragment(typename, recommendationId, presentationTitle, count, pageInfo, edges);
        }
    }

    public static class PageInfo {
        /**
         * hasNextPage is declared non-optional and is kept as a primitive boolean.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.emptyList())
        };

        final String typename;
        final boolean hasNextPage;

        public PageInfo(String typename, boolean hasNextPage) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.hasNextPage = hasNextPage;
        }

        public boolean getHasNextPage() {
            return hasNextPage;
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
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof PageInfo) {
                PageInfo that = (PageInfo) o;
                return typename.equals(that.typename) && hasNextPage == that.hasNextPage;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false, so two PageInfos with the
            // same __typename differ only in this final xor.
            return (((1 * 1000003) ^ typename.hashCode()) * 1000003) ^ Boolean.valueOf(hasNextPage).hashCode();
        }

        @Override
        public String toString() {
            return "PageInfo{__typename=" + typename + ", hasNextPage=" + hasNextPage + "}";
        }

        public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo> {
            @Override
            public PageInfo map(ResponseReader reader) {
                // readBoolean yields a Boolean that is unboxed for the constructor, so a null
                // hasNextPage throws a NullPointerException here.
                return new PageInfo(reader.readString(FIELDS[0]), reader.readBoolean(FIELDS[1]));
            }
        }
    }

    public static class Edge {
        /**
         * __typename and cursor are required strings here; node is optional.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("cursor", "cursor", null, false, Collections.emptyList()),
                ResponseField.forObject("node", "node", null, true, Collections.emptyList())
        };

        final String typename;
        final String cursor;
        final Node node;

        public Edge(String typename, String cursor, Node node) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // A missing cursor throws here, so a constructed Edge always has one.
            this.cursor = Utils.checkNotNull(cursor, "cursor == null");
            this.node = node;
        }

        public String getCursor() {
            return cursor;
        }

        public Node getNode() {
            return node;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeString(FIELDS[1], cursor);
                    writer.writeObject(FIELDS[2], node != null ? node.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Edge) {
                Edge that = (Edge) o;
                // cursor is compared directly because the constructor rejects null; node is
                // compared null-safely.
                return typename.equals(that.typename) && cursor.equals(that.cursor)
                        && (node == null ? that.node == null : node.equals(that.node));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // __typename is folded first, then cursor, then node, which contributes 0 when null.
            int h = (((1 * 1000003) ^ typename.hashCode()) * 1000003) ^ cursor.hashCode();
            return (h * 1000003) ^ (node == null ? 0 : node.hashCode());
        }

        @Override
        public String toString() {
            return "Edge{__typename=" + typename + ", cursor=" + cursor + ", node=" + node + "}";
        }

        public static final class EdgeMapper implements ResponseFieldMapper<Edge> {
            final Node.NodeMapper nodeMapper = new Node.NodeMapper();

            @Override
            public Edge map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                String cursor = reader.readString(FIELDS[1]);
                // Reads the node object and passes it to NodeMapper, which builds the clip
                // fragment.
                Node node = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Node>() {
                    @Override
                    public Node read(ResponseReader reader) {
                        return nodeMapper.map(reader);
                    }
                });
                return new Edge(typename, cursor, node);
            }
        }
    }

    /**
     * A recommended clip: __typename plus the clip fragment.
     */
    public static class Node {
        /**
         * FIELDS[1] is a fragment slot with no type condition, read for every node.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final String typename;
        final Fragments fragments;

        public Node(String typename, Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public Fragments getFragments() {
            return fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // Fragments has no marshaller of its own, so the clip fragment's marshaller is
                    // reached through the field and written into this writer after __typename.
                    writer.writeFragment(fragments.clipFragment.marshaller());
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Node) {
                Node that = (Node) o;
                return typename.equals(that.typename) && fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return (((1 * 1000003) ^ typename.hashCode()) * 1000003) ^ fragments.hashCode();
        }

        @Override
        public String toString() {
            return "Node{__typename=" + typename + ", fragments=" + fragments + "}";
        }

        public static final class NodeMapper implements ResponseFieldMapper<Node> {
            final ClipFragment.ClipFragmentMapper clipFragmentMapper = new ClipFragment.ClipFragmentMapper();

            @Override
            public Node map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                // The clip fragment result is wrapped in Fragments, whose constructor throws if it
                // is null, so every Node built here carries a clip.
                ClipFragment clipFragment = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<ClipFragment>() {
                    @Override
                    public ClipFragment read(ResponseReader reader) {
                        return clipFragmentMapper.map(reader);
                    }
                });
                return new Node(typename, new Fragments(clipFragment));
            }
        }

        public static class Fragments {
            final ClipFragment clipFragment;

            public Fragments(ClipFragment clipFragment) {
                this.clipFragment = Utils.checkNotNull(clipFragment, "clipFragment == null");
            }

            public ClipFragment getClipFragment() {
                return clipFragment;
            }

            @Override
            public boolean equals(Object o) {
                return o == this || (o instanceof Fragments && clipFragment.equals(((Fragments) o).clipFragment));
            }

            @Override
            public int hashCode() {
                // Only the clip fragment contributes, matching equals, which compares nothing
                // else.
                return (1 * 1000003) ^ clipFragment.hashCode();
            }

            @Override
            public String toString() {
                return "Fragments{gQLFragmentClip=" + clipFragment + "}";
            }
        }
    }
}
