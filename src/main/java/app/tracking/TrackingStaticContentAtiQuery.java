package app.tracking;

import ah.h_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import u1.o_2;
import u1.p_2;
import u1.t_2;

import app.util.g_2;
import app.util.k_2;
import app.util.m_2;
import app.util.n_2;
import app.util.q_2;
import app.util.r_2;

public final class TrackingStaticContentAtiQuery implements p_2<TrackingStaticContentAtiQuery.Data, TrackingStaticContentAtiQuery.Data, TrackingStaticContentAtiQuery.Variables> {
    /**
     * The variable name $clientParam and the aliases viewer, ati and params must stay in step with
     * the RESPONSE_FIELDS arrays and Variables below, which repeat them by name.
     */
    public static final String OPERATION_DOCUMENT = k_2.a("query TrackingStaticContentATIQuery($clientParam: String!) {\n"
            + "  viewer {\n"
            + "    __typename\n"
            + "    ati: trackingInfos(format: ATI, clientParams: $clientParam) {\n"
            + "      __typename\n"
            + "      params\n"
            + "    }\n"
            + "  }\n"
            + "}");

    public static final o_2 OPERATION_NAME = new o_2() {
        @Override
        public String a() {
            return "TrackingStaticContentATIQuery";
        }
    };

    private final Variables variables;

    /**
     * clientParam is required; it is the only variable the document declares, and it is declared
     * non-null there.
     */
    public TrackingStaticContentAtiQuery(String clientParam) {
        r_2.b(clientParam, "clientParam == null");
        variables = new Variables(clientParam);
    }

    @Override
    public String b() {
        return "4e7b6748d2ac90db2d7977374b67fc02eef23f6a0f1f60294a01af8a38d1c438";
    }

    @Override
    public String d() {
        return OPERATION_DOCUMENT;
    }

    @Override
    public h_2 e(boolean autoPersistQueries, boolean withQueryDocument, t_2 variables) {
        // Serialisation is delegated in full; this class only supplies itself and the caller's
        // flags.
        return w1.h_2.a(this, autoPersistQueries, withQueryDocument, variables);
    }

    @Override
    public Data f(Data data) {
        return data;
    }

    @Override
    public m_2<Data> c() {
        return new Data.DataMapper();
    }

    @Override
    public o_2 a() {
        return OPERATION_NAME;
    }

    @Override
    public Variables g() {
        return variables;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String clientParam;

        Builder() {
        }

        public Builder clientParam(String clientParam) {
            this.clientParam = clientParam;
            return this;
        }

        /**
         * Repeats the constructor's null check so a missing clientParam is reported with the same
         * message from either path.
         */
        public TrackingStaticContentAtiQuery build() {
            r_2.b(clientParam, "clientParam == null");
            return new TrackingStaticContentAtiQuery(clientParam);
        }
    }

    public static class Data implements u1.n_2.b_2 {
        /**
         * Index 0 is shared by the marshaller and the mapper; adding a field means updating both
         * in the same order.
         */
        static final u1.r_2[] RESPONSE_FIELDS = new u1.r_2[]{
                u1.r_2.g("viewer", "viewer", null, true, Collections.emptyList())
        };

        final Viewer viewer;

        /**
         * Fields are final, so the cached string and hash never go stale. Two threads making a
         * first call together may both compute them, and they get equal values.
         */
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        /**
         * A separate flag is kept because a computed hash can itself be 0.
         */
        private transient volatile boolean hashCodeComputed;

        public Data(Viewer viewer) {
            this.viewer = viewer;
        }

        public Viewer getViewer() {
            return this.viewer;
        }

        @Override
        public n_2 a() {
            return new n_2() {
                @Override
                public void a(w1.p_2 writer) {
                    writer.e(RESPONSE_FIELDS[0], viewer != null ? viewer.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "viewer=" + viewer
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data that = (Data) obj;
                return ((this.viewer == null) ? (that.viewer == null) : this.viewer.equals(that.viewer));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                // With a null viewer the result is 1 * 1000003 ^ 0 = 1000003.
                h *= 1000003;
                h ^= (viewer == null) ? 0 : viewer.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class DataMapper implements m_2<Data> {
            final Viewer.ViewerMapper viewerMapper = new Viewer.ViewerMapper();

            @Override
            public Data a(w1.o_2 reader) {
                Viewer viewer = reader.f(RESPONSE_FIELDS[0], new w1.o_2.c_2<Viewer>() {
                    @Override
                    public Viewer a(w1.o_2 reader) {
                        return viewerMapper.a(reader);
                    }
                });
                return new Data(viewer);
            }
        }
    }

    public static class Viewer {
        static final u1.r_2[] RESPONSE_FIELDS = new u1.r_2[]{
                u1.r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
                u1.r_2.g("ati", "trackingInfos", new q_2<>(2)
                        .b("format", "ATI")
                        .b("clientParams", new q_2<>(2)
                                .b("kind", "Variable")
                                .b("variableName", "clientParam")
                                .a())
                        .a(), true, Collections.emptyList())
        };

        final String typename;

        final TrackingInfo2 ati;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * typename is required, but ati may be null, and equals, hashCode and the marshaller all
         * allow for that.
         */
        public Viewer(String typename, TrackingInfo2 ati) {
            this.typename = r_2.b(typename, "__typename == null");
            this.ati = ati;
        }

        public TrackingInfo2 getAti() {
            return this.ati;
        }

        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(w1.p_2 writer) {
                    writer.a(RESPONSE_FIELDS[0], typename);
                    writer.e(RESPONSE_FIELDS[1], ati != null ? ati.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Viewer{"
                        + "__typename=" + typename + ", "
                        + "ati=" + ati
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Viewer) {
                Viewer that = (Viewer) obj;
                return this.typename.equals(that.typename) && ((this.ati == null) ? (that.ati == null) : this.ati.equals(that.ati));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same order-dependent mix as Data: fold typename first, then ati, so swapping the
            // steps changes every hash.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (ati == null) ? 0 : ati.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class ViewerMapper implements m_2<Viewer> {
            final TrackingInfo2.TrackingInfoMapper trackingInfoMapper = new TrackingInfo2.TrackingInfoMapper();

            @Override
            public Viewer a(w1.o_2 reader) {
                String __typename = reader.d(RESPONSE_FIELDS[0]);
                TrackingInfo2 ati = reader.f(RESPONSE_FIELDS[1], new w1.o_2.c_2<TrackingInfo2>() {
                    @Override
                    public TrackingInfo2 a(w1.o_2 reader) {
                        return trackingInfoMapper.a(reader);
                    }
                });
                return new Viewer(__typename, ati);
            }
        }
    }

    public static class TrackingInfo2 {
        static final u1.r_2[] RESPONSE_FIELDS = new u1.r_2[]{
                u1.r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
                u1.r_2.h("params", "params", null, true, Collections.emptyList())
        };

        final String typename;

        final String params;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public TrackingInfo2(String typename, String params) {
            this.typename = r_2.b(typename, "__typename == null");
            this.params = params;
        }

        public String getParams() {
            return this.params;
        }

        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(w1.p_2 writer) {
                    writer.a(RESPONSE_FIELDS[0], typename);
                    writer.a(RESPONSE_FIELDS[1], params);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // The label follows the response alias, not the class name.
                cachedToString = "Ati{"
                        + "__typename=" + typename + ", "
                        + "params=" + params
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof TrackingInfo2) {
                TrackingInfo2 that = (TrackingInfo2) obj;
                return this.typename.equals(that.typename) && ((this.params == null) ? (that.params == null) : this.params.equals(that.params));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (params == null) ? 0 : params.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class TrackingInfoMapper implements m_2<TrackingInfo2> {
            @Override
            public TrackingInfo2 a(w1.o_2 reader) {
                String __typename = reader.d(RESPONSE_FIELDS[0]);
                String params = reader.d(RESPONSE_FIELDS[1]);
                return new TrackingInfo2(__typename, params);
            }
        }
    }

    public static final class Variables extends u1.n_2.c_2 {
        private final String clientParam;

        /**
         * Transient, so it is not serialised with the object; insertion order is kept for callers
         * that iterate it.
         */
        private final transient Map<String, Object> variablesMap = new LinkedHashMap<>();

        Variables(String clientParam) {
            this.clientParam = clientParam;
            this.variablesMap.put("clientParam", clientParam);
        }

        @Override
        public w1.f_2 b() {
            return new w1.f_2() {
                @Override
                public void a(g_2 writer) {
                    // The key must match the variable name used in the document and in Viewer's
                    // argument map.
                    writer.e("clientParam", Variables.this.clientParam);
                }
            };
        }

        @Override
        public Map<String, Object> c() {
            // Callers get a read-only view, so they cannot alter the variables sent with the
            // query.
            return Collections.unmodifiableMap(variablesMap);
        }
    }
}
