/*
 * Maps one GraphQL response object into an immutable tree of Item, then ItemOf, then a list of
 * Edge, then Node, then Fragments, and writes that tree back out. Each level keeps a static FIELDS
 * array. Its mapper reads the entries by index in order, and its marshaller writes them in the
 * same order, so both must stay aligned with the array. Each mapper holds its child level's mapper
 * as a field and passes it the nested reader, so ItemMapper drives the whole descent down to the
 * two programme fragments. Every level requires a non-null __typename, while nested objects may be
 * absent, and equals and hashCode fold the children in recursively.
 */
package app.fragments;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * GQLFragmentItem: the first programme an item belongs to (itemOf, first: 1), with its series and
 * programme info.
 */
public class Item {
    /**
     * The mapper and the marshaller share this array: index 0 is the non-null __typename and index
     * 1 is the optional itemOf object, requested with an argument map built once here. Reordering
     * the entries changes what FIELDS[0] and FIELDS[1] mean in both places.
     */
    static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forObject("itemOf", "itemOf", new UnmodifiableMapBuilder<String, Object>(1).put("first", 1).build(), true, Collections.emptyList())
    };

    final String typename;
    final ItemOf itemOf;

    public Item(String typename, ItemOf itemOf) {
        // __typename is the one required value at this level, so a missing one fails here with
        // this message; itemOf is stored as given and may be null.
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.itemOf = itemOf;
    }

    /**
     * Returns the itemOf connection, which may be null.
     */
    public ItemOf getEdges() {
        return itemOf;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString(FIELDS[0], typename);
                // A null itemOf passes a null marshaller instead of calling itemOf.marshaller(),
                // which would throw on null.
                writer.writeObject(FIELDS[1], itemOf != null ? itemOf.marshaller() : null);
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Item) {
            Item that = (Item) o;
            // typename is compared directly because the constructor rejects null; itemOf may be
            // null on either side, and two nulls count as equal.
            return typename.equals(that.typename) && (itemOf == null ? that.itemOf == null : itemOf.equals(that.itemOf));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiply by 1000003 and xor, the same scheme used at every level; a null itemOf
        // contributes 0, which keeps the hash consistent with equals.
        return (((1 * 1000003) ^ typename.hashCode()) * 1000003) ^ (itemOf == null ? 0 : itemOf.hashCode());
    }

    @Override
    public String toString() {
        return "GQLFragmentItem{__typename=" + typename + ", itemOf=" + itemOf + "}";
    }

    public static final class ItemMapper implements ResponseFieldMapper<Item> {
        /**
         * Created once per ItemMapper and reused for every itemOf object it reads.
         */
        final ItemOf.ItemOfMapper itemOfMapper = new ItemOf.ItemOfMapper();

        @Override
        public Item map(ResponseReader reader) {
            String typename = reader.readString(FIELDS[0]);
            // readObject passes the nested object's reader to this callback; when the response has
            // no object there, itemOf is null, which the constructor accepts.
            ItemOf itemOf = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<ItemOf>() {
                @Override
                public ItemOf read(ResponseReader reader) {
                    return itemOfMapper.map(reader);
                }
            });
            return new Item(typename, itemOf);
        }
    }

    /**
     * The itemOf connection; only its edges are selected.
     */
    public static class ItemOf {
        /**
         * edges is optional, so the whole list may be null; single entries may also be null, and
         * both the mapper and the marshaller pass them through.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("edges", "edges", null, true, Collections.emptyList())
        };

        final String typename;
        final List<Edge> edges;

        public ItemOf(String typename, List<Edge> edges) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.edges = edges;
        }

        public List<Edge> getEdges() {
            return edges;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // Each Edge is written through its own marshaller, and a null entry becomes a
                    // null list item, so positions stay as they were read.
                    writer.writeList(FIELDS[1], edges, new ResponseWriter.ListWriter<Edge>() {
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
            if (o instanceof ItemOf) {
                ItemOf that = (ItemOf) o;
                // List.equals checks the size and then each Edge in order, so the same edges in a
                // different order are not equal.
                return typename.equals(that.typename) && (edges == null ? that.edges == null : edges.equals(that.edges));
            }
            return false;
        }

        @Override
        public int hashCode() {
            return (((1 * 1000003) ^ typename.hashCode()) * 1000003) ^ (edges == null ? 0 : edges.hashCode());
        }

        @Override
        public String toString() {
            return "ItemOf{__typename=" + typename + ", edges=" + edges + "}";
        }

        public static final class ItemOfMapper implements ResponseFieldMapper<ItemOf> {
            final Edge.EdgeMapper edgeMapper = new Edge.EdgeMapper();

            @Override
            public ItemOf map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                // Each list item is read as an object and passed to the shared EdgeMapper; the
                // resulting list keeps response order.
                List<Edge> edges = reader.readList(FIELDS[1], new ResponseReader.ListReader<Edge>() {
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
                return new ItemOf(typename, edges);
            }
        }
    }

    /**
     * One entry of the itemOf connection, wrapping an optional programme node.
     */
    public static class Edge {
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("node", "node", null, true, Collections.emptyList())
        };

        final String typename;
        final Node node;

        public Edge(String typename, Node node) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.node = node;
        }

        public Node getNode() {
            return node;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // node is optional; a null node passes a null marshaller.
                    writer.writeObject(FIELDS[1], node != null ? node.marshaller() : null);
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
                return typename.equals(that.typename) && (node == null ? that.node == null : node.equals(that.node));
            }
            return false;
        }

        @Override
        public int hashCode() {
            return (((1 * 1000003) ^ typename.hashCode()) * 1000003) ^ (node == null ? 0 : node.hashCode());
        }

        @Override
        public String toString() {
            return "Edge{__typename=" + typename + ", node=" + node + "}";
        }

        public static final class EdgeMapper implements ResponseFieldMapper<Edge> {
            final Node.NodeMapper nodeMapper = new Node.NodeMapper();

            @Override
            public Edge map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                // Reads the node object, from which NodeMapper then resolves the two programme
                // fragments.
                Node node = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Node>() {
                    @Override
                    public Node read(ResponseReader reader) {
                        return nodeMapper.map(reader);
                    }
                });
                return new Edge(typename, node);
            }
        }
    }

    /**
     * The programme: __typename plus the series and programme info fragments, both read only for
     * a Programme.
     */
    public static class Node {
        /**
         * FIELDS[1] and FIELDS[2] are both fragment slots keyed on __typename with the same
         * Programme type condition. They differ only by position, and that position decides which
         * of the two fragment mappers NodeMapper calls for each slot.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"Programme"})})),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"Programme"})}))
        };

        final String typename;
        final Fragments fragments;

        public Node(String typename, Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // fragments is never null, even when both fragments inside it are, so getFragments()
            // can be used without a null check.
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
                    // Fragments marshals into this same writer, directly after __typename.
                    fragments.marshaller().marshal(writer);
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
            /**
             * Both fragment mappers are built once here and reused for every node this mapper
             * reads.
             */
            final ProgramSeriesInfo.ProgramSeriesInfoMapper programSeriesInfoMapper = new ProgramSeriesInfo.ProgramSeriesInfoMapper();
            final ProgramInfo.ProgramInfoMapper programInfoMapper = new ProgramInfo.ProgramInfoMapper();

            @Override
            public Node map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                // FIELDS[1] feeds the series-info mapper and FIELDS[2] the programme-info mapper;
                // the two slots are read in that order.
                ProgramSeriesInfo programSeriesInfo = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<ProgramSeriesInfo>() {
                    @Override
                    public ProgramSeriesInfo read(ResponseReader reader) {
                        return programSeriesInfoMapper.map(reader);
                    }
                });
                ProgramInfo programInfo = reader.readFragment(FIELDS[2], new ResponseReader.ObjectReader<ProgramInfo>() {
                    @Override
                    public ProgramInfo read(ResponseReader reader) {
                        return programInfoMapper.map(reader);
                    }
                });
                // A Fragments holder is always created, even when both reads returned null, which
                // satisfies the Node constructor's non-null check.
                return new Node(typename, new Fragments(programSeriesInfo, programInfo));
            }
        }

        /**
         * Either fragment is null when the node is not a Programme.
         */
        public static class Fragments {
            final ProgramSeriesInfo programSeriesInfo;
            final ProgramInfo programInfo;

            public Fragments(ProgramSeriesInfo programSeriesInfo, ProgramInfo programInfo) {
                this.programSeriesInfo = programSeriesInfo;
                this.programInfo = programInfo;
            }

            public ProgramSeriesInfo getProgramSeriesInfo() {
                return programSeriesInfo;
            }

            public ProgramInfo getProgramInfo() {
                return programInfo;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // Each fragment is written only when present, so a node holding neither
                        // fragment marshals as just its __typename.
                        if (programSeriesInfo != null) {
                            writer.writeFragment(programSeriesInfo.marshaller());
                        }
                        if (programInfo != null) {
                            writer.writeFragment(programInfo.marshaller());
                        }
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    // Both fragments are nullable, so each comparison is null-safe and treats two
                    // nulls as equal.
                    return (programSeriesInfo == null ? that.programSeriesInfo == null : programSeriesInfo.equals(that.programSeriesInfo))
                            && (programInfo == null ? that.programInfo == null : programInfo.equals(that.programInfo));
                }
                return false;
            }

            @Override
            public int hashCode() {
                // Worked example: with both fragments null, h is 1000003, and the returned value
                // is 1000003 * 1000003 wrapped to int, which is -721379959.
                int h = (1 * 1000003) ^ (programSeriesInfo == null ? 0 : programSeriesInfo.hashCode());
                return (h * 1000003) ^ (programInfo == null ? 0 : programInfo.hashCode());
            }

            @Override
            public String toString() {
                return "Fragments{gQLFragmentProgramSeriesInfo=" + programSeriesInfo + ", gQLProgramInfo=" + programInfo + "}";
            }
        }
    }
}
