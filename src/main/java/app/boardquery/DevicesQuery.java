/*
 * Describes one GraphQL query that asks for the viewer and that viewer's "me" object with its id,
 * and turns the JSON reply into three nested immutable value classes. The query class supplies the
 * document, a fixed operation id and empty variables; OperationRequestBodyComposer builds the
 * request body and SimpleOperationResponseParser reads the reply. During parsing,
 * DevicesDataMapper hands the reader for "viewer" to DevicesViewerMapper, which hands the reader
 * for "me" to DevicesMeMapper. Each value class can write itself back out through its marshaller,
 * field by field in the same order as its FIELDS array. Each also caches its hash and string form
 * after the first call.
 */
package app.boardquery;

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
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import okio.ByteString;
import type.CustomType;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import java.io.IOException;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Response data and wrapped data are the same DevicesData type, and the variables are the shared
 * empty set. An instance therefore holds no per-request state, and one instance can be reused for
 * any number of calls.
 */
public final class DevicesQuery implements Query<DevicesQuery.DevicesData, DevicesQuery.DevicesData, Operation.Variables> {
    /**
     * Minified once, when the class loads. The names selected here must match the ResponseField
     * names in the FIELDS arrays below, because the mappers look up reply values by those names.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query DevicesQuery {\n"
            + "  viewer {\n" + "    __typename\n" + "    me {\n" + "      __typename\n" + "      id\n"
            + "    }\n" + "  }\n" + "}");

    /**
     * One shared OperationName for every instance; name() returns this object and never builds a
     * new one.
     */
    public static final OperationName OPERATION = new OperationName() {
        @Override
        public String name() {
            return "DevicesQuery";
        }
    };

    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    @Override
    public String operationId() {
        // A fixed constant handed to the request composer through this Query. It is not computed
        // from QUERY_DOCUMENT, so editing the document leaves it unchanged.
        return "b65e792d441552108c17573263cc3c1c2986b5baf88b7aa7bd4607108a0f68e3";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<DevicesData> responseFieldMapper() {
        // A new mapper is built on each call. It already holds its nested viewer mapper, which in
        // turn holds the "me" mapper, so the whole tree is ready before parsing starts.
        return new DevicesData.DevicesDataMapper();
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        // Both flags are passed through unchanged; the shorter overloads below fix them to false
        // and true.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public Response<DevicesQuery.DevicesData> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The other three parse overloads all end here, so the actual reading of the reply happens
        // only through this call.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<DevicesQuery.DevicesData> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource by the
        // overload above.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<DevicesQuery.DevicesData> parse(BufferedSource source) throws IOException {
        // With no adapters given, the library's ScalarTypeAdapters.DEFAULT is used; the
        // byte-string overload below does the same.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<DevicesQuery.DevicesData> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // Fixed flags: no automatic persisted queries, and the full query document is included in
        // the body.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public OperationName name() {
        return OPERATION;
    }

    @Override
    public DevicesData wrapData(DevicesData data) {
        // Returned as is, because the wrapped type and the data type are the same class.
        return data;
    }

    /**
     * Root of the parsed reply. Its only field, viewer, may be null, matching the optional flag
     * (true) on its ResponseField.
     */
    public static class DevicesData implements Operation.Data {
        /**
         * The marshaller and the mapper refer to this field by index 0, so reordering or inserting
         * entries shifts what they read and write.
         */
        static final ResponseField[] FIELDS = { ResponseField.forObject("viewer", "viewer", null, true, Collections.emptyList()) };

        final DevicesViewer viewer;

        /**
         * This field and the two below are transient, so they are not serialized and start empty
         * again after deserialization. Because every data field is final, a cached value never
         * goes stale.
         */
        private transient volatile String cachedString;

        private transient volatile int cachedHash;

        private transient volatile boolean hashComputed;

        public DevicesData(DevicesViewer viewer) {
            this.viewer = viewer;
        }

        public DevicesViewer getViewer() {
            return this.viewer;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null viewer is written with a null marshaller instead of calling
                    // viewer.marshaller(), which would throw.
                    writer.writeObject(FIELDS[0], viewer != null ? viewer.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DevicesData) {
                DevicesData that = (DevicesData) o;
                // Two instances whose viewers are both null count as equal; otherwise the
                // comparison is left to DevicesViewer.equals.
                return ((this.viewer == null) ? (that.viewer == null) : this.viewer.equals(that.viewer));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Concurrent first calls may each compute the hash, but they all store the same value.
            // Example: with a null viewer, h = 1 * 1000003 = 1000003, XOR 0 leaves 1000003.
            if (!this.hashComputed) {
                int h = 1;
                h *= 1000003;
                h ^= ((viewer == null) ? 0 : viewer.hashCode());
                this.cachedHash = h;
                this.hashComputed = true;
            }
            return this.cachedHash;
        }

        @Override
        public String toString() {
            // Built lazily, once. It nests the viewer's own cached toString, or prints "null" when
            // viewer is null.
            if (this.cachedString == null) {
                this.cachedString = "Data{"
                        + "viewer=" + viewer + "}";
            }
            return this.cachedString;
        }

        public static final class DevicesDataMapper implements ResponseFieldMapper<DevicesData> {
            final DevicesViewer.DevicesViewerMapper viewerMapper = new DevicesViewer.DevicesViewerMapper();

            @Override
            public DevicesData map(ResponseReader responseReader) {
                // The anonymous ObjectReader adapts the stored viewerMapper to the callback form
                // that readObject expects, passing on the nested reader.
                final DevicesViewer viewer = responseReader.readObject(FIELDS[0], new ResponseReader.ObjectReader<DevicesViewer>() {
                    @Override
                    public DevicesViewer read(ResponseReader reader) {
                        return viewerMapper.map(reader);
                    }
                });
                return new DevicesData(viewer);
            }
        }
    }

    public static class DevicesViewer {
        /**
         * Index 0 is the required __typename string and index 1 the optional "me" object; the
         * marshaller and the mapper use these same indices.
         */
        static final ResponseField[] FIELDS = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("me", "me", null, true, Collections.emptyList()) };

        final String typename;

        final DevicesMe me;

        private transient volatile String cachedString;

        private transient volatile int cachedHash;

        private transient volatile boolean hashComputed;

        public DevicesViewer(String typename, DevicesMe me) {
            // Rejects a null typename with the message given. Because of this, equals and hashCode
            // below call typename without a null check.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.me = me;
        }

        public DevicesMe getMe() {
            return this.me;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // The same null guard as in DevicesData: a missing "me" is written as null.
                    writer.writeObject(FIELDS[1], me != null ? me.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DevicesViewer) {
                DevicesViewer that = (DevicesViewer) o;
                // Equal only when both typename strings match and both "me" values are null or
                // equal to each other.
                return (this.typename.equals(that.typename)) && ((this.me == null) ? (that.me == null) : this.me.equals(that.me));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashComputed) {
                // Combines the fields in declaration order: h = ((1000003 ^ typename.hashCode()) *
                // 1000003) ^ meHash, where meHash is 0 for a null "me".
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= ((me == null) ? 0 : me.hashCode());
                this.cachedHash = h;
                this.hashComputed = true;
            }
            return this.cachedHash;
        }

        @Override
        public String toString() {
            if (this.cachedString == null) {
                this.cachedString = "Viewer{"
                        + "__typename=" + typename + ", "
                        + "me=" + this.me
                        + "}";
            }
            return this.cachedString;
        }

        public static final class DevicesViewerMapper implements ResponseFieldMapper<DevicesViewer> {
            final DevicesMe.DevicesMeMapper meMapper = new DevicesMe.DevicesMeMapper();

            @Override
            public DevicesViewer map(ResponseReader responseReader) {
                // Reads in FIELDS order. The typename read here goes straight into the
                // constructor, which throws if it is null.
                final String __typename = responseReader.readString(FIELDS[0]);
                final DevicesMe me = responseReader.readObject(FIELDS[1], new ResponseReader.ObjectReader<DevicesMe>() {
                    @Override
                    public DevicesMe read(ResponseReader reader) {
                        return meMapper.map(reader);
                    }
                });
                return new DevicesViewer(__typename, me);
            }
        }
    }

    public static class DevicesMe {
        /**
         * id is declared with CustomType.ID, so it is read and written through the custom-type
         * path and the scalar adapters, not as a plain string.
         */
        static final ResponseField[] FIELDS = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()) };

        final String typename;

        final String id;

        private transient volatile String cachedString;

        private transient volatile int cachedHash;

        private transient volatile boolean hashComputed;

        public DevicesMe(String typename, String id) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // Both fields are required, so a "me" object can only exist with a typename and an id.
            this.id = Utils.checkNotNull(id, "id == null");
        }

        public String getId() {
            return this.id;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // The cast succeeds only because FIELDS[1] was built with forCustomType.
                    // Changing that entry to another factory would make this line throw
                    // ClassCastException.
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DevicesMe) {
                DevicesMe that = (DevicesMe) o;
                return (this.typename.equals(that.typename)) && (this.id.equals(that.id));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashComputed) {
                // Example: h = ((1000003 ^ typename.hashCode()) * 1000003) ^ id.hashCode().
                // Neither field needs a null check, because the constructor forbids null for both.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                this.cachedHash = h;
                this.hashComputed = true;
            }
            return this.cachedHash;
        }

        @Override
        public String toString() {
            if (this.cachedString == null) {
                this.cachedString = "Me{"
                        + "__typename=" + typename + ", "
                        + "id=" + id
                        + "}";
            }
            return this.cachedString;
        }

        public static final class DevicesMeMapper implements ResponseFieldMapper<DevicesMe> {
            @Override
            public DevicesMe map(ResponseReader responseReader) {
                final String __typename = responseReader.readString(FIELDS[0]);
                // The same cast as in the marshaller: the id is returned as a String after passing
                // through the adapter registered for CustomType.ID.
                final String id = responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                return new DevicesMe(__typename, id);
            }
        }
    }
}
