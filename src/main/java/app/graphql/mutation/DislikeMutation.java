package app.graphql.mutation;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import types.CustomType;
import u1.m_2;
import u1.o_2;
import u1.t_2;
import app.util.k_2;
import app.util.n_2;
import app.util.p_2;
import app.util.q_2;
import app.util.r_2;

/**
 * One GraphQL mutation object: the document, its name, its variables, and the response mapper tree
 * Data → Dislike → Viewer → Clip2 → MyInteractions and Reactions → Reaction. An instance holds
 * only its Variables, which are fixed at construction.
 */
public final class DislikeMutation implements m_2<DislikeMutation.Data, DislikeMutation.Data, DislikeMutation.Variables> {
    
    /**
     * The single $id variable feeds both the dislike input and clip(id:$id), so the response reads
     * back the state of the same clip after the change. Every selection asks for __typename, and
     * each nested class reads it as FIELDS[0]. Field names and arguments here must stay in step
     * with the FIELDS arrays below.
     */
    public static final String OPERATION_DOCUMENT = k_2.a("mutation DislikeMutation($id:ID!) {\n" +
            "  dislike(input: {likable: $id}) {\n" +
            "    __typename\n" +
            "    viewer {\n" +
            "      __typename\n" +
            "      clip(id:$id) {\n" +
            "        __typename\n" +
            "        myInteractions {\n" +
            "          __typename\n" +
            "          reaction {\n" +
            "            __typename\n" +
            "            id\n" +
            "          }\n" +
            "        }\n" +
            "        reactions {\n" +
            "          __typename\n" +
            "          likes\n" +
            "          dislikes\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}");
    
    public static final o_2 OPERATION_NAME = new o_2() {
        @Override
        public String a() {
            // Must match the operation name written in OPERATION_DOCUMENT.
            return "DislikeMutation";
        }
    };
    
    private final DislikeMutation.Variables variables;
    
    /**
     * Builder.build passes id through the same r_2.b check before calling this. Variables receives
     * the id unchanged.
     */
    public DislikeMutation(final String id) {
        r_2.b(id, "id == null");
        variables = new DislikeMutation.Variables(id);
    }
    
    public static DislikeMutation.Builder builder() {
        return new DislikeMutation.Builder();
    }
    
    @Override
    public o_2 a() {
        return OPERATION_NAME;
    }
    
    @Override
    public w1.m_2<DislikeMutation.Data> c() {
        return new DislikeMutation.Data.DataMapper();
    }
    
    @Override
    public String d() {
        return OPERATION_DOCUMENT;
    }
    
    @Override
    public ah.h_2 e(final boolean autoPersistQueries, final boolean withQueryDocument, final t_2 tracking) {
        return w1.h_2.a(this, autoPersistQueries, withQueryDocument, tracking);
    }
    
    @Override
    public DislikeMutation.Variables g() {
        return variables;
    }
    
    @Override
    public String b() {
        return "f2358bddbad228a5c4266f9bfefca2fe302b4dbe81358f858f5552c76956ae77";
    }
    
    @Override
    public DislikeMutation.Data f(final DislikeMutation.Data data) {
        return data;
    }
    
    public static class Reactions {
        
        /**
         * The marshaller and the mapper address these entries by index: 0 is __typename, 1 is
         * likes, 2 is dislikes. Reordering the array swaps fields on both write and read without
         * any error. The fourth argument is false only for __typename, the one field the
         * constructor passes through r_2.b.
         */
        static final u1.r_2[] FIELDS = {u1.r_2.h("__typename", "__typename", null, false, Collections.emptyList()), u1.r_2.e("likes", "likes", null, true, Collections.emptyList()), u1.r_2.e("dislikes", "dislikes", null, true, Collections.emptyList())};
        
        final String typename;
        
        final Integer likes;
        
        final Integer dislikes;
        
        /**
         * All data fields are final, so a cached string or hash never goes stale.
         */
        private transient volatile String cachedString;
        
        private transient volatile int cachedHashCode;
        
        private transient volatile boolean hashCodeComputed;
        
        public Reactions(final String typename, final Integer likes, final Integer dislikes) {
            this.typename = r_2.b(typename, "__typename == null");
            this.likes = likes;
            this.dislikes = dislikes;
        }
        
        public Integer getDislikes() {
            return dislikes;
        }
        
        public Integer getLikes() {
            return likes;
        }
        
        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(final p_2 writer) {
                    u1.r_2[] fields = FIELDS;
                    writer.a(fields[0], typename);
                    writer.h(fields[1], likes);
                    writer.h(fields[2], dislikes);
                }
            };
        }
        
        @Override
        public boolean equals(final Object other) {
            if (other == this) {
                return true;
            }
            if (other instanceof DislikeMutation.Reactions) {
                DislikeMutation.Reactions that = (DislikeMutation.Reactions) other;
                // likes and dislikes may be null and are compared null-safely. typename is
                // dereferenced directly, so equals and hashCode both require it to be non-null.
                return ((this.typename.equals(that.typename)) && ((this.likes == null) ? (that.likes == null) : this.likes.equals(that.likes))) && ((this.dislikes == null) ? (that.dislikes == null) : this.dislikes.equals(that.dislikes));
            }
            return false;
        }
        
        @Override
        public int hashCode() {
            // Two threads may both compute the hash here. They get the same result, so the race
            // only costs repeated work. cachedHashCode is written before the volatile flag, so a
            // thread that sees the flag as true also sees the value. Swapping those two writes
            // could let a reader return 0.
            if (!hashCodeComputed) {
                // Each field folds in as h = (h * 1000003) ^ fieldHash, and int overflow wraps. A
                // null field contributes 0 but still costs one multiply, so its position still
                // shapes the result.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (likes == null) ? 0 : likes.hashCode();
                h *= 1000003;
                h ^= (dislikes == null) ? 0 : dislikes.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }
        
        @Override
        public String toString() {
            // If threads race here, each builds an identical string, so whichever write wins does
            // not matter.
            if (cachedString == null) {
                cachedString = "Reactions{" + "__typename=" + typename + ", " + "likes=" + likes + ", " + "dislikes=" + dislikes + "}";
            }
            return cachedString;
        }
        
        public static final class ReactionsMapper implements w1.m_2<DislikeMutation.Reactions> {
            @Override
            public DislikeMutation.Reactions a(final w1.o_2 reader) {
                u1.r_2[] fields = FIELDS;
                return new DislikeMutation.Reactions(reader.d(fields[0]), reader.h(fields[1]), reader.h(fields[2]));
            }
        }
    }
    
    public static class Reaction {
        
        /**
         * id is declared with CustomType.ID through a separate factory. The marshaller and the
         * mapper cast FIELDS[1] to u1.r_2.d_2, and that cast holds only while the entry is built
         * this way.
         */
        static final u1.r_2[] FIELDS = {u1.r_2.h("__typename", "__typename", null, false, Collections.emptyList()), u1.r_2.b("id", "id", null, false, CustomType.ID, Collections.emptyList())};
        
        final String typename;
        
        final String id;
        
        private transient volatile String cachedString;
        
        private transient volatile int cachedHashCode;
        
        private transient volatile boolean hashCodeComputed;
        
        public Reaction(final String typename, final String id) {
            this.typename = r_2.b(typename, "__typename == null");
            // Unlike the other nested classes, both fields here are required. equals and hashCode
            // dereference them without null checks.
            this.id = r_2.b(id, "id == null");
        }
        
        public String getId() {
            return id;
        }
        
        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(final p_2 writer) {
                    u1.r_2[] fields = FIELDS;
                    writer.a(fields[0], typename);
                    writer.b((u1.r_2.d_2) fields[1], id);
                }
            };
        }
        
        @Override
        public boolean equals(final Object other) {
            if (other == this) {
                return true;
            }
            if (other instanceof DislikeMutation.Reaction) {
                DislikeMutation.Reaction that = (DislikeMutation.Reaction) other;
                return this.typename.equals(that.typename) && this.id.equals(that.id);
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
                h ^= id.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }
        
        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "Reaction{" + "__typename=" + typename + ", " + "id=" + id + "}";
            }
            return cachedString;
        }
        
        public static final class ReactionMapper implements w1.m_2<DislikeMutation.Reaction> {
            @Override
            public DislikeMutation.Reaction a(final w1.o_2 reader) {
                u1.r_2[] fields = FIELDS;
                // The value read for the custom-typed field is cast to String to match the id
                // field.
                return new DislikeMutation.Reaction(reader.d(fields[0]), (String) reader.e((u1.r_2.d_2) fields[1]));
            }
        }
    }
    
    public static class MyInteractions {
        
        static final u1.r_2[] FIELDS = {u1.r_2.h("__typename", "__typename", null, false, Collections.emptyList()), u1.r_2.g("reaction", "reaction", null, true, Collections.emptyList())};
        
        final String typename;
        
        final DislikeMutation.Reaction reaction;
        
        private transient volatile String cachedString;
        
        private transient volatile int cachedHashCode;
        
        private transient volatile boolean hashCodeComputed;
        
        public MyInteractions(final String typename, final DislikeMutation.Reaction reaction) {
            this.typename = r_2.b(typename, "__typename == null");
            this.reaction = reaction;
        }
        
        public DislikeMutation.Reaction getReaction() {
            return reaction;
        }
        
        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(final p_2 writer) {
                    u1.r_2[] fields = FIELDS;
                    writer.a(fields[0], typename);
                    // A null reaction is written as null rather than through a marshaller.
                    writer.e(fields[1], (reaction != null) ? reaction.marshaller() : null);
                }
            };
        }
        
        @Override
        public boolean equals(final Object other) {
            if (other == this) {
                return true;
            }
            if (other instanceof DislikeMutation.MyInteractions) {
                DislikeMutation.MyInteractions that = (DislikeMutation.MyInteractions) other;
                return (this.typename.equals(that.typename)) && ((this.reaction == null) ? (that.reaction == null) : this.reaction.equals(that.reaction));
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
                h ^= (reaction == null) ? 0 : reaction.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }
        
        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "MyInteractions{" + "__typename=" + typename + ", " + "reaction=" + reaction + "}";
            }
            return cachedString;
        }
        
        public static final class MyInteractionsMapper implements w1.m_2<DislikeMutation.MyInteractions> {
            /**
             * One child mapper is created per parent mapper and reused for every read.
             */
            final DislikeMutation.Reaction.ReactionMapper reactionMapper = new DislikeMutation.Reaction.ReactionMapper();
            
            @Override
            public DislikeMutation.MyInteractions a(final w1.o_2 reader) {
                u1.r_2[] fields = FIELDS;
                return new DislikeMutation.MyInteractions(reader.d(fields[0]), reader.f(fields[1], new w1.o_2.c_2<Reaction>() {
                    @Override
                    public Reaction a(final w1.o_2 reader) {
                        return reactionMapper.a(reader);
                    }
                }));
            }
        }
    }
    
    public static class Clip2 {
        
        static final u1.r_2[] FIELDS = {u1.r_2.h("__typename", "__typename", null, false, Collections.emptyList()), u1.r_2.g("myInteractions", "myInteractions", null, true, Collections.emptyList()), u1.r_2.g("reactions", "reactions", null, true, Collections.emptyList())};
        
        final String typename;
        
        final DislikeMutation.MyInteractions myInteractions;
        
        final DislikeMutation.Reactions reactions;
        
        private transient volatile String cachedString;
        
        private transient volatile int cachedHashCode;
        
        private transient volatile boolean hashCodeComputed;
        
        public Clip2(final String typename, final DislikeMutation.MyInteractions myInteractions, final DislikeMutation.Reactions reactions) {
            this.typename = r_2.b(typename, "__typename == null");
            this.myInteractions = myInteractions;
            this.reactions = reactions;
        }
        
        public DislikeMutation.MyInteractions getMyInteractions() {
            return myInteractions;
        }
        
        public DislikeMutation.Reactions getReactions() {
            return reactions;
        }
        
        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(final p_2 writer) {
                    u1.r_2[] fields = FIELDS;
                    writer.a(fields[0], typename);
                    // Each nullable child is written as null when absent. Otherwise its own
                    // marshaller writes it, so the output nests the same way as the document.
                    writer.e(fields[1], (myInteractions != null) ? myInteractions.marshaller() : null);
                    writer.e(fields[2], (reactions != null) ? reactions.marshaller() : null);
                }
            };
        }
        
        @Override
        public boolean equals(final Object other) {
            if (other == this) {
                return true;
            }
            if (other instanceof DislikeMutation.Clip2) {
                DislikeMutation.Clip2 that = (DislikeMutation.Clip2) other;
                // Both children are nullable and compared null-safely. Two clips with the same
                // typename and both children null are equal.
                return ((this.typename.equals(that.typename)) && ((this.myInteractions == null) ? (that.myInteractions == null) : this.myInteractions.equals(that.myInteractions))) && ((this.reactions == null) ? (that.reactions == null) : this.reactions.equals(that.reactions));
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
                h ^= (myInteractions == null) ? 0 : myInteractions.hashCode();
                h *= 1000003;
                h ^= (reactions == null) ? 0 : reactions.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }
        
        @Override
        public String toString() {
            if (cachedString == null) {
                // The label is "Clip", the response field name, not the class name.
                cachedString = "Clip{" + "__typename=" + typename + ", " + "myInteractions=" + myInteractions + ", " + "reactions=" + reactions + "}";
            }
            return cachedString;
        }
        
        public static final class ClipMapper implements w1.m_2<DislikeMutation.Clip2> {
            final DislikeMutation.MyInteractions.MyInteractionsMapper myInteractionsMapper = new DislikeMutation.MyInteractions.MyInteractionsMapper();
            
            final DislikeMutation.Reactions.ReactionsMapper reactionsMapper = new DislikeMutation.Reactions.ReactionsMapper();
            
            @Override
            public DislikeMutation.Clip2 a(final w1.o_2 reader) {
                u1.r_2[] fields = FIELDS;
                return new DislikeMutation.Clip2(reader.d(fields[0]), reader.f(fields[1], new w1.o_2.c_2<MyInteractions>() {
                    @Override
                    public DislikeMutation.MyInteractions a(final w1.o_2 reader) {
                        return myInteractionsMapper.a(reader);
                    }
                }), reader.f(fields[2], new w1.o_2.c_2<Reactions>() {
                    @Override
                    public Reactions a(final w1.o_2 reader) {
                        return reactionsMapper.a(reader);
                    }
                }));
            }
        }
    }
    
    public static class Viewer {
        
        /**
         * The argument map mirrors clip(id:$id): the argument id is bound to the variable named
         * "id". Renaming the variable in the document means changing variableName here as well.
         */
        static final u1.r_2[] FIELDS = {u1.r_2.h("__typename", "__typename", null, false, Collections.emptyList()), u1.r_2.g("clip", "clip", new q_2<>(1).b("id", new q_2<>(2).b("kind", "Variable").b("variableName", "id").a()).a(), true, Collections.emptyList())};
        
        final String typename;
        
        final Clip2 clip;
        
        private transient volatile String cachedString;
        
        private transient volatile int cachedHashCode;
        
        private transient volatile boolean hashCodeComputed;
        
        public Viewer(final String typename, final Clip2 clip) {
            this.typename = r_2.b(typename, "__typename == null");
            this.clip = clip;
        }
        
        public Clip2 getClip() {
            return clip;
        }
        
        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(final p_2 writer) {
                    u1.r_2[] fields = FIELDS;
                    writer.a(fields[0], typename);
                    writer.e(fields[1], (clip != null) ? clip.marshaller() : null);
                }
            };
        }
        
        @Override
        public boolean equals(final Object other) {
            if (other == this) {
                return true;
            }
            if (other instanceof DislikeMutation.Viewer) {
                DislikeMutation.Viewer that = (DislikeMutation.Viewer) other;
                return (this.typename.equals(that.typename)) && ((this.clip == null) ? (that.clip == null) : this.clip.equals(that.clip));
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
                h ^= (clip == null) ? 0 : clip.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }
        
        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "Viewer{" + "__typename=" + typename + ", " + "clip=" + clip + "}";
            }
            return cachedString;
        }
        
        public static final class ViewerMapper implements w1.m_2<DislikeMutation.Viewer> {
            final DislikeMutation.Clip2.ClipMapper clipMapper = new DislikeMutation.Clip2.ClipMapper();
            
            @Override
            public DislikeMutation.Viewer a(final w1.o_2 reader) {
                u1.r_2[] fields = FIELDS;
                // reader.f receives a callback that maps the nested clip object with the shared
                // clipMapper.
                return new DislikeMutation.Viewer(reader.d(fields[0]), reader.f(fields[1], new w1.o_2.c_2<Clip2>() {
                    @Override
                    public Clip2 a(final w1.o_2 reader) {
                        return clipMapper.a(reader);
                    }
                }));
            }
        }
    }
    
    public static class Dislike {
        
        static final u1.r_2[] FIELDS = {u1.r_2.h("__typename", "__typename", null, false, Collections.emptyList()), u1.r_2.g("viewer", "viewer", null, true, Collections.emptyList())};
        
        final String typename;
        
        final Viewer viewer;
        
        private transient volatile String cachedString;
        
        private transient volatile int cachedHashCode;
        
        private transient volatile boolean hashCodeComputed;
        
        public Dislike(final String typename, final Viewer viewer) {
            this.typename = r_2.b(typename, "__typename == null");
            this.viewer = viewer;
        }
        
        public Viewer getViewer() {
            return viewer;
        }
        
        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(final p_2 writer) {
                    u1.r_2[] fields = FIELDS;
                    writer.a(fields[0], typename);
                    writer.e(fields[1], (viewer != null) ? viewer.marshaller() : null);
                }
            };
        }
        
        @Override
        public boolean equals(final Object other) {
            if (other == this) {
                return true;
            }
            if (other instanceof DislikeMutation.Dislike) {
                DislikeMutation.Dislike that = (DislikeMutation.Dislike) other;
                return (this.typename.equals(that.typename)) && ((this.viewer == null) ? (that.viewer == null) : this.viewer.equals(that.viewer));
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
                h ^= (viewer == null) ? 0 : viewer.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }
        
        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "Dislike{" + "__typename=" + typename + ", " + "viewer=" + viewer + "}";
            }
            return cachedString;
        }
        
        public static final class DislikeMapper implements w1.m_2<DislikeMutation.Dislike> {
            final DislikeMutation.Viewer.ViewerMapper viewerMapper = new DislikeMutation.Viewer.ViewerMapper();
            
            @Override
            public DislikeMutation.Dislike a(final w1.o_2 reader) {
                u1.r_2[] fields = FIELDS;
                return new DislikeMutation.Dislike(reader.d(fields[0]), reader.f(fields[1], new w1.o_2.c_2<Viewer>() {
                    @Override
                    public Viewer a(final w1.o_2 reader) {
                        return viewerMapper.a(reader);
                    }
                }));
            }
        }
    }
    
    public static class Data implements u1.n_2.b_2 {
        
        /**
         * The argument map mirrors dislike(input: {likable: $id}). input wraps likable, which is
         * bound to the variable "id". It must change together with the document and with the
         * Viewer argument map.
         */
        static final u1.r_2[] FIELDS = {u1.r_2.g("dislike", "dislike", new q_2<>(1).b("input", new q_2<>(1).b("likable", new q_2<>(2).b("kind", "Variable").b("variableName", "id").a()).a()).a(), true, Collections.emptyList())};
        
        final Dislike dislike;
        
        private transient volatile String cachedString;
        
        private transient volatile int cachedHashCode;
        
        private transient volatile boolean hashCodeComputed;
        
        public Data(final Dislike dislike) {
            this.dislike = dislike;
        }
        
        @Override
        public n_2 a() {
            return new n_2() {
                @Override
                public void a(final p_2 writer) {
                    // Data has no __typename entry, so FIELDS[0] is dislike, its only field.
                    writer.e(FIELDS[0], (dislike != null) ? dislike.marshaller() : null);
                }
            };
        }
        
        public Dislike getDislike() {
            return dislike;
        }
        
        @Override
        public boolean equals(final Object other) {
            if (other == this) {
                return true;
            }
            if (other instanceof DislikeMutation.Data) {
                DislikeMutation.Data that = (DislikeMutation.Data) other;
                // A Data with a null dislike equals only another Data whose dislike is also null.
                return (this.dislike == null) ? (that.dislike == null) : this.dislike.equals(that.dislike);
            }
            return false;
        }
        
        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // With dislike null this gives h = 1 * 1000003 ^ 0 = 1000003, so every empty Data
                // hashes the same.
                int h = 1;
                h *= 1000003;
                h ^= (dislike == null) ? 0 : dislike.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }
        
        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "Data{" + "dislike=" + dislike + "}";
            }
            return cachedString;
        }
        
        public static final class DataMapper implements w1.m_2<DislikeMutation.Data> {
            final DislikeMutation.Dislike.DislikeMapper dislikeMapper = new DislikeMutation.Dislike.DislikeMapper();
            
            @Override
            public DislikeMutation.Data a(final w1.o_2 reader) {
                return new DislikeMutation.Data(reader.f(FIELDS[0], new w1.o_2.c_2<Dislike>() {
                    @Override
                    public Dislike a(final w1.o_2 reader) {
                        return dislikeMapper.a(reader);
                    }
                }));
            }
        }
    }
    
    public static final class Variables extends u1.n_2.c_2 {
        
        /**
         * This map holds the same id that b() writes. Any new variable must be added both here and
         * in the writer. transient keeps the map out of any serialized form.
         */
        private final transient Map<String, Object> values = new LinkedHashMap<>();
        
        private final String id;
        
        Variables(final String id) {
            this.id = id;
            values.put("id", id);
        }
        
        @Override
        public w1.f_2 b() {
            return new w1.f_2() {
                @Override
                public void a(final w1.g_2 writer) {
                    // id is written as CustomType.ID, which matches the $id:ID! declaration in the
                    // document.
                    writer.b("id", CustomType.ID, id);
                }
            };
        }
        
        @Override
        public Map<String, Object> c() {
            // This is a read-only view, so callers cannot change the variables through it.
            return Collections.unmodifiableMap(values);
        }
    }
    
    public static final class Builder {
        private String id;
        
        Builder() {}
        
        public DislikeMutation build() {
            // id is checked before construction, and the constructor checks it again.
            r_2.b(id, "id == null");
            return new DislikeMutation(id);
        }
        
        /**
         * Returns the builder so calls can be chained. Calling it again replaces the earlier id.
         */
        public DislikeMutation.Builder id(String id) {
            this.id = id;
            return this;
        }
    }
}
