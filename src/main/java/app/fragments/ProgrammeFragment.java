/*
 * Holds one programme record from a GraphQL response and converts it in both directions.
 * ProgrammeFragmentMapper reads the fields listed in FIELDS from a ResponseReader in array order
 * and builds an immutable instance, while marshaller() writes the same fields to a ResponseWriter
 * by the same indices. The nested EpisodeOf and DefaultTeaserImage objects work the same way: each
 * keeps its own __typename plus a fragments wrapper holding a SeriesFragment or ImageInfoFragment,
 * which is read from and written to that same object level rather than a child object. Every class
 * computes its hashCode and toString once and caches them, which stays accurate because all data
 * fields are final.
 */
package app.fragments;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import type.CustomType;

public class ProgrammeFragment {
    /**
     * Field descriptors indexed by position in both the mapper and the marshaller, so moving an
     * entry changes what FIELDS[n] means in both places and every index there must change with it.
     * The fourth argument marks a field optional, so only __typename and id are required, which
     * matches the two null checks in the constructor.
     */
    static final ResponseField[] FIELDS = new ResponseField[]{
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("duration", "duration", null, true, CustomType.BIGINT, Collections.emptyList()),
            ResponseField.forObject("episodeOf", "episodeOf", null, true, Collections.emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
            ResponseField.forString("title", "title", null, true, Collections.emptyList()),
            ResponseField.forString("kicker", "kicker", null, true, Collections.emptyList()),
            ResponseField.forObject("defaultTeaserImage", "defaultTeaserImage", null, true, Collections.emptyList())
    };

    final String typename;

    final Long duration;

    final EpisodeOf episodeOf;

    final String id;

    final String title;

    final String kicker;

    final DefaultTeaserImage defaultTeaserImage;

    /**
     * Lazily filled caches: transient keeps them out of Java serialization, and volatile makes a
     * value written by one thread visible to the others.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * A separate flag is needed because 0 is a valid hash value, so cachedHashCode alone could not
     * tell "not yet computed" from a real 0.
     */
    private transient volatile boolean hashCodeComputed;

    /**
     * Only typename and id are checked, and Utils.checkNotNull throws with the given message when
     * either is null; that lets equals, hashCode and the marshaller dereference them without
     * guards. The other five values may be null.
     */
    public ProgrammeFragment(String typename, Long duration, EpisodeOf episodeOf, String id, String title, String kicker, DefaultTeaserImage defaultTeaserImage) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.duration = duration;
        this.episodeOf = episodeOf;
        this.id = Utils.checkNotNull(id, "id == null");
        this.title = title;
        this.kicker = kicker;
        this.defaultTeaserImage = defaultTeaserImage;
    }

    public DefaultTeaserImage getDefaultTeaserImage() {
        return defaultTeaserImage;
    }

    public Long getDuration() {
        return this.duration;
    }

    public EpisodeOf getEpisodeOf() {
        return this.episodeOf;
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getKicker() {
        return this.kicker;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof ProgrammeFragment) {
            ProgrammeFragment that = (ProgrammeFragment) o;
            // Required fields are compared directly, while each nullable field counts two nulls as
            // equal and otherwise delegates to equals. So a null duration on one side and 0L on
            // the other are unequal.
            return (this.typename.equals(that.typename)) && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration)) && ((this.episodeOf == null) ? (that.episodeOf == null) : this.episodeOf.equals(that.episodeOf)) && this.id.equals(that.id) && ((this.title == null) ? (that.title == null) : this.title.equals(that.title)) && ((this.kicker == null) ? (that.kicker == null) : this.kicker.equals(that.kicker)) && ((this.defaultTeaserImage == null) ? (that.defaultTeaserImage == null) : this.defaultTeaserImage.equals(that.defaultTeaserImage));
        }
        return false;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                // Writes follow FIELDS order. For the two nested objects a null marshaller is
                // passed when the value is absent, so writeObject is never handed a call on a null
                // reference.
                writer.writeString(ProgrammeFragment.FIELDS[0], ProgrammeFragment.this.typename);
                // FIELDS[1] and FIELDS[3] were built with forCustomType, which is why these casts
                // to CustomTypeField succeed; rebuilding either with forString would make the cast
                // throw ClassCastException.
                writer.writeCustom((ResponseField.CustomTypeField) ProgrammeFragment.FIELDS[1], ProgrammeFragment.this.duration);
                writer.writeObject(ProgrammeFragment.FIELDS[2], (ProgrammeFragment.this.episodeOf != null) ? ProgrammeFragment.this.episodeOf.marshaller() : null);
                writer.writeCustom((ResponseField.CustomTypeField) ProgrammeFragment.FIELDS[3], ProgrammeFragment.this.id);
                writer.writeString(ProgrammeFragment.FIELDS[4], ProgrammeFragment.this.title);
                writer.writeString(ProgrammeFragment.FIELDS[5], ProgrammeFragment.this.kicker);
                writer.writeObject(ProgrammeFragment.FIELDS[6], (ProgrammeFragment.this.defaultTeaserImage != null) ? ProgrammeFragment.this.defaultTeaserImage.marshaller() : null);
            }
        };
    }

    @Override
    public int hashCode() {
        // Two threads racing past this check both compute the same value from final fields, so the
        // second write only repeats the first. cachedHashCode is written before the flag, and
        // because both are volatile, a thread that sees the flag as true also sees the stored
        // hash.
        if (!this.hashCodeComputed) {
            // Each step multiplies by 1000003 and XORs in one field's hash, with null counting as
            // 0 and int overflow wrapping silently. For example, with a typename hash of 5, h goes
            // from 1 to 1000003 and then to 1000003 ^ 5 = 1000006 before the next multiply.
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= ((this.duration == null) ? 0 : this.duration.hashCode());
            h *= 1000003;
            h ^= ((this.episodeOf == null) ? 0 : this.episodeOf.hashCode());
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= ((this.title == null) ? 0 : this.title.hashCode());
            h *= 1000003;
            h ^= ((this.kicker == null) ? 0 : this.kicker.hashCode());
            h *= 1000003;
            h ^= ((this.defaultTeaserImage == null) ? 0 : this.defaultTeaserImage.hashCode());
            this.cachedHashCode = h;
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    @Override
    public String toString() {
        // Built on first call and reused afterwards. Null fields appear as the text null because
        // of string concatenation.
        if (this.cachedToString == null)
            this.cachedToString = "GQLFragmentProgramme{__typename=" + this.typename + ", duration=" + this.duration + ", episodeOf=" + this.episodeOf + ", id=" + this.id + ", title=" + this.title + ", kicker=" + this.kicker + ", defaultTeaserImage=" + this.defaultTeaserImage + "}";
        return this.cachedToString;
    }

    public static final class ProgrammeFragmentMapper implements ResponseFieldMapper<ProgrammeFragment> {
        /**
         * Child mappers are created once per ProgrammeFragmentMapper and reused on every map call;
         * they keep no state between calls.
         */
        final ProgrammeFragment.EpisodeOf.EpisodeOfMapper episodeOfMapper = new ProgrammeFragment.EpisodeOf.EpisodeOfMapper();

        final ProgrammeFragment.DefaultTeaserImage.DefaultTeaserImageMapper defaultTeaserImageMapper = new ProgrammeFragment.DefaultTeaserImage.DefaultTeaserImageMapper();

        @Override
        public ProgrammeFragment map(ResponseReader reader) {
            // If the reads of typename or id yield null, nothing fails here; the constructor call
            // at the end throws instead.
            String typename = reader.readString(ProgrammeFragment.FIELDS[0]);
            // The cast assumes the adapter for CustomType.BIGINT produces a Long; any other type
            // raises ClassCastException at this line.
            Long duration = (Long)reader.readCustomType((ResponseField.CustomTypeField)ProgrammeFragment.FIELDS[1]);
            // readObject hands the nested object's reader to this callback, which delegates to the
            // shared episodeOfMapper.
            ProgrammeFragment.EpisodeOf episodeOf = reader.readObject(ProgrammeFragment.FIELDS[2], new ResponseReader.ObjectReader<ProgrammeFragment.EpisodeOf>() {
                @Override
                public ProgrammeFragment.EpisodeOf read(ResponseReader reader) {
                    return ProgrammeFragmentMapper.this.episodeOfMapper.map(reader);
                }
            });
            // id is declared as CustomType.ID but stored as a String, so the custom value is cast
            // to String and must actually be one.
            String id = (String)reader.readCustomType((ResponseField.CustomTypeField) ProgrammeFragment.FIELDS[3]);
            String title = reader.readString(ProgrammeFragment.FIELDS[4]);
            String kicker = reader.readString(ProgrammeFragment.FIELDS[5]);
            ProgrammeFragment.DefaultTeaserImage defaultTeaserImage = reader.readObject(ProgrammeFragment.FIELDS[6], new ResponseReader.ObjectReader<ProgrammeFragment.DefaultTeaserImage>() {
                @Override
                public ProgrammeFragment.DefaultTeaserImage read(ResponseReader reader) {
                    return ProgrammeFragmentMapper.this.defaultTeaserImageMapper.map(reader);
                }
            });
            // typename and id pass through the constructor's null checks here; the other five
            // values are stored exactly as read.
            return new ProgrammeFragment(typename, duration, episodeOf, id, title, kicker, defaultTeaserImage);
        }
    }

    /**
     * The nested episodeOf object. Unlike its parent, both its fields are required, so an instance
     * always carries a series fragment.
     */
    public static class EpisodeOf {
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        final String typename;

        private final ProgrammeFragment.EpisodeOf.EpisodeOfFragments fragments;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Both arguments must be non-null, and checkNotNull throws otherwise; every later method
         * relies on this and never checks for null.
         */
        public EpisodeOf(String typename, ProgrammeFragment.EpisodeOf.EpisodeOfFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public ProgrammeFragment.EpisodeOf.EpisodeOfFragments getFragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ProgrammeFragment.EpisodeOf.FIELDS[0], ProgrammeFragment.EpisodeOf.this.typename);
                    // The fragment's fields go into the same writer right after __typename, not
                    // under a nested key, mirroring how EpisodeOfMapper reads them from the same
                    // reader.
                    ProgrammeFragment.EpisodeOf.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof ProgrammeFragment.EpisodeOf) {
                ProgrammeFragment.EpisodeOf that = (ProgrammeFragment.EpisodeOf)o;
                // Equal only when both the typename and the fragments wrapper match; the wrapper
                // in turn compares the SeriesFragment through its own equals.
                return (this.typename.equals(that.typename) && this.fragments
                        .equals(that.fragments)) ? true : false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses the same multiply-and-XOR scheme as the outer hashCode, over two fields that
            // are never null, so no zero substitution is needed.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null)
                this.cachedToString = "EpisodeOf{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            return this.cachedToString;
        }

        public static final class EpisodeOfMapper implements ResponseFieldMapper<ProgrammeFragment.EpisodeOf> {
            final ProgrammeFragment.EpisodeOf.EpisodeOfFragments.EpisodeOfFragmentsMapper fragmentsMapper = new ProgrammeFragment.EpisodeOf.EpisodeOfFragments.EpisodeOfFragmentsMapper();

            @Override
            public ProgrammeFragment.EpisodeOf map(ResponseReader reader) {
                // Only __typename is read through FIELDS here. The fragments mapper is given this
                // same reader, so the SeriesFragment data comes from the episodeOf object itself.
                String typename = reader.readString(ProgrammeFragment.EpisodeOf.FIELDS[0]);
                ProgrammeFragment.EpisodeOf.EpisodeOfFragments fragments = this.fragmentsMapper.map(reader);
                return new ProgrammeFragment.EpisodeOf(typename, fragments);
            }
        }

        /**
         * Keeps the embedded fragment apart from the enclosing object's own __typename field.
         */
        public static class EpisodeOfFragments {
            final SeriesFragment series;

            private transient volatile String cachedToString;

            private transient volatile int cachedHashCode;

            private transient volatile boolean hashCodeComputed;

            public EpisodeOfFragments(SeriesFragment series) {
                // A null series is rejected, so equals, hashCode, toString and the marshaller use
                // it without checks.
                this.series = Utils.checkNotNull(series, "gQLFragmentSeries == null");
            }

            public SeriesFragment getSeries() {
                return this.series;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment takes the series marshaller and writes its output into the
                        // current object rather than under a separate key.
                        writer.writeFragment(ProgrammeFragment.EpisodeOf.EpisodeOfFragments.this.series.marshaller());
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                if (o instanceof ProgrammeFragment.EpisodeOf.EpisodeOfFragments) {
                    ProgrammeFragment.EpisodeOf.EpisodeOfFragments that = (ProgrammeFragment.EpisodeOf.EpisodeOfFragments)o;
                    return this.series
                            .equals(that.series);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    // With a single field, the hash reduces to 1000003 XOR the series hash; for a
                    // series hash of 0 the result is 1000003.
                    h ^= this.series.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null)
                    this.cachedToString = "Fragments{gQLFragmentSeries=" + this.series + "}";
                return this.cachedToString;
            }

            public static final class EpisodeOfFragmentsMapper implements ResponseFieldMapper<ProgrammeFragment.EpisodeOf.EpisodeOfFragments> {
                /**
                 * A fragment descriptor keyed on __typename, which readFragment uses to read the
                 * SeriesFragment from the current object.
                 */
                static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                final SeriesFragment.SeriesFragmentMapper seriesMapper = new SeriesFragment.SeriesFragmentMapper();

                @Override
                public ProgrammeFragment.EpisodeOf.EpisodeOfFragments map(ResponseReader reader) {
                    // The callback delegates to the shared seriesMapper. Whatever readFragment
                    // returns goes to the constructor, which throws if it is null.
                    SeriesFragment series = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<SeriesFragment>() {
                        @Override
                        public SeriesFragment read(ResponseReader reader) {
                            return ProgrammeFragment.EpisodeOf.EpisodeOfFragments.EpisodeOfFragmentsMapper.this.seriesMapper.map(reader);
                        }
                    });
                    return new ProgrammeFragment.EpisodeOf.EpisodeOfFragments(series);
                }
            }
        }
    }

    /**
     * Same structure and rules as EpisodeOf, except that the wrapped fragment is an
     * ImageInfoFragment.
     */
    public static class DefaultTeaserImage {
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        final String typename;

        private final ProgrammeFragment.DefaultTeaserImage.DefaultTeaserImageFragments fragments;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Both arguments are required, so an image object cannot exist without its info fragment.
         */
        public DefaultTeaserImage(String typename, ProgrammeFragment.DefaultTeaserImage.DefaultTeaserImageFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public ProgrammeFragment.DefaultTeaserImage.DefaultTeaserImageFragments getFragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ProgrammeFragment.DefaultTeaserImage.FIELDS[0], ProgrammeFragment.DefaultTeaserImage.this.typename);
                    // The image fragment's fields are written into the same writer after
                    // __typename, matching DefaultTeaserImageMapper, which reads them from the
                    // same reader.
                    ProgrammeFragment.DefaultTeaserImage.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof ProgrammeFragment.DefaultTeaserImage) {
                ProgrammeFragment.DefaultTeaserImage that = (ProgrammeFragment.DefaultTeaserImage)o;
                // Compares typename and then the wrapper, which compares the ImageInfoFragment
                // through its equals.
                return (this.typename.equals(that.typename) && this.fragments
                        .equals(that.fragments)) ? true : false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null)
                this.cachedToString = "DefaultTeaserImage{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            return this.cachedToString;
        }

        public static final class DefaultTeaserImageMapper implements ResponseFieldMapper<ProgrammeFragment.DefaultTeaserImage> {
            final ProgrammeFragment.DefaultTeaserImage.DefaultTeaserImageFragments.DefaultTeaserImageFragmentsMapper fragmentsMapper = new ProgrammeFragment.DefaultTeaserImage.DefaultTeaserImageFragments.DefaultTeaserImageFragmentsMapper();

            @Override
            public ProgrammeFragment.DefaultTeaserImage map(ResponseReader reader) {
                // The same reader is passed on, so the ImageInfoFragment fields are read from this
                // object and not from a child.
                String typename = reader.readString(ProgrammeFragment.DefaultTeaserImage.FIELDS[0]);
                ProgrammeFragment.DefaultTeaserImage.DefaultTeaserImageFragments fragments = this.fragmentsMapper.map(reader);
                return new ProgrammeFragment.DefaultTeaserImage(typename, fragments);
            }
        }

        public static class DefaultTeaserImageFragments {
            final ImageInfoFragment imageInfo;

            private transient volatile String cachedToString;

            private transient volatile int cachedHashCode;

            private transient volatile boolean hashCodeComputed;

            public DefaultTeaserImageFragments(ImageInfoFragment imageInfo) {
                // Rejecting null here is what lets the marshaller, equals and hashCode dereference
                // imageInfo directly.
                this.imageInfo = Utils.checkNotNull(imageInfo, "gQLFragmentImageInfo == null");
            }

            public ImageInfoFragment getImageInfo() {
                return this.imageInfo;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // Writes the image info fields into the current object through the
                        // fragment's own marshaller.
                        writer.writeFragment(ProgrammeFragment.DefaultTeaserImage.DefaultTeaserImageFragments.this.imageInfo.marshaller());
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                if (o instanceof ProgrammeFragment.DefaultTeaserImage.DefaultTeaserImageFragments) {
                    ProgrammeFragment.DefaultTeaserImage.DefaultTeaserImageFragments that = (ProgrammeFragment.DefaultTeaserImage.DefaultTeaserImageFragments)o;
                    return this.imageInfo
                            .equals(that.imageInfo);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    // With one field, the result is 1000003 XOR the image info hash.
                    h ^= this.imageInfo.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null)
                    this.cachedToString = "Fragments{gQLFragmentImageInfo=" + this.imageInfo + "}";
                return this.cachedToString;
            }

            public static final class DefaultTeaserImageFragmentsMapper implements ResponseFieldMapper<ProgrammeFragment.DefaultTeaserImage.DefaultTeaserImageFragments> {
                /**
                 * The fragment descriptor used by readFragment below; it is keyed on __typename
                 * like the series descriptor.
                 */
                static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

                final ImageInfoFragment.ImageInfoFragmentMapper imageInfoMapper = new ImageInfoFragment.ImageInfoFragmentMapper();

                @Override
                public ProgrammeFragment.DefaultTeaserImage.DefaultTeaserImageFragments map(ResponseReader reader) {
                    // The callback delegates to the shared imageInfoMapper, and the constructor
                    // then rejects a null result.
                    ImageInfoFragment imageInfo = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ImageInfoFragment>() {
                        @Override
                        public ImageInfoFragment read(ResponseReader reader) {
                            return ProgrammeFragment.DefaultTeaserImage.DefaultTeaserImageFragments.DefaultTeaserImageFragmentsMapper.this.imageInfoMapper.map(reader);
                        }
                    });
                    return new ProgrammeFragment.DefaultTeaserImage.DefaultTeaserImageFragments(imageInfo);
                }
            }
        }
    }
}
