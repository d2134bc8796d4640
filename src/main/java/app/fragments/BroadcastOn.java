/*
 * Converts one GraphQL fragment result into a tree of value objects with final fields, and writes
 * that tree back out, using Apollo's ResponseReader and ResponseWriter. Data goes from BroadcastOn
 * through a connection of stream edges to streams, then through streamingUrls edges to subtitles.
 * From there it passes through captions edges to text tracks, and through file connections to
 * media files. Beside that chain, a Fragments part holds tracking parameters that are read under a
 * type condition. Each type pairs a static FIELDS array with a marshaller and a nested mapper, and
 * both address those fields by index. Each object computes its hashCode and toString once and
 * caches them.
 */
package app.fragments;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import type.CustomType;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

/**
 * Root value of the tree. It holds a required type name, two nullable DATETIME values, two
 * nullable nested objects and a required Fragments part. BroadcastOnMapper builds it from a
 * ResponseReader, and marshaller() writes it back in the same field order.
 */
public class BroadcastOn {

    /**
     * Index order is a contract. The marshaller writes FIELDS[0..4] by position and the mapper
     * reads them by position, so inserting or reordering an entry means changing both. The fourth
     * argument of each factory is the optional flag: false makes __typename required, and true
     * lets every other entry be null.
     */
    static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("start", "start", null, true, CustomType.DATETIME, Collections.emptyList()),
            ResponseField.forCustomType("end", "end", null, true, CustomType.DATETIME, Collections.emptyList()),
            ResponseField.forObject("publishedBy", "publishedBy", null, true, Collections.emptyList()),
            ResponseField.forObject("broadcastedOn", "broadcastedOn", null, true, Collections.emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    /**
     * Non-null after construction. equals and hashCode call typename.equals and typename.hashCode
     * with no null check because the constructor rejects null here.
     */
    final String typename;

    /**
     * Nullable. This is whatever the reader produced for the DATETIME custom scalar, and the
     * mapper casts it to Long.
     */
    final Long start;

    final Long end;

    final PublishedBy publishedBy;

    /**
     * Nullable wrapper around the list of stream edges. The constructor parameter that feeds it is
     * called broadcastedOnConnection, but the field and getter use broadcastedOn.
     */
    final BroadcastedOnConnection broadcastedOn;

    /**
     * Always non-null because the constructor checks it. The TrackingParams inside it may still be
     * null.
     */
    private final Fragments fragments;

    /**
     * Built on the first toString call and reused after that. transient keeps it out of Java
     * serialization, and volatile makes a string built on one thread visible to the others.
     */
    private transient volatile String cachedToString;

    /**
     * Holds the computed hash only once hashCodeComputed is true. A stored value of 0 does not
     * mean "not yet computed", because 0 is a legal hash result.
     */
    private transient volatile int cachedHashCode;

    /**
     * A separate flag is used instead of a sentinel value because every int, including 0, can be a
     * real hash code.
     */
    private transient volatile boolean hashCodeComputed;

    /**
     * Only typename and fragments are checked. Utils.checkNotNull throws a NullPointerException
     * carrying the given message, so a mapper that reads a missing __typename fails here. All
     * other arguments are stored as given, including null.
     */
    public BroadcastOn(String typename, Long start, Long end, PublishedBy publishedBy, BroadcastedOnConnection broadcastedOnConnection, Fragments fragments) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.start = start;
        this.end = end;
        this.publishedBy = publishedBy;
        this.broadcastedOn = broadcastedOnConnection;
        this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public BroadcastedOnConnection getBroadcastedOn() {
        return this.broadcastedOn;
    }

    public Long getEnd() {
        return this.end;
    }

    public Fragments getFragments() {
        return this.fragments;
    }

    public PublishedBy getPublishedBy() {
        return this.publishedBy;
    }

    public Long getStart() {
        return this.start;
    }

    /**
     * Each call returns a new anonymous marshaller that reads this instance's fields when marshal
     * runs. It writes them in FIELDS order, 0 through 4, then hands the same writer to the
     * Fragments marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                // The type name goes first under FIELDS[0], matching the first value the mapper
                // reads.
                writer.writeString(FIELDS[0], BroadcastOn.this.typename);
                // start and end are custom DATETIME scalars
                writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], BroadcastOn.this.start);
                writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], BroadcastOn.this.end);
                // Nested objects are written through writeObject with the child's own marshaller.
                // A null child passes null instead of a marshaller, so marshaller() is never
                // called on a null reference.
                ResponseField responseField = FIELDS[3];
                PublishedBy publishedBy = BroadcastOn.this.publishedBy;
                writer.writeObject(responseField, (publishedBy != null) ? publishedBy.marshaller() : null);
                ResponseField responseField2 = FIELDS[4];
                BroadcastOn.BroadcastedOnConnection broadcastedOnConnection = BroadcastOn.this.broadcastedOn;
                writer.writeObject(responseField2, (broadcastedOnConnection != null) ? broadcastedOnConnection.marshaller() : null);
                // The fragment is not nested under a field of its own. It writes into this same
                // writer, so its fields sit beside this object's fields, in the same way
                // FragmentsMapper reads them from the same reader.
                BroadcastOn.this.fragments.marshaller().marshal(writer);
            }
        };
    }

    /**
     * Each step XORs one field's hash into h and multiplies by 1000003, and int overflow wraps
     * silently. A null field adds 0, so a null start leaves h as it was before the following
     * multiply. The last field, fragments, is XORed in without a final multiply. The fields used
     * are exactly those compared in equals, so equal objects produce equal hashes.
     */
    @Override
    public int hashCode() {
        // computed once and cached
        if (!this.hashCodeComputed) {
            int h = 1;
            h = (h * 1000003 ^ this.typename.hashCode()) * 1000003;
            h = (h ^ ((this.start == null) ? 0 : this.start.hashCode())) * 1000003;
            h = (h ^ ((this.end == null) ? 0 : this.end.hashCode())) * 1000003;
            h = (h ^ ((this.publishedBy == null) ? 0 : this.publishedBy.hashCode())) * 1000003;
            h = (h ^ ((this.broadcastedOn == null) ? 0 : this.broadcastedOn.hashCode())) * 1000003;
            h ^= this.fragments.hashCode();
            // The value is stored before the flag. Because the flag is volatile, a thread that
            // sees hashCodeComputed as true also sees this value. Swapping the two writes could
            // let a reader return a stale 0.
            this.cachedHashCode = h;
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    @Override
    public String toString() {
        // The label printed is GQLFragmentBroadcastOn, not the class name. Nested values are
        // printed through their own cached toString, so building this string also builds theirs. A
        // race can build the string twice, but both threads produce the same text from the same
        // final fields.
        if (this.cachedToString == null)
            this.cachedToString = "GQLFragmentBroadcastOn{__typename=" + this.typename + ", start=" + this.start + ", end=" + this.end + ", publishedBy=" + this.publishedBy + ", broadcastedOn=" + this.broadcastedOn + ", fragments=" + this.fragments + "}";
        return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
        // This identity shortcut skips the field-by-field comparison when an object is compared
        // with itself.
        if (o == this)
            return true;
        // instanceof is false for null and for unrelated types, so the method returns false for
        // both without a separate null test.
        if (o instanceof BroadcastOn) {
            BroadcastOn that = (BroadcastOn) o;
            // Every field takes part. Nullable ones are equal when both are null or when equals
            // returns true, and typename can be compared directly because it is never null. The
            // comparison stops at the first mismatch, and nested values compare recursively
            // through their own equals.
            return (this.typename.equals(that.typename) && ((this.start == null) ? (that.start == null) : this.start.equals(that.start)) && ((this.end == null) ? (that.end == null) : this.end.equals(that.end)) && ((this.publishedBy == null) ? (that.publishedBy == null) : this.publishedBy.equals(that.publishedBy)) && ((this.broadcastedOn == null) ? (that.broadcastedOn == null) : this.broadcastedOn.equals(that.broadcastedOn)) && this.fragments.equals(that.fragments));
        }
        return false;
    }

    /**
     * Reads one BroadcastOn from a ResponseReader. The mapper keeps one child mapper per nested
     * type and reuses them on every map call; it has no other state.
     */
    public static final class BroadcastOnMapper implements ResponseFieldMapper<BroadcastOn> {

        /**
         * Created once with this mapper and reused on each call. It only reads the publishedBy
         * sub-object handed to it by readObject.
         */
        final PublishedBy.PublishedByMapper publishedByMapper = new PublishedBy.PublishedByMapper();

        final BroadcastedOnConnection.BroadcastedOnConnectionMapper broadcastedOnMapper = new BroadcastedOnConnection.BroadcastedOnConnectionMapper();

        final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

        @Override
        public BroadcastOn map(ResponseReader reader) {
            // Values are read in the constructor's argument order: typename, start, end,
            // publishedBy and broadcastedOn. The two custom values are cast to Long, so a DATETIME
            // value of any other type throws ClassCastException here. For each nested object,
            // readObject passes a sub-reader to the anonymous ObjectReader, which delegates to the
            // matching child mapper.
            return new BroadcastOn(reader.readString(FIELDS[0]), (Long) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]), (Long) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]), reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<BroadcastOn.PublishedBy>() {
                @Override
                public BroadcastOn.PublishedBy read(ResponseReader reader) {
                    return BroadcastOn.BroadcastOnMapper.this.publishedByMapper.map(reader);
                }
            }), reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<BroadcastOn.BroadcastedOnConnection>() {
                @Override
                public BroadcastOn.BroadcastedOnConnection read(ResponseReader reader) {
                    return BroadcastOn.BroadcastOnMapper.this.broadcastedOnMapper.map(reader);
                }
            }), this.fragmentsMapper.map(reader));
        }
    }

    /**
     * Connection holding a nullable list of stream edges. It is reached from
     * BroadcastOn.broadcastedOn and built by BroadcastedOnConnectionMapper.
     */
    public static class BroadcastedOnConnection {

        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("edges", "edges", null, true, Collections.emptyList())
        };

        final String typename;

        /**
         * Stored as passed, without a defensive copy here. hashCode and toString cache results
         * that depend on the list, so the list must not change after either has run.
         */
        final List<StreamEdge> edges;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public BroadcastedOnConnection(String typename, List<StreamEdge> edges) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.edges = edges;
        }

        public List<StreamEdge> getEdges() {
            return this.edges;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], BroadcastOn.BroadcastedOnConnection.this.typename);
                    // writeList hands the stored list to the ListWriter. The list is raw, so the
                    // loop casts it to List<StreamEdge>, and each element is written as a nested
                    // object through its own marshaller. An element that is null would throw on
                    // streamEdge.marshaller(), so elements must be non-null.
                    writer.writeList(FIELDS[1], BroadcastOn.BroadcastedOnConnection.this.edges, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter callback) {
                            for (BroadcastOn.StreamEdge streamEdge : (List<BroadcastOn.StreamEdge>) list)
                                callback.writeObject(streamEdge.marshaller());
                        }
                    });
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof BroadcastedOnConnection) {
                BroadcastedOnConnection that = (BroadcastedOnConnection) o;
                // List.equals compares element by element in order. The same edges in a different
                // order therefore make two connections unequal.
                return (this.typename.equals(that.typename) && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h = (h * 1000003 ^ this.typename.hashCode()) * 1000003;
                // A null list contributes 0 but an empty list contributes 1, because List.hashCode
                // of an empty list is 1. So a null edges list and an empty one give different
                // hashes, just as equals treats them as different.
                h ^= ((this.edges == null) ? 0 : this.edges.hashCode());
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null)
                this.cachedToString = "BroadcastedOn{__typename=" + this.typename + ", edges=" + this.edges + "}";
            return this.cachedToString;
        }

        /**
         * Builds a BroadcastedOnConnection and keeps one StreamEdgeMapper for every list element
         * it reads.
         */
        public static final class BroadcastedOnConnectionMapper implements ResponseFieldMapper<BroadcastOn.BroadcastedOnConnection> {

            final StreamEdge.StreamEdgeMapper streamEdgeMapper = new StreamEdge.StreamEdgeMapper();

            @Override
            public BroadcastOn.BroadcastedOnConnection map(ResponseReader reader) {
                // The type name is read first, then the edges list. readList calls the ListReader
                // once per element, and each element is read as an object through scope.readObject
                // and mapped by the shared streamEdgeMapper. The order of elements in the response
                // is the order of the stored list.
                return new BroadcastOn.BroadcastedOnConnection(reader.readString(BroadcastOn.BroadcastedOnConnection.FIELDS[0]), reader.readList(BroadcastOn.BroadcastedOnConnection.FIELDS[1], new ResponseReader.ListReader<BroadcastOn.StreamEdge>() {
                    @Override
                    public BroadcastOn.StreamEdge read(ResponseReader.ListItemReader scope) {
                        return scope.readObject(new ResponseReader.ObjectReader<BroadcastOn.StreamEdge>() {
                            @Override
                            public BroadcastOn.StreamEdge read(ResponseReader reader) {
                                return BroadcastOn.BroadcastedOnConnection.BroadcastedOnConnectionMapper.this.streamEdgeMapper.map(reader);
                            }
                        });
                    }
                }));
            }
        }
    }

    /**
     * Same shape as BroadcastedOnConnection, but its list holds TextTrackEdge values. It is
     * reached from Subtitles.captions.
     */
    public static class Captions {

        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("edges", "edges", null, true, Collections.emptyList())
        };

        final String typename;

        final List<TextTrackEdge> edges;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Only typename is checked. A null edgeList is kept as null, and both equals and hashCode
         * handle that case.
         */
        public Captions(String typename, List<TextTrackEdge> edgeList) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.edges = edgeList;
        }

        public List<TextTrackEdge> getEdges() {
            return this.edges;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], BroadcastOn.Captions.this.typename);
                    // Each text-track edge is written in list order as a nested object. As with
                    // the other lists, a null element would throw when its marshaller is
                    // requested.
                    writer.writeList(FIELDS[1], BroadcastOn.Captions.this.edges, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter callback) {
                            for (BroadcastOn.TextTrackEdge textTrackEdge : (List<BroadcastOn.TextTrackEdge>) list)
                                callback.writeObject(textTrackEdge.marshaller());
                        }
                    });
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Captions) {
                Captions that = (Captions) o;
                // Two Captions are equal only when the type names match and the edges lists are
                // both null or element-wise equal.
                return (this.typename.equals(that.typename) && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h = (h * 1000003 ^ this.typename.hashCode()) * 1000003;
                // This is the second and last step, with no final multiply. A null edges list
                // leaves h at (1000003 ^ typename.hashCode()) * 1000003.
                h ^= ((this.edges == null) ? 0 : this.edges.hashCode());
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null)
                this.cachedToString = "Captions{__typename=" + this.typename + ", edges=" + this.edges + "}";
            return this.cachedToString;
        }

        public static final class CaptionsMapper implements ResponseFieldMapper<BroadcastOn.Captions> {

            final BroadcastOn.TextTrackEdge.TextTrackEdgeMapper textTrackEdgeMapper = new BroadcastOn.TextTrackEdge.TextTrackEdgeMapper();

            @Override
            public BroadcastOn.Captions map(ResponseReader reader) {
                // The element order of the response list is preserved. Each element gets its own
                // sub-reader from scope.readObject, which the shared textTrackEdgeMapper consumes.
                return new BroadcastOn.Captions(reader.readString(BroadcastOn.Captions.FIELDS[0]), reader.readList(BroadcastOn.Captions.FIELDS[1], new ResponseReader.ListReader<BroadcastOn.TextTrackEdge>() {
                    @Override
                    public BroadcastOn.TextTrackEdge read(ResponseReader.ListItemReader scope) {
                        return scope.readObject(new ResponseReader.ObjectReader<BroadcastOn.TextTrackEdge>() {
                            @Override
                            public BroadcastOn.TextTrackEdge read(ResponseReader reader) {
                                return BroadcastOn.Captions.CaptionsMapper.this.textTrackEdgeMapper.map(reader);
                            }
                        });
                    }
                }));
            }
        }
    }

    /**
     * Edge wrapping one nullable Stream node. It is an element of BroadcastedOnConnection.edges.
     */
    public static class StreamEdge {

        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("node", "node", null, true, Collections.emptyList())
        };

        final String typename;

        final Stream node;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * A missing node is allowed, and the edge is still built with a null node.
         */
        public StreamEdge(String typename, Stream node) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.node = node;
        }

        public Stream getNode() {
            return this.node;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // The type name is written before the node, which is the order
                    // StreamEdgeMapper reads them in.
                    writer.writeString(FIELDS[0], BroadcastOn.StreamEdge.this.typename);
                    ResponseField responseField = FIELDS[1];
                    BroadcastOn.Stream stream = BroadcastOn.StreamEdge.this.node;
                    // A null node is written as a null object value rather than skipped.
                    writer.writeObject(responseField, (stream != null) ? stream.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof StreamEdge) {
                StreamEdge that = (StreamEdge) o;
                return (this.typename.equals(that.typename) && ((this.node == null) ? (that.node == null) : this.node.equals(that.node)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h = (h * 1000003 ^ this.typename.hashCode()) * 1000003;
                // Worked case: with a null node the result is (1000003 ^ typename.hashCode()) *
                // 1000003, because XOR with 0 changes nothing.
                h ^= ((this.node == null) ? 0 : this.node.hashCode());
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null)
                this.cachedToString = "Edge{__typename=" + this.typename + ", node=" + this.node + "}";
            return this.cachedToString;
        }

        public static final class StreamEdgeMapper implements ResponseFieldMapper<StreamEdge> {

            final BroadcastOn.Stream.StreamMapper streamMapper = new BroadcastOn.Stream.StreamMapper();

            @Override
            public StreamEdge map(ResponseReader reader) {
                // Builds the edge from its type name and an optional node. The callback only
                // delegates to streamMapper, which is held for the life of this mapper.
                return new StreamEdge(reader.readString(BroadcastOn.StreamEdge.FIELDS[0]), reader.readObject(BroadcastOn.StreamEdge.FIELDS[1], new ResponseReader.ObjectReader<BroadcastOn.Stream>() {
                    @Override
                    public BroadcastOn.Stream read(ResponseReader reader) {
                        return BroadcastOn.StreamEdge.StreamEdgeMapper.this.streamMapper.map(reader);
                    }
                }));
            }
        }
    }

    /**
     * Edge wrapping one nullable Subtitles node. It is an element of StreamingUrls.edges.
     */
    public static class SubtitlesEdge {

        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("node", "node", null, true, Collections.emptyList())
        };

        final String typename;

        final Subtitles node;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public SubtitlesEdge(String typename, Subtitles node) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.node = node;
        }

        public Subtitles getNode() {
            return this.node;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], BroadcastOn.SubtitlesEdge.this.typename);
                    ResponseField responseField = FIELDS[1];
                    BroadcastOn.Subtitles subtitles = BroadcastOn.SubtitlesEdge.this.node;
                    // A null Subtitles node leads to writeObject with a null marshaller.
                    writer.writeObject(responseField, (subtitles != null) ? subtitles.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof SubtitlesEdge) {
                SubtitlesEdge that = (SubtitlesEdge) o;
                // Node equality delegates to Subtitles.equals, which goes down through captions
                // and its edges.
                return (this.typename.equals(that.typename) && ((this.node == null) ? (that.node == null) : this.node.equals(that.node)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h = (h * 1000003 ^ this.typename.hashCode()) * 1000003;
                h ^= ((this.node == null) ? 0 : this.node.hashCode());
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null)
                this.cachedToString = "Edge1{__typename=" + this.typename + ", node=" + this.node + "}";
            return this.cachedToString;
        }

        public static final class SubtitlesEdgeMapper implements ResponseFieldMapper<BroadcastOn.SubtitlesEdge> {

            final BroadcastOn.Subtitles.SubtitlesMapper subtitlesMapper = new BroadcastOn.Subtitles.SubtitlesMapper();

            @Override
            public BroadcastOn.SubtitlesEdge map(ResponseReader reader) {
                // The type name comes first, then the node, through subtitlesMapper.
                return new BroadcastOn.SubtitlesEdge(reader.readString(BroadcastOn.SubtitlesEdge.FIELDS[0]), reader.readObject(BroadcastOn.SubtitlesEdge.FIELDS[1], new ResponseReader.ObjectReader<BroadcastOn.Subtitles>() {
                    @Override
                    public BroadcastOn.Subtitles read(ResponseReader reader) {
                        return BroadcastOn.SubtitlesEdge.SubtitlesEdgeMapper.this.subtitlesMapper.map(reader);
                    }
                }));
            }
        }
    }

    /**
     * Edge wrapping one nullable TextTrack node. It is an element of Captions.edges.
     */
    public static class TextTrackEdge {

        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("node", "node", null, true, Collections.emptyList())
        };

        final String typename;

        final TextTrack node;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public TextTrackEdge(String typename, TextTrack node) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.node = node;
        }

        public TextTrack getNode() {
            return this.node;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], BroadcastOn.TextTrackEdge.this.typename);
                    ResponseField responseField = FIELDS[1];
                    BroadcastOn.TextTrack textTrack = BroadcastOn.TextTrackEdge.this.node;
                    // A null TextTrack is still written, as a null value under the node field.
                    writer.writeObject(responseField, (textTrack != null) ? textTrack.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof TextTrackEdge) {
                TextTrackEdge that = (TextTrackEdge) o;
                return (this.typename.equals(that.typename) && ((this.node == null) ? (that.node == null) : this.node.equals(that.node)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h = (h * 1000003 ^ this.typename.hashCode()) * 1000003;
                // Nested hashing recurses: the node's hash comes from TextTrack.hashCode, which is
                // computed and cached once per node.
                h ^= ((this.node == null) ? 0 : this.node.hashCode());
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null)
                this.cachedToString = "Edge2{__typename=" + this.typename + ", node=" + this.node + "}";
            return this.cachedToString;
        }

        public static final class TextTrackEdgeMapper implements ResponseFieldMapper<TextTrackEdge> {

            final BroadcastOn.TextTrack.TextTrackMapper textTrackMapper = new BroadcastOn.TextTrack.TextTrackMapper();

            @Override
            public BroadcastOn.TextTrackEdge map(ResponseReader reader) {
                // Reads an optional node through the shared textTrackMapper; the nested
                // ObjectReader only delegates to it.
                return new BroadcastOn.TextTrackEdge(reader.readString(BroadcastOn.TextTrackEdge.FIELDS[0]), reader.readObject(BroadcastOn.TextTrackEdge.FIELDS[1], new ResponseReader.ObjectReader<BroadcastOn.TextTrack>() {
                    @Override
                    public BroadcastOn.TextTrack read(ResponseReader reader) {
                        return BroadcastOn.TextTrackEdge.TextTrackEdgeMapper.this.textTrackMapper.map(reader);
                    }
                }));
            }
        }
    }

    /**
     * Edge wrapping one nullable MediaFile node. It is an element of FileConnection.edges, the
     * deepest list in the tree.
     */
    public static class MediaFileEdge {

        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("node", "node", null, true, Collections.emptyList())
        };

        final String typename;

        final MediaFile node;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public MediaFileEdge(String typename, MediaFile node) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.node = node;
        }

        public MediaFile getNode() {
            return this.node;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], BroadcastOn.MediaFileEdge.this.typename);
                    ResponseField responseField = FIELDS[1];
                    BroadcastOn.MediaFile mediaFile = BroadcastOn.MediaFileEdge.this.node;
                    // A null media file is written as a null object value.
                    writer.writeObject(responseField, (mediaFile != null) ? mediaFile.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof MediaFileEdge) {
                MediaFileEdge that = (MediaFileEdge) o;
                return (this.typename.equals(that.typename) && ((this.node == null) ? (that.node == null) : this.node.equals(that.node)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h = (h * 1000003 ^ this.typename.hashCode()) * 1000003;
                h ^= ((this.node == null) ? 0 : this.node.hashCode());
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null)
                this.cachedToString = "Edge3{__typename=" + this.typename + ", node=" + this.node + "}";
            return this.cachedToString;
        }

        public static final class MediaFileEdgeMapper implements ResponseFieldMapper<MediaFileEdge> {

            final BroadcastOn.MediaFile.MediaFileMapper mediaFileMapper = new BroadcastOn.MediaFile.MediaFileMapper();

            @Override
            public BroadcastOn.MediaFileEdge map(ResponseReader reader) {
                // The type name is read, then the optional node through mediaFileMapper.
                return new BroadcastOn.MediaFileEdge(reader.readString(BroadcastOn.MediaFileEdge.FIELDS[0]), reader.readObject(BroadcastOn.MediaFileEdge.FIELDS[1], new ResponseReader.ObjectReader<BroadcastOn.MediaFile>() {
                    @Override
                    public BroadcastOn.MediaFile read(ResponseReader reader) {
                        return BroadcastOn.MediaFileEdge.MediaFileEdgeMapper.this.mediaFileMapper.map(reader);
                    }
                }));
            }
        }
    }

    /**
     * Holds the tracking-parameter fragment that sits beside BroadcastOn's own fields. Unlike the
     * other types it has no __typename of its own and no FIELDS array; the array it uses lives in
     * FragmentsMapper.
     */
    public static class Fragments {

        final TrackingParams gQLTrackingParams;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Null is accepted and stored as given. The marshaller and equals both handle a null
         * value.
         */
        public Fragments(TrackingParams gQLTrackingParams) {
            this.gQLTrackingParams = gQLTrackingParams;
        }

        public TrackingParams getGQLTrackingParams() {
            return this.gQLTrackingParams;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    TrackingParams $gQLTrackingParams = BroadcastOn.Fragments.this.gQLTrackingParams;
                    // When there are no tracking params nothing is written at all. This differs
                    // from the object fields elsewhere in this file, which write an explicit null.
                    if ($gQLTrackingParams != null)
                        writer.writeFragment($gQLTrackingParams.marshaller());
                }
            };
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                // Worked case: with null gQLTrackingParams, h becomes 1 * 1000003 = 1000003, and
                // XOR with 0 leaves 1000003. So every empty Fragments hashes to 1000003.
                h *= 1000003;
                h ^= ((this.gQLTrackingParams == null) ? 0 : this.gQLTrackingParams.hashCode());
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Fragments) {
                Fragments that = (Fragments) o;
                // Equality depends only on the tracking params. Two Fragments that both hold null
                // are equal.
                return ((this.gQLTrackingParams == null) ? (that.gQLTrackingParams == null) : this.gQLTrackingParams.equals(that.gQLTrackingParams));
            }
            return false;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null)
                this.cachedToString = "Fragments{gQLTrackingParams=" + this.gQLTrackingParams + "}";
            return this.cachedToString;
        }

        public static final class FragmentsMapper implements ResponseFieldMapper<BroadcastOn.Fragments> {

            // type conditions under which the tracking params fragment is read
            static final ResponseField[] FIELDS = { ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] { "BestOf", "Board", "BroadcastEvent", "Clip", "Extra", "Item", "MakingOf", "Programme", "Series", "Trailer", "TrackableThing" })))
            };

            /**
             * Reused for every fragment read, and handed to readFragment through the anonymous
             * ObjectReader.
             */
            final TrackingParams.TrackingParamsMapper trackingParamsMapper = new TrackingParams.TrackingParamsMapper();

            @Override
            public BroadcastOn.Fragments map(ResponseReader reader) {
                // readFragment checks the __typename against the listed type condition. The
                // callback supplies the mapper for the case where the fragment is read, and
                // whatever readFragment returns, null included, becomes the Fragments content.
                return new BroadcastOn.Fragments(reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<TrackingParams>() {
                    @Override
                    public TrackingParams read(ResponseReader reader) {
                        return BroadcastOn.Fragments.FragmentsMapper.this.trackingParamsMapper.map(reader);
                    }
                }));
            }
        }
    }

    /**
     * Leaf object with a required type name and a nullable name string. It has no nested objects.
     */
    public static class PublishedBy {

        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.emptyList())
        };

        final String typename;

        final String name;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public PublishedBy(String typename, String name) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], BroadcastOn.PublishedBy.this.typename);
                    // Both strings are written in FIELDS order. A null name is passed to
                    // writeString as is.
                    writer.writeString(FIELDS[1], BroadcastOn.PublishedBy.this.name);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof PublishedBy) {
                PublishedBy that = (PublishedBy) o;
                return (this.typename.equals(that.typename) && ((this.name == null) ? (that.name == null) : this.name.equals(that.name)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h = (h * 1000003 ^ this.typename.hashCode()) * 1000003;
                // Worked case: a null name leaves h at (1000003 ^ typename.hashCode()) * 1000003,
                // with int overflow wrapping.
                h ^= ((this.name == null) ? 0 : this.name.hashCode());
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null)
                this.cachedToString = "PublishedBy{__typename=" + this.typename + ", name=" + this.name + "}";
            return this.cachedToString;
        }

        public static final class PublishedByMapper implements ResponseFieldMapper<BroadcastOn.PublishedBy> {
            @Override
            public BroadcastOn.PublishedBy map(ResponseReader reader) {
                // The two strings are read in FIELDS order. A missing __typename makes the
                // constructor throw.
                return new BroadcastOn.PublishedBy(reader.readString(BroadcastOn.PublishedBy.FIELDS[0]), reader.readString(BroadcastOn.PublishedBy.FIELDS[1]));
            }
        }
    }

    /**
     * Stream node with a type name, a nullable chromecastEntity string and a nullable
     * streamingUrls connection.
     */
    public static class Stream {

        /**
         * streamingUrls takes a nested filter argument in which filter.accessibleIn.contains is an
         * entry of kind Variable. Apollo fills such an entry from the operation variable named
         * accessibleInFilter, so the filter value depends on the variables of the running
         * operation. The capacity passed to each UnmodifiableMapBuilder equals the number of
         * entries put into it.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("chromecastEntity", "chromecastEntity", null, true, Collections.emptyList()),
                ResponseField.forObject("streamingUrls", "streamingUrls", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("filter", new UnmodifiableMapBuilder<>(1)
                                .put("accessibleIn", new UnmodifiableMapBuilder<>(1)
                                        .put("contains", new UnmodifiableMapBuilder<>(2)
                                                .put("kind", "Variable")
                                                .put("variableName", "accessibleInFilter")
                                                .build())
                                        .build())
                                .build())
                        .build(), true, Collections.emptyList())
        };

        final String typename;

        final String chromecastEntity;

        final StreamingUrls streamingUrls;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public Stream(String typename, String chromecastEntity, StreamingUrls streamingUrls) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.chromecastEntity = chromecastEntity;
            this.streamingUrls = streamingUrls;
        }

        public String getChromecastEntity() {
            return this.chromecastEntity;
        }

        public StreamingUrls getStreamingUrls() {
            return this.streamingUrls;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], BroadcastOn.Stream.this.typename);
                    writer.writeString(FIELDS[1], BroadcastOn.Stream.this.chromecastEntity);
                    ResponseField responseField = FIELDS[2];
                    BroadcastOn.StreamingUrls streamingUrls = BroadcastOn.Stream.this.streamingUrls;
                    // A null streamingUrls is written as a null object value, so the
                    // argument-bearing field is still present in the output.
                    writer.writeObject(responseField, (streamingUrls != null) ? streamingUrls.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Stream) {
                Stream that = (Stream) o;
                // All three fields are compared. Equality of streamingUrls goes down through its
                // edges to the subtitles below.
                return (this.typename.equals(that.typename) && ((this.chromecastEntity == null) ? (that.chromecastEntity == null) : this.chromecastEntity.equals(that.chromecastEntity)) && ((this.streamingUrls == null) ? (that.streamingUrls == null) : this.streamingUrls.equals(that.streamingUrls)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                // The field order is typename, chromecastEntity, then streamingUrls, with 1000003
                // multiplies after the first two XORs only.
                h = (h * 1000003 ^ this.typename.hashCode()) * 1000003;
                h = (h ^ ((this.chromecastEntity == null) ? 0 : this.chromecastEntity.hashCode())) * 1000003;
                h ^= ((this.streamingUrls == null) ? 0 : this.streamingUrls.hashCode());
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null)
                this.cachedToString = "Node{__typename=" + this.typename + ", chromecastEntity=" + this.chromecastEntity + ", streamingUrls=" + this.streamingUrls + "}";
            return this.cachedToString;
        }

        public static final class StreamMapper implements ResponseFieldMapper<Stream> {

            final BroadcastOn.StreamingUrls.StreamingUrlsMapper streamingUrlsMapper = new BroadcastOn.StreamingUrls.StreamingUrlsMapper();

            @Override
            public BroadcastOn.Stream map(ResponseReader reader) {
                // The two strings are read in order, then the streamingUrls object through
                // streamingUrlsMapper, whose sub-reader sees the result of the filtered field.
                return new BroadcastOn.Stream(reader.readString(BroadcastOn.Stream.FIELDS[0]), reader.readString(BroadcastOn.Stream.FIELDS[1]), reader.readObject(BroadcastOn.Stream.FIELDS[2], new ResponseReader.ObjectReader<BroadcastOn.StreamingUrls>() {
                    @Override
                    public BroadcastOn.StreamingUrls read(ResponseReader reader) {
                        return BroadcastOn.Stream.StreamMapper.this.streamingUrlsMapper.map(reader);
                    }
                }));
            }
        }
    }

    /**
     * Subtitles node with a nullable Boolean flag, a nullable location string and a nullable
     * Captions connection.
     */
    public static class Subtitles {

        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forBoolean("hasEmbeddedSubtitles", "hasEmbeddedSubtitles", null, true, Collections.emptyList()),
                ResponseField.forString("publicLocation", "publicLocation", null, true, Collections.emptyList()),
                ResponseField.forObject("captions", "captions", null, true, Collections.emptyList())
        };

        final String typename;

        final Boolean hasEmbeddedSubtitles;

        final String publicLocation;

        final Captions captions;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public Subtitles(String typename, Boolean hasEmbeddedSubtitles, String publicLocation, Captions captions) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.hasEmbeddedSubtitles = hasEmbeddedSubtitles;
            this.publicLocation = publicLocation;
            this.captions = captions;
        }

        public Captions getCaptions() {
            return this.captions;
        }

        public Boolean getHasEmbeddedSubtitles() {
            return this.hasEmbeddedSubtitles;
        }

        public String getPublicLocation() {
            return this.publicLocation;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], BroadcastOn.Subtitles.this.typename);
                    // writeBoolean receives a boxed Boolean that may be null, so a missing flag is
                    // written as null rather than false.
                    writer.writeBoolean(FIELDS[1], BroadcastOn.Subtitles.this.hasEmbeddedSubtitles);
                    writer.writeString(FIELDS[2], BroadcastOn.Subtitles.this.publicLocation);
                    ResponseField responseField = FIELDS[3];
                    BroadcastOn.Captions captions = BroadcastOn.Subtitles.this.captions;
                    writer.writeObject(responseField, (captions != null) ? captions.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Subtitles) {
                Subtitles that = (Subtitles) o;
                // A null Boolean equals only another null, so a missing hasEmbeddedSubtitles is
                // never equal to false.
                return (this.typename.equals(that.typename) && ((this.hasEmbeddedSubtitles == null) ? (that.hasEmbeddedSubtitles == null) : this.hasEmbeddedSubtitles.equals(that.hasEmbeddedSubtitles)) && ((this.publicLocation == null) ? (that.publicLocation == null) : this.publicLocation.equals(that.publicLocation)) && ((this.captions == null) ? (that.captions == null) : this.captions.equals(that.captions)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h = (h * 1000003 ^ this.typename.hashCode()) * 1000003;
                // For the Boolean field, Boolean.hashCode gives 1231 for true and 1237 for false,
                // and null contributes 0. All three values differ, so a true flag, a false flag
                // and a missing flag give different hashes.
                h = (h ^ ((this.hasEmbeddedSubtitles == null) ? 0 : this.hasEmbeddedSubtitles.hashCode())) * 1000003;
                h = (h ^ ((this.publicLocation == null) ? 0 : this.publicLocation.hashCode())) * 1000003;
                h ^= ((this.captions == null) ? 0 : this.captions.hashCode());
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null)
                this.cachedToString = "Node1{__typename=" + this.typename + ", hasEmbeddedSubtitles=" + this.hasEmbeddedSubtitles + ", publicLocation=" + this.publicLocation + ", captions=" + this.captions + "}";
            return this.cachedToString;
        }

        public static final class SubtitlesMapper implements ResponseFieldMapper<BroadcastOn.Subtitles> {

            final BroadcastOn.Captions.CaptionsMapper captionsMapper = new BroadcastOn.Captions.CaptionsMapper();

            @Override
            public BroadcastOn.Subtitles map(ResponseReader reader) {
                // readBoolean returns a Boolean that can be null for the optional field. The
                // captions object is read last, through captionsMapper.
                return new BroadcastOn.Subtitles(reader.readString(BroadcastOn.Subtitles.FIELDS[0]), reader.readBoolean(BroadcastOn.Subtitles.FIELDS[1]), reader.readString(BroadcastOn.Subtitles.FIELDS[2]), reader.readObject(BroadcastOn.Subtitles.FIELDS[3], new ResponseReader.ObjectReader<BroadcastOn.Captions>() {
                    @Override
                    public BroadcastOn.Captions read(ResponseReader reader) {
                        return BroadcastOn.Subtitles.SubtitlesMapper.this.captionsMapper.map(reader);
                    }
                }));
            }
        }
    }

    /**
     * Text-track node with two nullable Boolean flags, a nullable language and a nullable
     * timedTextFiles connection.
     */
    public static class TextTrack {

        /**
         * timedTextFiles carries a constant argument, filter.mimetype.eq = text/vtt, and no
         * variable, so every request asks for the same filter. The UnmodifiableMapBuilder
         * capacities match the one entry put at each level.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forBoolean("closed", "closed", null, true, Collections.emptyList()),
                ResponseField.forBoolean("embedded", "embedded", null, true, Collections.emptyList()),
                ResponseField.forString("language", "language", null, true, Collections.emptyList()), ResponseField.forObject("timedTextFiles", "timedTextFiles", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("filter", new UnmodifiableMapBuilder<>(1)
                                .put("mimetype", new UnmodifiableMapBuilder<>(1)
                                        .put("eq", "text/vtt")
                                        .build())
                                .build())
                        .build(), true, Collections.emptyList())
        };

        final String typename;

        final Boolean closed;

        final Boolean embedded;

        final String language;

        final FileConnection timedTextFiles;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public TextTrack(String typename, Boolean closed, Boolean embedded, String language, FileConnection timedTextFiles) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.closed = closed;
            this.embedded = embedded;
            this.language = language;
            this.timedTextFiles = timedTextFiles;
        }

        public Boolean getClosed() {
            return this.closed;
        }

        public Boolean getEmbedded() {
            return this.embedded;
        }

        public String getLanguage() {
            return this.language;
        }

        public FileConnection getTimedTextFiles() {
            return this.timedTextFiles;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], BroadcastOn.TextTrack.this.typename);
                    // closed and embedded are written as boxed Booleans, so null stays null in the
                    // output.
                    writer.writeBoolean(FIELDS[1], BroadcastOn.TextTrack.this.closed);
                    writer.writeBoolean(FIELDS[2], BroadcastOn.TextTrack.this.embedded);
                    writer.writeString(FIELDS[3], BroadcastOn.TextTrack.this.language);
                    ResponseField responseField = FIELDS[4];
                    BroadcastOn.FileConnection fileConnection = BroadcastOn.TextTrack.this.timedTextFiles;
                    // A null timedTextFiles is written as a null object value under the filtered
                    // field.
                    writer.writeObject(responseField, (fileConnection != null) ? fileConnection.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof TextTrack) {
                TextTrack that = (TextTrack) o;
                // All five fields are compared, with a null-equals-null rule for every nullable
                // one.
                return (this.typename.equals(that.typename) && ((this.closed == null) ? (that.closed == null) : this.closed.equals(that.closed)) && ((this.embedded == null) ? (that.embedded == null) : this.embedded.equals(that.embedded)) && ((this.language == null) ? (that.language == null) : this.language.equals(that.language)) && ((this.timedTextFiles == null) ? (that.timedTextFiles == null) : this.timedTextFiles.equals(that.timedTextFiles)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h = (h * 1000003 ^ this.typename.hashCode()) * 1000003;
                h = (h ^ ((this.closed == null) ? 0 : this.closed.hashCode())) * 1000003;
                h = (h ^ ((this.embedded == null) ? 0 : this.embedded.hashCode())) * 1000003;
                h = (h ^ ((this.language == null) ? 0 : this.language.hashCode())) * 1000003;
                // This is the fifth and last field, XORed in without a trailing multiply; a null
                // connection adds 0.
                h ^= ((this.timedTextFiles == null) ? 0 : this.timedTextFiles.hashCode());
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null)
                this.cachedToString = "Node2{__typename=" + this.typename + ", closed=" + this.closed + ", embedded=" + this.embedded + ", language=" + this.language + ", timedTextFiles=" + this.timedTextFiles + "}";
            return this.cachedToString;
        }

        public static final class TextTrackMapper implements ResponseFieldMapper<TextTrack> {

            final BroadcastOn.FileConnection.FileConnectionMapper fileConnectionMapper = new BroadcastOn.FileConnection.FileConnectionMapper();

            @Override
            public BroadcastOn.TextTrack map(ResponseReader reader) {
                // Values are read in FIELDS order: typename, closed, embedded, language, then the
                // file connection through fileConnectionMapper.
                return new BroadcastOn.TextTrack(reader.readString(BroadcastOn.TextTrack.FIELDS[0]), reader.readBoolean(BroadcastOn.TextTrack.FIELDS[1]), reader.readBoolean(BroadcastOn.TextTrack.FIELDS[2]), reader.readString(BroadcastOn.TextTrack.FIELDS[3]), reader.readObject(BroadcastOn.TextTrack.FIELDS[4], new ResponseReader.ObjectReader<BroadcastOn.FileConnection>() {
                    @Override
                    public BroadcastOn.FileConnection read(ResponseReader reader) {
                        return BroadcastOn.TextTrack.TextTrackMapper.this.fileConnectionMapper.map(reader);
                    }
                }));
            }
        }
    }

    /**
     * Leaf object at the bottom of the tree: a required type name plus two nullable strings,
     * mimetype and publicLocation.
     */
    public static class MediaFile {

        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("mimetype", "mimetype", null, true, Collections.emptyList()),
                ResponseField.forString("publicLocation", "publicLocation", null, true, Collections.emptyList())
        };

        final String typename;

        final String mimetype;

        final String publicLocation;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public MediaFile(String typename, String mimetype, String publicLocation) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.mimetype = mimetype;
            this.publicLocation = publicLocation;
        }

        public String getMimetype() {
            return this.mimetype;
        }

        public String getPublicLocation() {
            return this.publicLocation;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], BroadcastOn.MediaFile.this.typename);
                    writer.writeString(FIELDS[1], BroadcastOn.MediaFile.this.mimetype);
                    // All three fields are plain strings, written in FIELDS order with nulls
                    // passed straight through.
                    writer.writeString(FIELDS[2], BroadcastOn.MediaFile.this.publicLocation);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof MediaFile) {
                MediaFile that = (MediaFile) o;
                return (this.typename.equals(that.typename) && ((this.mimetype == null) ? (that.mimetype == null) : this.mimetype.equals(that.mimetype)) && ((this.publicLocation == null) ? (that.publicLocation == null) : this.publicLocation.equals(that.publicLocation)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h = (h * 1000003 ^ this.typename.hashCode()) * 1000003;
                // Worked case: with both strings null, the result is (1000003 ^
                // typename.hashCode()) * 1000003 * 1000003, because each null contributes 0 to its
                // XOR.
                h = (h ^ ((this.mimetype == null) ? 0 : this.mimetype.hashCode())) * 1000003;
                h ^= ((this.publicLocation == null) ? 0 : this.publicLocation.hashCode());
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null)
                this.cachedToString = "Node3{__typename=" + this.typename + ", mimetype=" + this.mimetype + ", publicLocation=" + this.publicLocation + "}";
            return this.cachedToString;
        }

        public static final class MediaFileMapper implements ResponseFieldMapper<MediaFile> {
            @Override
            public BroadcastOn.MediaFile map(ResponseReader reader) {
                // Reads three strings in FIELDS order. This mapper needs no child mapper because
                // MediaFile has no nested objects.
                return new BroadcastOn.MediaFile(reader.readString(BroadcastOn.MediaFile.FIELDS[0]), reader.readString(BroadcastOn.MediaFile.FIELDS[1]), reader.readString(BroadcastOn.MediaFile.FIELDS[2]));
            }
        }
    }

    /**
     * Connection whose edges list holds SubtitlesEdge values. It is reached from
     * Stream.streamingUrls and built by StreamingUrlsMapper.
     */
    public static class StreamingUrls {

        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("edges", "edges", null, true, Collections.emptyList())
        };

        final String typename;

        final List<SubtitlesEdge> edges;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public StreamingUrls(String typename, List<SubtitlesEdge> edges) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.edges = edges;
        }

        public List<SubtitlesEdge> getEdges() {
            return this.edges;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], BroadcastOn.StreamingUrls.this.typename);
                    // Each SubtitlesEdge is written in list order through its own marshaller,
                    // which in turn writes the nested Subtitles node.
                    writer.writeList(FIELDS[1], BroadcastOn.StreamingUrls.this.edges, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter callback) {
                            for (BroadcastOn.SubtitlesEdge subtitlesEdge : (List<BroadcastOn.SubtitlesEdge>) list)
                                callback.writeObject(subtitlesEdge.marshaller());
                        }
                    });
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof StreamingUrls) {
                StreamingUrls that = (StreamingUrls) o;
                // Order-sensitive list equality, as in the other connection types in this file.
                return (this.typename.equals(that.typename) && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h = (h * 1000003 ^ this.typename.hashCode()) * 1000003;
                // A null list adds 0 and an empty list adds 1, the List.hashCode of an empty list.
                h ^= ((this.edges == null) ? 0 : this.edges.hashCode());
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null)
                this.cachedToString = "StreamingUrls{__typename=" + this.typename + ", edges=" + this.edges + "}";
            return this.cachedToString;
        }

        public static final class StreamingUrlsMapper implements ResponseFieldMapper<BroadcastOn.StreamingUrls> {

            final BroadcastOn.SubtitlesEdge.SubtitlesEdgeMapper subtitlesEdgeMapper = new BroadcastOn.SubtitlesEdge.SubtitlesEdgeMapper();

            @Override
            public BroadcastOn.StreamingUrls map(ResponseReader reader) {
                // One sub-reader is made per list element and mapped by the shared
                // subtitlesEdgeMapper, keeping the response order.
                return new BroadcastOn.StreamingUrls(reader.readString(BroadcastOn.StreamingUrls.FIELDS[0]), reader.readList(BroadcastOn.StreamingUrls.FIELDS[1], new ResponseReader.ListReader<BroadcastOn.SubtitlesEdge>() {
                    @Override
                    public BroadcastOn.SubtitlesEdge read(ResponseReader.ListItemReader scope) {
                        return scope.readObject(new ResponseReader.ObjectReader<BroadcastOn.SubtitlesEdge>() {
                            @Override
                            public BroadcastOn.SubtitlesEdge read(ResponseReader reader) {
                                return BroadcastOn.StreamingUrls.StreamingUrlsMapper.this.subtitlesEdgeMapper.map(reader);
                            }
                        });
                    }
                }));
            }
        }
    }

    /**
     * Connection whose edges list holds MediaFileEdge values. It is reached from
     * TextTrack.timedTextFiles.
     */
    public static class FileConnection {

        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("edges", "edges", null, true, Collections.emptyList())
        };

        final String typename;

        final List<MediaFileEdge> edges;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public FileConnection(String typename, List<MediaFileEdge> edges) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.edges = edges;
        }

        public List<MediaFileEdge> getEdges() {
            return this.edges;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], BroadcastOn.FileConnection.this.typename);
                    // The raw list passed in is cast to List<MediaFileEdge>, and each element is
                    // written as a nested object; elements must be non-null.
                    writer.writeList(FIELDS[1], BroadcastOn.FileConnection.this.edges, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter callback) {
                            for (BroadcastOn.MediaFileEdge mediaFileEdge : (List<BroadcastOn.MediaFileEdge>) list)
                                callback.writeObject(mediaFileEdge.marshaller());
                        }
                    });
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof FileConnection) {
                FileConnection that = (FileConnection) o;
                // Two connections are equal only when the type names match and the edges lists are
                // both null or element-wise equal in the same order.
                return (this.typename.equals(that.typename) && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h = (h * 1000003 ^ this.typename.hashCode()) * 1000003;
                // This is the final step. A null edges list contributes 0, and an empty one
                // contributes 1.
                h ^= ((this.edges == null) ? 0 : this.edges.hashCode());
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null)
                this.cachedToString = "TimedTextFiles{__typename=" + this.typename + ", edges=" + this.edges + "}";
            return this.cachedToString;
        }

        public static final class FileConnectionMapper implements ResponseFieldMapper<BroadcastOn.FileConnection> {

            final BroadcastOn.MediaFileEdge.MediaFileEdgeMapper mediaFileEdgeMapper = new BroadcastOn.MediaFileEdge.MediaFileEdgeMapper();

            @Override
            public BroadcastOn.FileConnection map(ResponseReader reader) {
                // Each list element is read as an object and mapped by the shared
                // mediaFileEdgeMapper. This is the last and deepest mapping step in the file.
                return new BroadcastOn.FileConnection(reader.readString(BroadcastOn.FileConnection.FIELDS[0]), reader.readList(BroadcastOn.FileConnection.FIELDS[1], new ResponseReader.ListReader<BroadcastOn.MediaFileEdge>() {
                    @Override
                    public BroadcastOn.MediaFileEdge read(ResponseReader.ListItemReader scope) {
                        return scope.readObject(new ResponseReader.ObjectReader<BroadcastOn.MediaFileEdge>() {
                            @Override
                            public BroadcastOn.MediaFileEdge read(ResponseReader reader) {
                                return BroadcastOn.FileConnection.FileConnectionMapper.this.mediaFileEdgeMapper.map(reader);
                            }
                        });
                    }
                }));
            }
        }
    }
}
