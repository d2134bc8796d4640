/*
 * Builds a GraphQL operation that fetches one series under the viewer, composes its request body,
 * and turns the JSON reply into a small tree of immutable objects. The constructor or Builder
 * checks the id and wraps it in Variables, which exposes it as a value map and writes it as an ID
 * scalar. Parsing runs DataMapper, then ViewerMapper, then SeriesMapper, which hands the series
 * object to the shared SeriesFragment mapper. The marshallers walk the same tree to write the data
 * back out.
 */
package app.boardquery;

import app.fragments.SeriesFragment;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import type.CustomType;

/**
 * Loads one series by id. A null series in the viewer means the series was not found.
 */
public final class SeriesQuery implements Query<SeriesQuery.Data, SeriesQuery.Data, SeriesQuery.Variables> {
    /**
     * The document carries the query plus every fragment it spreads, nested ones included, because
     * the server resolves fragment names only from the same document. Minifying strips the layout
     * whitespace before sending. The selections here must stay in step with the FIELDS arrays
     * below and with the SeriesFragment mapper, since the readers look up exactly these keys.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query SeriesQuery($id: ID!) {\n" +
            "  viewer {\n" +
            "    __typename\n" +
            "    series(id: $id) {\n" +
            "      __typename\n" +
            "      ...GQLFragmentSeries\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "fragment GQLFragmentSeries on SeriesInterface {\n" +
            "  __typename\n" +
            "  ...GQLTrackingParams\n" +
            "  id\n" +
            "  title\n" +
            "  description\n" +
            "  shortDescription\n" +
            "  subscribed\n" +
            "  slug\n" +
            "  kidsContent\n" +
            "  defaultTeaserImage {\n" +
            "    __typename\n" +
            "    ...GQLFragmentImageInfo\n" +
            "  }\n" +
            "  externalURLS {\n" +
            "    __typename\n" +
            "    edges {\n" +
            "      __typename\n" +
            "      node {\n" +
            "        __typename\n" +
            "        url\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "  status {\n" +
            "    __typename\n" +
            "    id\n" +
            "  }\n" +
            "}\n" +
            "fragment GQLTrackingParams on TrackableThingInterface {\n" +
            "  __typename\n" +
            "  nielsen: trackingInfos(format: NIELSEN, clientParams: \"vcid=b20\") {\n" +
            "    __typename\n" +
            "    params\n" +
            "  }\n" +
            "  ati: trackingInfos(format: ATI, clientParams: \"level2=13&x14=App_Mediathek&x16=Android\") {\n" +
            "    __typename\n" +
            "    params\n" +
            "  }\n" +
            "  gtm: trackingInfos(format: GOOGLE_TAG_MANAGER, clientParams: \"\") {\n" +
            "    __typename\n" +
            "    params\n" +
            "  }\n" +
            "}\n" +
            "fragment GQLFragmentImageInfo on ImageInterface {\n" +
            "  __typename\n" +
            "  imageFiles(first: 1) {\n" +
            "    __typename\n" +
            "    edges {\n" +
            "      __typename\n" +
            "      node {\n" +
            "        __typename\n" +
            "        id\n" +
            "        publicLocation\n" +
            "        crops(filter: {format: ASPECT_RATIO_16_9}) {\n" +
            "          __typename\n" +
            "          count\n" +
            "          edges {\n" +
            "            __typename\n" +
            "            node {\n" +
            "              __typename\n" +
            "              publicLocation\n" +
            "              width\n" +
            "              height\n" +
            "            }\n" +
            "          }\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}");

    /**
     * The returned name matches the operation name declared in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "SeriesQuery";
        }
    };

    /**
     * Set once in the constructor and never replaced, so every request built from this instance
     * sends the same id.
     */
    private final Variables variables;

    /**
     * A null id is rejected here, before any request exists, so every instance carries a non-null
     * id.
     */
    public SeriesQuery(String id) {
        Utils.checkNotNull(id, "id == null");
        this.variables = new Variables(id);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String operationId() {
        // A fixed identifier for the document, sent in place of or beside the text when persisted
        // queries are used, so it has to stay paired with QUERY_DOCUMENT.
        return "694d5676234fafb22d40f0141df1e7e2fb8eecf96cdcfe8f9cd1eda83b245df3";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Variables variables() {
        return variables;
    }

    @Override
    public Data wrapData(Data data) {
        // The parsed Data is already the result type, so it passes through unchanged.
        return data;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new mapper per call. Each mapper builds its child mappers as fields, so one call
        // yields the whole chain down to the fragment.
        return new Data.DataMapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into a Buffer so both input forms share the single BufferedSource parse
        // path.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(BufferedSource source) throws IOException {
        // DEFAULT adapters register no custom scalar mappings.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // Without explicit flags the body skips automatic persistence and always includes the full
        // document.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Setting id again replaces the earlier value. Calling build() before id() fails the null
     * check, so no query with a null id is created.
     */
    public static final class Builder {
        private String id;

        Builder() {
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public SeriesQuery build() {
            Utils.checkNotNull(id, "id == null");
            return new SeriesQuery(id);
        }
    }

    public static final class Variables extends Operation.Variables {
        private final String id;
        /**
         * LinkedHashMap keeps insertion order. The map is transient, so Java serialization skips
         * it, and valueMap() hands out only a read-only view, so callers cannot alter the
         * variables sent.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String id) {
            this.id = id;
            this.valueMap.put("id", id);
        }

        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the id through the adapter for the ID custom scalar, matching the
                    // `$id: ID!` declaration in the document.
                    writer.writeCustom("id", CustomType.ID, id);
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The true flag marks viewer as nullable, so a reply without it still maps.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forObject("viewer", "viewer", null, true, Collections.emptyList())
        };

        final Viewer viewer;

        public Data(Viewer viewer) {
            this.viewer = viewer;
        }

        public Viewer getViewer() {
            return viewer;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A missing viewer is written as an explicit null rather than omitted.
                    writer.writeObject(FIELDS[0], viewer != null ? viewer.marshaller() : null);
                }
            };
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final Viewer.ViewerMapper viewerMapper = new Viewer.ViewerMapper();

            @Override
            public Data map(ResponseReader reader) {
                // The ObjectReader callback runs only for a present object. A null viewer in the
                // reply yields Data with a null viewer instead of an error.
                return new Data(reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<Viewer>() {
                    @Override
                    public Viewer read(ResponseReader reader) {
                        return viewerMapper.map(reader);
                    }
                }));
            }
        }
    }

    public static class Viewer {
        /**
         * The series argument map says the id argument is taken from the operation variable named
         * id. This lets the reader and writer resolve the field's arguments from Variables instead
         * of from a fixed value.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("series", "series", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("id", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "id").build())
                        .build(), true, Collections.emptyList())
        };

        final String typename;
        final Series series;

        public Viewer(String typename, Series series) {
            // __typename is required and checked. series may be null, which is how a missing
            // series is represented.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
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
                    writer.writeObject(FIELDS[1], series != null ? series.marshaller() : null);
                }
            };
        }

        public static final class ViewerMapper implements ResponseFieldMapper<Viewer> {
            final Series.SeriesMapper seriesMapper = new Series.SeriesMapper();

            @Override
            public Viewer map(ResponseReader reader) {
                // Fields are read in FIELDS order: the type name first, then the nested series
                // object.
                String typename = reader.readString(FIELDS[0]);
                Series series = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Series>() {
                    @Override
                    public Series read(ResponseReader reader) {
                        return seriesMapper.map(reader);
                    }
                });
                return new Viewer(typename, series);
            }
        }
    }

    public static class Series {
        /**
         * The second entry is not a real JSON key. It is a fragment marker that tells the reader
         * to pass the same series object to a fragment mapper.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final String typename;
        final Fragments fragments;

        public Series(String typename, Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // Both values are required, so a Series cannot exist without its fragment data. Code
            // that only checks for a non-null series can rely on getFragments() succeeding.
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
                    // writeFragment writes the fragment's fields into this same object, not into a
                    // nested one, mirroring how readFragment read them.
                    writer.writeFragment(fragments.seriesFragment.marshaller());
                }
            };
        }

        public static final class SeriesMapper implements ResponseFieldMapper<Series> {
            final SeriesFragment.SeriesFragmentMapper seriesFragmentMapper = new SeriesFragment.SeriesFragmentMapper();

            @Override
            public Series map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                // The reader hands this same series object to SeriesFragmentMapper, which reads
                // the fields selected by GQLFragmentSeries, such as title and slug.
                SeriesFragment seriesFragment = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<SeriesFragment>() {
                    @Override
                    public SeriesFragment read(ResponseReader reader) {
                        return seriesFragmentMapper.map(reader);
                    }
                });
                // Wrapping goes through the Fragments constructor, which throws if the fragment
                // mapper returned null.
                return new Series(typename, new Fragments(seriesFragment));
            }
        }

        /**
         * Holds the typed fragment views of a series; here there is only the one from
         * GQLFragmentSeries.
         */
        public static class Fragments {
            final SeriesFragment seriesFragment;

            public Fragments(SeriesFragment seriesFragment) {
                this.seriesFragment = Utils.checkNotNull(seriesFragment, "seriesFragment == null");
            }

            public SeriesFragment getSeriesFragment() {
                return seriesFragment;
            }
        }
    }
}
