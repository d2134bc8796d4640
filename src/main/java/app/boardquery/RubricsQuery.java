/*
 * Describes one fixed GraphQL query that takes no variables and fetches a board's sections, each
 * with its template and a page of content entries, and turns the JSON response into a tree of
 * final-field value objects. RubricsQuery hands the Apollo runtime the query text, the name and an
 * empty variable set. parse sends the response through SimpleOperationResponseParser, which builds
 * the tree with the DataMapper from responseFieldMapper. Each nested class pairs a FIELDS array
 * with a mapper that reads those fields by index and a marshaller that writes them back by the
 * same index. Mappers call child mappers, so reading descends Data, Viewer, Board2, Sections,
 * SectionEdge, SectionNode, Contents, EntryEdge, EntryNode and Represents, and marshalling walks
 * the same path. Every value class rejects null required fields in its constructor and caches its
 * hash code and string form on first use.
 */
package app.boardquery;

import app.fragments.TeaserBoard;
import app.fragments.WebPageFragment;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import type.CustomType;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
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
 * Implements Apollo's Query with Data as both the raw and the wrapped data type and with the empty
 * Variables type, so the operation has one fixed shape and nothing to configure per call.
 */
public final class RubricsQuery implements Query<RubricsQuery.Data, RubricsQuery.Data, Operation.Variables> {
    /**
     * The whole operation text, including the three fragment definitions used by the represents
     * selection and by the image selection, is minified once at class load. A change to any
     * selection here needs the matching FIELDS entry and mapper change, because the mappers read
     * only what FIELDS lists. videoCount is a GraphQL alias, so the response key for that
     * selection is videoCount rather than sections. The board id literal is repeated in
     * Viewer.FIELDS, so change both copies together.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query RubricsQuery {\n"
            + "  viewer {\n"
            + "    __typename\n"
            + "    board(id: \"l:http://ard.de/ontologies/mangoLayout#entdecken-index\") {\n"
            + "      __typename\n"
            + "      sections {\n"
            + "        __typename\n"
            + "        edges {\n"
            + "          __typename\n"
            + "          node {\n"
            + "            __typename\n"
            + "            id\n"
            + "            template {\n"
            + "              __typename\n"
            + "              id\n"
            + "            }\n"
            + "            contents {\n"
            + "              __typename\n"
            + "              pageInfo {\n"
            + "                __typename\n"
            + "                hasNextPage\n"
            + "              }\n"
            + "              edges {\n"
            + "                __typename\n"
            + "                cursor\n"
            + "                node {\n"
            + "                  __typename\n"
            + "                  id\n"
            + "                  customTitle\n"
            + "                  customKicker\n"
            + "                  customShortDescription\n"
            + "                  represents {\n"
            + "                    __typename\n"
            + "                    ...GQLFragmentTeaserBoard\n"
            + "                    ...GQLFragmentWebPage\n"
            + "                  }\n"
            + "                }\n"
            + "              }\n"
            + "            }\n"
            + "          }\n"
            + "        }\n"
            + "      }\n"
            + "    }\n"
            + "  }\n"
            + "}\n"
            + "fragment GQLFragmentTeaserBoard on BoardInterface {\n"
            + "  __typename\n"
            + "  id\n"
            + "  kicker\n"
            + "  title\n"
            + "  shortDescription\n"
            + "  uri\n"
            + "  kidsContent\n"
            + "  defaultTeaserImage {\n"
            + "    __typename\n"
            + "    ...GQLFragmentImageInfo\n"
            + "  }\n"
            + "  videoCount: sections(first: 1000) {\n"
            + "    __typename\n"
            + "    edges {\n"
            + "      __typename\n"
            + "      node {\n"
            + "        __typename\n"
            + "        contents(first: 1000) {\n"
            + "          __typename\n"
            + "          count\n"
            + "        }\n"
            + "      }\n"
            + "    }\n"
            + "  }\n"
            + "}\n"
            + "fragment GQLFragmentWebPage on WebPageInterface {\n"
            + "  __typename\n"
            + "  id\n"
            + "  title\n"
            + "  kicker\n"
            + "  canonicalUrl\n"
            + "  defaultTeaserImage {\n"
            + "    __typename\n"
            + "    ...GQLFragmentImageInfo\n"
            + "  }\n"
            + "}\n"
            + "fragment GQLFragmentImageInfo on ImageInterface {\n"
            + "  __typename\n"
            + "  imageFiles(first: 1) {\n"
            + "    __typename\n"
            + "    edges {\n"
            + "      __typename\n"
            + "      node {\n"
            + "        __typename\n"
            + "        id\n"
            + "        publicLocation\n"
            + "        crops(filter: {format: ASPECT_RATIO_16_9}) {\n"
            + "          __typename\n"
            + "          count\n"
            + "          edges {\n"
            + "            __typename\n"
            + "            node {\n"
            + "              __typename\n"
            + "              publicLocation\n"
            + "              width\n"
            + "              height\n"
            + "            }\n"
            + "          }\n"
            + "        }\n"
            + "      }\n"
            + "    }\n"
            + "  }\n"
            + "}");

    /**
     * Anonymous OperationName whose name() returns the same string as the operation name in
     * QUERY_DOCUMENT; every query object returns this one shared instance from name().
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "RubricsQuery";
        }
    };

    /**
     * The document declares no variables, so every RubricsQuery instance returns this same shared
     * value from variables().
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    /**
     * Entry point for building a query; the builder carries no settings because the operation
     * declares no variables.
     */
    public static RubricsQuery_Builder newBuilder() {
        return new RubricsQuery_Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Returns the minified text built at class load, not the indented source shown above.
     */
    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    /**
     * Each call builds a fresh DataMapper, and with it the whole chain of nested mappers, because
     * each mapper creates its child mappers in field initializers. The mappers keep no
     * per-response state, so one instance reads every item of a list.
     */
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    /**
     * Data is both the raw and the wrapped type here, so the parsed data is returned unchanged.
     */
    @Override
    public Data wrapData(final Data data) {
        return data;
    }

    /**
     * Returns a constant string that does not depend on instance state or on QUERY_DOCUMENT at run
     * time, so editing the query text leaves this value as it is.
     */
    @Override
    public String operationId() {
        return "15896b394d7b21d74576d74f76651bb2a0ad3662c650f68acb34279339864bf7";
    }

    /**
     * Forwards its two flags and the adapters unchanged, by position, to
     * OperationRequestBodyComposer; the two shorter overloads below call the same composer with
     * the flags fixed at false and true.
     */
    @Override
    public ByteString composeRequestBody(final boolean isOptimistic, final boolean fromSnapshot,
            final ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, isOptimistic, fromSnapshot, scalarTypeAdapters);
    }

    /**
     * Every parse overload ends here: SimpleOperationResponseParser reads the JSON from source and
     * builds Data through responseFieldMapper(), and the given adapters convert custom scalars
     * such as the ID fields.
     */
    @Override
    public Response<RubricsQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Writes the bytes into a new okio Buffer so that the BufferedSource overload can consume
     * them; the ByteString is immutable and stays as it was.
     */
    @Override
    public Response<RubricsQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so custom scalars like CustomType.ID are decoded only with
     * the default adapters.
     */
    @Override
    public Response<RubricsQuery.Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Delegates in two steps with the default adapters: parse(bytes) calls parse(bytes, DEFAULT),
     * which calls parse(buffer, DEFAULT).
     */
    @Override
    public Response<RubricsQuery.Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Fixes the two flags of the three-argument overload at false and true and keeps the caller's
     * adapters.
     */
    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    /**
     * Same as the overload above, but with ScalarTypeAdapters.DEFAULT.
     */
    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Holds no state; build() simply constructs a query, and each call returns a new instance.
     */
    public static final class RubricsQuery_Builder {
        /**
         * Package-private, so code outside app.boardquery can get a builder only through
         * newBuilder().
         */
        RubricsQuery_Builder() {
        }

        public RubricsQuery build() {
            return new RubricsQuery();
        }
    }

    /**
     * What an entry node represents: its __typename plus whichever of the two fragment views were
     * read. The fragment fields come from the same JSON object as the typename, not from a nested
     * one, so both live at one level.
     */
    public static class Represents {
        /**
         * Index 0 describes the required __typename that RepresentsMapper reads and the marshaller
         * writes.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        /**
         * Never null, since the constructor checks it, although each view inside it may be null.
         */
        private final RepresentsFragments fragments;

        /**
         * These three fields are lazy caches for toString and hashCode. transient keeps them out
         * of Java serialization, and volatile makes a value written by one thread visible to the
         * others; every value class below uses the same scheme.
         */
        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Both arguments are required: a null typename or null fragments makes Utils.checkNotNull
         * fail with the given message, so no object is returned.
         */
        public Represents(String typename, RepresentsFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public RepresentsFragments fragments() {
            return this.fragments;
        }

        /**
         * Returns a new marshaller on each call. It writes __typename and then lets the fragments
         * write their own fields into the same writer, the reverse of what RepresentsMapper reads.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Uses the same FIELDS[0] entry that RepresentsMapper reads, so the key
                    // written matches the key read.
                    writer.writeString(FIELDS[0], Represents.this.typename);
                    Represents.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Equal when both typename and fragments are equal; no null checks are needed because the
         * constructor rejects null for both.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Represents) {
                Represents that = (Represents) o;
                return this.typename.equals(that.typename)
                 && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // hashCodeComputed is set only after cachedHashCode is stored, and both are volatile,
            // so a thread that sees true also sees the finished hash. Two threads racing here just
            // compute the same number twice.
            if (!hashCodeComputed) {
                // Each field step multiplies by 1000003 in int arithmetic, which wraps on
                // overflow, and then XORs in that field's hash; starting from 1, the first step
                // gives 1000003 before any field is mixed in.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            // Built once; because the fields are final, later calls return the same text.
            if (cachedToString == null) {
                cachedToString = "Represents{"
                  + "__typename=" + typename + ", "
                  + "fragments=" + fragments
                  + "}";
            }
            return cachedToString;
        }

        /**
         * Reads the typename and then hands the same reader to the fragments mapper, so both read
         * from the one represents object.
         */
        public static final class RepresentsMapper implements ResponseFieldMapper<Represents> {
            final RepresentsFragments.RepresentsFragmentsMapper fragmentsMapper = new RepresentsFragments.RepresentsFragmentsMapper();

            @Override
            public Represents map(final ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                // No nested object is opened here; the fragments mapper reads its type-conditioned
                // fields from the current reader.
                final RepresentsFragments fragments = fragmentsMapper.map(reader);
                return new Represents(typename, fragments);
            }
        }

        /**
         * Carries the two type-conditioned views of a represented item. Either may be null: the
         * constructor accepts null for both, and every method here checks for it, so callers must
         * null-check each accessor too.
         */
        public static class RepresentsFragments {
            final TeaserBoard teaserBoard;

            final WebPageFragment webPage;

            private transient volatile String cachedToString;

            private transient volatile int cachedHashCode;

            private transient volatile boolean hashCodeComputed;

            public RepresentsFragments(TeaserBoard teaserBoard, WebPageFragment webPage) {
                this.teaserBoard = teaserBoard;
                this.webPage = webPage;
            }

            public TeaserBoard gQLFragmentTeaserBoard() {
                return this.teaserBoard;
            }

            public WebPageFragment gQLFragmentWebPage() {
                return this.webPage;
            }

            /**
             * Returns a new marshaller that writes each present view through writeFragment, so the
             * view's fields join the enclosing object instead of nesting under a key.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // Null views are skipped, which matches the constructor accepting null for
                        // either one.
                        if (teaserBoard != null) {
                            writer.writeFragment(teaserBoard.marshaller());
                        }
                        if (webPage != null) {
                            writer.writeFragment(webPage.marshaller());
                        }
                    }
                };
            }

            /**
             * Null-aware per field: two instances with the same null pattern and equal non-null
             * views are equal.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof RepresentsFragments) {
                    RepresentsFragments that = (RepresentsFragments) o;
                    return (this.teaserBoard == null ? that.teaserBoard == null : this.teaserBoard.equals(that.teaserBoard))
                     && (this.webPage == null ? that.webPage == null : this.webPage.equals(that.webPage));
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    // A null view contributes 0. Worked value with both views null: h is 1, then
                    // 1000003, XOR 0, then times 1000003, so 1000006000009 wraps to -721379959,
                    // XOR 0, and the hash is -721379959.
                    h ^= (teaserBoard == null) ? 0 : teaserBoard.hashCode();
                    h *= 1000003;
                    h ^= (webPage == null) ? 0 : webPage.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            @Override
            public String toString() {
                if (cachedToString == null) {
                    cachedToString = "Fragments{"
                      + "gQLFragmentTeaserBoard=" + teaserBoard + ", "
                      + "gQLFragmentWebPage=" + webPage
                      + "}";
                }
                return cachedToString;
            }

            public static final class RepresentsFragmentsMapper implements ResponseFieldMapper<RepresentsFragments> {
                /**
                 * Index 0 carries the type condition Board and feeds teaserBoard; index 1 carries
                 * WebPage and feeds webPage. Both entries share the __typename key, and only the
                 * type condition tells them apart.
                 */
                static final ResponseField[] FIELDS = new ResponseField[] {
                  ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]
                                 {ResponseField.Condition.typeCondition(new String[] {"Board"})} )),
                  ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]
                                 {ResponseField.Condition.typeCondition(new String[] {"WebPage"})} ))
                };

                /**
                 * Both child mappers are created once per RepresentsFragmentsMapper and reused for
                 * every represents object it reads.
                 */
                final TeaserBoard.TeaserBoardMapper teaserBoardMapper = new TeaserBoard.TeaserBoardMapper();

                final WebPageFragment.WebPageFragmentMapper webPageMapper = new WebPageFragment.WebPageFragmentMapper();

                @Override
                public RepresentsFragments map(ResponseReader reader) {
                    // readFragment passes the reader for the current object to teaserBoardMapper,
                    // so the fragment's fields are read from the represents object itself.
                    final TeaserBoard teaserBoard = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<TeaserBoard>() {
                        @Override
                        public TeaserBoard read(ResponseReader reader) {
                            return teaserBoardMapper.map(reader);
                        }
                    });
                    // Read separately from the teaserBoard result; nothing in this method makes
                    // the two views exclude each other.
                    final WebPageFragment webPage = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<WebPageFragment>() {
                        @Override
                        public WebPageFragment read(ResponseReader reader) {
                            return webPageMapper.map(reader);
                        }
                    });
                    return new RepresentsFragments(teaserBoard, webPage);
                }
            }
        }
    }

    /**
     * One content entry in a section: a required typename and id, three optional custom strings,
     * and the optional item it represents.
     */
    public static class EntryNode {
        /**
         * The boolean argument of each entry marks the field optional, which matches the
         * constructor: it checks only __typename and id. The id uses CustomType.ID, so it goes
         * through the custom-scalar path and is held as a String.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("customTitle", "customTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("customKicker", "customKicker", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("customShortDescription", "customShortDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("represents", "represents", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final String id;

        final String customTitle;

        final String customKicker;

        final String customShortDescription;

        final Represents represents;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Fails at once on a null typename or id; the other four arguments are stored as given,
         * null included.
         */
        public EntryNode(String typename, String id, String customTitle, String customKicker,
                String customShortDescription, Represents represents) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.customTitle = customTitle;
            this.customKicker = customKicker;
            this.customShortDescription = customShortDescription;
            this.represents = represents;
        }

        public String customTitle() {
            return this.customTitle;
        }

        public String customKicker() {
            return this.customKicker;
        }

        public String customShortDescription() {
            return this.customShortDescription;
        }

        public Represents represents() {
            return this.represents;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], EntryNode.this.typename);
                    // The cast is needed because writeCustom takes a CustomTypeField, and it holds
                    // only while FIELDS[1] is built with forCustomType. Reordering FIELDS would
                    // make this cast fail at run time.
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], EntryNode.this.id);
                    writer.writeString(FIELDS[2], EntryNode.this.customTitle);
                    writer.writeString(FIELDS[3], EntryNode.this.customKicker);
                    writer.writeString(FIELDS[4], EntryNode.this.customShortDescription);
                    // Passes null instead of a marshaller when represents is absent and leaves the
                    // writer to record the null.
                    writer.writeObject(FIELDS[5], EntryNode.this.represents != null ? EntryNode.this.represents.marshaller() : null);
                }
            };
        }

        /**
         * Compares the required typename and id directly and each optional field null-safely, so
         * two entries missing the same fields can still be equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof EntryNode) {
                EntryNode that = (EntryNode) o;
                return this.typename.equals(that.typename)
                 && this.id.equals(that.id)
                 && (this.customTitle == null ? that.customTitle == null : this.customTitle.equals(that.customTitle))
                 && (this.customKicker == null ? that.customKicker == null : this.customKicker.equals(that.customKicker))
                 && (this.customShortDescription == null ? that.customShortDescription == null : this.customShortDescription.equals(that.customShortDescription))
                 && (this.represents == null ? that.represents == null : this.represents.equals(that.represents));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Mixes the six fields in declaration order; changing the order would change every
            // hash value but not which entries are equal.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= (customTitle == null) ? 0 : customTitle.hashCode();
                h *= 1000003;
                h ^= (customKicker == null) ? 0 : customKicker.hashCode();
                h *= 1000003;
                h ^= (customShortDescription == null) ? 0 : customShortDescription.hashCode();
                h *= 1000003;
                h ^= (represents == null) ? 0 : represents.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Node1{"
                  + "__typename=" + typename + ", "
                  + "id=" + id + ", "
                  + "customTitle=" + customTitle + ", "
                  + "customKicker=" + customKicker + ", "
                  + "customShortDescription=" + customShortDescription + ", "
                  + "represents=" + represents
                  + "}";
            }
            return cachedToString;
        }

        /**
         * Reads the six fields in FIELDS order and builds the entry; represents is read as a
         * nested object through the one RepresentsMapper held here.
         */
        public static final class EntryNodeMapper implements ResponseFieldMapper<EntryNode> {
            final Represents.RepresentsMapper representsMapper = new Represents.RepresentsMapper();

            @Override
            public EntryNode map(final ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                // The ID is a custom scalar, so readCustomType applies the scalar adapters given
                // to parse, and the result is assigned to a String.
                final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String customTitle = reader.readString(FIELDS[2]);
                final String customKicker = reader.readString(FIELDS[3]);
                final String customShortDescription = reader.readString(FIELDS[4]);
                // represents is optional both in FIELDS and in the constructor, so a response
                // without it yields an entry whose represents is null.
                final Represents represents = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<Represents>() {
                    @Override
                    public Represents read(ResponseReader reader) {
                        return representsMapper.map(reader);
                    }
                });
                return new EntryNode(typename, id, customTitle, customKicker, customShortDescription, represents);
            }
        }
    }

    /**
     * One paging edge of a section's contents: a required cursor string and an optional entry
     * node.
     */
    public static class EntryEdge {
        static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("cursor", "cursor", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final String cursor;

        final EntryNode node;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * cursor is required like typename; if the reader returns null for it, construction fails
         * here with the message cursor == null.
         */
        public EntryEdge(String typename, String cursor, EntryNode node) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.cursor = Utils.checkNotNull(cursor, "cursor == null");
            this.node = node;
        }

        public String cursor() {
            return this.cursor;
        }

        public EntryNode node() {
            return this.node;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], EntryEdge.this.typename);
                    writer.writeString(FIELDS[1], EntryEdge.this.cursor);
                    // The node marshaller is built only when a node is present; otherwise null is
                    // passed to writeObject.
                    writer.writeObject(FIELDS[2], EntryEdge.this.node != null ? EntryEdge.this.node.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof EntryEdge) {
                EntryEdge that = (EntryEdge) o;
                // All three fields take part, so edges with the same cursor but different nodes
                // are not equal.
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
                h ^= (node == null) ? 0 : node.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Edge1{"
                  + "__typename=" + typename + ", "
                  + "cursor=" + cursor + ", "
                  + "node=" + node
                  + "}";
            }
            return cachedToString;
        }

        /**
         * One nodeMapper serves every edge, and ContentsMapper in turn reuses one EntryEdgeMapper
         * for all list items.
         */
        public static final class EntryEdgeMapper implements ResponseFieldMapper<EntryEdge> {
            final EntryNode.EntryNodeMapper nodeMapper = new EntryNode.EntryNodeMapper();

            @Override
            public EntryEdge map(final ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String cursor = reader.readString(FIELDS[1]);
                final EntryNode node = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<EntryNode>() {
                    @Override
                    public EntryNode read(ResponseReader reader) {
                        return nodeMapper.map(reader);
                    }
                });
                return new EntryEdge(typename, cursor, node);
            }
        }
    }

    /**
     * Paging state for one contents connection. Only hasNextPage is requested in QUERY_DOCUMENT,
     * so this is the whole paging state; the cursor of each item sits on EntryEdge.
     */
    public static class PageInfo {
        static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        /**
         * A primitive boolean, so it cannot hold null; FIELDS marks it required.
         */
        final boolean hasNextPage;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * typename is the only reference field and the only one checked; the primitive flag needs
         * no check.
         */
        public PageInfo(String typename, boolean hasNextPage) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.hasNextPage = hasNextPage;
        }

        /**
         * Indicates if more items exists after the current list
         */
        public boolean hasNextPage() {
            return this.hasNextPage;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], PageInfo.this.typename);
                    writer.writeBoolean(FIELDS[1], PageInfo.this.hasNextPage);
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
                // The flag is compared with == because it is primitive.
                return this.typename.equals(that.typename)
                 && this.hasNextPage == that.hasNextPage;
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
                // Boxes the flag to use Boolean.hashCode, which is 1231 for true and 1237 for
                // false, so two PageInfo values with the same typename differ in hash only through
                // this last XOR.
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

        public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo> {
            @Override
            public PageInfo map(final ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                // readBoolean returns a Boolean that is unboxed into the primitive here, so a null
                // from the reader throws NullPointerException on this line.
                final boolean hasNextPage = reader.readBoolean(FIELDS[1]);
                return new PageInfo(typename, hasNextPage);
            }
        }
    }

    /**
     * One section's page of entries: paging info plus a list of EntryEdge. typename is required,
     * and pageInfo and edges may be null.
     */
    public static class Contents {
        static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("pageInfo", "pageInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final PageInfo pageInfo;

        /**
         * Stored as passed, without a copy. hashCode and toString cache their first result, so the
         * list must not change after construction or the cached values go stale.
         */
        final List<EntryEdge> edges;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * pageInfo and edges are stored without a check, so either may be null to callers.
         */
        public Contents(String typename, PageInfo pageInfo, List<EntryEdge> edges) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.pageInfo = pageInfo;
            this.edges = edges;
        }

        /**
         * Information to aid in pagination
         */
        public PageInfo pageInfo() {
            return this.pageInfo;
        }

        /**
         * A list of edges
         */
        public List<EntryEdge> edges() {
            return this.edges;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], Contents.this.typename);
                    writer.writeObject(FIELDS[1], Contents.this.pageInfo != null ? Contents.this.pageInfo.marshaller() : null);
                    // writeList gets the list and a ListWriter that turns each element back into
                    // an EntryEdge marshaller; the raw List parameter is why each item needs a
                    // cast.
                    writer.writeList(FIELDS[2], Contents.this.edges, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter callback) {
                            // Items are written in list order, one object per edge.
                            for (Object item : items) {
                                callback.writeObject(((EntryEdge) item).marshaller());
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
            if (o instanceof Contents) {
                Contents that = (Contents) o;
                // List equality is element by element and in order, so the same edges in another
                // order are not equal.
                return this.typename.equals(that.typename)
                 && (this.pageInfo == null ? that.pageInfo == null : this.pageInfo.equals(that.pageInfo))
                 && (this.edges == null ? that.edges == null : this.edges.equals(that.edges));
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
                h ^= (pageInfo == null) ? 0 : pageInfo.hashCode();
                h *= 1000003;
                // List.hashCode calls each EntryEdge's own hashCode, so the first call on Contents
                // also fills the cache of every edge and, through them, every entry node.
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
         * Both child mappers are stateless and created once per ContentsMapper.
         */
        public static final class ContentsMapper implements ResponseFieldMapper<Contents> {
            final PageInfo.PageInfoMapper pageInfoMapper = new PageInfo.PageInfoMapper();

            final EntryEdge.EntryEdgeMapper edgeMapper = new EntryEdge.EntryEdgeMapper();

            @Override
            public Contents map(final ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final PageInfo pageInfo = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<PageInfo>() {
                    @Override
                    public PageInfo read(ResponseReader reader) {
                        return pageInfoMapper.map(reader);
                    }
                });
                // readList calls this ListReader once for each array element, and each element is
                // mapped by the shared edgeMapper into the resulting List.
                final List<EntryEdge> edges = reader.readList(FIELDS[2], new ResponseReader.ListReader<EntryEdge>() {
                    @Override
                    public EntryEdge read(ResponseReader.ListItemReader scope) {
                        // The ListItemReader opens the element as an object and passes a reader
                        // scoped to it into the ObjectReader.
                        return scope.readObject(new ResponseReader.ObjectReader<EntryEdge>() {
                            @Override
                            public EntryEdge read(ResponseReader reader) {
                                return edgeMapper.map(reader);
                            }
                        });
                    }
                });
                return new Contents(typename, pageInfo, edges);
            }
        }
    }

    /**
     * The template a section refers to: a typename and an id, both required.
     */
    public static class Template {
        static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final String id;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public Template(String typename, String id) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
        }

        public String id() {
            return this.id;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], Template.this.typename);
                    // Same custom-type cast as in EntryNode, so FIELDS[1] must stay a
                    // forCustomType entry.
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], Template.this.id);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Template) {
                Template that = (Template) o;
                return this.typename.equals(that.typename)
                 && this.id.equals(that.id);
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
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Template{"
                  + "__typename=" + typename + ", "
                  + "id=" + id
                  + "}";
            }
            return cachedToString;
        }

        /**
         * A flat mapper with no children: reads the two fields in FIELDS order and builds the
         * template.
         */
        public static final class TemplateMapper implements ResponseFieldMapper<Template> {
            @Override
            public Template map(final ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                return new Template(typename, id);
            }
        }
    }

    /**
     * One section of the board: a required id, an optional template and an optional page of
     * contents. SectionNodeMapper reads template and contents through their own mappers.
     */
    public static class SectionNode {
        static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("template", "template", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("contents", "contents", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final String id;

        final Template template;

        final Contents contents;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Only typename and id are checked; template and contents are stored as given, so either
         * may be null.
         */
        public SectionNode(String typename, String id, Template template, Contents contents) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.template = template;
            this.contents = contents;
        }

        public String id() {
            return this.id;
        }

        public Template template() {
            return this.template;
        }

        public Contents contents() {
            return this.contents;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], SectionNode.this.typename);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], SectionNode.this.id);
                    // Each optional child is written through its own marshaller when present,
                    // template before contents, as in FIELDS.
                    writer.writeObject(FIELDS[2], SectionNode.this.template != null ? SectionNode.this.template.marshaller() : null);
                    writer.writeObject(FIELDS[3], SectionNode.this.contents != null ? SectionNode.this.contents.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SectionNode) {
                SectionNode that = (SectionNode) o;
                return this.typename.equals(that.typename)
                 && this.id.equals(that.id)
                 && (this.template == null ? that.template == null : this.template.equals(that.template))
                 && (this.contents == null ? that.contents == null : this.contents.equals(that.contents));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash includes contents, which includes every entry, so the first call walks the
            // whole section subtree and fills its caches.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= (template == null) ? 0 : template.hashCode();
                h *= 1000003;
                h ^= (contents == null) ? 0 : contents.hashCode();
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
                  + "id=" + id + ", "
                  + "template=" + template + ", "
                  + "contents=" + contents
                  + "}";
            }
            return cachedToString;
        }

        /**
         * Holds one TemplateMapper and one ContentsMapper, and every section of a list reuses
         * both.
         */
        public static final class SectionNodeMapper implements ResponseFieldMapper<SectionNode> {
            final Template.TemplateMapper templateMapper = new Template.TemplateMapper();

            final Contents.ContentsMapper contentsMapper = new Contents.ContentsMapper();

            @Override
            public SectionNode map(final ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                // Same custom-scalar read as the id of EntryNode.
                final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final Template template = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Template>() {
                    @Override
                    public Template read(ResponseReader reader) {
                        return templateMapper.map(reader);
                    }
                });
                final Contents contents = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Contents>() {
                    @Override
                    public Contents read(ResponseReader reader) {
                        return contentsMapper.map(reader);
                    }
                });
                return new SectionNode(typename, id, template, contents);
            }
        }
    }

    /**
     * One element of the board's section list; the typename is required and node may be null.
     */
    public static class SectionEdge {
        static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final SectionNode node;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public SectionEdge(String typename, SectionNode node) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.node = node;
        }

        public SectionNode node() {
            return this.node;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], SectionEdge.this.typename);
                    writer.writeObject(FIELDS[1], SectionEdge.this.node != null ? SectionEdge.this.node.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SectionEdge) {
                SectionEdge that = (SectionEdge) o;
                return this.typename.equals(that.typename)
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
                h ^= (node == null) ? 0 : node.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Edge{"
                  + "__typename=" + typename + ", "
                  + "node=" + node
                  + "}";
            }
            return cachedToString;
        }

        /**
         * Reads the typename and delegates the node to a SectionNodeMapper created once per
         * SectionEdgeMapper.
         */
        public static final class SectionEdgeMapper implements ResponseFieldMapper<SectionEdge> {
            final SectionNode.SectionNodeMapper nodeMapper = new SectionNode.SectionNodeMapper();

            @Override
            public SectionEdge map(final ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final SectionNode node = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<SectionNode>() {
                    @Override
                    public SectionNode read(ResponseReader reader) {
                        return nodeMapper.map(reader);
                    }
                });
                return new SectionEdge(typename, node);
            }
        }
    }

    /**
     * The board's section connection: a required typename and a nullable list of SectionEdge. No
     * paging info is requested at this level, unlike Contents.
     */
    public static class Sections {
        static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final List<SectionEdge> edges;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public Sections(String typename, List<SectionEdge> edges) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // Kept as passed, like Contents.edges, so it too must not change once hashCode or
            // toString has cached a value.
            this.edges = edges;
        }

        /**
         * A list of edges
         */
        public List<SectionEdge> edges() {
            return this.edges;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], Sections.this.typename);
                    // Mirrors SectionsMapper: each list item is written through its own
                    // SectionEdge marshaller, in list order.
                    writer.writeList(FIELDS[1], Sections.this.edges, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter callback) {
                            for (Object item : items) {
                                callback.writeObject(((SectionEdge) item).marshaller());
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
            if (o instanceof Sections) {
                Sections that = (Sections) o;
                return this.typename.equals(that.typename)
                 && (this.edges == null ? that.edges == null : this.edges.equals(that.edges));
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
                h ^= (edges == null) ? 0 : edges.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Sections{"
                  + "__typename=" + typename + ", "
                  + "edges=" + edges
                  + "}";
            }
            return cachedToString;
        }

        public static final class SectionsMapper implements ResponseFieldMapper<Sections> {
            final SectionEdge.SectionEdgeMapper edgeMapper = new SectionEdge.SectionEdgeMapper();

            @Override
            public Sections map(final ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                // Each array element becomes one SectionEdge through the shared edgeMapper.
                final List<SectionEdge> edges = reader.readList(FIELDS[1], new ResponseReader.ListReader<SectionEdge>() {
                    @Override
                    public SectionEdge read(ResponseReader.ListItemReader scope) {
                        return scope.readObject(new ResponseReader.ObjectReader<SectionEdge>() {
                            @Override
                            public SectionEdge read(ResponseReader reader) {
                                return edgeMapper.map(reader);
                            }
                        });
                    }
                });
                return new Sections(typename, edges);
            }
        }
    }

    /**
     * The board picked by the fixed id argument in QUERY_DOCUMENT; it carries only its typename
     * and its sections.
     */
    public static class Board2 {
        static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("sections", "sections", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final Sections sections;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public Board2(String typename, Sections sections) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.sections = sections;
        }

        public Sections sections() {
            return this.sections;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], Board2.this.typename);
                    writer.writeObject(FIELDS[1], Board2.this.sections != null ? Board2.this.sections.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Board2) {
                Board2 that = (Board2) o;
                return this.typename.equals(that.typename)
                 && (this.sections == null ? that.sections == null : this.sections.equals(that.sections));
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
                h ^= (sections == null) ? 0 : sections.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Board{"
                  + "__typename=" + typename + ", "
                  + "sections=" + sections
                  + "}";
            }
            return cachedToString;
        }

        /**
         * Reads the typename and hands the sections object to a SectionsMapper created once per
         * mapper instance.
         */
        public static final class BoardMapper implements ResponseFieldMapper<Board2> {
            final Sections.SectionsMapper sectionsMapper = new Sections.SectionsMapper();

            @Override
            public Board2 map(final ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final Sections sections = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Sections>() {
                    @Override
                    public Sections read(ResponseReader reader) {
                        return sectionsMapper.map(reader);
                    }
                });
                return new Board2(typename, sections);
            }
        }
    }

    /**
     * The viewer root object: a required typename and the board chosen by a fixed id argument,
     * where board may be null.
     */
    public static class Viewer {
        /**
         * The board entry carries the same id argument as QUERY_DOCUMENT, built as an unmodifiable
         * map with one entry, and the two must stay identical. The field is optional, matching the
         * unchecked board in the constructor.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("board", "board", new UnmodifiableMapBuilder<String, Object>(1)
		.put("id", "l:http://ard.de/ontologies/mangoLayout#entdecken-index")
		.build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final Board2 board;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public Viewer(String typename, Board2 board) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.board = board;
        }

        public Board2 board() {
            return this.board;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], Viewer.this.typename);
                    writer.writeObject(FIELDS[1], Viewer.this.board != null ? Viewer.this.board.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Viewer) {
                Viewer that = (Viewer) o;
                return this.typename.equals(that.typename)
                 && (this.board == null ? that.board == null : this.board.equals(that.board));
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
                h ^= (board == null) ? 0 : board.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Viewer{"
                  + "__typename=" + typename + ", "
                  + "board=" + board
                  + "}";
            }
            return cachedToString;
        }

        /**
         * Sits just below DataMapper; its BoardMapper brings along every mapper further down, as
         * far as the fragment mappers.
         */
        public static final class ViewerMapper implements ResponseFieldMapper<Viewer> {
            final Board2.BoardMapper boardMapper = new Board2.BoardMapper();

            @Override
            public Viewer map(final ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final Board2 board = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Board2>() {
                    @Override
                    public Board2 read(ResponseReader reader) {
                        return boardMapper.map(reader);
                    }
                });
                return new Viewer(typename, board);
            }
        }
    }

    /**
     * Data is the root of the result tree. Its only field is viewer, and responseFieldMapper()
     * hands out DataMapper to build it.
     */
    public static class Data implements Operation.Data {
        /**
         * A single optional viewer field; Data's marshaller writes it and DataMapper reads it at
         * this index.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forObject("viewer", "viewer", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * May be null: the constructor stores it without a check, and every method here checks it
         * before use.
         */
        final Viewer viewer;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public Data(Viewer viewer) {
            this.viewer = viewer;
        }

        public Viewer viewer() {
            return this.viewer;
        }

        /**
         * Overrides Operation.Data.marshaller, so it is where writing a whole result tree back out
         * starts; each level writes its own fields and then calls its children's marshallers.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject(FIELDS[0], Data.this.viewer != null ? Data.this.viewer.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return (this.viewer == null ? that.viewer == null : this.viewer.equals(that.viewer));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // With a null viewer the hash is 1000003: h starts at 1, is multiplied by 1000003
                // and XORed with 0.
                h ^= (viewer == null) ? 0 : viewer.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Data{"
                  + "viewer=" + viewer
                  + "}";
            }
            return cachedToString;
        }

        /**
         * The mapper that responseFieldMapper() returns; it builds one ViewerMapper, which builds
         * the rest of the chain in turn.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final Viewer.ViewerMapper viewerMapper = new Viewer.ViewerMapper();

            @Override
            public Data map(final ResponseReader reader) {
                // Reads the root viewer object, the only top-level field this query selects.
                final Viewer viewer = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<Viewer>() {
                    @Override
                    public Viewer read(ResponseReader reader) {
                        return viewerMapper.map(reader);
                    }
                });
                return new Data(viewer);
            }
        }
    }
}
