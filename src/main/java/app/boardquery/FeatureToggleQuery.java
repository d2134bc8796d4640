/*
 * Describes one GraphQL query that fetches a set of feature switches under viewer, features and
 * android, and turns the reply into four nested value classes. The query class supplies the
 * minified document, a fixed operation id and empty variables; the library composer and parser
 * turn these into a request body and then into a Response. During parsing, each level's mapper
 * hands the nested reader to the next level's mapper, from FeatureDataMapper down to
 * FeatureAndroidMapper. FeatureAndroidMapper reads the __typename and six nullable Booleans. Every
 * value class can write itself back out through a marshaller that follows its FIELDS order, and
 * each caches its hash and string form. A builder with no settings produces a new query instance.
 */
package app.boardquery;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import okio.ByteString;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import java.io.IOException;
import okio.Buffer;
import okio.BufferedSource;

/**
 * The data type and the wrapped type are both FeatureData, and the variables are the shared empty
 * set. Because the query has no inputs, every instance sends the same request.
 */
public final class FeatureToggleQuery implements Query<FeatureToggleQuery.FeatureData, FeatureToggleQuery.FeatureData, Operation.Variables> {
    /**
     * Minified when the class loads. The selection here must stay in step with the FIELDS arrays
     * of the four value classes, since the mappers look up each reply value by the names given
     * there.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query FeatureToggleQuery {\n"
            + "  viewer {\n" + "    __typename\n" + "    features {\n" + "      __typename\n" + "      android {\n"
            + "        __typename\n" + "        trackingGA\n" + "        trackingATI\n" + "        trackingAGF\n"
            + "        trackingIVW\n" + "        offlineUse\n" + "        crashlytics\n" + "      }\n" + "    }\n"
            + "  }\n" + "}");

    /**
     * One shared OperationName for every instance of this query.
     */
    public static final OperationName OPERATION = new OperationName() {
        @Override
        public String name() {
            return "FeatureToggleQuery";
        }
    };

    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    /**
     * Gives a builder that has nothing to set; build() just creates a new FeatureToggleQuery.
     */
    public static FeatureToggleQueryBuilder newBuilder() {
        return new FeatureToggleQueryBuilder();
    }

    @Override
    public String operationId() {
        // A fixed constant handed to the request composer through this Query. It is not derived
        // from QUERY_DOCUMENT, so editing the document does not update it.
        return "47c87691640bf7587b346b65dec378a762f2de8cc86500ed4724e4ad50d5f9d6";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<FeatureData> responseFieldMapper() {
        // A new root mapper on each call. Its constructor chain creates the viewer, features and
        // android mappers, so the whole tree of mappers exists before any reading starts.
        return new FeatureData.FeatureDataMapper();
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        // Passes both flags through as given; the shorter overloads fix them to false and true.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public Response<FeatureToggleQuery.FeatureData> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // All parse overloads end here, so the reply is read only through this call with the given
        // adapters.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<FeatureToggleQuery.FeatureData> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into a new okio Buffer and reads them as a BufferedSource.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<FeatureToggleQuery.FeatureData> parse(BufferedSource source) throws IOException {
        // Without explicit adapters, the library's ScalarTypeAdapters.DEFAULT is used; the same
        // holds for the byte-string overload below.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<FeatureToggleQuery.FeatureData> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // Fixed flags: no automatic persisted queries, and the query document is included in the
        // body.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public OperationName name() {
        return OPERATION;
    }

    @Override
    public FeatureData wrapData(FeatureData data) {
        // Identity, because the wrapped type and the data type are the same class.
        return data;
    }

    /**
     * Top of the reply tree. The viewer field is flagged optional (true), so getViewer() can
     * return null, and callers must check it before going further down.
     */
    public static class FeatureData implements Operation.Data {
        /**
         * The only entry, used at index 0 by both the marshaller and the mapper.
         */
        static final ResponseField[] FIELDS = { ResponseField.forObject("viewer", "viewer", null, true, Collections.emptyList()) };

        final FeatureViewer viewer;

        /**
         * This field and the next two are transient caches that start empty after deserialization.
         * All data fields are final, so a value cached once stays correct.
         */
        private transient volatile String cachedString;

        private transient volatile int cachedHash;

        private transient volatile boolean hashComputed;

        public FeatureData(FeatureViewer viewer) {
            this.viewer = viewer;
        }

        public FeatureViewer getViewer() {
            return this.viewer;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null viewer is written with a null marshaller, so viewer.marshaller() is
                    // never called on null.
                    writer.writeObject(FIELDS[0], viewer != null ? viewer.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof FeatureData) {
                FeatureData that = (FeatureData) o;
                // Null-safe comparison: two instances that both lack a viewer are equal.
                return ((this.viewer == null) ? (that.viewer == null) : this.viewer.equals(that.viewer));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Several threads may compute the hash at the same moment; each gets the same result,
            // so the last write does no harm. Example: a null viewer gives 1 * 1000003 ^ 0 =
            // 1000003.
            if (!this.hashComputed) {
                int h = 1;
                h *= 1000003;
                h ^= ((viewer == null) ? 0 : viewer.hashCode());
                this.cachedHash = h;
                this.hashComputed = true;
            }
            return this.cachedHash;
        }

        @Override
        public String toString() {
            // Built on the first call and reused afterwards. It includes the viewer's own string,
            // or "null".
            if (this.cachedString == null) {
                this.cachedString = "Data{"
                        + "viewer=" + viewer
                        + "}";
            }
            return this.cachedString;
        }

        public static final class FeatureDataMapper implements ResponseFieldMapper<FeatureData> {
            final FeatureViewer.FeatureViewerMapper viewerMapper = new FeatureViewer.FeatureViewerMapper();

            @Override
            public FeatureData map(ResponseReader responseReader) {
                // The anonymous ObjectReader passes the nested reader for the viewer object on to
                // the stored viewerMapper.
                final FeatureViewer viewer = responseReader.readObject(FIELDS[0], new ResponseReader.ObjectReader<FeatureViewer>() {
                    @Override
                    public FeatureViewer read(ResponseReader reader) {
                        return viewerMapper.map(reader);
                    }
                });
                return new FeatureData(viewer);
            }
        }
    }

    public static class FeatureViewer {
        /**
         * Index 0 is the required __typename and index 1 the optional features object; the
         * marshaller and the mapper both address them by these positions.
         */
        static final ResponseField[] FIELDS = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("features", "features", null, true, Collections.emptyList()) };

        final String typename;

        final FeatureFeatures features;

        private transient volatile String cachedString;

        private transient volatile int cachedHash;

        private transient volatile boolean hashComputed;

        public FeatureViewer(String typename, FeatureFeatures features) {
            // Throws, with the message given, when the reply has no typename. equals and hashCode
            // rely on this when they call typename without a null check.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.features = features;
        }

        public FeatureFeatures getFeatures() {
            return this.features;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // A missing features object is written as null, with no call to its
                    // marshaller.
                    writer.writeObject(FIELDS[1], features != null ? features.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof FeatureViewer) {
                FeatureViewer that = (FeatureViewer) o;
                // Equal when the typenames match and the features objects are both null or equal.
                return (this.typename.equals(that.typename)) && ((this.features == null) ? (that.features == null) : this.features.equals(that.features));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashComputed) {
                // h = ((1000003 ^ typename.hashCode()) * 1000003) ^ f, where f is 0 for null
                // features and features.hashCode() otherwise. int overflow simply wraps around.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= ((features == null) ? 0 : features.hashCode());
                this.cachedHash = h;
                this.hashComputed = true;
            }
            return this.cachedHash;
        }

        @Override
        public String toString() {
            if (this.cachedString == null) {
                this.cachedString = "Viewer{"
                        + "__typename=" + typename + ", "
                        + "features=" + features + "}";
            }
            return this.cachedString;
        }

        public static final class FeatureViewerMapper implements ResponseFieldMapper<FeatureViewer> {
            final FeatureFeatures.FeatureFeaturesMapper featuresMapper = new FeatureFeatures.FeatureFeaturesMapper();

            @Override
            public FeatureViewer map(ResponseReader responseReader) {
                // Reads __typename first, then features, in FIELDS order. The constructor rejects
                // a null typename.
                final String __typename = responseReader.readString(FIELDS[0]);
                final FeatureFeatures features = responseReader.readObject(FIELDS[1], new ResponseReader.ObjectReader<FeatureFeatures>() {
                    @Override
                    public FeatureFeatures read(ResponseReader reader) {
                        return featuresMapper.map(reader);
                    }
                });
                return new FeatureViewer(__typename, features);
            }
        }
    }

    public static class FeatureFeatures {
        /**
         * Index 0 holds the required __typename and index 1 the optional android object.
         */
        static final ResponseField[] FIELDS = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("android", "android", null, true, Collections.emptyList()) };

        final String typename;

        final FeatureAndroid android;

        private transient volatile String cachedString;

        private transient volatile int cachedHash;

        private transient volatile boolean hashComputed;

        public FeatureFeatures(String typename, FeatureAndroid android) {
            // Requires a non-null typename; android may be null when the reply leaves it out or
            // sets it to null.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.android = android;
        }

        public FeatureAndroid getAndroid() {
            return this.android;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // The same null guard as the other levels: an absent android object is written
                    // as null.
                    writer.writeObject(FIELDS[1], android != null ? android.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof FeatureFeatures) {
                FeatureFeatures that = (FeatureFeatures) o;
                // Equal when the typenames match and the android objects are both null or equal.
                return (this.typename.equals(that.typename)) && ((this.android == null) ? (that.android == null) : this.android.equals(that.android));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same scheme as FeatureViewer: h = ((1000003 ^ typename.hashCode()) * 1000003) ^ a,
            // where a is 0 when android is null.
            if (!this.hashComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= ((android == null) ? 0 : android.hashCode());
                this.cachedHash = h;
                this.hashComputed = true;
            }
            return this.cachedHash;
        }

        @Override
        public String toString() {
            if (this.cachedString == null) {
                // Built once; nests the android object's cached string.
                this.cachedString = "Features{"
                        + "__typename=" + typename + ", "
                        + "android=" + android + "}";
            }
            return this.cachedString;
        }

        public static final class FeatureFeaturesMapper implements ResponseFieldMapper<FeatureFeatures> {
            final FeatureAndroid.FeatureAndroidMapper androidMapper = new FeatureAndroid.FeatureAndroidMapper();

            @Override
            public FeatureFeatures map(ResponseReader responseReader) {
                // Reads in FIELDS order and builds the android object through the stored
                // androidMapper.
                final String __typename = responseReader.readString(FIELDS[0]);
                final FeatureAndroid android = responseReader.readObject(FIELDS[1], new ResponseReader.ObjectReader<FeatureAndroid>() {
                    @Override
                    public FeatureAndroid read(ResponseReader reader) {
                        return androidMapper.map(reader);
                    }
                });
                return new FeatureFeatures(__typename, android);
            }
        }
    }

    public static class FeatureAndroid {
        /**
         * Index 0 is the required __typename. Indices 1 to 6 are the six switches, each flagged
         * optional; the marshaller, the mapper and the constructor argument order all follow these
         * positions.
         */
        static final ResponseField[] FIELDS = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("trackingGA", "trackingGA", null, true, Collections.emptyList()), ResponseField.forBoolean("trackingATI", "trackingATI", null, true, Collections.emptyList()), ResponseField.forBoolean("trackingAGF", "trackingAGF", null, true, Collections.emptyList()), ResponseField.forBoolean("trackingIVW", "trackingIVW", null, true, Collections.emptyList()), ResponseField.forBoolean("offlineUse", "offlineUse", null, true, Collections.emptyList()), ResponseField.forBoolean("crashlytics", "crashlytics", null, true, Collections.emptyList()) };

        final String typename;

        /**
         * Each switch is a boxed Boolean, so null (no value in the reply) stays distinct from
         * false. Unboxing one with if (getX()) throws NullPointerException when the value is null.
         */
        final Boolean trackingGA;

        final Boolean trackingATI;

        final Boolean trackingAGF;

        final Boolean trackingIVW;

        final Boolean offlineUse;

        final Boolean crashlytics;

        private transient volatile String cachedString;

        private transient volatile int cachedHash;

        private transient volatile boolean hashComputed;

        public FeatureAndroid(String typename, Boolean trackingGA, Boolean trackingATI, Boolean trackingAGF, Boolean trackingIVW, Boolean offlineUse, Boolean crashlytics) {
            // Only the typename is checked for null; all six switches are stored as given, null
            // included.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.trackingGA = trackingGA;
            this.trackingATI = trackingATI;
            this.trackingAGF = trackingAGF;
            this.trackingIVW = trackingIVW;
            this.offlineUse = offlineUse;
            this.crashlytics = crashlytics;
        }

        /**
         * May return null as well as TRUE or FALSE; compare with Boolean.TRUE.equals(...) to treat
         * null as off.
         */
        public Boolean getTrackingGA() {
            return this.trackingGA;
        }

        public Boolean getTrackingATI() {
            return this.trackingATI;
        }

        public Boolean getTrackingAGF() {
            return this.trackingAGF;
        }

        public Boolean getTrackingIVW() {
            return this.trackingIVW;
        }

        public Boolean getOfflineUse() {
            return this.offlineUse;
        }

        public Boolean getCrashlytics() {
            return this.crashlytics;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // Each switch is written with the FIELDS entry of the same position, so
                    // FIELDS[1] goes with trackingGA and FIELDS[6] with crashlytics. Moving an
                    // array entry without changing these lines would write values under the wrong
                    // names.
                    writer.writeBoolean(FIELDS[1], trackingGA);
                    writer.writeBoolean(FIELDS[2], trackingATI);
                    writer.writeBoolean(FIELDS[3], trackingAGF);
                    writer.writeBoolean(FIELDS[4], trackingIVW);
                    writer.writeBoolean(FIELDS[5], offlineUse);
                    writer.writeBoolean(FIELDS[6], crashlytics);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof FeatureAndroid) {
                FeatureAndroid that = (FeatureAndroid) o;
                // All seven fields must match. Each Boolean is compared null-safely, so null
                // equals only null and never FALSE.
                return (this.typename.equals(that.typename)) && ((this.trackingGA == null) ? (that.trackingGA == null) : this.trackingGA.equals(that.trackingGA)) && ((this.trackingATI == null) ? (that.trackingATI == null) : this.trackingATI.equals(that.trackingATI)) && ((this.trackingAGF == null) ? (that.trackingAGF == null) : this.trackingAGF.equals(that.trackingAGF)) && ((this.trackingIVW == null) ? (that.trackingIVW == null) : this.trackingIVW.equals(that.trackingIVW)) && ((this.offlineUse == null) ? (that.offlineUse == null) : this.offlineUse.equals(that.offlineUse)) && ((this.crashlytics == null) ? (that.crashlytics == null) : this.crashlytics.equals(that.crashlytics));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Each field is mixed in turn with h = (h * 1000003) ^ fieldHash, starting from h = 1.
            // A null switch adds 0, while Boolean.hashCode() gives 1231 for true and 1237 for
            // false, so null, false and true all hash differently.
            if (!this.hashComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= ((trackingGA == null) ? 0 : trackingGA.hashCode());
                h *= 1000003;
                h ^= ((trackingATI == null) ? 0 : trackingATI.hashCode());
                h *= 1000003;
                h ^= ((trackingAGF == null) ? 0 : trackingAGF.hashCode());
                h *= 1000003;
                h ^= ((trackingIVW == null) ? 0 : trackingIVW.hashCode());
                h *= 1000003;
                h ^= ((offlineUse == null) ? 0 : offlineUse.hashCode());
                h *= 1000003;
                h ^= ((crashlytics == null) ? 0 : crashlytics.hashCode());
                this.cachedHash = h;
                this.hashComputed = true;
            }
            return this.cachedHash;
        }

        @Override
        public String toString() {
            if (this.cachedString == null) {
                // Built once. A missing switch prints as "null", which keeps it apart from false
                // in logs.
                this.cachedString = "Android{"
                        + "__typename=" + typename + ", "
                        + "trackingGA=" + trackingGA + ", "
                        + "trackingATI=" + trackingATI + ", "
                        + "trackingAGF=" + trackingAGF + ", "
                        + "trackingIVW=" + trackingIVW + ", "
                        + "offlineUse=" + offlineUse + ", "
                        + "crashlytics=" + crashlytics + "}";
            }
            return this.cachedString;
        }

        public static final class FeatureAndroidMapper implements ResponseFieldMapper<FeatureAndroid> {
            @Override
            public FeatureAndroid map(ResponseReader responseReader) {
                // The reads follow the FIELDS order, and the values are passed to the constructor
                // in that same order. Swapping two arguments would give no compile error, because
                // all six have the same type.
                final String __typename = responseReader.readString(FIELDS[0]);
                final Boolean trackingGA = responseReader.readBoolean(FIELDS[1]);
                final Boolean trackingATI = responseReader.readBoolean(FIELDS[2]);
                final Boolean trackingAGF = responseReader.readBoolean(FIELDS[3]);
                final Boolean trackingIVW = responseReader.readBoolean(FIELDS[4]);
                final Boolean offlineUse = responseReader.readBoolean(FIELDS[5]);
                final Boolean crashlytics = responseReader.readBoolean(FIELDS[6]);
                return new FeatureAndroid(__typename, trackingGA, trackingATI, trackingAGF, trackingIVW, offlineUse, crashlytics);
            }
        }
    }

    /**
     * Has no settings because the query takes no variables. Its constructor is package-private, so
     * code outside this package gets one through newBuilder().
     */
    public static class FeatureToggleQueryBuilder {
        FeatureToggleQueryBuilder() {
        }

        public FeatureToggleQuery build() {
            // Returns a new instance on every call; instances hold no state, so they behave
            // identically.
            return new FeatureToggleQuery();
        }
    }
}
