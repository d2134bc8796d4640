/*
 * Describes one GraphQL query that asks for the programme guide entries of a single broadcast
 * service twice in one request. The first selection, aliased today, gets the current slot of the
 * present day. The second, aliased startDay, gets the full list for a caller-chosen day, and every
 * entry in both lists is carried by the shared EpgEntry fragment. A caller builds an EpgQuery from
 * three required variables; the client library turns it into a request body through
 * composeRequestBody and turns the JSON reply back into Data through parse or responseFieldMapper.
 * Parsing walks a chain of mappers, DataMapper to ViewerMapper to TodayMapper or StartDayMapper to
 * the entry and fragment mappers, and the marshallers walk the same tree back out to a writer. The
 * response classes keep their fields final and cache toString and hashCode lazily.
 */
package app.boardquery;

import app.fragments.EpgEntry;
import type.CustomType;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okio.ByteString;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Data serves as both the raw and the wrapped result type, which is why wrapData can hand its
 * argument back unchanged; Variables carries the three inputs declared in the query text.
 */
public final class EpgQuery
        implements Query<EpgQuery.Data, EpgQuery.Data, EpgQuery.Variables> {
    /**
     * The full request text. Both aliased broadcastService selections take the same $bsId and
     * differ only in their epg arguments: a fixed dayOffset 0 with the CURRENT slot, versus the
     * $startDate day. $accessibleInFilter is used only deep inside GQLFragmentBroadcastOn to
     * filter streaming URLs. The minifier compacts the text once, at class load. Edits here must
     * still parse as GraphQL and must stay in step with the FIELDS arrays below and with the
     * EpgEntry mapper that reads the reply.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query EpgQuery($bsId: ID!, $startDate: Day!, $accessibleInFilter: ID!) {\n" +
            "  viewer {\n" +
            "    __typename\n" +
            "    today: broadcastService(id: $bsId) {\n" +
            "      __typename\n" +
            "      epg(dayOffset: 0, slots: [CURRENT]) {\n" +
            "        __typename\n" +
            "        ...GQLEPGEntry\n" +
            "      }\n" +
            "    }\n" +
            "    startDay: broadcastService(id: $bsId) {\n" +
            "      __typename\n" +
            "      epg(day: $startDate) {\n" +
            "        __typename\n" +
            "        ...GQLEPGEntry\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "fragment GQLEPGEntry on EPGEntry {\n" +
            "  __typename\n" +
            "  start\n" +
            "  current\n" +
            "  broadcastEvent {\n" +
            "    __typename\n" +
            "    ...GQLFragmentBroadcastOn\n" +
            "    ...GQLTrackingParams\n" +
            "    publicationOf {\n" +
            "      __typename\n" +
            "      ...GQLFragmentProgramme\n" +
            "      ...GQLFragmentClipBasicInfo\n" +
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
            "fragment GQLFragmentProgramme on ProgrammeInterface {\n" +
            "  __typename\n" +
            "  duration\n" +
            "  episodeOf {\n" +
            "    __typename\n" +
            "    ...GQLFragmentSeries\n" +
            "  }\n" +
            "  id\n" +
            "  title\n" +
            "  kicker\n" +
            "  defaultTeaserImage {\n" +
            "    __typename\n" +
            "    ...GQLFragmentImageInfo\n" +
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
            "}");

    /**
     * Single shared instance returned by name(); the name it reports matches the operation name
     * written in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "EpgQuery";
        }
    };

    /**
     * Built once in the constructor and returned as is by variables(), so every request body
     * composed from this query carries the same three values.
     */
    private final Variables variables;

    /**
     * All three variables are non-null GraphQL inputs (ID!, Day!, ID!), so a null argument fails
     * here through Utils.checkNotNull rather than producing a request the server would reject.
     */
    public EpgQuery(String bsId, Long startDate, String accessibleInFilter) {
        Utils.checkNotNull(bsId, "bsId == null");
        Utils.checkNotNull(startDate, "startDate == null");
        Utils.checkNotNull(accessibleInFilter, "accessibleInFilter == null");
        variables = new Variables(bsId, startDate, accessibleInFilter);
    }

    // Hash identifying this query for persisted-query requests
    @Override
    public String operationId() {
        return "be84fb86304da735d37e760976893a7a8df8a960a890edddf6c8da076a30bda8";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Data wrapData(Data data) {
        // Data is already the result type callers receive, so nothing is converted between parsing
        // and delivery.
        return data;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new DataMapper, with its own chain of child mappers, is built on each call; the
        // mappers keep no per-response state, only references to their child mappers.
        return new Data.DataMapper();
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        // Both flags pass straight through; whether the body carries the query text, the
        // operationId hash, or both is decided inside OperationRequestBodyComposer.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public Response<EpgQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The other three parse overloads end here. SimpleOperationResponseParser reads the JSON
        // reply and uses responseFieldMapper() to build Data, decoding custom scalars through the
        // given adapters.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<EpgQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Writes the bytes into a fresh okio Buffer so the BufferedSource overload can read them.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<EpgQuery.Data> parse(BufferedSource source) throws IOException {
        // Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<EpgQuery.Data> parse(ByteString byteString) throws IOException {
        // Chains through the ByteString overload and then the source overload, so all four parse
        // paths share one implementation.
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // Fixed flags: automatic query persistence off and the full query document included, so
        // the body does not depend on the server already knowing operationId.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        // Same fixed flags as the overload above, combined with the default scalar adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Variables variables() {
        // Always the instance built in the constructor.
        return variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Entry point for code outside this package, since the Builder constructor is package-private.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Mutable holder for the three variables. Setters may be called in any order and more than
     * once, with the last value winning, and nothing is checked until build().
     */
    public static final class Builder {
        private String bsId;
        private Long startDate;
        private String accessibleInFilter;

        Builder() {
        }

        public Builder setAccessibleInFilter(String accessibleInFilter) {
            this.accessibleInFilter = accessibleInFilter;
            return this;
        }

        public Builder setBsId(String bsId) {
            this.bsId = bsId;
            return this;
        }

        /**
         * The null checks run here so that a missing setter is reported with that variable's name.
         * For example, calling only setBsId and setAccessibleInFilter before build() fails with
         * startDate == null. The EpgQuery constructor then checks the same three values again.
         */
        public EpgQuery build() {
            Utils.checkNotNull(bsId, "bsId == null");
            Utils.checkNotNull(startDate, "startDate == null");
            Utils.checkNotNull(accessibleInFilter, "accessibleInFilter == null");
            return new EpgQuery(bsId, startDate, accessibleInFilter);
        }

        /**
         * startDate is held as a Long but is sent as the DAY custom scalar, so its form on the
         * wire depends on the adapter registered for CustomType.DAY.
         */
        public Builder setStartDate(Long startDate) {
            this.startDate = startDate;
            return this;
        }
    }

    /**
     * Holds the inputs in two forms: typed fields, which marshaller() writes into the request
     * body, and a name-to-value map returned by valueMap().
     */
    public static final class Variables extends Operation.Variables {
        private final String bsId;

        private final Long startDate;

        private final String accessibleInFilter;

        /**
         * Insertion-ordered, so valueMap() lists bsId, startDate and accessibleInFilter in the
         * order the query declares them. Marked transient, so default Java serialization skips it.
         */
        private final transient Map<String, Object> valuesMap = new LinkedHashMap<String, Object>();

        /**
         * Package-private and unchecked; EpgQuery's constructor runs the null checks before it
         * calls this one.
         */
        Variables(String bsId, Long startDate, String accessibleInFilter) {
            this.bsId = bsId;
            this.startDate = startDate;
            this.accessibleInFilter = accessibleInFilter;
            this.valuesMap.put("bsId", bsId);
            this.valuesMap.put("startDate", startDate);
            this.valuesMap.put("accessibleInFilter", accessibleInFilter);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so callers cannot add or replace variables. The backing
            // map is filled only in the constructor.
            return Collections.unmodifiableMap(valuesMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // Writes each variable with its GraphQL custom type rather than as a plain string or
            // number, so the registered scalar adapters decide the JSON form. The names written
            // must match the $-names in QUERY_DOCUMENT.
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeCustom("bsId", CustomType.ID, bsId);
                    // startDate goes out as DAY while the other two go out as ID, matching the
                    // Day! and ID! declarations in the query.
                    writer.writeCustom("startDate", CustomType.DAY, startDate);
                    writer.writeCustom("accessibleInFilter", CustomType.ID, accessibleInFilter);
                }
            };
        }
    }

    /**
     * GraphQL Operation data
     */
    public static class Data implements Operation.Data {
        /**
         * One entry per top-level selection; the true flag marks viewer as nullable, so a reply
         * whose viewer is null still parses.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forObject("viewer", "viewer", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * May be null, matching the nullable FIELDS entry, so callers of getViewer must check
         * before descending.
         */
        final Viewer viewer;

        /**
         * Lazily filled cache for toString. The hash fields below work the same way: all three are
         * volatile, so a value written by one thread is visible to others, and transient, so
         * default serialization skips them.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * No null check here, unlike the required __typename of the nested types, because viewer
         * is optional.
         */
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
                    // When viewer is null, a null marshaller is passed, so the field is still
                    // handed to the writer as a null object rather than left out.
                    writer.writeObject(Data.FIELDS[0], viewer != null ? viewer.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built on first call and then reused. Two threads racing here may both build the
            // string, which does no harm because the final fields it reads give the same text each
            // time.
            if (this.$toString == null) {
                this.$toString = "Data{"
                        + "viewer=" + viewer
                        + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Null-safe: two Data objects with null viewers are equal, and a null viewer never
                // equals a non-null one.
                return ((this.viewer == null) ? (that.viewer == null) : this.viewer.equals(that.viewer));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // A separate flag, rather than a test of $hashCode == 0, lets a computed hash that
            // happens to be 0 be cached as well.
            if (!$hashCodeMemoized) {
                int h = 1;
                // Worked value: with viewer null, h = 1 * 1000003 = 1000003, and the XOR with 0
                // leaves 1000003. int multiplication wraps silently on overflow, which does not
                // matter for a hash.
                h *= 1000003;
                h ^= ((this.viewer == null) ? 0 : this.viewer.hashCode());
                // The hash is stored before the flag is set. Since both are volatile, a thread
                // that sees the flag as true also sees the stored hash; swapping these two lines
                // could let a reader return a stale 0.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }


        /**
         * Top of the parse chain: reads the single viewer object and passes its contents to
         * ViewerMapper.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per DataMapper and reused for every viewer it reads.
             */
            final Viewer.ViewerMapper viewerMapper = new Viewer.ViewerMapper();

            public DataMapper() {
            }

            @Override
            public EpgQuery.Data map(ResponseReader reader) {
                // The ObjectReader callback runs only when the reply holds an object under viewer;
                // otherwise viewer stays null and Data is built with a null viewer.
                Viewer viewer = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<Viewer>() {
                    @Override
                    public Viewer read(ResponseReader reader) {
                        return viewerMapper.map(reader);
                    }
                });
                return new EpgQuery.Data(viewer);
            }
        }
    }

    /**
     * Holds both aliased broadcastService results; either one may be null independently of the
     * other.
     */
    public static class Viewer {
        /**
         * The first argument of forObject is the response key (the alias) and the second is the
         * schema field name. So both entries select broadcastService but read it from different
         * keys, today and startDay. Each argument map binds id to the bsId variable, mirroring the
         * query text.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("today", "broadcastService", new UnmodifiableMapBuilder<String, Object>(1)
                .put("id", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "bsId").build())
                .build(), true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("startDay", "broadcastService", new UnmodifiableMapBuilder<String, Object>(1)
                .put("id", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "bsId").build())
                .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Required: the FIELDS entry is non-nullable and the constructor rejects null.
         */
        final String typename;

        final Today today;

        final StartDay startDay;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Viewer(String typename, Today today, StartDay startDay) {
            // A null __typename from the reply fails here, so every Viewer that exists has one,
            // and equals and hashCode rely on that.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.today = today;
            this.startDay = startDay;
        }

        public Today getToday() {
            return this.today;
        }

        public StartDay getStartDay() {
            return this.startDay;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes in FIELDS order: __typename first, then the two aliases, each written
                    // as a null object when absent.
                    writer.writeString(Viewer.FIELDS[0], typename);
                    writer.writeObject(Viewer.FIELDS[1], today != null ? today.marshaller() : null);
                    writer.writeObject(Viewer.FIELDS[2], startDay != null ? startDay.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Viewer{"
                        + "__typename=" + typename + ", "
                        + "today=" + today + ", "
                        + "startDay=" + startDay
                        + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Viewer) {
                Viewer that = (Viewer) o;
                // typename is compared directly because the constructor guarantees it is non-null;
                // the two alias fields use null-safe comparison.
                return this.typename.equals(that.typename)
                        && ((this.today == null) ? (that.today == null) : this.today.equals(that.today))
                        && ((this.startDay == null) ? (that.startDay == null) : this.startDay.equals(that.startDay));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Each field is folded in by multiplying the running value by 1000003 and XOR-ing
                // in the field's hash, so field order matters. With both aliases null, the result
                // is ((1000003 ^ t) * 1000003) * 1000003 in wrapping int arithmetic, where t is
                // the __typename hash.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.today == null) ? 0 : this.today.hashCode();
                h *= 1000003;
                h ^= (this.startDay == null) ? 0 : this.startDay.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads __typename and then passes each alias to its own child mapper; both child mappers
         * are built once and reused.
         */
        public static final class ViewerMapper implements ResponseFieldMapper<Viewer> {
            final Today.TodayMapper todayMapper = new Today.TodayMapper();
            final StartDay.StartDayMapper startDayMapper = new StartDay.StartDayMapper();

            public ViewerMapper() {
            }

            @Override
            public Viewer map(ResponseReader reader) {
                // Reads follow FIELDS order; the reader looks up each field by its response key,
                // so today and startDay are read from separate objects even though both come from
                // broadcastService.
                String typename = reader.readString(Viewer.FIELDS[0]);
                Today today = reader.readObject(Viewer.FIELDS[1], new ResponseReader.ObjectReader<Today>() {
                    @Override
                    public Today read(ResponseReader reader) {
                        return todayMapper.map(reader);
                    }
                });
                StartDay startDay = reader.readObject(Viewer.FIELDS[2], new ResponseReader.ObjectReader<StartDay>() {
                    @Override
                    public StartDay read(ResponseReader reader) {
                        return startDayMapper.map(reader);
                    }
                });
                return new Viewer(typename, today, startDay);
            }
        }
    }

    /**
     * One broadcast service's guide entries for the day given by the startDate variable.
     */
    public static class StartDay {
        /**
         * epg is read as a nullable list. Its argument map binds day to the startDate variable,
         * matching epg(day: $startDate) in the query.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("epg", "epg", new UnmodifiableMapBuilder<String, Object>(1)
                .put("day", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "startDate").build())
                .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        /**
         * May be null. When present, each element was built by StartDayEpgMapper and so has a
         * non-null __typename and fragment.
         */
        final List<StartDayEpg> epg;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public StartDay(String typename, List<StartDayEpg> epg) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.epg = epg;
        }

        public List<StartDayEpg> getEpg() {
            return this.epg;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(StartDay.FIELDS[0], typename);
                    // Each entry is written as a nested object through its own marshaller, in list
                    // order.
                    writer.writeList(StartDay.FIELDS[1], epg, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
                            // The ListWriter callback receives a raw List, so the cast restores
                            // the element type; it holds because the list handed to writeList is
                            // this.epg.
                            for (StartDayEpg item: (List<StartDayEpg>)items) {
                                itemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "StartDay{"
                        + "__typename=" + typename + ", "
                        + "epg=" + epg
                        + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof StartDay) {
                StartDay that = (StartDay) o;
                // List equality compares elements pairwise and in order, so the same entries in a
                // different order are not equal.
                return this.typename.equals(that.typename)
                        && ((this.epg == null) ? (that.epg == null) : this.epg.equals(that.epg));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                // Uses List.hashCode, which depends on element order and on each StartDayEpg's own
                // cached hash.
                h ^= (this.epg == null) ? 0 : this.epg.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads __typename and then the epg list, sending every list item through one shared
         * StartDayEpgMapper.
         */
        public static final class StartDayMapper implements ResponseFieldMapper<StartDay> {
            final StartDayEpg.StartDayEpgMapper epgMapper = new StartDayEpg.StartDayEpgMapper();

            public StartDayMapper() {
            }

            @Override
            public StartDay map(ResponseReader reader) {
                String typename = reader.readString(StartDay.FIELDS[0]);
                // Each list item is read as an object and mapped by the reused epgMapper; the
                // resulting list keeps the order of the reply.
                List<StartDayEpg> epg = reader.readList(StartDay.FIELDS[1], new ResponseReader.ListReader<StartDayEpg>() {
                    @Override
                    public StartDayEpg read(ResponseReader.ListItemReader scope) {
                        return scope.readObject(new ResponseReader.ObjectReader<StartDayEpg>() {
                            @Override
                            public StartDayEpg read(ResponseReader reader) {
                                return epgMapper.map(reader);
                            }
                        });
                    }
                });
                return new StartDay(typename, epg);
            }
        }
    }

    /**
     * One guide entry of the startDay list: its own __typename plus the EpgEntry fragment, both
     * read from the same JSON object.
     */
    public static class StartDayEpg {
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        /**
         * Never null, because the constructor rejects null, so marshaller, equals and hashCode use
         * it without checks.
         */
        private final StartDayFragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public StartDayEpg(String __typename, StartDayFragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public StartDayFragments getFragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(StartDayEpg.FIELDS[0], __typename);
                    // The fragment's fields go into this same writer rather than under a nested
                    // key, because in the reply they sit beside __typename in one object.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Epg1{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof StartDayEpg) {
                StartDayEpg that = (StartDayEpg) o;
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class StartDayEpgMapper implements ResponseFieldMapper<StartDayEpg> {
            final StartDayFragments.StartDayFragmentsMapper fragmentsMapper = new StartDayFragments.StartDayFragmentsMapper();

            public StartDayEpgMapper() {
            }

            @Override
            public StartDayEpg map(ResponseReader reader) {
                // Both reads use the same reader, positioned on one entry object: __typename
                // first, and then the fragment mapper pulls the EpgEntry fields from that same
                // object.
                String __typename = reader.readString(StartDayEpg.FIELDS[0]);
                StartDayFragments fragments = fragmentsMapper.map(reader);
                return new StartDayEpg(__typename, fragments);
            }
        }

        /**
         * Groups the fragment spreads selected on a startDay entry; here there is only
         * GQLEPGEntry.
         */
        public static class StartDayFragments {
            final EpgEntry gqlEpgEntry;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public StartDayFragments(EpgEntry gqlEpgEntry) {
                // A null fragment fails here; the message spells the name as gQLEPGEntry,
                // following the fragment's GraphQL name.
                this.gqlEpgEntry = Utils.checkNotNull(gqlEpgEntry, "gQLEPGEntry == null");
            }

            public EpgEntry getGqlEpgEntry() {
                return this.gqlEpgEntry;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment merges the output of the EpgEntry marshaller into the
                        // enclosing entry object instead of nesting it.
                        writer.writeFragment(gqlEpgEntry.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{"
                            + "gQLEPGEntry=" + gqlEpgEntry
                            + "}";
                }
                return this.$toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof StartDayFragments) {
                    StartDayFragments that = (StartDayFragments) o;
                    return this.gqlEpgEntry.equals(that.gqlEpgEntry);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.gqlEpgEntry.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class StartDayFragmentsMapper implements ResponseFieldMapper<StartDayFragments> {
                /**
                 * A fragment pseudo-field keyed on __typename, with an empty condition list, that
                 * readFragment receives when reading the fragment from the current object.
                 */
                static final ResponseField[] FIELDS = {
                    ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                /**
                 * Built once per fragments mapper and reused for each entry of the list.
                 */
                final EpgEntry.EpgEntryMapper gqlEpgEntryMapper = new EpgEntry.EpgEntryMapper();

                public StartDayFragmentsMapper() {
                }

                @Override
                public StartDayFragments map(ResponseReader reader) {
                    // Passes the reader, still on the entry object, to EpgEntryMapper; the
                    // StartDayFragments constructor then rejects a null result.
                    EpgEntry gqlEpgEntry = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<EpgEntry>() {
                        @Override
                        public EpgEntry read(ResponseReader reader) {
                            return gqlEpgEntryMapper.map(reader);
                        }
                    });
                    return new StartDayFragments(gqlEpgEntry);
                }
            }
        }
    }

    /**
     * The same broadcast service as StartDay, but selected with fixed epg arguments that ask for
     * the current slot of the present day.
     */
    public static class Today {
        /**
         * The argument map stores dayOffset as the integer 0 and slots as the text [CURRENT],
         * mirroring the literal arguments in QUERY_DOCUMENT; no variable is involved.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("epg", "epg", new UnmodifiableMapBuilder<String, Object>(2).put("dayOffset", 0)
                .put("slots", "[CURRENT]").build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        /**
         * Mirrors StartDay.epg: may be null, and each element carries a non-null __typename and
         * EpgEntry fragment.
         */
        final List<TodayEpg> epg;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Today(String typename, List<TodayEpg> epg) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.epg = epg;
        }

        public List<TodayEpg> getEpg() {
            return this.epg;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Today.FIELDS[0], typename);
                    writer.writeList(Today.FIELDS[1], epg, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
                            // Same raw-List cast as in StartDay; it holds because the list passed
                            // in is this.epg.
                            for (TodayEpg item: (List<TodayEpg>)items) {
                                itemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Today{"
                        + "__typename=" + typename + ", "
                        + "epg=" + epg
                        + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Today) {
                Today that = (Today) o;
                return this.typename.equals(that.typename)
                        && ((this.epg == null) ? (that.epg == null) : this.epg.equals(that.epg));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                // Same folding as StartDay: an absent list adds 0 after the second multiply, so
                // (1000003 ^ t) * 1000003 is the result, with t the __typename hash.
                h ^= (this.epg == null) ? 0 : this.epg.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Same read order as StartDayMapper: __typename, then the epg list with one TodayEpg per
         * item.
         */
        public static final class TodayMapper implements ResponseFieldMapper<Today> {
            final TodayEpg.TodayEpgMapper epgMapper = new TodayEpg.TodayEpgMapper();

            public TodayMapper() {
            }

            @Override
            public Today map(ResponseReader reader) {
                String typename = reader.readString(Today.FIELDS[0]);
                // An empty list in the reply gives an empty list here; only a null or missing epg
                // value leaves the field null.
                List<TodayEpg> epg = reader.readList(Today.FIELDS[1], new ResponseReader.ListReader<TodayEpg>() {
                    @Override
                    public TodayEpg read(ResponseReader.ListItemReader scope) {
                        return scope.readObject(new ResponseReader.ObjectReader<TodayEpg>() {
                            @Override
                            public TodayEpg read(ResponseReader reader) {
                                return epgMapper.map(reader);
                            }
                        });
                    }
                });
                return new Today(typename, epg);
            }
        }
    }

    /**
     * Entry of the today list, built exactly like StartDayEpg from __typename plus the EpgEntry
     * fragment.
     */
    public static class TodayEpg {
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        private final TodayFragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public TodayEpg(String __typename, TodayFragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            // Required for the same reason as in StartDayEpg: marshaller, equals and hashCode
            // dereference fragments without checks.
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public TodayFragments getFragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(TodayEpg.FIELDS[0], __typename);
                    // The fragment fields follow __typename in the same writer, matching the flat
                    // layout in which TodayEpgMapper reads them.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Epg{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof TodayEpg) {
                TodayEpg that = (TodayEpg) o;
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class TodayEpgMapper implements ResponseFieldMapper<TodayEpg> {
            final TodayFragments.TodayFragmentsMapper fragmentsMapper = new TodayFragments.TodayFragmentsMapper();

            public TodayEpgMapper() {
            }

            @Override
            public TodayEpg map(ResponseReader reader) {
                // The fragment mapper reads from the same reader, so the EpgEntry fields come from
                // this entry's object and not from a child object.
                String __typename = reader.readString(TodayEpg.FIELDS[0]);
                TodayFragments fragments = fragmentsMapper.map(reader);
                return new TodayEpg(__typename, fragments);
            }
        }

        /**
         * Same shape as StartDayFragments. Both hold an EpgEntry, so code that needs only the
         * entry can treat today and startDay results alike through getGqlEpgEntry.
         */
        public static class TodayFragments {
            final EpgEntry gqlEpgEntry;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public TodayFragments(EpgEntry gqlEpgEntry) {
                this.gqlEpgEntry = Utils.checkNotNull(gqlEpgEntry, "gQLEPGEntry == null");
            }

            public EpgEntry getGqlEpgEntry() {
                return this.gqlEpgEntry;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(gqlEpgEntry.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{"
                            + "gQLEPGEntry=" + gqlEpgEntry
                            + "}";
                }
                return this.$toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof TodayFragments) {
                    TodayFragments that = (TodayFragments) o;
                    return this.gqlEpgEntry.equals(that.gqlEpgEntry);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // Only the EpgEntry's hash contributes, so two TodayFragments with equal
                    // entries always hash alike, consistent with equals.
                    h ^= this.gqlEpgEntry.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class TodayFragmentsMapper implements ResponseFieldMapper<TodayFragments> {
                static final ResponseField[] FIELDS = {
                    ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                final EpgEntry.EpgEntryMapper gqlEpgEntryMapper = new EpgEntry.EpgEntryMapper();

                public TodayFragmentsMapper() {
                }

                @Override
                public TodayFragments map(ResponseReader reader) {
                    // Reads the GQLEPGEntry fragment from the current entry object; the
                    // TodayFragments constructor then rejects a null result.
                    EpgEntry gqlEpgEntry = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<EpgEntry>() {
                        @Override
                        public EpgEntry read(ResponseReader reader) {
                            return gqlEpgEntryMapper.map(reader);
                        }
                    });
                    return new TodayFragments(gqlEpgEntry);
                }
            }
        }
    }
}
