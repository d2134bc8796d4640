/*
 * Describes one GraphQL mutation that takes a single required ID. The ID serves as both the liked
 * target and the clip to re-read, and the reply is mapped into immutable nested value objects. A
 * caller builds the operation through the constructor or Builder, and the client composes the
 * request body from QUERY_DOCUMENT and Variables. parse hands the reply to DataMapper, which
 * descends through LikeMapper, ViewerMapper, ClipMapper, MyInteractionsMapper, ReactionMapper and
 * ReactionsMapper. Each value class also has a marshaller that writes the same fields back out,
 * and the document, every FIELDS array and every mapper must name the same fields, so a change to
 * one needs the matching change in the others.
 */
package app.graphql.mutation;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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
import type.CustomType;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Data serves as both the raw and the wrapped result type, which is why wrapData can pass its
 * argument straight through; Variables carries the one id argument.
 */
public final class LikeMutation implements Mutation<LikeMutation.Data, LikeMutation.Data, LikeMutation.Variables> {
  /**
   * Whitespace is squeezed out once, at class load, so every request carries the compact text. The
   * $id variable feeds two places, the likable input of like and the id argument of clip, so the
   * reply shows that clip's state right after the change.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(""
      + "mutation LikeMutation($id:ID!) {\n"
      + "  like(input: {likable: $id}) {\n"
      + "    __typename\n"
      + "    viewer {\n"
      + "      __typename\n"
      + "      clip(id:$id) {\n"
      + "        __typename\n"
      + "        myInteractions {\n"
      + "          __typename\n"
      + "          reaction {\n"
      + "            __typename\n"
      + "            id\n"
      + "          }\n"
      + "        }\n"
      + "        reactions {\n"
      + "          __typename\n"
      + "          likes\n"
      + "          dislikes\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}"
  );

  /**
   * Name the client reports for this operation; it matches the name written after the mutation
   * keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "LikeMutation";
    }
  };

  /**
   * Set once in the constructor and never replaced, so an instance always sends the same id.
   */
  private final Variables variables;

  /**
   * Rejects a null id before Variables is built, so valueMap never holds a null id.
   */
  public LikeMutation(String id) {
    Utils.checkNotNull(id, "id == null");
    this.variables = new Variables(id);
  }

  /**
   * Returns a fresh Builder each time; its build() applies the same null check as the constructor.
   */
  public static Builder builder() {
    return new Builder();
  }


  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<LikeMutation.Data> responseFieldMapper() {
    // A new mapper per call; it holds its child mappers as fields, so one DataMapper reuses them
    // across the nested reads of a single reply.
    return new LikeMutation.Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Both flags go straight to the composer, which decides whether the body carries the document
    // text, the operation id, or both.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Response<LikeMutation.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here; the parser reads the JSON reply and runs responseFieldMapper
    // to build Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<LikeMutation.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload can do the parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<LikeMutation.Data> parse(BufferedSource source) throws IOException {
    // Falls back to the default scalar adapters when the caller supplies none.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<LikeMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Same as the three-argument form with persisted queries off and the document text included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Like the overload above, but with the default scalar adapters for callers that registered
    // none.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public LikeMutation.Variables variables() {
    return variables;
  }

  @Override
  public String operationId() {
    // Fixed identifier for this operation. It is not computed from QUERY_DOCUMENT here, so editing
    // the document leaves this value unchanged.
    return "53f38601169db89d8cacbff6847a67b3380adf203c1f313fc94f5ec1c762de4c";
  }

  @Override
  public LikeMutation.Data wrapData(LikeMutation.Data data) {
    // Raw and wrapped data share one type, so no conversion is needed.
    return data;
  }

  /**
   * Result of the like field: a required type name and an optional viewer. No field changes after
   * construction, which keeps the cached hash and string valid.
   */
  public static class Like {
    /**
     * The order here is the order the marshaller writes in. __typename is marked non-optional and
     * viewer optional, matching the null handling in the constructor.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),

        ResponseField.forObject("viewer", "viewer", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final Viewer viewer;

    public Like(String typename, Viewer viewer) {
      // Only __typename is required; a null viewer is kept as-is and handled by the marshaller,
      // equals and hashCode.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.viewer = viewer;
    }

    public Viewer viewer() {
      return this.viewer;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes a null object when there is no viewer instead of calling a marshaller on null.
          writer.writeObject(FIELDS[1], viewer != null ? viewer.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof Like) {
        Like that = (Like) obj;
        // typename cannot be null after construction, so calling equals on it needs no guard,
        // while viewer is compared null-aware.
        return this.typename.equals(that.typename)
         && (this.viewer == null ? that.viewer == null : this.viewer.equals(that.viewer));
      }
      return false;
    }

    private transient volatile int hashCode;

    /**
     * A separate flag, rather than testing hashCode for zero, so a hash that really is 0 is not
     * recomputed on every call.
     */
    private transient volatile boolean hashCodeComputed;

    @Override
    public int hashCode() {
      // Computed lazily on first use. Two threads may both compute it, but each gets the same
      // value since the inputs are final.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (viewer == null) ? 0 : viewer.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    /**
     * Volatile, so a thread that sees a non-null value also sees the whole string.
     */
    private transient volatile String toString;

    @Override
    public String toString() {
      // Built once and cached; the viewer's own toString runs on that first call, so the whole
      // subtree text is fixed from then on.
      if (this.toString == null) {
        this.toString = "Like{"
          + "__typename=" + typename + ", "
          + "viewer=" + viewer
        + "}";
      }
      return this.toString;
    }

    public static final class LikeMapper implements ResponseFieldMapper<Like> {
      /**
       * Created with the LikeMapper and reused for every viewer it reads.
       */
      final Viewer.ViewerMapper viewerMapper = new Viewer.ViewerMapper();

      @Override
      public Like map(ResponseReader reader) {
        // Values are read and then handed to the constructor, which throws if __typename came back
        // null.
        final String typename = reader.readString(FIELDS[0]);
        final Viewer viewer = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Viewer>() {
          @Override
          public Viewer read(ResponseReader reader) {
            return viewerMapper.map(reader);
          }
        });
        return new Like(typename, viewer);
      }
    }
  }

  /**
   * Viewer node of the reply; its clip field carries an argument bound to the $id variable.
   */
  public static class Viewer {
    /**
     * The argument map records that clip's id comes from the variable named id, matching
     * clip(id:$id) in QUERY_DOCUMENT, so the argument is resolved from this operation's Variables.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),

        ResponseField.forObject("clip", "clip", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final Clip2 clip;

    public Viewer(String typename, Clip2 clip) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.clip = clip;
    }

    public Clip2 clip2() {
      return this.clip;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], clip != null ? clip.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof Viewer) {
        Viewer that = (Viewer) obj;
        return this.typename.equals(that.typename)
         && (this.clip == null ? that.clip == null : this.clip.equals(that.clip));
      }
      return false;
    }

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeComputed;

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (clip == null) ? 0 : clip.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    private transient volatile String toString;

    @Override
    public String toString() {
      if (this.toString == null) {
        this.toString = "Viewer{"
          + "__typename=" + typename + ", "
          + "clip=" + clip
        + "}";
      }
      return this.toString;
    }

    public static final class ViewerMapper implements ResponseFieldMapper<Viewer> {
      /**
       * One ClipMapper per ViewerMapper, reused for each clip read.
       */
      final Clip2.ClipMapper clip2Mapper = new Clip2.ClipMapper();

      @Override
      public Viewer map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final Clip2 clip = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Clip2>() {
          @Override
          public Clip2 read(ResponseReader reader) {
            return clip2Mapper.map(reader);
          }
        });
        return new Viewer(typename, clip);
      }
    }
  }

  /**
   * Holds the caller's own reaction on the clip, which may be absent, while the type name is
   * always present.
   */
  public static class MyInteractions {
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),

        ResponseField.forObject("reaction", "reaction", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final Reaction reaction;

    public MyInteractions(String typename, Reaction reaction) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // A null reaction is stored as-is; equals, hashCode and the marshaller each check for it.
      this.reaction = reaction;
    }

    public Reaction reaction() {
      return this.reaction;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], reaction != null ? reaction.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof MyInteractions) {
        MyInteractions that = (MyInteractions) obj;
        return this.typename.equals(that.typename)
         && (this.reaction == null ? that.reaction == null : this.reaction.equals(that.reaction));
      }
      return false;
    }

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeComputed;

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (reaction == null) ? 0 : reaction.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    private transient volatile String toString;

    @Override
    public String toString() {
      if (this.toString == null) {
        this.toString = "MyInteractions{"
          + "__typename=" + typename + ", "
          + "reaction=" + reaction
        + "}";
      }
      return this.toString;
    }

    public static final class MyInteractionsMapper implements ResponseFieldMapper<MyInteractions> {
      final Reaction.ReactionMapper reactionMapper = new Reaction.ReactionMapper();

      @Override
      public MyInteractions map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final Reaction reaction = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Reaction>() {
          @Override
          public Reaction read(ResponseReader reader) {
            return reactionMapper.map(reader);
          }
        });
        return new MyInteractions(typename, reaction);
      }
    }
  }

  /**
   * Like and dislike counts for the clip. Both are boxed Integers and either may be null, so
   * callers must check before unboxing.
   */
  public static class Reactions {
    /**
     * likes and dislikes are declared optional, so readInt may yield null for either and the
     * constructor accepts that.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),

        ResponseField.forInt("likes", "likes", null, true, Collections.<ResponseField.Condition>emptyList()),

        ResponseField.forInt("dislikes", "dislikes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final Integer likes;

    final Integer dislikes;

    public Reactions(String typename, Integer likes,
        Integer dislikes) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.likes = likes;
      this.dislikes = dislikes;
    }

    public Integer likes() {
      return this.likes;
    }

    public Integer dislikes() {
      return this.dislikes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // writeInt takes the boxed value, so a null count is passed along without unboxing.
          writer.writeInt(FIELDS[1], likes);
          writer.writeInt(FIELDS[2], dislikes);
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof Reactions) {
        Reactions that = (Reactions) obj;
        // Counts are compared with equals on the boxed values, so equal counts match even when
        // they are distinct Integer objects.
        return this.typename.equals(that.typename)
         && (this.likes == null ? that.likes == null : this.likes.equals(that.likes))
         && (this.dislikes == null ? that.dislikes == null : this.dislikes.equals(that.dislikes));
      }
      return false;
    }

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeComputed;

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // An Integer's hash is its int value, so a null count and a count of 0 both add 0 here;
        // equals still tells them apart.
        h ^= (likes == null) ? 0 : likes.hashCode();
        h *= 1000003;
        h ^= (dislikes == null) ? 0 : dislikes.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    private transient volatile String toString;

    @Override
    public String toString() {
      if (this.toString == null) {
        this.toString = "Reactions{"
          + "__typename=" + typename + ", "
          + "likes=" + likes + ", "
          + "dislikes=" + dislikes
        + "}";
      }
      return this.toString;
    }

    /**
     * Reads only scalars, so it needs no child mappers.
     */
    public static final class ReactionsMapper implements ResponseFieldMapper<Reactions> {
      @Override
      public Reactions map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final Integer likes = reader.readInt(FIELDS[1]);
        final Integer dislikes = reader.readInt(FIELDS[2]);
        return new Reactions(typename, likes, dislikes);
      }
    }
  }

  /**
   * The clip as re-read after the mutation: the caller's own interaction and the reaction counts,
   * each optional.
   */
  public static class Clip2 {
    /**
     * Two optional object fields follow the required type name, and this order is the order the
     * marshaller writes them in.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),

        ResponseField.forObject("myInteractions", "myInteractions", null, true, Collections.<ResponseField.Condition>emptyList()),

        ResponseField.forObject("reactions", "reactions", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final MyInteractions myInteractions;

    final Reactions reactions;

    public Clip2(String typename, MyInteractions myInteractions,
        Reactions reactions) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.myInteractions = myInteractions;
      this.reactions = reactions;
    }

    public MyInteractions myInteractions() {
      return this.myInteractions;
    }

    public Reactions reactions() {
      return this.reactions;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], myInteractions != null ? myInteractions.marshaller() : null);
          writer.writeObject(FIELDS[2], reactions != null ? reactions.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof Clip2) {
        Clip2 that = (Clip2) obj;
        return this.typename.equals(that.typename)
         && (this.myInteractions == null ? that.myInteractions == null : this.myInteractions.equals(that.myInteractions))
         && (this.reactions == null ? that.reactions == null : this.reactions.equals(that.reactions));
      }
      return false;
    }

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeComputed;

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
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    private transient volatile String toString;

    @Override
    public String toString() {
      if (this.toString == null) {
        this.toString = "Clip{"
          + "__typename=" + typename + ", "
          + "myInteractions=" + myInteractions + ", "
          + "reactions=" + reactions
        + "}";
      }
      return this.toString;
    }

    /**
     * Holds one mapper per child object type and reuses them for every clip it maps.
     */
    public static final class ClipMapper implements ResponseFieldMapper<Clip2> {
      final MyInteractions.MyInteractionsMapper myInteractionsMapper = new MyInteractions.MyInteractionsMapper();
      final Reactions.ReactionsMapper reactionsMapper = new Reactions.ReactionsMapper();

      @Override
      public Clip2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final MyInteractions myInteractions = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<MyInteractions>() {
          @Override
          public MyInteractions read(ResponseReader reader) {
            return myInteractionsMapper.map(reader);
          }
        });
        // Reactions is read after myInteractions, and each child is built by its own mapper before
        // the Clip2 is assembled.
        final Reactions reactions = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Reactions>() {
          @Override
          public Reactions read(ResponseReader reader) {
            return reactionsMapper.map(reader);
          }
        });
        return new Clip2(typename, myInteractions, reactions);
      }
    }
  }

  /**
   * The caller's reaction; unlike the other nodes, its id is required as well as its type name.
   */
  public static class Reaction {
    /**
     * id is declared as the custom scalar CustomType.ID, so it passes through the scalar adapters
     * rather than plain string reading.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),

        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String id;

    public Reaction(String typename, String id) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Throws when the reply has no id, since the field is declared non-optional.
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The cast holds because FIELDS[1] was built with forCustomType; writing through
          // writeCustom lets the adapter for ID encode the value.
          writer.writeCustom(((ResponseField.CustomTypeField) FIELDS[1]), id);
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof Reaction) {
        Reaction that = (Reaction) obj;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeComputed;

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    private transient volatile String toString;

    @Override
    public String toString() {
      if (this.toString == null) {
        this.toString = "Reaction{"
          + "__typename=" + typename + ", "
          + "id=" + id
        + "}";
      }
      return this.toString;
    }

    public static final class ReactionMapper implements ResponseFieldMapper<Reaction> {
      @Override
      public Reaction map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The adapter's result is cast to String, so the adapter in use for ID must yield a String
        // or this line throws ClassCastException.
        final String id = (String) reader.readCustomType(((ResponseField.CustomTypeField) FIELDS[1]));
        return new Reaction(typename, id);
      }
    }
  }

  /**
   * Root of the reply. It holds only the like field, which may be null, so callers must check
   * like2() before descending.
   */
  public static class Data implements Operation.Data {
    /**
     * The nested argument map mirrors like(input: {likable: $id}): an input object whose likable
     * entry refers to the variable id.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forObject("like", "like", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(1)
          .put("likable", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Like like;

    public Data(Like like) {
      // No null check here: an absent like result is a valid Data.
      this.like = like;
    }

    public Like like2() {
      return this.like;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject(FIELDS[0], like != null ? like.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof Data) {
        Data that = (Data) obj;
        // Only like takes part, so any two Data objects with a null like are equal.
        return (this.like == null ? that.like == null : this.like.equals(that.like));
      }
      return false;
    }

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeComputed;

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // With a null like the result is 1 * 1000003 = 1000003, and XOR with 0 keeps 1000003, so
        // every Data with a null like shares that hash.
        int h = 1;
        h *= 1000003;
        h ^= (like == null) ? 0 : like.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    private transient volatile String toString;

    @Override
    public String toString() {
      if (this.toString == null) {
        this.toString = "Data{"
          + "like=" + like
        + "}";
      }
      return this.toString;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * DataMapper is the entry point handed out by responseFieldMapper, and this field starts the
       * chain of child mappers.
       */
      final Like.LikeMapper likeMapper = new Like.LikeMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The descent begins here: each nested ObjectReader delegates to the next mapper, down to
        // Reaction and Reactions.
        final Like like = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<Like>() {
          @Override
          public Like read(ResponseReader reader) {
            return likeMapper.map(reader);
          }
        });
        return new Data(like);
      }
    }
  }

  /**
   * Mutable holder for the one argument. setId may be called any number of times, and build uses
   * only the last value.
   */
  public static final class Builder {
    private String id;

    Builder() {
    }

    /**
     * Accepts null without complaint; the check happens in build.
     */
    public Builder setId(String id) {
      this.id = id;
      return this;
    }

    public LikeMutation build() {
      // Fails with the same message the constructor would give, and the constructor then checks
      // again.
      Utils.checkNotNull(id, "id == null");
      return new LikeMutation(id);
    }
  }

  /**
   * Holds the single $id argument in two forms: the id field for writing the request and a map for
   * valueMap.
   */
  public static final class Variables extends Operation.Variables {
    private final String id;

    /**
     * transient keeps the map out of Java serialization; LinkedHashMap keeps insertion order,
     * though only one entry is ever added.
     */
    private final transient Map<String, Object> variables = new LinkedHashMap<>();

    Variables(String id) {
      this.id = id;
      // The key must match the variable name in QUERY_DOCUMENT and in the argument maps of Viewer
      // and Data.
      variables.put("id", id);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the ID custom scalar, so the scalar adapters decide how the string appears
          // in the JSON body.
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the map, so callers cannot add or change variables through it.
      return Collections.<String, Object>unmodifiableMap(variables);
    }
  }
}
