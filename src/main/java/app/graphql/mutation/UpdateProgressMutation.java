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
 * Mutation that upserts the current user's progress on one piece of content and reads the stored
 * progress back. Data is used for both response type parameters, which is why f returns its
 * argument unchanged.
 */
public final class UpdateProgressMutation implements m_2<UpdateProgressMutation.Data, UpdateProgressMutation.Data, UpdateProgressMutation.Variables> {
  /**
   * The same $id is both the content being upserted and the clip selected in the response, so the
   * returned myInteractions.progress belongs to the clip just written. The variable names here
   * must match the keys put into Variables and the variableName entries in the FIELDS argument
   * maps.
   */
  public static final String OPERATION_DOCUMENT = k_2.a(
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

  public static final o_2 OPERATION_NAME = new o_2() {
    @Override
    public String a() {
      return "UpdateProgressMutation";
    }
  };

  private final UpdateProgressMutation.Variables variables;

  /**
   * id goes through r_2.b before Variables is built. progress is a primitive, so it always carries
   * a value.
   */
  public UpdateProgressMutation(String id, double progress) {
    r_2.b(id, "id == null");
    variables = new UpdateProgressMutation.Variables(id, progress);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public o_2 a() {
    return OPERATION_NAME;
  }

  @Override
  public w1.m_2<UpdateProgressMutation.Data> c() {
    return new UpdateProgressMutation.Data.DataMapper();
  }

  @Override
  public String d() {
    return OPERATION_DOCUMENT;
  }

  @Override
  public ah.h_2 e(boolean withOptimizedVariables, boolean withSqlVariables,
                                                 t_2 trackingParamsFragment) {
    return w1.h_2.a(this, withOptimizedVariables, withSqlVariables, trackingParamsFragment);
  }

  @Override
  public UpdateProgressMutation.Variables g() {
    return variables;
  }

  @Override
  public String b() {
    // This is a fixed literal, not derived from OPERATION_DOCUMENT, so editing the document leaves
    // this value as it is.
    return "d11ef2f7a44faa21ee242ef457122a427668dd27a7449f1d62614a93d351a9e2";
  }

  @Override
  public UpdateProgressMutation.Data f(UpdateProgressMutation.Data data) {
    return data;
  }

  /**
   * Innermost response object holding the clip's stored progress, which may be null.
   */
  public static class MyInteractions {
    /**
     * The marshaller and the mapper both address these entries by index, so reordering the array
     * changes what both of them write and read. The entry passed false is the one whose
     * constructor argument goes through r_2.b.
     */
    static final u1.r_2[] FIELDS = new u1.r_2[] {
      u1.r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
      u1.r_2.c("progress", "progress", null, true, Collections.emptyList())
    };

    final String __typename;

    final Double progress;

    /**
     * Caching toString and hashCode is valid because every field they are built from is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MyInteractions(String __typename, Double progress) {
      this.__typename = r_2.b(__typename, "__typename == null");
      this.progress = progress;
    }

    public Double getProgress() {
      return this.progress;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.a(FIELDS[0], MyInteractions.this.__typename);
          writer.f(FIELDS[1], MyInteractions.this.progress);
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
        // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 are unequal,
        // unlike ==.
        return this.__typename.equals($responseFieldTransitions.__typename) && ((this.progress == null) ? ($responseFieldTransitions.progress == null) : this.progress.equals($responseFieldTransitions.progress));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two threads may both compute the hash before either sets the flag. They get the same
      // value, so the race only repeats work.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (progress == null) ? 0 : progress.hashCode();
        // $hashCode is written before the volatile flag, so a thread that sees the flag set also
        // sees the hash. Swapping these two lines could let a reader return 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MyInteractions{"
          + "__typename=" + __typename + ", "
          + "progress=" + progress
          + "}";
      }
      return $toString;
    }

    /**
     * Holds no state, so one instance can serve any number of reads.
     */
    public static final class MyInteractionsMapper implements w1.m_2<UpdateProgressMutation.MyInteractions> {
      @Override
      public UpdateProgressMutation.MyInteractions a(w1.o_2 reader) {
        final String __typename = reader.d(FIELDS[0]);
        final Double progress = reader.c(FIELDS[1]);
        return new UpdateProgressMutation.MyInteractions(__typename, progress);
      }
    }
  }

  /**
   * Clip selected in the response. myInteractions may be null.
   */
  public static class Clip2 {
    static final u1.r_2[] FIELDS = new u1.r_2[] {
      u1.r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
      u1.r_2.g("myInteractions", "myInteractions", null, true, Collections.emptyList())
    };

    final String __typename;

    final UpdateProgressMutation.MyInteractions myInteractions;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Clip2(String __typename, UpdateProgressMutation.MyInteractions myInteractions) {
      this.__typename = r_2.b(__typename, "__typename == null");
      this.myInteractions = myInteractions;
    }

    public UpdateProgressMutation.MyInteractions getMyInteractions() {
      return this.myInteractions;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.a(FIELDS[0], Clip2.this.__typename);
          // A null child is written as null instead of calling marshaller() on it.
          writer.e(FIELDS[1], Clip2.this.myInteractions != null ? Clip2.this.myInteractions.marshaller() : null);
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
        $toString = "Clip{"
          + "__typename=" + __typename + ", "
          + "myInteractions=" + myInteractions
          + "}";
      }
      return $toString;
    }

    public static final class ClipMapper implements w1.m_2<UpdateProgressMutation.Clip2> {
      /**
       * The child mapper is created once per ClipMapper and reused for every nested read.
       */
      final UpdateProgressMutation.MyInteractions.MyInteractionsMapper myInteractionsFieldMapper = new UpdateProgressMutation.MyInteractions.MyInteractionsMapper();

      @Override
      public UpdateProgressMutation.Clip2 a(w1.o_2 reader) {
        final String __typename = reader.d(FIELDS[0]);
        final UpdateProgressMutation.MyInteractions myInteractions = reader.f(FIELDS[1], new w1.o_2.c_2<UpdateProgressMutation.MyInteractions>() {
          @Override
          public UpdateProgressMutation.MyInteractions a(w1.o_2 reader) {
            return myInteractionsFieldMapper.a(reader);
          }
        });
        return new UpdateProgressMutation.Clip2(__typename, myInteractions);
      }
    }
  }

  public static class Viewer {
    /**
     * The clip argument binds to the operation variable "id", the same variable the mutation input
     * uses for content. Renaming that variable means changing this map, Data.FIELDS, Variables and
     * the document together.
     */
    static final u1.r_2[] FIELDS = new u1.r_2[] {
      u1.r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
      u1.r_2.g("clip", "clip", new q_2<>(1).b("id", new q_2<>(2).b("kind", "Variable").b("variableName", "id").a()).a(), true, Collections.emptyList())
    };

    final String __typename;

    final UpdateProgressMutation.Clip2 clip;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Viewer(String __typename, UpdateProgressMutation.Clip2 clip) {
      this.__typename = r_2.b(__typename, "__typename == null");
      this.clip = clip;
    }

    public UpdateProgressMutation.Clip2 getClip() {
      return this.clip;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.a(FIELDS[0], Viewer.this.__typename);
          writer.e(FIELDS[1], Viewer.this.clip != null ? Viewer.this.clip.marshaller() : null);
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

    public static final class ViewerMapper implements w1.m_2<UpdateProgressMutation.Viewer> {
      final UpdateProgressMutation.Clip2.ClipMapper clipFieldMapper = new UpdateProgressMutation.Clip2.ClipMapper();

      @Override
      public UpdateProgressMutation.Viewer a(w1.o_2 reader) {
        final String __typename = reader.d(FIELDS[0]);
        final UpdateProgressMutation.Clip2 clip = reader.f(FIELDS[1], new w1.o_2.c_2<UpdateProgressMutation.Clip2>() {
          @Override
          public UpdateProgressMutation.Clip2 a(w1.o_2 reader) {
            return clipFieldMapper.a(reader);
          }
        });
        return new UpdateProgressMutation.Viewer(__typename, clip);
      }
    }
  }

  /**
   * Payload of the upsert. viewer may be null and is null-checked before marshalling.
   */
  public static class UpsertMyContentInteraction {
    static final u1.r_2[] FIELDS = new u1.r_2[] {
      u1.r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
      u1.r_2.g("viewer", "viewer", null, true, Collections.emptyList())
    };

    final String __typename;

    final UpdateProgressMutation.Viewer viewer;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpsertMyContentInteraction(String __typename, UpdateProgressMutation.Viewer viewer) {
      this.__typename = r_2.b(__typename, "__typename == null");
      this.viewer = viewer;
    }

    public UpdateProgressMutation.Viewer getViewer() {
      return this.viewer;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.a(FIELDS[0], UpsertMyContentInteraction.this.__typename);
          writer.e(FIELDS[1], UpsertMyContentInteraction.this.viewer != null ? UpsertMyContentInteraction.this.viewer.marshaller() : null);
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

    public static final class UpsertMyContentInteractionMapper implements w1.m_2<UpdateProgressMutation.UpsertMyContentInteraction> {
      final UpdateProgressMutation.Viewer.ViewerMapper viewerFieldMapper = new UpdateProgressMutation.Viewer.ViewerMapper();

      @Override
      public UpdateProgressMutation.UpsertMyContentInteraction a(w1.o_2 reader) {
        final String __typename = reader.d(FIELDS[0]);
        final UpdateProgressMutation.Viewer viewer = reader.f(FIELDS[1], new w1.o_2.c_2<UpdateProgressMutation.Viewer>() {
          @Override
          public UpdateProgressMutation.Viewer a(w1.o_2 reader) {
            return viewerFieldMapper.a(reader);
          }
        });
        return new UpdateProgressMutation.UpsertMyContentInteraction(__typename, viewer);
      }
    }
  }

  /**
   * Root of the response. upsertMyContentInteraction is its only field and may be null.
   */
  public static class Data implements u1.n_2.b_2 {
    /**
     * content is bound to variable "id" and progress to variable "progress", mirroring the input
     * object in OPERATION_DOCUMENT.
     */
    static final u1.r_2[] FIELDS = new u1.r_2[] {
      u1.r_2.g("upsertMyContentInteraction", "upsertMyContentInteraction", new q_2<>(1).b("input", new q_2<>(2).b("content", new q_2<>(2).b("kind", "Variable").b("variableName", "id").a()).b("progress", new q_2<>(2).b("kind", "Variable").b("variableName", "progress").a()).a()).a(), true, Collections.emptyList())
    };

    final UpdateProgressMutation.UpsertMyContentInteraction upsertMyContentInteraction;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(UpdateProgressMutation.UpsertMyContentInteraction upsertMyContentInteraction) {
      this.upsertMyContentInteraction = upsertMyContentInteraction;
    }

    @Override
    public n_2 a() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.e(FIELDS[0], Data.this.upsertMyContentInteraction != null ? Data.this.upsertMyContentInteraction.marshaller() : null);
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
        // With a null child this gives exactly 1 * 1000003 = 1000003, so every Data without a
        // payload shares that hash. equals and hashCode use the same field, so equal objects
        // always hash alike.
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

    public static final class DataMapper implements w1.m_2<UpdateProgressMutation.Data> {
      final UpdateProgressMutation.UpsertMyContentInteraction.UpsertMyContentInteractionMapper upsertMyContentInteractionFieldMapper = new UpdateProgressMutation.UpsertMyContentInteraction.UpsertMyContentInteractionMapper();

      @Override
      public UpdateProgressMutation.Data a(w1.o_2 reader) {
        // The nested object is built by the field mapper created once per DataMapper.
        final UpdateProgressMutation.UpsertMyContentInteraction upsertMyContentInteraction = reader.f(FIELDS[0], new w1.o_2.c_2<UpdateProgressMutation.UpsertMyContentInteraction>() {
          @Override
          public UpdateProgressMutation.UpsertMyContentInteraction a(w1.o_2 reader) {
            return upsertMyContentInteractionFieldMapper.a(reader);
          }
        });
        return new UpdateProgressMutation.Data(upsertMyContentInteraction);
      }
    }
  }

  /**
   * Variables sent with the operation. LinkedHashMap keeps "id" before "progress" in the map
   * returned by c().
   */
  public static final class Variables extends u1.n_2.c_2 {
    private final String id;

    private final double progress;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id, double progress) {
      this.id = id;
      this.progress = progress;
      this.valueMap.put("id", id);
      // progress is boxed to a Double when stored in the map.
      this.valueMap.put("progress", progress);
    }

    @Override
    public w1.f_2 b() {
      return new w1.f_2() {
        @Override
        public void a(w1.g_2 tracker) {
          tracker.b("id", CustomType.ID, id);
          tracker.d("progress", progress);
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
   * progress defaults to 0.0 when never set. id has no default and is checked in build.
   */
  public static final class Builder {
    private String id;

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

    public UpdateProgressMutation build() {
      // id is checked here and again in the constructor.
      r_2.b(id, "id == null");
      return new UpdateProgressMutation(id, progress);
    }
  }
}
