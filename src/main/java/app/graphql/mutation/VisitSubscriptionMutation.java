package app.graphql.mutation;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.graphql.type.CustomType;
import u1.m_2;
import u1.o_2;
import u1.t_2;
import app.util.k_2;
import app.util.n_2;
import app.util.p_2;
import app.util.q_2;
import app.util.r_2;

/**
 * Mutation that records a visit to a subscription by id and reads back that subscription's id and
 * lastVisitedAt.
 */
public final class VisitSubscriptionMutation implements m_2<VisitSubscriptionMutation.Data, VisitSubscriptionMutation.Data, VisitSubscriptionMutation.Variables> {
  /**
   * $id is the only variable. Its name must match the "id" key in Variables and the variableName
   * in Data.FIELDS.
   */
  public static final String OPERATION_DOCUMENT = k_2.a(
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

  public static final o_2 OPERATION_NAME = new o_2() {
    @Override
    public String a() {
      return "VisitSubscriptionMutation";
    }
  };

  private final VisitSubscriptionMutation.Variables variables;

  /**
   * id goes through r_2.b before Variables is built.
   */
  public VisitSubscriptionMutation(String id) {
    r_2.b(id, "id == null");
    variables = new VisitSubscriptionMutation.Variables(id);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public o_2 a() {
    return OPERATION_NAME;
  }

  @Override
  public w1.m_2<VisitSubscriptionMutation.Data> c() {
    return new VisitSubscriptionMutation.Data.DataMapper();
  }

  @Override
  public String d() {
    return OPERATION_DOCUMENT;
  }

  @Override
  public ah.h_2 e(
    boolean withOptimizedVariables, boolean withSqlVariables, t_2 trackingParamsFragment
  ) {
    return w1.h_2.a(this, withOptimizedVariables, withSqlVariables, trackingParamsFragment);
  }

  @Override
  public VisitSubscriptionMutation.Variables g() {
    return variables;
  }

  @Override
  public String b() {
    // This is a fixed literal, not derived from OPERATION_DOCUMENT, so editing the document leaves
    // this value as it is.
    return "5d14c11d213ec074b715da209c9e7fd9b26f8bf1eeae26a11229fd5187f24f68";
  }

  /**
   * Data is used for both response type parameters, so the data is returned unchanged.
   */
  @Override
  public VisitSubscriptionMutation.Data f(VisitSubscriptionMutation.Data data) {
    return data;
  }

  /**
   * Changed subscription in the response. __typename and id go through r_2.b in the constructor,
   * while lastVisitedAt may be null.
   */
  public static class ChangedSubscription {
    /**
     * id and lastVisitedAt are declared with a CustomType, and the marshaller and mapper cast
     * exactly these two entries to u1.r_2.d_2. If either entry is built any other way, those casts
     * throw ClassCastException. Index order is shared by writing and reading.
     */
    static final u1.r_2[] FIELDS = new u1.r_2[] {
      u1.r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
      u1.r_2.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      u1.r_2.b("lastVisitedAt", "lastVisitedAt", null, true, CustomType.DATETIME, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final Long lastVisitedAt;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ChangedSubscription(
      String __typename,
      String id,
      Long lastVisitedAt
    ) {
      this.__typename = r_2.b(__typename, "__typename == null");
      this.id = r_2.b(id, "id == null");
      this.lastVisitedAt = lastVisitedAt;
    }

    public Long getLastVisitedAt() {
      return this.lastVisitedAt;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.a(FIELDS[0], ChangedSubscription.this.__typename);
          // The cast depends on FIELDS[1] and FIELDS[2] being u1.r_2.d_2 instances.
          writer.b((u1.r_2.d_2) FIELDS[1], ChangedSubscription.this.id);
          writer.b((u1.r_2.d_2) FIELDS[2], ChangedSubscription.this.lastVisitedAt);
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
        // through r_2.b.
        return this.__typename.equals($responseFieldTransitions.__typename) && this.id.equals($responseFieldTransitions.id) && ((this.lastVisitedAt == null) ? ($responseFieldTransitions.lastVisitedAt == null) : this.lastVisitedAt.equals($responseFieldTransitions.lastVisitedAt));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Several threads may compute this concurrently. All of them get the same value because the
      // fields are final.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (lastVisitedAt == null) ? 0 : lastVisitedAt.hashCode();
        // The hash is stored before the volatile flag so that a reader seeing the flag never
        // returns an unset 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ChangedSubscription{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "lastVisitedAt=" + lastVisitedAt
          + "}";
      }
      return $toString;
    }

    public static final class ChangedSubscriptionMapper implements w1.m_2<VisitSubscriptionMutation.ChangedSubscription> {
      @Override
      public VisitSubscriptionMutation.ChangedSubscription a(w1.o_2 reader) {
        final String __typename = reader.d(FIELDS[0]);
        // The same read call is inferred as String here and as Long on the next line.
        final String id = reader.e((u1.r_2.d_2) FIELDS[1]);
        // If the reader yields anything but a Long for this DATETIME field, this assignment throws
        // ClassCastException.
        final Long lastVisitedAt = reader.e((u1.r_2.d_2) FIELDS[2]);
        return new VisitSubscriptionMutation.ChangedSubscription(
          __typename,
          id,
          lastVisitedAt
        );
      }
    }
  }

  /**
   * Payload of the visit. changedSubscription may be null and is null-checked before marshalling.
   */
  public static class VisitSubscription {
    static final u1.r_2[] FIELDS = new u1.r_2[] {
      u1.r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
      u1.r_2.g("changedSubscription", "changedSubscription", null, true, Collections.emptyList())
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
      this.__typename = r_2.b(__typename, "__typename == null");
      this.changedSubscription = changedSubscription;
    }

    public VisitSubscriptionMutation.ChangedSubscription getChangedSubscription() {
      return this.changedSubscription;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.a(FIELDS[0], VisitSubscription.this.__typename);
          // A null child is written as null instead of calling marshaller() on it.
          writer.e(FIELDS[1], VisitSubscription.this.changedSubscription != null ? VisitSubscription.this.changedSubscription.marshaller() : null);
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

    public static final class VisitSubscriptionMapper implements w1.m_2<VisitSubscriptionMutation.VisitSubscription> {
      /**
       * The child mapper is created once per VisitSubscriptionMapper and reused for every nested
       * read.
       */
      final VisitSubscriptionMutation.ChangedSubscription.ChangedSubscriptionMapper changedSubscriptionFieldMapper = new VisitSubscriptionMutation.ChangedSubscription.ChangedSubscriptionMapper();

      @Override
      public VisitSubscriptionMutation.VisitSubscription a(w1.o_2 reader) {
        final String __typename = reader.d(FIELDS[0]);
        final VisitSubscriptionMutation.ChangedSubscription changedSubscription = reader.f(FIELDS[1], new w1.o_2.c_2<VisitSubscriptionMutation.ChangedSubscription>() {
          @Override
          public VisitSubscriptionMutation.ChangedSubscription a(
            w1.o_2 reader
          ) {
            return changedSubscriptionFieldMapper.a(reader);
          }
        });
        return new VisitSubscriptionMutation.VisitSubscription(
          __typename,
          changedSubscription
        );
      }
    }
  }

  public static class Data implements u1.n_2.b_2 {
    /**
     * input.id is bound to the operation variable "id", matching the document's input object.
     */
    static final u1.r_2[] FIELDS = new u1.r_2[] {
      u1.r_2.g("visitSubscription", "visitSubscription", new q_2<>(1).b("input", new q_2<>(1).b("id", new q_2<>(2).b("kind", "Variable").b("variableName", "id").a()).a()).a(), true, Collections.emptyList())
    };

    final VisitSubscriptionMutation.VisitSubscription visitSubscription;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(VisitSubscriptionMutation.VisitSubscription visitSubscription) {
      this.visitSubscription = visitSubscription;
    }

    @Override
    public n_2 a() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.e(FIELDS[0], Data.this.visitSubscription != null ? Data.this.visitSubscription.marshaller() : null);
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
        // With a null child this yields exactly 1 * 1000003 = 1000003, so every Data without a
        // payload shares that hash.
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

    public static final class DataMapper implements w1.m_2<VisitSubscriptionMutation.Data> {
      final VisitSubscriptionMutation.VisitSubscription.VisitSubscriptionMapper visitSubscriptionFieldMapper = new VisitSubscriptionMutation.VisitSubscription.VisitSubscriptionMapper();

      @Override
      public VisitSubscriptionMutation.Data a(w1.o_2 reader) {
        final VisitSubscriptionMutation.VisitSubscription visitSubscription = reader.f(FIELDS[0], new w1.o_2.c_2<VisitSubscriptionMutation.VisitSubscription>() {
          @Override
          public VisitSubscriptionMutation.VisitSubscription a(
            w1.o_2 reader
          ) {
            return visitSubscriptionFieldMapper.a(reader);
          }
        });
        return new VisitSubscriptionMutation.Data(visitSubscription);
      }
    }
  }

  /**
   * Variables holds only id. The map is transient and is rebuilt only through the constructor.
   */
  public static final class Variables extends u1.n_2.c_2 {
    private final String id;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id) {
      this.id = id;
      // The map is filled once here, and c() exposes it read-only.
      this.valueMap.put("id", id);
    }

    @Override
    public w1.f_2 b() {
      return new w1.f_2() {
        @Override
        public void a(w1.g_2 tracker) {
          tracker.b("id", CustomType.ID, id);
        }
      };
    }

    @Override
    public Map<String, Object> c() {
      // This is a read-only view of the backing map, not a copy.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * id has no default and is checked in build.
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
      // id is checked here and again in the constructor.
      r_2.b(id, "id == null");
      return new VisitSubscriptionMutation(id);
    }
  }
}
