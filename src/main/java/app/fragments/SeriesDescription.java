/*
 * Holds one response object with a required __typename and an optional nested episodeOf object,
 * and converts it in both directions. SeriesDescriptionMapper builds an instance from a
 * ResponseReader and hands the nested object to EpisodeOf.EpisodeOfMapper. marshaller() writes the
 * instance back through a ResponseWriter and delegates the nested part to EpisodeOf's own
 * marshaller. Both directions index the same static FIELDS array, so its order decides which entry
 * each value is read from and written to. All fields are final, which lets hashCode and toString
 * compute once and cache.
 */
package app.fragments;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;

public class SeriesDescription {
    /**
     * Field descriptors shared by reading and writing. Index 0 is __typename, declared
     * non-optional. Index 1 is episodeOf, declared optional, so the response may carry null there.
     * Reordering the entries would misroute values in both the mapper and the marshaller.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("episodeOf", "episodeOf", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final EpisodeOf episodeOf;

    /**
     * Only typename goes through Utils.checkNotNull. episodeOf may be null, matching its optional
     * descriptor.
     */
    public SeriesDescription(String typename, EpisodeOf episodeOf) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.episodeOf = episodeOf;
    }

    public EpisodeOf getEpisodeOf() {
        return this.episodeOf;
    }

    /**
     * Marshaller implementation
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString(FIELDS[0], SeriesDescription.this.typename);
                // A null episodeOf passes null in place of a marshaller, so the writer gets a null
                // value for that field instead of a nested object.
                writer.writeObject(FIELDS[1], SeriesDescription.this.episodeOf != null ? SeriesDescription.this.episodeOf.marshaller() : null);
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SeriesDescription) {
            SeriesDescription that = (SeriesDescription) o;
            // typename cannot be null after construction, so it is compared directly. episodeOf is
            // compared null-safely, so two instances that both lack it are equal.
            return this.typename.equals(that.typename)
                    && ((this.episodeOf == null) ? (that.episodeOf == null) : this.episodeOf.equals(that.episodeOf));
        }
        return false;
    }

    private transient volatile boolean hashCodeComputed;

    private transient volatile int cachedHashCode;

    @Override
    public int hashCode() {
        // Racing threads may each compute the hash, but every input is final, so they all store
        // the same value. The volatile flag is written after the value, so a thread that sees it
        // true also reads the finished hash.
        if (!hashCodeComputed) {
            // With episodeOf null, the result is (1000003 ^ typename.hashCode()) * 1000003,
            // because the final XOR with 0 changes nothing. Int multiplication wraps on overflow.
            // The same fold is used by every hashCode in this file.
            int h = 1;
            h *= 1000003;
            h ^= typename.hashCode();
            h *= 1000003;
            h ^= (episodeOf == null) ? 0 : episodeOf.hashCode();
            cachedHashCode = h;
            hashCodeComputed = true;
        }
        return cachedHashCode;
    }

    private transient volatile String cachedToString;

    @Override
    public String toString() {
        // Built on first call and reused. A null episodeOf prints as "null".
        if (cachedToString == null) {
            cachedToString = "GQLSeriesDescription{"
                    + "__typename=" + typename + ", "
                    + "episodeOf=" + episodeOf
                    + "}";
        }
        return cachedToString;
    }

    public static final class SeriesDescriptionMapper implements ResponseFieldMapper<SeriesDescription> {
        /**
         * Created once per SeriesDescriptionMapper and reused for every map call. It holds no
         * per-call state.
         */
        final EpisodeOf.EpisodeOfMapper episodeOfMapper = new EpisodeOf.EpisodeOfMapper();

        @Override
        public SeriesDescription map(ResponseReader reader) {
            return new SeriesDescription(
                    reader.readString(FIELDS[0]),
                    reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<EpisodeOf>() {
                        @Override
                        public EpisodeOf read(ResponseReader reader) {
                            // The nested reader is scoped to the episodeOf object, so
                            // EpisodeOfMapper reads its fields with EpisodeOf.FIELDS rather than
                            // the outer array.
                            return episodeOfMapper.map(reader);
                        }
                    }));
        }

        public SeriesDescriptionMapper() {
        }
    }

    public static class EpisodeOf {
        /**
         * EpisodeOf's own descriptors: __typename is required and description is optional, so
         * description may be null throughout this class.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final String description;

        public EpisodeOf(String typename, String description) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.description = description;
        }

        public String getDescription() {
            return this.description;
        }

        /**
         * Marshaller implementation
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], EpisodeOf.this.typename);
                    writer.writeString(FIELDS[1], EpisodeOf.this.description);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof EpisodeOf) {
                EpisodeOf that = (EpisodeOf) o;
                // A null description equals only another null description. typename is compared
                // directly because the constructor rules out null.
                return this.typename.equals(that.typename)
                        && ((this.description == null) ? (that.description == null) : this.description.equals(that.description));
            }
            return false;
        }

        private transient volatile boolean hashCodeComputed;

        private transient volatile int cachedHashCode;

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (description == null) ? 0 : description.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        private transient volatile String cachedToString;

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "EpisodeOf{"
                        + "__typename=" + typename + ", "
                        + "description=" + description
                        + "}";
            }
            return cachedToString;
        }

        public static final class EpisodeOfMapper implements ResponseFieldMapper<EpisodeOf> {
            @Override
            public EpisodeOf map(ResponseReader reader) {
                // Both strings are read with EpisodeOf.FIELDS. A null __typename makes the
                // constructor's check fail, and a null description is kept as null.
                return new EpisodeOf(
                        reader.readString(FIELDS[0]),
                        reader.readString(FIELDS[1])
                );
            }

            public EpisodeOfMapper() {
            }
        }
    }
}
