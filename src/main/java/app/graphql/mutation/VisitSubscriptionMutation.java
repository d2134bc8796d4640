/*
 * Describes a GraphQL mutation that sends one id and reads back the changed subscription's
 * __typename, id and lastVisitedAt through visitSubscription. The constructor or Builder fixes the
 * id in a Variables object, which the request composer writes as an ID custom scalar. Parsing runs
 * through SimpleOperationResponseParser and DataMapper, whose nested mappers build Data,
 * VisitSubscription and ChangedSubscription from the outside in. Each response class indexes its
 * FIELDS array the same way when writing and reading, and it caches hashCode and toString after
 * first use.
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

public final class VisitSubscriptionMutation implements Mutation<VisitSubscriptionMutation.Data, VisitSubscriptionMutation.Data, VisitSubscriptionMutation.Variables> {
  /**
   * Minified once when the class loads. $id appears only in the visitSubscription input, so the id
   * read back comes from the response, not from the variables.
   */
  public static final String OPERATION_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation VisitSubscriptionMutation($id:ID!) {\n"
      + "  visitSubscription(input: {id: $id}) {\n"
      + "    __typename\n"
      + "    changedSubscription {\n"
      + "      __typename\n"
      + "      id\n"
      + "      lastVisitedAt\n"
      + "    }\n"
      + "  }\n"
      + "}"
  );

  /**
   * A shared constant; name() returns this same instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "VisitSubscriptionMutation";
    }
  };

  /**
   * Fixed at construction, so every composed request body uses the same id.
   */
  private final VisitSubscriptionMutation.Variables variables;

  /**
   * id goes through Utils.checkNotNull before Variables is built.
   */
  public VisitSubscriptionMutation(String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new VisitSubscriptionMutation.Variables(id);
  }

  /**
   * The alternative to the constructor; build() rejects a Builder whose id was never set.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<VisitSubscriptionMutation.Data> responseFieldMapper() {
    // A new DataMapper per call, which builds its VisitSubscription and ChangedSubscription
    // mappers at once.
    return new VisitSubscriptionMutation.Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return OPERATION_DOCUMENT;
  }

  @Override
  public ByteString composeRequestBody(
    boolean withOptimizedVariables, boolean withSqlVariables, ScalarTypeAdapters trackingParamsFragment
  ) {
    // Forwards both flags and the adapters unchanged; the overloads below without flags use false
    // and true.
    return OperationRequestBodyComposer.compose(this, withOptimizedVariables, withSqlVariables, trackingParamsFragment);
  }

  @Override
  public Response<VisitSubscriptionMutation.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. For example, parse(bytes) passes the DEFAULT adapters and
    // wraps the bytes in a Buffer first.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<VisitSubscriptionMutation.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The Buffer lets the byte-string form reuse the streaming parser.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<VisitSubscriptionMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<VisitSubscriptionMutation.Data> parse(ByteString byteString) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT, so custom scalar values are read with the default adapters.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Same as the three-argument form with false, true and the given adapters; the no-argument
    // form below uses the DEFAULT adapters.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public VisitSubscriptionMutation.Variables variables() {
    return variables;
  }

  @Override
  public String operationId() {
    // Returns the same fixed string for every instance, whatever the id.
    return "5d14c11d213ec074b715da209c9e7fd9b26f8bf1eeae26a11229fd5187f24f68";
  }

  @Override
  public VisitSubscriptionMutation.Data wrapData(VisitSubscriptionMutation.Data data) {
    // Data is both the raw and the wrapped type here, so the parsed object is returned unchanged.
    return data;
  }

  /**
   * Changed subscription in the response. __typename and id go through Utils.checkNotNull in the constructor,
   * while lastVisitedAt may be null.
   */
  public static class ChangedSubscription {
    /**
     * id and lastVisitedAt are declared with a CustomType, and the marshaller and mapper cast
     * exactly these two entries to ResponseField.CustomTypeField. If either entry is built any other way, those casts
     * throw ClassCastException. Index order is shared by writing and reading.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forCustomType("lastVisitedAt", "lastVisitedAt", null, true, CustomType.DATETIME, Collections.emptyList())
    };

    final String __typename;

    final String id;

    /**
     * Read and written through the DATETIME custom type field. The value comes back as a Long from
     * readCustomType and may be null, since FIELDS[2] is marked nullable.
     */
    final Long lastVisitedAt;

    /**
     * This and the next two fields cache toString and hashCode. They are transient and volatile
     * and are left out of equals.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag, so that a computed hash of 0 is still treated as cached.
     */
    private transient volatile boolean $hashCodeMemoized;

    public ChangedSubscription(
      String __typename,
      String id,
      Long lastVisitedAt
    ) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.lastVisitedAt = lastVisitedAt;
    }

    public Long getLastVisitedAt() {
      return this.lastVisitedAt;
    }

    /**
     * Writes in FIELDS order, and a null lastVisitedAt is passed to writeCustom as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], ChangedSubscription.this.__typename);
          // The cast depends on FIELDS[1] and FIELDS[2] being ResponseField.CustomTypeField instances.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], ChangedSubscription.this.id);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], ChangedSubscription.this.lastVisitedAt);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VisitSubscriptionMutation.ChangedSubscription) {
        VisitSubscriptionMutation.ChangedSubscription $responseFieldTransitions = (VisitSubscriptionMutation.ChangedSubscription) o;
        // id is dereferenced without a null check, relying on the constructor having passed it
        // through Utils.checkNotNull.
        return this.__typename.equals($responseFieldTransitions.__typename) && this.id.equals($responseFieldTransitions.id) && ((this.lastVisitedAt == null) ? ($responseFieldTransitions.lastVisitedAt == null) : this.lastVisitedAt.equals($responseFieldTransitions.lastVisitedAt));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three rounds of multiplying by 1000003 and then XORing, over __typename, id and
      // lastVisitedAt (0 when null), with int overflow wrapping. Only lastVisitedAt can contribute
      // 0, since the other two are non-null by construction.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (lastVisitedAt == null) ? 0 : lastVisitedAt.hashCode();
        // The hash is stored before the volatile flag is set, so a reader that sees the flag also
        // sees the value. A race only repeats the same computation.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      // Cached on the first call; all three fields are final, so the text matches them.
      if ($toString == null) {
        $toString = "ChangedSubscription{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "lastVisitedAt=" + lastVisitedAt
          + "}";
      }
      return $toString;
    }

    /**
     * Reads __typename, id and lastVisitedAt in FIELDS order and passes them to the constructor,
     * so a missing __typename or id fails there.
     */
    public static final class ChangedSubscriptionMapper implements ResponseFieldMapper<VisitSubscriptionMutation.ChangedSubscription> {
      @Override
      public VisitSubscriptionMutation.ChangedSubscription map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The generic result of readCustomType is taken as a String here and as a Long on the next
        // line. A value of another type from the adapters would fail with ClassCastException at
        // the assignment.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final Long lastVisitedAt = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        return new VisitSubscriptionMutation.ChangedSubscription(
          __typename,
          id,
          lastVisitedAt
        );
      }
    }
  }

  /**
   * The result of the visitSubscription field, holding __typename and the optional changed
   * subscription.
   */
  public static class VisitSubscription {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("changedSubscription", "changedSubscription", null, true, Collections.emptyList())
    };

    final String __typename;

    final VisitSubscriptionMutation.ChangedSubscription changedSubscription;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public VisitSubscription(
      String __typename,
      VisitSubscriptionMutation.ChangedSubscription changedSubscription
    ) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.changedSubscription = changedSubscription;
    }

    public VisitSubscriptionMutation.ChangedSubscription getChangedSubscription() {
      return this.changedSubscription;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], VisitSubscription.this.__typename);
          // changedSubscription is optional, and a null value is written as a null object without
          // calling a marshaller.
          writer.writeObject(FIELDS[1], VisitSubscription.this.changedSubscription != null ? VisitSubscription.this.changedSubscription.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VisitSubscriptionMutation.VisitSubscription) {
        VisitSubscriptionMutation.VisitSubscription $responseFieldTransitions = (VisitSubscriptionMutation.VisitSubscription) o;
        return this.__typename.equals($responseFieldTransitions.__typename) && ((this.changedSubscription == null) ? ($responseFieldTransitions.changedSubscription == null) : this.changedSubscription.equals($responseFieldTransitions.changedSubscription));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as ChangedSubscription.hashCode, folding in the nested object's cached hash,
      // or 0 when it is null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (changedSubscription == null) ? 0 : changedSubscription.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "VisitSubscription{"
          + "__typename=" + __typename + ", "
          + "changedSubscription=" + changedSubscription
          + "}";
      }
      return $toString;
    }

    public static final class VisitSubscriptionMapper implements ResponseFieldMapper<VisitSubscriptionMutation.VisitSubscription> {
      /**
       * One ChangedSubscriptionMapper, reused for every object this mapper reads.
       */
      final VisitSubscriptionMutation.ChangedSubscription.ChangedSubscriptionMapper changedSubscriptionFieldMapper = new VisitSubscriptionMutation.ChangedSubscription.ChangedSubscriptionMapper();

      @Override
      public VisitSubscriptionMutation.VisitSubscription map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The ObjectReader passes the nested reader to changedSubscriptionFieldMapper. FIELDS[1]
        // is nullable, so a null result is kept.
        final VisitSubscriptionMutation.ChangedSubscription changedSubscription = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<VisitSubscriptionMutation.ChangedSubscription>() {
          @Override
          public VisitSubscriptionMutation.ChangedSubscription read(
            ResponseReader reader
          ) {
            return changedSubscriptionFieldMapper.map(reader);
          }
        });
        return new VisitSubscriptionMutation.VisitSubscription(
          __typename,
          changedSubscription
        );
      }
    }
  }

  /**
   * The root of the response, with no __typename and a nullable visitSubscription.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map mirrors input: {id: $id}, pointing the input's id at the variable id, so
     * renaming the variable means changing both this map and the document.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("visitSubscription", "visitSubscription", new UnmodifiableMapBuilder<String, Object>(1).put("input", new UnmodifiableMapBuilder<>(1).put("id", new UnmodifiableMapBuilder<>(2).put("kind", "Variable").put("variableName", "id").build()).build()).build(), true, Collections.emptyList())
    };

    final VisitSubscriptionMutation.VisitSubscription visitSubscription;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores null without a check; marshaller, equals and hashCode each handle the null case.
     */
    public Data(VisitSubscriptionMutation.VisitSubscription visitSubscription) {
      this.visitSubscription = visitSubscription;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject(FIELDS[0], Data.this.visitSubscription != null ? Data.this.visitSubscription.marshaller() : null);
        }
      };
    }

    public VisitSubscriptionMutation.VisitSubscription getVisitSubscription() {
      return this.visitSubscription;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VisitSubscriptionMutation.Data) {
        VisitSubscriptionMutation.Data $responseFieldTransitions = (VisitSubscriptionMutation.Data) o;
        return ((this.visitSubscription == null) ? ($responseFieldTransitions.visitSubscription == null) : this.visitSubscription.equals($responseFieldTransitions.visitSubscription));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A single term, so a null child gives 1 * 1000003 ^ 0 = 1000003.
        h ^= (visitSubscription == null) ? 0 : visitSubscription.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "visitSubscription=" + visitSubscription
          + "}";
      }
      return $toString;
    }

    /**
     * The entry point returned by responseFieldMapper(); creating it also creates the nested
     * mappers below it.
     */
    public static final class DataMapper implements ResponseFieldMapper<VisitSubscriptionMutation.Data> {
      final VisitSubscriptionMutation.VisitSubscription.VisitSubscriptionMapper visitSubscriptionFieldMapper = new VisitSubscriptionMutation.VisitSubscription.VisitSubscriptionMapper();

      @Override
      public VisitSubscriptionMutation.Data map(ResponseReader reader) {
        final VisitSubscriptionMutation.VisitSubscription visitSubscription = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<VisitSubscriptionMutation.VisitSubscription>() {
          @Override
          public VisitSubscriptionMutation.VisitSubscription read(
            ResponseReader reader
          ) {
            return visitSubscriptionFieldMapper.map(reader);
          }
        });
        return new VisitSubscriptionMutation.Data(visitSubscription);
      }
    }
  }

  /**
   * Holds the single id variable. The VisitSubscriptionMutation constructor creates it after id
   * has been checked.
   */
  public static final class Variables extends Operation.Variables {
    private final String id;

    /**
     * A transient LinkedHashMap that feeds valueMap(). The marshaller does not use it and reads
     * the id field directly.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id) {
      this.id = id;
      // The map is filled once here, and valueMap() exposes it read-only.
      this.valueMap.put("id", id);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter tracker) throws IOException {
          // Writes id as the ID custom scalar rather than as a plain string.
          tracker.writeCustom("id", CustomType.ID, id);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view; attempts to change it throw UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Collects the id for build(), and calling id(...) again replaces the earlier value.
   */
  public static final class Builder {
    private String id;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public VisitSubscriptionMutation build() {
      // Checked here and again in the constructor, so a Builder with no id fails before any
      // Variables object is created.
      Utils.checkNotNull(id, "id == null");
      return new VisitSubscriptionMutation(id);
    }
  }
}
