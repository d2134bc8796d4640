/*
 * Defines a GraphQL query that fetches one clip by id, under a viewer object, with series, item
 * and broadcast details, and turns the JSON response into immutable value objects. A caller builds
 * the operation through the constructor or Builder, both of which reject null variables. Variables
 * holds the three values and writes them as custom scalars when the request body is composed. On
 * the way back, parse hands the source to the library parser, which calls responseFieldMapper.
 * DataMapper, ViewerMapper, ClipMapper and FragmentsMapper then each handle one level, and every
 * resulting object can be written back through its marshaller.
 */
package app.boardquery;

import app.fragments.ClipFragment;
import app.fragments.Item;
import app.fragments.ProgramSeriesInfo;
import app.fragments.SeriesDescription;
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
import okio.ByteString;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import java.io.IOException;
import okio.Buffer;
import okio.BufferedSource;

public final class ClipDetailQuery implements Query<ClipDetailQuery.Data, ClipDetailQuery.Data, ClipDetailQuery.Variables> {
    /**
     * Minified once when the class loads. The text declares the three variables that Variables
     * supplies: $id selects the clip, $now bounds both the past and future broadcast lists, and
     * $accessibleInFilter filters streaming URLs. The fragment spreads on clip must stay in step
     * with the four fragment slots read in FragmentsMapper, because the mappers read the response
     * by these names and type conditions.
     */
    public static final String queryDocument = QueryDocumentMinifier.minify("query ClipDetailQuery($id: ID!, $accessibleInFilter: ID!, $now: DateTime!) {\n  viewer {\n    __typename\n    clip(id: $id) {\n      __typename\n      ...GQLFragmentProgramSeriesInfo\n      ...GQLFragmentClip\n      ...GQLFragmentItem\n      ...GQLSeriesDescription\n    }\n  }\n}\nfragment GQLFragmentProgramSeriesInfo on ProgrammeInterface {\n  __typename\n  id\n  episodeNumber\n  episodeOf {\n    __typename\n    ...GQLFragmentSeries\n  }\n}\nfragment GQLFragmentClip on ClipInterface {\n  __typename\n  id\n  canonicalUrl\n  chromecastEntity\n  ...GQLTrackingParams\n  ...GQLFragmentCreativeWorkBasicInfo\n  ...GQLFragmentClipBasicInfo\n  ...GQLProgramInfo\n}\nfragment GQLFragmentItem on ItemInterface {\n  __typename\n  itemOf(first: 1) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        ...GQLFragmentProgramSeriesInfo\n        ...GQLProgramInfo\n      }\n    }\n  }\n}\nfragment GQLSeriesDescription on ProgrammeInterface {\n  __typename\n  episodeOf {\n    __typename\n    description\n  }\n}\nfragment GQLFragmentSeries on SeriesInterface {\n  __typename\n  ...GQLTrackingParams\n  id\n  title\n  description\n  shortDescription\n  subscribed\n  slug\n  kidsContent\n  defaultTeaserImage {\n    __typename\n    ...GQLFragmentImageInfo\n  }\n  externalURLS {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        url\n      }\n    }\n  }\n  status {\n    __typename\n    id\n  }\n}\nfragment GQLTrackingParams on TrackableThingInterface {\n  __typename\n  nielsen: trackingInfos(format: NIELSEN, clientParams: \"vcid=b20\") {\n    __typename\n    params\n  }\n  ati: trackingInfos(format: ATI, clientParams: \"level2=13&x14=App_Mediathek&x16=Android\") {\n    __typename\n    params\n  }\n  gtm: trackingInfos(format: GOOGLE_TAG_MANAGER, clientParams: \"\") {\n    __typename\n    params\n  }\n}\nfragment GQLFragmentImageInfo on ImageInterface {\n  __typename\n  imageFiles(first: 1) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        id\n        publicLocation\n        crops(filter: {format: ASPECT_RATIO_16_9}) {\n          __typename\n          count\n          edges {\n            __typename\n            node {\n              __typename\n              publicLocation\n              width\n              height\n            }\n          }\n        }\n      }\n    }\n  }\n}\nfragment GQLFragmentCreativeWorkBasicInfo on CreativeWorkInterface {\n  __typename\n  title\n  kicker\n  description\n  shortDescription\n  kidsContent\n  externalURLS(first: 1) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        url\n      }\n    }\n  }\n  defaultTeaserImage {\n    __typename\n    ...GQLFragmentImageInfo\n  }\n}\nfragment GQLFragmentClipBasicInfo on ClipInterface {\n  __typename\n  slug\n  duration\n  bookmarked\n  ageRestriction\n  downloadable\n  hasOfflineUseRights\n  availableUntil\n  canonicalUrl\n  status {\n    __typename\n    id\n  }\n  reactions {\n    __typename\n    likes\n    dislikes\n  }\n  signLanguageEssences {\n    __typename\n    count\n  }\n  myInteractions {\n    __typename\n    progress\n    completed\n    reaction {\n      __typename\n      id\n    }\n  }\n  videoFiles(first: 100) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        ...GQLFragmentVideoFile\n      }\n    }\n  }\n}\nfragment GQLProgramInfo on ProgrammeInterface {\n  __typename\n  chromecastEntity\n  availableUntil\n  episodeNumber\n  pastBroadcasts: broadcasts(first: 1, filter: {start: {lte: $now}}, orderBy: START_DESC) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        ...GQLFragmentBroadcastOn\n      }\n    }\n  }\n  futureBroadcasts: broadcasts(filter: {end: {gte: $now}}, orderBy: START_ASC) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        ...GQLFragmentBroadcastOn\n      }\n    }\n  }\n  initialScreening {\n    __typename\n    start\n  }\n}\nfragment GQLFragmentVideoFile on VideoFileInterface {\n  __typename\n  mimetype\n  publicLocation\n  fileSize\n  videoProfile {\n    __typename\n    id\n    width\n    height\n  }\n  subtitles {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        closed\n        embedded\n        language\n        timedTextFiles(filter: {mimetype: {eq: \"text/vtt\"}}) {\n          __typename\n          edges {\n            __typename\n            node {\n              __typename\n              mimetype\n              publicLocation\n            }\n          }\n        }\n      }\n    }\n  }\n}\nfragment GQLFragmentBroadcastOn on BroadcastEventInterface {\n  __typename\n  start\n  end\n  ...GQLTrackingParams\n  publishedBy {\n    __typename\n    name\n  }\n  broadcastedOn {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        chromecastEntity\n        streamingUrls(filter: {accessibleIn: {contains: $accessibleInFilter}}) {\n          __typename\n          edges {\n            __typename\n            node {\n              __typename\n              hasEmbeddedSubtitles\n              publicLocation\n              captions {\n                __typename\n                edges {\n                  __typename\n                  node {\n                    __typename\n                    closed\n                    embedded\n                    language\n                    timedTextFiles(filter: {mimetype: {eq: \"text/vtt\"}}) {\n                      __typename\n                      edges {\n                        __typename\n                        node {\n                          __typename\n                          mimetype\n                          publicLocation\n                        }\n                      }\n                    }\n                  }\n                }\n              }\n            }\n          }\n        }\n      }\n    }\n  }\n}");
    /**
     * A single static instance. name() returns this same object, so every query instance reports
     * the identical operation name.
     */
    public static final OperationName operation = new OperationName() {
        @Override
        public String name() {
            return "ClipDetailQuery";
        }
    };
    /**
     * Built once in the constructor and never replaced, so variables() always returns the same
     * object.
     */
    private final Variables variables;

    /**
     * Each argument is checked before Variables is built, so a null fails here with the named
     * message rather than later while the request body is written. now is a Long, passed on
     * unchanged and written as the DATETIME custom scalar.
     */
    public ClipDetailQuery(String id, String accessibleInFilter, Long now) {
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(accessibleInFilter, "accessibleInFilter == null");
        Utils.checkNotNull(now, "now == null");
        this.variables = new Variables(id, accessibleInFilter, now);
    }

    @Override
    public OperationName name() {
        return operation;
    }

    @Override
    public String operationId() {
        // A fixed string returned unchanged for every instance; it does not depend on the
        // variables.
        return "6da207524d4c4c8a9943c91c4bb6c1133372bc4bc17d69044bcb51a5504bf829";
    }

    @Override
    public String queryDocument() {
        return queryDocument;
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Returns a fresh DataMapper on each call. Each mapper creates its child mappers once and
        // reuses them for the nested objects it reads.
        return new Data.DataMapper();
    }

    @Override
    public Variables variables() {
        return this.variables;
    }

    @Override
    public ByteString composeRequestBody(boolean withErrors, boolean developerWarnings, ScalarTypeAdapters scalarTypeAdapters) {
        // Delegates to the library composer, which reads the query text, the operation name and
        // the Variables marshaller. The two flags pass through in the same positions.
        return OperationRequestBodyComposer.compose(this, withErrors, developerWarnings, scalarTypeAdapters);
    }

    @Override
    public Response<ClipDetailQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The main parse path. The library parser reads the JSON envelope and uses
        // responseFieldMapper to build Data, and scalarTypeAdapters convert the custom scalars.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<ClipDetailQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Wraps the bytes in an okio Buffer so that the BufferedSource overload does the actual
        // parsing.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<ClipDetailQuery.Data> parse(BufferedSource source) throws IOException {
        // Same path as above with ScalarTypeAdapters.DEFAULT, so no caller-supplied scalar
        // adapters are used.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<ClipDetailQuery.Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // Passes false and true for the two flags, in the same positional order as the
        // three-argument overload.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        // Uses the same two flag values as the overload above, together with the default scalar
        // adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    public static Builder builder() {
        // Returns an empty Builder. All three values must be set before build() succeeds.
        return new Builder();
    }

    /**
     * Root of the response, holding the optional viewer. Apart from the lazily filled caches, its
     * fields never change after construction.
     */
    public static class Data implements Operation.Data {
        /**
         * A single object field whose optional flag is true. A JSON null therefore produces a Data
         * whose viewer is null, not a failure.
         */
        static final ResponseField[] responseFields = new ResponseField[]{ResponseField.forObject("viewer", "viewer", null, true, Collections.emptyList())};
        final Viewer viewer;
        /**
         * The caches are transient and volatile. cachedHashCode is written before
         * hashCodeComputed, so a thread that sees the flag set also sees the hash. Two threads may
         * both compute on first use, which gives the same result because the inputs are final.
         */
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per DataMapper and reused for every read.
             */
            final Viewer.ViewerMapper viewerMapper = new Viewer.ViewerMapper();

            @Override
            public Data map(ResponseReader reader) {
                // The reader passed to the callback is scoped to the viewer object, so
                // ViewerMapper reads __typename and clip by their own names at that level.
                return new Data(reader.readObject(responseFields[0], new ResponseReader.ObjectReader<Viewer>() {
                    @Override
                    public Viewer read(ResponseReader reader) {
                        return DataMapper.this.viewerMapper.map(reader);
                    }
                }));
            }
        }

        public Data(Viewer viewer) {
            this.viewer = viewer;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes null for a missing viewer instead of calling marshaller on it,
                    // mirroring the nullable field.
                    writer.writeObject(Data.responseFields[0], Data.this.viewer != null ? Data.this.viewer.marshaller() : null);
                }
            };
        }

        public Viewer getViewer() {
            return this.viewer;
        }

        @Override
        public String toString() {
            // Built on first call and reused afterwards. The viewer's own toString is cached in
            // the same way.
            if (this.cachedToString == null) {
                this.cachedToString = "Data{viewer=" + this.viewer + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Data)) {
                return false;
            }
            Data that = (Data) o;
            // A null-aware comparison: two Data objects without a viewer are equal. This matches
            // hashCode treating a null viewer as 0.
            return this.viewer == null ? that.viewer == null : this.viewer.equals(that.viewer);
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Example: with a null viewer the hash is 0 ^ 1000003 = 1000003. The separate flag
                // means a hash that happens to be zero is still cached rather than recomputed.
                this.cachedHashCode = (this.viewer == null ? 0 : this.viewer.hashCode()) ^ 1000003;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }
    }

    /**
     * The level between Data and Clip. It carries the required __typename and the optional clip.
     */
    public static class Viewer {
        /**
         * Field 0 is the non-optional __typename. Field 1 is the optional clip, whose single
         * argument id is a variable reference (kind Variable, variableName id) rather than a
         * literal value, so the argument map names the $id variable instead of embedding its
         * value.
         */
        static final ResponseField[] responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("clip", "clip", new UnmodifiableMapBuilder<String, Object>(1).put("id", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "id").build()).build(), true, Collections.emptyList())};
        final Clip clip;
        final String typename;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public static final class ViewerMapper implements ResponseFieldMapper<Viewer> {
            final Clip.ClipMapper clipMapper = new Clip.ClipMapper();

            @Override
            public Viewer map(ResponseReader reader) {
                // Constructor arguments are evaluated left to right, so __typename is read before
                // the clip object is opened.
                return new Viewer(reader.readString(responseFields[0]), reader.readObject(responseFields[1], new ResponseReader.ObjectReader<Clip>() {
                    @Override
                    public Clip read(ResponseReader reader) {
                        return ViewerMapper.this.clipMapper.map(reader);
                    }
                }));
            }
        }

        public Viewer(String typename, Clip clip) {
            // __typename is declared non-optional, so a missing value fails construction here.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.clip = clip;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Viewer.responseFields[0], Viewer.this.typename);
                    // The same null guard as in Data: a null clip is written as null.
                    writer.writeObject(Viewer.responseFields[1], Viewer.this.clip != null ? Viewer.this.clip.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Viewer{__typename=" + this.typename + ", clip=" + this.clip + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Viewer)) {
                return false;
            }
            Viewer that = (Viewer) o;
            // Requires a matching __typename first, then a matching clip. Two null clips count as
            // equal.
            if (this.typename.equals(that.typename)) {
                if (this.clip != null) {
                    if (this.clip.equals(that.clip)) {
                        return true;
                    }
                } else if (that.clip == null) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int i;
                // Example: a typename whose hash is 65 gives 65 ^ 1000003 = 999938. That value is
                // multiplied by 1000003 with int overflow wrapping, and then the clip hash, or 0
                // for a null clip, is XORed in.
                int h = (this.typename.hashCode() ^ 1000003) * 1000003;
                if (this.clip == null) {
                    i = 0;
                } else {
                    i = this.clip.hashCode();
                }
                this.cachedHashCode = h ^ i;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public Clip getClip() {
            return this.clip;
        }
    }

    /**
     * A clip whose content comes entirely from fragments. Only __typename is read directly at this
     * level.
     */
    public static class Clip {
        static final ResponseField[] responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        final String typename;
        private final Fragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public static final class ClipMapper implements ResponseFieldMapper<Clip> {
            final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public Clip map(ResponseReader reader) {
                // The same reader goes to FragmentsMapper without opening a nested object, because
                // the fragment fields sit on the clip object itself alongside __typename.
                return new Clip(reader.readString(responseFields[0]), this.fragmentsMapper.map(reader));
            }
        }

        public Clip(String typename, Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // fragments is required. ClipMapper always produces it, and its clip part is itself
            // required.
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Clip.responseFields[0], Clip.this.typename);
                    // Fragments write into the same writer level as __typename, mirroring how
                    // ClipMapper reads them.
                    Clip.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Clip{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Clip)) {
                return false;
            }
            Clip that = (Clip) o;
            // Both fields are non-null by construction, so no null checks are needed here.
            return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // The same scheme as Viewer without a null branch, since fragments can never be
                // null.
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public Fragments getFragments() {
            return this.fragments;
        }

        /**
         * Typed views of the same clip object. ClipFragment is always present; the other three
         * depend on the clip's concrete type.
         */
        public static class Fragments {
            final ClipFragment clip;
            final Item item;
            final ProgramSeriesInfo programSeriesInfo;
            final SeriesDescription seriesDescription;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * Four fragment slots, in the order map reads them. Slots 0 and 3 apply only when
                 * the typename is Programme, slot 2 only for Item, and slot 1 has no condition. A
                 * slot whose condition does not match yields null, which is why the constructor
                 * requires only the clip fragment.
                 */
                static final ResponseField[] responseFields = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"Programme"})})), ResponseField.forFragment("__typename", "__typename", Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"Item"})})), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"Programme"})}))};
                final ClipFragment.ClipFragmentMapper clipMapper = new ClipFragment.ClipFragmentMapper();
                final Item.ItemMapper itemMapper = new Item.ItemMapper();
                final ProgramSeriesInfo.ProgramSeriesInfoMapper programSeriesInfoMapper = new ProgramSeriesInfo.ProgramSeriesInfoMapper();
                final SeriesDescription.SeriesDescriptionMapper seriesDescriptionMapper = new SeriesDescription.SeriesDescriptionMapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // Read order is programSeriesInfo, clip, item, seriesDescription. This is the
                    // same order as the fragment spreads in the query and as the constructor
                    // arguments.
                    ProgramSeriesInfo programSeriesInfo = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<ProgramSeriesInfo>() {
                        @Override
                        public ProgramSeriesInfo read(ResponseReader reader) {
                            return FragmentsMapper.this.programSeriesInfoMapper.map(reader);
                        }
                    });
                    ClipFragment clipFragment = reader.readFragment(responseFields[1], new ResponseReader.ObjectReader<ClipFragment>() {
                        @Override
                        public ClipFragment read(ResponseReader reader) {
                            return FragmentsMapper.this.clipMapper.map(reader);
                        }
                    });
                    Item item = reader.readFragment(responseFields[2], new ResponseReader.ObjectReader<Item>() {
                        @Override
                        public Item read(ResponseReader reader) {
                            return FragmentsMapper.this.itemMapper.map(reader);
                        }
                    });
                    SeriesDescription seriesDescription = reader.readFragment(responseFields[3], new ResponseReader.ObjectReader<SeriesDescription>() {
                        @Override
                        public SeriesDescription read(ResponseReader reader) {
                            return FragmentsMapper.this.seriesDescriptionMapper.map(reader);
                        }
                    });
                    // Construction fails here if the unconditional clip fragment came back null.
                    return new Fragments(programSeriesInfo, clipFragment, item, seriesDescription);
                }
            }

            /**
             * Only clip is checked. The other three may be null when the clip's type does not
             * match their condition.
             */
            public Fragments(ProgramSeriesInfo programSeriesInfo, ClipFragment clip, Item item, SeriesDescription seriesDescription) {
                this.programSeriesInfo = programSeriesInfo;
                this.clip = Utils.checkNotNull(clip, "gQLFragmentClip == null");
                this.item = item;
                this.seriesDescription = seriesDescription;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // Null fragments are skipped entirely rather than written as null. The
                        // write order follows the read order in FragmentsMapper.
                        if (Fragments.this.programSeriesInfo != null) {
                            writer.writeFragment(Fragments.this.programSeriesInfo.marshaller());
                        }
                        writer.writeFragment(Fragments.this.clip.marshaller());
                        if (Fragments.this.item != null) {
                            writer.writeFragment(Fragments.this.item.marshaller());
                        }
                        if (Fragments.this.seriesDescription != null) {
                            writer.writeFragment(Fragments.this.seriesDescription.marshaller());
                        }
                    }
                };
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    // The labels use the fragment names from the query rather than the Java field
                    // names.
                    this.cachedToString = "Fragments{gQLFragmentProgramSeriesInfo=" + this.programSeriesInfo + ", gQLFragmentClip=" + this.clip + ", gQLFragmentItem=" + this.item + ", gQLSeriesDescription=" + this.seriesDescription + "}";
                }
                return this.cachedToString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (!(o instanceof Fragments)) {
                    return false;
                }
                Fragments that = (Fragments) o;
                // Compares all four parts in field order. Each nullable part matches when both
                // sides are null; clip is never null.
                if (this.programSeriesInfo != null ? this.programSeriesInfo.equals(that.programSeriesInfo) : that.programSeriesInfo == null) {
                    if (this.clip.equals(that.clip)) {
                        if (this.item != null ? this.item.equals(that.item) : that.item == null) {
                            if (this.seriesDescription != null) {
                                if (this.seriesDescription.equals(that.seriesDescription)) {
                                    return true;
                                }
                            } else if (that.seriesDescription == null) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    // Chains programSeriesInfo, clip, item and seriesDescription in that order.
                    // Each step multiplies by 1000003 and XORs in the next hash, with 0 for a null
                    // part, so equal objects always give equal hashes.
                    this.cachedHashCode = (((this.item == null ? 0 : this.item.hashCode()) ^ ((this.clip.hashCode() ^ (((this.programSeriesInfo == null ? 0 : this.programSeriesInfo.hashCode()) ^ 1000003) * 1000003)) * 1000003)) * 1000003) ^ (this.seriesDescription == null ? 0 : this.seriesDescription.hashCode());
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            public ProgramSeriesInfo getProgramSeriesInfo() {
                return this.programSeriesInfo;
            }

            public ClipFragment getClip() {
                return this.clip;
            }

            public Item getItem() {
                return this.item;
            }

            public SeriesDescription getSeriesDescription() {
                return this.seriesDescription;
            }
        }
    }

    /**
     * Holds the three operation variables. It exposes them both as a name-to-value map and as a
     * marshaller that writes the request's variables object.
     */
    public static final class Variables extends Operation.Variables {
        private final Long now;
        private final String accessibleInFilter;
        private final String id;
        /**
         * A LinkedHashMap keeps the insertion order id, accessibleInFilter, now. It is transient,
         * so Java serialization skips it while keeping the three fields.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Package-private; reached through the ClipDetailQuery constructor, which has already
         * rejected nulls.
         */
        Variables(String id, String accessibleInFilter, Long now) {
            this.id = id;
            this.accessibleInFilter = accessibleInFilter;
            this.now = now;
            this.valueMap.put("id", id);
            this.valueMap.put("accessibleInFilter", accessibleInFilter);
            this.valueMap.put("now", now);
        }

        @Override
        public Map<String, Object> valueMap() {
            // A read-only view over the internal map, so callers cannot add or remove variables.
            return Collections.unmodifiableMap(this.valueMap);
        }

        /**
         * Only id has its own accessor. The other two values are reachable through valueMap.
         */
        public String getId() {
            return this.id;
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // All three values go through writeCustom, so the scalar adapters decide their
                    // JSON form: the two ids as ID, and the Long now as DATETIME. The keys must
                    // match the variable names declared in the query text.
                    writer.writeCustom("id", CustomType.ID, Variables.this.id);
                    writer.writeCustom("accessibleInFilter", CustomType.ID, Variables.this.accessibleInFilter);
                    writer.writeCustom("now", CustomType.DATETIME, Variables.this.now);
                }
            };
        }
    }

    /**
     * Collects the three variables in any order. A repeated call overwrites the earlier value, and
     * nothing is checked until build().
     */
    public static final class Builder {
        private String accessibleInFilter;
        private String id;
        private Long now;

        Builder() {
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder accessibleInFilter(String accessibleInFilter) {
            this.accessibleInFilter = accessibleInFilter;
            return this;
        }

        /**
         * now is a Long, not a date type. Its conversion to the DATETIME scalar happens in
         * Variables.marshaller.
         */
        public Builder now(Long now) {
            this.now = now;
            return this;
        }

        public ClipDetailQuery build() {
            // These are the same null checks as in the constructor, which runs them again, so both
            // paths fail with the same message.
            Utils.checkNotNull(this.id, "id == null");
            Utils.checkNotNull(this.accessibleInFilter, "accessibleInFilter == null");
            Utils.checkNotNull(this.now, "now == null");
            return new ClipDetailQuery(this.id, this.accessibleInFilter, this.now);
        }
    }
}
