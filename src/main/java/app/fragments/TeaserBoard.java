/*
 * Maps one teaser board from a GraphQL response into objects with final fields and writes it back
 * out. Each nested mapper reads its fields from a ResponseReader in the order of its class's
 * FIELDS array and builds objects from the outside in: TeaserBoard, then DefaultTeaserImage with
 * its image fragment, then VideoCount, its list of Edge, each Edge's Node and that Node's
 * Contents. Each marshaller writes the same fields in the same order to a ResponseWriter and hands
 * nested objects to their own marshallers. Every class caches its hash code and string on first
 * use, which relies on its fields being final.
 */
package app.fragments;

import java.util.Collections;
import java.util.Iterator;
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
 * Only typename and id are required, so a board with no image, no video count and no text is still
 * valid. Equality, hashing and the string form all cover the nine fields.
 */
public class TeaserBoard {
    /**
     * The marshaller and mapper address entries only by position, so reordering this array
     * silently swaps which value goes under which name. Entry 1 is built with b(...,
     * CustomType.ID) and is later cast to ResponseField.CustomTypeField, so it must stay at index 1 and keep that
     * factory.
     */
    static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
            ResponseField.forString("kicker", "kicker", null, true, Collections.emptyList()),
            ResponseField.forString("title", "title", null, true, Collections.emptyList()),
            ResponseField.forString("shortDescription", "shortDescription", null, true,
                    Collections.emptyList()),
            ResponseField.forString("uri", "uri", null, true, Collections.emptyList()),
            ResponseField.forBoolean("kidsContent", "kidsContent", null, true, Collections.emptyList()),
            ResponseField.forObject("defaultTeaserImage", "defaultTeaserImage", null, true,
                    Collections.emptyList()),
            ResponseField.forObject("videoCount", "sections",
                    new UnmodifiableMapBuilder<String, Object>(1).put(
                            "first", 1000
                    ).build(), true,
                    Collections.emptyList()),
    };
    final String typename;
    final String id;
    final String kicker;
    final String title;
    final String shortDescription;
    final String uri;
    final Boolean kidsContent;
    final DefaultTeaserImage defaultTeaserImage;
    final VideoCount videoCount;
    /**
     * These lazy caches hold the results of toString and hashCode. A null cachedToString means the
     * string has not been built yet.
     */
    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    /**
     * A separate flag is needed because 0 is a valid hash, so a cachedHashCode of 0 cannot by
     * itself mean "not computed".
     */
    private transient volatile boolean hashCodeMemoized;

    public TeaserBoard(String typename, String id, String kicker, String title,
                       String shortDescription, String uri, Boolean kidsContent,
                       DefaultTeaserImage defaultTeaserImage, VideoCount videoCount) {
        // Only typename and id go through Utils.checkNotNull with a message naming the field. Every other
        // field is stored as given and may be null.
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.kicker = kicker;
        this.title = title;
        this.shortDescription = shortDescription;
        this.uri = uri;
        this.kidsContent = kidsContent;
        this.defaultTeaserImage = defaultTeaserImage;
        this.videoCount = videoCount;
    }

    public DefaultTeaserImage getDefaultTeaserImage() {
        return this.defaultTeaserImage;
    }

    public String getId() {
        return this.id;
    }

    public String getKicker() {
        return this.kicker;
    }

    public Boolean getKidsContent() {
        return this.kidsContent;
    }

    public String getShortDescription() {
        return this.shortDescription;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUri() {
        return this.uri;
    }

    public VideoCount getVideoCount() {
        return this.videoCount;
    }

    /**
     * typename and id are compared with plain equals because the constructor has already rejected
     * null for them. Every other field uses a null-safe check, where two nulls count as equal and
     * null never equals a value. For example, boards that differ only in kidsContent, null on one
     * and FALSE on the other, are unequal. z stays true unless any one field differs.
     */
    public boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (o instanceof TeaserBoard) {
            TeaserBoard teaserBoard = (TeaserBoard) o;
            if (!this.typename.equals(teaserBoard.typename) || !this.id.equals(teaserBoard.id) ||
                    (this.kicker == null ? teaserBoard.kicker != null : !this.kicker.equals
                            (teaserBoard.kicker)) ||
                    (this.title == null ? teaserBoard.title != null : !this.title.equals
                            (teaserBoard.title)) ||
                    (this.shortDescription == null ? teaserBoard.shortDescription != null :
                            !this.shortDescription.equals(teaserBoard.shortDescription)) ||
                    (this.uri == null ? teaserBoard.uri != null : !this.uri.equals(teaserBoard
                            .uri)) ||
                    (this.kidsContent == null ? teaserBoard.kidsContent != null :
                            !this.kidsContent.equals(teaserBoard.kidsContent)) ||
                    (this.defaultTeaserImage == null ? teaserBoard.defaultTeaserImage != null :
                            !this.defaultTeaserImage.equals(teaserBoard.defaultTeaserImage)) ||
                    (this.videoCount == null ? teaserBoard.videoCount != null : !this
                            .videoCount.equals(teaserBoard.videoCount))) {
                z = false;
            }
            return z;
        }
        return false;
    }

    /**
     * Each call returns a new marshaller that writes the nine values in FIELDS order, the same
     * order the mapper reads them. Nested objects are written through their own marshallers.
     */
    public ResponseFieldMarshaller marshaller() {
        //noinspection Convert2Lambda
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString(FIELDS[0], TeaserBoard.this.typename);
                writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], TeaserBoard.this.id);
                writer.writeString(FIELDS[2], TeaserBoard.this.kicker);
                writer.writeString(FIELDS[3], TeaserBoard.this.title);
                writer.writeString(FIELDS[4], TeaserBoard.this.shortDescription);
                writer.writeString(FIELDS[5], TeaserBoard.this.uri);
                writer.writeBoolean(FIELDS[6], TeaserBoard.this.kidsContent);
                DefaultTeaserImage defaultTeaserImage = TeaserBoard.this.defaultTeaserImage;
                // An absent image is passed on as null instead of calling marshaller() on it,
                // which would throw NullPointerException. The same pattern is used for videoCount
                // below.
                writer.writeObject(FIELDS[7], defaultTeaserImage != null ? defaultTeaserImage.marshaller() : null);
                VideoCount videoCount = TeaserBoard.this.videoCount;
                writer.writeObject(FIELDS[8], videoCount != null ? videoCount.marshaller() : null);
            }
        };
    }

    /**
     * Each field is folded into h by XOR followed by a multiply by 1000003, in declaration order,
     * and the product wraps around in int arithmetic. A null field contributes 0. Because the
     * order matters, two boards whose kicker and title values are swapped generally hash
     * differently. The result is computed once and then reused.
     */
    public int hashCode() {
        if (!this.hashCodeMemoized) {
            // This starts from 1 * 1000003 XOR the typename hash, then folds in id. Neither can be
            // null here, so no null check is needed.
            int h = ((((1 * 1000003) ^ this.typename.hashCode()) * 1000003) ^ this.id
                    .hashCode()) * 1000003;
            int i = 0;
            // kidsContent uses Boolean.hashCode, which is 1231 for true and 1237 for false, while
            // null gives 0. This keeps all three states distinct in the hash.
            h = (((((((((h ^ (this.kicker == null ? 0 : this.kicker.hashCode())) * 1000003) ^ (this.title == null ? 0 : this.title.hashCode())) * 1000003) ^ (this.shortDescription == null ? 0 : this.shortDescription.hashCode())) * 1000003) ^ (this.uri == null ? 0 : this.uri.hashCode())) * 1000003) ^ (this.kidsContent == null ? 0 : this.kidsContent.hashCode())) * 1000003;
            DefaultTeaserImage defaultTeaserImage = this.defaultTeaserImage;
            h = (h ^ (defaultTeaserImage == null ? 0 : defaultTeaserImage.hashCode())) * 1000003;
            VideoCount videoCount = this.videoCount;
            // videoCount is the last field. It is XORed in without a trailing multiply, and i
            // stays 0 when videoCount is null.
            if (videoCount != null) {
                i = videoCount.hashCode();
            }
            // The hash is stored before the volatile flag is set, so a thread that sees the flag
            // as true also sees the stored hash. Two concurrent first calls may both compute it,
            // but they get equal results because every input field is final.
            this.cachedHashCode = h ^ i;
            this.hashCodeMemoized = true;
        }
        return this.cachedHashCode;
    }

    /**
     * The string is built once and reused. Null fields print as "null", and nested objects appear
     * through their own cached toString. The label begins with GQLFragmentTeaserBoard, not the
     * class name.
     */
    public String toString() {
        if (this.cachedToString == null) {
            this.cachedToString = "GQLFragmentTeaserBoard{__typename=" + typename + ", id=" + id + ", kicker=" +
                    kicker + ", title=" + title + ", shortDescription=" + shortDescription + ", " +
                    "uri=" + uri + ", "+
                    "kidsContent=" +
                    kidsContent +
                    ", defaultTeaserImage=" + defaultTeaserImage + ", videoCount=" + videoCount + "}";
        }
        return this.cachedToString;
    }

    /**
     * One mapper for each nested object is created with this mapper and reused across every map
     * call.
     */
    public static final class TeaserBoardMapper implements ResponseFieldMapper<TeaserBoard> {

        final DefaultTeaserImage.DefaultTeaserImageMapper defaultTeaserImageMapper
                = new DefaultTeaserImage.DefaultTeaserImageMapper();

        final VideoCount.VideoCountMapper videoCountMapper
                = new VideoCount.VideoCountMapper();

        @Override
        public TeaserBoard map(final ResponseReader reader) {
            @SuppressWarnings("ConstantConditions")
            final String string = reader.readString(FIELDS[0]);
            // FIELDS[1] must be the entry built with CustomType.ID, since it is cast to ResponseField.CustomTypeField
            // here and in the marshaller.
            @SuppressWarnings("ConstantConditions")
            final String string2 = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
            final String string3 = reader.readString(FIELDS[2]);
            final String string4 = reader.readString(FIELDS[3]);
            final String string5 = reader.readString(FIELDS[4]);
            final String string6 = reader.readString(FIELDS[5]);
            final Boolean bool = reader.readBoolean(FIELDS[6]);
            //noinspection Convert2Lambda
            final DefaultTeaserImage defaultTeaserImage = reader.readObject(FIELDS[7], new ResponseReader.ObjectReader<DefaultTeaserImage>() {
                @Override
                public DefaultTeaserImage read(ResponseReader reader) {
                    return defaultTeaserImageMapper.map(reader);
                }
            });
            //noinspection Convert2Lambda
            final VideoCount videoCount = reader.readObject(FIELDS[8], new ResponseReader.ObjectReader<VideoCount>() {
                @Override
                public VideoCount read(ResponseReader reader) {
                    return videoCountMapper.map(reader);
                }
            });
            // The argument order must match the constructor order exactly. Six of the values are
            // Strings, so swapping any two of them would still compile but would store each value
            // under the wrong name.
            return new TeaserBoard(string, string2, string3, string4, string5, string6, bool, defaultTeaserImage, videoCount);
        }
    }

    /**
     * This image object holds only its __typename directly. All of its other data comes from the
     * image-info fragment in fragments, and both parts are required.
     */
    public static class DefaultTeaserImage {

        /**
         * Only FIELDS[0] is read or written. Index 1 is never used.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };
        final String typename;
        private final Fragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeMemoized;

        public DefaultTeaserImage(String typename
                , Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public Fragments getFragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            //noinspection Convert2Lambda
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer
                            .writeString(FIELDS[0], DefaultTeaserImage.this.typename);
                    // The fragment's fields go into the same writer right after __typename, not
                    // into a nested object. This matches the mapper, which reads them from the
                    // same level.
                    DefaultTeaserImage.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DefaultTeaserImage) {
                DefaultTeaserImage defaultTeaserImage = (DefaultTeaserImage) o;
                if (!this.typename.equals(defaultTeaserImage.typename) || !this.fragments.equals
                        (defaultTeaserImage.fragments)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // For example, with typename "A" (hash 65): 65 ^ 1000003 = 999938. That value is
                // multiplied by 1000003 with int wraparound and then XORed with the fragments
                // hash.
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this
                        .fragments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "DefaultTeaserImage{__typename=" + this.typename + ", " +
                        "fragments=" + this.fragments + "}";
            }
            return this.cachedToString;
        }

        public static final class DefaultTeaserImageMapper implements ResponseFieldMapper<DefaultTeaserImage> {

            final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            /**
             * The same reader used for __typename is passed straight to the fragments mapper. The
             * fragment's fields are therefore read from this object's own level, with no nested
             * scope.
             */
            @Override
            public DefaultTeaserImage map(ResponseReader reader) {
                final String string = reader.readString(DefaultTeaserImage.FIELDS[0]);
                final Fragments fragments = this.fragmentsMapper.map(reader);
                return new DefaultTeaserImage(string, fragments);
            }
        }

        /**
         * This wraps the single image-info fragment, which the constructor requires to be
         * non-null.
         */
        public static class Fragments {

            final ImageInfoFragment imageInfo;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeMemoized;

            public Fragments(ImageInfoFragment imageInfoFragment) {
                this.imageInfo = Utils.checkNotNull(imageInfoFragment,
                        "gQLFragmentImageInfo == null");
            }

            public ImageInfoFragment getImageInfo() {
                return this.imageInfo;
            }

            public ResponseFieldMarshaller marshaller() {
                //noinspection Convert2Lambda
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // The fragment's own marshaller writes its fields into this writer at the
                        // current level.
                        writer.writeFragment(Fragments.this.imageInfo.marshaller());
                    }
                };
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments fragments = (Fragments) o;
                    //noinspection RedundantIfStatement
                    if (this.imageInfo.equals(fragments.imageInfo)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }

            public int hashCode() {
                if (!this.hashCodeMemoized) {
                    // The one fragment hash is XORed with 1000003 and no further multiply is
                    // applied.
                    this.cachedHashCode = 1000003 ^ this.imageInfo.hashCode();
                    this.hashCodeMemoized = true;
                }
                return this.cachedHashCode;
            }

            public String toString() {
                if (this.cachedToString == null) {
                    //noinspection ConcatenationWithEmptyString
                    this.cachedToString = ""
                            + "Fragments{" +
                            "" +
                            "gQLFragmentImageInfo=" + this.imageInfo +
                            "}";
                }
                return this.cachedToString;
            }

            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * This single entry describes the fragment spread. readFragment is given it
                 * together with an object reader that builds the fragment from the reader it is
                 * handed.
                 */
                static final ResponseField[] FIELDS = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };
                /**
                 * This mapper is created once per FragmentsMapper and reused for every fragment
                 * read.
                 */
                final ImageInfoFragment.ImageInfoFragmentMapper imageInfoMapper
                        = new ImageInfoFragment.ImageInfoFragmentMapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    //noinspection Convert2Lambda
                    final ImageInfoFragment imageInfoFragment =
                            reader.readFragment(

                                    FIELDS

                                    [0], new ResponseReader.ObjectReader<ImageInfoFragment>() {
                                        @Override
                                        public ImageInfoFragment read(ResponseReader reader) {
                                            return imageInfoMapper
                                                    .map(reader);
                                        }
                                    });
                    // If readFragment yields null, the Fragments constructor's checkNotNull
                    // rejects it, so mapping the image fails.
                    return new Fragments(imageInfoFragment);
                }
            }
        }
    }

    /**
     * The list of edges may be null. Each element is expected to be an Edge, as the marshaller's
     * cast requires.
     */
    public static class VideoCount {
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("edges", "edges", null, true, Collections.emptyList())
        };
        final String typename;
        final List<Edge> edges;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeMemoized;

        public VideoCount(String typename, List<Edge> edges) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // The list reference is stored as given. Unlike typename, it may be null.
            this.edges = edges;
        }

        public List<Edge> getEdges() {
            return this.edges;
        }

        public ResponseFieldMarshaller marshaller() {
            //noinspection Convert2Lambda
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer
                            .writeString(FIELDS[0], VideoCount.this.typename);
                    // The list writer is handed the edges, and each element is written as one
                    // object through that Edge's marshaller. The raw List type is why the cast to
                    // Edge is needed.
                    writer.writeList(VideoCount.this.FIELDS[1], VideoCount.this.edges, new ResponseWriter
                            .ListWriter() {
                        @Override
                        public void write(List list,
                                      ResponseWriter.ListItemWriter resultCallback) {
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                // Each element must be a non-null Edge, because it is cast and
                                // then its marshaller() is called.
                                Edge edge = (Edge) it.next();
                                //noinspection ConstantConditions
                                resultCallback.writeObject(edge.marshaller());
                            }
                        }
                    });
                }
            };
        }

        public boolean equals(Object o) {
            boolean z = true;
            if (o == this) {
                return true;
            }
            if (o instanceof VideoCount) {
                VideoCount videoCount = (VideoCount) o;
                // typename is compared directly. The edges lists are compared with List.equals,
                // which checks the same elements in the same order, and two null lists count as
                // equal.
                if (!this.typename.equals(videoCount.typename) || (this.edges == null ? videoCount.edges != null : !this.edges.equals(videoCount.edges))) {
                    z = false;
                }
                return z;
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // List.hashCode depends on element order and is 1 for an empty list. A null list
                // contributes 0, so an empty list and a null list give different hashes.
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ (this
                        .edges == null ? 0 : this.edges.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "VideoCount{__typename=" + this.typename + ", edges=" + this
                        .edges + "}";
            }
            return this.cachedToString;
        }

        public static final class VideoCountMapper implements ResponseFieldMapper<VideoCount> {

            //noinspection WeakerAccess
            final Edge.EdgeMapper edgeMapper
                    = new Edge.EdgeMapper();

            @Override
            public VideoCount map(ResponseReader reader) {
                @SuppressWarnings("ConstantConditions")
                final String string = reader.readString(FIELDS[0]);
                @SuppressWarnings("ConstantConditions")
                final List<Edge> list = reader.readList(FIELDS[1], new ResponseReader.ListReader<Edge>() {
                    @Override
                    public Edge read(ResponseReader.ListItemReader scope) {
                        //noinspection ConstantConditions,Convert2Lambda
                        return scope
                                .readObject(new ResponseReader.ObjectReader<Edge>() {
                                    @Override
                                    public Edge read(ResponseReader reader) {
                                        return edgeMapper
                                                .map(reader);
                                    }
                                });
                    }
                });
                // The list comes from readList, and typename is checked by the VideoCount
                // constructor.
                return new VideoCount(string, list);
            }
        }
    }

    /**
     * An Edge has a required __typename and an optional node object.
     */
    public static class Edge {

        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("node", "node", null, true, Collections.emptyList())
        };
        final String typename;
        final Node node;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeMemoized;

        public Edge(String typename, Node node) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.node = node;
        }

        public Node getNode() {
            return this.node;
        }

        public ResponseFieldMarshaller marshaller() {
            //noinspection Convert2Lambda
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer
                            .writeString(FIELDS[0], Edge.this.typename);
                    // An absent node is written as null instead of calling marshaller() on it.
                    writer.writeObject(Edge.this.FIELDS[1], Edge.this.node != null ? Edge.this.node.marshaller
                            () : null);
                }
            };
        }

        public boolean equals(Object o) {
            boolean z = true;
            if (o == this) {
                return true;
            }
            if (o instanceof Edge) {
                Edge edge = (Edge) o;
                // Equality needs the same typename and either both nodes null or equal nodes.
                if (!this.typename.equals(edge.typename) || (this.node == null ? edge.node != null : !this.node.equals(edge.node))) {
                    z = false;
                }
                return z;
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // For example, an edge with typename "A" and no node hashes to 999938 * 1000003
                // with int wraparound, because a null node adds 0.
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ (this
                        .node == null ? 0 : this.node.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Edge{__typename=" + this.typename + ", node=" + this.node + "}";
            }
            return this.cachedToString;
        }

        public static final class EdgeMapper implements ResponseFieldMapper<Edge> {

            //noinspection WeakerAccess
            final Node.NodeMapper nodeMapper
                    = new Node.NodeMapper();

            @Override
            public Edge map(ResponseReader reader) {
                // typename is read first, then the node through the shared NodeMapper. A null
                // __typename makes the Edge constructor throw.
                @SuppressWarnings("ConstantConditions")
                final String string = reader.readString(FIELDS[0]);
                @SuppressWarnings("ConstantConditions")
                final Node node = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Node>() {
                    @Override
                    public Node read(ResponseReader reader) {
                        return nodeMapper
                                .map(reader);
                    }
                });
                return new Edge(string, node);
            }
        }
    }

    /**
     * The contents object is requested with the argument first set to 1000. Only its __typename
     * and count are kept.
     */
    public static class Node {

        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("contents", "contents",
                        new UnmodifiableMapBuilder<String, Object>(1).put(
                                "first", 1000
                        ).build(), true,
                        Collections.emptyList())
        };
        final String typename;
        final Contents contents;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeMemoized;

        /**
         * contents may be null; only typename goes through Utils.checkNotNull.
         */
        public Node(String typename, Contents contents) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.contents = contents;
        }

        public Contents getContents() {
            return this.contents;
        }

        public ResponseFieldMarshaller marshaller() {
            //noinspection Convert2Lambda
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer
                            .writeString(FIELDS[0], Node.this.typename);
                    // An absent contents object is written as null, so marshaller() is never
                    // called on null.
                    writer.writeObject(Node.this.FIELDS[1], Node.this.contents != null ? Node.this.contents
                            .marshaller() : null);
                }
            };
        }

        public boolean equals(Object o) {
            boolean z = true;
            if (o == this) {
                return true;
            }
            if (o instanceof Node) {
                Node node = (Node) o;
                // Contents are compared null-safely, so two nodes without contents are equal when
                // their typenames match.
                if (!this.typename.equals(node.typename) || (this.contents == null ? node.contents != null : !this.contents.equals(node.contents))) {
                    z = false;
                }
                return z;
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // The typename hash is mixed with 1000003, and the contents hash is XORed in, or 0
                // when contents is absent.
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ (this
                        .contents == null ? 0 : this.contents.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Node{__typename=" + this.typename + ", contents=" + this.contents + "}";
            }
            return this.cachedToString;
        }

        public static final class NodeMapper implements ResponseFieldMapper<Node> {

            final Contents.ContentsMapper contentsMapper
                    = new Contents.ContentsMapper();

            /**
             * Fields are read in FIELDS order, and contents is built by the shared ContentsMapper
             * from the nested reader.
             */
            @Override
            public Node map(ResponseReader reader) {
                //noinspection ConstantConditions
                final String string = reader.readString(FIELDS[0]);
                @SuppressWarnings("ConstantConditions")
                final Contents contents = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Contents>() {
                    @Override
                    public Contents read(ResponseReader reader) {
                        return contentsMapper
                                .map(reader);
                    }
                });
                return new Node(string, contents);
            }
        }
    }

    /**
     * Contents is the innermost level and holds a nullable count under the required __typename.
     */
    public static class Contents {
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forInt("count", "count", null, true, Collections.emptyList())
        };
        final String typename;
        /**
         * count is an Integer, not an int, so a missing value stays null instead of becoming 0.
         */
        final Integer count;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeMemoized;

        public Contents(String typename, Integer count) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.count = count;
        }

        public Integer getCount() {
            return this.count;
        }

        public ResponseFieldMarshaller marshaller() {
            //noinspection Convert2Lambda
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer
                            .writeString(FIELDS[0], Contents.this.typename);
                    writer.writeInt(Contents.this.FIELDS[1], Contents.this.count);
                }
            };
        }

        public boolean equals(Object o) {
            boolean z = true;
            if (o == this) {
                return true;
            }
            if (o instanceof Contents) {
                Contents contents = (Contents) o;
                // Counts are compared with Integer.equals. A null count equals only another null
                // count.
                if (!this.typename.equals(contents.typename) || (this.count == null ? contents.count != null : !this.count.equals(contents.count))) {
                    z = false;
                }
                return z;
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Integer.hashCode is the value itself. So typename "A" with count 5 gives (999938
                // * 1000003, wrapped) ^ 5, and a null count gives the same value XOR 0.
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ (this
                        .count == null ? 0 : this.count.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Contents{__typename=" + this.typename + ", count=" + this.count + "}";
            }
            return this.cachedToString;
        }

        public static final class ContentsMapper implements ResponseFieldMapper<Contents> {
            @Override
            public Contents map(ResponseReader reader) {
                @SuppressWarnings("ConstantConditions")
                final String string = reader.readString(FIELDS[0]);
                final Integer integer = reader.readInt(FIELDS[1]);
                return new Contents(string, integer);
            }
        }
    }
}
