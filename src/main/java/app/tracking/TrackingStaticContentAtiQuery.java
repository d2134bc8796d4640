/*
 * An Apollo GraphQL query that takes one required string variable, clientParam, and asks for the
 * viewer's ATI-format tracking params. The query object supplies the minified document, a fixed
 * operation id and a name, and it composes request bodies through OperationRequestBodyComposer. It
 * parses responses through SimpleOperationResponseParser using Data.DataMapper, which builds a
 * Data → Viewer → TrackingInfo2 tree. Each model can write itself back out through its marshaller,
 * and it caches its toString and hashCode lazily. Variables carries clientParam both as a map and
 * as a marshaller for the request body.
 */
package app.tracking;

import okio.ByteString;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import java.io.IOException;
import okio.Buffer;
import okio.BufferedSource;

public final class TrackingStaticContentAtiQuery implements Query<TrackingStaticContentAtiQuery.Data, TrackingStaticContentAtiQuery.Data, TrackingStaticContentAtiQuery.Variables> {
    /**
     * Minified once at class load. The trackingInfos field, called with format ATI and the
     * clientParam variable, is aliased to ati, which matches the alias used in
     * Viewer.RESPONSE_FIELDS.
     */
    public static final String OPERATION_DOCUMENT = QueryDocumentMinifier.minify("query TrackingStaticContentATIQuery($clientParam: String!) {\n"
            + "  viewer {\n"
            + "    __typename\n"
            + "    ati: trackingInfos(format: ATI, clientParams: $clientParam) {\n"
            + "      __typename\n"
            + "      params\n"
            + "    }\n"
            + "  }\n"
            + "}");

    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "TrackingStaticContentATIQuery";
        }
    };

    private final Variables variables;

    /**
     * A null clientParam throws at once, so every instance has a non-null variable.
     */
    public TrackingStaticContentAtiQuery(String clientParam) {
        Utils.checkNotNull(clientParam, "clientParam == null");
        variables = new Variables(clientParam);
    }

    @Override
    public String operationId() {
        // A constant identifier handed to the request composer. It is not computed from
        // OPERATION_DOCUMENT at runtime, so it must be changed along with the document.
        return "4e7b6748d2ac90db2d7977374b67fc02eef23f6a0f1f60294a01af8a38d1c438";
    }

    @Override
    public String queryDocument() {
        return OPERATION_DOCUMENT;
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters variables) {
        // Passes the caller's persisted-query and include-document flags straight to the composer.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, variables);
    }

    @Override
    public Response<TrackingStaticContentAtiQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<TrackingStaticContentAtiQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Wraps the bytes in an okio Buffer and delegates to the BufferedSource overload, so every
        // parse path ends in SimpleOperationResponseParser.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<TrackingStaticContentAtiQuery.Data> parse(BufferedSource source) throws IOException {
        // Uses the default scalar adapters, because this query declares no custom scalars.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<TrackingStaticContentAtiQuery.Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // These overloads fix the flags to no auto-persist and an included document, so the full
        // query text is always sent.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Data wrapData(Data data) {
        // Identity, because the raw and wrapped data types are both Data.
        return data;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Returns a fresh mapper on each call. Each mapper builds its own nested mappers.
        return new Data.DataMapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Variables variables() {
        return variables;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * build repeats the constructor's null check, so a missing clientParam fails with the same
     * message either way.
     */
    public static final class Builder {
        private String clientParam;

        Builder() {
        }

        public Builder clientParam(String clientParam) {
            this.clientParam = clientParam;
            return this;
        }

        public TrackingStaticContentAtiQuery build() {
            Utils.checkNotNull(clientParam, "clientParam == null");
            return new TrackingStaticContentAtiQuery(clientParam);
        }
    }

    public static class Data implements Operation.Data {
        /**
         * viewer is declared nullable, so a response without it still maps to a Data with a null
         * viewer.
         */
        static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{
                ResponseField.forObject("viewer", "viewer", null, true, Collections.emptyList())
        };

        final Viewer viewer;

        /**
         * Transient volatile caches. Two threads may both compute the value, but they get equal
         * results. Because hashCodeComputed is written after cachedHashCode, a reader that sees
         * true also sees the hash.
         */
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public Data(Viewer viewer) {
            this.viewer = viewer;
        }

        public Viewer getViewer() {
            return this.viewer;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes an explicit null when viewer is absent instead of skipping the field.
                    writer.writeObject(RESPONSE_FIELDS[0], viewer != null ? viewer.marshaller() : null);
                }
            };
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

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data that = (Data) obj;
                // Null-safe comparison: two Data objects with null viewers are equal.
                return ((this.viewer == null) ? (that.viewer == null) : this.viewer.equals(that.viewer));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Starts at 1, multiplies by 1000003, then XORs in the field hash. With a null
                // viewer the result is 1000003.
                int h = 1;
                h *= 1000003;
                h ^= (viewer == null) ? 0 : viewer.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final Viewer.ViewerMapper viewerMapper = new Viewer.ViewerMapper();

            @Override
            public Data map(ResponseReader reader) {
                // The ObjectReader forwards to the shared ViewerMapper, which builds the nested
                // Viewer from its own reader.
                Viewer viewer = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<Viewer>() {
                    @Override
                    public Viewer read(ResponseReader reader) {
                        return viewerMapper.map(reader);
                    }
                });
                return new Data(viewer);
            }
        }
    }

    public static class Viewer {
        /**
         * __typename is required. ati reads the trackingInfos field with a literal format argument
         * ATI, and clientParams is bound to the operation variable clientParam through a
         * kind/variableName map.
         */
        static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("ati", "trackingInfos", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("format", "ATI")
                        .put("clientParams", new UnmodifiableMapBuilder<>(2)
                                .put("kind", "Variable")
                                .put("variableName", "clientParam")
                                .build())
                        .build(), true, Collections.emptyList())
        };

        final String typename;

        final TrackingInfo2 ati;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public Viewer(String typename, TrackingInfo2 ati) {
            // A missing __typename throws here, which rejects a malformed Viewer during mapping.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.ati = ati;
        }

        public TrackingInfo2 getAti() {
            return this.ati;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], typename);
                    // As in Data, a null ati is written as an explicit null.
                    writer.writeObject(RESPONSE_FIELDS[1], ati != null ? ati.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Viewer{"
                        + "__typename=" + typename + ", "
                        + "ati=" + ati
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Viewer) {
                Viewer that = (Viewer) obj;
                // typename can be compared directly because the constructor guarantees it is
                // non-null. ati needs the null-safe form.
                return this.typename.equals(that.typename) && ((this.ati == null) ? (that.ati == null) : this.ati.equals(that.ati));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Each field adds one multiply-and-XOR round, with typename hashed first and then
                // ati, using 0 when ati is null.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (ati == null) ? 0 : ati.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class ViewerMapper implements ResponseFieldMapper<Viewer> {
            /**
             * One TrackingInfoMapper is reused for every Viewer this mapper reads.
             */
            final TrackingInfo2.TrackingInfoMapper trackingInfoMapper = new TrackingInfo2.TrackingInfoMapper();

            @Override
            public Viewer map(ResponseReader reader) {
                // Fields are read in RESPONSE_FIELDS order, and the indices must stay in step with
                // that array.
                String __typename = reader.readString(RESPONSE_FIELDS[0]);
                TrackingInfo2 ati = reader.readObject(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<TrackingInfo2>() {
                    @Override
                    public TrackingInfo2 read(ResponseReader reader) {
                        return trackingInfoMapper.map(reader);
                    }
                });
                return new Viewer(__typename, ati);
            }
        }
    }

    public static class TrackingInfo2 {
        /**
         * __typename is required, while params may be null when the server sends none.
         */
        static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("params", "params", null, true, Collections.emptyList())
        };

        final String typename;

        final String params;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public TrackingInfo2(String typename, String params) {
            // As in Viewer, a null __typename is rejected during mapping.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.params = params;
        }

        public String getParams() {
            return this.params;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], typename);
                    writer.writeString(RESPONSE_FIELDS[1], params);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // The label is "Ati", the response alias, not the class name.
                cachedToString = "Ati{"
                        + "__typename=" + typename + ", "
                        + "params=" + params
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof TrackingInfo2) {
                TrackingInfo2 that = (TrackingInfo2) obj;
                // Same equality rule as Viewer: strict on typename, null-safe on params.
                return this.typename.equals(that.typename) && ((this.params == null) ? (that.params == null) : this.params.equals(that.params));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Same two-round hash as Viewer. A null params contributes 0 in the final XOR.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (params == null) ? 0 : params.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class TrackingInfoMapper implements ResponseFieldMapper<TrackingInfo2> {
            @Override
            public TrackingInfo2 map(ResponseReader reader) {
                // Both strings are read in RESPONSE_FIELDS order. params may come back null.
                String __typename = reader.readString(RESPONSE_FIELDS[0]);
                String params = reader.readString(RESPONSE_FIELDS[1]);
                return new TrackingInfo2(__typename, params);
            }
        }
    }

    public static final class Variables extends Operation.Variables {
        private final String clientParam;

        /**
         * A LinkedHashMap keeps insertion order. It is transient, so it is not serialized with the
         * object.
         */
        private final transient Map<String, Object> variablesMap = new LinkedHashMap<>();

        Variables(String clientParam) {
            this.clientParam = clientParam;
            // The map key must match both the variable name in the document and the variableName
            // in Viewer.RESPONSE_FIELDS.
            this.variablesMap.put("clientParam", clientParam);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the same clientParam value that valueMap exposes, so both forms of
                    // the variables agree.
                    writer.writeString("clientParam", Variables.this.clientParam);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so callers cannot change the variables sent with the
            // request.
            return Collections.unmodifiableMap(variablesMap);
        }
    }
}
