/*
 * Describes a GraphQL mutation without variables that calls deleteMyPersonalData with an empty
 * input object and reads back __typename and clientMutationId. composeRequestBody hands this
 * operation to OperationRequestBodyComposer. Each parse overload ends in
 * SimpleOperationResponseParser, which fills a DeleteMyPersonalDataResult through
 * responseFieldMapper. That mapper delegates the nested object to DeleteMyPersonalDataMapper, and
 * the marshallers write the same two levels back in FIELDS order. The result objects cache their
 * toString and hashCode on first use.
 */
package app.graphql.mutation;

import java.util.Collections;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.Utils;
import okio.ByteString;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import java.io.IOException;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Deletes personal data associated with the current user.
 */
public final class DeleteMyPersonalDataMutation implements Mutation<DeleteMyPersonalDataMutation.DeleteMyPersonalDataResult, DeleteMyPersonalDataMutation.DeleteMyPersonalDataResult, Operation.Variables> {
    /**
     * input: {} passes an empty input object; apart from __typename, clientMutationId is the only
     * data requested.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation DeleteMyPersonalDataMutation {\n" +
            "  deleteMyPersonalData(input: {}) {\n" +
            "    __typename\n" +
            "    clientMutationId\n" +
            "  }\n" +
            "}");
    /**
     * Shared by all instances and returned by name().
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "DeleteMyPersonalDataMutation";
        }
    };
    /**
     * Shares Operation.EMPTY_VARIABLES because the operation declares no variables.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    /**
     * Takes no arguments because the operation has no variables, so all instances send the same
     * request.
     */
    public DeleteMyPersonalDataMutation() {
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public ResponseFieldMapper<DeleteMyPersonalDataMutation.DeleteMyPersonalDataResult> responseFieldMapper() {
        // A new mapper on each call; it builds its nested mapper once.
        return new DeleteMyPersonalDataMutation.DeleteMyPersonalDataResult.DeleteMyPersonalDataResultMapper();
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public ByteString composeRequestBody(boolean includeFeagmentDataFields, boolean includeFieldArguments, ScalarTypeAdapters trackingParams) {
        // Passes all three arguments through; the overloads below fix the booleans to false and
        // true.
        return OperationRequestBodyComposer.compose(this, includeFeagmentDataFields, includeFieldArguments, trackingParams);
    }

    @Override
    public Response<DeleteMyPersonalDataMutation.DeleteMyPersonalDataResult> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Every other parse overload ends in this one.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<DeleteMyPersonalDataMutation.DeleteMyPersonalDataResult> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Wraps the bytes in a new Buffer so they can be read as a BufferedSource.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<DeleteMyPersonalDataMutation.DeleteMyPersonalDataResult> parse(BufferedSource source) throws IOException {
        // Falls back to ScalarTypeAdapters.DEFAULT when no adapters are given.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<DeleteMyPersonalDataMutation.DeleteMyPersonalDataResult> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        // Same as the one-argument form with the default adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Operation.Variables variables() {
        // Always the shared empty variables from the field initializer.
        return this.variables;
    }

    @Override
    public String operationId() {
        // A fixed identifier string for this operation.
        return "48dd3ae8b915fcdb5b11ba68daeecc0f76f9f0402039e6784cc978aad14149a2";
    }

    @Override
    public DeleteMyPersonalDataResult wrapData(DeleteMyPersonalDataResult data) {
        // The data type and the wrapped type are the same, so the value is returned as given.
        return data;
    }

    /**
     * Root of the response, holding the single optional deleteMyPersonalData object, which may be
     * null.
     */
    public static class DeleteMyPersonalDataResult implements Operation.Data {
        /**
         * UnmodifiableMapBuilder(0) with no entries builds the empty input object that matches input: {} in the
         * document.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forObject("deleteMyPersonalData", "deleteMyPersonalData", (new UnmodifiableMapBuilder(1)).put("input", (new UnmodifiableMapBuilder(0)).build()).build(), true, Collections.emptyList())};
        final DeleteMyPersonalData deleteMyPersonalData;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public DeleteMyPersonalDataResult(DeleteMyPersonalData deleteMyPersonalData) {
            this.deleteMyPersonalData = deleteMyPersonalData;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // FIELDS[0] is the only entry; a null child is written as a null object.
                    ResponseField field = DeleteMyPersonalDataMutation.DeleteMyPersonalDataResult.FIELDS[0];

                    writer.writeObject(field, DeleteMyPersonalDataResult.this.deleteMyPersonalData != null?DeleteMyPersonalDataResult.this.deleteMyPersonalData.marshaller():null);
                }
            };
        }

        @Override
        public String toString() {
            // Built once; the final field keeps the cached text valid.
            if(this.$toString == null) {
                this.$toString = "Data{deleteMyPersonalData=" + this.deleteMyPersonalData + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(o instanceof DeleteMyPersonalDataResult) {
                DeleteMyPersonalDataResult that = (DeleteMyPersonalDataResult)o;
                // Two instances whose children are both null count as equal.
                return this.deleteMyPersonalData == null?that.deleteMyPersonalData == null:this.deleteMyPersonalData.equals(that.deleteMyPersonalData);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Example: with deleteMyPersonalData null, h = 1 * 1000003 ^ 0 = 1000003. The flag is
            // set after $hashCode is stored, so a reader that sees the flag gets the finished
            // value.
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.deleteMyPersonalData == null?0:this.deleteMyPersonalData.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class DeleteMyPersonalDataResultMapper implements ResponseFieldMapper<DeleteMyPersonalDataMutation.DeleteMyPersonalDataResult> {
            /**
             * Created once and reused by every map call.
             */
            final DeleteMyPersonalDataMutation.DeleteMyPersonalData.DeleteMyPersonalDataMapper deleteMyPersonalDataMapper = new DeleteMyPersonalDataMutation.DeleteMyPersonalData.DeleteMyPersonalDataMapper();

            @Override
            public DeleteMyPersonalDataMutation.DeleteMyPersonalDataResult map(ResponseReader reader) {
                // The ObjectReader forwards the nested reader to the reused
                // DeleteMyPersonalDataMapper.
                DeleteMyPersonalDataMutation.DeleteMyPersonalData deleteMyPersonalData = reader.readObject(DeleteMyPersonalDataMutation.DeleteMyPersonalDataResult.FIELDS[0], new ResponseReader.ObjectReader<DeleteMyPersonalDataMutation.DeleteMyPersonalData>() {
                    @Override
                    public DeleteMyPersonalDataMutation.DeleteMyPersonalData read(ResponseReader reader) {
                        return DeleteMyPersonalDataResult.DeleteMyPersonalDataResultMapper.this.deleteMyPersonalDataMapper.map(reader);
                    }
                });
                return new DeleteMyPersonalDataMutation.DeleteMyPersonalDataResult(deleteMyPersonalData);
            }
        }
    }

    /**
     * Mutation payload: the required __typename and the optional clientMutationId.
     */
    public static class DeleteMyPersonalData {
        /**
         * Index 0 is required (optional flag false) and index 1 is optional; the marshaller and
         * the mapper read them by these indices.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("clientMutationId", "clientMutationId", null, true, Collections.emptyList())};
        final String typename;
        final String clientMutationId;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public DeleteMyPersonalData(String typename, String clientMutationId) {
            // This check goes through Utils, not the imported ResponseField, which here is ResponseField as used
            // for FIELDS.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // clientMutationId may be null and is not checked.
            this.clientMutationId = clientMutationId;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] fields = DeleteMyPersonalData.FIELDS;

                    // Writes in FIELDS order; clientMutationId may be written as null.
                    writer.writeString(fields[0], DeleteMyPersonalData.this.typename);
                    writer.writeString(fields[1], DeleteMyPersonalData.this.clientMutationId);
                }
            };
        }

        @Override
        public String toString() {
            if(this.$toString == null) {
                this.$toString = "DeleteMyPersonalData{__typename=" + this.typename + ", clientMutationId=" + this.clientMutationId + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(o instanceof DeleteMyPersonalData) {
                DeleteMyPersonalData that = (DeleteMyPersonalData)o;
                // typename is checked for null at construction, so only clientMutationId needs the
                // null test.
                return this.typename.equals(that.typename) && (this.clientMutationId == null?that.clientMutationId == null:this.clientMutationId.equals(that.clientMutationId));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Two multiply-then-xor rounds: (1000003 ^ typename.hashCode()) * 1000003 ^ (the
            // clientMutationId hash, or 0 when it is null).
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.clientMutationId == null?0:this.clientMutationId.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class DeleteMyPersonalDataMapper implements ResponseFieldMapper<DeleteMyPersonalDataMutation.DeleteMyPersonalData> {
            @Override
            public DeleteMyPersonalDataMutation.DeleteMyPersonalData map(ResponseReader reader) {
                // Arguments are evaluated from left to right, so __typename is read before
                // clientMutationId; a null __typename makes the constructor throw.
                return new DeleteMyPersonalDataMutation.DeleteMyPersonalData(reader.readString(DeleteMyPersonalDataMutation.DeleteMyPersonalData.FIELDS[0]), reader.readString(DeleteMyPersonalDataMutation.DeleteMyPersonalData.FIELDS[1]));
            }
        }
    }
}
