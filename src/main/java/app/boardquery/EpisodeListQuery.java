/*
 * Builds and parses one Apollo GraphQL query for a page of a series' episodes. Callers get an
 * instance through builder(), which fills Variables; Variables lists the values in valueMap and
 * marshals them into the request body that composeRequestBody makes. A response goes through parse
 * into SimpleOperationResponseParser, which drives Data.DataMapper. Each mapper reads its fields
 * in the order of its FIELDS array and hands each nested object to the next mapper, down through
 * Viewer, Series, Episodes, Edge, Node and DefaultTeaserImage. Data and each of these classes also
 * have a marshaller that writes the same fields back through a ResponseWriter in that order.
 */
package app.boardquery;

import app.fragments.ClipBasicInfo;
import app.fragments.ImageInfoFragment;
import app.fragments.ProgramInfo;
import app.fragments.ReactionsFragment;
import app.fragments.TrackingParams;
import com.apollographql.apollo.api.Input;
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
import java.util.List;
import java.util.Map;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import type.CustomType;

/**
 * One page of a series' episodes ($brandId), each with its texts, image, basic clip info, tracking,
 * reactions and programme info.
 */
public final class EpisodeListQuery implements Query<EpisodeListQuery.Data, EpisodeListQuery.Data, EpisodeListQuery.Variables> {
    /**
     * Minified once when the class loads; this is the text sent when the document is included.
     * $limit defaults to 20 in the document, so a query built without limit() asks for 20
     * episodes. $now is used twice in GQLProgramInfo: as the upper bound on the start of
     * pastBroadcasts and as the lower bound on the end of futureBroadcasts.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query EpisodeListQuery($brandId: ID!, $accessibleInFilter: ID!, $now: DateTime!, $limit: Int = 20, $cursor: String) {\n" +
            "  viewer {\n" +
            "    __typename\n" +
            "    series(id: $brandId) {\n" +
            "      __typename\n" +
            "      episodes(first: $limit, after: $cursor) {\n" +
            "        __typename\n" +
            "        pageInfo {\n" +
            "          __typename\n" +
            "          hasNextPage\n" +
            "        }\n" +
            "        edges {\n" +
            "          __typename\n" +
            "          cursor\n" +
            "          node {\n" +
            "            __typename\n" +
            "            id\n" +
            "            title\n" +
            "            kicker\n" +
            "            description\n" +
            "            shortDescription\n" +
            "            defaultTeaserImage {\n" +
            "              __typename\n" +
            "              ...GQLFragmentImageInfo\n" +
            "            }\n" +
            "            ...GQLFragmentClipBasicInfo\n" +
            "            ...GQLTrackingParams\n" +
            "            ...ReactionsFragment\n" +
            "            ...GQLProgramInfo\n" +
            "          }\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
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
            "}\n" +
            "fragment GQLFragmentClipBasicInfo on ClipInterface {\n" +
            "  __typename\n" +
            "  slug\n" +
            "  duration\n" +
            "  bookmarked\n" +
            "  ageRestriction\n" +
            "  downloadable\n" +
            "  hasOfflineUseRights\n" +
            "  availableUntil\n" +
            "  canonicalUrl\n" +
            "  status {\n" +
            "    __typename\n" +
            "    id\n" +
            "  }\n" +
            "  reactions {\n" +
            "    __typename\n" +
            "    likes\n" +
            "    dislikes\n" +
            "  }\n" +
            "  signLanguageEssences {\n" +
            "    __typename\n" +
            "    count\n" +
            "  }\n" +
            "  myInteractions {\n" +
            "    __typename\n" +
            "    progress\n" +
            "    completed\n" +
            "    reaction {\n" +
            "      __typename\n" +
            "      id\n" +
            "    }\n" +
            "  }\n" +
            "  videoFiles(first: 100) {\n" +
            "    __typename\n" +
            "    edges {\n" +
            "      __typename\n" +
            "      node {\n" +
            "        __typename\n" +
            "        ...GQLFragmentVideoFile\n" +
            "      }\n" +
            "    }\n" +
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
            "fragment ReactionsFragment on ClipInterface {\n" +
            "  __typename\n" +
            "  reactions {\n" +
            "    __typename\n" +
            "    likes\n" +
            "    dislikes\n" +
            "  }\n" +
            "}\n" +
            "fragment GQLProgramInfo on ProgrammeInterface {\n" +
            "  __typename\n" +
            "  chromecastEntity\n" +
            "  availableUntil\n" +
            "  episodeNumber\n" +
            "  pastBroadcasts: broadcasts(first: 1, filter: {start: {lte: $now}}, orderBy: START_DESC) {\n" +
            "    __typename\n" +
            "    edges {\n" +
            "      __typename\n" +
            "      node {\n" +
            "        __typename\n" +
            "        ...GQLFragmentBroadcastOn\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "  futureBroadcasts: broadcasts(filter: {end: {gte: $now}}, orderBy: START_ASC) {\n" +
            "    __typename\n" +
            "    edges {\n" +
            "      __typename\n" +
            "      node {\n" +
            "        __typename\n" +
            "        ...GQLFragmentBroadcastOn\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "  initialScreening {\n" +
            "    __typename\n" +
            "    start\n" +
            "  }\n" +
            "}\n" +
            "fragment GQLFragmentVideoFile on VideoFileInterface {\n" +
            "  __typename\n" +
            "  mimetype\n" +
            "  publicLocation\n" +
            "  fileSize\n" +
            "  videoProfile {\n" +
            "    __typename\n" +
            "    id\n" +
            "    width\n" +
            "    height\n" +
            "  }\n" +
            "  subtitles {\n" +
            "    __typename\n" +
            "    edges {\n" +
            "      __typename\n" +
            "      node {\n" +
            "        __typename\n" +
            "        closed\n" +
            "        embedded\n" +
            "        language\n" +
            "        timedTextFiles(filter: {mimetype: {eq: \"text/vtt\"}}) {\n" +
            "          __typename\n" +
            "          edges {\n" +
            "            __typename\n" +
            "            node {\n" +
            "              __typename\n" +
            "              mimetype\n" +
            "              publicLocation\n" +
            "            }\n" +
            "          }\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "fragment GQLFragmentBroadcastOn on BroadcastEventInterface {\n" +
            "  __typename\n" +
            "  start\n" +
            "  end\n" +
            "  ...GQLTrackingParams\n" +
            "  publishedBy {\n" +
            "    __typename\n" +
            "    name\n" +
            "  }\n" +
            "  broadcastedOn {\n" +
            "    __typename\n" +
            "    edges {\n" +
            "      __typename\n" +
            "      node {\n" +
            "        __typename\n" +
            "        chromecastEntity\n" +
            "        streamingUrls(filter: {accessibleIn: {contains: $accessibleInFilter}}) {\n" +
            "          __typename\n" +
            "          edges {\n" +
            "            __typename\n" +
            "            node {\n" +
            "              __typename\n" +
            "              hasEmbeddedSubtitles\n" +
            "              publicLocation\n" +
            "              captions {\n" +
            "                __typename\n" +
            "                edges {\n" +
            "                  __typename\n" +
            "                  node {\n" +
            "                    __typename\n" +
            "                    closed\n" +
            "                    embedded\n" +
            "                    language\n" +
            "                    timedTextFiles(filter: {mimetype: {eq: \"text/vtt\"}}) {\n" +
            "                      __typename\n" +
            "                      edges {\n" +
            "                        __typename\n" +
            "                        node {\n" +
            "                          __typename\n" +
            "                          mimetype\n" +
            "                          publicLocation\n" +
            "                        }\n" +
            "                      }\n" +
            "                    }\n" +
            "                  }\n" +
            "                }\n" +
            "              }\n" +
            "            }\n" +
            "          }\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}");

    /**
     * Returned by name(); the same anonymous instance serves every query object and carries the
     * operation name the document declares.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "EpisodeListQuery";
        }
    };

    /**
     * Built once in the constructor and never replaced, so variables() returns the same object for
     * the life of this query.
     */
    private final Variables variables;

    /**
     * Takes Input wrappers for limit and cursor so that an absent value and a set one stay
     * distinct; the wrappers may not be null, but the value inside one may be.
     */
    public EpisodeListQuery(String brandId, String accessibleInFilter, Long now, Input<Integer> limit, Input<String> cursor) {
        Utils.checkNotNull(brandId, "brandId == null");
        Utils.checkNotNull(accessibleInFilter, "accessibleInFilter == null");
        // now arrives boxed; a Builder on which timestamp() was never called passes null here, and
        // the check throws a NullPointerException with the message now == null.
        Utils.checkNotNull(now, "now == null");
        Utils.checkNotNull(limit, "limit == null");
        Utils.checkNotNull(cursor, "cursor == null");
        this.variables = new Variables(brandId, accessibleInFilter, now, limit, cursor);
    }

    /**
     * Each call returns a fresh Builder, so no two queries share one.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fixed identifier of this operation, returned unchanged; Apollo can send it instead of the
     * document text when the request body is composed with autoPersistQueries set.
     */
    @Override
    public String operationId() {
        return "9727e59ac638721aee7476bd28d11efe53d3dfa531d3dcbb75f5c30b4aed932a";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Variables variables() {
        return variables;
    }

    /**
     * Data is also the wrapped type in this query's signature, so the parsed data passes through
     * unchanged.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * A new DataMapper on each call; it builds the chain of nested mappers in its fields once and
     * reuses each one for every object of its kind in the response, such as every Edge of a page.
     */
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Every request-body overload ends in OperationRequestBodyComposer; the two flags choose
     * whether automatic persisting is used and whether the document text goes into the body.
     */
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The parser reads the response JSON and calls responseFieldMapper() to turn its data part
        // into Data.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The ByteString is written into a new okio Buffer so that it can take the BufferedSource
        // path above.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(BufferedSource source) throws IOException {
        // This overload and the next use ScalarTypeAdapters.DEFAULT instead of adapters supplied
        // by the caller.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // false, true means no automatic persisting, and the full document text goes into the
        // body.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * brandId, geoZone and timestamp are required; limit and cursor are left out unless set.
     */
    public static final class Builder {
        /**
         * brandId, accessibleInFilter and now start as null; build() does not check them, the
         * query constructor does, so a missing value fails only when build() is called.
         */
        private String brandId;
        private String accessibleInFilter;
        private Long now;
        /**
         * Absent by default, so Variables leaves limit out and the document's default of 20
         * applies; limit(5) would make it defined with the value 5.
         */
        private Input<Integer> limit = Input.absent();
        /**
         * Absent by default, so no after value is sent; calling cursor(...) marks it as set.
         */
        private Input<String> cursor = Input.absent();

        /**
         * Package-private, so code outside app.boardquery can get a Builder only through
         * builder().
         */
        Builder() {
        }

        public Builder brandId(String brandId) {
            this.brandId = brandId;
            return this;
        }

        /**
         * The value becomes $accessibleInFilter, which the document uses only to filter
         * streamingUrls by accessibleIn inside GQLFragmentBroadcastOn.
         */
        public Builder geoZone(String accessibleInFilter) {
            this.accessibleInFilter = accessibleInFilter;
            return this;
        }

        /**
         * The primitive long is boxed into now, so once this is called the constructor's null
         * check passes; the value is sent as the DateTime $now.
         */
        public Builder timestamp(long now) {
            this.now = now;
            return this;
        }

        /**
         * An int can never be null, so fromNullable always yields a defined Input here.
         */
        public Builder limit(int limit) {
            this.limit = Input.fromNullable(limit);
            return this;
        }

        /**
         * Input.fromNullable marks the cursor as defined even when it is null, so cursor(null)
         * sends an explicit null instead of leaving cursor out; not calling cursor() keeps it
         * absent.
         */
        public Builder cursor(String cursor) {
            this.cursor = Input.fromNullable(cursor);
            return this;
        }

        /**
         * A required value left unset reaches the constructor as null and makes it throw. For
         * example, builder().brandId("x").build() fails with accessibleInFilter == null, because
         * brandId is checked first and passes.
         */
        public EpisodeListQuery build() {
            return new EpisodeListQuery(brandId, accessibleInFilter, now, limit, cursor);
        }
    }

    public static final class Variables extends Operation.Variables {
        private final String brandId;
        private final String accessibleInFilter;
        private final Long now;
        private final Input<Integer> limit;
        private final Input<String> cursor;
        /**
         * A LinkedHashMap keeps the insertion order brandId, accessibleInFilter, now, limit,
         * cursor for anyone iterating valueMap().
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String brandId, String accessibleInFilter, Long now, Input<Integer> limit, Input<String> cursor) {
            this.brandId = brandId;
            this.accessibleInFilter = accessibleInFilter;
            this.now = now;
            this.limit = limit;
            this.cursor = cursor;
            // The required values always go in. limit and cursor go in only when their Input is
            // defined, so an absent one has no key at all rather than a null value.
            this.valueMap.put("brandId", brandId);
            this.valueMap.put("accessibleInFilter", accessibleInFilter);
            this.valueMap.put("now", now);
            if (limit.defined) {
                this.valueMap.put("limit", limit.value);
            }
            if (cursor.defined) {
                this.valueMap.put("cursor", cursor.value);
            }
        }

        /**
         * An unmodifiable view over the backing map: callers cannot add or remove entries through
         * it.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // A new marshaller on each call; it writes the same keys that valueMap holds, in the
            // same order.
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // ID and DATETIME go through writeCustom, so the JSON form of brandId,
                    // accessibleInFilter and now depends on the scalar adapters registered for
                    // those custom types; limit and cursor are written as a plain Int and String.
                    writer.writeCustom("brandId", CustomType.ID, brandId);
                    writer.writeCustom("accessibleInFilter", CustomType.ID, accessibleInFilter);
                    writer.writeCustom("now", CustomType.DATETIME, now);
                    // Follows the same rule as valueMap: an absent Input writes nothing, and a
                    // defined one reaches the writer even when its value is null.
                    if (limit.defined) {
                        writer.writeInt("limit", limit.value);
                    }
                    if (cursor.defined) {
                        writer.writeString("cursor", cursor.value);
                    }
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * viewer is the only top-level field and may be null; the mapper and the marshaller both
         * address it by index 0.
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
                    // A null viewer is passed to the writer as null rather than skipped.
                    writer.writeObject(FIELDS[0], viewer != null ? viewer.marshaller() : null);
                }
            };
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * Created along with the DataMapper and reused on every map call.
             */
            final Viewer.ViewerMapper viewerMapper = new Viewer.ViewerMapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject calls the inner reader only for a non-null viewer object, so a null
                // viewer in the response gives a Data whose viewer is null.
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
         * The series field carries an arguments map recording that its id comes from the brandId
         * variable; Apollo resolves this against the query's variables, for example when it
         * derives cache keys for the field.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("series", "series", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("id", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "brandId").build())
                        .build(), true, Collections.emptyList())
        };

        final String typename;
        final Series series;

        public Viewer(String typename, Series series) {
            // __typename is declared non-optional in FIELDS, and a null one makes this constructor
            // throw; series may be null.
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
                    // Writes in FIELDS order, __typename first and then series, the same order the
                    // mapper reads.
                    writer.writeObject(FIELDS[1], series != null ? series.marshaller() : null);
                }
            };
        }

        public static final class ViewerMapper implements ResponseFieldMapper<Viewer> {
            final Series.SeriesMapper seriesMapper = new Series.SeriesMapper();

            @Override
            public Viewer map(ResponseReader reader) {
                // All fields are read in FIELDS order before the object is built, so the
                // constructor receives every value at once.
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
         * The arguments map mirrors episodes(first: $limit, after: $cursor) in the document, so a
         * change to either argument has to be made in both places.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("episodes", "episodes", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("first", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "limit").build())
                        .put("after", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "cursor").build())
                        .build(), true, Collections.emptyList())
        };

        final String typename;
        final Episodes episodes;

        public Series(String typename, Episodes episodes) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // episodes is optional, so a series without episodes keeps null here rather than an
            // empty Episodes.
            this.episodes = episodes;
        }

        public Episodes getEpisodes() {
            return episodes;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeObject(FIELDS[1], episodes != null ? episodes.marshaller() : null);
                }
            };
        }

        public static final class SeriesMapper implements ResponseFieldMapper<Series> {
            final Episodes.EpisodesMapper episodesMapper = new Episodes.EpisodesMapper();

            @Override
            public Series map(ResponseReader reader) {
                // Works like ViewerMapper one level down: the typename first, then the nested
                // object, which is handed to EpisodesMapper.
                String typename = reader.readString(FIELDS[0]);
                Episodes episodes = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Episodes>() {
                    @Override
                    public Episodes read(ResponseReader reader) {
                        return episodesMapper.map(reader);
                    }
                });
                return new Series(typename, episodes);
            }
        }
    }

    public static class Episodes {
        /**
         * pageInfo and edges are both optional, so a page can carry edges without paging
         * information or the reverse; each has to be checked for null.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("pageInfo", "pageInfo", null, true, Collections.emptyList()),
                ResponseField.forList("edges", "edges", null, true, Collections.emptyList())
        };

        final String typename;
        final PageInfo pageInfo;
        final List<Edge> edges;

        public Episodes(String typename, PageInfo pageInfo, List<Edge> edges) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.pageInfo = pageInfo;
            this.edges = edges;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public List<Edge> getEdges() {
            return edges;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeObject(FIELDS[1], pageInfo != null ? pageInfo.marshaller() : null);
                    // Each list item is marshalled on its own; a null edge is passed on as a null
                    // item instead of being dropped, so list positions are kept.
                    writer.writeList(FIELDS[2], edges, new ResponseWriter.ListWriter<Edge>() {
                        @Override
                        public void write(List<? extends Edge> items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Edge edge : items) {
                                listItemWriter.writeObject(edge != null ? edge.marshaller() : null);
                            }
                        }
                    });
                }
            };
        }

        public static final class EpisodesMapper implements ResponseFieldMapper<Episodes> {
            final PageInfo.PageInfoMapper pageInfoMapper = new PageInfo.PageInfoMapper();
            final Edge.EdgeMapper edgeMapper = new Edge.EdgeMapper();

            @Override
            public Episodes map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                PageInfo pageInfo = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<PageInfo>() {
                    @Override
                    public PageInfo read(ResponseReader reader) {
                        return pageInfoMapper.map(reader);
                    }
                });
                // readList calls this for each element, and listItemReader.readObject hands the
                // element's object to the shared edgeMapper, so one EdgeMapper builds every edge
                // of the page.
                List<Edge> edges = reader.readList(FIELDS[2], new ResponseReader.ListReader<Edge>() {
                    @Override
                    public Edge read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Edge>() {
                            @Override
                            public Edge read(ResponseReader reader) {
                                return edgeMapper.map(reader);
                            }
                        });
                    }
                });
                return new Episodes(typename, pageInfo, edges);
            }
        }
    }

    public static class PageInfo {
        /**
         * hasNextPage is declared non-optional, matching the primitive boolean field below.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.emptyList())
        };

        final String typename;
        final boolean hasNextPage;

        public PageInfo(String typename, boolean hasNextPage) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.hasNextPage = hasNextPage;
        }

        /**
         * When true, the next page can be requested by passing the last edge's cursor to
         * Builder.cursor.
         */
        public boolean getHasNextPage() {
            return hasNextPage;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeBoolean(FIELDS[1], hasNextPage);
                }
            };
        }

        public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo> {
            @Override
            public PageInfo map(ResponseReader reader) {
                // readBoolean returns a boxed Boolean that is unboxed for the constructor, so a
                // response with a null hasNextPage throws a NullPointerException instead of
                // reading as false.
                return new PageInfo(reader.readString(FIELDS[0]), reader.readBoolean(FIELDS[1]));
            }
        }
    }

    public static class Edge {
        /**
         * cursor is non-optional; passed to Builder.cursor, it becomes the after argument, so the
         * next query starts behind this edge.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("cursor", "cursor", null, false, Collections.emptyList()),
                ResponseField.forObject("node", "node", null, true, Collections.emptyList())
        };

        final String typename;
        final String cursor;
        final Node node;

        public Edge(String typename, String cursor, Node node) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // A null cursor throws here, so every Edge built by EdgeMapper has one; node may still
            // be null.
            this.cursor = Utils.checkNotNull(cursor, "cursor == null");
            this.node = node;
        }

        public String getCursor() {
            return cursor;
        }

        public Node getNode() {
            return node;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeString(FIELDS[1], cursor);
                    writer.writeObject(FIELDS[2], node != null ? node.marshaller() : null);
                }
            };
        }

        public static final class EdgeMapper implements ResponseFieldMapper<Edge> {
            final Node.NodeMapper nodeMapper = new Node.NodeMapper();

            @Override
            public Edge map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                String cursor = reader.readString(FIELDS[1]);
                Node node = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Node>() {
                    @Override
                    public Node read(ResponseReader reader) {
                        return nodeMapper.map(reader);
                    }
                });
                return new Edge(typename, cursor, node);
            }
        }
    }

    /**
     * One episode. The four fragments are read from the same object as the plain fields.
     */
    public static class Node {
        /**
         * Indexes 7 to 10 are four fragment entries, for ClipBasicInfo, TrackingParams,
         * ReactionsFragment and ProgramInfo in that order. They all share the name __typename, so
         * only their position tells them apart, and the mapper's index use has to keep this order.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("title", "title", null, true, Collections.emptyList()),
                ResponseField.forString("kicker", "kicker", null, true, Collections.emptyList()),
                ResponseField.forString("description", "description", null, true, Collections.emptyList()),
                ResponseField.forString("shortDescription", "shortDescription", null, true, Collections.emptyList()),
                ResponseField.forObject("defaultTeaserImage", "defaultTeaserImage", null, true, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final String typename;
        final String id;
        final String title;
        final String kicker;
        final String description;
        final String shortDescription;
        final DefaultTeaserImage defaultTeaserImage;
        /**
         * Never null after construction, though each fragment inside may be null.
         */
        final Fragments fragments;

        public Node(String typename, String id, String title, String kicker, String description, String shortDescription,
                    DefaultTeaserImage defaultTeaserImage, Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // id is a non-optional custom ID read through the ID scalar adapter; a null id throws
            // here.
            this.id = Utils.checkNotNull(id, "id == null");
            this.title = title;
            this.kicker = kicker;
            this.description = description;
            this.shortDescription = shortDescription;
            this.defaultTeaserImage = defaultTeaserImage;
            // The wrapper must be present even when every fragment inside it is null.
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getKicker() {
            return kicker;
        }

        public String getDescription() {
            return description;
        }

        public String getShortDescription() {
            return shortDescription;
        }

        public DefaultTeaserImage getDefaultTeaserImage() {
            return defaultTeaserImage;
        }

        public Fragments getFragments() {
            return fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // FIELDS is typed as plain ResponseField, so the id entry, built with
                    // forCustomType, is cast back to CustomTypeField for writeCustom; moving a
                    // different kind of entry to index 1 would break this cast.
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
                    writer.writeString(FIELDS[2], title);
                    writer.writeString(FIELDS[3], kicker);
                    writer.writeString(FIELDS[4], description);
                    writer.writeString(FIELDS[5], shortDescription);
                    writer.writeObject(FIELDS[6], defaultTeaserImage != null ? defaultTeaserImage.marshaller() : null);
                    // The fragments write their fields into this same writer rather than into a
                    // nested object, as the document spreads them directly onto node.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        public static final class NodeMapper implements ResponseFieldMapper<Node> {
            /**
             * One mapper per nested object or fragment, each created once with the NodeMapper and
             * used for every node of a page.
             */
            final DefaultTeaserImage.DefaultTeaserImageMapper defaultTeaserImageMapper = new DefaultTeaserImage.DefaultTeaserImageMapper();
            final ClipBasicInfo.ClipBasicInfoMapper clipBasicInfoMapper = new ClipBasicInfo.ClipBasicInfoMapper();
            final TrackingParams.TrackingParamsMapper trackingParamsMapper = new TrackingParams.TrackingParamsMapper();
            final ReactionsFragment.ReactionsFragmentMapper reactionsFragmentMapper = new ReactionsFragment.ReactionsFragmentMapper();
            final ProgramInfo.ProgramInfoMapper programInfoMapper = new ProgramInfo.ProgramInfoMapper();

            @Override
            public Node map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                // The same cast as in the marshaller; the custom type ID comes back as a String.
                String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                String title = reader.readString(FIELDS[2]);
                String kicker = reader.readString(FIELDS[3]);
                String description = reader.readString(FIELDS[4]);
                String shortDescription = reader.readString(FIELDS[5]);
                DefaultTeaserImage defaultTeaserImage = reader.readObject(FIELDS[6], new ResponseReader.ObjectReader<DefaultTeaserImage>() {
                    @Override
                    public DefaultTeaserImage read(ResponseReader reader) {
                        return defaultTeaserImageMapper.map(reader);
                    }
                });
                // readFragment passes the node's own reader to the fragment mapper, so
                // ClipBasicInfo reads its fields from the same node object as the plain fields
                // above.
                ClipBasicInfo clipBasicInfo = reader.readFragment(FIELDS[7], new ResponseReader.ObjectReader<ClipBasicInfo>() {
                    @Override
                    public ClipBasicInfo read(ResponseReader reader) {
                        return clipBasicInfoMapper.map(reader);
                    }
                });
                TrackingParams trackingParams = reader.readFragment(FIELDS[8], new ResponseReader.ObjectReader<TrackingParams>() {
                    @Override
                    public TrackingParams read(ResponseReader reader) {
                        return trackingParamsMapper.map(reader);
                    }
                });
                ReactionsFragment reactionsFragment = reader.readFragment(FIELDS[9], new ResponseReader.ObjectReader<ReactionsFragment>() {
                    @Override
                    public ReactionsFragment read(ResponseReader reader) {
                        return reactionsFragmentMapper.map(reader);
                    }
                });
                ProgramInfo programInfo = reader.readFragment(FIELDS[10], new ResponseReader.ObjectReader<ProgramInfo>() {
                    @Override
                    public ProgramInfo read(ResponseReader reader) {
                        return programInfoMapper.map(reader);
                    }
                });
                // The four fragments are wrapped together here; Fragments is always built, so the
                // non-null check in the Node constructor holds for every mapped node.
                return new Node(typename, id, title, kicker, description, shortDescription, defaultTeaserImage,
                        new Fragments(clipBasicInfo, trackingParams, reactionsFragment, programInfo));
            }
        }

        public static class Fragments {
            final ClipBasicInfo clipBasicInfo;
            final TrackingParams trackingParams;
            final ReactionsFragment reactionsFragment;
            final ProgramInfo programInfo;

            /**
             * Accepts null for any fragment; only the marshaller checks them.
             */
            public Fragments(ClipBasicInfo clipBasicInfo, TrackingParams trackingParams, ReactionsFragment reactionsFragment,
                             ProgramInfo programInfo) {
                this.clipBasicInfo = clipBasicInfo;
                this.trackingParams = trackingParams;
                this.reactionsFragment = reactionsFragment;
                this.programInfo = programInfo;
            }

            public ClipBasicInfo getClipBasicInfo() {
                return clipBasicInfo;
            }

            public TrackingParams getTrackingParams() {
                return trackingParams;
            }

            public ReactionsFragment getReactionsFragment() {
                return reactionsFragment;
            }

            public ProgramInfo getProgramInfo() {
                return programInfo;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // Each fragment is written only when it is present; a null one adds
                        // nothing to the output.
                        if (clipBasicInfo != null) {
                            writer.writeFragment(clipBasicInfo.marshaller());
                        }
                        if (trackingParams != null) {
                            writer.writeFragment(trackingParams.marshaller());
                        }
                        if (reactionsFragment != null) {
                            writer.writeFragment(reactionsFragment.marshaller());
                        }
                        if (programInfo != null) {
                            writer.writeFragment(programInfo.marshaller());
                        }
                    }
                };
            }
        }
    }

    public static class DefaultTeaserImage {
        /**
         * Besides __typename, the only entry is the GQLFragmentImageInfo spread at index 1.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final String typename;
        final Fragments fragments;

        public DefaultTeaserImage(String typename, Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // fragments cannot be null here, and its own constructor refuses a null imageInfo, so
            // every teaser image carries image info.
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
                    // imageInfo is used without a null check because the Fragments constructor
                    // guarantees it is set.
                    writer.writeFragment(fragments.imageInfo.marshaller());
                }
            };
        }

        public static final class DefaultTeaserImageMapper implements ResponseFieldMapper<DefaultTeaserImage> {
            final ImageInfoFragment.ImageInfoFragmentMapper imageInfoMapper = new ImageInfoFragment.ImageInfoFragmentMapper();

            @Override
            public DefaultTeaserImage map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                // If this yields null, the Fragments constructor below throws, so a teaser image
                // without image info makes the whole node fail to map.
                ImageInfoFragment imageInfo = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<ImageInfoFragment>() {
                    @Override
                    public ImageInfoFragment read(ResponseReader reader) {
                        return imageInfoMapper.map(reader);
                    }
                });
                return new DefaultTeaserImage(typename, new Fragments(imageInfo));
            }
        }

        /**
         * Unlike Node.Fragments, it has no marshaller; DefaultTeaserImage writes imageInfo
         * directly.
         */
        public static class Fragments {
            final ImageInfoFragment imageInfo;

            public Fragments(ImageInfoFragment imageInfo) {
                this.imageInfo = Utils.checkNotNull(imageInfo, "imageInfo == null");
            }

            public ImageInfoFragment getImageInfo() {
                return imageInfo;
            }
        }
    }
}
