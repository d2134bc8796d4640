/*
 * Describes one GraphQL mutation that sends a content id and a progress number, then reads back
 * the stored progress through the nested path upsertMyContentInteraction, viewer, clip,
 * myInteractions. Callers build an instance with the constructor or Builder, and the fixed
 * Variables object and minified document go to OperationRequestBodyComposer when a request body is
 * composed. A response goes through SimpleOperationResponseParser with DataMapper, whose nested
 * mappers build Data, UpsertMyContentInteraction, Viewer, Clip2 and MyInteractions from the
 * outside in. Each response class keeps a FIELDS array that its marshaller and mapper index in the
 * same order, and it caches its hashCode and toString after first use.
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

public final class UpdateProgressMutation implements Mutation<UpdateProgressMutation.Data, UpdateProgressMutation.Data, UpdateProgressMutation.Variables> {
  /**
   * The document is minified once when the class loads and is returned by queryDocument. $id
   * appears twice, as the content input and as the clip argument, so the clip read back is the one
   * whose id was just sent. Renaming a variable here means changing the matching argument maps in
   * Viewer.FIELDS and Data.FIELDS and the keys written by Variables.
   */
  public static final String OPERATION_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateProgressMutation($id:ID!, $progress:Float!) {\n"
      + "  upsertMyContentInteraction(input: {content: $id, progress: "
      + "$progress}) {\n"
      + "    __typename\n"
      + "    viewer {\n"
      + "      __typename\n"
      + "      clip(id:$id) {\n"
      + "        __typename\n"
      + "        myInteractions {\n"
      + "          __typename\n"
      + "          progress\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}"
  );

  /**
   * A single shared instance, which name() returns unchanged on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateProgressMutation";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every request body composed from this
   * instance carries the same id and progress.
   */
  private final UpdateProgressMutation.Variables variables;

  /**
   * id goes through Utils.checkNotNull before Variables is built. progress is a primitive, so it always carries
   * a value.
   */
  public UpdateProgressMutation(String id, double progress) {
    Utils.checkNotNull(id, "id == null");
    variables = new UpdateProgressMutation.Variables(id, progress);
  }

  /**
   * With the builder, progress is a primitive and stays 0.0 when progress(...) is never called,
   * while a missing id makes build() fail.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Returns a new DataMapper on each call, and its field initializers create the whole chain of
   * nested mappers at once.
   */
  @Override
  public ResponseFieldMapper<UpdateProgressMutation.Data> responseFieldMapper() {
    return new UpdateProgressMutation.Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return OPERATION_DOCUMENT;
  }

  /**
   * Passes both flags and the adapters straight to OperationRequestBodyComposer; the shorter
   * overloads below fix the flags at false and true.
   */
  @Override
  public ByteString composeRequestBody(boolean withOptimizedVariables, boolean withSqlVariables,
                                                 ScalarTypeAdapters trackingParamsFragment) {
    return OperationRequestBodyComposer.compose(this, withOptimizedVariables, withSqlVariables, trackingParamsFragment);
  }

  /**
   * All parse overloads end here. For example, parse(bytes) goes to parse(bytes, DEFAULT), which
   * wraps the bytes in a Buffer and calls this method with the DEFAULT adapters.
   */
  @Override
  public Response<UpdateProgressMutation.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateProgressMutation.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wrapping the bytes in an okio Buffer lets the byte-string form reuse the streaming parser.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<UpdateProgressMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<UpdateProgressMutation.Data> parse(ByteString byteString) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT, so other scalar adapters can only come through the
    // overloads that take them.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Same as the three-argument form called with false, true and the given adapters.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same as the form above, with ScalarTypeAdapters.DEFAULT.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public UpdateProgressMutation.Variables variables() {
    return variables;
  }

  @Override
  public String operationId() {
    // Returns a fixed string for every instance, whatever the variables hold.
    return "d11ef2f7a44faa21ee242ef457122a427668dd27a7449f1d62614a93d351a9e2";
  }

  /**
   * Data is both the raw and the wrapped data type of this Mutation, so the parsed object is
   * returned as it is.
   */
  @Override
  public UpdateProgressMutation.Data wrapData(UpdateProgressMutation.Data data) {
    return data;
  }

  /**
   * The innermost response object, holding the interaction's progress, which may be null when the
   * response carries none.
   */
  public static class MyInteractions {
    /**
     * The marshaller and the mapper both address these entries by index, so reordering the array
     * changes what both of them write and read. The entry passed false is the one whose
     * constructor argument goes through Utils.checkNotNull.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forDouble("progress", "progress", null, true, Collections.emptyList())
    };

    final String __typename;

    final Double progress;

    /**
     * The three transient volatile fields cache toString and hashCode. They hold no response data
     * and are left out of equals.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept apart from $hashCode so that a computed hash of 0 is not mistaken for one that was
     * never computed.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename is required, while progress is stored even when null, matching the false and true
     * flags in FIELDS.
     */
    public MyInteractions(String __typename, Double progress) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.progress = progress;
    }

    public Double getProgress() {
      return this.progress;
    }

    /**
     * Writes __typename and then progress at FIELDS[0] and FIELDS[1]; a null progress is passed to
     * writeDouble as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], MyInteractions.this.__typename);
          writer.writeDouble(FIELDS[1], MyInteractions.this.progress);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateProgressMutation.MyInteractions) {
        UpdateProgressMutation.MyInteractions $responseFieldTransitions = (UpdateProgressMutation.MyInteractions) o;
        // __typename is compared without a null check because the constructor rejects null;
        // progress counts as equal when both sides are null.
        return this.__typename.equals($responseFieldTransitions.__typename) && ((this.progress == null) ? ($responseFieldTransitions.progress == null) : this.progress.equals($responseFieldTransitions.progress));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts from 1, then for each field multiplies by 1000003 and XORs in the field's hash,
      // letting int overflow wrap. With progress null the last XOR adds 0, so the result is
      // (1000003 ^ typenameHash) * 1000003 in 32-bit arithmetic. Two threads may both compute it,
      // but they get the same value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (progress == null) ? 0 : progress.hashCode();
        // $hashCode is written before the volatile flag, so a thread that sees the flag set also
        // sees the hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards; the fields are final, so the cached text
      // matches them.
      if ($toString == null) {
        $toString = "MyInteractions{"
          + "__typename=" + __typename + ", "
          + "progress=" + progress
          + "}";
      }
      return $toString;
    }

    public static final class MyInteractionsMapper implements ResponseFieldMapper<UpdateProgressMutation.MyInteractions> {
      @Override
      public UpdateProgressMutation.MyInteractions map(ResponseReader reader) {
        // Reads in FIELDS order. A null __typename in the response makes the constructor's check
        // fail, while a null progress is kept.
        final String __typename = reader.readString(FIELDS[0]);
        final Double progress = reader.readDouble(FIELDS[1]);
        return new UpdateProgressMutation.MyInteractions(__typename, progress);
      }
    }
  }

  /**
   * The clip selected with the $id argument, holding the caller's interactions for it.
   */
  public static class Clip2 {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("myInteractions", "myInteractions", null, true, Collections.emptyList())
    };

    final String __typename;

    final UpdateProgressMutation.MyInteractions myInteractions;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Clip2(String __typename, UpdateProgressMutation.MyInteractions myInteractions) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.myInteractions = myInteractions;
    }

    public UpdateProgressMutation.MyInteractions getMyInteractions() {
      return this.myInteractions;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], Clip2.this.__typename);
          // myInteractions is optional, so a null value is written as a null object rather than by
          // calling its marshaller.
          writer.writeObject(FIELDS[1], Clip2.this.myInteractions != null ? Clip2.this.myInteractions.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateProgressMutation.Clip2) {
        UpdateProgressMutation.Clip2 $responseFieldTransitions = (UpdateProgressMutation.Clip2) o;
        return this.__typename.equals($responseFieldTransitions.__typename) && ((this.myInteractions == null) ? ($responseFieldTransitions.myInteractions == null) : this.myInteractions.equals($responseFieldTransitions.myInteractions));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as MyInteractions.hashCode, with the myInteractions hash (or 0 when null) as
      // the second term. It calls into the nested object's own cached hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (myInteractions == null) ? 0 : myInteractions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The label printed is Clip, not Clip2. The nested MyInteractions text comes in through
        // its own cached toString.
        $toString = "Clip{"
          + "__typename=" + __typename + ", "
          + "myInteractions=" + myInteractions
          + "}";
      }
      return $toString;
    }

    public static final class ClipMapper implements ResponseFieldMapper<UpdateProgressMutation.Clip2> {
      /**
       * One MyInteractionsMapper per ClipMapper, reused for every object this mapper reads.
       */
      final UpdateProgressMutation.MyInteractions.MyInteractionsMapper myInteractionsFieldMapper = new UpdateProgressMutation.MyInteractions.MyInteractionsMapper();

      @Override
      public UpdateProgressMutation.Clip2 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The ObjectReader hands the nested reader to myInteractionsFieldMapper. FIELDS[1] is
        // marked nullable, so a null result is kept as it is.
        final UpdateProgressMutation.MyInteractions myInteractions = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<UpdateProgressMutation.MyInteractions>() {
          @Override
          public UpdateProgressMutation.MyInteractions read(ResponseReader reader) {
            return myInteractionsFieldMapper.map(reader);
          }
        });
        return new UpdateProgressMutation.Clip2(__typename, myInteractions);
      }
    }
  }

  /**
   * The middle level of the response, holding __typename and the optional clip.
   */
  public static class Viewer {
    /**
     * FIELDS[1] carries an argument map that points id at the variable id, mirroring clip(id:$id)
     * in the document, so renaming the variable means changing it here too.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("clip", "clip", new UnmodifiableMapBuilder<String, Object>(1).put("id", new UnmodifiableMapBuilder<>(2).put("kind", "Variable").put("variableName", "id").build()).build(), true, Collections.emptyList())
    };

    final String __typename;

    final UpdateProgressMutation.Clip2 clip;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Viewer(String __typename, UpdateProgressMutation.Clip2 clip) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.clip = clip;
    }

    public UpdateProgressMutation.Clip2 getClip() {
      return this.clip;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], Viewer.this.__typename);
          // clip is optional, and a null clip is written as a null object.
          writer.writeObject(FIELDS[1], Viewer.this.clip != null ? Viewer.this.clip.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateProgressMutation.Viewer) {
        UpdateProgressMutation.Viewer $responseFieldTransitions = (UpdateProgressMutation.Viewer) o;
        return this.__typename.equals($responseFieldTransitions.__typename) && ((this.clip == null) ? ($responseFieldTransitions.clip == null) : this.clip.equals($responseFieldTransitions.clip));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (clip == null) ? 0 : clip.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Viewer{"
          + "__typename=" + __typename + ", "
          + "clip=" + clip
          + "}";
      }
      return $toString;
    }

    public static final class ViewerMapper implements ResponseFieldMapper<UpdateProgressMutation.Viewer> {
      /**
       * Holds one ClipMapper, so each Viewer mapper brings its whole nested chain down to
       * MyInteractions with it.
       */
      final UpdateProgressMutation.Clip2.ClipMapper clipFieldMapper = new UpdateProgressMutation.Clip2.ClipMapper();

      @Override
      public UpdateProgressMutation.Viewer map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final UpdateProgressMutation.Clip2 clip = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<UpdateProgressMutation.Clip2>() {
          @Override
          public UpdateProgressMutation.Clip2 read(ResponseReader reader) {
            return clipFieldMapper.map(reader);
          }
        });
        return new UpdateProgressMutation.Viewer(__typename, clip);
      }
    }
  }

  /**
   * The result of the upsert field, holding __typename and the optional viewer through which the
   * updated progress is read back.
   */
  public static class UpsertMyContentInteraction {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("viewer", "viewer", null, true, Collections.emptyList())
    };

    final String __typename;

    final UpdateProgressMutation.Viewer viewer;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpsertMyContentInteraction(String __typename, UpdateProgressMutation.Viewer viewer) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.viewer = viewer;
    }

    public UpdateProgressMutation.Viewer getViewer() {
      return this.viewer;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], UpsertMyContentInteraction.this.__typename);
          writer.writeObject(FIELDS[1], UpsertMyContentInteraction.this.viewer != null ? UpsertMyContentInteraction.this.viewer.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateProgressMutation.UpsertMyContentInteraction) {
        UpdateProgressMutation.UpsertMyContentInteraction $responseFieldTransitions = (UpdateProgressMutation.UpsertMyContentInteraction) o;
        return this.__typename.equals($responseFieldTransitions.__typename) && ((this.viewer == null) ? ($responseFieldTransitions.viewer == null) : this.viewer.equals($responseFieldTransitions.viewer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (viewer == null) ? 0 : viewer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpsertMyContentInteraction{"
          + "__typename=" + __typename + ", "
          + "viewer=" + viewer
          + "}";
      }
      return $toString;
    }

    public static final class UpsertMyContentInteractionMapper implements ResponseFieldMapper<UpdateProgressMutation.UpsertMyContentInteraction> {
      final UpdateProgressMutation.Viewer.ViewerMapper viewerFieldMapper = new UpdateProgressMutation.Viewer.ViewerMapper();

      @Override
      public UpdateProgressMutation.UpsertMyContentInteraction map(ResponseReader reader) {
        // Reads __typename first, then hands the viewer object to viewerFieldMapper, which
        // continues down the chain.
        final String __typename = reader.readString(FIELDS[0]);
        final UpdateProgressMutation.Viewer viewer = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<UpdateProgressMutation.Viewer>() {
          @Override
          public UpdateProgressMutation.Viewer read(ResponseReader reader) {
            return viewerFieldMapper.map(reader);
          }
        });
        return new UpdateProgressMutation.UpsertMyContentInteraction(__typename, viewer);
      }
    }
  }

  /**
   * The root of the response. Unlike the nested classes, it has no __typename and accepts a null
   * upsertMyContentInteraction.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map mirrors input: {content: $id, progress: $progress}, with content pointing
     * to the variable id and progress to the variable progress.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("upsertMyContentInteraction", "upsertMyContentInteraction", new UnmodifiableMapBuilder<String, Object>(1).put("input", new UnmodifiableMapBuilder<>(2).put("content", new UnmodifiableMapBuilder<>(2).put("kind", "Variable").put("variableName", "id").build()).put("progress", new UnmodifiableMapBuilder<>(2).put("kind", "Variable").put("variableName", "progress").build()).build()).build(), true, Collections.emptyList())
    };

    final UpdateProgressMutation.UpsertMyContentInteraction upsertMyContentInteraction;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null check here: a null root field is stored and handled by the null branches in
     * marshaller, equals and hashCode.
     */
    public Data(UpdateProgressMutation.UpsertMyContentInteraction upsertMyContentInteraction) {
      this.upsertMyContentInteraction = upsertMyContentInteraction;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject(FIELDS[0], Data.this.upsertMyContentInteraction != null ? Data.this.upsertMyContentInteraction.marshaller() : null);
        }
      };
    }

    public UpdateProgressMutation.UpsertMyContentInteraction getUpsertMyContentInteraction() {
      return this.upsertMyContentInteraction;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateProgressMutation.Data) {
        UpdateProgressMutation.Data $responseFieldTransitions = (UpdateProgressMutation.Data) o;
        return ((this.upsertMyContentInteraction == null) ? ($responseFieldTransitions.upsertMyContentInteraction == null) : this.upsertMyContentInteraction.equals($responseFieldTransitions.upsertMyContentInteraction));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A single term, 1000003 XOR the child hash, so a null child gives exactly 1000003.
        h ^= (upsertMyContentInteraction == null) ? 0 : upsertMyContentInteraction.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "upsertMyContentInteraction=" + upsertMyContentInteraction
          + "}";
      }
      return $toString;
    }

    /**
     * The entry point returned by responseFieldMapper(). Its field initializer builds
     * UpsertMyContentInteractionMapper, which in turn builds the Viewer, Clip and MyInteractions
     * mappers.
     */
    public static final class DataMapper implements ResponseFieldMapper<UpdateProgressMutation.Data> {
      final UpdateProgressMutation.UpsertMyContentInteraction.UpsertMyContentInteractionMapper upsertMyContentInteractionFieldMapper = new UpdateProgressMutation.UpsertMyContentInteraction.UpsertMyContentInteractionMapper();

      @Override
      public UpdateProgressMutation.Data map(ResponseReader reader) {
        final UpdateProgressMutation.UpsertMyContentInteraction upsertMyContentInteraction = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<UpdateProgressMutation.UpsertMyContentInteraction>() {
          @Override
          public UpdateProgressMutation.UpsertMyContentInteraction read(ResponseReader reader) {
            return upsertMyContentInteractionFieldMapper.map(reader);
          }
        });
        return new UpdateProgressMutation.Data(upsertMyContentInteraction);
      }
    }
  }

  /**
   * Variables sent with the operation. LinkedHashMap keeps "id" before "progress" in the map
   * returned by valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final String id;

    private final double progress;

    /**
     * Transient, so it takes no part in Java serialization. It is filled in the constructor and
     * only read afterwards.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id, double progress) {
      this.id = id;
      this.progress = progress;
      this.valueMap.put("id", id);
      // progress is autoboxed to a Double in the map, while the marshaller writes the primitive
      // value.
      this.valueMap.put("progress", progress);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter tracker) throws IOException {
          // Writes id as the custom ID type and then progress as a double.
          tracker.writeCustom("id", CustomType.ID, id);
          tracker.writeDouble("progress", progress);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view of the internal map, and put calls on it throw
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static final class Builder {
    private String id;

    /**
     * Stays 0.0 unless progress(...) is called.
     */
    private double progress;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder progress(double progress) {
      this.progress = progress;
      return this;
    }

    /**
     * id is checked here and again in the constructor, so build() fails before any Variables
     * object is made when id was never set.
     */
    public UpdateProgressMutation build() {
      Utils.checkNotNull(id, "id == null");
      return new UpdateProgressMutation(id, progress);
    }
  }
}
