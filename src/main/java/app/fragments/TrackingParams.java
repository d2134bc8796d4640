/*
 * Holds a response object in which the same trackingInfos field is requested three times under the
 * aliases nielsen, ati and gtm, each with its own fixed format and clientParams arguments.
 * TrackingParamsMapper reads __typename and then each alias, passing each nested object to the
 * mapper of the matching class. marshaller() writes the same four entries back in FIELDS order and
 * delegates each present entry to that entry's marshaller. Nielsen, Ati and Gtm share one shape, a
 * required __typename and an optional params string. Each of them repeats the same immutable-value
 * pattern with cached hashCode and toString.
 */
package app.fragments;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;

public class TrackingParams {
    /**
     * In forObject the first argument is the response name and the second the schema field name.
     * Values are keyed by response name, so the three trackingInfos requests land in separate
     * slots. Each argument map is unmodifiable and built with capacity 2 for its two entries. All
     * three tracking entries are optional.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("nielsen", "trackingInfos", new UnmodifiableMapBuilder<String, Object>(2)
                    .put("format", "NIELSEN")
                    .put("clientParams", "vcid=b20")
                    .build(), true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("ati", "trackingInfos", new UnmodifiableMapBuilder<String, Object>(2)
                    .put("format", "ATI")
                    .put("clientParams", "level2=13&x14=App_Mediathek&x16=Android")
                    .build(), true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("gtm", "trackingInfos", new UnmodifiableMapBuilder<String, Object>(2)
                    .put("format", "GOOGLE_TAG_MANAGER")
                    .put("clientParams", "")
                    .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    /**
     * nielsen, ati and gtm may each be null, matching their optional descriptors. Only typename is
     * required.
     */
    final Nielsen nielsen;

    final Ati ati;

    final Gtm gtm;

    /**
     * Only typename is checked. The three tracking entries are stored as given, null included.
     */
    public TrackingParams(String typename, Nielsen nielsen, Ati ati, Gtm gtm) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.nielsen = nielsen;
        this.ati = ati;
        this.gtm = gtm;
    }

    public Ati getAti() {
        return this.ati;
    }

    public Gtm getGtm() {
        return this.gtm;
    }

    public Nielsen getNielsen() {
        return this.nielsen;
    }

    /**
     * Marshaller implementation
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                // Written in descriptor order. Each null tracking entry is passed as a null
                // marshaller, so the writer records null for that alias.
                writer.writeString(FIELDS[0], TrackingParams.this.typename);
                writer.writeObject(FIELDS[1], TrackingParams.this.nielsen != null ? TrackingParams.this.nielsen.marshaller() : null);
                writer.writeObject(FIELDS[2], TrackingParams.this.ati != null ? TrackingParams.this.ati.marshaller() : null);
                writer.writeObject(FIELDS[3], TrackingParams.this.gtm != null ? TrackingParams.this.gtm.marshaller() : null);
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TrackingParams) {
            TrackingParams that = (TrackingParams) o;
            // typename is compared directly since it is never null. The three entries are compared
            // null-safely, and each delegates to its own equals, which checks __typename and
            // params.
            return this.typename.equals(that.typename)
                    && ((this.nielsen == null) ? (that.nielsen == null) : this.nielsen.equals(that.nielsen))
                    && ((this.ati == null) ? (that.ati == null) : this.ati.equals(that.ati))
                    && ((this.gtm == null) ? (that.gtm == null) : this.gtm.equals(that.gtm));
        }
        return false;
    }

    private transient volatile boolean hashCodeComputed;

    private transient volatile int cachedHashCode;

    @Override
    public int hashCode() {
        // With all three entries null, the result is (1000003 ^ typename.hashCode()) * 1000003 *
        // 1000003 * 1000003 in wrapping int arithmetic, because each XOR with 0 leaves h
        // unchanged. The fields are folded in the same order that equals compares them.
        if (!hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= typename.hashCode();
            h *= 1000003;
            h ^= (nielsen == null) ? 0 : nielsen.hashCode();
            h *= 1000003;
            h ^= (ati == null) ? 0 : ati.hashCode();
            h *= 1000003;
            h ^= (gtm == null) ? 0 : gtm.hashCode();
            cachedHashCode = h;
            hashCodeComputed = true;
        }
        return cachedHashCode;
    }

    private transient volatile String cachedToString;

    @Override
    public String toString() {
        // Computed once. Each nested entry contributes its own cached toString, and a missing one
        // prints as "null".
        if (cachedToString == null) {
            cachedToString = "GQLTrackingParams{"
                    + "__typename=" + typename + ", "
                    + "nielsen=" + nielsen + ", "
                    + "ati=" + ati + ", "
                    + "gtm=" + gtm
                    + "}";
        }
        return cachedToString;
    }

    public static final class TrackingParamsMapper implements ResponseFieldMapper<TrackingParams> {
        /**
         * The three nested mappers are created once per TrackingParamsMapper and reused across map
         * calls. Together they are the only state the mapper holds.
         */
        final Nielsen.NielsenMapper nielsenMapper = new Nielsen.NielsenMapper();

        final Ati.AtiMapper atiMapper = new Ati.AtiMapper();

        final Gtm.GtmMapper gtmMapper = new Gtm.GtmMapper();

        @Override
        public TrackingParams map(ResponseReader reader) {
            // Values are read left to right in constructor order: FIELDS[0] for typename, then
            // FIELDS[1] to FIELDS[3]. Each ObjectReader forwards the nested reader to its matching
            // mapper, so an entry read under the ati alias is built by AtiMapper and never by
            // another mapper.
            return new TrackingParams(
                    reader.readString(FIELDS[0]),
                    reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Nielsen>() {
                        @Override
                        public Nielsen read(ResponseReader reader) {
                            return nielsenMapper.map(reader);
                        }
                    }),
                    reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Ati>() {
                        @Override
                        public Ati read(ResponseReader reader) {
                            return atiMapper.map(reader);
                        }
                    }),
                    reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Gtm>() {
                        @Override
                        public Gtm read(ResponseReader reader) {
                            return gtmMapper.map(reader);
                        }
                    }));
        }

        public TrackingParamsMapper() {
        }
    }

    /**
     * Value read under the gtm alias: a required __typename and an optional params string. It is
     * described by Gtm.FIELDS, which shadows the outer FIELDS inside this class.
     */
    public static class Gtm {
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("params", "params", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final String params;

        /**
         * Only typename is checked. A null params is kept as null.
         */
        public Gtm(String typename, String params) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.params = params;
        }

        public String getParams() {
            return this.params;
        }

        /**
         * Marshaller implementation
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes __typename, then params, both with Gtm.FIELDS. A null params is
                    // passed to writeString as null.
                    writer.writeString(FIELDS[0], Gtm.this.typename);
                    writer.writeString(FIELDS[1], Gtm.this.params);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // A Gtm is never equal to an Ati or a Nielsen holding the same strings, because
            // instanceof fails across these unrelated classes.
            if (o instanceof Gtm) {
                Gtm that = (Gtm) o;
                return this.typename.equals(that.typename)
                        && ((this.params == null) ? (that.params == null) : this.params.equals(that.params));
            }
            return false;
        }

        private transient volatile boolean hashCodeComputed;

        private transient volatile int cachedHashCode;

        @Override
        public int hashCode() {
            // With params null, the result is (1000003 ^ typename.hashCode()) * 1000003, since the
            // final XOR with 0 changes nothing.
            if (!hashCodeComputed) {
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

        private transient volatile String cachedToString;

        @Override
        public String toString() {
            // Cached after the first call. A null params prints as "null".
            if (cachedToString == null) {
                cachedToString = "Gtm{"
                        + "__typename=" + typename + ", "
                        + "params=" + params
                        + "}";
            }
            return cachedToString;
        }

        /**
         * Holds no fields. It reads both strings with Gtm.FIELDS and builds a Gtm, which fails if
         * __typename comes back null.
         */
        public static final class GtmMapper implements ResponseFieldMapper<Gtm> {
            @Override
            public Gtm map(ResponseReader reader) {
                return new Gtm(
                        reader.readString(FIELDS[0]),
                        reader.readString(FIELDS[1])
                );
            }

            public GtmMapper() {
            }
        }
    }

    /**
     * Value read under the ati alias, with the same shape and rules as Gtm: a required __typename,
     * an optional params and its own FIELDS array.
     */
    public static class Ati {
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("params", "params", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final String params;

        /**
         * params is stored as given. Only typename is null-checked.
         */
        public Ati(String typename, String params) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.params = params;
        }

        public String getParams() {
            return this.params;
        }

        /**
         * Marshaller implementation
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // The two writes follow Ati.FIELDS order. params reaches the writer unchanged,
                    // including null.
                    writer.writeString(FIELDS[0], Ati.this.typename);
                    writer.writeString(FIELDS[1], Ati.this.params);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Ati) {
                Ati that = (Ati) o;
                // Two Ati values with the same typename and both params null are equal, because
                // the params check is null-safe.
                return this.typename.equals(that.typename)
                        && ((this.params == null) ? (that.params == null) : this.params.equals(that.params));
            }
            return false;
        }

        private transient volatile boolean hashCodeComputed;

        private transient volatile int cachedHashCode;

        @Override
        public int hashCode() {
            // Racing threads may both compute this, but the fields are final, so they store the
            // same result. The flag is written last, so seeing it true implies the cached value is
            // set.
            if (!hashCodeComputed) {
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

        private transient volatile String cachedToString;

        @Override
        public String toString() {
            // Built once per instance. Later calls return the same String object.
            if (cachedToString == null) {
                cachedToString = "Ati{"
                        + "__typename=" + typename + ", "
                        + "params=" + params
                        + "}";
            }
            return cachedToString;
        }

        public static final class AtiMapper implements ResponseFieldMapper<Ati> {
            @Override
            public Ati map(ResponseReader reader) {
                // Reads __typename and params from the ati object. The reader passed in is already
                // scoped to it.
                return new Ati(
                        reader.readString(FIELDS[0]),
                        reader.readString(FIELDS[1])
                );
            }

            public AtiMapper() {
            }
        }
    }

    /**
     * Value read under the nielsen alias. It mirrors Ati and Gtm field for field and uses its own
     * FIELDS array.
     */
    public static class Nielsen {
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("params", "params", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final String params;

        /**
         * typename must be non-null. params may be null.
         */
        public Nielsen(String typename, String params) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.params = params;
        }

        public String getParams() {
            return this.params;
        }

        /**
         * Marshaller implementation
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Written in the same order the mapper reads them, so a marshalled Nielsen
                    // maps back to an equal one.
                    writer.writeString(FIELDS[0], Nielsen.this.typename);
                    writer.writeString(FIELDS[1], Nielsen.this.params);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Nielsen) {
                Nielsen that = (Nielsen) o;
                // typename is compared directly and params null-safely. These are the only two
                // fields.
                return this.typename.equals(that.typename)
                        && ((this.params == null) ? (that.params == null) : this.params.equals(that.params));
            }
            return false;
        }

        private transient volatile boolean hashCodeComputed;

        private transient volatile int cachedHashCode;

        @Override
        public int hashCode() {
            // With params present, the result is ((1000003 ^ typename.hashCode()) * 1000003) ^
            // params.hashCode(), with the multiplication wrapping in int.
            if (!hashCodeComputed) {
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

        private transient volatile String cachedToString;

        @Override
        public String toString() {
            // Cached once. The fields are final, so the string never goes stale.
            if (cachedToString == null) {
                cachedToString = "Nielsen{"
                        + "__typename=" + typename + ", "
                        + "params=" + params
                        + "}";
            }
            return cachedToString;
        }

        public static final class NielsenMapper implements ResponseFieldMapper<Nielsen> {
            @Override
            public Nielsen map(ResponseReader reader) {
                // Both strings are read with Nielsen.FIELDS. A missing params yields a Nielsen
                // with null params rather than an error.
                return new Nielsen(
                        reader.readString(FIELDS[0]),
                        reader.readString(FIELDS[1])
                );
            }

            public NielsenMapper() {
            }
        }
    }
}
