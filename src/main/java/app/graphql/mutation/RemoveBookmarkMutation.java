/*
 * Removes one clip from the viewer's bookmarks as a GraphQL mutation and reads back that clip's
 * bookmarked flag from the same response. The operation holds a single clipId variable and
 * supplies the query document, operation id and name; it hands request-body building and response
 * parsing to Apollo helpers. Parsing runs DataMapper, which descends through
 * RemoveFromMyBookmarks, Viewer and Clip, each mapper reading its class's RESPONSE_FIELDS in
 * order. The marshallers write the same tree back using those same descriptors. Every response
 * class is immutable and caches its toString and hashCode after first use.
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
 * Data serves as both the raw and the wrapped result type, which is why wrapData can return its
 * argument unchanged.
 */
public final class RemoveBookmarkMutation implements Mutation<RemoveBookmarkMutation.Data, RemoveBookmarkMutation.Data, RemoveBookmarkMutation.Variables> {
    /**
     * The clip is queried again under viewer with the same $clipId, so the response carries its
     * bookmarked state after the removal. Any edit here must be matched in the RESPONSE_FIELDS
     * arrays below and in the id returned by operationId().
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation RemoveBookmarkMutation($clipId: ID!) {\n  removeFromMyBookmarks(input: {id: $clipId}) {\n    __typename\n    viewer {\n      __typename\n      clip(id:$clipId) {\n        __typename\n        bookmarked\n      }\n    }\n  }\n}");
    /**
     * One shared anonymous instance; name() returns it for every RemoveBookmarkMutation.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override public String name() {
            return "RemoveBookmarkMutation";
        }
    };
    /**
     * Set once in the constructor and never replaced, so variables() always returns the same
     * object with a non-null clipId.
     */
    private final Variables variables;

    /**
     * Only null is rejected here; an empty string passes and is sent as the ID value.
     */
    public RemoveBookmarkMutation(String clipId) {
        Utils.checkNotNull(clipId, "clipId == null");
        this.variables = new RemoveBookmarkMutation.Variables(clipId);
    }

    // Operation id (hash of the query document).
    @Override public String operationId() {
        return "ea71844d1b21ba9131250f7fcd415730a5cc2aa68db77bfdffe60ffa71eda8c4";
    }

    // Query document.
    @Override public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    // Variables of this operation.
    @Override
    public RemoveBookmarkMutation.Variables variables() {
        return variables;
    }

    // Request body of this operation.
    @Override public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                              ScalarTypeAdapters customTypeAdapters) {
        // Both flags are passed through unchanged, so the caller decides whether the operation id,
        // the document or both go into the body.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, customTypeAdapters);
    }

    /**
     * Uses responseFieldMapper() to turn the JSON "data" object into a Data tree, with
     * scalarTypeAdapters converting custom scalars such as ID.
     */
    @Override
    public Response<RemoveBookmarkMutation.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<RemoveBookmarkMutation.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Wraps the bytes in an okio Buffer so both input forms share the BufferedSource parsing
        // path.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<RemoveBookmarkMutation.Data> parse(BufferedSource source) throws IOException {
        // Falls back to the default adapters, so no custom adapter for ID is used on this path.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<RemoveBookmarkMutation.Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // Fixes the flags to no automatic persisting and document included, so the full query text
        // is always sent.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    // Data is returned unwrapped.
    @Override public RemoveBookmarkMutation.Data wrapData(RemoveBookmarkMutation.Data data) {
        return data;
    }

    // Maps the response to Data.
    @Override public ResponseFieldMapper<RemoveBookmarkMutation.Data> responseFieldMapper() {
        // Returns a new mapper on each call; that mapper creates its child mappers once and reuses
        // them for the nested objects.
        return new Data.DataMapper();
    }

    // Operation name.
    @Override public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Offers the same construction as the constructor; the clipId check is deferred until build().
     */
    public static RemoveBookmarkMutation.Builder builder() {
        return new RemoveBookmarkMutation.Builder();
    }

    /**
     * Carries the single clipId input both as a typed field for marshalling and as a name-to-value
     * map.
     */
    public static final class Variables extends Operation.Variables {
        private final String clipId;

        /**
         * LinkedHashMap keeps insertion order for valueMap(); transient keeps it out of Java
         * serialization of this object.
         */
        private final transient Map<String, Object> variablesMap = new LinkedHashMap<>();

        Variables(String clipId) {
            this.clipId = clipId;
            // The key must equal the $clipId name in QUERY_DOCUMENT and the variableName entries
            // in the RESPONSE_FIELDS argument maps, or the variable will not match.
            this.variablesMap.put("clipId", clipId);
        }

        // Writes the variables.
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override public void marshal(InputFieldWriter writer) throws IOException {
                    // Written as the ID custom type, so any adapter registered for ID converts the
                    // string before it goes into the request.
                    writer.writeCustom("clipId", CustomType.ID, clipId);
                }
            };
        }

        // Read-only variable values by name.
        @Override public Map<String, Object> valueMap() {
            // Callers get a read-only view; writes through it throw UnsupportedOperationException,
            // and the backing map stays private.
            return Collections.unmodifiableMap(variablesMap);
        }
    }

    /**
     * Removes a clip from a user's bookmarks
     */
    public static class RemoveFromMyBookmarks {
        /**
         * The marshaller and the mapper both address these descriptors by index, so reordering
         * them breaks both; __typename is marked required and viewer optional.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("viewer", "viewer", null, true, Collections.emptyList())
        };

        final String typename;

        final Viewer viewer;

        /**
         * The three cache fields are volatile; two threads may compute the same value at once, but
         * because every field is final they store identical results.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * Kept separate from $hashCode so a real hash of 0 is still cached; it is set after
         * $hashCode, so a reader that sees true also sees the hash.
         */
        private transient volatile boolean $hashCodeMemoized;

        public RemoveFromMyBookmarks(String typename, Viewer viewer) {
            // __typename must be present, while viewer may be null because its descriptor is
            // optional.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.viewer = viewer;
        }

        public Viewer viewer() {
            return this.viewer;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], typename);
                    // A null viewer is written as a null object instead of calling into its
                    // marshaller.
                    writer.writeObject(RESPONSE_FIELDS[1], viewer != null ? viewer.marshaller() : null);
                }
            };
        }

        @Override public String toString() {
            // Caching is sound because both fields are final, so the string built here can never
            // become stale.
            if ($toString == null) {
                $toString = "RemoveFromMyBookmarks{"
                        + "__typename=" + typename + ", "
                        + "viewer=" + viewer
                        + "}";
            }
            return $toString;
        }

        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RemoveFromMyBookmarks) {
                RemoveFromMyBookmarks that = (RemoveFromMyBookmarks) o;
                // typename can be compared directly because the constructor guarantees it is
                // non-null; viewer needs the null-aware branch.
                return this.typename.equals(that.typename)
                        && (this.viewer == null ? that.viewer == null : this.viewer.equals(that.viewer));
            }
            return false;
        }

        @Override public int hashCode() {
            if (!$hashCodeMemoized) {
                // Worked case with typename "A" (hash 65): 1 times 1000003 is 1000003, and XOR 65
                // gives 999938; that is then multiplied by 1000003, wrapping on int overflow, and
                // XORed with the viewer hash, or with 0 when viewer is null.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (viewer == null) ? 0 : viewer.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class RemoveFromMyBookmarksMapper implements ResponseFieldMapper<RemoveFromMyBookmarks> {
            /**
             * Created once per parent mapper and reused for every nested viewer that this mapper
             * reads.
             */
            final Viewer.ViewerMapper viewerMapper = new Viewer.ViewerMapper();

            @Override
            public RemoveFromMyBookmarks map(ResponseReader reader) {
                // Fields are read in RESPONSE_FIELDS order, which mirrors the selection order in
                // the document.
                final String typename = reader.readString(RESPONSE_FIELDS[0]);
                // The nested reader handed to readObject maps the viewer object through the shared
                // viewerMapper.
                final Viewer viewer = reader.readObject(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<Viewer>() {
                    @Override
                    public Viewer read(ResponseReader reader) {
                        return viewerMapper.map(reader);
                    }
                });
                return new RemoveFromMyBookmarks(typename, viewer);
            }
        }
    }

    /**
     * Mutable and unchecked until build(); clipId may be set to null or overwritten any number of
     * times before that.
     */
    public static final class Builder {
        private String clipId;

        Builder() {
        }

        public Builder clipId(String clipId) {
            this.clipId = clipId;
            return this;
        }

        public RemoveBookmarkMutation build() {
            // Fails with the same message the constructor uses, so a missing clipId is reported
            // before any operation exists.
            Utils.checkNotNull(clipId, "clipId == null");
            return new RemoveBookmarkMutation(clipId);
        }
    }

    /**
     * Information about the viewer.
     */
    public static class Viewer {
        /**
         * The clip descriptor records its id argument as a reference to the clipId variable rather
         * than a literal, which mirrors clip(id:$clipId) in the document.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("clip", "clip", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "clipId")
                                .build())
                        .build(), true, Collections.emptyList())
        };

        final String typename;

        final Clip clip;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Viewer(String typename, Clip clip) {
            // Same rule as RemoveFromMyBookmarks: typename is required, while clip is optional and
            // may be null.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.clip = clip;
        }

        public Clip clip() {
            return this.clip;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], typename);
                    // A null clip becomes a null object in the output, just as the optional
                    // descriptor allows.
                    writer.writeObject(RESPONSE_FIELDS[1], clip != null ? clip.marshaller() : null);
                }
            };
        }

        @Override public String toString() {
            if ($toString == null) {
                $toString = "Viewer{"
                        + "__typename=" + typename + ", "
                        + "clip=" + clip
                        + "}";
            }
            return $toString;
        }

        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Viewer) {
                Viewer that = (Viewer) o;
                // Two viewers are equal only if both typenames match and both clips are null or
                // equal by Clip.equals.
                return this.typename.equals(that.typename)
                        && (this.clip == null ? that.clip == null : this.clip.equals(that.clip));
            }
            return false;
        }

        @Override public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (clip == null) ? 0 : clip.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class ViewerMapper implements ResponseFieldMapper<Viewer> {
            /**
             * One ClipMapper per ViewerMapper, reused for each nested clip read.
             */
            final Clip.ClipMapper clipMapper = new Clip.ClipMapper();

            @Override
            public Viewer map(ResponseReader reader) {
                final String typename = reader.readString(RESPONSE_FIELDS[0]);
                final Clip clip = reader.readObject(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<Clip>() {
                    @Override
                    public Clip read(ResponseReader reader) {
                        return clipMapper.map(reader);
                    }
                });
                return new Viewer(typename, clip);
            }
        }
    }

    /**
     * Leaf of the response tree: it carries only the typename and the post-mutation bookmarked
     * flag of the requested clip.
     */
    public static class Clip {
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forBoolean("bookmarked", "bookmarked", null, true, Collections.emptyList())
        };

        final String typename;

        /**
         * Boxed Boolean because the field is optional: null means the server sent no value, which
         * differs from false.
         */
        final Boolean bookmarked;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Clip(String typename, Boolean bookmarked) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.bookmarked = bookmarked;
        }

        /**
         * `true` if the current viewer has bookmarked this Clip, `false` otherwise
         */
        public Boolean bookmarked() {
            return this.bookmarked;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], typename);
                    // Passes bookmarked through as is, so a null flag is written as null rather
                    // than false.
                    writer.writeBoolean(RESPONSE_FIELDS[1], bookmarked);
                }
            };
        }

        @Override public String toString() {
            if ($toString == null) {
                $toString = "Clip{"
                        + "__typename=" + typename + ", "
                        + "bookmarked=" + bookmarked
                        + "}";
            }
            return $toString;
        }

        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Clip) {
                Clip that = (Clip) o;
                return this.typename.equals(that.typename)
                        && (this.bookmarked == null ? that.bookmarked == null : this.bookmarked.equals(that.bookmarked));
            }
            return false;
        }

        @Override public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                // Boolean.hashCode gives 1231 for true and 1237 for false, and null contributes 0,
                // so all three states hash differently at this step.
                h ^= (bookmarked == null) ? 0 : bookmarked.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class ClipMapper implements ResponseFieldMapper<Clip> {
            @Override
            public Clip map(ResponseReader reader) {
                final String typename = reader.readString(RESPONSE_FIELDS[0]);
                // readBoolean yields null when the response carries null for bookmarked, and the
                // Clip keeps that null.
                final Boolean bookmarked = reader.readBoolean(RESPONSE_FIELDS[1]);
                return new Clip(typename, bookmarked);
            }
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The argument map nests input, then id, then a variable reference to clipId, matching
         * removeFromMyBookmarks(input: {id: $clipId}) in the document.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forObject("removeFromMyBookmarks", "removeFromMyBookmarks", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("input", new UnmodifiableMapBuilder<String, Object>(1)
                                .put("id", new UnmodifiableMapBuilder<String, Object>(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "clipId")
                                        .build())
                                .build())
                        .build(), true, Collections.emptyList())
        };

        /**
         * Removes a clip from a user's bookmarks
         */
        final RemoveFromMyBookmarks removeFromMyBookmarks;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * No typename at the root, and the payload may be null if the server returns null for the
         * mutation field.
         */
        public Data(RemoveFromMyBookmarks removeFromMyBookmarks) {
            this.removeFromMyBookmarks = removeFromMyBookmarks;
        }

        /**
         * Removes a clip from a user's bookmarks
         */
        public RemoveFromMyBookmarks removeFromMyBookmarks() {
            return this.removeFromMyBookmarks;
        }

        // Writes this data.
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null payload is written as a null object, so marshalling a Data with no
                    // result does not fail.
                    writer.writeObject(RESPONSE_FIELDS[0], removeFromMyBookmarks != null ? removeFromMyBookmarks.marshaller() : null);
                }
            };
        }

        @Override public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "removeFromMyBookmarks=" + removeFromMyBookmarks
                        + "}";
            }
            return $toString;
        }

        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return (this.removeFromMyBookmarks == null ? that.removeFromMyBookmarks == null : this.removeFromMyBookmarks.equals(that.removeFromMyBookmarks));
            }
            return false;
        }

        @Override public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Worked case: with a null payload, h is 1 times 1000003, XOR 0, giving 1000003.
                h ^= (removeFromMyBookmarks == null) ? 0 : removeFromMyBookmarks.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * Built once per DataMapper; each call to responseFieldMapper() gets a fresh chain of
             * mappers.
             */
            final RemoveFromMyBookmarks.RemoveFromMyBookmarksMapper removeFromMyBookmarksMapper = new RemoveFromMyBookmarks.RemoveFromMyBookmarksMapper();

            @Override
            public Data map(ResponseReader reader) {
                // The single root field is read with the nested reader, which descends through the
                // payload, viewer and clip mappers in turn.
                final RemoveFromMyBookmarks removeFromMyBookmarks = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<RemoveFromMyBookmarks>() {
                    @Override
                    public RemoveFromMyBookmarks read(ResponseReader reader) {
                        return removeFromMyBookmarksMapper.map(reader);
                    }
                });
                // The result is built even when the payload is null, so callers must null-check
                // removeFromMyBookmarks() before reading the viewer or clip.
                return new Data(removeFromMyBookmarks);
            }
        }
    }
}
