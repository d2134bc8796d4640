package app.boardquery;

import app.fragments.RecommendationsResultConnectionFragment;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import type.CustomType;
import type.DetailPage;

public final class ClipRecommendationsQuery implements u1.p_2<ClipRecommendationsQuery.Data, ClipRecommendationsQuery.Data, ClipRecommendationsQuery.Variables> {
    public static final String OPERATION_ID = "f0c44b6d7bcee31074f5ceee6186f87da57ea320bb1928b2bfa47b1de63ed69a";
    /**
     * The document declares $id, $accessibleInFilter and $now as non-null and the other three as
     * nullable. Variables follows that split: the first three always go in, and the rest only when
     * their flag is set. $now feeds both broadcast filters (start lte, end gte), and
     * $accessibleInFilter feeds only the streamingUrls filter. Both must still be sent even though
     * the recommendations field itself does not take them.
     */
    public static final String QUERY_DOCUMENT = w1.k_2.a("query ClipRecommendationsQuery($id: ID!, $accessibleInFilter: ID!, $cursor: String, $limit: Int, $now: DateTime!, $algorithm: ClipRecommendationAlgorithm) {\n  viewer {\n    __typename\n    clip(id: $id) {\n      __typename\n      recommendations(first: $limit, after: $cursor, algorithm: $algorithm) {\n        __typename\n        ...RecommendationsResultConnectionFragment\n      }\n    }\n  }\n}\nfragment RecommendationsResultConnectionFragment on RecSysResultConnection {\n  __typename\n  recommendationId\n  presentationTitle\n  count\n  pageInfo {\n    __typename\n    hasNextPage\n  }\n  edges {\n    __typename\n    cursor\n    node {\n      __typename\n      ...GQLFragmentClip\n    }\n  }\n}\nfragment GQLFragmentClip on ClipInterface {\n  __typename\n  id\n  canonicalUrl\n  chromecastEntity\n  ...GQLTrackingParams\n  ...GQLFragmentCreativeWorkBasicInfo\n  ...GQLFragmentClipBasicInfo\n  ...GQLProgramInfo\n}\nfragment GQLTrackingParams on TrackableThingInterface {\n  __typename\n  nielsen: trackingInfos(format: NIELSEN, clientParams: \"vcid=b20\") {\n    __typename\n    params\n  }\n  ati: trackingInfos(format: ATI, clientParams: \"level2=13&x14=App_Mediathek&x16=Android\") {\n    __typename\n    params\n  }\n  gtm: trackingInfos(format: GOOGLE_TAG_MANAGER, clientParams: \"\") {\n    __typename\n    params\n  }\n}\nfragment GQLFragmentCreativeWorkBasicInfo on CreativeWorkInterface {\n  __typename\n  title\n  kicker\n  description\n  shortDescription\n  kidsContent\n  externalURLS(first: 1) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        url\n      }\n    }\n  }\n  defaultTeaserImage {\n    __typename\n    ...GQLFragmentImageInfo\n  }\n}\nfragment GQLFragmentClipBasicInfo on ClipInterface {\n  __typename\n  slug\n  duration\n  bookmarked\n  ageRestriction\n  downloadable\n  hasOfflineUseRights\n  availableUntil\n  canonicalUrl\n  status {\n    __typename\n    id\n  }\n  reactions {\n    __typename\n    likes\n    dislikes\n  }\n  signLanguageEssences {\n    __typename\n    count\n  }\n  myInteractions {\n    __typename\n    progress\n    completed\n    reaction {\n      __typename\n      id\n    }\n  }\n  videoFiles(first: 100) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        ...GQLFragmentVideoFile\n      }\n    }\n  }\n}\nfragment GQLProgramInfo on ProgrammeInterface {\n  __typename\n  chromecastEntity\n  availableUntil\n  episodeNumber\n  pastBroadcasts: broadcasts(first: 1, filter: {start: {lte: $now}}, orderBy: START_DESC) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        ...GQLFragmentBroadcastOn\n      }\n    }\n  }\n  futureBroadcasts: broadcasts(filter: {end: {gte: $now}}, orderBy: START_ASC) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        ...GQLFragmentBroadcastOn\n      }\n    }\n  }\n  initialScreening {\n    __typename\n    start\n  }\n}\nfragment GQLFragmentImageInfo on ImageInterface {\n  __typename\n  imageFiles(first: 1) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        id\n        publicLocation\n        crops(filter: {format: ASPECT_RATIO_16_9}) {\n          __typename\n          count\n          edges {\n            __typename\n            node {\n              __typename\n              publicLocation\n              width\n              height\n            }\n          }\n        }\n      }\n    }\n  }\n}\nfragment GQLFragmentVideoFile on VideoFileInterface {\n  __typename\n  mimetype\n  publicLocation\n  fileSize\n  videoProfile {\n    __typename\n    id\n    width\n    height\n  }\n  subtitles {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        closed\n        embedded\n        language\n        timedTextFiles(filter: {mimetype: {eq: \"text/vtt\"}}) {\n          __typename\n          edges {\n            __typename\n            node {\n              __typename\n              mimetype\n              publicLocation\n            }\n          }\n        }\n      }\n    }\n  }\n}\nfragment GQLFragmentBroadcastOn on BroadcastEventInterface {\n  __typename\n  start\n  end\n  ...GQLTrackingParams\n  publishedBy {\n    __typename\n    name\n  }\n  broadcastedOn {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        chromecastEntity\n        streamingUrls(filter: {accessibleIn: {contains: $accessibleInFilter}}) {\n          __typename\n          edges {\n            __typename\n            node {\n              __typename\n              hasEmbeddedSubtitles\n              publicLocation\n              captions {\n                __typename\n                edges {\n                  __typename\n                  node {\n                    __typename\n                    closed\n                    embedded\n                    language\n                    timedTextFiles(filter: {mimetype: {eq: \"text/vtt\"}}) {\n                      __typename\n                      edges {\n                        __typename\n                        node {\n                          __typename\n                          mimetype\n                          publicLocation\n                        }\n                      }\n                    }\n                  }\n                }\n              }\n            }\n          }\n        }\n      }\n    }\n  }\n}");
    public static final u1.o_2 OPERATION_NAME = new u1.o_2() {
        @Override
        public String a() {
            return "ClipRecommendationsQuery";
        }
    };
    private final Variables variables;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String b() {
        return OPERATION_ID;
    }

    @Override
    public String d() {
        return QUERY_DOCUMENT;
    }

    @Override
    public u1.o_2 a() {
        return OPERATION_NAME;
    }

    @Override
    public Variables g() {
        return this.variables;
    }



    /**
     * Every argument goes through the same check, including the cursor, limit and algorithm
     * wrappers themselves. The values inside the wrappers are not checked, so an optional variable
     * may be set to null.
     */
    public ClipRecommendationsQuery(String id, String accessibleInFilter, u1.k_2<String> cursor, u1.k_2<Integer> limit, Long now, u1.k_2<DetailPage> algorithm) {
        w1.r_2.b(id, "id == null");
        w1.r_2.b(accessibleInFilter, "accessibleInFilter == null");
        w1.r_2.b(cursor, "cursor == null");
        w1.r_2.b(limit, "limit == null");
        w1.r_2.b(now, "now == null");
        w1.r_2.b(algorithm, "algorithm == null");
        Variables variables = new Variables(id, accessibleInFilter, cursor, limit, now, algorithm);
        this.variables = variables;
    }

    @Override
    public w1.m_2<Data> c() {
        return new Data.DataMapper();
    }

    @Override
    public ah.h_2 e(boolean firstFlag, boolean secondFlag, u1.t_2 scalarTypeAdapters) {
        return w1.h_2.a(this, firstFlag, secondFlag, scalarTypeAdapters);
    }

    /**
     * The query's Data type is also its result type, so the result is passed through unchanged.
     */
    @Override
    public Data f(Data data) {
        return data;
    }

    public static class Data implements u1.n_2.b_2 {
        /**
         * The cached toString and hashCode live in transient fields. After Java deserialization
         * they come back as null, 0 and false, so both are simply recomputed on the next call.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        final Viewer viewer;
        static final u1.r_2[] $responseFields = {u1.r_2.g("viewer", "viewer", null, true, Collections.emptyList())};

        public static final class DataMapper implements w1.m_2<Data> {
            final Viewer.ViewerMapper viewerFieldMapper = new Viewer.ViewerMapper();

            @Override
            public Data a(w1.o_2 responseReader) {
                return new Data((Viewer) responseReader.f(Data.$responseFields[0], new w1.o_2.c_2<Viewer>() {
                    @Override
                    public Viewer a(w1.o_2 reader) {
                        return DataMapper.this.viewerFieldMapper.a(reader);
                    }
                }));
            }
        }

        public Data(Viewer viewer) {
            this.viewer = viewer;
        }

        @Override
        public w1.n_2 a() {
            return new w1.n_2() {
                @Override
                public void a(w1.p_2 responseWriter) {
                    u1.r_2 responseField = Data.$responseFields[0];
                    Viewer viewer = Data.this.viewer;
                    // A null viewer is written out as null rather than skipped.
                    responseWriter.e(responseField, viewer != null ? viewer.marshaller() : null);
                }
            };
        }

        public Viewer getViewer() {
            return this.viewer;
        }

        public boolean equals(Object obj) {
            boolean result = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Viewer viewer = this.viewer;
                Viewer otherViewer = ((Data) obj).viewer;
                // Two null viewers count as equal, and a null viewer never equals a non-null one.
                if (viewer == null) {
                    if (otherViewer != null) {
                        result = false;
                    }
                    return result;
                }
                return viewer.equals(otherViewer);
            }
            return false;
        }

        /**
         * The hash is memoized on first call, so the viewer's own hash must not change after that.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                Viewer viewer = this.viewer;
                // Worked number: a Data with a null viewer always hashes to 1000003 ^ 0 = 1000003.
                this.$hashCode = 1000003 ^ (viewer == null ? 0 : viewer.hashCode());
                // The hash is stored before the volatile flag is set, so a thread that sees the
                // flag true also sees the finished value. Two threads may both compute it, but
                // they get the same result because viewer is final.
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{viewer=" + this.viewer + "}";
            }
            return this.$toString;
        }
    }

    public static class Viewer {
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        final Clip2 clip;
        final String typename;
        /**
         * The clip field's id argument points at the variable named "id" by string, just as the
         * document's clip(id: $id) does, so both must change together.
         */
        static final u1.r_2[] $responseFields = {u1.r_2.h("__typename", "__typename", null, false, Collections.emptyList()), u1.r_2.g("clip", "clip", new w1.q_2(1).b("id", new w1.q_2(2).b("kind", "Variable").b("variableName", "id").a()).a(), true, Collections.emptyList())};

        public static final class ViewerMapper implements w1.m_2<Viewer> {
            final Clip2.ClipMapper clipFieldMapper = new Clip2.ClipMapper();

            @Override
            public Viewer a(w1.o_2 responseReader) {
                return new Viewer(responseReader.d($responseFields[0]), (Clip2) responseReader.f($responseFields[1], new w1.o_2.c_2<Clip2>() {
                    @Override
                    public Clip2 a(w1.o_2 reader) {
                        return ViewerMapper.this.clipFieldMapper.a(reader);
                    }
                }));
            }
        }

        public Viewer(String typename, Clip2 clip2) {
            // typename goes through the null-message check, but clip is stored even when null.
            // equals, hashCode and the marshaller all handle a null clip.
            this.typename = (String) w1.r_2.b(typename, "__typename == null");
            this.clip = clip2;
        }

        public Clip2 getClip() {
            return this.clip;
        }

        public w1.n_2 marshaller() {
            return new w1.n_2() {
                @Override
                public void a(w1.p_2 responseWriter) {
                    responseWriter.a($responseFields[0], Viewer.this.typename);
                    u1.r_2 responseField = $responseFields[1];
                    Clip2 clip2 = Viewer.this.clip;
                    responseWriter.e(responseField, clip2 != null ? clip2.marshaller() : null);
                }
            };
        }

        public boolean equals(Object obj) {
            boolean result = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Viewer) {
                Viewer viewer = (Viewer) obj;
                if (!this.typename.equals(viewer.typename)) {
                    return false;
                }
                Clip2 clip2 = this.clip;
                Clip2 otherClip = viewer.clip;
                if (clip2 == null) {
                    if (otherClip != null) {
                        result = false;
                    }
                    return result;
                }
                return clip2.equals(otherClip);
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Same scheme as Data: seed with 1000003, xor in each field, and multiply by
                // 1000003 before the next. The int arithmetic wraps on overflow, and only equal
                // inputs giving equal results matters.
                int hashCode = (this.typename.hashCode() ^ 1000003) * 1000003;
                Clip2 clip2 = this.clip;
                this.$hashCode = hashCode ^ (clip2 == null ? 0 : clip2.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Viewer{__typename=" + this.typename + ", clip=" + this.clip + "}";
            }
            return this.$toString;
        }
    }

    public static class Clip2 {
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        final Recommendations recommendations;
        final String typename;
        /**
         * The argument map binds recommendations(first:, after:, algorithm:) to the variables
         * named limit, cursor and algorithm by string. Renaming a variable in QUERY_DOCUMENT means
         * changing the matching variableName here too, because nothing in code links the two.
         */
        static final u1.r_2[] $responseFields = {u1.r_2.h("__typename", "__typename", null, false, Collections.emptyList()), u1.r_2.g("recommendations", "recommendations", new w1.q_2(3).b("first", new w1.q_2(2).b("kind", "Variable").b("variableName", "limit").a()).b("after", new w1.q_2(2).b("kind", "Variable").b("variableName", "cursor").a()).b("algorithm", new w1.q_2(2).b("kind", "Variable").b("variableName", "algorithm").a()).a(), true, Collections.emptyList())};

        public static final class ClipMapper implements w1.m_2<Clip2> {
            final Recommendations.RecommendationsMapper recommendationsFieldMapper = new Recommendations.RecommendationsMapper();

            @Override
            public Clip2 a(w1.o_2 responseReader) {
                return new Clip2(responseReader.d($responseFields[0]), (Recommendations) responseReader.f($responseFields[1], new w1.o_2.c_2<Recommendations>() {
                    @Override
                    public Recommendations a(w1.o_2 reader) {
                        return ClipMapper.this.recommendationsFieldMapper.a(reader);
                    }
                }));
            }
        }

        public Clip2(String typename, Recommendations recommendations) {
            this.typename = (String) w1.r_2.b(typename, "__typename == null");
            this.recommendations = recommendations;
        }

        public Recommendations getRecommendations() {
            return this.recommendations;
        }

        public w1.n_2 marshaller() {
            return new w1.n_2() {
                @Override
                public void a(w1.p_2 responseWriter) {
                    responseWriter.a($responseFields[0], Clip2.this.typename);
                    u1.r_2 responseField = $responseFields[1];
                    Recommendations recommendations = Clip2.this.recommendations;
                    responseWriter.e(responseField, recommendations != null ? recommendations.marshaller() : null);
                }
            };
        }

        public boolean equals(Object obj) {
            boolean result = true;

            if (obj == this) {
                return true;
            }
            if (obj instanceof Clip2) {
                Clip2 clip2 = (Clip2) obj;
                if (!this.typename.equals(clip2.typename)) {
                    return false;
                }
                Recommendations recommendations = this.recommendations;
                Recommendations otherRecommendations = clip2.recommendations;
                if (recommendations == null) {
                    if (otherRecommendations != null) {
                        result = false;
                    }
                    return result;
                }
                return recommendations.equals(otherRecommendations);
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int hashCode = (this.typename.hashCode() ^ 1000003) * 1000003;
                Recommendations recommendations = this.recommendations;
                this.$hashCode = hashCode ^ (recommendations == null ? 0 : recommendations.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                // This prints the GraphQL type name Clip, not the Java class name.
                this.$toString = "Clip{__typename=" + this.typename + ", recommendations=" + this.recommendations + "}";
            }
            return this.$toString;
        }
    }

    public static class Recommendations {
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private final Fragments fragments;
        final String typename;
        /**
         * The mapper reads only index 0. The fragment's own fields come from this same reader
         * rather than from a nested object, because the document spreads the fragment straight
         * into the recommendations selection.
         */
        static final u1.r_2[] $responseFields = {u1.r_2.h("__typename", "__typename", null, false, Collections.emptyList()), u1.r_2.h("__typename", "__typename", null, false, Collections.emptyList())};

        public static final class RecommendationsMapper implements w1.m_2<Recommendations> {
            final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public Recommendations a(w1.o_2 responseReader) {
                return new Recommendations(responseReader.d($responseFields[0]), this.fragmentsMapper.a(responseReader));
            }
        }

        public Recommendations(String typename, Fragments fragments) {
            this.typename = (String) w1.r_2.b(typename, "__typename == null");
            this.fragments = (Fragments) w1.r_2.b(fragments, "fragments == null");
        }

        public Fragments getFragments() {
            return this.fragments;
        }

        public w1.n_2 marshaller() {
            return new w1.n_2() {
                @Override
                public void a(w1.p_2 responseWriter) {
                    responseWriter.a($responseFields[0], Recommendations.this.typename);
                    // The fragment writes onto the same writer after __typename, mirroring how the
                    // reader pulled both from one level.
                    Recommendations.this.fragments.marshaller().a(responseWriter);
                }
            };
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Recommendations) {
                Recommendations recommendations = (Recommendations) obj;
                // typename and fragments are dereferenced without null guards. The constructor
                // passes both through the null-message check, so they are expected to be non-null
                // here.
                return this.typename.equals(recommendations.typename) && this.fragments.equals(recommendations.fragments);
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                this.$hashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Recommendations{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        public static class Fragments {
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;
            final RecommendationsResultConnectionFragment recommendationsResultConnectionFragment;

            public static final class FragmentsMapper implements w1.m_2<Fragments> {
                static final u1.r_2[] $responseFields = {u1.r_2.d("__typename", "__typename", Collections.emptyList())};
                final RecommendationsResultConnectionFragment.Mapper recommendationsResultConnectionFragmentMapper = new RecommendationsResultConnectionFragment.Mapper();

                @Override
                public Fragments a(w1.o_2 responseReader) {
                    return new Fragments((RecommendationsResultConnectionFragment) responseReader.g($responseFields[0], new w1.o_2.c_2<RecommendationsResultConnectionFragment>() {
                        @Override
                        public RecommendationsResultConnectionFragment a(w1.o_2 reader) {
                            return FragmentsMapper.this.recommendationsResultConnectionFragmentMapper.a(reader);
                        }
                    }));
                }
            }

            public Fragments(RecommendationsResultConnectionFragment recommendationsResultConnectionFragment) {
                // The fragment is stored only after the null-message check. equals and hashCode
                // below use it directly.
                this.recommendationsResultConnectionFragment = (RecommendationsResultConnectionFragment) w1.r_2.b(recommendationsResultConnectionFragment, "recommendationsResultConnectionFragment == null");
            }

            public RecommendationsResultConnectionFragment getRecommendationsResultConnectionFragment() {
                return this.recommendationsResultConnectionFragment;
            }

            public w1.n_2 marshaller() {
                return new w1.n_2() {
                    @Override
                    public void a(w1.p_2 responseWriter) {
                        responseWriter.g(Fragments.this.recommendationsResultConnectionFragment.marshaller());
                    }
                };
            }

            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    return this.recommendationsResultConnectionFragment.equals(((Fragments) obj).recommendationsResultConnectionFragment);
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    this.$hashCode = 1000003 ^ this.recommendationsResultConnectionFragment.hashCode();
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{recommendationsResultConnectionFragment=" + this.recommendationsResultConnectionFragment + "}";
                }
                return this.$toString;
            }
        }
    }

    public static final class Variables extends u1.n_2.c_2 {
        /**
         * The map is transient, so it is left out of Java serialization. c() hands out a read-only
         * view of it, not a copy, so later puts here would show through.
         */
        private final transient Map<String, Object> valueMap;
        private final String accessibleInFilter;
        private final u1.k_2<DetailPage> algorithm;
        private final u1.k_2<String> cursor;
        private final String id;
        private final u1.k_2<Integer> limit;
        private final Long now;

        Variables(String id, String accessibleInFilter, u1.k_2<String> cursor, u1.k_2<Integer> limit, Long now, u1.k_2<DetailPage> algorithm) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            this.valueMap = linkedHashMap;
            this.id = id;
            this.accessibleInFilter = accessibleInFilter;
            this.cursor = cursor;
            this.limit = limit;
            this.now = now;
            this.algorithm = algorithm;
            // The LinkedHashMap keeps the order in which QUERY_DOCUMENT declares the variables:
            // id, accessibleInFilter, cursor, limit, now, algorithm.
            linkedHashMap.put("id", id);
            linkedHashMap.put("accessibleInFilter", accessibleInFilter);
            // optional inputs are only included when they were set
            if (cursor.b) {
                linkedHashMap.put("cursor", cursor.a);
            }
            if (limit.b) {
                linkedHashMap.put("limit", limit.a);
            }
            // now is required, so it is always put, and it goes between the optional limit and
            // algorithm to keep that order.
            linkedHashMap.put("now", now);
            if (algorithm.b) {
                linkedHashMap.put("algorithm", algorithm.a);
            }
        }

        @Override
        public Map<String, Object> c() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public w1.f_2 b() {
            return new w1.f_2() {
                @Override
                public void a(w1.g_2 writer) {
                    // id and accessibleInFilter are both declared ID! in the document, so they
                    // share the ID tag.
                    CustomType customType = CustomType.ID;
                    writer.b("id", customType, Variables.this.id);
                    writer.b("accessibleInFilter", customType, Variables.this.accessibleInFilter);
                    if (Variables.this.cursor.b) {
                        writer.e("cursor", Variables.this.cursor.a);
                    }
                    if (Variables.this.limit.b) {
                        writer.a("limit", Variables.this.limit.a);
                    }
                    CustomType customType2 = CustomType.DATETIME;
                    // now travels as a Long tagged DATETIME, matching the DateTime! declaration,
                    // while the map from c() holds the raw Long.
                    writer.b("now", customType2, Variables.this.now);
                    if (Variables.this.algorithm.b) {
                        // A set algorithm is sent as its rawValue() string, while the map from c()
                        // keeps the DetailPage object itself. An algorithm that is set but holds
                        // null is written as null without calling rawValue().
                        writer.e("algorithm", Variables.this.algorithm.a != null ? ((DetailPage) Variables.this.algorithm.a).rawValue() : null);
                    }
                }
            };
        }
    }

    public static final class Builder {
        private String accessibleInFilter;
        private u1.k_2<DetailPage> algorithm;
        private u1.k_2<String> cursor;
        private String id;
        private u1.k_2<Integer> limit;
        private Long now;

        public Builder setAccessibleInFilter(String accessibleInFilter) {
            this.accessibleInFilter = accessibleInFilter;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }
        /**
         * All three optional wrappers start from u1.k_2.a(). Only setCursor and setAlgorithm
         * replace theirs, so limit keeps this starting wrapper.
         */
        Builder(){
            this.cursor = u1.k_2.a();
            this.limit = u1.k_2.a();
            this.algorithm = u1.k_2.a();
        }

        public Builder setAlgorithm(DetailPage détailPage) {
            this.algorithm = u1.k_2.b(détailPage);
            return this;
        }

        public Builder setCursor(String cursor) {
            this.cursor = u1.k_2.b(cursor);
            return this;
        }

        public Builder setNow(Long now) {
            this.now = now;
            return this;
        }
        /**
         * Only the three non-null variables are checked here. The wrappers are never null at this
         * point, because the Builder constructor fills them and each setter assigns a new wrapper.
         */
        public ClipRecommendationsQuery build() {
            w1.r_2.b(this.id, "id == null");
            w1.r_2.b(this.accessibleInFilter, "accessibleInFilter == null");
            w1.r_2.b(this.now, "now == null");
            return new ClipRecommendationsQuery(this.id, this.accessibleInFilter, this.cursor, this.limit, this.now, this.algorithm);
        }
    }
}
