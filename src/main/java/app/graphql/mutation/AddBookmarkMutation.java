/*
 * Describes one GraphQL mutation for the Apollo client: the minified document sends a clip id to
 * addToMyBookmarks and reads back the viewer's clip with its bookmarked flag. A caller builds the
 * operation with the constructor or the Builder, and both store the id in Variables.
 * composeRequestBody serializes the document and the variables. parse hands the response bytes to
 * SimpleOperationResponseParser, which uses responseFieldMapper to descend AddBookmarkData,
 * AddToMyBookmarks, Viewer and Clip2 in turn, each reading its own FIELDS array. Each marshaller
 * walks the same chain to write the data back out, and every result object caches its toString and
 * hashCode.
 */
package app.graphql.mutation;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import type.CustomType;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import okio.ByteString;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import java.io.IOException;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Adds a clip to my bookmarks.
 */
public final class AddBookmarkMutation implements Mutation<AddBookmarkMutation.AddBookmarkData, AddBookmarkMutation.AddBookmarkData, AddBookmarkMutation.Variables> {
    /**
     * The single $clipId variable is used twice: as the input id of the mutation and as the
     * argument of viewer.clip, so the same response carries that clip's bookmarked state after the
     * change. minify compacts the whitespace once, when the class is initialized.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation AddBookmarkMutation($clipId: ID!) {\n" +
            "  addToMyBookmarks(input: {id: $clipId}) {\n" +
            "    __typename\n" +
            "    viewer {\n" +
            "      __typename\n" +
            "      clip(id:$clipId) {\n" +
            "        __typename\n" +
            "        bookmarked\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}");

    /**
     * Shared by every instance; name() always returns this object.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "AddBookmarkMutation";
        }
    };

    /**
     * Built once in the constructor and returned unchanged by variables(); it is the only
     * per-instance state.
     */
    private final AddBookmarkMutation.Variables variables;

    /**
     * Rejects a null clipId before Variables is built; an empty string is still accepted.
     */
    public AddBookmarkMutation(String clipId) {
        Utils.checkNotNull(clipId, "clipId == null");
        this.variables = new AddBookmarkMutation.Variables(clipId);
    }

    /**
     * Entry point for the Builder, whose constructor is package-private.
     */
    public static AddBookmarkMutation.Builder builder() {
        return new AddBookmarkMutation.Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public ResponseFieldMapper<AddBookmarkMutation.AddBookmarkData> responseFieldMapper() {
        // A fresh root mapper per call; it creates the mapper for the next level once and reuses
        // it.
        return new AddBookmarkMutation.AddBookmarkData.AddBookmarkDataMapper();
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public ByteString composeRequestBody(boolean includeFeagmentDataFields, boolean includeFieldArguments, ScalarTypeAdapters trackingParams) {
        // Passes all three arguments through to OperationRequestBodyComposer; the overloads below
        // fix the two booleans to false and true.
        return OperationRequestBodyComposer.compose(this,includeFeagmentDataFields, includeFieldArguments, trackingParams);
    }

    @Override
    public Response<AddBookmarkMutation.AddBookmarkData> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Every other parse overload ends here: ByteString input is wrapped in a Buffer, and a
        // missing adapter set becomes ScalarTypeAdapters.DEFAULT.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<AddBookmarkMutation.AddBookmarkData> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into a new okio Buffer so they can be read as a BufferedSource.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<AddBookmarkMutation.AddBookmarkData> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<AddBookmarkMutation.AddBookmarkData> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // Same as the three-argument form, with fragment data fields off and field arguments on.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public AddBookmarkMutation.Variables variables() {
        return this.variables;
    }

    @Override
    public String operationId() {
        // A fixed identifier string that does not depend on the clipId value.
        return "661473107bdbdfc900bd13ecbce545aa5d8a1f2956256453acb9d935849bd833";
    }

    @Override
    public AddBookmarkData wrapData(AddBookmarkData data) {
        // The data type and the wrapped type are the same class, so the parsed data is returned as
        // given.
        return data;
    }

    /**
     * Root of the response, holding the optional addToMyBookmarks object, which may be null.
     */
    public static class AddBookmarkData implements Operation.Data {
        /**
         * The arguments map mirrors input: {id: $clipId}: the id entry refers to the variable
         * named clipId instead of holding its value. The true argument marks the field as
         * optional.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forObject("addToMyBookmarks", "addToMyBookmarks", (new UnmodifiableMapBuilder(1)).put("input", (new UnmodifiableMapBuilder(1)).put("id", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "clipId").build()).build()).build(), true, Collections.emptyList())};
        final AddToMyBookmarks addToMyBookmarks;
        /**
         * Lazily filled caches. transient keeps them out of serialized form, and volatile makes a
         * stored value visible to other threads.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public AddBookmarkData(AddToMyBookmarks addToMyBookmarks) {
            this.addToMyBookmarks = addToMyBookmarks;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField field = AddBookmarkData.FIELDS[0];

                    // A null child is written as a null object instead of calling its marshaller.
                    writer.writeObject(field, AddBookmarkData.this.addToMyBookmarks != null?AddBookmarkData.this.addToMyBookmarks.marshaller():null);
                }
            };
        }

        public AddToMyBookmarks getAddToMyBookmarks() {
            return this.addToMyBookmarks;
        }

        @Override
        public String toString() {
            // Computed once; the field is final, so the cached text stays valid. Racing threads
            // may each build it, but they get equal strings.
            if(this.$toString == null) {
                this.$toString = "Data{addToMyBookmarks=" + this.addToMyBookmarks + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(o instanceof AddBookmarkData) {
                AddBookmarkData that = (AddBookmarkData)o;
                // Null-safe comparison of the single field, so two instances that both have null
                // children are equal.
                return this.addToMyBookmarks == null?that.addToMyBookmarks == null:this.addToMyBookmarks.equals(that.addToMyBookmarks);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Example: with addToMyBookmarks null, h = 1 * 1000003 ^ 0 = 1000003. $hashCode is
            // stored before the flag is set, so a thread that sees the flag also sees the finished
            // value.
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.addToMyBookmarks == null?0:this.addToMyBookmarks.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class AddBookmarkDataMapper implements ResponseFieldMapper<AddBookmarkData> {
            /**
             * Created once per mapper and reused for every map call.
             */
            final AddToMyBookmarks.AddToMyBookmarksMapper addToMyBookmarksMapper = new AddToMyBookmarks.AddToMyBookmarksMapper();

            @Override
            public AddBookmarkData map(ResponseReader reader) {
                // The ObjectReader hands the nested reader to the reused AddToMyBookmarksMapper.
                AddToMyBookmarks addToMyBookmarks = reader.readObject(AddBookmarkData.FIELDS[0], new ResponseReader.ObjectReader<AddToMyBookmarks>() {
                    @Override
                    public AddToMyBookmarks read(ResponseReader reader) {
                        return AddBookmarkData.AddBookmarkDataMapper.this.addToMyBookmarksMapper.map(reader);
                    }
                });
                return new AddBookmarkData(addToMyBookmarks);
            }
        }
    }

    /**
     * Payload of the mutation: the __typename and the optional viewer.
     */
    public static class AddToMyBookmarks {
        /**
         * Index 0 is the required __typename (optional flag false) and index 1 the optional
         * viewer; the marshaller and the mapper depend on this order.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("viewer", "viewer", null, true, Collections.emptyList())};
        final String typename;
        final Viewer viewer;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public AddToMyBookmarks(String typename, Viewer viewer) {
            // __typename is required, so a null value throws here; equals and hashCode rely on it
            // being non-null.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.viewer = viewer;
        }

        public Viewer getViewer() {
            return this.viewer;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] fields = AddToMyBookmarks.FIELDS;

                    // Writes the fields in FIELDS order: __typename first, then the viewer or
                    // null.
                    writer.writeString(fields[0], AddToMyBookmarks.this.typename);
                    ResponseField field = fields[1];
                    Viewer viewer = AddToMyBookmarks.this.viewer;
                    writer.writeObject(field, viewer != null ? viewer.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if(this.$toString == null) {
                this.$toString = "AddToMyBookmarks{__typename=" + this.typename + ", viewer=" + this.viewer + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(o instanceof AddToMyBookmarks) {
                AddToMyBookmarks that = (AddToMyBookmarks)o;
                // typename cannot be null after the constructor check, so only viewer needs the
                // null test.
                return this.typename.equals(that.typename) && (this.viewer == null?that.viewer == null:this.viewer.equals(that.viewer));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Two rounds of multiply-then-xor mix both fields. For example, with viewer null the
            // result is (1000003 ^ typename.hashCode()) * 1000003 ^ 0.
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.viewer == null?0:this.viewer.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class AddToMyBookmarksMapper implements ResponseFieldMapper<AddToMyBookmarks> {
            final Viewer.ViewerMapper viewerMapper = new Viewer.ViewerMapper();

            @Override
            public AddToMyBookmarks map(ResponseReader reader) {
                // Reads __typename before the viewer, as in FIELDS; a null __typename makes the
                // constructor throw.
                String typename = reader.readString(AddToMyBookmarks.FIELDS[0]);
                Viewer viewer = reader.readObject(AddToMyBookmarks.FIELDS[1], new ResponseReader.ObjectReader<Viewer>() {
                    @Override
                    public Viewer read(ResponseReader reader) {
                        return AddToMyBookmarks.AddToMyBookmarksMapper.this.viewerMapper.map(reader);
                    }
                });
                return new AddToMyBookmarks(typename, viewer);
            }
        }
    }

    /**
     * The viewer as returned after the mutation, holding the requested clip.
     */
    public static class Viewer {
        static final ResponseField[] FIELDS;
        final String typename;
        final Clip2 clip;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        static {
            // The clip argument reuses the clipId variable reference, so the clip read back is the
            // one passed as the mutation input.
            FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("clip", "clip", (new UnmodifiableMapBuilder(1)).put("id", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "clipId").build()).build(), true, Collections.emptyList())};
        }

        public Viewer(String typename, Clip2 clip) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.clip = clip;
        }

        public Clip2 getClip() {
            return this.clip;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] fields = Viewer.FIELDS;

                    writer.writeString(fields[0], Viewer.this.typename);
                    ResponseField field = fields[1];
                    Clip2 clip = Viewer.this.clip;
                    writer.writeObject(field, clip != null ? clip.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if(this.$toString == null) {
                this.$toString = "Viewer{__typename=" + this.typename + ", clip=" + this.clip + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(o instanceof Viewer) {
                Viewer that = (Viewer)o;
                // Null-safe on clip only, because typename is never null.
                return this.typename.equals(that.typename) && (this.clip == null?that.clip == null:this.clip.equals(that.clip));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.clip == null?0:this.clip.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class ViewerMapper implements ResponseFieldMapper<Viewer> {
            final Clip2.ClipMapper clipMapper = new Clip2.ClipMapper();

            @Override
            public Viewer map(ResponseReader reader) {
                // Reads __typename first and then the nested clip, in FIELDS order.
                String typename = reader.readString(Viewer.FIELDS[0]);
                Clip2 clip = reader.readObject(Viewer.FIELDS[1], new ResponseReader.ObjectReader<Clip2>() {
                    @Override
                    public Clip2 read(ResponseReader reader) {
                        return Viewer.ViewerMapper.this.clipMapper.map(reader);
                    }
                });
                return new Viewer(typename, clip);
            }
        }
    }

    /**
     * Leaf of the response tree. bookmarked is a Boolean rather than a primitive, so a null value
     * from this optional field is kept.
     */
    public static class Clip2 {
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("bookmarked", "bookmarked", null, true, Collections.emptyList())};
        final String typename;
        final Boolean bookmarked;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Clip2(String typename, Boolean bookmarked) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.bookmarked = bookmarked;
        }

        public Boolean getBookmarked() {
            return this.bookmarked;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] fields = Clip2.FIELDS;

                    writer.writeString(fields[0], Clip2.this.typename);
                    // writeBoolean receives the Boolean object, so a null flag is written as null.
                    writer.writeBoolean(fields[1], Clip2.this.bookmarked);
                }
            };
        }

        @Override
        public String toString() {
            if(this.$toString == null) {
                // The text is labelled Clip, not Clip2.
                this.$toString = "Clip{__typename=" + this.typename + ", bookmarked=" + this.bookmarked + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(o instanceof Clip2) {
                Clip2 that = (Clip2)o;
                return this.typename.equals(that.typename) && (this.bookmarked == null?that.bookmarked == null:this.bookmarked.equals(that.bookmarked));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                // Boolean.hashCode gives 1231 for true and 1237 for false, so the two states hash
                // differently; null contributes 0.
                h ^= this.bookmarked == null?0:this.bookmarked.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class ClipMapper implements ResponseFieldMapper<Clip2> {
            @Override
            public Clip2 map(ResponseReader reader) {
                // Java evaluates arguments from left to right, so __typename is read before
                // bookmarked, in FIELDS order.
                return new Clip2(reader.readString(Clip2.FIELDS[0]), reader.readBoolean(Clip2.FIELDS[1]));
            }
        }
    }

    /**
     * Holds the one variable twice: as a field for the marshaller and in valueMap for lookup by
     * name.
     */
    public static final class Variables extends Operation.Variables {
        private final String clipId;
        /**
         * Insertion-ordered, so valueMap() yields variables in the order they were put.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        Variables(String clipId) {
            this.clipId = clipId;
            // The key must match the variableName clipId used in the FIELDS argument maps.
            this.valueMap.put("clipId", clipId);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter tracker) throws IOException {
                    // Written through the ID custom scalar type, so it is encoded by the adapter
                    // registered for CustomType.ID rather than as a plain string.
                    tracker.writeCustom("clipId", CustomType.ID, Variables.this.clipId);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so callers cannot add or remove variables.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * Collects clipId before building; it may be set more than once, and the last value is used.
     */
    public static final class Builder {
        private String clipId;

        Builder() {
        }

        public AddBookmarkMutation.Builder clipId(String clipId) {
            this.clipId = clipId;
            return this;
        }

        public AddBookmarkMutation build() {
            // Fails early when clipId was never set; the constructor repeats the same check.
            Utils.checkNotNull(this.clipId, "clipId == null");
            return new AddBookmarkMutation(this.clipId);
        }
    }
}
