/*
 * Maps one GraphQL section fragment between Apollo's response reader and writer and a tree of
 * immutable value objects: the section holds optional additional content and a paginated contents
 * object, which holds page info and a list of edges, each with a node whose "represents" object
 * carries up to three type-specific fragments. Each type pairs a static ResponseField array with a
 * marshaller that writes the fields in array order and a nested mapper that reads them in the same
 * order. SectionMapper is the entry point for reading: it builds the child mappers once and calls
 * them as the reader descends into each nested object. Every type caches its hash code and string
 * after first use.
 */
package app.fragments;

import type.CustomType;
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
 * Apollo section fragment: the section data and its paginated contents.
 */
public class GQLFragmentSection {
    /**
     * Field descriptors in the order both marshal and SectionMapper.map index them, so reordering
     * this array changes which value goes to which key. Index 1 is built with forCustomType, which
     * is what makes the CustomTypeField casts on it valid. The fourth argument marks nullability:
     * __typename and id are required, the rest optional. The contents field passes one argument,
     * "first", bound to the query variable sectionContentsLimit rather than a literal value.
     */
    static final ResponseField[] fields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
            ResponseField.forString("title", "title", null, true, Collections.emptyList()),
            ResponseField.forObject("additionalContent", "additionalContent", null, true, Collections.emptyList()),
            ResponseField.forObject("contents", "contents",
                    new UnmodifiableMapBuilder<String, Object>(1).put("first",
                            new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "sectionContentsLimit").build()).build(),
                    true, Collections.emptyList())
    };

    /**
     * Required; the constructor rejects null for this and for id, while title, additionalContent
     * and contents may each be null.
     */
    final String typename;
    final String id;
    final String title;
    final AdditionalContent additionalContent;
    final Contents contents;

    /**
     * Lazily filled caches; volatile makes a value written by one thread visible to others, and
     * because every data field is final, any thread that computes them gets the same result.
     */
    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;

    /**
     * Utils.checkNotNull returns its argument when non-null and otherwise throws with the given
     * message, so a response missing __typename or id fails here instead of producing a half-built
     * section.
     */
    public GQLFragmentSection(String typename, String id, String title, AdditionalContent additionalContent, Contents contents) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.title = title;
        this.additionalContent = additionalContent;
        this.contents = contents;
    }

    public AdditionalContent getAdditionalContent() {
        return additionalContent;
    }

    public Contents getContents() {
        return contents;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Builds a fresh marshaller on each call; it closes over this instance's final fields and
     * writes them with the same descriptors the mapper reads, so a marshal-then-map round trip
     * lands each value on the same key.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString(fields[0], typename);
                writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
                writer.writeString(fields[2], title);
                // A null child is written as a null object rather than skipped, so the key is
                // still present in the output; the same guard is used for contents on the next
                // line.
                writer.writeObject(fields[3], additionalContent != null ? additionalContent.marshaller() : null);
                writer.writeObject(fields[4], contents != null ? contents.marshaller() : null);
            }
        };
    }

    /**
     * Compares all five fields; the required ones are compared directly because the constructor
     * guarantees they are non-null, and the optional ones treat two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GQLFragmentSection) {
            GQLFragmentSection that = (GQLFragmentSection) o;
            return this.typename.equals(that.typename)
                    && this.id.equals(that.id)
                    && (this.title == null ? that.title == null : this.title.equals(that.title))
                    && (this.additionalContent == null ? that.additionalContent == null : this.additionalContent.equals(that.additionalContent))
                    && (this.contents == null ? that.contents == null : this.contents.equals(that.contents));
        }
        return false;
    }

    /**
     * Folds each field into h by multiplying by 1000003 and XOR-ing in the field's hash, with 0
     * standing in for a null field, so field order matters. Overflow wraps silently: h starts at
     * 1, the first multiply gives 1000003, and the second gives 1000003 * 1000003 = 1000006000009,
     * which wraps to -721379959 as an int.
     */
    @Override
    public int hashCode() {
        if (!hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= typename.hashCode();
            h *= 1000003;
            h ^= id.hashCode();
            h *= 1000003;
            h ^= (title == null) ? 0 : title.hashCode();
            h *= 1000003;
            h ^= (additionalContent == null) ? 0 : additionalContent.hashCode();
            h *= 1000003;
            h ^= (contents == null) ? 0 : contents.hashCode();
            // cachedHashCode is written before the volatile flag is set, so a thread that sees
            // hashCodeComputed as true also sees the finished hash; swapping these two writes
            // could let another thread return 0.
            cachedHashCode = h;
            hashCodeComputed = true;
        }
        return cachedHashCode;
    }

    /**
     * Child objects are rendered through their own cached toString, so the whole tree below the
     * section is built into one string only once per instance.
     */
    @Override
    public String toString() {
        if (cachedToString == null) {
            cachedToString = "GQLFragmentSection{"
                    + "__typename=" + typename + ", "
                    + "id=" + id + ", "
                    + "title=" + title + ", "
                    + "additionalContent=" + additionalContent + ", "
                    + "contents=" + contents
                    + "}";
        }
        return cachedToString;
    }

    /**
     * Contents for the fragment (see {@link GQLFragmentSection})
     */
    public static class Contents {
        /**
         * Descriptors for the paginated container: __typename is required, pageInfo and edges are
         * optional. Contents.marshaller and ContentsMapper index this array by position, so its
         * order must stay in step with them.
         */
        static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("pageInfo", "pageInfo", null, true, Collections.emptyList()),
                ResponseField.forList("edges", "edges", null, true, Collections.emptyList())
        };

        final String typename;
        final PageInfo pageInfo;
        /**
         * Stored as given, not copied, so equality and the cached hash follow whatever list the
         * mapper or caller passed in.
         */
        final List<Edge> edges;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Only __typename is checked; a null pageInfo or edges list is kept as null.
         */
        public Contents(String typename, PageInfo pageInfo, List<Edge> edges) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.pageInfo = pageInfo;
            this.edges = edges;
        }

        public List<Edge> getEdges() {
            return edges;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        /**
         * Writes __typename, then pageInfo through its own marshaller when present, then the edge
         * list.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], typename);
                    writer.writeObject(fields[1], pageInfo != null ? pageInfo.marshaller() : null);
                    // The list writer walks the items in list order and writes each one as an
                    // object using that edge's marshaller, so the output keeps the edge order that
                    // the mapper read.
                    writer.writeList(fields[2], edges, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeObject(((Edge) item).marshaller());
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
            // Delegates to List.equals for edges, which compares element by element in order, so
            // the same edges in another order are not equal.
            if (o instanceof Contents) {
                Contents that = (Contents) o;
                return this.typename.equals(that.typename)
                        && (this.pageInfo == null ? that.pageInfo == null : this.pageInfo.equals(that.pageInfo))
                        && (this.edges == null ? that.edges == null : this.edges.equals(that.edges));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same multiply-and-XOR scheme as the section hash, over three fields; List.hashCode
            // itself combines the hashes of every edge in order.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (pageInfo == null) ? 0 : pageInfo.hashCode();
                h *= 1000003;
                h ^= (edges == null) ? 0 : edges.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Contents{"
                        + "__typename=" + typename + ", "
                        + "pageInfo=" + pageInfo + ", "
                        + "edges=" + edges
                        + "}";
            }
            return cachedToString;
        }

        /**
         * Holds one PageInfoMapper and one EdgeMapper per instance and reuses them for every
         * object it maps, including each element of the edges list.
         */
        public static final class ContentsMapper implements ResponseFieldMapper<Contents> {
            final PageInfo.PageInfoMapper pageInfoMapper = new PageInfo.PageInfoMapper();
            final Edge.EdgeMapper edgeMapper = new Edge.EdgeMapper();

            @Override
            public Contents map(ResponseReader reader) {
                // Reads in descriptor order: __typename first, then pageInfo as a nested object
                // handed to pageInfoMapper, then edges as a list whose items are each read as an
                // object by edgeMapper.
                String typename = reader.readString(fields[0]);
                //noinspection ConstantConditions, RedundantSuppression
                PageInfo pageInfo = reader.readObject(fields[1], new ResponseReader.ObjectReader<PageInfo>() {
                    @Override
                    public PageInfo read(ResponseReader reader) {
                        return pageInfoMapper.map(reader);
                    }
                });
                //noinspection ConstantConditions, RedundantSuppression
                List<Edge> edges = reader.readList(fields[2], new ResponseReader.ListReader<Edge>() {
                    @Override
                    public Edge read(ResponseReader.ListItemReader listItemReader) {
                        // Each list item is itself an object, so the item reader opens it and
                        // hands the nested reader to edgeMapper, which then reads that edge's own
                        // fields.
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Edge>() {
                            @Override
                            public Edge read(ResponseReader reader) {
                                return edgeMapper.map(reader);
                            }
                        });
                    }
                });
                // The constructor repeats the __typename null check, so a response without it
                // fails here.
                return new Contents(typename, pageInfo, edges);
            }
        }
    }

    /**
     * Page info data for a paginated response, see {@link Contents}
     */
    public static class PageInfo {
        /**
         * Both fields are declared non-nullable; hasNextPage has no null state at all because it
         * is stored as a primitive.
         */
        static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.emptyList()),
        };

        final String typename;
        /**
         * Primitive flag, so equality compares it with == and a missing value cannot be
         * represented.
         */
        final boolean hasNextPage;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Only the type name can be null-checked; the boolean is taken as is.
         */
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
                    writer.writeString(fields[0], typename);
                    // The primitive is written through the boolean descriptor at index 1.
                    writer.writeBoolean(fields[1], hasNextPage);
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
                // Two page infos are equal only when both the type name and the flag match.
                return this.typename.equals(that.typename) && this.hasNextPage == that.hasNextPage;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                // Boolean.hashCode gives 1231 for true and 1237 for false, so the two flag states
                // fold distinct values into h.
                h ^= Boolean.valueOf(hasNextPage).hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "PageInfo{"
                        + "__typename=" + typename + ", "
                        + "hasNextPage=" + hasNextPage
                        + "}";
            }
            return cachedToString;
        }

        /**
         * Has no child mappers, since both fields are scalars.
         */
        public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo> {
            @Override
            public PageInfo map(ResponseReader reader) {
                // The Boolean read on the next line is unboxed into the primitive hasNextPage
                // before the constructor is called.
                String typename = reader.readString(fields[0]);
                //noinspection ConstantConditions
                boolean hasNextPage = reader.readBoolean(fields[1]);
                return new PageInfo(typename, hasNextPage);
            }
        }
    }

    /**
     * Edge data for a paginated response, see {@link Contents}
     */
    public static class Edge {
        /**
         * Descriptors for one edge: __typename and cursor are required strings, node is an
         * optional nested object; Edge.marshaller and EdgeMapper index this array by position.
         */
        static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("cursor", "cursor", null, false, Collections.emptyList()),
                ResponseField.forObject("node", "node", null, true, Collections.emptyList())
        };

        final String typename;
        /**
         * Required; the constructor rejects null, so equals and hashCode call its methods
         * directly.
         */
        final String cursor;
        final Node node;

        private transient volatile String cachedString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Only node may be null; a null __typename or cursor throws with the given message.
         */
        public Edge(String typename, String cursor, Node node) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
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
                    writer.writeString(fields[0], typename);
                    writer.writeString(fields[1], cursor);
                    // A missing node is written as a null object, keeping the key present.
                    writer.writeObject(fields[2], node != null ? node.marshaller() : null);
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
                // Cursor is compared directly because it can never be null here; node uses the
                // null-aware comparison.
                return this.typename.equals(that.typename)
                        && this.cursor.equals(that.cursor)
                        && (this.node == null ? that.node == null : this.node.equals(that.node));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= cursor.hashCode();
                h *= 1000003;
                // The final step folds in the node's own cached hash, so a node's hash is computed
                // at most once even when many edges are hashed.
                h ^= (node == null) ? 0 : node.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "Edge{"
                        + "__typename=" + typename + ", "
                        + "cursor=" + cursor + ", "
                        + "node=" + node
                        + "}";
            }
            return cachedString;
        }

        /**
         * One NodeMapper is created per EdgeMapper and reused for every edge that mapper reads.
         */
        public static final class EdgeMapper implements ResponseFieldMapper<Edge> {
            final Node.NodeMapper nodeMapper = new Node.NodeMapper();

            @Override
            public Edge map(ResponseReader reader) {
                // Reads __typename, then cursor, then hands the node object to nodeMapper; this
                // matches the order in which Edge.marshaller writes them.
                String typename = reader.readString(fields[0]);
                //noinspection ConstantConditions
                String cursor = reader.readString(fields[1]);
                //noinspection ConstantConditions, RedundantSuppression
                Node node = reader.readObject(fields[2], new ResponseReader.ObjectReader<Node>() {
                    @Override
                    public Node read(ResponseReader reader) {
                        return nodeMapper.map(reader);
                    }
                });
                // Cursor passes through checkNotNull here, so an edge without a cursor fails at
                // construction.
                return new Edge(typename, cursor, node);
            }
        }
    }

    /**
     * Node data for a paginated response, see {@link Edge}
     */
    public static class Node {
        /**
         * Descriptors for a node: only __typename is required, while the three custom text fields
         * and the represents object are optional. Node.marshaller and NodeMapper index this array
         * by position.
         */
        static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("customTitle", "customTitle", null, true, Collections.emptyList()),
                ResponseField.forString("customKicker", "customKicker", null, true, Collections.emptyList()),
                ResponseField.forString("customShortDescription", "customShortDescription", null, true, Collections.emptyList()),
                ResponseField.forObject("represents", "represents", null, true, Collections.emptyList())
        };

        /**
         * Required; the remaining four fields may be null, and equals, hashCode and toString each
         * handle that case.
         */
        final String typename;
        final String customTitle;
        final String customKicker;
        final String customShortDescription;
        final Represents represents;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Nullable text fields are stored as given; only the type name is checked.
         */
        public Node(String typename, String customTitle, String customKicker, String customShortDescription, Represents represents) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.customTitle = customTitle;
            this.customKicker = customKicker;
            this.customShortDescription = customShortDescription;
            this.represents = represents;
        }

        public String getCustomKicker() {
            return customKicker;
        }

        public String getCustomShortDescription() {
            return customShortDescription;
        }

        public String getCustomTitle() {
            return customTitle;
        }

        public Represents getRepresents() {
            return represents;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], typename);
                    writer.writeString(fields[1], customTitle);
                    writer.writeString(fields[2], customKicker);
                    writer.writeString(fields[3], customShortDescription);
                    // Each custom string is written even when null, and represents follows the
                    // same null-object rule as the other nested types.
                    writer.writeObject(fields[4], represents != null ? represents.marshaller() : null);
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
                // All four optional fields use the null-aware comparison, so two nodes with the
                // same type name and all other fields null are equal.
                return this.typename.equals(that.typename)
                        && (this.customTitle == null ? that.customTitle == null : this.customTitle.equals(that.customTitle))
                        && (this.customKicker == null ? that.customKicker == null : this.customKicker.equals(that.customKicker))
                        && (this.customShortDescription == null ? that.customShortDescription == null : this.customShortDescription.equals(that.customShortDescription))
                        && (this.represents == null ? that.represents == null : this.represents.equals(that.represents));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (customTitle == null) ? 0 : customTitle.hashCode();
                h *= 1000003;
                h ^= (customKicker == null ) ? 0 : customKicker.hashCode();
                h *= 1000003;
                h ^= (customShortDescription == null) ? 0 : customShortDescription.hashCode();
                h *= 1000003;
                // The represents hash already includes its fragments, so a node's hash changes
                // with whichever fragment data it carries.
                h ^= (represents == null) ? 0 : represents.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Node{"
                        + "__typename=" + typename + ", "
                        + "customTitle=" + customTitle + ", "
                        + "customKicker=" + customKicker + ", "
                        + "customShortDescription=" + customShortDescription + ", "
                        + "represents=" + represents
                        + "}";
            }
            return cachedToString;
        }

        /**
         * One RepresentsMapper, and through it one FragmentsMapper, is created per NodeMapper and
         * reused for every node.
         */
        public static final class NodeMapper implements ResponseFieldMapper<Node> {
            final Represents.RepresentsMapper representsMapper = new Represents.RepresentsMapper();

            @Override
            public Node map(ResponseReader reader) {
                // Reads the three custom strings in descriptor order, then descends into
                // represents; a null string is passed straight to the constructor.
                String typename = reader.readString(fields[0]);
                //noinspection ConstantConditions
                String customTitle = reader.readString(fields[1]);
                //noinspection ConstantConditions
                String customKicker = reader.readString(fields[2]);
                //noinspection ConstantConditions
                String customShortDescription = reader.readString(fields[3]);
                //noinspection ConstantConditions, RedundantSuppression
                Represents represents = reader.readObject(fields[4], new ResponseReader.ObjectReader<Represents>() {
                    @Override
                    public Represents read(ResponseReader reader) {
                        return representsMapper.map(reader);
                    }
                });
                // Only __typename is checked here; a null represents leaves the node without
                // fragment data.
                return new Node(typename, customTitle, customKicker, customShortDescription, represents);
            }
        }
    }

    /**
     * Represents data for a node in a paginated response, see {@link Node}
     */
    public static class Represents {
        /**
         * Index 0 and the custom-typed id at index 1 are what marshaller and RepresentsMapper read
         * and write. The fragment fields are not described here but by the descriptors in
         * FragmentsMapper.
         */
        static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        final String typename;
        final String id;
        /**
         * Required and never null after construction, so marshal, equals and hashCode call its
         * methods without a null check.
         */
        private final Fragments fragments;

        private transient volatile String cachedString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * All three arguments must be non-null. RepresentsMapper always passes the Fragments
         * object that FragmentsMapper returns, and that mapper always creates one even when no
         * fragment matches.
         */
        public Represents(String typename, String id, Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public Fragments getFragments() {
            return fragments;
        }

        public String getId() {
            return id;
        }

        /**
         * Writes the type name and id through this type's descriptors, then lets the fragments
         * write into the same writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], typename);
                    writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
                    // The fragments are written into this object's own writer, not under a nested
                    // key, so their fields sit beside __typename and id in the same object.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Represents) {
                Represents that = (Represents) o;
                // All three fields are compared directly because the constructor guarantees they
                // are non-null.
                return this.typename.equals(that.typename)
                        && this.id.equals(that.id)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                // Fragments.hashCode folds in all three fragment slots, so two represents with the
                // same id but different fragment data hash differently.
                h ^= fragments.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "Represents{"
                        + "__typename=" + typename + ", "
                        + "id=" + id + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return cachedString;
        }

        /**
         * Holds one FragmentsMapper for all represents objects this mapper reads.
         */
        public static final class RepresentsMapper implements ResponseFieldMapper<Represents> {
            final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public Represents map(ResponseReader reader) {
                // Reads __typename and the custom-typed id, then passes the same reader, not a
                // nested one, to the fragments mapper, because fragment fields live on this same
                // object.
                String typename = reader.readString(fields[0]);
                //noinspection ConstantConditions
                String id = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
                //noinspection ConstantConditions
                Fragments fragments = fragmentsMapper.map(reader);
                // Throws if the id was missing; fragments is always non-null here because the
                // mapper returns a new object every time.
                return new Represents(typename, id, fragments);
            }
        }

        /**
         * The fragments data for an union type of {@link Represents}
         */
        public static class Fragments {
            /**
             * One slot per fragment type; a slot is null when the represented object does not
             * carry that fragment, and more than one slot may be filled.
             */
            final ClipFragment fragmentClip;
            final TeaserBoard fragmentTeaserBoard;
            final WebPageFragment fragmentWebPage;

            private transient volatile String cachedString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            /**
             * Any combination of null slots is accepted, including all three.
             */
            public Fragments(ClipFragment fragmentClip, TeaserBoard fragmentTeaserBoard, WebPageFragment fragmentWebPage) {
                this.fragmentClip = fragmentClip;
                this.fragmentTeaserBoard = fragmentTeaserBoard;
                this.fragmentWebPage = fragmentWebPage;
            }

            public ClipFragment getFragmentClip() {
                return fragmentClip;
            }

            public TeaserBoard getFragmentTeaserBoard() {
                return fragmentTeaserBoard;
            }

            public WebPageFragment getFragmentWebPage() {
                return fragmentWebPage;
            }

            /**
             * Writes each present fragment into the enclosing object through writeFragment, in a
             * fixed order: clip, then teaser board, then web page. A null slot writes nothing.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        if (fragmentClip != null) {
                            writer.writeFragment(fragmentClip.marshaller());
                        }
                        if (fragmentTeaserBoard != null) {
                            writer.writeFragment(fragmentTeaserBoard.marshaller());
                        }
                        if (fragmentWebPage != null) {
                            writer.writeFragment(fragmentWebPage.marshaller());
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
                    // There is no type name of its own, so equality rests only on the three slots,
                    // with two nulls counting as equal.
                    return (this.fragmentClip == null ? that.fragmentClip == null : this.fragmentClip.equals(that.fragmentClip))
                            && (this.fragmentTeaserBoard == null ? that.fragmentTeaserBoard == null : this.fragmentTeaserBoard.equals(that.fragmentTeaserBoard))
                            && (this.fragmentWebPage == null ? that.fragmentWebPage == null : this.fragmentWebPage.equals(that.fragmentWebPage));
                }
                return false;
            }

            @Override
            public int hashCode() {
                // With all three slots null, h goes through the same multiply steps with 0 folded
                // in each time, so every empty Fragments has the same hash.
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= (fragmentClip == null) ? 0 : fragmentClip.hashCode();
                    h *= 1000003;
                    h ^= (fragmentTeaserBoard == null) ? 0 : fragmentTeaserBoard.hashCode();
                    h *= 1000003;
                    h ^= (fragmentWebPage == null) ? 0 : fragmentWebPage.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            @Override
            public String toString() {
                if (cachedString == null) {
                    // The labels here carry a gQL prefix that the field names lack; the values
                    // printed are the three slots in constructor order.
                    cachedString = "Fragments{"
                            + "gQLFragmentClip=" + fragmentClip + ", "
                            + "gQLFragmentTeaserBoard=" + fragmentTeaserBoard + ", "
                            + "gQLFragmentWebPage=" + fragmentWebPage
                            + "}";
                }
                return cachedString;
            }

            /**
             * Reads up to three fragments from the reader of the enclosing represents object, each
             * through its own descriptor and mapper.
             */
            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * Each descriptor carries a type condition listing the __typename values it
                 * applies to: seven type names for the clip fragment, Board for the teaser board
                 * and WebPage for the web page. Index order matches the order map reads them in.
                 */
                final static ResponseField[] fields = {
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(
                                ResponseField.Condition.typeCondition(new String[]{"BestOf", "Clip", "Extra", "Item",
                                        "MakingOf", "Programme", "Trailer"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(
                                ResponseField.Condition.typeCondition(new String[]{"Board"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(
                                ResponseField.Condition.typeCondition(new String[]{"WebPage"})))
                };

                /**
                 * One mapper per fragment type, created with this FragmentsMapper and reused
                 * across every map call.
                 */
                final ClipFragment.ClipFragmentMapper clipMapper = new ClipFragment.ClipFragmentMapper();
                final TeaserBoard.TeaserBoardMapper teaserBoardMapper = new TeaserBoard.TeaserBoardMapper();
                final WebPageFragment.WebPageFragmentMapper webPageMapper = new WebPageFragment.WebPageFragmentMapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // readFragment receives the clip descriptor with its type condition and an
                    // object reader that delegates to clipMapper; the two calls below follow the
                    // same pattern for the board and web page fragments.
                    ClipFragment gQLFragmentClip = reader.readFragment(fields[0], new ResponseReader.ObjectReader<ClipFragment>() {
                        @Override
                        public ClipFragment read(ResponseReader reader) {
                            return clipMapper.map(reader);
                        }
                    });
                    TeaserBoard gQLFragmentTeaserBoard = reader.readFragment(fields[1], new ResponseReader.ObjectReader<TeaserBoard>() {
                        @Override
                        public TeaserBoard read(ResponseReader reader) {
                            return teaserBoardMapper.map(reader);
                        }
                    });
                    WebPageFragment gQLFragmentWebPage = reader.readFragment(fields[2], new ResponseReader.ObjectReader<WebPageFragment>() {
                        @Override
                        public WebPageFragment read(ResponseReader reader) {
                            return webPageMapper.map(reader);
                        }
                    });
                    // Whatever each readFragment returned goes straight into its slot, so a slot
                    // whose fragment was not read stays null.
                    return new Fragments(gQLFragmentClip, gQLFragmentTeaserBoard, gQLFragmentWebPage);
                }
            }
        }
    }

    /**
     * Additional content data for this Section
     */
    public static class AdditionalContent {
        /**
         * Descriptors for the additional content: __typename is required, canonicalUrl is an
         * optional string; AdditionalContent.marshaller and its mapper index them by position.
         */
        static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("canonicalUrl", "canonicalUrl", null, true, Collections.emptyList())
        };

        final String typename;
        final String canonicalUrl;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Only the type name is checked; a missing canonical URL stays null.
         */
        public AdditionalContent(String typename, String canonicalUrl) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.canonicalUrl = canonicalUrl;
        }

        public String getCanonicalUrl() {
            return canonicalUrl;
        }

        /**
         * Writes both strings in descriptor order, including a null canonicalUrl.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], typename);
                    writer.writeString(fields[1], canonicalUrl);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AdditionalContent) {
                AdditionalContent that = (AdditionalContent) o;
                // The URL uses the null-aware comparison, so two objects with the same type name
                // and no URL are equal.
                return this.typename.equals(that.typename)
                        && (this.canonicalUrl == null ? that.canonicalUrl == null : this.canonicalUrl.equals(that.canonicalUrl));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (canonicalUrl == null) ? 0 : canonicalUrl.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "AdditionalContent{"
                        + "__typename=" + typename + ", "
                        + "canonicalUrl=" + canonicalUrl
                        + "}";
            }
            return cachedToString;
        }

        /**
         * Has no child mappers; both fields are scalar strings.
         */
        public static final class AdditionalContentMapper implements ResponseFieldMapper<AdditionalContent> {
            @Override
            public AdditionalContent map(ResponseReader reader) {
                // Reads the two strings in descriptor order and hands them to the constructor,
                // which rejects a missing type name.
                String typename = reader.readString(fields[0]);
                //noinspection ConstantConditions
                String canonicalUrl = reader.readString(fields[1]);
                return new AdditionalContent(typename, canonicalUrl);
            }
        }
    }

    /**
     * Reads a whole section. Its two child mappers are built once per SectionMapper;
     * ContentsMapper in turn builds the page-info, edge, node, represents and fragments mappers,
     * so one SectionMapper can be reused across many sections without rebuilding that chain.
     */
    public static final class SectionMapper implements ResponseFieldMapper<GQLFragmentSection> {
        /**
         * The child mappers are final fields, so each map call reuses the same instances instead
         * of allocating new ones.
         */
        final AdditionalContent.AdditionalContentMapper additionalContentMapper = new AdditionalContent.AdditionalContentMapper();
        final Contents.ContentsMapper contentsMapper = new Contents.ContentsMapper();

        @Override
        public GQLFragmentSection map(ResponseReader reader) {
            // Reads in the same order as marshal writes: __typename, id through the custom-type
            // descriptor, title, then the two nested objects through their child mappers.
            String typename = reader.readString(fields[0]);
            //noinspection ConstantConditions
            String id = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
            String title = reader.readString(fields[2]);
            //noinspection ConstantConditions, RedundantSuppression
            AdditionalContent additionalContent = reader.readObject(fields[3], new ResponseReader.ObjectReader<AdditionalContent>() {
                // The nested reader given here is scoped to the additionalContent object, so the
                // child mapper reads that object's fields rather than the section's.
                @Override
                public AdditionalContent read(ResponseReader reader) {
                    return additionalContentMapper.map(reader);
                }
            });
            //noinspection ConstantConditions, RedundantSuppression
            Contents contents = reader.readObject(fields[4], new ResponseReader.ObjectReader<Contents>() {
                @Override
                public Contents read(ResponseReader reader) {
                    return contentsMapper.map(reader);
                }
            });
            // The constructor repeats the null checks, so a section without __typename or id fails
            // here after all its children have already been mapped.
            return new GQLFragmentSection(typename, id, title, additionalContent, contents);
        }
    }
}
