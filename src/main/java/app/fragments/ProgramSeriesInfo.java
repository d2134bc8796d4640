/*
 * Maps a programme's id, optional episode number and optional episodeOf object from a response,
 * and writes them back. ProgramSeriesInfoMapper reads the four FIELDS entries in index order and
 * passes episodeOf to SeriesMapper. SeriesMapper reads the series __typename and then, through
 * FragmentsMapper, the series fragment, while the marshallers emit the same fields in the same
 * order. __typename and id must be present at the top level and a Series always needs its
 * fragment, while episodeNumber and episodeOf may be null.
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

/**
 * GQLFragmentProgramSeriesInfo: a programme's id, episode number and the series it belongs to
 * (episodeOf).
 */
public class ProgramSeriesInfo {
    /**
     * id uses the ID custom type, so the reader and writer reach it through a CustomTypeField
     * cast; episodeNumber and episodeOf are marked optional.
     */
    static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
            ResponseField.forInt("episodeNumber", "episodeNumber", null, true, Collections.emptyList()),
            ResponseField.forObject("episodeOf", "episodeOf", null, true, Collections.emptyList())
    };

    final String typename;
    final String id;
    final Integer episodeNumber;
    final Series series;

    public ProgramSeriesInfo(String typename, String id, Integer episodeNumber, Series series) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        // A null id, like a null __typename, throws here, so a constructed ProgramSeriesInfo
        // always carries both.
        this.id = Utils.checkNotNull(id, "id == null");
        this.episodeNumber = episodeNumber;
        this.series = series;
    }

    public Series getSeries() {
        return series;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString(FIELDS[0], typename);
                // writeCustom and readCustomType take the CustomTypeField form that forCustomType
                // produced, hence the cast on FIELDS[1].
                writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
                // episodeNumber is an Integer and may be written as null.
                writer.writeInt(FIELDS[2], episodeNumber);
                writer.writeObject(FIELDS[3], series != null ? series.marshaller() : null);
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProgramSeriesInfo) {
            ProgramSeriesInfo that = (ProgramSeriesInfo) o;
            // The nullable episodeNumber and series are compared null-safely; typename and id
            // cannot be null by construction.
            return typename.equals(that.typename) && id.equals(that.id)
                    && (episodeNumber == null ? that.episodeNumber == null : episodeNumber.equals(that.episodeNumber))
                    && (series == null ? that.series == null : series.equals(that.series));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds each field in declaration order, multiplying by 1000003 and then
        // xoring; a null optional field contributes 0.
        int h = 1;
        h = (h * 1000003) ^ typename.hashCode();
        h = (h * 1000003) ^ id.hashCode();
        h = (h * 1000003) ^ (episodeNumber == null ? 0 : episodeNumber.hashCode());
        return (h * 1000003) ^ (series == null ? 0 : series.hashCode());
    }

    @Override
    public String toString() {
        return "GQLFragmentProgramSeriesInfo{__typename=" + typename + ", id=" + id + ", episodeNumber=" + episodeNumber + ", episodeOf=" + series + "}";
    }

    public static final class ProgramSeriesInfoMapper implements ResponseFieldMapper<ProgramSeriesInfo> {
        final Series.SeriesMapper seriesMapper = new Series.SeriesMapper();

        @Override
        public ProgramSeriesInfo map(ResponseReader reader) {
            String typename = reader.readString(FIELDS[0]);
            // Read as a String through the ID custom type; a missing id makes the constructor
            // throw.
            String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
            Integer episodeNumber = reader.readInt(FIELDS[2]);
            Series series = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Series>() {
                @Override
                public Series read(ResponseReader reader) {
                    return seriesMapper.map(reader);
                }
            });
            return new ProgramSeriesInfo(typename, id, episodeNumber, series);
        }
    }

    /**
     * The episodeOf object: its __typename plus the series fragment.
     */
    public static class Series {
        /**
         * FIELDS[1] is a fragment slot with no type condition, unlike the Programme-conditioned
         * slots in Item.Node.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final String typename;
        final Fragments fragments;

        public Series(String typename, Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // fragments must be non-null; SeriesMapper always supplies one, or construction has
            // already failed inside it.
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public Fragments getFragments() {
            return fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // The series fragment is written into the same writer, right after __typename.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Series) {
                Series that = (Series) o;
                return typename.equals(that.typename) && fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return (((1 * 1000003) ^ typename.hashCode()) * 1000003) ^ fragments.hashCode();
        }

        @Override
        public String toString() {
            return "EpisodeOf{__typename=" + typename + ", fragments=" + fragments + "}";
        }

        public static final class SeriesMapper implements ResponseFieldMapper<Series> {
            final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public Series map(ResponseReader reader) {
                // Java evaluates these arguments left to right, so __typename is read before the
                // fragment, matching the FIELDS order.
                return new Series(reader.readString(FIELDS[0]), fragmentsMapper.map(reader));
            }
        }

        public static class Fragments {
            final SeriesFragment seriesFragment;

            public Fragments(SeriesFragment seriesFragment) {
                // The series fragment is mandatory: if the reader yields null for it, construction
                // fails with this message.
                this.seriesFragment = Utils.checkNotNull(seriesFragment, "seriesFragment == null");
            }

            public SeriesFragment getSeriesFragment() {
                return seriesFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(seriesFragment.marshaller());
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                return o == this || (o instanceof Fragments && seriesFragment.equals(((Fragments) o).seriesFragment));
            }

            @Override
            public int hashCode() {
                return (1 * 1000003) ^ seriesFragment.hashCode();
            }

            @Override
            public String toString() {
                return "Fragments{gQLFragmentSeries=" + seriesFragment + "}";
            }

            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                final SeriesFragment.SeriesFragmentMapper seriesFragmentMapper = new SeriesFragment.SeriesFragmentMapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // Uses Series.FIELDS[1] because Fragments declares no field list of its own.
                    // The SeriesFragment result goes straight into the constructor, so a null
                    // there throws.
                    return new Fragments(reader.readFragment(Series.FIELDS[1], new ResponseReader.ObjectReader<SeriesFragment>() {
                        @Override
                        public SeriesFragment read(ResponseReader reader) {
                            return seriesFragmentMapper.map(reader);
                        }
                    }));
                }
            }
        }
    }
}
