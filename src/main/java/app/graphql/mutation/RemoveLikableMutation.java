/*
 * Sends a GraphQL mutation that calls unsetReaction with its likable input set to a single id, and
 * reads back, for the clip with that same id, the viewer's reaction and the like and dislike
 * totals. A caller builds it from an id, through the constructor or the Builder, and that id is
 * held in Variables. Apollo's composer builds the request body from QUERY_DOCUMENT, operationId()
 * and those Variables. Replies are parsed through DataMapper, which descends UnsetReaction to
 * Viewer to Clip, then to MyInteractions/Reaction and to Reactions, each mapper reading fields in
 * its class's RESPONSE_FIELDS order. Every response class is immutable, and its marshaller writes
 * the same fields back in the same order. Each one lazily caches hashCode and toString in volatile
 * fields.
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
 * Data is both the parsed and the wrapped data type here, so wrapData only passes its argument
 * through. The only per-instance state is the Variables built in the constructor.
 */
public final class RemoveLikableMutation implements Mutation<RemoveLikableMutation.Data, RemoveLikableMutation.Data, RemoveLikableMutation.Variables> {
  /**
   * Minified once, when the class loads. The one $id variable feeds both the likable input of
   * unsetReaction and the clip(id:) lookup, so the reply describes the same clip the mutation
   * acted on. Every selection set asks for __typename, which each response class below reads as a
   * required string.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation RemoveLikableMutation($id:ID!) {\n  unsetReaction(input: {likable: $id}) {\n    __typename\n    viewer {\n      __typename\n      clip(id:$id) {\n        __typename\n        myInteractions {\n          __typename\n          reaction {\n            __typename\n            id\n          }\n        }\n        reactions {\n          __typename\n          likes\n          dislikes\n        }\n      }\n    }\n  }\n}");

  /**
   * A single anonymous constant, so name() returns the same instance on every call; its string
   * matches the operation name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "RemoveLikableMutation";
    }
  };

  private final Variables variables;

  /**
   * Rejects a null id before Variables is built, so every constructed mutation has an id to
   * marshal.
   */
  public RemoveLikableMutation(String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new Variables(id);
  }

  /**
   * Returns a fresh Builder each time; Builder instances share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable and unsynchronised: id may be set any number of times and the last value wins,
   * including null.
   */
  public static final class Builder {
    private String id;

    Builder() {
    }

    /**
     * Checks id here as well, so an unset or null id fails at build() with 'id == null'. Each call
     * creates a new mutation instance.
     */
    public RemoveLikableMutation build() {
      Utils.checkNotNull(id, "id == null");
      return new RemoveLikableMutation(id);
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Creates a new mapper per call; the mapper holds only nested mapper instances, none of which
    // keep parse state between reads.
    return new Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ByteString composeRequestBody(
      final boolean autoPersistQueries,
      final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters
  ) {
    // Delegates to Apollo's composer, which writes the variables from variables() together with
    // the query text, the operationId or both. The autoPersistQueries and withQueryDocument flags
    // decide which of those go into the body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Response<RemoveLikableMutation.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload ends here. The parser reads the JSON reply and maps its data
    // object through responseFieldMapper(), starting at DataMapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<RemoveLikableMutation.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an Okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<RemoveLikableMutation.Data> parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT, so the ID custom scalar goes through the default adapters
    // rather than any registered by a client.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<RemoveLikableMutation.Data> parse(ByteString byteString) throws IOException {
    // Also uses the default adapters, then routes through the Buffer-wrapping overload above.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Same as the three-argument form with autoPersistQueries false and withQueryDocument true, so
    // the full query text is always included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Uses the default scalar adapters with the same flags as the one-argument overload.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override public Variables variables() {
    return variables;
  }

  @Override public String operationId() {
    // A fixed string that is the same for every instance, whatever id the variables carry. The
    // composer can send it when autoPersistQueries is true.
    return "6271e0c81bc86f42afb71a24177a13ea08b6b0c37bafb715147f113389063675";
  }

  @Override
  public Data wrapData(final Data data) {
    // Identity, because the operation's data type and its wrapped type are both Data.
    return data;
  }

  /**
   * Holds the id twice: as a field that marshaller() writes, and inside variableValues for
   * valueMap(). Both are set only in the constructor, so they stay equal.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order; 'id' is the only key ever put.
     */
    private final transient Map<String, Object> variableValues = new LinkedHashMap<>();

    private final String id;

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(final InputFieldWriter writer) throws IOException {
          // Writes the value under the name 'id' through the ID scalar adapter taken from the
          // ScalarTypeAdapters given to compose, filling $id in the query.
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }

    Variables(String id) {
      this.id = id;
      this.variableValues.put("id", id);
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the live map, so callers can read the variables but cannot add or
      // remove any.
      return Collections.unmodifiableMap(variableValues);
    }
  }

  /**
   * Root of the reply, holding only the optional unsetReaction object.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map mirrors input: {likable: $id}. The kind/variableName pair marks a reference
     * to the 'id' variable rather than a literal, resolved from the operation's variables. The
     * true flag makes the field optional, so a null unsetReaction is accepted.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forObject("unsetReaction", "unsetReaction", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(1)
            .put("likable", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "id")
            .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final UnsetReaction unsetReaction;

    /**
     * These three caches start empty and are filled on first use. Because they are volatile, a
     * value stored by one thread is seen by others. Because every data field is final, a race only
     * makes two threads compute the same result.
     */
    private transient volatile boolean hashCodeComputed;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    public Data(UnsetReaction unsetReaction) {
      this.unsetReaction = unsetReaction;
    }

    @Override public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          // A null child is written as a null value instead of calling its marshaller.
          writer.writeObject(RESPONSE_FIELDS[0], unsetReaction != null ? unsetReaction.marshaller() : null);
        }
      };
    }

    public UnsetReaction getUnsetReaction() {
      return this.unsetReaction;
    }

    @Override
    public String toString() {
      // Built once and then reused; this holds because every nested object is immutable and so its
      // text cannot change.
      if (cachedToString == null) {
        StringBuilder builder = new StringBuilder("Data{")
          .append("unsetReaction=")
          .append(unsetReaction == null ? "null" : unsetReaction.toString())
          .append("}");
        cachedToString = builder.toString();
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe compare: two Data whose unsetReaction is null are equal.
        return ((this.unsetReaction == null) ? (that.unsetReaction == null) : this.unsetReaction.equals(that.unsetReaction));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiply-then-XOR over the field, starting from 1. With a null unsetReaction, h = 1 *
      // 1000003 ^ 0 = 1000003. cachedHashCode is stored before the flag is set, so a thread that
      // sees hashCodeComputed true also sees the stored hash rather than the default 0.
      if (!hashCodeComputed) {
        int h = 1;
        h = h * 1000003;
        h ^= unsetReaction == null ? 0 : unsetReaction.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused for every readObject call.
       */
      final UnsetReaction.UnsetReactionMapper unsetReactionMapper = new UnsetReaction.UnsetReactionMapper();

      @Override
      public Data map(final ResponseReader reader) {
        // readObject resolves the field's arguments and hands a nested reader to
        // UnsetReactionMapper, which builds the child from the nested JSON object.
        final UnsetReaction unsetReaction = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<UnsetReaction>() {
          @Override
          public UnsetReaction read(final ResponseReader reader) {
            return unsetReactionMapper.map(reader);
          }
        });
        return new Data(unsetReaction);
      }
    }
  }

  /**
   * Payload of unsetReaction: a required __typename and an optional viewer.
   */
  public static class UnsetReaction {
    /**
     * The index order is shared by the mapper and the marshaller: 0 is __typename (required) and 1
     * is viewer (optional). Reordering one side without the other would read or write the wrong
     * field.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("viewer", "viewer", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final Viewer viewer;

    private transient volatile boolean hashCodeComputed;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    public UnsetReaction(String typename, Viewer viewer) {
      // A null __typename throws with '__typename == null', so a reply without it fails here. This
      // is what lets equals, hashCode and toString use typename without checking it.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.viewer = viewer;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeObject(RESPONSE_FIELDS[1], viewer != null ? viewer.marshaller() : null);
        }
      };
    }

    public Viewer getViewer() {
      return this.viewer;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        StringBuilder builder = new StringBuilder("UnsetReaction{")
          .append("__typename=")
          .append(typename + ", ")
          .append("viewer=")
          .append(viewer == null ? "null" : viewer.toString())
          .append("}");
        cachedToString = builder.toString();
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UnsetReaction) {
        UnsetReaction that = (UnsetReaction) o;
        // typename is dereferenced directly because the constructor guarantees it is non-null,
        // while viewer is compared null-safely.
        return this.typename.equals(that.typename)
         && ((this.viewer == null) ? (that.viewer == null) : this.viewer.equals(that.viewer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two rounds of multiply-then-XOR in field order: h = ((1000003 ^ typename.hashCode()) *
      // 1000003) ^ viewerHash. A null viewer contributes 0, and int overflow wraps without error.
      if (!hashCodeComputed) {
        int h = 1;
        h = h * 1000003;
        h ^= typename.hashCode();
        h = h * 1000003;
        h ^= viewer == null ? 0 : viewer.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class UnsetReactionMapper implements ResponseFieldMapper<UnsetReaction> {
      final Viewer.ViewerMapper viewerMapper = new Viewer.ViewerMapper();

      @Override
      public UnsetReaction map(final ResponseReader reader) {
        // Reads the fields in RESPONSE_FIELDS order, the same order the marshaller writes them.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final Viewer viewer = reader.readObject(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<Viewer>() {
          @Override
          public Viewer read(final ResponseReader reader) {
            return viewerMapper.map(reader);
          }
        });
        return new UnsetReaction(typename, viewer);
      }
    }
  }

  /**
   * The viewer object under unsetReaction; it carries the clip looked up with the mutation's own
   * id.
   */
  public static class Viewer {
    /**
     * clip takes an 'id' argument bound to the 'id' variable, the same one used in the mutation
     * input. The field is optional, so a missing clip maps to null.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("clip", "clip", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final Clip clip;

    private transient volatile boolean hashCodeComputed;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    public Viewer(String typename, Clip clip) {
      // Requires __typename just as UnsetReaction does; clip may be null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.clip = clip;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeObject(RESPONSE_FIELDS[1], clip != null ? clip.marshaller() : null);
        }
      };
    }

    public Clip getClip() {
      return this.clip;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        StringBuilder builder = new StringBuilder("Viewer{")
          .append("__typename=")
          .append(typename + ", ")
          .append("clip=")
          .append(clip == null ? "null" : clip.toString())
          .append("}");
        cachedToString = builder.toString();
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Viewer) {
        Viewer that = (Viewer) o;
        // Equal only when the typename matches and both clips are null or equal.
        return this.typename.equals(that.typename)
         && ((this.clip == null) ? (that.clip == null) : this.clip.equals(that.clip));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same two-field scheme as UnsetReaction, with clip in the second position; a null clip adds
      // 0.
      if (!hashCodeComputed) {
        int h = 1;
        h = h * 1000003;
        h ^= typename.hashCode();
        h = h * 1000003;
        h ^= clip == null ? 0 : clip.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class ViewerMapper implements ResponseFieldMapper<Viewer> {
      final Clip.ClipMapper clipMapper = new Clip.ClipMapper();

      @Override
      public Viewer map(final ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        // The clip's arguments are resolved from the operation's variables before ClipMapper reads
        // the nested object.
        final Clip clip = reader.readObject(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<Clip>() {
          @Override
          public Clip read(final ResponseReader reader) {
            return clipMapper.map(reader);
          }
        });
        return new Viewer(typename, clip);
      }
    }
  }

  /**
   * The clip with the mutation's id: the viewer's own interactions and the aggregate counts, both
   * optional.
   */
  public static class Clip {
    /**
     * Indexes 0..2 are __typename, myInteractions and reactions. ClipMapper and the marshaller
     * both rely on this order.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("myInteractions", "myInteractions", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("reactions", "reactions", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final MyInteractions myInteractions;

    final Reactions reactions;

    private transient volatile boolean hashCodeComputed;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    public Clip(String typename, MyInteractions myInteractions, Reactions reactions) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.myInteractions = myInteractions;
      this.reactions = reactions;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          // Writes indexes 0, 1 and 2 in turn, matching the order in which ClipMapper reads them.
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeObject(RESPONSE_FIELDS[1], myInteractions != null ? myInteractions.marshaller() : null);
          writer.writeObject(RESPONSE_FIELDS[2], reactions != null ? reactions.marshaller() : null);
        }
      };
    }

    public MyInteractions getMyInteractions() {
      return this.myInteractions;
    }

    /**
     * Base info about all reactions on clip
     */
    public Reactions getReactions() {
      return this.reactions;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        StringBuilder builder = new StringBuilder("Clip{")
          .append("__typename=")
          .append(typename + ", ")
          .append("myInteractions=")
          .append(myInteractions == null ? "null" : myInteractions.toString())
          .append(", ")
          .append("reactions=")
          .append(reactions == null ? "null" : reactions.toString())
          .append("}");
        cachedToString = builder.toString();
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Clip) {
        Clip that = (Clip) o;
        // All three fields must match; the two optional objects are compared null-safely.
        return this.typename.equals(that.typename)
         && ((this.myInteractions == null) ? (that.myInteractions == null) : this.myInteractions.equals(that.myInteractions))
         && ((this.reactions == null) ? (that.reactions == null) : this.reactions.equals(that.reactions));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Three rounds of multiply-then-XOR, one per field in declaration order. Because each step
        // multiplies first, a field's position affects the result, so swapping two field hashes
        // usually changes h.
        int h = 1;
        h = h * 1000003;
        h ^= typename.hashCode();
        h = h * 1000003;
        h ^= myInteractions == null ? 0 : myInteractions.hashCode();
        h = h * 1000003;
        h ^= reactions == null ? 0 : reactions.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class ClipMapper implements ResponseFieldMapper<Clip> {
      /**
       * Both nested mappers are built once per ClipMapper and reused for every clip it reads.
       */
      final MyInteractions.MyInteractionsMapper myInteractionsMapper = new MyInteractions.MyInteractionsMapper();

      final Reactions.ReactionsMapper reactionsMapper = new Reactions.ReactionsMapper();

      @Override
      public Clip map(final ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final MyInteractions myInteractions = reader.readObject(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<MyInteractions>() {
          @Override
          public MyInteractions read(final ResponseReader reader) {
            return myInteractionsMapper.map(reader);
          }
        });
        // Read after myInteractions, following the index order in RESPONSE_FIELDS.
        final Reactions reactions = reader.readObject(RESPONSE_FIELDS[2], new ResponseReader.ObjectReader<Reactions>() {
          @Override
          public Reactions read(final ResponseReader reader) {
            return reactionsMapper.map(reader);
          }
        });
        return new Clip(typename, myInteractions, reactions);
      }
    }
  }

  /**
   * The viewer's interactions with the clip: a required __typename and an optional reaction.
   */
  public static class MyInteractions {
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("reaction", "reaction", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final Reaction reaction;

    private transient volatile boolean hashCodeComputed;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    public MyInteractions(String typename, Reaction reaction) {
      // Only __typename is required; a null reaction is stored as is.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.reaction = reaction;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeObject(RESPONSE_FIELDS[1], reaction != null ? reaction.marshaller() : null);
        }
      };
    }

    public Reaction getReaction() {
      return this.reaction;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        StringBuilder builder = new StringBuilder("MyInteractions{")
          .append("__typename=")
          .append(typename + ", ")
          .append("reaction=")
          .append(reaction == null ? "null" : reaction.toString())
          .append("}");
        cachedToString = builder.toString();
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MyInteractions) {
        MyInteractions that = (MyInteractions) o;
        // typename is compared directly and reaction null-safely.
        return this.typename.equals(that.typename)
         && ((this.reaction == null) ? (that.reaction == null) : this.reaction.equals(that.reaction));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field hash in the same scheme as the other classes, with a null reaction contributing
      // 0.
      if (!hashCodeComputed) {
        int h = 1;
        h = h * 1000003;
        h ^= typename.hashCode();
        h = h * 1000003;
        h ^= reaction == null ? 0 : reaction.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class MyInteractionsMapper implements ResponseFieldMapper<MyInteractions> {
      final Reaction.ReactionMapper reactionFieldMapper = new Reaction.ReactionMapper();

      @Override
      public MyInteractions map(final ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        // The nested reader for reaction is passed to ReactionMapper, which requires both of its
        // fields.
        final Reaction reaction = reader.readObject(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<Reaction>() {
          @Override
          public Reaction read(final ResponseReader reader) {
            return reactionFieldMapper.map(reader);
          }
        });
        return new MyInteractions(typename, reaction);
      }
    }
  }

  /**
   * Unlike the other response classes, both fields are required, so equals, hashCode and toString
   * use id without a null check.
   */
  public static class Reaction {
    /**
     * forCustomType ties id to CustomType.ID with nullable false, so the value passes through the
     * ID scalar adapter on both read and write.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String id;

    private transient volatile boolean hashCodeComputed;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    public Reaction(String typename, String id) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // A null id throws with 'id == null', so a reaction that arrives without an id fails while
      // mapping.
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // The cast is needed because RESPONSE_FIELDS is declared as ResponseField, while
          // writeCustom takes the CustomTypeField subtype that forCustomType built.
          writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[1], id);
        }
      };
    }

    public String getId() {
      return this.id;
    }

    @Override
    public String toString() {
      // id is appended as it is, since the constructor has already ruled out null.
      if (cachedToString == null) {
        StringBuilder builder = new StringBuilder("Reaction{")
          .append("__typename=")
          .append(typename + ", ")
          .append("id=")
          .append(id)
          .append("}");
        cachedToString = builder.toString();
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Reaction) {
        Reaction that = (Reaction) o;
        // Both fields are non-null by construction, so plain equals calls are enough.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // h = ((1000003 ^ typename.hashCode()) * 1000003) ^ id.hashCode(), with no null branches
        // because both fields are required.
        int h = 1;
        h = h * 1000003;
        h ^= typename.hashCode();
        h = h * 1000003;
        h ^= id.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class ReactionMapper implements ResponseFieldMapper<Reaction> {
      @Override
      public Reaction map(final ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        // Needs the same CustomTypeField cast as the marshaller. The adapter's result is returned
        // as a String and then checked for null in the constructor.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
        return new Reaction(typename, id);
      }
    }
  }

  /**
   * Base info about all reactions on clip
   */
  public static class Reactions {
    /**
     * Index 0 is the required __typename; indexes 1 and 2 are the optional integer counts.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("likes", "likes", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("dislikes", "dislikes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    /**
     * Boxed, so a null count from the reply stays distinct from 0.
     */
    final Integer likes;

    final Integer dislikes;

    private transient volatile boolean hashCodeComputed;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    public Reactions(String typename, Integer likes, Integer dislikes) {
      // Only __typename is checked; either count may be null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.likes = likes;
      this.dislikes = dislikes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // writeInt takes the boxed Integer, so a null count is passed through as null rather
          // than 0.
          writer.writeInt(RESPONSE_FIELDS[1], likes);
          writer.writeInt(RESPONSE_FIELDS[2], dislikes);
        }
      };
    }

    /**
     * Total likes amount
     */
    public Integer getLikes() {
      return this.likes;
    }

    /**
     * Total dislikes amount
     */
    public Integer getDislikes() {
      return this.dislikes;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // likes + ", " turns a null count into the text 'null'. For example, likes 3 and dislikes
        // null give Reactions{__typename=T, likes=3, dislikes=null} for a typename T.
        StringBuilder builder = new StringBuilder("Reactions{")
          .append("__typename=")
          .append(typename + ", ")
          .append("likes=")
          .append(likes + ", ")
          .append("dislikes=")
          .append(dislikes)
          .append("}");
        cachedToString = builder.toString();
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Reactions) {
        Reactions that = (Reactions) o;
        // Both counts are compared null-safely, so null equals null but null never equals 0.
        return this.typename.equals(that.typename)
         && ((this.likes == null) ? (that.likes == null) : this.likes.equals(that.likes))
         && ((this.dislikes == null) ? (that.dislikes == null) : this.dislikes.equals(that.dislikes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h = h * 1000003;
        h ^= typename.hashCode();
        h = h * 1000003;
        // A null count adds 0, which is also Integer 0's hash. So likes null and likes 0 give the
        // same hash, and only equals tells them apart.
        h ^= likes == null ? 0 : likes.hashCode();
        h = h * 1000003;
        h ^= dislikes == null ? 0 : dislikes.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class ReactionsMapper implements ResponseFieldMapper<Reactions> {
      @Override
      public Reactions map(final ResponseReader reader) {
        // Reads typename, likes and dislikes in index order; the counts stay boxed all the way
        // into the constructor, which accepts null for both.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final Integer likes = reader.readInt(RESPONSE_FIELDS[1]);
        final Integer dislikes = reader.readInt(RESPONSE_FIELDS[2]);
        return new Reactions(typename, likes, dislikes);
      }
    }
  }
}
