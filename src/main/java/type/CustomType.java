package type;

import com.apollographql.apollo.api.ScalarType;

/**
 * The custom scalars of the schema and the Java types they map to. DateTime and Day travel as
 * epoch milliseconds, BigInt as a plain number.
 */
public enum CustomType implements ScalarType {
    BIGINT {
        @Override
        public String typeName() {
            return "BigInt";
        }

        @Override
        public String className() {
            return "java.lang.Long";
        }
    },

    DATETIME {
        @Override
        public String typeName() {
            return "DateTime";
        }

        @Override
        public String className() {
            return "java.lang.Long";
        }
    },

    DAY {
        @Override
        public String typeName() {
            return "Day";
        }

        @Override
        public String className() {
            return "java.lang.Long";
        }
    },

    ID {
        @Override
        public String typeName() {
            return "ID";
        }

        @Override
        public String className() {
            return "java.lang.String";
        }
    }
}
