/*
 * Defines one GraphQL mutation that sends a dislike for the item named by a single id variable and
 * reads back that clip's interaction and reaction counts. The mutation's request side is
 * OPERATION_DOCUMENT and Variables, which holds the id; it is built through the constructor or
 * Builder, and both require a non-null id. The response side is a chain of immutable value
 * classes: Data holds Dislike, which holds Viewer, then Clip2, which holds both MyInteractions
 * (holding Reaction) and Reactions. Each of these classes pairs a FIELDS array with a marshaller
 * that writes and a mapper that reads in the same index order, and each mapper delegates nested
 * objects to the child mapper it holds. Every parse and composeRequestBody overload funnels into
 * one library call, using ScalarTypeAdapters.DEFAULT when no adapters are given.
 */
package app.graphql.mutation;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import type.CustomType;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import okio.ByteString;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import java.io.IOException;
import okio.Buffer;
import okio.BufferedSource;

public final class DislikeMutation implements Mutation<DislikeMutation.Data, DislikeMutation.Data, DislikeMutation.Variables> {
    
    /**
     * Minified once at class load. The document passes $id twice, as the dislike input's likable
     * and as the clip(id:) argument, so one id picks both the item disliked and the clip read
     * back. The mappers read only what the nested FIELDS arrays list, so a field added to this
     * selection also needs a FIELDS entry and a mapper read.
     */
    public static final String OPERATION_DOCUMENT = QueryDocumentMinifier.minify("mutation DislikeMutation($id:ID!) {\n" +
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
    
    /**
     * The name returned here is the same one written in the document's mutation header.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "DislikeMutation";
        }
    };
    
    /**
     * Set once in the constructor and returned by variables(); being final, it ties each
     * DislikeMutation instance to exactly one id.
     */
    private final DislikeMutation.Variables variables;
    
    /**
     * Builder.build passes id through the same Utils.checkNotNull check before calling this. Variables receives
     * the id unchanged.
     */
    public DislikeMutation(final String id) {
        // A null id fails here before Variables is built, so a Variables reached through this
        // constructor never holds a null id.
        Utils.checkNotNull(id, "id == null");
        variables = new DislikeMutation.Variables(id);
    }
    
    /**
     * The returned Builder starts with no id; build() throws until id(...) has been given a
     * non-null value.
     */
    public static DislikeMutation.Builder builder() {
        return new DislikeMutation.Builder();
    }
    
    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }
    
    @Override
    public ResponseFieldMapper<DislikeMutation.Data> responseFieldMapper() {
        // Returns a new DataMapper on each call, and constructing it creates the whole chain of
        // child mappers down to ReactionMapper.
        return new DislikeMutation.Data.DataMapper();
    }
    
    @Override
    public String queryDocument() {
        return OPERATION_DOCUMENT;
    }
    
    @Override
    public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument, final ScalarTypeAdapters tracking) {
        // Passes the operation itself, the two flags and the adapters to the composer unchanged.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, tracking);
    }

    @Override
    public Response<DislikeMutation.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The other three parse overloads all end in this one.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<DislikeMutation.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into an okio Buffer, which is a BufferedSource, so the byte path reuses
        // the source path above.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<DislikeMutation.Data> parse(BufferedSource source) throws IOException {
        // With no adapters given, ScalarTypeAdapters.DEFAULT is used.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<DislikeMutation.Data> parse(ByteString byteString) throws IOException {
        // Goes through the ByteString overload with DEFAULT adapters, then through the Buffer wrap
        // to the source parser.
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // Fixes autoPersistQueries to false and withQueryDocument to true, so only the adapters
        // vary.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        // Same as the overload above, with ScalarTypeAdapters.DEFAULT supplied.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }
    
    @Override
    public DislikeMutation.Variables variables() {
        return variables;
    }
    
    @Override
    public String operationId() {
        // A constant: it is the same for every instance and does not depend on the id variable.
        return "f2358bddbad228a5c4266f9bfefca2fe302b4dbe81358f858f5552c76956ae77";
    }
    
    @Override
    public DislikeMutation.Data wrapData(final DislikeMutation.Data data) {
        // Data is used as both the response data type and the wrapped type, so the value is
        // returned as is.
        return data;
    }
    
    /**
     * Like and dislike counts for the clip; either count may be null, and only __typename is
     * required.
     */
    public static class Reactions {
        
        /**
         * The marshaller and the mapper address these entries by index: 0 is __typename, 1 is
         * likes, 2 is dislikes. Reordering the array swaps fields on both write and read without
         * any error. The fourth argument is false only for __typename, the one field the
         * constructor passes through Utils.checkNotNull.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("likes", "likes", null, true, Collections.emptyList()), ResponseField.forInt("dislikes", "dislikes", null, true, Collections.emptyList())};
        
        final String typename;
        
        final Integer likes;
        
        final Integer dislikes;
        
        /**
         * Lazily filled cache for toString. It is transient, so it stays out of any serialized
         * form, and volatile, so a value written by one thread is seen by others.
         */
        private transient volatile String cachedString;
        
        /**
         * hashCode writes this value before setting hashCodeComputed; because both are volatile, a
         * thread that reads the flag as true also sees the stored hash.
         */
        private transient volatile int cachedHashCode;
        
        private transient volatile boolean hashCodeComputed;
        
        /**
         * A null likes or dislikes is kept as null, not turned into 0, so the two cases stay
         * distinct in equals and toString.
         */
        public Reactions(final String typename, final Integer likes, final Integer dislikes) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.likes = likes;
            this.dislikes = dislikes;
        }
        
        public Integer getDislikes() {
            return dislikes;
        }
        
        public Integer getLikes() {
            return likes;
        }
        
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    ResponseField[] fields = FIELDS;
                    writer.writeString(fields[0], typename);
                    // The Integer counts go to the writer unchanged, including null.
                    writer.writeInt(fields[1], likes);
                    writer.writeInt(fields[2], dislikes);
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
                // typename is compared without a null test because the constructor rejects null.
                // Example: Reactions("R", null, 3) equals Reactions("R", null, 3) but not
                // Reactions("R", 0, 3).
                return ((this.typename.equals(that.typename)) && ((this.likes == null) ? (that.likes == null) : this.likes.equals(that.likes))) && ((this.dislikes == null) ? (that.dislikes == null) : this.dislikes.equals(that.dislikes));
            }
            return false;
        }
        
        @Override
        public int hashCode() {
            // Two threads may both compute the hash at once; the fields are final, so they store
            // the same number. Integer overflow in the multiply just wraps.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                // A null count mixes in 0, the same value Integer.valueOf(0).hashCode() gives, so
                // likes null and likes 0 hash alike; equals still separates them.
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
            // The fields are final, so the cached string never goes stale; a null count prints as
            // "null".
            if (cachedString == null) {
                cachedString = "Reactions{" + "__typename=" + typename + ", " + "likes=" + likes + ", " + "dislikes=" + dislikes + "}";
            }
            return cachedString;
        }
        
        public static final class ReactionsMapper implements ResponseFieldMapper<DislikeMutation.Reactions> {
            @Override
            public DislikeMutation.Reactions map(final ResponseReader reader) {
                ResponseField[] fields = FIELDS;
                // Reads the three entries in index order. A null __typename from the reader fails
                // the constructor's check, while null counts pass through.
                return new DislikeMutation.Reactions(reader.readString(fields[0]), reader.readInt(fields[1]), reader.readInt(fields[2]));
            }
        }
    }
    
    /**
     * The caller's own reaction on the clip, identified by id; unlike the count fields, both of
     * its fields are required.
     */
    public static class Reaction {
        
        /**
         * id is declared with CustomType.ID through a separate factory. The marshaller and the
         * mapper cast FIELDS[1] to ResponseField.CustomTypeField, and that cast holds only while the entry is built
         * this way.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList())};
        
        final String typename;
        
        final String id;
        
        private transient volatile String cachedString;
        
        private transient volatile int cachedHashCode;
        
        private transient volatile boolean hashCodeComputed;
        
        public Reaction(final String typename, final String id) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // id is checked as well, which matches the false nullable flag on FIELDS[1].
            this.id = Utils.checkNotNull(id, "id == null");
        }
        
        public String getId() {
            return id;
        }
        
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    ResponseField[] fields = FIELDS;
                    writer.writeString(fields[0], typename);
                    // writeCustom receives the CustomTypeField, which carries CustomType.ID along
                    // with the field name.
                    writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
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
                // Neither field can be null after construction, so equals needs no null branches
                // here.
                return this.typename.equals(that.typename) && this.id.equals(that.id);
            }
            return false;
        }
        
        @Override
        public int hashCode() {
            // Same caching scheme as Reactions, mixing typename then id. Both are non-null, so
            // there is no zero substitute.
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
        
        public static final class ReactionMapper implements ResponseFieldMapper<DislikeMutation.Reaction> {
            @Override
            public DislikeMutation.Reaction map(final ResponseReader reader) {
                ResponseField[] fields = FIELDS;
                // readCustomType returns Object, and the cast to String throws ClassCastException
                // if an adapter registered for ID yields another type.
                return new DislikeMutation.Reaction(reader.readString(fields[0]), (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]));
            }
        }
    }
    
    /**
     * Wraps the caller's reaction on the clip; reaction may be null, and only __typename is
     * required.
     */
    public static class MyInteractions {
        
        /**
         * Index 1 is a nullable object field, so a null reaction passes the constructor.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("reaction", "reaction", null, true, Collections.emptyList())};
        
        final String typename;
        
        final DislikeMutation.Reaction reaction;
        
        private transient volatile String cachedString;
        
        private transient volatile int cachedHashCode;
        
        private transient volatile boolean hashCodeComputed;
        
        public MyInteractions(final String typename, final DislikeMutation.Reaction reaction) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.reaction = reaction;
        }
        
        public DislikeMutation.Reaction getReaction() {
            return reaction;
        }
        
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    ResponseField[] fields = FIELDS;
                    writer.writeString(fields[0], typename);
                    // When reaction is null, a null marshaller is passed rather than calling
                    // marshaller() on null.
                    writer.writeObject(fields[1], (reaction != null) ? reaction.marshaller() : null);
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
                // Two instances with null reactions and equal typenames are equal.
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
                // A null reaction contributes 0 at this step.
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
        
        public static final class MyInteractionsMapper implements ResponseFieldMapper<DislikeMutation.MyInteractions> {
            /**
             * Built once per MyInteractionsMapper and reused for every map call.
             */
            final DislikeMutation.Reaction.ReactionMapper reactionMapper = new DislikeMutation.Reaction.ReactionMapper();
            
            @Override
            public DislikeMutation.MyInteractions map(final ResponseReader reader) {
                ResponseField[] fields = FIELDS;
                // The anonymous ObjectReader hands the nested reader to reactionMapper, so the
                // Reaction is built from that nested object's fields.
                return new DislikeMutation.MyInteractions(reader.readString(fields[0]), reader.readObject(fields[1], new ResponseReader.ObjectReader<Reaction>() {
                    @Override
                    public Reaction read(final ResponseReader reader) {
                        return reactionMapper.map(reader);
                    }
                }));
            }
        }
    }
    
    /**
     * The clip read back after the dislike; both nested objects may be null. toString labels it
     * "Clip", as in the document's field name.
     */
    public static class Clip2 {
        
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("myInteractions", "myInteractions", null, true, Collections.emptyList()), ResponseField.forObject("reactions", "reactions", null, true, Collections.emptyList())};
        
        final String typename;
        
        final DislikeMutation.MyInteractions myInteractions;
        
        final DislikeMutation.Reactions reactions;
        
        private transient volatile String cachedString;
        
        private transient volatile int cachedHashCode;
        
        private transient volatile boolean hashCodeComputed;
        
        /**
         * Only typename is checked; either nested object may be null.
         */
        public Clip2(final String typename, final DislikeMutation.MyInteractions myInteractions, final DislikeMutation.Reactions reactions) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.myInteractions = myInteractions;
            this.reactions = reactions;
        }
        
        public DislikeMutation.MyInteractions getMyInteractions() {
            return myInteractions;
        }
        
        public DislikeMutation.Reactions getReactions() {
            return reactions;
        }
        
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    ResponseField[] fields = FIELDS;
                    writer.writeString(fields[0], typename);
                    // Each nested object is written through its own marshaller, and a null is
                    // passed for an absent one.
                    writer.writeObject(fields[1], (myInteractions != null) ? myInteractions.marshaller() : null);
                    writer.writeObject(fields[2], (reactions != null) ? reactions.marshaller() : null);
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
                // Compares typename, then myInteractions, then reactions, with a null matching
                // only a null in the same position.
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
                // Nested hashes come from the children's own cached hashCode, so the first call
                // here may compute the whole subtree.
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
                // The nested objects' toString output is embedded, so printing Clip2 prints its
                // full subtree.
                cachedString = "Clip{" + "__typename=" + typename + ", " + "myInteractions=" + myInteractions + ", " + "reactions=" + reactions + "}";
            }
            return cachedString;
        }
        
        /**
         * Holds one mapper for each nested object, both created with this mapper and reused.
         */
        public static final class ClipMapper implements ResponseFieldMapper<DislikeMutation.Clip2> {
            final DislikeMutation.MyInteractions.MyInteractionsMapper myInteractionsMapper = new DislikeMutation.MyInteractions.MyInteractionsMapper();
            
            final DislikeMutation.Reactions.ReactionsMapper reactionsMapper = new DislikeMutation.Reactions.ReactionsMapper();
            
            @Override
            public DislikeMutation.Clip2 map(final ResponseReader reader) {
                ResponseField[] fields = FIELDS;
                // Reads index 0, then 1, then 2, the same order the marshaller writes.
                return new DislikeMutation.Clip2(reader.readString(fields[0]), reader.readObject(fields[1], new ResponseReader.ObjectReader<MyInteractions>() {
                    @Override
                    public DislikeMutation.MyInteractions read(final ResponseReader reader) {
                        return myInteractionsMapper.map(reader);
                    }
                }), reader.readObject(fields[2], new ResponseReader.ObjectReader<Reactions>() {
                    @Override
                    public Reactions read(final ResponseReader reader) {
                        return reactionsMapper.map(reader);
                    }
                }));
            }
        }
    }
    
    /**
     * The viewer level of the response, carrying the clip selected by the id variable.
     */
    public static class Viewer {
        
        /**
         * The clip entry records that its id argument comes from the variable named id. That name
         * must stay equal to the key Variables puts in its value map and to $id in the document.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("clip", "clip", new UnmodifiableMapBuilder<String, Object>(1).put("id", new UnmodifiableMapBuilder<>(2).put("kind", "Variable").put("variableName", "id").build()).build(), true, Collections.emptyList())};
        
        final String typename;
        
        final Clip2 clip;
        
        private transient volatile String cachedString;
        
        private transient volatile int cachedHashCode;
        
        private transient volatile boolean hashCodeComputed;
        
        /**
         * Only typename is checked; clip may be null.
         */
        public Viewer(final String typename, final Clip2 clip) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.clip = clip;
        }
        
        public Clip2 getClip() {
            return clip;
        }
        
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    ResponseField[] fields = FIELDS;
                    writer.writeString(fields[0], typename);
                    // A null clip is written as a null marshaller.
                    writer.writeObject(fields[1], (clip != null) ? clip.marshaller() : null);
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
                // clip equality recurses through Clip2.equals into MyInteractions, Reaction and
                // Reactions.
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
                // A null clip contributes 0; otherwise Clip2's cached hash is used.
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
        
        public static final class ViewerMapper implements ResponseFieldMapper<DislikeMutation.Viewer> {
            /**
             * Created once with this ViewerMapper and reused for every clip it reads.
             */
            final DislikeMutation.Clip2.ClipMapper clipMapper = new DislikeMutation.Clip2.ClipMapper();
            
            @Override
            public DislikeMutation.Viewer map(final ResponseReader reader) {
                ResponseField[] fields = FIELDS;
                // Reads __typename, then delegates the clip object to clipMapper.
                return new DislikeMutation.Viewer(reader.readString(fields[0]), reader.readObject(fields[1], new ResponseReader.ObjectReader<Clip2>() {
                    @Override
                    public Clip2 read(final ResponseReader reader) {
                        return clipMapper.map(reader);
                    }
                }));
            }
        }
    }
    
    /**
     * The payload of the dislike field; it carries only its typename and the viewer.
     */
    public static class Dislike {
        
        /**
         * viewer is a nullable object with no arguments; the id argument sits on the clip field
         * one level down.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("viewer", "viewer", null, true, Collections.emptyList())};
        
        final String typename;
        
        final Viewer viewer;
        
        private transient volatile String cachedString;
        
        private transient volatile int cachedHashCode;
        
        private transient volatile boolean hashCodeComputed;
        
        /**
         * typename is required and viewer may be null, the same pattern as the other levels.
         */
        public Dislike(final String typename, final Viewer viewer) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.viewer = viewer;
        }
        
        public Viewer getViewer() {
            return viewer;
        }
        
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    ResponseField[] fields = FIELDS;
                    writer.writeString(fields[0], typename);
                    // A null viewer is written as a null marshaller.
                    writer.writeObject(fields[1], (viewer != null) ? viewer.marshaller() : null);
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
                // Compares typename, then viewer with null matching only null.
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
                // A null viewer mixes in 0 at the last step.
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
        
        public static final class DislikeMapper implements ResponseFieldMapper<DislikeMutation.Dislike> {
            /**
             * Created once with this DislikeMapper and reused.
             */
            final DislikeMutation.Viewer.ViewerMapper viewerMapper = new DislikeMutation.Viewer.ViewerMapper();
            
            @Override
            public DislikeMutation.Dislike map(final ResponseReader reader) {
                ResponseField[] fields = FIELDS;
                // Reads __typename, then hands the nested viewer object to viewerMapper.
                return new DislikeMutation.Dislike(reader.readString(fields[0]), reader.readObject(fields[1], new ResponseReader.ObjectReader<Viewer>() {
                    @Override
                    public Viewer read(final ResponseReader reader) {
                        return viewerMapper.map(reader);
                    }
                }));
            }
        }
    }
    
    /**
     * Root of the response. Unlike every nested class, it has no __typename field, and its only
     * field may be null.
     */
    public static class Data implements Operation.Data {
        
        /**
         * The argument map nests input, then likable, then a variable reference to id, mirroring
         * dislike(input: {likable: $id}) in the document.
         */
        static final ResponseField[] FIELDS = {ResponseField.forObject("dislike", "dislike", new UnmodifiableMapBuilder<String, Object>(1).put("input", new UnmodifiableMapBuilder<>(1).put("likable", new UnmodifiableMapBuilder<>(2).put("kind", "Variable").put("variableName", "id").build()).build()).build(), true, Collections.emptyList())};
        
        final Dislike dislike;
        
        private transient volatile String cachedString;
        
        private transient volatile int cachedHashCode;
        
        private transient volatile boolean hashCodeComputed;
        
        /**
         * No null check is made, so a response without a dislike payload still yields a Data.
         */
        public Data(final Dislike dislike) {
            this.dislike = dislike;
        }
        
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    // With only one field, FIELDS[0] is used directly, without the local copy the
                    // other marshallers make.
                    writer.writeObject(FIELDS[0], (dislike != null) ? dislike.marshaller() : null);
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
                // Two Data values are equal when both dislikes are null or their Dislike trees are
                // equal.
                return (this.dislike == null) ? (that.dislike == null) : this.dislike.equals(that.dislike);
            }
            return false;
        }
        
        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // Example: with dislike null, h is 1 * 1000003 = 1000003, then 1000003 ^ 0 =
                // 1000003.
                h ^= (dislike == null) ? 0 : dislike.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }
        
        @Override
        public String toString() {
            if (cachedString == null) {
                // Prints the whole nested tree through each child's cached toString.
                cachedString = "Data{" + "dislike=" + dislike + "}";
            }
            return cachedString;
        }
        
        public static final class DataMapper implements ResponseFieldMapper<DislikeMutation.Data> {
            final DislikeMutation.Dislike.DislikeMapper dislikeMapper = new DislikeMutation.Dislike.DislikeMapper();
            
            @Override
            public DislikeMutation.Data map(final ResponseReader reader) {
                // Entry point of the mapper chain; each ObjectReader passes its nested reader one
                // level down.
                return new DislikeMutation.Data(reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<Dislike>() {
                    @Override
                    public Dislike read(final ResponseReader reader) {
                        return dislikeMapper.map(reader);
                    }
                }));
            }
        }
    }
    
    /**
     * Holds the operation's single variable, id, both as a field for the marshaller and as a map
     * entry for valueMap().
     */
    public static final class Variables extends Operation.Variables {
        
        /**
         * This map holds the same id that marshaller() writes. Any new variable must be added both here and
         * in the writer. transient keeps the map out of any serialized form.
         */
        private final transient Map<String, Object> values = new LinkedHashMap<>();
        
        /**
         * The marshaller reads this field, not the map, so the two copies must be set together.
         */
        private final String id;
        
        /**
         * Package-private; it is called from the DislikeMutation constructor with an id already
         * checked non-null.
         */
        Variables(final String id) {
            this.id = id;
            // The key "id" matches the variableName recorded in the FIELDS argument maps of Viewer
            // and Data.
            values.put("id", id);
        }
        
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(final InputFieldWriter writer) throws IOException {
                    // Written as a CustomType.ID scalar, under the same name as the $id variable
                    // in the document.
                    writer.writeCustom("id", CustomType.ID, id);
                }
            };
        }
        
        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view; callers cannot change it, and the map itself is filled
            // only in the constructor.
            return Collections.unmodifiableMap(values);
        }
    }
    
    /**
     * Mutable and unsynchronized; id may be set more than once, and the last value wins.
     */
    public static final class Builder {
        private String id;
        
        Builder() {}
        
        public DislikeMutation build() {
            // A missing id fails at build time; the constructor then repeats the same check.
            Utils.checkNotNull(id, "id == null");
            return new DislikeMutation(id);
        }
        
        public DislikeMutation.Builder id(String id) {
            // A null is accepted here and only rejected by build(); returning this allows chained
            // calls.
            this.id = id;
            return this;
        }
    }
}
