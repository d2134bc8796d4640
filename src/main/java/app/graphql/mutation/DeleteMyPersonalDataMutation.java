package app.graphql.mutation;

import java.util.Collections;

import u1.m_2;
import u1.n_2;
import u1.o_2;
import u1.r_2;
import u1.t_2;

import app.util.k_2;
import app.util.p_2;
import app.util.q_2;

/**
 * Deletes personal data associated with the current user.
 */
public final class DeleteMyPersonalDataMutation implements m_2<DeleteMyPersonalDataMutation.DeleteMyPersonalDataResult, DeleteMyPersonalDataMutation.DeleteMyPersonalDataResult, n_2.c_2> {
    /**
     * Takes no variables and sends an empty input object; it selects only __typename and
     * clientMutationId, so the response confirms the call but returns none of the deleted data.
     */
    public static final String QUERY_DOCUMENT = k_2.a("mutation DeleteMyPersonalDataMutation {\n" +
            "  deleteMyPersonalData(input: {}) {\n" +
            "    __typename\n" +
            "    clientMutationId\n" +
            "  }\n" +
            "}");
    public static final o_2 OPERATION_NAME = new o_2() {
        @Override
        public String a() {
            return "DeleteMyPersonalDataMutation";
        }
    };
    /**
     * Shares n_2.b because the operation declares no variables.
     */
    private final n_2.c_2 variables = n_2.b;

    public DeleteMyPersonalDataMutation() {
    }

    @Override
    public o_2 a() {
        return OPERATION_NAME;
    }

    @Override
    public w1.m_2<DeleteMyPersonalDataMutation.DeleteMyPersonalDataResult> c() {
        return new DeleteMyPersonalDataMutation.DeleteMyPersonalDataResult.DeleteMyPersonalDataResultMapper();
    }

    @Override
    public String d() {
        return QUERY_DOCUMENT;
    }

    @Override
    public ah.h_2 e(boolean includeFeagmentDataFields, boolean includeFieldArguments, t_2 trackingParams) {
        return w1.h_2.a(this, includeFeagmentDataFields, includeFieldArguments, trackingParams);
    }

    @Override
    public n_2.c_2 g() {
        return this.variables;
    }

    @Override
    public String b() {
        return "48dd3ae8b915fcdb5b11ba68daeecc0f76f9f0402039e6784cc978aad14149a2";
    }

    @Override
    public DeleteMyPersonalDataResult f(DeleteMyPersonalDataResult data) {
        return data;
    }

    public static class DeleteMyPersonalDataResult implements n_2.b_2 {
        /**
         * q_2(0) with no entries builds the empty input object that matches input: {} in the
         * document.
         */
        static final r_2[] FIELDS = new r_2[]{r_2.g("deleteMyPersonalData", "deleteMyPersonalData", (new q_2(1)).b("input", (new q_2(0)).a()).a(), true, Collections.emptyList())};
        final DeleteMyPersonalData deleteMyPersonalData;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public DeleteMyPersonalDataResult(DeleteMyPersonalData deleteMyPersonalData) {
            this.deleteMyPersonalData = deleteMyPersonalData;
        }

        @Override
        public w1.n_2 a() {
            return new w1.n_2() {
                @Override
                public void a(p_2 writer) {
                    r_2 field = DeleteMyPersonalDataMutation.DeleteMyPersonalDataResult.FIELDS[0];

                    // A null deleteMyPersonalData is written as null instead of marshalled.
                    writer.e(field, DeleteMyPersonalDataResult.this.deleteMyPersonalData != null?DeleteMyPersonalDataResult.this.deleteMyPersonalData.marshaller():null);
                }
            };
        }

        @Override
        public String toString() {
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
                return this.deleteMyPersonalData == null?that.deleteMyPersonalData == null:this.deleteMyPersonalData.equals(that.deleteMyPersonalData);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Computed once and cached; the fields are final. Example: a null result hashes to 1 *
            // 1000003 ^ 0 = 1000003.
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.deleteMyPersonalData == null?0:this.deleteMyPersonalData.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class DeleteMyPersonalDataResultMapper implements w1.m_2<DeleteMyPersonalDataMutation.DeleteMyPersonalDataResult> {
            final DeleteMyPersonalDataMutation.DeleteMyPersonalData.DeleteMyPersonalDataMapper deleteMyPersonalDataMapper = new DeleteMyPersonalDataMutation.DeleteMyPersonalData.DeleteMyPersonalDataMapper();

            @Override
            public DeleteMyPersonalDataMutation.DeleteMyPersonalDataResult a(w1.o_2 reader) {
                // The nested object is read through a callback into the reused
                // deleteMyPersonalDataMapper.
                DeleteMyPersonalDataMutation.DeleteMyPersonalData deleteMyPersonalData = reader.f(DeleteMyPersonalDataMutation.DeleteMyPersonalDataResult.FIELDS[0], new w1.o_2.c_2<DeleteMyPersonalDataMutation.DeleteMyPersonalData>() {
                    @Override
                    public DeleteMyPersonalDataMutation.DeleteMyPersonalData a(w1.o_2 reader) {
                        return DeleteMyPersonalDataResult.DeleteMyPersonalDataResultMapper.this.deleteMyPersonalDataMapper.a(reader);
                    }
                });
                return new DeleteMyPersonalDataMutation.DeleteMyPersonalDataResult(deleteMyPersonalData);
            }
        }
    }

    public static class DeleteMyPersonalData {
        /**
         * Index 0 is __typename and index 1 is clientMutationId; the marshaller and the mapper
         * rely on this order.
         */
        static final r_2[] FIELDS = new r_2[]{r_2.h("__typename", "__typename", null, false, Collections.emptyList()), r_2.h("clientMutationId", "clientMutationId", null, true, Collections.emptyList())};
        final String typename;
        final String clientMutationId;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public DeleteMyPersonalData(String typename, String clientMutationId) {
            // This check goes through w1.r_2, not the imported r_2, which here is u1.r_2 as used
            // for FIELDS.
            this.typename = w1.r_2.b(typename, "__typename == null");
            // clientMutationId is optional and may stay null.
            this.clientMutationId = clientMutationId;
        }

        public w1.n_2 marshaller() {
            return new w1.n_2() {
                @Override
                public void a(p_2 writer) {
                    r_2[] fields = DeleteMyPersonalData.FIELDS;

                    writer.a(fields[0], DeleteMyPersonalData.this.typename);
                    // Both strings use the same writer call; a null clientMutationId is passed
                    // through.
                    writer.a(fields[1], DeleteMyPersonalData.this.clientMutationId);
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
                return this.typename.equals(that.typename) && (this.clientMutationId == null?that.clientMutationId == null:this.clientMutationId.equals(that.clientMutationId));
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
                // h = ((1 * 1000003) ^ typename hash) * 1000003 ^ id hash, wrapping on int
                // overflow; a null id contributes 0.
                h ^= this.clientMutationId == null?0:this.clientMutationId.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class DeleteMyPersonalDataMapper implements w1.m_2<DeleteMyPersonalDataMutation.DeleteMyPersonalData> {
            @Override
            public DeleteMyPersonalDataMutation.DeleteMyPersonalData a(w1.o_2 reader) {
                // Reads __typename then clientMutationId, in FIELDS order.
                return new DeleteMyPersonalDataMutation.DeleteMyPersonalData(reader.d(DeleteMyPersonalDataMutation.DeleteMyPersonalData.FIELDS[0]), reader.d(DeleteMyPersonalDataMutation.DeleteMyPersonalData.FIELDS[1]));
            }
        }
    }
}
