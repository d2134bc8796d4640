package app.graphql.mutation;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import type.CustomType;

import u1.m_2;
import u1.o_2;
import u1.t_2;

import app.util.k_2;
import app.util.n_2;
import app.util.p_2;
import app.util.q_2;
import app.util.r_2;

/**
 * Adds a clip to my bookmarks.
 */
public final class AddBookmarkMutation implements m_2<AddBookmarkMutation.AddBookmarkData, AddBookmarkMutation.AddBookmarkData, AddBookmarkMutation.Variables> {
    /**
     * The mutation also reads back the clip's bookmarked flag through viewer, so the response
     * carries the new state without a second query.
     */
    public static final String QUERY_DOCUMENT = k_2.a("mutation AddBookmarkMutation($clipId: ID!) {\n" +
            "  addToMyBookmarks(input: {id: $clipId}) {\n" +
            "    __typename\n" +
            "    viewer {\n" +
            "      __typename\n" +
            "      clip(id:$clipId) {\n" +
            "        __typename\n" +
            "        bookmarked\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}");

    public static final o_2 OPERATION_NAME = new o_2() {
        @Override
        public String a() {
            return "AddBookmarkMutation";
        }
    };

    private final AddBookmarkMutation.Variables variables;

    public AddBookmarkMutation(String clipId) {
        // Null check on clipId; the document declares $clipId as ID!, a non-null variable.
        r_2.b(clipId, "clipId == null");
        this.variables = new AddBookmarkMutation.Variables(clipId);
    }

    public static AddBookmarkMutation.Builder builder() {
        return new AddBookmarkMutation.Builder();
    }

    @Override
    public o_2 a() {
        return OPERATION_NAME;
    }

    @Override
    public w1.m_2<AddBookmarkMutation.AddBookmarkData> c() {
        // A new mapper per call; it holds only its nested mappers and no per-response state.
        return new AddBookmarkMutation.AddBookmarkData.AddBookmarkDataMapper();
    }

    @Override
    public String d() {
        return QUERY_DOCUMENT;
    }

    @Override
    public ah.h_2 e(boolean includeFeagmentDataFields, boolean includeFieldArguments, t_2 trackingParams) {
        return w1.h_2.a(this,includeFeagmentDataFields, includeFieldArguments, trackingParams);
    }

    @Override
    public AddBookmarkMutation.Variables g() {
        return this.variables;
    }

    @Override
    public String b() {
        return "661473107bdbdfc900bd13ecbce545aa5d8a1f2956256453acb9d935849bd833";
    }

    @Override
    public AddBookmarkData f(AddBookmarkData data) {
        // The wrapped data type is the same as the raw data type, so the result is passed through
        // unchanged.
        return data;
    }

    public static class AddBookmarkData implements u1.n_2.b_2 {
        /**
         * The argument map mirrors input: {id: $clipId}; the id entry refers to the variable by
         * the name clipId, which must match the key used in Variables.
         */
        static final u1.r_2[] FIELDS = new u1.r_2[]{u1.r_2.g("addToMyBookmarks", "addToMyBookmarks", (new q_2(1)).b("input", (new q_2(1)).b("id", (new q_2(2)).b("kind", "Variable").b("variableName", "clipId").a()).a()).a(), true, Collections.emptyList())};
        final AddToMyBookmarks addToMyBookmarks;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public AddBookmarkData(AddToMyBookmarks addToMyBookmarks) {
            this.addToMyBookmarks = addToMyBookmarks;
        }

        @Override
        public n_2 a() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    u1.r_2 field = AddBookmarkData.FIELDS[0];

                    // An absent result object is written as null rather than marshalled.
                    writer.e(field, AddBookmarkData.this.addToMyBookmarks != null?AddBookmarkData.this.addToMyBookmarks.marshaller():null);
                }
            };
        }

        public AddToMyBookmarks getAddToMyBookmarks() {
            return this.addToMyBookmarks;
        }

        @Override
        public String toString() {
            // Cached like the hash; two threads may both build it, but the string comes out
            // identical.
            if(this.$toString == null) {
                this.$toString = "Data{addToMyBookmarks=" + this.addToMyBookmarks + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(o instanceof AddBookmarkData) {
                AddBookmarkData that = (AddBookmarkData)o;
                // Null-safe comparison: two instances with null results are equal.
                return this.addToMyBookmarks == null?that.addToMyBookmarks == null:this.addToMyBookmarks.equals(that.addToMyBookmarks);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // The hash is computed once and cached; the fields are final, so it cannot go stale.
            // Example: with a null result h = 1 * 1000003 ^ 0 = 1000003.
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.addToMyBookmarks == null?0:this.addToMyBookmarks.hashCode();
                this.$hashCode = h;
                // Set after $hashCode; since both are volatile, a thread that sees the flag true
                // also sees the stored hash. A race only recomputes the same value.
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Builds the response tree top-down; each nested mapper sits in a field, so it is created
         * once per outer mapper.
         */
        public static final class AddBookmarkDataMapper implements w1.m_2<AddBookmarkData> {
            final AddToMyBookmarks.AddToMyBookmarksMapper addToMyBookmarksMapper = new AddToMyBookmarks.AddToMyBookmarksMapper();

            @Override
            public AddBookmarkData a(w1.o_2 reader) {
                AddToMyBookmarks addToMyBookmarks = reader.f(AddBookmarkData.FIELDS[0], new w1.o_2.c_2<AddToMyBookmarks>() {
                    @Override
                    public AddToMyBookmarks a(w1.o_2 reader) {
                        return AddBookmarkData.AddBookmarkDataMapper.this.addToMyBookmarksMapper.a(reader);
                    }
                });
                return new AddBookmarkData(addToMyBookmarks);
            }
        }
    }

    public static class AddToMyBookmarks {
        /**
         * Order matters: the marshaller and the mapper both address __typename as index 0 and
         * viewer as index 1.
         */
        static final u1.r_2[] FIELDS = new u1.r_2[]{u1.r_2.h("__typename", "__typename", null, false, Collections.emptyList()), u1.r_2.g("viewer", "viewer", null, true, Collections.emptyList())};
        final String typename;
        final Viewer viewer;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public AddToMyBookmarks(String typename, Viewer viewer) {
            // Null check on __typename, which is required; viewer may be null.
            this.typename = r_2.b(typename, "__typename == null");
            this.viewer = viewer;
        }

        public Viewer getViewer() {
            return this.viewer;
        }

        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    u1.r_2[] fields = AddToMyBookmarks.FIELDS;

                    writer.a(fields[0], AddToMyBookmarks.this.typename);
                    u1.r_2 field = fields[1];
                    Viewer viewer = AddToMyBookmarks.this.viewer;
                    writer.e(field, viewer != null ? viewer.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if(this.$toString == null) {
                this.$toString = "AddToMyBookmarks{__typename=" + this.typename + ", viewer=" + this.viewer + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(o instanceof AddToMyBookmarks) {
                AddToMyBookmarks that = (AddToMyBookmarks)o;
                return this.typename.equals(that.typename) && (this.viewer == null?that.viewer == null:this.viewer.equals(that.viewer));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                // Each field folds in as h = (h * 1000003) ^ hash, wrapping on int overflow; a
                // null viewer contributes 0.
                h ^= this.viewer == null?0:this.viewer.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class AddToMyBookmarksMapper implements w1.m_2<AddToMyBookmarks> {
            final Viewer.ViewerMapper viewerMapper = new Viewer.ViewerMapper();

            @Override
            public AddToMyBookmarks a(w1.o_2 reader) {
                // Read in FIELDS order: __typename first, then the nested viewer object.
                String typename = reader.d(AddToMyBookmarks.FIELDS[0]);
                Viewer viewer = reader.f(AddToMyBookmarks.FIELDS[1], new w1.o_2.c_2<Viewer>() {
                    @Override
                    public Viewer a(w1.o_2 reader) {
                        return AddToMyBookmarks.AddToMyBookmarksMapper.this.viewerMapper.a(reader);
                    }
                });
                return new AddToMyBookmarks(typename, viewer);
            }
        }
    }

    public static class Viewer {
        static final u1.r_2[] FIELDS;
        final String typename;
        final Clip2 clip;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        static {
            // The clip argument reuses $clipId, so viewer returns the same clip that was just
            // bookmarked.
            FIELDS = new u1.r_2[]{u1.r_2.h("__typename", "__typename", null, false, Collections.emptyList()), u1.r_2.g("clip", "clip", (new q_2(1)).b("id", (new q_2(2)).b("kind", "Variable").b("variableName", "clipId").a()).a(), true, Collections.emptyList())};
        }

        public Viewer(String typename, Clip2 clip) {
            this.typename = r_2.b(typename, "__typename == null");
            this.clip = clip;
        }

        public Clip2 getClip() {
            return this.clip;
        }

        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    u1.r_2[] fields = Viewer.FIELDS;

                    writer.a(fields[0], Viewer.this.typename);
                    u1.r_2 field = fields[1];
                    Clip2 clip = Viewer.this.clip;
                    writer.e(field, clip != null ? clip.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if(this.$toString == null) {
                this.$toString = "Viewer{__typename=" + this.typename + ", clip=" + this.clip + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(o instanceof Viewer) {
                Viewer that = (Viewer)o;
                return this.typename.equals(that.typename) && (this.clip == null?that.clip == null:this.clip.equals(that.clip));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.clip == null?0:this.clip.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class ViewerMapper implements w1.m_2<Viewer> {
            final Clip2.ClipMapper clipMapper = new Clip2.ClipMapper();

            @Override
            public Viewer a(w1.o_2 reader) {
                String typename = reader.d(Viewer.FIELDS[0]);
                Clip2 clip = reader.f(Viewer.FIELDS[1], new w1.o_2.c_2<Clip2>() {
                    @Override
                    public Clip2 a(w1.o_2 reader) {
                        return Viewer.ViewerMapper.this.clipMapper.a(reader);
                    }
                });
                return new Viewer(typename, clip);
            }
        }
    }

    public static class Clip2 {
        /**
         * bookmarked is a nullable Boolean; the mapper and the marshaller keep a missing value as
         * null.
         */
        static final u1.r_2[] FIELDS = new u1.r_2[]{u1.r_2.h("__typename", "__typename", null, false, Collections.emptyList()), u1.r_2.a("bookmarked", "bookmarked", null, true, Collections.emptyList())};
        final String typename;
        final Boolean bookmarked;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Clip2(String typename, Boolean bookmarked) {
            this.typename = r_2.b(typename, "__typename == null");
            this.bookmarked = bookmarked;
        }

        public Boolean getBookmarked() {
            return this.bookmarked;
        }

        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    u1.r_2[] fields = Clip2.FIELDS;

                    writer.a(fields[0], Clip2.this.typename);
                    writer.c(fields[1], Clip2.this.bookmarked);
                }
            };
        }

        @Override
        public String toString() {
            if(this.$toString == null) {
                this.$toString = "Clip{__typename=" + this.typename + ", bookmarked=" + this.bookmarked + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(o instanceof Clip2) {
                Clip2 that = (Clip2)o;
                return this.typename.equals(that.typename) && (this.bookmarked == null?that.bookmarked == null:this.bookmarked.equals(that.bookmarked));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.bookmarked == null?0:this.bookmarked.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class ClipMapper implements w1.m_2<Clip2> {
            @Override
            public Clip2 a(w1.o_2 reader) {
                // Arguments are read in FIELDS order, __typename then bookmarked.
                return new Clip2(reader.d(Clip2.FIELDS[0]), reader.a(Clip2.FIELDS[1]));
            }
        }
    }

    public static final class Variables extends u1.n_2.c_2 {
        private final String clipId;
        /**
         * Insertion-ordered, so c() yields variables in the order they were put.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        Variables(String clipId) {
            this.clipId = clipId;
            this.valueMap.put("clipId", clipId);
        }

        @Override
        public w1.f_2 b() {
            return new w1.f_2() {
                @Override
                public void a(w1.g_2 tracker) {
                    // Written with CustomType.ID to match the ID! type of $clipId in the document.
                    tracker.b("clipId", CustomType.ID, Variables.this.clipId);
                }
            };
        }

        @Override
        public Map<String, Object> c() {
            // Callers get a read-only view; the map cannot be changed from outside.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public static final class Builder {
        private String clipId;

        Builder() {
        }

        /**
         * May be called repeatedly; the last value wins. Null is only checked in build().
         */
        public AddBookmarkMutation.Builder clipId(String clipId) {
            this.clipId = clipId;
            return this;
        }

        public AddBookmarkMutation build() {
            // Applies the same null check on clipId as the constructor does.
            r_2.b(this.clipId, "clipId == null");
            return new AddBookmarkMutation(this.clipId);
        }
    }
}
