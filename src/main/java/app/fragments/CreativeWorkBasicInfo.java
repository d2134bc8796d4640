/*
 * Models a GraphQL response fragment for a creative work as immutable value objects, and converts
 * it to and from the Apollo response format. Each class pairs a static FIELDS array with two
 * counterparts that use the same positions: a mapper that reads a ResponseReader and a
 * marshaller() that writes the fields back through a ResponseWriter. Reading starts at
 * CreativeWorkBasicInfoMapper, which hands nested readers to the ExternalURLS, Edge, Node and
 * DefaultTeaserImage mappers. The teaser image embeds an ImageInfoFragment through its Fragments
 * holder. Every class lazily caches its hashCode and toString in transient volatile fields; this
 * works because all data fields are final.
 */
package app.fragments;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Immutable value for the fragment. Only typename is required and every other field may be null.
 * Instances are built either directly or by CreativeWorkBasicInfoMapper.
 */
public class CreativeWorkBasicInfo {
    /**
     * Field descriptors shared by the marshaller and the mapper, which both address them by index
     * (0 is typename, 7 is defaultTeaserImage), so entries cannot be reordered without updating
     * both. The fourth argument marks optionality, and only __typename is non-optional.
     * externalURLS also carries a query argument named first with the value 1.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList() ),
            ResponseField.forString("title", "title", null, true, Collections.emptyList() ),
            ResponseField.forString("kicker", "kicker", null, true, Collections.emptyList() ),
            ResponseField.forString("description", "description", null, true, Collections.emptyList() ),
            ResponseField.forString("shortDescription", "shortDescription", null, true, Collections.emptyList() ),
            ResponseField.forBoolean("kidsContent", "kidsContent", null, true, Collections.emptyList() ),
            ResponseField.forObject("externalURLS", "externalURLS", new UnmodifiableMapBuilder<String, Object>(1).put("first", 1).build(), true, Collections.emptyList() ),
            ResponseField.forObject("defaultTeaserImage", "defaultTeaserImage", null, true, Collections.emptyList() )
    };

    /**
     * These fields are declared in a different order from FIELDS. The constructor, equals,
     * hashCode, toString and the marshaller all follow the FIELDS order instead.
     */
    final DefaultTeaserImage defaultTeaserImage;
    final String description;
    final String kicker;
    final Boolean kidsContent;
    final String shortDescription;
    final String title;
    final ExternalURLS externalURLS;
    /**
     * GraphQL __typename. The constructor guarantees it is non-null, so equals and hashCode
     * dereference it without a check.
     */
    final String typename;

    public DefaultTeaserImage getDefaultTeaserImage() {
        return defaultTeaserImage;
    }

    public String getDescription() {
        return description;
    }

    public String getKicker() {
        return kicker;
    }

    public Boolean getKidsContent() {
        return kidsContent;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * Lazily filled caches. transient keeps them out of Java serialization, and volatile lets one
     * thread see a value another thread computed. hashCodeComputed is needed because a computed
     * hash can legitimately be 0, which cachedHashCode alone could not tell apart from unset.
     */
    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;

    /**
     * Structural equality: typename must match exactly, then each nullable field must be null on
     * both sides or equal by its own equals. Nested objects compare deeply through their own
     * equals methods.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof CreativeWorkBasicInfo) {
                CreativeWorkBasicInfo other = (CreativeWorkBasicInfo)o;
                // typename is non-null by construction, so equals is called on it without a null
                // check.
                if (this.typename.equals(other.typename)) {
                    // Each nullable field follows the same pattern: both null counts as equal,
                    // exactly one null is a mismatch, and otherwise the comparison goes to equals.
                    if (this.title == null) {
                        if (other.title != null) {
                            return false;
                        }
                    } else if (!this.title.equals(other.title)) {
                        return false;
                    }

                    if (this.kicker == null) {
                        if (other.kicker != null) {
                            return false;
                        }
                    } else if (!this.kicker.equals(other.kicker)) {
                        return false;
                    }

                    if (this.description == null) {
                        if (other.description != null) {
                            return false;
                        }
                    } else if (!this.description.equals(other.description)) {
                        return false;
                    }

                    if (this.shortDescription == null) {
                        if (other.shortDescription != null) {
                            return false;
                        }
                    } else if (!this.shortDescription.equals(other.shortDescription)) {
                        return false;
                    }

                    if (this.kidsContent == null) {
                        if (other.kidsContent != null) {
                            return false;
                        }
                    } else if (!this.kidsContent.equals(other.kidsContent)) {
                        return false;
                    }

                    if (this.externalURLS == null) {
                        if (other.externalURLS != null) {
                            return false;
                        }
                    } else if (!this.externalURLS.equals(other.externalURLS)) {
                        return false;
                    }

                    if (this.defaultTeaserImage == null) {
                        if (other.defaultTeaserImage != null) {
                            return false;
                        }
                    } else if (!this.defaultTeaserImage.equals(other.defaultTeaserImage)) {
                        return false;
                    }

                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns a new writer callback on each call. It writes fields in FIELDS order, scalars
     * directly and object fields through their own marshallers, so the output mirrors the tree the
     * mapper reads.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                // FIELDS[0] to FIELDS[5] are scalars written by position, so each descriptor's
                // kind must match the value written with it.
                writer.writeString(FIELDS[0], CreativeWorkBasicInfo.this.typename);
                writer.writeString(FIELDS[1], CreativeWorkBasicInfo.this.title);
                writer.writeString(FIELDS[2], CreativeWorkBasicInfo.this.kicker);
                writer.writeString(FIELDS[3], CreativeWorkBasicInfo.this.description);
                writer.writeString(FIELDS[4], CreativeWorkBasicInfo.this.shortDescription);
                // kidsContent is a Boolean, so a null value reaches the writer unchanged instead
                // of becoming false.
                writer.writeBoolean(FIELDS[5], CreativeWorkBasicInfo.this.kidsContent);
                ResponseField field = FIELDS[6];
                // An absent object field is written as an explicit null, because calling
                // marshaller() on a null reference would throw.
                if (CreativeWorkBasicInfo.this.externalURLS != null) {
                    writer.writeObject(field, CreativeWorkBasicInfo.this.externalURLS.marshaller());
                } else {
                    writer.writeObject(field, null);
                }

                field = FIELDS[7];
                if (CreativeWorkBasicInfo.this.defaultTeaserImage != null) {
                    writer.writeObject(field, CreativeWorkBasicInfo.this.defaultTeaserImage.marshaller());
                } else {
                    writer.writeObject(field, null);
                }

            }
        };
    }

    /**
     * Combines typename and the seven nullable fields in FIELDS order. Each field is mixed in with
     * XOR followed by a multiply by 1000003, which wraps on int overflow, and a null field
     * contributes 0.
     */
    @Override
    public int hashCode() {
        if(!this.hashCodeComputed) {
            // Seed from the non-null typename. For example, typename "A" hashes to 65, and 65 ^
            // 1000003 is 999938, which is then multiplied by 1000003 with wraparound.
            int hash = (this.typename.hashCode() ^ 1000003) * 1000003;
            int fieldHash;
            if(this.title == null) {
                fieldHash = 0;
            } else {
                fieldHash = this.title.hashCode();
            }

            // The running hash is multiplied after each field is folded in. Because of this,
            // swapping the values of two fields usually changes the result even though the
            // individual field hashes stay the same.
            hash = (hash ^ fieldHash) * 1000003;
            if(this.kicker != null) {
                fieldHash = this.kicker.hashCode();
            } else {
                fieldHash = 0;
            }

            hash = (hash ^ fieldHash) * 1000003;
            if(this.description != null) {
                fieldHash = this.description.hashCode();
            } else {
                fieldHash = 0;
            }

            hash = (hash ^ fieldHash) * 1000003;
            if(this.shortDescription != null) {
                fieldHash = this.shortDescription.hashCode();
            } else {
                fieldHash = 0;
            }

            hash = (hash ^ fieldHash) * 1000003;
            if(this.kidsContent != null) {
                fieldHash = this.kidsContent.hashCode();
            } else {
                fieldHash = 0;
            }

            hash = (hash ^ fieldHash) * 1000003;
            if(this.externalURLS != null) {
                fieldHash = this.externalURLS.hashCode();
            } else {
                fieldHash = 0;
            }

            hash = (hash ^ fieldHash) * 1000003;
            if(this.defaultTeaserImage != null) {
                fieldHash = this.defaultTeaserImage.hashCode();
            } else {
                fieldHash = 0;
            }

            // The last field is XORed in without a final multiply. cachedHashCode is written
            // before the flag is set; since both are volatile, a thread that sees hashCodeComputed
            // as true also sees the stored hash.
            this.cachedHashCode = hash ^ fieldHash;
            this.hashCodeComputed = true;
        }

        return this.cachedHashCode;
    }

    @Override
    public String toString() {
        // Built on first call and then reused. Nested objects contribute through their own cached
        // toString. The prefix text is GQLFragmentCreativeWorkBasicInfo rather than the class
        // name.
        if (this.cachedToString == null) {
            this.cachedToString = "GQLFragmentCreativeWorkBasicInfo{__typename=" + this.typename + ", title=" + this.title + ", kicker=" + this.kicker + ", description=" + this.description + ", shortDescription=" + this.shortDescription + ", kidsContent=" + this.kidsContent + ", externalURLS=" + this.externalURLS + ", defaultTeaserImage=" + this.defaultTeaserImage + "}";
        }

        return this.cachedToString;
    }

    /**
     * Only typename is validated: Utils.checkNotNull rejects null with the message shown. All
     * other arguments are stored as given, including null.
     */
    public CreativeWorkBasicInfo(String typename, String title, String kicker, String description, String shortDescription, Boolean kidsContent, ExternalURLS externalURLS, DefaultTeaserImage defaultTeaserImage) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.title = title;
        this.kicker = kicker;
        this.description = description;
        this.shortDescription = shortDescription;
        this.kidsContent = kidsContent;
        this.externalURLS = externalURLS;
        this.defaultTeaserImage = defaultTeaserImage;
    }

    /**
     * Wrapper around the externalURLS field, holding a required typename plus an optional list of
     * Edge objects.
     */
    public static class ExternalURLS {

        /**
         * Index 0 is typename and index 1 is the edges list. The marshaller and ExternalURLSMapper
         * both rely on these positions.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("edges", "edges", null, true, Collections.emptyList())
        };

        /**
         * Per-instance lazy caches, used the same way as in the outer class.
         */
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;
        final String typename;
        final List<Edge> edges;

        /**
         * Two instances are equal when their typenames match and their edge lists are either both
         * null or equal by List.equals, which compares elements in order.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof ExternalURLS) {
                    ExternalURLS other = (ExternalURLS) o;
                    if (this.typename.equals(other.typename)) {
                        if (this.edges == null) {
                            if (other.edges != null) {
                                return false;
                            }
                        } else if (!this.edges.equals(other.edges)) {
                            return false;
                        }

                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }

        /**
         * Writes typename, then the edges list. The ListWriter walks the given items and writes
         * each Edge as a nested object through that Edge's marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ExternalURLS.FIELDS[0], ExternalURLS.this.typename);
                    writer.writeList(ExternalURLS.FIELDS[1], ExternalURLS.this.edges, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = items.iterator();

                            while (iterator.hasNext()) {
                                // Each element of the raw List is cast to Edge, which is the
                                // element type the mapper produces.
                                Edge edge = (Edge) iterator.next();
                                listItemWriter.writeObject(edge.marshaller());
                            }

                        }
                    });
                }
            };
        }

        /**
         * Uses the same scheme as the outer hashCode, here with one nullable field. A null list
         * contributes 0, leaving only the typename seed term. List.hashCode depends on element
         * order, so reordered edges hash differently.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int hash = (this.typename.hashCode() ^ 1000003) * 1000003;
                int fieldHash;
                if (this.edges == null) {
                    fieldHash = 0;
                } else {
                    fieldHash = this.edges.hashCode();
                }

                this.cachedHashCode = hash ^ fieldHash;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            // Built once from typename and the list's own toString, which renders each Edge in
            // turn.
            if (this.cachedToString == null) {
                this.cachedToString = "ExternalURLS{__typename=" + this.typename + ", edges=" + this.edges + "}";
            }

            return this.cachedToString;
        }

        /**
         * Stores the list reference as given; only typename is null-checked.
         */
        public ExternalURLS(String typename, List<Edge> edges) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.edges = edges;
        }

        /**
         * Reads the externalURLS object. A single EdgeMapper is created per ExternalURLSMapper and
         * reused for every list element.
         */
        public static final class ExternalURLSMapper implements ResponseFieldMapper<ExternalURLS> {

            final Edge.EdgeMapper edgeMapper = new Edge.EdgeMapper();

            @Override
            public CreativeWorkBasicInfo.ExternalURLS map(ResponseReader reader) {
                // typename is read first, then the list. For each item the reader opens a nested
                // object reader and hands it to edgeMapper, so the elements arrive as Edge values
                // in response order.
                return new CreativeWorkBasicInfo.ExternalURLS(reader.readString(ExternalURLS.FIELDS[0]), reader.readList(ExternalURLS.FIELDS[1], new ResponseReader.ListReader<Edge>() {
                    @Override
                    public Edge read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Edge>() {
                            @Override
                            public Edge read(ResponseReader nestedReader) {
                                return ExternalURLSMapper.this.edgeMapper.map(nestedReader);
                            }
                        });
                    }
                }));
            }
        }

    }

    /**
     * One entry of the externalURLS list, holding a required typename and an optional Node.
     */
    public static class Edge {

        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("node", "node", null, true, Collections.emptyList())
        };

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;
        final String typename;
        final Node node;

        /**
         * Equal when the typenames match and the nodes are both null or equal by Node.equals.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Edge) {
                Edge other = (Edge) o;
                if (this.typename.equals(other.typename)) {
                    if (this.node == null) {
                        if (other.node != null) {
                            return false;
                        }
                    } else if (!this.node.equals(other.node)) {
                        return false;
                    }

                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        /**
         * Writes typename, then the node object, or an explicit null when node is absent.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Edge.FIELDS[0], Edge.this.typename);
                    ResponseField field = Edge.FIELDS[1];
                    if (Edge.this.node != null) {
                        writer.writeObject(field, Edge.this.node.marshaller());
                    } else {
                        writer.writeObject(field, null);
                    }

                }
            };
        }

        /**
         * A null node contributes 0. For example, new Edge("E", null) hashes to exactly
         * ("E".hashCode() ^ 1000003) * 1000003.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int hash = (this.typename.hashCode() ^ 1000003) * 1000003;
                int fieldHash;
                if (this.node == null) {
                    fieldHash = 0;
                } else {
                    fieldHash = this.node.hashCode();
                }

                this.cachedHashCode = hash ^ fieldHash;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Edge{__typename=" + this.typename + ", node=" + this.node + "}";
            }

            return this.cachedToString;
        }

        /**
         * Only typename is required; node may be null.
         */
        public Edge(String typename, Node node) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.node = node;
        }

        /**
         * Reuses one NodeMapper across all the edges it maps.
         */
        public static final class EdgeMapper implements ResponseFieldMapper<Edge> {

            final Node.NodeMapper nodeMapper = new Node.NodeMapper();

            @Override
            public CreativeWorkBasicInfo.Edge map(ResponseReader reader) {
                // Reads typename, then passes the node object to nodeMapper through a nested
                // reader, and builds the Edge from both values.
                String typename = reader.readString(Edge.FIELDS[0]);
                CreativeWorkBasicInfo.Node node = reader.readObject(Edge.FIELDS[1], new ResponseReader.ObjectReader<Node>() {
                    @Override
                    public Node read(ResponseReader nestedReader) {
                        return EdgeMapper.this.nodeMapper.map(nestedReader);
                    }
                });
                return new Edge(typename, node);
            }
        }
    }

        /**
         * Leaf of the externalURLS tree: a required typename and an optional url string.
         */
        public static class Node {

            /**
             * Index 0 is typename and index 1 is url; both the marshaller and NodeMapper use these
             * positions.
             */
            static final ResponseField[] FIELDS = new ResponseField[]{
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                    ResponseField.forString("url", "url", null, true, Collections.emptyList())
            };

            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;
            final String typename;
            final String url;

            /**
             * Equal when the typenames match and the urls are both null or equal strings.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof Node) {
                    Node other = (Node) o;
                    if (this.typename.equals(other.typename)) {
                        if (this.url == null) {
                            if (other.url != null) {
                                return false;
                            }
                        } else if (!this.url.equals(other.url)) {
                            return false;
                        }

                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            /**
             * Only typename is null-checked; url may be null.
             */
            public Node(String typename, String url) {
                this.typename = Utils.checkNotNull(typename, "__typename == null");
                this.url = url;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeString(Node.FIELDS[0], Node.this.typename);
                        writer.writeString(Node.FIELDS[1], Node.this.url);
                    }
                };
            }

            /**
             * With url null, XOR with 0 leaves the seed unchanged, so the hash is just
             * (typename.hashCode() ^ 1000003) * 1000003.
             */
            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int hash = (this.typename.hashCode() ^ 1000003) * 1000003;
                    int fieldHash;
                    if (this.url == null) {
                        fieldHash = 0;
                    } else {
                        fieldHash = this.url.hashCode();
                    }

                    this.cachedHashCode = hash ^ fieldHash;
                    this.hashCodeComputed = true;
                }

                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Node{__typename=" + this.typename + ", url=" + this.url + "}";
                }

                return this.cachedToString;
            }

            public static final class NodeMapper implements ResponseFieldMapper<Node> {
                @Override
                public CreativeWorkBasicInfo.Node map(ResponseReader reader) {
                    // Reads typename and then url as strings, in FIELDS order, and passes both
                    // straight to the constructor.
                    return new CreativeWorkBasicInfo.Node(reader.readString(CreativeWorkBasicInfo.Node.FIELDS[0]), reader.readString(CreativeWorkBasicInfo.Node.FIELDS[1]));
                }
            }
        }

    /**
     * Teaser image wrapper whose data comes from an embedded ImageInfoFragment held in Fragments.
     * Unlike the other nested classes, both of its fields are required.
     */
    public static class DefaultTeaserImage {

        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;
        final String typename;
        /**
         * Non-null by construction, so equals, hashCode and the marshaller call it without null
         * checks.
         */
        private final Fragments fragments;

        public Fragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes typename, then lets the fragment marshaller write into the same writer. The
         * fragment's fields therefore appear at this object's level rather than under a nested
         * key.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CreativeWorkBasicInfo.DefaultTeaserImage.FIELDS[0], CreativeWorkBasicInfo.DefaultTeaserImage.this.typename);
                    CreativeWorkBasicInfo.DefaultTeaserImage.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Both fields are required, so each is compared directly, and any difference returns
         * false.
         */
        @Override
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else {
                if(o instanceof CreativeWorkBasicInfo.DefaultTeaserImage) {
                    CreativeWorkBasicInfo.DefaultTeaserImage other = (CreativeWorkBasicInfo.DefaultTeaserImage)o;
                    if(!this.typename.equals(other.typename)) {
                        return false;
                    }

                    if(!this.fragments.equals(other.fragments)) {
                        return false;
                    }

                    return true;
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            if(!this.hashCodeComputed) {
                // * binds tighter than ^, so this is the seed multiplied by 1000003 and then XORed
                // with the fragments hash. This matches the one-field scheme used by the other
                // classes.
                this.cachedHashCode = (this.typename.hashCode() ^ 1000003) * 1000003 ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if(this.cachedToString == null) {
                this.cachedToString = "DefaultTeaserImage{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.cachedToString;
        }

        /**
         * Rejects a null typename or a null fragments, each with its own message.
         */
        public DefaultTeaserImage(String typename, CreativeWorkBasicInfo.DefaultTeaserImage.Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        /**
         * Builds the image from a single reader. typename is read first, then the same reader, not
         * a nested one, goes to fragmentsMapper, mirroring how the marshaller writes fragment
         * fields at this level.
         */
        public static final class DefaultTeaserImageMapper implements ResponseFieldMapper<DefaultTeaserImage> {

            final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public CreativeWorkBasicInfo.DefaultTeaserImage map(ResponseReader reader) {
                return new CreativeWorkBasicInfo.DefaultTeaserImage(reader.readString(CreativeWorkBasicInfo.DefaultTeaserImage.FIELDS[0]), fragmentsMapper.map(reader));
            }
        }

        /**
         * Holder for the fragment spread on the teaser image, carrying one required
         * ImageInfoFragment.
         */
        public static class Fragments {

            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;
            final ImageInfoFragment gQLFragmentImageInfo;

            public ImageInfoFragment getGQLFragmentImageInfo() {
                return this.gQLFragmentImageInfo;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // Hands the fragment's marshaller to the writer's writeFragment, so the
                        // ImageInfoFragment fields are written into the enclosing object.
                        writer.writeFragment(CreativeWorkBasicInfo.DefaultTeaserImage.Fragments.this.gQLFragmentImageInfo.marshaller());
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    if (o instanceof CreativeWorkBasicInfo.DefaultTeaserImage.Fragments) {
                        CreativeWorkBasicInfo.DefaultTeaserImage.Fragments other = (CreativeWorkBasicInfo.DefaultTeaserImage.Fragments) o;
                        // Equality rests only on the fragment, which is non-null by construction.
                        return this.gQLFragmentImageInfo.equals(other.gQLFragmentImageInfo);
                    } else {
                        return false;
                    }
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    // One-field hash with no typename seed: 1000003 XORed with the fragment's
                    // hash, without a multiply.
                    this.cachedHashCode = 1000003 ^ this.gQLFragmentImageInfo.hashCode();
                    this.hashCodeComputed = true;
                }

                return this.cachedHashCode;
            }
            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{gQLFragmentImageInfo=" + this.gQLFragmentImageInfo + "}";
                }

                return this.cachedToString;
            }

            /**
             * A null fragment is rejected here. If reading produces no ImageInfoFragment, building
             * Fragments fails at this point.
             */
            public Fragments(ImageInfoFragment gQLFragmentImageInfo) {
                this.gQLFragmentImageInfo = Utils.checkNotNull(gQLFragmentImageInfo, "gQLFragmentImageInfo == null");
            }

            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {

                /**
                 * Fragment descriptor keyed on __typename with no type conditions, used to read
                 * the spread at the current object.
                 */
                static final ResponseField[] FIELDS = new ResponseField[]{
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                /**
                 * Created once per FragmentsMapper and reused for each map call.
                 */
                final ImageInfoFragment.ImageInfoFragmentMapper gQLFragmentImageInfoMapper = new ImageInfoFragment.ImageInfoFragmentMapper();

                /**
                 * Reads the spread with readFragment on the reader it was given, maps it with
                 * gQLFragmentImageInfoMapper, and wraps the result.
                 */
                @Override
                public Fragments map(ResponseReader reader) {
                    final ImageInfoFragment imageInfo = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ImageInfoFragment>() {
                        @Override
                        public ImageInfoFragment read(ResponseReader fragmentReader) {
                            return gQLFragmentImageInfoMapper.map(fragmentReader);
                        }
                    });
                    return new Fragments(imageInfo);
                }
            }
        }
    }

    /**
     * Entry point for reading the whole fragment. Its two sub-mappers are built once and reused
     * for every map call.
     */
    public static final class CreativeWorkBasicInfoMapper implements ResponseFieldMapper<CreativeWorkBasicInfo> {

        final ExternalURLS.ExternalURLSMapper externalURLSMapper = new ExternalURLS.ExternalURLSMapper();
        final DefaultTeaserImage.DefaultTeaserImageMapper defaultTeaserImageMapper = new DefaultTeaserImage.DefaultTeaserImageMapper();

        @Override
        public CreativeWorkBasicInfo map(ResponseReader reader) {
            // Scalars are read through their FIELDS descriptors. kidsContent comes back as a
            // nullable Boolean rather than a primitive.
            String typename = reader.readString(CreativeWorkBasicInfo.FIELDS[0]);
            String title = reader.readString(CreativeWorkBasicInfo.FIELDS[1]);
            String kicker = reader.readString(CreativeWorkBasicInfo.FIELDS[2]);
            String description = reader.readString(CreativeWorkBasicInfo.FIELDS[3]);
            String shortDescription = reader.readString(CreativeWorkBasicInfo.FIELDS[4]);
            Boolean kidsContent = reader.readBoolean(CreativeWorkBasicInfo.FIELDS[5]);
            // Object fields are read through nested readers that are handed to the sub-mappers.
            // Each result goes to the constructor unchanged, and the constructor accepts null for
            // these fields.
            ExternalURLS externalURLS = reader.readObject(CreativeWorkBasicInfo.FIELDS[6], new ResponseReader.ObjectReader<ExternalURLS>() {
                @Override
                public ExternalURLS read(ResponseReader nestedReader) {
                    return externalURLSMapper.map(nestedReader);
                }
            });
                DefaultTeaserImage defaultTeaserImage = reader.readObject(CreativeWorkBasicInfo.FIELDS[7], new ResponseReader.ObjectReader<DefaultTeaserImage>() {
                    @Override
                    public DefaultTeaserImage read(ResponseReader nestedReader) {
                        return defaultTeaserImageMapper.map(nestedReader);
                    }
                });
                // The constructor's argument order matches the FIELDS order. If the reader yields
                // a null typename, construction fails here through checkNotNull.
                return new CreativeWorkBasicInfo(typename, title, kicker, description, shortDescription, kidsContent, externalURLS, defaultTeaserImage);
            }

    }
}
