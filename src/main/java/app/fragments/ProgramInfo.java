/*
 * Models one program selection from a GraphQL response and converts it both ways with the Apollo
 * runtime. Each nested class pairs a static FIELDS array with a mapper that reads those fields
 * from a ResponseReader, and with a marshaller that writes them back through a ResponseWriter.
 * Both sides index FIELDS at the same positions. ProgramInfoMapper drives reading from the top: it
 * hands off to the past-broadcast, future-broadcast and initial-screening mappers, which read edge
 * lists, then nodes, then the BroadcastOn fragment. Every model caches its hash code and string
 * form in volatile fields after first use, so an instance must not change once it is built.
 */
package app.fragments;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import java.util.List;
import type.CustomType;

/**
 * Top-level value built by ProgramInfoMapper. Only typename is required; every other field may be
 * null when the response leaves it out.
 */
public class ProgramInfo {
  // Response fields in selection order; the broadcast filters compare against the "now" variable.
  static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("chromecastEntity", "chromecastEntity", null, true, Collections.emptyList()), ResponseField.forCustomType("availableUntil", "availableUntil", null, true, CustomType.DATETIME, Collections.emptyList()), ResponseField.forInt("episodeNumber", "episodeNumber", null, true, Collections.emptyList()), ResponseField.forObject("pastBroadcasts", "broadcasts", new UnmodifiableMapBuilder<String, Object>(3).put("first", Integer.valueOf(1)).put("filter", new UnmodifiableMapBuilder<String, Object>(1).put("start", new UnmodifiableMapBuilder<String, Object>(1).put("lte", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "now").build()).build()).build()).put("orderBy", "START_DESC").build(), true, Collections.emptyList()), ResponseField.forObject("futureBroadcasts", "broadcasts", new UnmodifiableMapBuilder<String, Object>(2).put("filter", new UnmodifiableMapBuilder<String, Object>(1).put("end", new UnmodifiableMapBuilder<String, Object>(1).put("gte", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "now").build()).build()).build()).put("orderBy", "START_ASC").build(), true, Collections.emptyList()), ResponseField.forObject("initialScreening", "initialScreening", null, true, Collections.emptyList())};

  /**
   * Decoded from the DATETIME custom scalar. The mapper casts whatever the registered adapter
   * returns to Long.
   */
  final Long availableUntil;

  final String chromecastEntity;

  final Integer episodeNumber;

  final FutureBroadcasts futureBroadcasts;

  final InitialScreening initialScreening;

  final PastBroadcasts pastBroadcasts;

  /**
   * The only field checked for null at construction. equals and hashCode dereference it without a
   * guard because of that check.
   */
  final String typename;

  /**
   * Valid only once $hashCodeMemoized is true. hashCode writes this value first and then sets the
   * volatile flag, so any thread that reads the flag as true also sees the finished hash.
   */
  private volatile int $hashCode;

  private volatile boolean $hashCodeMemoized;

  /**
   * Built lazily by toString. Null means it has not been computed yet.
   */
  private volatile String $toString;

  /**
   * Fails at once on a null typename through Utils.checkNotNull. The other references are stored
   * exactly as passed, null included.
   */
  public ProgramInfo(String typename, String chromecastEntity, Long availableUntil, Integer episodeNumber, PastBroadcasts pastBroadcasts, FutureBroadcasts futureBroadcasts, InitialScreening initialScreening) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.chromecastEntity = chromecastEntity;
    this.availableUntil = availableUntil;
    this.episodeNumber = episodeNumber;
    this.pastBroadcasts = pastBroadcasts;
    this.futureBroadcasts = futureBroadcasts;
    this.initialScreening = initialScreening;
  }

  public Long getAvailableUntil() {
    return this.availableUntil;
  }

  public String getChromecastEntity() {
    return this.chromecastEntity;
  }

  public Integer getEpisodeNumber() {
    return this.episodeNumber;
  }

  public FutureBroadcasts getFutureBroadcasts() {
    return this.futureBroadcasts;
  }

  public InitialScreening getInitialScreening() {
    return this.initialScreening;
  }

  public PastBroadcasts getPastBroadcasts() {
    return this.pastBroadcasts;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    // Compares typename directly and every nullable field null-safely, so two instances are equal
    // only when all seven values match, with null matching null. Nested objects compare through
    // their own equals, so the comparison reaches down to the BroadcastOn fragments.
    if (o instanceof ProgramInfo) {
      ProgramInfo that = (ProgramInfo)o;
      return (this.typename.equals(that.typename) && ((this.chromecastEntity == null) ? (that.chromecastEntity == null) : this.chromecastEntity.equals(that.chromecastEntity)) && ((this.availableUntil == null) ? (that.availableUntil == null) : this.availableUntil.equals(that.availableUntil)) && ((this.episodeNumber == null) ? (that.episodeNumber == null) : this.episodeNumber.equals(that.episodeNumber)) && ((this.pastBroadcasts == null) ? (that.pastBroadcasts == null) : this.pastBroadcasts.equals(that.pastBroadcasts)) && ((this.futureBroadcasts == null) ? (that.futureBroadcasts == null) : this.futureBroadcasts.equals(that.futureBroadcasts)) && ((this.initialScreening == null) ? (that.initialScreening == null) : this.initialScreening.equals(that.initialScreening)));
    } 
    return false;
  }

  /**
   * Returns a new marshaller bound to this instance on every call. It writes FIELDS 0 to 6 in
   * order, each at the index ProgramInfoMapper reads from, so the output can be mapped back into
   * an equal ProgramInfo.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(ProgramInfo.FIELDS[0], ProgramInfo.this.typename);
          writer.writeString(ProgramInfo.FIELDS[1], ProgramInfo.this.chromecastEntity);
          // FIELDS[2] is built with forCustomType, which is what makes this cast hold. If another
          // entry were moved into that position, the cast would throw ClassCastException.
          writer.writeCustom((ResponseField.CustomTypeField)ProgramInfo.FIELDS[2], ProgramInfo.this.availableUntil);
          writer.writeInt(ProgramInfo.FIELDS[3], ProgramInfo.this.episodeNumber);
          // A null nested object passes a null marshaller to writeObject instead of calling
          // marshaller() on null, which would throw.
          writer.writeObject(ProgramInfo.FIELDS[4], (ProgramInfo.this.pastBroadcasts != null) ? ProgramInfo.this.pastBroadcasts.marshaller() : null);
          writer.writeObject(ProgramInfo.FIELDS[5], (ProgramInfo.this.futureBroadcasts != null) ? ProgramInfo.this.futureBroadcasts.marshaller() : null);
          writer.writeObject(ProgramInfo.FIELDS[6], (ProgramInfo.this.initialScreening != null) ? ProgramInfo.this.initialScreening.marshaller() : null);
        }
      };
  }

  @Override
  public int hashCode() {
    // Computes the hash once and caches it. Two threads may both compute it at the same moment,
    // but every input is final, so both reach the same value and the race only repeats work.
    if (!this.$hashCodeMemoized) {
      int h = 1;
      // Each step multiplies the running value by 1000003 and then XORs in one field's hash, with
      // null counting as 0. Starting from 1, the first step gives 1000003 ^ typename.hashCode();
      // int overflow simply wraps. Field order changes the result, but equal objects still hash
      // alike.
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= (this.chromecastEntity == null) ? 0 : this.chromecastEntity.hashCode();
      h *= 1000003;
      h ^= (this.availableUntil == null) ? 0 : this.availableUntil.hashCode();
      h *= 1000003;
      h ^= (this.episodeNumber == null) ? 0 : this.episodeNumber.hashCode();
      h *= 1000003;
      h ^= (this.pastBroadcasts == null) ? 0 : this.pastBroadcasts.hashCode();
      h *= 1000003;
      h ^= (this.futureBroadcasts == null) ? 0 : this.futureBroadcasts.hashCode();
      h *= 1000003;
      h ^= (this.initialScreening == null) ? 0 : this.initialScreening.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }

  @Override
  public String toString() {
    // The check and the assignment are not synchronized, so concurrent first calls may each build
    // an equal string; the last write wins. The printed label is GQLProgramInfo, not the class
    // name, which matters when searching logs.
    if (this.$toString == null)
      this.$toString = "GQLProgramInfo{__typename=" + this.typename + ", chromecastEntity=" + this.chromecastEntity + ", availableUntil=" + this.availableUntil + ", episodeNumber=" + this.episodeNumber + ", pastBroadcasts=" + this.pastBroadcasts + ", futureBroadcasts=" + this.futureBroadcasts + ", initialScreening=" + this.initialScreening + "}"; 
    return this.$toString;
  }

  /**
   * One element of the future broadcasts edge list. It wraps a node that may be null.
   */
  public static class FutureBroadcastEdge {
    /**
     * Index 0 is the required typename and index 1 the nullable node object. The marshaller and
     * FutureBroadcastEdgeMapper both read these by position.
     */
    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("node", "node", null, true, Collections.emptyList())};

    final FutureBroadcastNode node;

    final String typename;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    public FutureBroadcastEdge(String typename, FutureBroadcastNode node) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.node = node;
    }

    public FutureBroadcastNode getNode() {
      return this.node;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof FutureBroadcastEdge) {
        FutureBroadcastEdge that = (FutureBroadcastEdge)o;
        return (this.typename.equals(that.typename) && ((this.node == null) ? (that.node == null) : this.node.equals(that.node)));
      } 
      return false;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString(ProgramInfo.FutureBroadcastEdge.FIELDS[0], ProgramInfo.FutureBroadcastEdge.this.typename);
            // The node writes its own fields through its marshaller. A null node is passed as a
            // null marshaller.
            writer.writeObject(ProgramInfo.FutureBroadcastEdge.FIELDS[1], (ProgramInfo.FutureBroadcastEdge.this.node != null) ? ProgramInfo.FutureBroadcastEdge.this.node.marshaller() : null);
          }
        };
    }

    @Override
    public int hashCode() {
      // Same memoized multiply-and-XOR scheme as ProgramInfo.hashCode, over typename and then
      // node, with a null node contributing 0.
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (this.node == null) ? 0 : this.node.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }

    @Override
    public String toString() {
      // The Edge1 label tells future edges apart from past edges, which print as Edge.
      if (this.$toString == null)
        this.$toString = "Edge1{__typename=" + this.typename + ", node=" + this.node + "}"; 
      return this.$toString;
    }

    /**
     * Reads typename, then the node. readObject hands the nested object's reader to the callback,
     * which passes it to nodeMapper.
     */
    public static final class FutureBroadcastEdgeMapper implements ResponseFieldMapper<FutureBroadcastEdge> {
      /**
       * Created once per edge mapper and reused for every edge it reads. The node mapper holds
       * only child mappers, so this reuse carries no state between reads.
       */
      final ProgramInfo.FutureBroadcastNode.FutureBroadcastNodeMapper nodeMapper = new ProgramInfo.FutureBroadcastNode.FutureBroadcastNodeMapper();

      @Override
      public ProgramInfo.FutureBroadcastEdge map(ResponseReader reader) {
        return new ProgramInfo.FutureBroadcastEdge(reader.readString(ProgramInfo.FutureBroadcastEdge.FIELDS[0]), (ProgramInfo.FutureBroadcastNode)reader.readObject(ProgramInfo.FutureBroadcastEdge.FIELDS[1], new ResponseReader.ObjectReader<ProgramInfo.FutureBroadcastNode>() {
                @Override
                public ProgramInfo.FutureBroadcastNode read(ResponseReader reader) {
                  return ProgramInfo.FutureBroadcastEdge.FutureBroadcastEdgeMapper.this.nodeMapper.map(reader);
                }
              }));
      }
    }
  }

  /**
   * Node of a future broadcast edge. Apart from typename, all of its content comes from the
   * BroadcastOn fragment, held in a required fragments wrapper.
   */
  public static class FutureBroadcastNode {
    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    /**
     * Never null, because the constructor rejects null. equals and hashCode therefore call it
     * without a guard.
     */
    private final FutureBroadcastNodeFragments fragments;

    final String typename;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    public FutureBroadcastNode(String typename, FutureBroadcastNodeFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public FutureBroadcastNodeFragments getFragments() {
      return this.fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof FutureBroadcastNode) {
        FutureBroadcastNode that = (FutureBroadcastNode)o;
        return (this.typename.equals(that.typename) && this.fragments.equals(that.fragments));
      } 
      return false;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString(ProgramInfo.FutureBroadcastNode.FIELDS[0], ProgramInfo.FutureBroadcastNode.this.typename);
            // The fragments marshaller writes into this same writer rather than into a nested
            // object, so the fragment's output shares this object level with typename.
            ProgramInfo.FutureBroadcastNode.this.fragments.marshaller().marshal(writer);
          }
        };
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }

    @Override
    public String toString() {
      // The Node1 label marks future nodes; past nodes print as Node.
      if (this.$toString == null)
        this.$toString = "Node1{__typename=" + this.typename + ", fragments=" + this.fragments + "}"; 
      return this.$toString;
    }

    public static final class FutureBroadcastNodeMapper implements ResponseFieldMapper<FutureBroadcastNode> {
      final ProgramInfo.FutureBroadcastNode.FutureBroadcastNodeFragments.FutureBroadcastNodeFragmentsMapper fragmentsMapper = new ProgramInfo.FutureBroadcastNode.FutureBroadcastNodeFragments.FutureBroadcastNodeFragmentsMapper();

      @Override
      public ProgramInfo.FutureBroadcastNode map(ResponseReader reader) {
        // Both values come from the same reader. typename is read first, then the fragments mapper
        // parses BroadcastOn at this same object level instead of at a child field.
        return new ProgramInfo.FutureBroadcastNode(reader.readString(ProgramInfo.FutureBroadcastNode.FIELDS[0]), this.fragmentsMapper.map(reader));
      }
    }

    /**
     * Holds the fragments spread into a future broadcast node. At present that is a single
     * required BroadcastOn.
     */
    public static class FutureBroadcastNodeFragments {
      final BroadcastOn broadcastOn;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      private volatile String $toString;

      public FutureBroadcastNodeFragments(BroadcastOn broadcastOn) {
        // A null fragment fails construction here. A future node therefore cannot exist without
        // BroadcastOn data.
        this.broadcastOn = Utils.checkNotNull(broadcastOn, "gQLFragmentBroadcastOn == null");
      }

      public BroadcastOn getBroadcastOn() {
        return this.broadcastOn;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this)
          return true; 
        if (o instanceof FutureBroadcastNodeFragments) {
          FutureBroadcastNodeFragments that = (FutureBroadcastNodeFragments)o;
          return this.broadcastOn.equals(that.broadcastOn);
        } 
        return false;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
              // writeFragment runs the fragment's own marshaller against this writer, so the
              // fragment's fields are written beside the node's typename.
              writer.writeFragment(ProgramInfo.FutureBroadcastNode.FutureBroadcastNodeFragments.this.broadcastOn.marshaller());
            }
          };
      }

      @Override
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // A single step of the shared scheme: 1 * 1000003, then XOR with broadcastOn's hash.
          h ^= this.broadcastOn.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        } 
        return this.$hashCode;
      }

      @Override
      public String toString() {
        if (this.$toString == null)
          this.$toString = "Fragments{gQLFragmentBroadcastOn=" + this.broadcastOn + "}"; 
        return this.$toString;
      }

      public static final class FutureBroadcastNodeFragmentsMapper implements ResponseFieldMapper<FutureBroadcastNodeFragments> {
        /**
         * Descriptor passed to readFragment. It is built with forFragment on __typename and an
         * empty condition list.
         */
        static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        final BroadcastOn.BroadcastOnMapper broadcastOnMapper = new BroadcastOn.BroadcastOnMapper();

        @Override
        public ProgramInfo.FutureBroadcastNode.FutureBroadcastNodeFragments map(ResponseReader reader) {
          // Narrows the Object returned by readFragment to BroadcastOn. Parsing is handed to
          // BroadcastOnMapper, and a null result is rejected by the constructor's not-null check.
          return new ProgramInfo.FutureBroadcastNode.FutureBroadcastNodeFragments((BroadcastOn)reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<BroadcastOn>() {
                  @Override
                  public BroadcastOn read(ResponseReader reader) {
                    return ProgramInfo.FutureBroadcastNode.FutureBroadcastNodeFragments.FutureBroadcastNodeFragmentsMapper.this.broadcastOnMapper.map(reader);
                  }
                }));
        }
      }
    }
  }

  /**
   * Connection object for broadcasts whose end is at or after now. It holds a nullable edge list
   * in the order the response lists it.
   */
  public static class FutureBroadcasts {
    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("edges", "edges", null, true, Collections.emptyList())};

    /**
     * Null when the response has no edges value; an empty list stays an empty list. equals
     * compares the lists element by element, in order.
     */
    final List<ProgramInfo.FutureBroadcastEdge> edges;

    final String typename;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    public FutureBroadcasts(String typename, List<ProgramInfo.FutureBroadcastEdge> edges) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.edges = edges;
    }

    public List<ProgramInfo.FutureBroadcastEdge> getEdges() {
      return this.edges;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof FutureBroadcasts) {
        FutureBroadcasts that = (FutureBroadcasts)o;
        return (this.typename.equals(that.typename) && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges)));
      } 
      return false;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString(ProgramInfo.FutureBroadcasts.FIELDS[0], ProgramInfo.FutureBroadcasts.this.typename);
            // Each edge writes itself through its own marshaller. The cast is unchecked and relies
            // on writeList passing back the edges list given here.
            writer.writeList(ProgramInfo.FutureBroadcasts.FIELDS[1], ProgramInfo.FutureBroadcasts.this.edges, new ResponseWriter.ListWriter() {
                  @Override
                  public void write(List items, ResponseWriter.ListItemWriter listCallback) {
                    for (ProgramInfo.FutureBroadcastEdge item : (List<ProgramInfo.FutureBroadcastEdge>) items)
                      listCallback.writeObject(item.marshaller()); 
                  }
                });
          }
        };
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        // The list hash depends on element order, so the same edges in another order give a
        // different hash, just as equals treats them as unequal.
        h ^= (this.edges == null) ? 0 : this.edges.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }

    @Override
    public String toString() {
      if (this.$toString == null)
        this.$toString = "FutureBroadcasts{__typename=" + this.typename + ", edges=" + this.edges + "}"; 
      return this.$toString;
    }

    public static final class FutureBroadcastsMapper implements ResponseFieldMapper<FutureBroadcasts> {
      final ProgramInfo.FutureBroadcastEdge.FutureBroadcastEdgeMapper edgeMapper = new ProgramInfo.FutureBroadcastEdge.FutureBroadcastEdgeMapper();

      @Override
      public ProgramInfo.FutureBroadcasts map(ResponseReader reader) {
        // readList calls this ListReader once per element. Each element is read as an object whose
        // reader goes to the shared edgeMapper, and the resulting list keeps response order.
        return new ProgramInfo.FutureBroadcasts(reader.readString(ProgramInfo.FutureBroadcasts.FIELDS[0]), reader.readList(ProgramInfo.FutureBroadcasts.FIELDS[1], new ResponseReader.ListReader<ProgramInfo.FutureBroadcastEdge>() {
                @Override
                public ProgramInfo.FutureBroadcastEdge read(ResponseReader.ListItemReader scope) {
                  return scope.<ProgramInfo.FutureBroadcastEdge>readObject(new ResponseReader.ObjectReader<ProgramInfo.FutureBroadcastEdge>() {
                        @Override
                        public ProgramInfo.FutureBroadcastEdge read(ResponseReader reader) {
                          return ProgramInfo.FutureBroadcasts.FutureBroadcastsMapper.this.edgeMapper.map(reader);
                        }
                      });
                }
              }));
      }
    }
  }

  /**
   * Nested object with a typename and an optional start time, decoded from the DATETIME custom
   * scalar.
   */
  public static class InitialScreening {
    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("start", "start", null, true, CustomType.DATETIME, Collections.emptyList())};

    final Long start;

    final String typename;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    public InitialScreening(String typename, Long start) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.start = start;
    }

    public Long getStart() {
      return this.start;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof InitialScreening) {
        InitialScreening that = (InitialScreening)o;
        return (this.typename.equals(that.typename) && ((this.start == null) ? (that.start == null) : this.start.equals(that.start)));
      } 
      return false;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString(ProgramInfo.InitialScreening.FIELDS[0], ProgramInfo.InitialScreening.this.typename);
            // FIELDS[1] was built with forCustomType, so this cast matches what the mapper reads
            // at the same index.
            writer.writeCustom((ResponseField.CustomTypeField)ProgramInfo.InitialScreening.FIELDS[1], ProgramInfo.InitialScreening.this.start);
          }
        };
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (this.start == null) ? 0 : this.start.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }

    @Override
    public String toString() {
      if (this.$toString == null)
        this.$toString = "InitialScreening{__typename=" + this.typename + ", start=" + this.start + "}"; 
      return this.$toString;
    }

    public static final class InitialScreeningMapper implements ResponseFieldMapper<InitialScreening> {
      @Override
      public ProgramInfo.InitialScreening map(ResponseReader reader) {
        // The Long cast requires the DATETIME adapter registered with the client to produce a
        // Long. Any other type fails here with ClassCastException, not later.
        return new ProgramInfo.InitialScreening(reader.readString(ProgramInfo.InitialScreening.FIELDS[0]), (Long)reader.readCustomType((ResponseField.CustomTypeField)ProgramInfo.InitialScreening.FIELDS[1]));
      }
    }
  }

  /**
   * Mirror of FutureBroadcastEdge for the past broadcasts list. equals checks instanceof
   * PastBroadcastEdge, so a past edge never equals a future edge, even with identical content.
   */
  public static class PastBroadcastEdge {
    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("node", "node", null, true, Collections.emptyList())};

    final PastBroadcastNode node;

    final String typename;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    public PastBroadcastEdge(String typename, PastBroadcastNode node) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.node = node;
    }

    public PastBroadcastNode getNode() {
      return this.node;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof PastBroadcastEdge) {
        PastBroadcastEdge that = (PastBroadcastEdge)o;
        return (this.typename.equals(that.typename) && ((this.node == null) ? (that.node == null) : this.node.equals(that.node)));
      } 
      return false;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString(ProgramInfo.PastBroadcastEdge.FIELDS[0], ProgramInfo.PastBroadcastEdge.this.typename);
            // A null node is passed to writeObject as a null marshaller, never dereferenced.
            writer.writeObject(ProgramInfo.PastBroadcastEdge.FIELDS[1], (ProgramInfo.PastBroadcastEdge.this.node != null) ? ProgramInfo.PastBroadcastEdge.this.node.marshaller() : null);
          }
        };
    }

    @Override
    public int hashCode() {
      // Cached after the first call. The same concurrency argument as ProgramInfo.hashCode
      // applies, since typename and node are final.
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (this.node == null) ? 0 : this.node.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }

    @Override
    public String toString() {
      if (this.$toString == null)
        this.$toString = "Edge{__typename=" + this.typename + ", node=" + this.node + "}"; 
      return this.$toString;
    }

    public static final class PastBroadcastEdgeMapper implements ResponseFieldMapper<PastBroadcastEdge> {
      final ProgramInfo.PastBroadcastNode.PastBroadcastNodeMapper nodeMapper = new ProgramInfo.PastBroadcastNode.PastBroadcastNodeMapper();

      @Override
      public ProgramInfo.PastBroadcastEdge map(ResponseReader reader) {
        // Reads typename first, then hands the node's own reader to the shared nodeMapper through
        // readObject.
        return new ProgramInfo.PastBroadcastEdge(reader.readString(ProgramInfo.PastBroadcastEdge.FIELDS[0]), (ProgramInfo.PastBroadcastNode)reader.readObject(ProgramInfo.PastBroadcastEdge.FIELDS[1], new ResponseReader.ObjectReader<ProgramInfo.PastBroadcastNode>() {
                @Override
                public ProgramInfo.PastBroadcastNode read(ResponseReader reader) {
                  return ProgramInfo.PastBroadcastEdge.PastBroadcastEdgeMapper.this.nodeMapper.map(reader);
                }
              }));
      }
    }
  }

  /**
   * Node of a past broadcast edge. Its content beyond typename comes entirely from the required
   * BroadcastOn fragment.
   */
  public static class PastBroadcastNode {
    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    /**
     * Never null, because the constructor rejects null; equals, hashCode and the marshaller use it
     * without a guard.
     */
    private final PastBroadcastNodeFragments fragments;

    final String typename;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    public PastBroadcastNode(String typename, PastBroadcastNodeFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public PastBroadcastNodeFragments getFragments() {
      return this.fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof PastBroadcastNode) {
        PastBroadcastNode that = (PastBroadcastNode)o;
        return (this.typename.equals(that.typename) && this.fragments.equals(that.fragments));
      } 
      return false;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString(ProgramInfo.PastBroadcastNode.FIELDS[0], ProgramInfo.PastBroadcastNode.this.typename);
            // Writes the fragment's fields into this same writer, next to typename, matching how
            // PastBroadcastNodeMapper reads them from one reader.
            ProgramInfo.PastBroadcastNode.this.fragments.marshaller().marshal(writer);
          }
        };
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }

    @Override
    public String toString() {
      if (this.$toString == null)
        this.$toString = "Node{__typename=" + this.typename + ", fragments=" + this.fragments + "}"; 
      return this.$toString;
    }

    public static final class PastBroadcastNodeMapper implements ResponseFieldMapper<PastBroadcastNode> {
      final ProgramInfo.PastBroadcastNode.PastBroadcastNodeFragments.PastBroadcastNodeFragmentsMapper fragmentsMapper = new ProgramInfo.PastBroadcastNode.PastBroadcastNodeFragments.PastBroadcastNodeFragmentsMapper();

      @Override
      public ProgramInfo.PastBroadcastNode map(ResponseReader reader) {
        // typename and the fragment are read from one reader at the same object level. If the
        // fragment is missing, construction throws inside the fragments constructor.
        return new ProgramInfo.PastBroadcastNode(reader.readString(ProgramInfo.PastBroadcastNode.FIELDS[0]), this.fragmentsMapper.map(reader));
      }
    }

    /**
     * Holds the fragments spread into a past broadcast node. At present that is a single required
     * BroadcastOn.
     */
    public static class PastBroadcastNodeFragments {
      final BroadcastOn broadcastOn;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      private volatile String $toString;

      public PastBroadcastNodeFragments(BroadcastOn broadcastOn) {
        // Rejects a null fragment, so every PastBroadcastNode carries BroadcastOn data.
        this.broadcastOn = Utils.checkNotNull(broadcastOn, "gQLFragmentBroadcastOn == null");
      }

      public BroadcastOn getBroadcastOn() {
        return this.broadcastOn;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this)
          return true; 
        if (o instanceof PastBroadcastNodeFragments) {
          PastBroadcastNodeFragments that = (PastBroadcastNodeFragments)o;
          return this.broadcastOn.equals(that.broadcastOn);
        } 
        return false;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
              // Lets the BroadcastOn marshaller write its fields directly into the enclosing
              // node's writer.
              writer.writeFragment(ProgramInfo.PastBroadcastNode.PastBroadcastNodeFragments.this.broadcastOn.marshaller());
            }
          };
      }

      @Override
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.broadcastOn.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        } 
        return this.$hashCode;
      }

      @Override
      public String toString() {
        if (this.$toString == null)
          this.$toString = "Fragments{gQLFragmentBroadcastOn=" + this.broadcastOn + "}"; 
        return this.$toString;
      }

      public static final class PastBroadcastNodeFragmentsMapper implements ResponseFieldMapper<PastBroadcastNodeFragments> {
        static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        final BroadcastOn.BroadcastOnMapper broadcastOnMapper = new BroadcastOn.BroadcastOnMapper();

        @Override
        public ProgramInfo.PastBroadcastNode.PastBroadcastNodeFragments map(ResponseReader reader) {
          // The callback hands the fragment's reader to BroadcastOnMapper. The cast narrows the
          // Object that readFragment returns.
          return new ProgramInfo.PastBroadcastNode.PastBroadcastNodeFragments((BroadcastOn)reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<BroadcastOn>() {
                  @Override
                  public BroadcastOn read(ResponseReader reader) {
                    return ProgramInfo.PastBroadcastNode.PastBroadcastNodeFragments.PastBroadcastNodeFragmentsMapper.this.broadcastOnMapper.map(reader);
                  }
                }));
        }
      }
    }
  }

  /**
   * Connection for the latest broadcast that has started. The query asks for first 1 ordered
   * START_DESC, so edges is expected to hold at most one element, though this type does not
   * enforce it.
   */
  public static class PastBroadcasts {
    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("edges", "edges", null, true, Collections.emptyList())};

    /**
     * Null when the response has no edges value. Callers reading the latest broadcast must handle
     * null, an empty list and a null node inside an edge.
     */
    final List<ProgramInfo.PastBroadcastEdge> edges;

    final String typename;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    public PastBroadcasts(String typename, List<ProgramInfo.PastBroadcastEdge> edges) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.edges = edges;
    }

    public List<ProgramInfo.PastBroadcastEdge> getEdges() {
      return this.edges;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof PastBroadcasts) {
        PastBroadcasts that = (PastBroadcasts)o;
        return (this.typename.equals(that.typename) && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges)));
      } 
      return false;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString(ProgramInfo.PastBroadcasts.FIELDS[0], ProgramInfo.PastBroadcasts.this.typename);
            writer.writeList(ProgramInfo.PastBroadcasts.FIELDS[1], ProgramInfo.PastBroadcasts.this.edges, new ResponseWriter.ListWriter() {
                  @Override
                  public void write(List items, ResponseWriter.ListItemWriter listCallback) {
                    // Writes each edge through its own marshaller, in list order.
                    for (ProgramInfo.PastBroadcastEdge item : (List<ProgramInfo.PastBroadcastEdge>) items)
                      listCallback.writeObject(item.marshaller()); 
                  }
                });
          }
        };
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (this.edges == null) ? 0 : this.edges.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }

    @Override
    public String toString() {
      if (this.$toString == null)
        this.$toString = "PastBroadcasts{__typename=" + this.typename + ", edges=" + this.edges + "}"; 
      return this.$toString;
    }

    public static final class PastBroadcastsMapper implements ResponseFieldMapper<PastBroadcasts> {
      final ProgramInfo.PastBroadcastEdge.PastBroadcastEdgeMapper edgeMapper = new ProgramInfo.PastBroadcastEdge.PastBroadcastEdgeMapper();

      @Override
      public ProgramInfo.PastBroadcasts map(ResponseReader reader) {
        // Reads each list element as an object and passes its reader to the shared edgeMapper,
        // keeping the order the server sent, which the START_DESC argument sets.
        return new ProgramInfo.PastBroadcasts(reader.readString(ProgramInfo.PastBroadcasts.FIELDS[0]), reader.readList(ProgramInfo.PastBroadcasts.FIELDS[1], new ResponseReader.ListReader<ProgramInfo.PastBroadcastEdge>() {
                @Override
                public ProgramInfo.PastBroadcastEdge read(ResponseReader.ListItemReader scope) {
                  return scope.<ProgramInfo.PastBroadcastEdge>readObject(new ResponseReader.ObjectReader<ProgramInfo.PastBroadcastEdge>() {
                        @Override
                        public ProgramInfo.PastBroadcastEdge read(ResponseReader reader) {
                          return ProgramInfo.PastBroadcasts.PastBroadcastsMapper.this.edgeMapper.map(reader);
                        }
                      });
                }
              }));
      }
    }
  }

  /**
   * Entry point for reading a ProgramInfo. It reads the seven entries of FIELDS and passes them
   * straight into the constructor.
   */
  public static final class ProgramInfoMapper implements ResponseFieldMapper<ProgramInfo> {
    /**
     * The child mappers are created once and reused. They keep no per-read state, so one
     * ProgramInfoMapper can map many responses in sequence.
     */
    final ProgramInfo.PastBroadcasts.PastBroadcastsMapper pastBroadcastsMapper = new ProgramInfo.PastBroadcasts.PastBroadcastsMapper();

    final ProgramInfo.FutureBroadcasts.FutureBroadcastsMapper futureBroadcastsMapper = new ProgramInfo.FutureBroadcasts.FutureBroadcastsMapper();

    final ProgramInfo.InitialScreening.InitialScreeningMapper initialScreeningMapper = new ProgramInfo.InitialScreening.InitialScreeningMapper();

    @Override
    public ProgramInfo map(ResponseReader reader) {
      // The read order follows the constructor's parameter order, which differs from the order the
      // fields are declared in the class. The DATETIME value is cast to Long, and episodeNumber
      // may come back null.
      return new ProgramInfo(reader.readString(ProgramInfo.FIELDS[0]), reader.readString(ProgramInfo.FIELDS[1]), (Long)reader.readCustomType((ResponseField.CustomTypeField)ProgramInfo.FIELDS[2]), reader.readInt(ProgramInfo.FIELDS[3]), (ProgramInfo.PastBroadcasts)reader.readObject(ProgramInfo.FIELDS[4], new ResponseReader.ObjectReader<ProgramInfo.PastBroadcasts>() {
              @Override
              public ProgramInfo.PastBroadcasts read(ResponseReader reader) {
                // Passes the reader for the aliased past broadcasts object to the reused
                // PastBroadcastsMapper.
                return ProgramInfo.ProgramInfoMapper.this.pastBroadcastsMapper.map(reader);
              }
            }),  (ProgramInfo.FutureBroadcasts)reader.readObject(ProgramInfo.FIELDS[5], new ResponseReader.ObjectReader<ProgramInfo.FutureBroadcasts>() {
              @Override
              public ProgramInfo.FutureBroadcasts read(ResponseReader reader) {
                // Passes the reader for the aliased future broadcasts object to the reused
                // FutureBroadcastsMapper.
                return ProgramInfo.ProgramInfoMapper.this.futureBroadcastsMapper.map(reader);
              }
            }),  (ProgramInfo.InitialScreening)reader.readObject(ProgramInfo.FIELDS[6], new ResponseReader.ObjectReader<ProgramInfo.InitialScreening>() {
              @Override
              public ProgramInfo.InitialScreening read(ResponseReader reader) {
                // Passes the initialScreening object's reader to InitialScreeningMapper, which
                // reads typename and start.
                return ProgramInfo.ProgramInfoMapper.this.initialScreeningMapper.map(reader);
              }
            }));
    }
  }
}
