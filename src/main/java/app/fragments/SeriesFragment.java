/*
 * Holds one GraphQL series object as an immutable value and converts it to and from the Apollo
 * response reader and writer. SeriesFragmentMapper reads each field in the order of the static
 * FIELDS array and hands nested objects to the nested classes' own mappers, all on the same
 * reader, before calling the constructor; marshaller() writes the same fields back in the same
 * order. The nested types, from teaser image through external URL edges and nodes, status and the
 * tracking-params wrapper, repeat that pattern: a mapper, a marshaller, and lazily cached toString
 * and hashCode. A FIELDS entry's position is the only link between the mapper line that reads it
 * and the marshal line that writes it.
 */
package app.fragments;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import type.CustomType;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

/**
 *  GQL Series 
 */
public class SeriesFragment {
  /**
   * Entries are addressed only by index in marshal and map, so inserting or reordering an entry
   * shifts every later index in both places at once. The fourth argument is the optional flag:
   * false on __typename and id marks them required, which matches the constructor's null checks.
   */
  static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false,
        Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID,
        Collections.emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.emptyList()),
    ResponseField.forString("description", "description", null, true,
        Collections.emptyList()),
    ResponseField.forString("shortDescription", "shortDescription", null, true,
        Collections.emptyList()),
    ResponseField.forBoolean("subscribed", "subscribed", null, true,
        Collections.emptyList()),
    ResponseField.forString("slug", "slug", null, true, Collections.emptyList()),
    ResponseField.forBoolean("kidsContent", "kidsContent", null, true,
        Collections.emptyList()),
    ResponseField.forObject("defaultTeaserImage", "defaultTeaserImage", null, true,
        Collections.emptyList()),
    ResponseField.forObject("externalURLS", "externalURLS", null, true,
        Collections.emptyList()),
    ResponseField.forObject("status", "status", null, true, Collections.emptyList()),
    ResponseField.forString("__typename", "__typename", null, false,
        Collections.emptyList())
  };

  final String __typename;

  final String id;

  final String title;

  final String description;

  final String shortDescription;

  final Boolean subscribed;

  final String slug;

  final Boolean kidsContent;

  final DefaultTeaserImage defaultTeaserImage;

  final ExternalURLS externalURLS;

  final Status status;

  /**
   * Holds the tracking-params fragment, which is read from and written to the same object level as
   * the plain series fields rather than under a key of its own.
   */
  private final TrackingParamsFragments fragments;

  /**
   * Lazily built by toString; a null value means not yet built. Every field is final, so once
   * built the string is never stale.
   */
  private transient volatile String $toString;

  /**
   * Valid only after $hashCodeMemoized is set; a separate flag is needed because a computed hash
   * of 0 would otherwise be mistaken for "not computed".
   */
  private transient volatile int $hashCode;

  /**
   * Set after $hashCode is written, so a thread that reads true finds the stored hash. Two threads
   * may both compute the hash before either sets the flag; each then stores a result built from
   * the same final fields.
   */
  private transient volatile boolean $hashCodeMemoized;

  public SeriesFragment(final String __typename, final String id, final String title,
      final String description, final String shortDescription, final Boolean subscribed,
      final String slug, final Boolean kidsContent, final DefaultTeaserImage defaultTeaserImage,
      final ExternalURLS externalURLS, final Status status,
      final TrackingParamsFragments fragments) {
    // Only __typename, id and fragments go through Utils.checkNotNull with a "== null" message. equals,
    // hashCode and marshaller dereference them directly, so they must never be null. Every other
    // field may be null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = title;
    this.description = description;
    this.shortDescription = shortDescription;
    this.subscribed = subscribed;
    this.slug = slug;
    this.kidsContent = kidsContent;
    this.defaultTeaserImage = defaultTeaserImage;
    this.externalURLS = externalURLS;
    this.status = status;
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  public String getId() {
    return this.id;
  }

  public String getTitle() {
    return this.title;
  }

  public String getDescription() {
    return this.description;
  }

  public String getShortDescription() {
    return this.shortDescription;
  }

  public Boolean getSubscribed() {
    return this.subscribed;
  }

  public String getSlug() {
    return this.slug;
  }

  public Boolean getKidsContent() {
    return this.kidsContent;
  }

  public DefaultTeaserImage getDefaultTeaserImage() {
    return this.defaultTeaserImage;
  }

  public ExternalURLS getExternalURLS() {
    return this.externalURLS;
  }

  public Status getStatus() {
    return this.status;
  }

  public TrackingParamsFragments getFragments() {
    return this.fragments;
  }

  /**
   * Each call returns a new marshaller that captures this instance; nothing is written until
   * marshal is called on it.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], __typename);
        // The cast holds only because FIELDS[1] is built with ResponseField.forCustomType and CustomType.ID.
        // Switching that entry to another factory makes this cast, and the one in the mapper,
        // throw ClassCastException.
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        writer.writeString(FIELDS[2], title);
        writer.writeString(FIELDS[3], description);
        writer.writeString(FIELDS[4], shortDescription);
        writer.writeBoolean(FIELDS[5], subscribed);
        writer.writeString(FIELDS[6], slug);
        writer.writeBoolean(FIELDS[7], kidsContent);
        // A null nested object is passed to writeObject as a null marshaller instead of being
        // dereferenced, which is how the three optional object fields are written when absent.
        writer.writeObject(FIELDS[8], defaultTeaserImage != null ? defaultTeaserImage.marshaller() : null);
        writer.writeObject(FIELDS[9], externalURLS != null ? externalURLS.marshaller() : null);
        writer.writeObject(FIELDS[10], status != null ? status.marshaller() : null);
        // The fragment writes its own fields into the same writer, so they land beside the series
        // fields and not inside a nested object.
        fragments.marshaller().marshal(writer);
      }
    };

  }

  @Override
  public String toString() {
    // Built on first call and reused. A race can build it twice, but both results are equal
    // because every input is final.
    if ($toString == null) {
      $toString = "GQLFragmentSeries{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "shortDescription=" + shortDescription + ", "
        + "subscribed=" + subscribed + ", "
        + "slug=" + slug + ", "
        + "kidsContent=" + kidsContent + ", "
        + "defaultTeaserImage=" + defaultTeaserImage + ", "
        + "externalURLS=" + externalURLS + ", "
        + "status=" + status + ", "
        + "fragments=" + fragments
        + "}";
    }

    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof, not getClass(), decides the type match, so an instance of a subclass can compare
    // equal to a SeriesFragment with the same field values.
    if (o instanceof SeriesFragment) {
      SeriesFragment that = (SeriesFragment) o;
      // The two required fields are compared with plain equals because the constructor guarantees
      // they are non-null. Every optional field treats null as equal only to null.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
       && ((this.shortDescription == null) ? (that.shortDescription == null) : this.shortDescription.equals(that.shortDescription))
       && ((this.subscribed == null) ? (that.subscribed == null) : this.subscribed.equals(that.subscribed))
       && ((this.slug == null) ? (that.slug == null) : this.slug.equals(that.slug))
       && ((this.kidsContent == null) ? (that.kidsContent == null) : this.kidsContent.equals(that.kidsContent))
       && ((this.defaultTeaserImage == null) ? (that.defaultTeaserImage == null) : this.defaultTeaserImage.equals(that.defaultTeaserImage))
       && ((this.externalURLS == null) ? (that.externalURLS == null) : this.externalURLS.equals(that.externalURLS))
       && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
       && this.fragments.equals(that.fragments);
    }

    return false;
  }

  @Override
  public int hashCode() {
    // Computed once and cached, which is consistent because every field that feeds it is final.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each step multiplies the running value by 1000003 with 32-bit wraparound and XORs in the
      // next field's hash, a null field contributing 0. Field order therefore matters, and equal
      // objects always produce equal hashes because the same fields feed equals.
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (description == null) ? 0 : description.hashCode();
      h *= 1000003;
      h ^= (shortDescription == null) ? 0 : shortDescription.hashCode();
      h *= 1000003;
      h ^= (subscribed == null) ? 0 : subscribed.hashCode();
      h *= 1000003;
      h ^= (slug == null) ? 0 : slug.hashCode();
      h *= 1000003;
      h ^= (kidsContent == null) ? 0 : kidsContent.hashCode();
      h *= 1000003;
      h ^= (defaultTeaserImage == null) ? 0 : defaultTeaserImage.hashCode();
      h *= 1000003;
      h ^= (externalURLS == null) ? 0 : externalURLS.hashCode();
      h *= 1000003;
      h ^= (status == null) ? 0 : status.hashCode();
      h *= 1000003;
      h ^= fragments.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }

    return $hashCode;
  }

  /**
   * Wraps the teaser image, whose only content besides __typename is the image-info fragment
   * spread.
   */
  public static class DefaultTeaserImage {
    /**
     * FIELDS[0] supplies __typename to both the mapper and the marshaller of this class.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false,
          Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false,
          Collections.emptyList())
    };

    final String __typename;

    private final ImageInfoFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DefaultTeaserImage(final String __typename, final ImageInfoFragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ImageInfoFragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // The image-info fragment writes into this same writer after __typename, which mirrors
          // the mapper reading both from one reader.
          fragments.marshaller().marshal(writer);
        }
      };

    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DefaultTeaserImage{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }

      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DefaultTeaserImage) {
        DefaultTeaserImage that = (DefaultTeaserImage) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }

      return $hashCode;
    }

    /**
     * Reads __typename first and then lets the fragment mapper read from the same reader. A
     * missing __typename or a null fragment fails in the constructor's checkNotNull.
     */
    public static final class DefaultTeaserImageMapper implements ResponseFieldMapper<DefaultTeaserImage> {
      final ImageInfoFragments.ImageInfoFragmentsMapper fragmentsMapper = new ImageInfoFragments.ImageInfoFragmentsMapper();

      @Override
      public DefaultTeaserImage map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final ImageInfoFragments fragments = fragmentsMapper.map(reader);
        return new DefaultTeaserImage(__typename, fragments);
      }
    }

    /**
     * Holds the image-info fragment spread; unlike TrackingParamsFragments, this wrapper requires
     * a non-null fragment.
     */
    public static class ImageInfoFragments {
      final ImageInfoFragment imageInfo;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public ImageInfoFragments(final ImageInfoFragment imageInfo) {
        // The error message uses the name gQLFragmentImageInfo, the same label that toString
        // prints for this field.
        this.imageInfo = Utils.checkNotNull(imageInfo, "gQLFragmentImageInfo == null");
      }

      public ImageInfoFragment getImageInfo() {
        return this.imageInfo;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment passes the fragment's marshaller to the current writer, so its fields
            // merge into the enclosing object.
            writer.writeFragment(imageInfo.marshaller());
          }
        };

      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "gQLFragmentImageInfo=" + imageInfo
            + "}";
        }

        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ImageInfoFragments) {
          ImageInfoFragments that = (ImageInfoFragments) o;
          return this.imageInfo.equals(that.imageInfo);
        }

        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= imageInfo.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }

        return $hashCode;
      }

      public static final class ImageInfoFragmentsMapper implements ResponseFieldMapper<ImageInfoFragments> {
        final ImageInfoFragment.ImageInfoFragmentMapper imageInfoMapper = new ImageInfoFragment.ImageInfoFragmentMapper();

        /**
         * This fragment entry has no type condition. Any null that readFragment returns is
         * rejected by the ImageInfoFragments constructor.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        @Override
        public ImageInfoFragments map(ResponseReader reader) {
          // readFragment calls the callback with a reader positioned on the current object, and
          // imageInfoMapper builds the fragment from it.
          ImageInfoFragment imageInfo = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ImageInfoFragment>() {
            @Override
            public ImageInfoFragment read(final ResponseReader reader) {
              return imageInfoMapper.map(reader);
            }
          });
          return new ImageInfoFragments(imageInfo);
        }
      }
    }
  }

  /**
   * Wraps an optional list of link edges; only __typename is required.
   */
  public static class ExternalURLS {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false,
          Collections.emptyList()),
      ResponseField.forList("edges", "edges", null, true,
          Collections.emptyList())
    };

    final String __typename;

    final List<Edge> edges;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ExternalURLS(final String __typename, final List<Edge> edges) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // No null check is made: a null list means the field was absent, and equals, hashCode and
      // toString all handle null.
      this.edges = edges;
    }

    public List<Edge> getEdges() {
      return this.edges;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // A null edges value goes to writeList as is. Otherwise the ListWriter writes each
          // element as an object through its own marshaller, keeping list order.
          writer.writeList(FIELDS[1], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter callback) {
              // The raw list is cast back to List<Edge>, the type that was passed in. Each element
              // is dereferenced, so every element must be non-null even though the list itself may
              // be null.
              for (Edge item : (List<Edge>) list) {
                callback.writeObject(item.marshaller());
              }
            }
          });
        }
      };

    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ExternalURLS{"
          + "__typename=" + __typename + ", "
          + "edges=" + edges
          + "}";
      }

      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ExternalURLS) {
        ExternalURLS that = (ExternalURLS) o;
        // List.equals compares element by element in order, so two instances holding the same
        // edges in a different order are not equal.
        return this.__typename.equals(that.__typename)
         && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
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
        // List.hashCode also depends on element order, which keeps this hash consistent with the
        // order-sensitive equals above.
        h ^= (edges == null) ? 0 : edges.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }

      return $hashCode;
    }

    /**
     * The same EdgeMapper instance is reused for every list element.
     */
    public static final class ExternalURLSMapper implements ResponseFieldMapper<ExternalURLS> {
      final Edge.EdgeMapper edgeMapper = new Edge.EdgeMapper();

      @Override
      public ExternalURLS map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // readList calls the ListReader once per list element; each element is read as an object
        // and turned into an Edge by edgeMapper.
        final List<Edge> edges = reader.readList(FIELDS[1], new ResponseReader.ListReader<Edge>() {
          @Override
          public Edge read(final ResponseReader.ListItemReader scope) {
            return scope.readObject(new ResponseReader.ObjectReader<Edge>() {
              @Override
              public Edge read(final ResponseReader reader) {
                return edgeMapper.map(reader);
              }
            });
          }
        });
        return new ExternalURLS(__typename, edges);
      }
    }
  }

  /**
   * One entry of the edges list, holding an optional node.
   */
  public static class Edge {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false,
          Collections.emptyList()),
      ResponseField.forObject("node", "node", null, true,
          Collections.emptyList())
    };

    final String __typename;

    final Node node;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Edge(final String __typename, final Node node) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.node = node;
    }

    public Node getNode() {
      return this.node;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // A null node is written as a null object instead of being dereferenced.
          writer.writeObject(FIELDS[1], node != null ? node.marshaller() : null);
        }
      };

    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Edge{"
          + "__typename=" + __typename + ", "
          + "node=" + node
          + "}";
      }

      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Edge) {
        Edge that = (Edge) o;
        return this.__typename.equals(that.__typename)
         && ((this.node == null) ? (that.node == null) : this.node.equals(that.node));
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
        h ^= (node == null) ? 0 : node.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }

      return $hashCode;
    }

    public static final class EdgeMapper implements ResponseFieldMapper<Edge> {
      final Node.NodeMapper nodeMapper = new Node.NodeMapper();

      @Override
      public Edge map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The callback runs only to build the nested node from a reader scoped to that object.
        final Node node = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Node>() {
          @Override
          public Node read(final ResponseReader reader) {
            return nodeMapper.map(reader);
          }
        });
        return new Edge(__typename, node);
      }
    }
  }

  /**
   * The leaf of the edges list: a required __typename and an optional url string.
   */
  public static class Node {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false,
          Collections.emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.emptyList())
    };

    final String __typename;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Node(final String __typename, final String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
    }

    public String getUrl() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], url);
        }
      };

    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "url=" + url
          + "}";
      }

      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        return this.__typename.equals(that.__typename)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }

      return false;
    }

    @Override
    public int hashCode() {
      // For example, with __typename "A" (hash 65) and a null url: h = 1 * 1000003 = 1000003, then
      // 1000003 ^ 65 = 999938, then 999938 * 1000003 wraps to -786380154, and XOR with 0 leaves
      // -786380154.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }

      return $hashCode;
    }

    /**
     * Reads both strings in FIELDS order; a null url passes through, a null __typename fails in
     * the constructor.
     */
    public static final class NodeMapper implements ResponseFieldMapper<Node> {
      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String url = reader.readString(FIELDS[1]);
        return new Node(__typename, url);
      }
    }
  }

  /**
   * Unlike the parent's status field, which may be null, a Status that exists must carry both
   * __typename and id.
   */
  public static class Status {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false,
          Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID,
          Collections.emptyList())
    };

    final String __typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Status(final String __typename, final String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public String getId() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // The cast is valid because FIELDS[1] here is built with forCustomType and
          // CustomType.ID.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        }
      };

    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Status{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }

      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Status) {
        Status that = (Status) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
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
        h ^= this.id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }

      return $hashCode;
    }

    public static final class StatusMapper implements ResponseFieldMapper<Status> {
      @Override
      public Status map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // readCustomType's result is cast to String, so the ID value must come back as a String,
        // or this line throws ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        return new Status(__typename, id);
      }
    }
  }

  /**
   * Turns one response object into a SeriesFragment by reading the scalars first, then the three
   * nested objects, and finally the tracking-params fragment from the same reader.
   */
  public static final class SeriesFragmentMapper implements ResponseFieldMapper<SeriesFragment> {
    /**
     * The mapper instances have no state of their own in this class and are reused on every call
     * to map().
     */
    final DefaultTeaserImage.DefaultTeaserImageMapper defaultTeaserImageMapper = new DefaultTeaserImage.DefaultTeaserImageMapper();

    final ExternalURLS.ExternalURLSMapper externalURLSMapper = new ExternalURLS.ExternalURLSMapper();

    final Status.StatusMapper statusMapper = new Status.StatusMapper();

    final TrackingParamsFragments.TrackingParamsFragmentsMapper trackingParamsMapper = new TrackingParamsFragments.TrackingParamsFragmentsMapper();

    @Override
    public SeriesFragment map(ResponseReader reader) {
      // A missing __typename reads as null here and then fails the constructor's checkNotNull.
      final String __typename = reader.readString(FIELDS[0]);
      // Both casts are needed: FIELDS[1] must be a CustomTypeField to be read as a custom type,
      // and the result must be a String to fit the id field.
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String title = reader.readString(FIELDS[2]);
      final String description = reader.readString(FIELDS[3]);
      final String shortDescription = reader.readString(FIELDS[4]);
      final Boolean subscribed = reader.readBoolean(FIELDS[5]);
      final String slug = reader.readString(FIELDS[6]);
      final Boolean kidsContent = reader.readBoolean(FIELDS[7]);
      // readObject invokes the callback only to build a present nested object; the resulting
      // defaultTeaserImage may be null, which the constructor accepts.
      final DefaultTeaserImage defaultTeaserImage = reader.readObject(FIELDS[8], new ResponseReader.ObjectReader<DefaultTeaserImage>() {
        @Override
        public DefaultTeaserImage read(final ResponseReader reader) {
          return defaultTeaserImageMapper.map(reader);
        }
      });
      final ExternalURLS externalURLS = reader.readObject(FIELDS[9], new ResponseReader.ObjectReader<ExternalURLS>() {
        @Override
        public ExternalURLS read(final ResponseReader reader) {
          return externalURLSMapper.map(reader);
        }
      });
      final Status status = reader.readObject(FIELDS[10], new ResponseReader.ObjectReader<Status>() {
        @Override
        public Status read(final ResponseReader reader) {
          return statusMapper.map(reader);
        }
      });
      // Read directly from the same reader instead of through readObject, because the fragment's
      // fields sit beside the series fields and not under a key of their own.
      final TrackingParamsFragments fragments = trackingParamsMapper.map(reader);
      // Argument order must match the constructor's parameter order; several adjacent parameters
      // share the type String or Boolean, so a swap still compiles.
      return new SeriesFragment(__typename, id, title, description, shortDescription, subscribed, slug, kidsContent, defaultTeaserImage, externalURLS, status, fragments);
    }
  }

  /**
   * Wraps the optional tracking-params fragment spread. Unlike ImageInfoFragments, it accepts a
   * null fragment, and marshal, equals and hashCode all handle that case.
   */
  public static class TrackingParamsFragments {
    final TrackingParams trackingParams;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TrackingParamsFragments(final TrackingParams trackingParams) {
      // No null check is made: a null value stands for a fragment that readFragment did not
      // return.
      this.trackingParams = trackingParams;
    }

    public TrackingParams getTrackingParams() {
      return this.trackingParams;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The field is read once into a local before the null test and the use.
          final TrackingParams $gQLTrackingParams = trackingParams;
          // When the fragment is null nothing is written, not even a null placeholder.
          if ($gQLTrackingParams != null) {
            writer.writeFragment($gQLTrackingParams.marshaller());
          }
        }
      };

    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Fragments{"
          + "gQLTrackingParams=" + trackingParams
          + "}";
      }

      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TrackingParamsFragments) {
        TrackingParamsFragments that = (TrackingParamsFragments) o;
        // Two wrappers with null trackingParams compare equal.
        return ((this.trackingParams == null) ? (that.trackingParams == null) : this.trackingParams.equals(that.trackingParams));
      }

      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (trackingParams == null) ? 0 : trackingParams.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }

      return $hashCode;
    }

    /**
     * Delegates to the TrackingParams mapper only through readFragment, so the fragment's type
     * condition is applied.
     */
    public static final class TrackingParamsFragmentsMapper implements ResponseFieldMapper<TrackingParamsFragments> {
      final TrackingParams.TrackingParamsMapper trackingParamsMapper = new TrackingParams.TrackingParamsMapper();

      /**
       * The fragment is guarded by a type condition that lists eleven type names. readFragment
       * checks the object's __typename against it before reading.
       */
      static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
          ResponseField.Condition.typeCondition(new String[] {
            "BestOf",
            "Board",
            "BroadcastEvent",
            "Clip",
            "Extra",
            "Item",
            "MakingOf",
            "Programme",
            "Series",
            "Trailer",
            "TrackableThing"
          })
        }))
      };

      @Override
      public TrackingParamsFragments map(ResponseReader reader) {
        // The result may be null; the TrackingParamsFragments constructor accepts that without a
        // check.
        TrackingParams trackingParams = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<TrackingParams>() {
          @Override
          public TrackingParams read(final ResponseReader reader) {
            return trackingParamsMapper.map(reader);
          }
        });
        // The wrapper is built even when trackingParams is null, so the parent's checkNotNull on
        // fragments still passes.
        return new TrackingParamsFragments(trackingParams);
      }
    }
  }
}
