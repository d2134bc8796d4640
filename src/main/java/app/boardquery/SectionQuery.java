/*
 * Describes one paged read of a board section's contents, along with the typed objects its
 * response is read into and written back from. A caller fills a Builder, and build() produces a
 * query whose Variables hold the id, the availability filter, the optional cursor and limit, and
 * the current time. The Apollo runtime sends queryDocument with those variables. It then parses
 * the JSON reply top-down through DataMapper, ViewerMapper, SectionMapper, ContentsMapper,
 * EdgeMapper, NodeMapper and RepresentsMapper, each building one immutable value class. Each value
 * class's marshaller walks the same ResponseField arrays in reverse, writing its fields back out.
 */
package app.boardquery;

import com.apollographql.apollo.api.Input;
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
import app.fragments.ClipFragment;
import app.fragments.TeaserBoard;
import app.fragments.WebPageFragment;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okio.ByteString;
import type.CustomType;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import java.io.IOException;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Implements the Query contract with Data as both the raw and the wrapped result type, which is
 * why wrapData can return its argument unchanged.
 */
public final class SectionQuery implements Query<SectionQuery.Data, SectionQuery.Data, SectionQuery.Variables> {
    /**
     * Built once when the class loads and shared by every instance. The minifier compacts the
     * whitespace of the text, which holds the section query and every fragment it spreads. The
     * $now variable bounds the broadcast filters, $accessibleInFilter limits the streaming URLs,
     * and $limit and $cursor page the section's contents.
     */
    public static final String queryDocument = QueryDocumentMinifier.minify("query SectionQuery($id: ID!, $accessibleInFilter: ID!, $cursor: String, $limit: Int, $now: DateTime!) {\n" + "  viewer {\n" + "    __typename\n" + "    section(id: $id) {\n" + "      __typename\n" + "      id\n" + "      title\n" + "      additionalContent {\n" + "        __typename\n" + "        canonicalUrl\n" + "      }\n" + "      contents(first: $limit, after: $cursor) {\n" + "        __typename\n" + "        pageInfo {\n" + "          __typename\n" + "          hasNextPage\n" + "        }\n" + "        edges {\n" + "          __typename\n" + "          cursor\n" + "          node {\n" + "            __typename\n" + "            customTitle\n" + "            customKicker\n" + "            customShortDescription\n" + "            represents {\n" + "              __typename\n" + "              id\n" + "              ...GQLFragmentClip\n" + "              ...GQLFragmentTeaserBoard\n" + "              ...GQLFragmentWebPage\n" + "            }\n" + "          }\n" + "        }\n" + "      }\n" + "    }\n" + "  }\n" + "}\n" + "fragment GQLFragmentClip on ClipInterface {\n" + "  __typename\n" + "  id\n" + "  canonicalUrl\n" + "  chromecastEntity\n" + "  ...GQLTrackingParams\n" + "  ...GQLFragmentCreativeWorkBasicInfo\n" + "  ...GQLFragmentClipBasicInfo\n" + "  ...GQLProgramInfo\n" + "}\n" + "fragment GQLFragmentTeaserBoard on BoardInterface {\n" + "  __typename\n" + "  id\n" + "  kicker\n" + "  title\n" + "  shortDescription\n" + "  uri\n" + "  kidsContent\n" + "  defaultTeaserImage {\n" + "    __typename\n" + "    ...GQLFragmentImageInfo\n" + "  }\n" + "  videoCount: sections(first: 1000) {\n" + "    __typename\n" + "    edges {\n" + "      __typename\n" + "      node {\n" + "        __typename\n" + "        contents(first: 1000) {\n" + "          __typename\n" + "          count\n" + "        }\n" + "      }\n" + "    }\n" + "  }\n" + "}\n" + "fragment GQLFragmentWebPage on WebPageInterface {\n" + "  __typename\n" + "  id\n" + "  title\n" + "  kicker\n" + "  canonicalUrl\n" + "  defaultTeaserImage {\n" + "    __typename\n" + "    ...GQLFragmentImageInfo\n" + "  }\n" + "}\n" + "fragment GQLTrackingParams on TrackableThingInterface {\n" + "  __typename\n" + "  nielsen: trackingInfos(format: NIELSEN, clientParams: \"vcid=b20\") {\n" + "    __typename\n" + "    params\n" + "  }\n" + "  ati: trackingInfos(format: ATI, clientParams: \"level2=13&x14=App_Mediathek&x16=Android\") {\n" + "    __typename\n" + "    params\n" + "  }\n" + "  gtm: trackingInfos(format: GOOGLE_TAG_MANAGER, clientParams: \"\") {\n" + "    __typename\n" + "    params\n" + "  }\n" + "}\n" + "fragment GQLFragmentCreativeWorkBasicInfo on CreativeWorkInterface {\n" + "  __typename\n" + "  title\n" + "  kicker\n" + "  description\n" + "  shortDescription\n" + "  kidsContent\n" + "  externalURLS(first: 1) {\n" + "    __typename\n" + "    edges {\n" + "      __typename\n" + "      node {\n" + "        __typename\n" + "        url\n" + "      }\n" + "    }\n" + "  }\n" + "  defaultTeaserImage {\n" + "    __typename\n" + "    ...GQLFragmentImageInfo\n" + "  }\n" + "}\n" + "fragment GQLFragmentClipBasicInfo on ClipInterface {\n" + "  __typename\n" + "  slug\n" + "  duration\n" + "  bookmarked\n" + "  ageRestriction\n" + "  downloadable\n" + "  hasOfflineUseRights\n" + "  availableUntil\n" + "  canonicalUrl\n" + "  status {\n" + "    __typename\n" + "    id\n" + "  }\n" + "  reactions {\n" + "    __typename\n" + "    likes\n" + "    dislikes\n" + "  }\n" + "  signLanguageEssences {\n" + "    __typename\n" + "    count\n" + "  }\n" + "  myInteractions {\n" + "    __typename\n" + "    progress\n" + "    completed\n" + "    reaction {\n" + "      __typename\n" + "      id\n" + "    }\n" + "  }\n" + "  videoFiles(first: 100) {\n" + "    __typename\n" + "    edges {\n" + "      __typename\n" + "      node {\n" + "        __typename\n" + "        ...GQLFragmentVideoFile\n" + "      }\n" + "    }\n" + "  }\n" + "}\n" + "fragment GQLProgramInfo on ProgrammeInterface {\n" + "  __typename\n" + "  chromecastEntity\n" + "  availableUntil\n" + "  episodeNumber\n" + "  pastBroadcasts: broadcasts(first: 1, filter: {start: {lte: $now}}, orderBy: START_DESC) {\n" + "    __typename\n" + "    edges {\n" + "      __typename\n" + "      node {\n" + "        __typename\n" + "        ...GQLFragmentBroadcastOn\n" + "      }\n" + "    }\n" + "  }\n" + "  futureBroadcasts: broadcasts(filter: {end: {gte: $now}}, orderBy: START_ASC) {\n" + "    __typename\n" + "    edges {\n" + "      __typename\n" + "      node {\n" + "        __typename\n" + "        ...GQLFragmentBroadcastOn\n" + "      }\n" + "    }\n" + "  }\n" + "  initialScreening {\n" + "    __typename\n" + "    start\n" + "  }\n" + "}\n" + "fragment GQLFragmentImageInfo on ImageInterface {\n" + "  __typename\n" + "  imageFiles(first: 1) {\n" + "    __typename\n" + "    edges {\n" + "      __typename\n" + "      node {\n" + "        __typename\n" + "        id\n" + "        publicLocation\n" + "        crops(filter: {format: ASPECT_RATIO_16_9}) {\n" + "          __typename\n" + "          count\n" + "          edges {\n" + "            __typename\n" + "            node {\n" + "              __typename\n" + "              publicLocation\n" + "              width\n" + "              height\n" + "            }\n" + "          }\n" + "        }\n" + "      }\n" + "    }\n" + "  }\n" + "}\n" + "fragment GQLFragmentVideoFile on VideoFileInterface {\n" + "  __typename\n" + "  mimetype\n" + "  publicLocation\n" + "  fileSize\n" + "  videoProfile {\n" + "    __typename\n" + "    id\n" + "    width\n" + "    height\n" + "  }\n" + "  subtitles {\n" + "    __typename\n" + "    edges {\n" + "      __typename\n" + "      node {\n" + "        __typename\n" + "        closed\n" + "        embedded\n" + "        language\n" + "        timedTextFiles(filter: {mimetype: {eq: \"text/vtt\"}}) {\n" + "          __typename\n" + "          edges {\n" + "            __typename\n" + "            node {\n" + "              __typename\n" + "              mimetype\n" + "              publicLocation\n" + "            }\n" + "          }\n" + "        }\n" + "      }\n" + "    }\n" + "  }\n" + "}\n" + "fragment GQLFragmentBroadcastOn on BroadcastEventInterface {\n" + "  __typename\n" + "  start\n" + "  end\n" + "  ...GQLTrackingParams\n" + "  publishedBy {\n" + "    __typename\n" + "    name\n" + "  }\n" + "  broadcastedOn {\n" + "    __typename\n" + "    edges {\n" + "      __typename\n" + "      node {\n" + "        __typename\n" + "        chromecastEntity\n" + "        streamingUrls(filter: {accessibleIn: {contains: $accessibleInFilter}}) {\n" + "          __typename\n" + "          edges {\n" + "            __typename\n" + "            node {\n" + "              __typename\n" + "              hasEmbeddedSubtitles\n" + "              publicLocation\n" + "              captions {\n" + "                __typename\n" + "                edges {\n" + "                  __typename\n" + "                  node {\n" + "                    __typename\n" + "                    closed\n" + "                    embedded\n" + "                    language\n" + "                    timedTextFiles(filter: {mimetype: {eq: \"text/vtt\"}}) {\n" + "                      __typename\n" + "                      edges {\n" + "                        __typename\n" + "                        node {\n" + "                          __typename\n" + "                          mimetype\n" + "                          publicLocation\n" + "                        }\n" + "                      }\n" + "                    }\n" + "                  }\n" + "                }\n" + "              }\n" + "            }\n" + "          }\n" + "        }\n" + "      }\n" + "    }\n" + "  }\n" + "}");
    /**
     * The name returned here is the same word used after the query keyword in queryDocument, so
     * both identify the same operation.
     */
    public static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "SectionQuery";
        }
    };
    /**
     * Built once in the constructor and never replaced, so a query's variables are fixed for its
     * whole life; another page needs a new query.
     */
    private final Variables variables;

    /**
     * Collects the five variables before a query is built. Setters may be called in any order and
     * any number of times, and the last call wins. Only build() checks that the required ones are
     * present.
     */
    public static final class Builder {
        private String id;
        private String accessibleInFilter;
        /**
         * Starts as absent rather than null, so a query built without setCursor leaves the cursor
         * out of the request entirely instead of sending it as null.
         */
        private Input<String> cursor = Input.absent();
        private Input<Integer> limit = Input.absent();
        /**
         * Boxed so that build() can tell an unset time, which is null, from any real value.
         * Variables writes it as the DateTime custom scalar.
         */
        private Long now;

        /**
         * Package-private, so outside code obtains a Builder through SectionQuery.builder().
         */
        Builder() {
        }

        public Builder setAccessibleInFilter(String str) {
            this.accessibleInFilter = str;
            return this;
        }

        /**
         * Only id, accessibleInFilter and now are checked here. The check throws
         * NullPointerException with the given message on the first one missing, before any query
         * exists. Cursor and limit need no check because their fields start as absent inputs
         * rather than null.
         */
        public SectionQuery build() {
            Utils.checkNotNull(this.id, "id == null");
            Utils.checkNotNull(this.accessibleInFilter, "accessibleInFilter == null");
            Utils.checkNotNull(this.now, "now == null");
            return new SectionQuery(this.id, this.accessibleInFilter, this.cursor, this.limit, this.now);
        }

        /**
         * Input.fromNullable marks the value as defined even when str is null. Passing null
         * therefore sends an explicit null cursor, while never calling this method leaves the
         * cursor out. For a following page, pass the cursor of the last Edge received.
         */
        public Builder setCursor(String str) {
            this.cursor = Input.fromNullable(str);
            return this;
        }

        public Builder setId(String str) {
            this.id = str;
            return this;
        }

        /**
         * Like setCursor, this sends an explicit null when given null. If it is never called, the
         * limit is left out and the server picks how many contents to return.
         */
        public Builder setLimit(Integer num) {
            this.limit = Input.fromNullable(num);
            return this;
        }

        /**
         * Takes the current moment as a Long. The query compares it with broadcast start and end
         * times to split past broadcasts from future ones.
         */
        public Builder setNow(Long l) {
            this.now = l;
            return this;
        }
    }

    /**
     * Holds the additionalContent object of a section: its type name and an optional canonical
     * URL.
     */
    public static class AdditionalContent {
        /**
         * The order of these fields is the order the mapper reads them and the marshaller writes
         * them. The false flag marks __typename as non-null in the schema, and the true flag lets
         * canonicalUrl be null.
         */
        static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("canonicalUrl", "canonicalUrl", null, true, Collections.emptyList())};
        /**
         * These two fields cache hashCode. The value is stored before the flag is set, so a thread
         * that sees the flag as true also sees the value. Two threads racing both compute the same
         * number, which does no harm.
         */
        private transient volatile boolean hashCodeComputed;
        private transient volatile int hashCode;
        final String typename;
        final String canonicalUrl;
        private transient volatile String toString;

        public static final class AdditionalContentMapper implements ResponseFieldMapper<AdditionalContent> {
            @Override
            public AdditionalContent map(ResponseReader valueReader) {
                // Reads the fields by index into responseFields. A null __typename makes the
                // constructor throw, while a missing canonicalUrl just stays null.
                return new AdditionalContent(valueReader.readString(AdditionalContent.responseFields[0]), valueReader.readString(AdditionalContent.responseFields[1]));
            }
        }

        /**
         * Only the type name is required. A null canonicalUrl is kept as is, and equals, hashCode
         * and toString all allow for it.
         */
        public AdditionalContent(String str, String str2) {
            this.typename = Utils.checkNotNull(str, "__typename == null");
            this.canonicalUrl = str2;
        }

        public String getCanonicalUrl() {
            return this.canonicalUrl;
        }

        /**
         * Each call returns a new marshaller that reads this object's fields when marshal runs. It
         * writes them under the same ResponseField entries the mapper read, so a reply that is
         * written and then read again gives an equal object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter valueWriter) {
                    valueWriter.writeString(AdditionalContent.responseFields[0], AdditionalContent.this.typename);
                    valueWriter.writeString(AdditionalContent.responseFields[1], AdditionalContent.this.canonicalUrl);
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AdditionalContent)) {
                return false;
            }
            AdditionalContent additionalContent = (AdditionalContent) obj;
            // Two objects are equal when their type names match and their URLs are both null or
            // equal strings. A null on only one side counts as different.
            if (!this.typename.equals(additionalContent.typename) || ((this.canonicalUrl != null || additionalContent.canonicalUrl != null) && (this.canonicalUrl == null || !this.canonicalUrl.equals(additionalContent.canonicalUrl)))) {
                z = false;
            }
            return z;
        }

        @Override
        public int hashCode() {
            if (this.hashCodeComputed) {
                return this.hashCode;
            }
            // Uses 1000003 as a multiplier between fields, and int overflow simply wraps. For a
            // null URL the result is ((typename hash ^ 1000003) * 1000003) ^ 0.
            int hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ (this.canonicalUrl == null ? 0 : this.canonicalUrl.hashCode());
            this.hashCode = hashCode;
            this.hashCodeComputed = true;
            return hashCode;
        }

        @Override
        public String toString() {
            // Built on first use and then reused. It is safe to cache because both fields are
            // final strings.
            if (this.toString == null) {
                this.toString = "AdditionalContent{__typename=" + this.typename + ", canonicalUrl=" + this.canonicalUrl + "}";
            }
            return this.toString;
        }
    }

    /**
     * Holds one page of a section's contents: the page info that says whether more pages exist,
     * and the edges, each of which carries a cursor and a node.
     */
    public static class Contents {
        /**
         * pageInfo and edges may both be null. The edges field is read as a list of objects, each
         * parsed by EdgeMapper.
         */
        static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("pageInfo", "pageInfo", null, true, Collections.emptyList()), ResponseField.forList("edges", "edges", null, true, Collections.emptyList())};
        private transient volatile boolean hashCodeComputed;
        private transient volatile int hashCode;
        final String typename;
        final PageInfo pageInfo;
        final List<Edge> edges;
        private transient volatile String toString;

        public static final class ContentsMapper implements ResponseFieldMapper<Contents> {
            final PageInfo.PageInfoMapper pageInfoFieldMapper = new PageInfo.PageInfoMapper();
            final Edge.EdgeMapper edgeFieldMapper = new Edge.EdgeMapper();

            @Override
            public Contents map(ResponseReader valueReader) {
                // The arguments are evaluated left to right, so the type name, the page info and
                // then the list are read in responseFields order. Each list item is read as an
                // object and handed to the shared edgeFieldMapper.
                return new Contents(valueReader.readString(Contents.responseFields[0]), valueReader.readObject(Contents.responseFields[1], new ResponseReader.ObjectReader<PageInfo>() {
                    @Override
                    public PageInfo read(ResponseReader valueReader) {
                        return ContentsMapper.this.pageInfoFieldMapper.map(valueReader);
                    }
                }), valueReader.readList(Contents.responseFields[2], new ResponseReader.ListReader<Edge>() {
                    @Override
                    public Edge read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Edge>() {
                            @Override
                            public Edge read(ResponseReader valueReader) {
                                return ContentsMapper.this.edgeFieldMapper.map(valueReader);
                            }
                        });
                    }
                }));
            }
        }

        /**
         * Keeps the list reference it is given without copying it, so later changes to that list
         * would show through getEdges.
         */
        public Contents(String str, PageInfo pageInfo, List<Edge> list) {
            this.typename = Utils.checkNotNull(str, "__typename == null");
            this.pageInfo = pageInfo;
            this.edges = list;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter valueWriter) {
                    valueWriter.writeString(Contents.responseFields[0], Contents.this.typename);
                    // A null pageInfo is passed on as a null marshaller, so the field is written
                    // as null rather than skipped.
                    valueWriter.writeObject(Contents.responseFields[1], Contents.this.pageInfo != null ? Contents.this.pageInfo.marshaller() : null);
                    valueWriter.writeList(Contents.responseFields[2], Contents.this.edges, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            // The list writer receives a raw List and casts it back to Edge items.
                            // Each edge writes itself as one object item, in list order.
                            for (Edge edge : (List<Edge>) list) {
                                listItemWriter.writeObject(edge.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Contents)) {
                return false;
            }
            Contents contents = (Contents) obj;
            // Both type names are non-null, guaranteed by the constructor, so equals can be called
            // on them directly. A pageInfo that is null on only one side makes the objects
            // unequal.
            if (!this.typename.equals(contents.typename) || ((this.pageInfo != null || contents.pageInfo != null) && (this.pageInfo == null || !this.pageInfo.equals(contents.pageInfo)))) {
                return false;
            }
            // When both edge lists are null, z stays true. When only this one is null, the result
            // is false. Otherwise List.equals compares the items pairwise and in order.
            if (this.edges != null || contents.edges != null) {
                z = this.edges != null ? this.edges.equals(contents.edges) : false;
            }
            return z;
        }

        @Override
        public int hashCode() {
            if (this.hashCodeComputed) {
                return this.hashCode;
            }
            // Mixes the type name and page info first, then multiplies by 1000003 once more so the
            // edge list's hash can be folded in on the next line.
            int hashCode = (((this.typename.hashCode() ^ 1000003) * 1000003) ^ (this.pageInfo == null ? 0 : this.pageInfo.hashCode())) * 1000003;
            this.hashCode = hashCode ^ (this.edges != null ? this.edges.hashCode() : 0);
            this.hashCodeComputed = true;
            return this.hashCode;
        }

        @Override
        public String toString() {
            if (this.toString == null) {
                this.toString = "Contents{__typename=" + this.typename + ", pageInfo=" + this.pageInfo + ", edges=" + this.edges + "}";
            }
            return this.toString;
        }

        /**
         * May return null when the reply carried no edges, so callers should check for null before
         * looping.
         */
        public List<Edge> getEdges() {
            return this.edges;
        }

        public PageInfo getPageInfo() {
            return this.pageInfo;
        }
    }

    /**
     * Root of a parsed reply. It holds only the optional viewer, from which the section, its
     * contents, edges, nodes and represented items hang in turn.
     */
    public static class Data implements Operation.Data {
        /**
         * The only root field is viewer. It may be null, for example when the server returns
         * errors instead of data.
         */
        static final ResponseField[] responseFields = {ResponseField.forObject("viewer", "viewer", null, true, Collections.emptyList())};
        private transient volatile boolean hashCodeComputed;
        private transient volatile int hashCode;
        final Viewer viewer;
        private transient volatile String toString;

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final Viewer.ViewerMapper viewerFieldMapper = new Viewer.ViewerMapper();

            @Override
            public Data map(ResponseReader valueReader) {
                // The root mapper, returned by responseFieldMapper(). It reads the viewer object
                // and hands it to ViewerMapper, which in turn starts the descent into section and
                // contents.
                return new Data(valueReader.readObject(Data.responseFields[0], new ResponseReader.ObjectReader<Viewer>() {
                    @Override
                    public Viewer read(ResponseReader valueReader) {
                        return DataMapper.this.viewerFieldMapper.map(valueReader);
                    }
                }));
            }
        }

        /**
         * No null check here, because a reply without a viewer is still a valid Data.
         */
        public Data(Viewer viewer) {
            this.viewer = viewer;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter valueWriter) {
                    // Writes a null viewer as an explicit null field, matching how the mapper
                    // reads it.
                    valueWriter.writeObject(Data.responseFields[0], Data.this.viewer != null ? Data.this.viewer.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            Data data = (Data) obj;
            // Two Data objects with no viewer are equal. If only one has a viewer, they are not.
            if (this.viewer != null || data.viewer != null) {
                z = this.viewer != null ? this.viewer.equals(data.viewer) : false;
            }
            return z;
        }

        @Override
        public int hashCode() {
            if (this.hashCodeComputed) {
                return this.hashCode;
            }
            // With no viewer the hash is 1000003 ^ 0, which is 1000003. Otherwise the viewer's own
            // cached hash is folded in.
            this.hashCode = 1000003 ^ (this.viewer == null ? 0 : this.viewer.hashCode());
            this.hashCodeComputed = true;
            return this.hashCode;
        }

        @Override
        public String toString() {
            if (this.toString == null) {
                this.toString = "Data{viewer=" + this.viewer + "}";
            }
            return this.toString;
        }

        public Viewer getViewer() {
            return this.viewer;
        }
    }

    /**
     * One entry in the contents list. It pairs the item's node with the opaque cursor that marks
     * its position for paging.
     */
    public static class Edge {
        /**
         * cursor is declared non-null, unlike node, so every edge that was read carries a cursor
         * even when its node is missing.
         */
        static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("cursor", "cursor", null, false, Collections.emptyList()), ResponseField.forObject("node", "node", null, true, Collections.emptyList())};
        private transient volatile boolean hashCodeComputed;
        private transient volatile int hashCode;
        final String typename;
        final String cursor;
        final Node node;
        private transient volatile String toString;

        public static final class EdgeMapper implements ResponseFieldMapper<Edge> {
            final Node.NodeMapper nodeFieldMapper = new Node.NodeMapper();

            @Override
            public Edge map(ResponseReader valueReader) {
                // Reads the type name, the cursor and then the node, in responseFields order. The
                // node is built by the shared NodeMapper.
                return new Edge(valueReader.readString(Edge.responseFields[0]), valueReader.readString(Edge.responseFields[1]), valueReader.readObject(Edge.responseFields[2], new ResponseReader.ObjectReader<Node>() {
                    @Override
                    public Node read(ResponseReader valueReader) {
                        return EdgeMapper.this.nodeFieldMapper.map(valueReader);
                    }
                }));
            }
        }

        public Edge(String str, String str2, Node node) {
            this.typename = Utils.checkNotNull(str, "__typename == null");
            // A reply edge without a cursor fails here with NullPointerException, so paging code
            // can rely on getCursor never returning null.
            this.cursor = Utils.checkNotNull(str2, "cursor == null");
            this.node = node;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter valueWriter) {
                    valueWriter.writeString(Edge.responseFields[0], Edge.this.typename);
                    valueWriter.writeString(Edge.responseFields[1], Edge.this.cursor);
                    valueWriter.writeObject(Edge.responseFields[2], Edge.this.node != null ? Edge.this.node.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Edge)) {
                return false;
            }
            Edge edge = (Edge) obj;
            // Type name and cursor are compared directly because both are non-null. Only node
            // needs the null-on-one-side check.
            if (!this.typename.equals(edge.typename) || !this.cursor.equals(edge.cursor) || ((this.node != null || edge.node != null) && (this.node == null || !this.node.equals(edge.node)))) {
                z = false;
            }
            return z;
        }

        @Override
        public int hashCode() {
            if (this.hashCodeComputed) {
                return this.hashCode;
            }
            // Three fields give three rounds of xor and multiply by 1000003, with a null node
            // adding 0.
            int hashCode = ((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.cursor.hashCode()) * 1000003) ^ (this.node == null ? 0 : this.node.hashCode());
            this.hashCode = hashCode;
            this.hashCodeComputed = true;
            return hashCode;
        }

        @Override
        public String toString() {
            if (this.toString == null) {
                this.toString = "Edge{__typename=" + this.typename + ", cursor=" + this.cursor + ", node=" + this.node + "}";
            }
            return this.toString;
        }

        /**
         * Passing this value to Builder.setCursor asks for the items that come after this edge.
         * The last edge of a page is the usual choice when PageInfo.getHasNextPage is true.
         */
        public String getCursor() {
            return this.cursor;
        }

        public Node getNode() {
            return this.node;
        }
    }

    /**
     * The content slot itself. It carries optional custom title, kicker and short description
     * texts, and the represented item they describe.
     */
    public static class Node {
        /**
         * All fields except __typename are nullable. represents is read as an object whose
         * concrete kind is settled later by the fragment conditions.
         */
        static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("customTitle", "customTitle", null, true, Collections.emptyList()), ResponseField.forString("customKicker", "customKicker", null, true, Collections.emptyList()), ResponseField.forString("customShortDescription", "customShortDescription", null, true, Collections.emptyList()), ResponseField.forObject("represents", "represents", null, true, Collections.emptyList())};
        private transient volatile boolean hashCodeComputed;
        private transient volatile int hashCode;
        final String typename;
        final String customTitle;
        final String customKicker;
        final String customShortDescription;
        final Represents represents;
        private transient volatile String toString;

        public static final class NodeMapper implements ResponseFieldMapper<Node> {
            final Represents.RepresentsMapper representsFieldMapper = new Represents.RepresentsMapper();

            @Override
            public Node map(ResponseReader valueReader) {
                // Reads the four strings in order and then the represents object. Any custom text
                // missing from the reply becomes null.
                return new Node(valueReader.readString(Node.responseFields[0]), valueReader.readString(Node.responseFields[1]), valueReader.readString(Node.responseFields[2]), valueReader.readString(Node.responseFields[3]), valueReader.readObject(Node.responseFields[4], new ResponseReader.ObjectReader<Represents>() {
                    @Override
                    public Represents read(ResponseReader valueReader) {
                        return NodeMapper.this.representsFieldMapper.map(valueReader);
                    }
                }));
            }
        }

        /**
         * Only the type name is checked. The three custom texts and represents may each be null
         * independently.
         */
        public Node(String str, String str2, String str3, String str4, Represents represents) {
            this.typename = Utils.checkNotNull(str, "__typename == null");
            this.customTitle = str2;
            this.customKicker = str3;
            this.customShortDescription = str4;
            this.represents = represents;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter valueWriter) {
                    valueWriter.writeString(Node.responseFields[0], Node.this.typename);
                    valueWriter.writeString(Node.responseFields[1], Node.this.customTitle);
                    valueWriter.writeString(Node.responseFields[2], Node.this.customKicker);
                    valueWriter.writeString(Node.responseFields[3], Node.this.customShortDescription);
                    valueWriter.writeObject(Node.responseFields[4], Node.this.represents != null ? Node.this.represents.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node node = (Node) obj;
            // Returns early as soon as the type names or the custom titles differ. Null titles on
            // both sides count as equal.
            if (!this.typename.equals(node.typename) || ((this.customTitle != null || node.customTitle != null) && (this.customTitle == null || !this.customTitle.equals(node.customTitle)))) {
                return false;
            }
            // The kicker result is kept in z rather than returned at once. The next condition
            // returns false when z is already false.
            if (this.customKicker != null || node.customKicker != null) {
                if (this.customKicker != null) {
                    if (!this.customKicker.equals(node.customKicker)) {
                        z = false;
                    }
                } else {
                    z = false;
                }
            }
            if (!z || ((this.customShortDescription != null || node.customShortDescription != null) && (this.customShortDescription == null || !this.customShortDescription.equals(node.customShortDescription)))) {
                return false;
            }
            // The represents comparison decides the final result when either side has one, so it
            // is the last field checked.
            if (this.represents != null || node.represents != null) {
                return this.represents != null ? this.represents.equals(node.represents) : false;
            }
            return z;
        }

        @Override
        public int hashCode() {
            if (this.hashCodeComputed) {
                return this.hashCode;
            }
            int hashCode = (((this.typename.hashCode() ^ 1000003) * 1000003) ^ (this.customTitle == null ? 0 : this.customTitle.hashCode())) * 1000003;
            // Continues the running hash from the line above. It folds in the kicker, multiplies
            // by 1000003 again and then folds in the short description. Each null field
            // contributes 0.
            int hashCode2 = (((this.customKicker == null ? 0 : this.customKicker.hashCode()) ^ hashCode) * 1000003) ^ (this.customShortDescription == null ? 0 : this.customShortDescription.hashCode());
            this.hashCode = (hashCode2 * 1000003) ^ (this.represents != null ? this.represents.hashCode() : 0);
            this.hashCodeComputed = true;
            return this.hashCode;
        }

        @Override
        public String toString() {
            if (this.toString == null) {
                this.toString = "Node{__typename=" + this.typename + ", customTitle=" + this.customTitle + ", customKicker=" + this.customKicker + ", customShortDescription=" + this.customShortDescription + ", represents=" + this.represents + "}";
            }
            return this.toString;
        }

        public String getCustomKicker() {
            return this.customKicker;
        }

        public String getCustomShortDescription() {
            return this.customShortDescription;
        }

        public String getCustomTitle() {
            return this.customTitle;
        }

        /**
         * Returns null when the slot has no represented item. Otherwise the caller looks into
         * getFragments() to find which kind of item it is.
         */
        public Represents getRepresents() {
            return this.represents;
        }
    }

    /**
     * The paging flag returned with each page of contents.
     */
    public static class PageInfo {
        /**
         * hasNextPage is declared non-null, which is why it is held as a primitive boolean.
         */
        static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.emptyList())};
        private transient volatile boolean hashCodeComputed;
        private transient volatile int hashCode;
        final String typename;
        final boolean hasNextPage;
        private transient volatile String toString;

        public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo> {
            @Override
            public PageInfo map(ResponseReader valueReader) {
                // Unboxes the value read, so a null hasNextPage from the reader would throw
                // NullPointerException at this point rather than yield false.
                return new PageInfo(valueReader.readString(PageInfo.responseFields[0]), valueReader.readBoolean(PageInfo.responseFields[1]).booleanValue());
            }
        }

        public PageInfo(String str, boolean z) {
            this.typename = Utils.checkNotNull(str, "__typename == null");
            this.hasNextPage = z;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter valueWriter) {
                    valueWriter.writeString(PageInfo.responseFields[0], PageInfo.this.typename);
                    // Boxes the primitive again because the writer takes a Boolean.
                    valueWriter.writeBoolean(PageInfo.responseFields[1], Boolean.valueOf(PageInfo.this.hasNextPage));
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PageInfo)) {
                return false;
            }
            PageInfo pageInfo = (PageInfo) obj;
            // Compares the type name and the flag, and needs no null handling because neither
            // field can be null.
            return this.typename.equals(pageInfo.typename) && this.hasNextPage == pageInfo.hasNextPage;
        }

        @Override
        public int hashCode() {
            if (this.hashCodeComputed) {
                return this.hashCode;
            }
            // Boolean.hashCode gives 1231 for true and 1237 for false. With hasNextPage true, the
            // result is ((typename hash ^ 1000003) * 1000003) ^ 1231.
            this.hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.hasNextPage).hashCode();
            this.hashCodeComputed = true;
            return this.hashCode;
        }

        @Override
        public String toString() {
            if (this.toString == null) {
                this.toString = "PageInfo{__typename=" + this.typename + ", hasNextPage=" + this.hasNextPage + "}";
            }
            return this.toString;
        }

        /**
         * When true, a further page exists; request it with a new query whose cursor is the last
         * edge's cursor.
         */
        public boolean getHasNextPage() {
            return this.hasNextPage;
        }
    }

    /**
     * The item a node stands for, identified by a type name and an id. Its kind-specific data sits
     * in Fragments, read from the same JSON object.
     */
    public static class Represents {
        /**
         * The id uses the ID custom type, so it is read and written through the scalar adapters
         * and then cast to String. The third entry is not used by the mapper or the marshaller in
         * this class.
         */
        static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        private transient volatile boolean hashCodeComputed;
        private transient volatile int hashCode;
        final String typename;
        final String id;
        final Fragments fragments;
        private transient volatile String toString;

        /**
         * Holds up to three typed views of one represented item. Each is present only when the
         * item's __typename meets that view's type condition, so for one item at most one of them
         * is set in practice.
         */
        public static class Fragments {
            private transient volatile boolean hashCodeComputed;
            private transient volatile int hashCode;
            final ClipFragment clip;
            final TeaserBoard teaserBoard;
            final WebPageFragment webPage;
            private transient volatile String toString;

            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                // Each fragment is read only when __typename is one of its listed types
                static final ResponseField[] responseFields = {ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"BestOf", "Clip", "Extra", "Item", "MakingOf", "Programme", "Trailer"}))), ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"Board"}))), ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"WebPage"})))};
                /**
                 * One mapper per fragment, created once per FragmentsMapper and reused for every
                 * item that this mapper reads.
                 */
                final ClipFragment.ClipFragmentMapper clipFieldMapper = new ClipFragment.ClipFragmentMapper();
                final TeaserBoard.TeaserBoardMapper teaserBoardFieldMapper = new TeaserBoard.TeaserBoardMapper();
                final WebPageFragment.WebPageFragmentMapper webPageFieldMapper = new WebPageFragment.WebPageFragmentMapper();

                @Override
                public Fragments map(ResponseReader valueReader) {
                    // readFragment tests the item's __typename against each condition in turn and
                    // calls the reader only on a match. For example, "Board" fills teaserBoard,
                    // and "Clip" or "Trailer" fills clip, leaving the other two null. An unlisted
                    // type leaves all three null.
                    return new Fragments(valueReader.readFragment(responseFields[0], new ResponseReader.ObjectReader<ClipFragment>() {
                        @Override
                        public ClipFragment read(ResponseReader valueReader) {
                            return FragmentsMapper.this.clipFieldMapper.map(valueReader);
                        }
                    }), valueReader.readFragment(responseFields[1], new ResponseReader.ObjectReader<TeaserBoard>() {
                        @Override
                        public TeaserBoard read(ResponseReader valueReader) {
                            return FragmentsMapper.this.teaserBoardFieldMapper.map(valueReader);
                        }
                    }), valueReader.readFragment(responseFields[2], new ResponseReader.ObjectReader<WebPageFragment>() {
                        @Override
                        public WebPageFragment read(ResponseReader valueReader) {
                            return FragmentsMapper.this.webPageFieldMapper.map(valueReader);
                        }
                    }));
                }
            }

            /**
             * Any argument may be null, and all three are null for an item whose type matches none
             * of the conditions.
             */
            public Fragments(ClipFragment clipFragment, TeaserBoard teaserBoard, WebPageFragment webPageFragment) {
                this.clip = clipFragment;
                this.teaserBoard = teaserBoard;
                this.webPage = webPageFragment;
            }

            public ClipFragment getClip() {
                return this.clip;
            }

            public TeaserBoard getTeaserBoard() {
                return this.teaserBoard;
            }

            public WebPageFragment getWebPage() {
                return this.webPage;
            }

            /**
             * Writes only the fragments that are present, directly into the enclosing object's
             * writer, so their fields appear inline beside __typename and id rather than under a
             * nested key.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter valueWriter) {
                        if (Fragments.this.clip != null) {
                            valueWriter.writeFragment(Fragments.this.clip.marshaller());
                        }
                        if (Fragments.this.teaserBoard != null) {
                            valueWriter.writeFragment(Fragments.this.teaserBoard.marshaller());
                        }
                        if (Fragments.this.webPage != null) {
                            valueWriter.writeFragment(Fragments.this.webPage.marshaller());
                        }
                    }
                };
            }

            @Override
            public boolean equals(Object obj) {
                boolean z = true;
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Fragments)) {
                    return false;
                }
                Fragments fragments = (Fragments) obj;
                // Each fragment pair is equal when both are null or both are non-null and equal.
                // The first mismatch returns false.
                if ((this.clip != null || fragments.clip != null) && (this.clip == null || !this.clip.equals(fragments.clip))) {
                    return false;
                }
                if (this.teaserBoard != null || fragments.teaserBoard != null) {
                    if (this.teaserBoard != null) {
                        if (!this.teaserBoard.equals(fragments.teaserBoard)) {
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                }
                if (!z || ((this.webPage != null || fragments.webPage != null) && (this.webPage == null || !this.webPage.equals(fragments.webPage)))) {
                    return false;
                }
                return z;
            }

            @Override
            public int hashCode() {
                if (this.hashCodeComputed) {
                    return this.hashCode;
                }
                // With no clip, this first step is (0 ^ 1000003) * 1000003, which wraps in int to
                // -721379959. The teaser board and web page hashes are then folded in.
                int hashCode = ((this.clip == null ? 0 : this.clip.hashCode()) ^ 1000003) * 1000003;
                int hashCode2 = (((this.teaserBoard == null ? 0 : this.teaserBoard.hashCode()) ^ hashCode) * 1000003) ^ (this.webPage == null ? 0 : this.webPage.hashCode());
                this.hashCode = hashCode2;
                this.hashCodeComputed = true;
                return this.hashCode;
            }

            @Override
            public String toString() {
                if (this.toString == null) {
                    // The labels use the fragment names from the query text rather than the Java
                    // field names.
                    this.toString = "Fragments{gQLFragmentClip=" + this.clip + ", gQLFragmentTeaserBoard=" + this.teaserBoard + ", gQLFragmentWebPage=" + this.webPage + "}";
                }
                return this.toString;
            }
        }

        /**
         * Builds a Represents. The id is read as a custom scalar, and the fragments come from the
         * same reader as the item's own fields.
         */
        public static final class RepresentsMapper implements ResponseFieldMapper<Represents> {
            final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

            @Override
            public Represents map(ResponseReader valueReader) {
                // The fragments mapper is handed the current reader, not a nested one, because the
                // fragment fields sit in the same JSON object as __typename and id.
                return new Represents(valueReader.readString(Represents.responseFields[0]), (String) valueReader.readCustomType((ResponseField.CustomTypeField) Represents.responseFields[1]), this.fragmentsFieldMapper.map(valueReader));
            }
        }

        /**
         * All three values are required. Fragments is never null even when none of the three
         * fragments matched, which lets callers call getFragments() without a null check.
         */
        public Represents(String str, String str2, Fragments fragments) {
            this.typename = Utils.checkNotNull(str, "__typename == null");
            this.id = Utils.checkNotNull(str2, "id == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter valueWriter) {
                    valueWriter.writeString(Represents.responseFields[0], Represents.this.typename);
                    // Writes the id through the same ID custom type it was read with, so the
                    // scalar adapters used for reading also apply when writing.
                    valueWriter.writeCustom((ResponseField.CustomTypeField) Represents.responseFields[1], Represents.this.id);
                    // Marshals the fragments inline into the same writer, matching how the mapper
                    // read them from the same reader.
                    Represents.this.fragments.marshaller().marshal(valueWriter);
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Represents)) {
                return false;
            }
            Represents represents = (Represents) obj;
            // No null handling is needed because the constructor rejects null for all three
            // fields.
            return this.typename.equals(represents.typename) && this.id.equals(represents.id) && this.fragments.equals(represents.fragments);
        }

        @Override
        public int hashCode() {
            if (this.hashCodeComputed) {
                return this.hashCode;
            }
            // Combines the type name, the id and the fragments in that order, each step
            // multiplying by 1000003.
            this.hashCode = ((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003) ^ this.fragments.hashCode();
            this.hashCodeComputed = true;
            return this.hashCode;
        }

        @Override
        public String toString() {
            if (this.toString == null) {
                this.toString = "Represents{__typename=" + this.typename + ", id=" + this.id + ", fragments=" + this.fragments + "}";
            }
            return this.toString;
        }

        public String getId() {
            return this.id;
        }

        public Fragments getFragments() {
            return this.fragments;
        }
    }

    /**
     * The requested section: its id, optional title, optional additional content, and one page of
     * its contents.
     */
    public static class Section {
        /**
         * The argument map on contents records that first comes from the limit variable and after
         * from the cursor variable. This matches contents(first: $limit, after: $cursor) in the
         * query text.
         */
        static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("title", "title", null, true, Collections.emptyList()), ResponseField.forObject("additionalContent", "additionalContent", null, true, Collections.emptyList()), ResponseField.forObject("contents", "contents", new UnmodifiableMapBuilder(2).put("first", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "limit").build()).put("after", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "cursor").build()).build(), true, Collections.emptyList())};
        private transient volatile boolean hashCodeComputed;
        private transient volatile int hashCode;
        final String typename;
        final String id;
        final String title;
        final AdditionalContent additionalContent;
        final Contents contents;
        private transient volatile String toString;

        public static final class SectionMapper implements ResponseFieldMapper<Section> {
            final AdditionalContent.AdditionalContentMapper additionalContentFieldMapper = new AdditionalContent.AdditionalContentMapper();
            final Contents.ContentsMapper contentsFieldMapper = new Contents.ContentsMapper();

            @Override
            public Section map(ResponseReader valueReader) {
                // Reads the five fields in responseFields order, delegating the two nested objects
                // to mappers that are created once per SectionMapper.
                return new Section(valueReader.readString(Section.responseFields[0]), (String) valueReader.readCustomType((ResponseField.CustomTypeField) Section.responseFields[1]), valueReader.readString(Section.responseFields[2]), valueReader.readObject(Section.responseFields[3], new ResponseReader.ObjectReader<AdditionalContent>() {
                    @Override
                    public AdditionalContent read(ResponseReader valueReader) {
                        return SectionMapper.this.additionalContentFieldMapper.map(valueReader);
                    }
                }), valueReader.readObject(Section.responseFields[4], new ResponseReader.ObjectReader<Contents>() {
                    @Override
                    public Contents read(ResponseReader valueReader) {
                        return SectionMapper.this.contentsFieldMapper.map(valueReader);
                    }
                }));
            }
        }

        /**
         * The type name and id must be present. A section may have no title, no additional content
         * or no contents page.
         */
        public Section(String str, String str2, String str3, AdditionalContent additionalContent, Contents contents) {
            this.typename = Utils.checkNotNull(str, "__typename == null");
            this.id = Utils.checkNotNull(str2, "id == null");
            this.title = str3;
            this.additionalContent = additionalContent;
            this.contents = contents;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter valueWriter) {
                    valueWriter.writeString(Section.responseFields[0], Section.this.typename);
                    // Writes the id through the ID custom type, mirroring readCustomType in the
                    // mapper.
                    valueWriter.writeCustom((ResponseField.CustomTypeField) Section.responseFields[1], Section.this.id);
                    valueWriter.writeString(Section.responseFields[2], Section.this.title);
                    valueWriter.writeObject(Section.responseFields[3], Section.this.additionalContent != null ? Section.this.additionalContent.marshaller() : null);
                    valueWriter.writeObject(Section.responseFields[4], Section.this.contents != null ? Section.this.contents.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Section)) {
                return false;
            }
            Section section = (Section) obj;
            // Type name and id are compared directly because the constructor keeps them non-null.
            if (!this.typename.equals(section.typename) || !this.id.equals(section.id)) {
                return false;
            }
            if (this.title != null || section.title != null) {
                if (this.title != null) {
                    if (!this.title.equals(section.title)) {
                        z = false;
                    }
                } else {
                    z = false;
                }
            }
            if (!z || ((this.additionalContent != null || section.additionalContent != null) && (this.additionalContent == null || !this.additionalContent.equals(section.additionalContent)))) {
                return false;
            }
            // The contents comparison decides the result when either side has contents. Two
            // sections with no contents fall through to z.
            if (this.contents != null || section.contents != null) {
                return this.contents != null ? this.contents.equals(section.contents) : false;
            }
            return z;
        }

        @Override
        public int hashCode() {
            if (this.hashCodeComputed) {
                return this.hashCode;
            }
            // Folds in the type name, the id and the optional title. The extra multiply by 1000003
            // readies the value for the next two fields.
            int hashCode = (((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003) ^ (this.title == null ? 0 : this.title.hashCode())) * 1000003;
            int hashCode2 = (((this.additionalContent == null ? 0 : this.additionalContent.hashCode()) ^ hashCode) * 1000003) ^ (this.contents != null ? this.contents.hashCode() : 0);
            this.hashCode = hashCode2;
            this.hashCodeComputed = true;
            return this.hashCode;
        }

        @Override
        public String toString() {
            if (this.toString == null) {
                this.toString = "Section{__typename=" + this.typename + ", id=" + this.id + ", title=" + this.title + ", additionalContent=" + this.additionalContent + ", contents=" + this.contents + "}";
            }
            return this.toString;
        }

        public AdditionalContent getAdditionalContent() {
            return this.additionalContent;
        }

        public Contents getContents() {
            return this.contents;
        }

        public String getId() {
            return this.id;
        }

        /**
         * May return null, because title is nullable in the response fields.
         */
        public String getTitle() {
            return this.title;
        }
    }

    /**
     * The variable values of one query. They are stored twice: as typed fields for the marshaller
     * and in a map for valueMap().
     */
    public static final class Variables extends Operation.Variables {
        /**
         * A LinkedHashMap keeps insertion order, so valueMap() lists the variables as id,
         * accessibleInFilter, cursor, limit, now, with absent ones left out.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        private final String accessibleInFilter;
        private final Input<String> cursor;
        private final String id;
        private final Input<Integer> limit;
        private final Long now;

        /**
         * Package-private; only the SectionQuery constructor creates it, after checking every
         * argument for null.
         */
        Variables(String str, String str2, Input<String> input, Input<Integer> input2, Long l) {
            this.id = str;
            this.accessibleInFilter = str2;
            this.cursor = input;
            this.limit = input2;
            this.now = l;
            this.valueMap.put("id", str);
            this.valueMap.put("accessibleInFilter", str2);
            // A cursor or limit enters the map only when defined. An absent input is left out,
            // while one set to null is stored with a null value.
            if (input.defined) {
                this.valueMap.put("cursor", input.value);
            }
            if (input2.defined) {
                this.valueMap.put("limit", input2.value);
            }
            this.valueMap.put("now", l);
        }

        /**
         * Writes the variables into the request body. The same defined checks as the constructor
         * decide whether cursor and limit appear, so the map and the request body list the same
         * variables.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    // The section id and the filter value are both written as the ID custom type.
                    // The type name is passed so the writer can look up the right scalar adapter.
                    inputFieldWriter.writeCustom("id", CustomType.ID, Variables.this.id);
                    inputFieldWriter.writeCustom("accessibleInFilter", CustomType.ID, Variables.this.accessibleInFilter);
                    if (Variables.this.cursor.defined) {
                        inputFieldWriter.writeString("cursor", (String) Variables.this.cursor.value);
                    }
                    if (Variables.this.limit.defined) {
                        inputFieldWriter.writeInt("limit", (Integer) Variables.this.limit.value);
                    }
                    // now is written as the DateTime custom scalar. A ScalarTypeAdapters instance
                    // supplied to the request turns the Long into what the server expects.
                    inputFieldWriter.writeCustom("now", CustomType.DATETIME, Variables.this.now);
                }
            };
        }

        /**
         * Returns a read-only view of the stored map, so callers cannot add or remove variables.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * Holds the viewer object, which is the parent of the requested section.
     */
    public static class Viewer {
        /**
         * The argument map records that the section's id comes from the id variable, matching
         * section(id: $id) in the query text.
         */
        static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("section", "section", new UnmodifiableMapBuilder(1).put("id", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "id").build()).build(), true, Collections.emptyList())};
        private transient volatile boolean hashCodeComputed;
        private transient volatile int hashCode;
        final String typename;
        final Section section;
        private transient volatile String toString;

        public static final class ViewerMapper implements ResponseFieldMapper<Viewer> {
            final Section.SectionMapper sectionFieldMapper = new Section.SectionMapper();

            @Override
            public Viewer map(ResponseReader valueReader) {
                // Reads the type name and then the section, which may be null, for example when no
                // section has the given id.
                return new Viewer(valueReader.readString(Viewer.responseFields[0]), valueReader.readObject(Viewer.responseFields[1], new ResponseReader.ObjectReader<Section>() {
                    @Override
                    public Section read(ResponseReader valueReader) {
                        return ViewerMapper.this.sectionFieldMapper.map(valueReader);
                    }
                }));
            }
        }

        /**
         * Only the type name is checked. A null section is kept, and getSection() returns it as
         * is.
         */
        public Viewer(String str, Section section2) {
            this.typename = Utils.checkNotNull(str, "__typename == null");
            this.section = section2;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter valueWriter) {
                    valueWriter.writeString(Viewer.responseFields[0], Viewer.this.typename);
                    valueWriter.writeObject(Viewer.responseFields[1], Viewer.this.section != null ? Viewer.this.section.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Viewer)) {
                return false;
            }
            Viewer viewer = (Viewer) obj;
            // Two viewers are equal when their type names match and their sections are both null
            // or equal.
            if (!this.typename.equals(viewer.typename) || ((this.section != null || viewer.section != null) && (this.section == null || !this.section.equals(viewer.section)))) {
                z = false;
            }
            return z;
        }

        @Override
        public int hashCode() {
            if (this.hashCodeComputed) {
                return this.hashCode;
            }
            this.hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ (this.section == null ? 0 : this.section.hashCode());
            this.hashCodeComputed = true;
            return this.hashCode;
        }

        @Override
        public String toString() {
            if (this.toString == null) {
                this.toString = "Viewer{__typename=" + this.typename + ", section=" + this.section + "}";
            }
            return this.toString;
        }

        /**
         * May be null, so check it before reading the title or contents.
         */
        public Section getSection() {
            return this.section;
        }
    }

    /**
     * Checks all five arguments, including the Input wrappers for cursor and limit. The builder
     * never passes null wrappers, but a direct caller could, and this check catches that.
     */
    public SectionQuery(String str, String str2, Input<String> input, Input<Integer> input2, Long l) {
        Utils.checkNotNull(str, "id == null");
        Utils.checkNotNull(str2, "accessibleInFilter == null");
        Utils.checkNotNull(input, "cursor == null");
        Utils.checkNotNull(input2, "limit == null");
        Utils.checkNotNull(l, "now == null");
        this.variables = new Variables(str, str2, input, input2, l);
    }

    /**
     * The usual way to build a query. Set id, accessibleInFilter and now before calling build(),
     * or it throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return operationName;
    }

    /**
     * Returns a new root mapper on each call. Its nested mappers are created along with it and
     * shared by everything that one parse reads.
     */
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    /**
     * Returns the same static minified text for every instance, whatever the variables.
     */
    @Override
    public String queryDocument() {
        return queryDocument;
    }

    /**
     * The two flags go unchanged to the library's request composer; in Apollo they choose whether
     * to add persisted-query data and whether to include the query text.
     */
    @Override
    public ByteString composeRequestBody(boolean z, boolean z2, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, z, z2, scalarTypeAdapters);
    }

    /**
     * The parser reads the JSON reply from source, runs it through the mapper from
     * responseFieldMapper(), and returns the data together with any errors the reply holds.
     */
    @Override
    public Response<SectionQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<SectionQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into a new okio Buffer so the BufferedSource overload can do the
        // parsing.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<SectionQuery.Data> parse(BufferedSource source) throws IOException {
        // Uses the library's default scalar adapters, which do not include any custom adapters the
        // client registered.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<SectionQuery.Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // Fixes the flags at false and true, the same pair the no-argument overload uses, leaving
        // the adapters to the caller.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        // Same as the overload above but with the default scalar adapters, so the DateTime and ID
        // custom scalars use whatever the default set provides for them.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Returns the same Variables object on every call; it is built once in the constructor.
     */
    @Override
    public Variables variables() {
        return this.variables;
    }

    @Override
    public String operationId() {
        // A fixed identifier for this operation, returned unchanged no matter which variables the
        // query holds.
        return "25b621e9f8f36c63fb6ff6140f38c6a1fc9a187641ecdf73f7584205366f8672";
    }

    @Override
    public Data wrapData(Data data) {
        // Returns its argument unchanged, because the raw and wrapped data types are both Data.
        return data;
    }
}
