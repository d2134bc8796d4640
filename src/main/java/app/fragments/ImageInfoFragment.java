/*
 * Models one GraphQL fragment response as an immutable tree. The root holds an image-files
 * connection whose edges hold image nodes, and each image node carries an id, a location and a
 * crops connection whose edges hold image files with a width and a height. Every level pairs a
 * static ResponseField array with a marshaller that writes the fields by index and a nested mapper
 * that reads them in the same order, so reading starts at ImageInfoFragmentMapper and writing
 * starts at the root's marshaller(), each descending through one child level at a time. Each level
 * requires a non-null __typename and caches its hash code and string form, which stays correct
 * because all data fields are final.
 */
package app.fragments;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import type.CustomType;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

public class ImageInfoFragment {

  /**
   * Index 0 is the required __typename (optional flag false) and index 1 is the optional
   * imageFiles object, requested with the argument first = 1. Both marshaller() and
   * ImageInfoFragmentMapper address these entries by position, so reordering the array changes
   * which field each call touches.
   */
  static final ResponseField[] fields
      = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("imageFiles", "imageFiles", new UnmodifiableMapBuilder<String, Object>(1).put("first", 1).build(), true, Collections.emptyList())};
  /**
   * The constructor guarantees this is non-null, which is why equals and hashCode call methods on
   * it without a null check.
   */
  final String typename;
  /**
   * Null when the response carries no imageFiles object; the marshaller, equals, hashCode and
   * toString each branch on that case.
   */
  final ImageFilesConnection imageFiles;
  private transient volatile String cachedToString;
  /**
   * A separate hashCodeComputed flag is needed because 0 is a valid hash result, so cachedHashCode
   * alone cannot tell "not yet computed" from "computed as 0".
   */
  private transient volatile int cachedHashCode;
  private transient volatile boolean hashCodeComputed;

  /**
   * Rejects a null typename through Utils.checkNotNull with the message "__typename == null", but
   * accepts a null imageFiles.
   */
  public ImageInfoFragment(String typename, ImageFilesConnection imageFiles) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.imageFiles = imageFiles;
  }

  public ImageFilesConnection getImageFiles() {
    return imageFiles;
  }

  /**
   * Each call returns a new marshaller, and that marshaller reads this object's final fields only
   * when marshal runs.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], typename);
        // A nested object is written through its own marshaller, so writing descends level by
        // level; a null imageFiles is written as a null object.
        writer.writeObject(fields[1], imageFiles != null ? imageFiles.marshaller() : null);
      }
    };
  }

  /**
   * The class is not final, so subclass instances also pass the instanceof test and are compared
   * field by field.
   */
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof ImageInfoFragment) {
      ImageInfoFragment that = (ImageInfoFragment) obj;
      return this.typename.equals(that.typename) && (this.imageFiles == null ? that.imageFiles == null : this.imageFiles.equals(that.imageFiles));
    } else {
      return false;
    }
  }

  public int hashCode() {
    // The hash is computed once and then served from the cache; because both fields are final, a
    // recomputation would give the same value.
    if (!hashCodeComputed) {
      int h = 1;
      // Example with imageFiles null: h becomes 1000003, is XORed with typename.hashCode(), then
      // multiplied by 1000003 again (wrapping on int overflow) and XORed with 0, which leaves the
      // product unchanged.
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= (imageFiles == null ? 0 : imageFiles.hashCode());
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  public String toString() {
    if (cachedToString == null) {
      // The label differs from the class name, so log output shows "GQLFragmentImageInfo". For
      // example, typename "A" with no imageFiles gives GQLFragmentImageInfo{__typename=A,
      // imageFiles=null}.
      StringBuilder sb = new StringBuilder("GQLFragmentImageInfo{");
      sb.append("__typename=").append(typename).append(", ");
      sb.append("imageFiles=").append(imageFiles);
      sb.append("}");
      cachedToString = sb.toString();
    }
    return cachedToString;
  }

  /**
   * Leaf of the tree: one image file with an optional location and optional dimensions, all read
   * from scalars, so no child mapper is involved.
   */
  public static class ImageFileNode {

    /**
     * The order is __typename (required), publicLocation, width, height; the last three are
     * optional, and the marshaller and mapper both rely on these four positions.
     */
    static final ResponseField[] fields
        = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("publicLocation", "publicLocation", null, true, Collections.emptyList()), ResponseField.forInt("width", "width", null, true, Collections.emptyList()), ResponseField.forInt("height", "height", null, true, Collections.emptyList())};
    final String typename;
    final String publicLocation;
    /**
     * Boxed Integer rather than int so that a missing width can be held as null instead of being
     * read as 0.
     */
    final Integer width;
    final Integer height;
    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;

    /**
     * Only typename is checked; publicLocation, width and height may each be null.
     */
    public ImageFileNode(String typename, String publicLocation, Integer width, Integer height) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.publicLocation = publicLocation;
      this.width = width;
      this.height = height;
    }

    public Integer getHeight() {
      return this.height;
    }

    public String getPublicLocation() {
      return this.publicLocation;
    }

    public Integer getWidth() {
      return this.width;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeString(fields[1], publicLocation);
          // writeInt takes the boxed width, so a null width is passed through as null rather than
          // unboxed.
          writer.writeInt(fields[2], width);
          writer.writeInt(fields[3], height);
        }
      };
    }

    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else if (obj instanceof ImageFileNode) {
        ImageFileNode that = (ImageFileNode) obj;
        // Each nullable field matches only when both sides are null or equals agrees;
        // Integer.equals compares values, so two separately boxed 640s are equal.
        return this.typename.equals(that.typename) && (this.publicLocation == null ? that.publicLocation == null : this.publicLocation.equals(that.publicLocation)) && (this.width == null ? that.width == null : this.width.equals(that.width)) && (this.height == null ? that.height == null : this.height.equals(that.height));
      } else {
        return false;
      }
    }

    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // Same fold as the other levels, repeated over four fields in declaration order.
        // Integer.hashCode is the int value itself, so width 640 is XORed in as 640 after the
        // third multiplication.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (publicLocation == null ? 0 : publicLocation.hashCode());
        h *= 1000003;
        h ^= (width == null ? 0 : width.hashCode());
        h *= 1000003;
        h ^= (height == null ? 0 : height.hashCode());
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public String toString() {
      if (cachedToString == null) {
        // Printed as "Node1", not as the class name.
        StringBuilder sb = new StringBuilder("Node1{");
        sb.append("__typename=").append(typename).append(", ");
        sb.append("publicLocation=").append(publicLocation).append(", ");
        sb.append("width=").append(width).append(", ");
        sb.append("height=").append(height);
        sb.append("}");
        cachedToString = sb.toString();
      }
      return cachedToString;
    }

    public static final class ImageFileNodeMapper
        implements ResponseFieldMapper<ImageFileNode> {

      public ImageFileNodeMapper() {
      }

      /**
       * Reads the four fields in array order and builds the node; a null __typename from the
       * reader makes the constructor throw.
       */
      @Override
      public ImageInfoFragment.ImageFileNode map(ResponseReader reader) {
        String typename = reader.readString(fields[0]);
        String publicLocation = reader.readString(fields[1]);
        Integer width = reader.readInt(fields[2]);
        Integer height = reader.readInt(fields[3]);
        return new ImageInfoFragment.ImageFileNode(typename, publicLocation, width, height);
      }
    }
  }

  /**
   * Links a crops connection to one image file; node may be null when the edge carries no object.
   */
  public static class ImageFileEdge {

    /**
     * Index 0 is the required __typename, index 1 the optional node object without arguments.
     */
    static final ResponseField[] fields
        = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("node", "node", null, true, Collections.emptyList())};
    final String typename;
    final ImageFileNode node;
    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;

    public ImageFileEdge(String typename, ImageFileNode node) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.node = node;
    }

    public ImageFileNode getNode() {
      return this.node;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          // Delegates to the node's own marshaller, or writes a null object when the edge has no
          // node.
          writer.writeObject(fields[1], node != null ? node.marshaller() : null);
        }
      };
    }

    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else if (obj instanceof ImageFileEdge) {
        ImageFileEdge that = (ImageFileEdge) obj;
        // node is compared through ImageFileNode.equals, so two edges match when their nodes hold
        // the same values even if they are distinct objects.
        return this.typename.equals(that.typename) && (this.node == null ? that.node == null : this.node.equals(that.node));
      } else {
        return false;
      }
    }

    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (node == null ? 0 : node.hashCode());
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public String toString() {
      if (cachedToString == null) {
        // Printed as "Edge1"; the node part uses ImageFileNode.toString, which is itself cached.
        StringBuilder sb = new StringBuilder("Edge1{");
        sb.append("__typename=").append(typename).append(", ");
        sb.append("node=").append(node);
        sb.append("}");
        cachedToString = sb.toString();
      }
      return cachedToString;
    }

    public static final class ImageFileEdgeMapper
        implements ResponseFieldMapper<ImageFileEdge> {

      /**
       * Created once per edge mapper and reused for every edge it maps.
       */
      final ImageFileNode.ImageFileNodeMapper nodeMapper = new ImageFileNode.ImageFileNodeMapper();

      public ImageFileEdgeMapper() {
      }

      @Override
      public ImageInfoFragment.ImageFileEdge map(ResponseReader reader) {
        String typename = reader.readString(fields[0]);
        // The anonymous ObjectReader receives a reader scoped to the nested node object and hands
        // it to nodeMapper.
        ImageInfoFragment.ImageFileNode node = reader.readObject(fields[1], new ResponseReader.ObjectReader<ImageFileNode>() {
          @Override
          public ImageInfoFragment.ImageFileNode read(ResponseReader reader) {
            return nodeMapper.map(reader);
          }
        });
        return new ImageInfoFragment.ImageFileEdge(typename, node);
      }
    }
  }

  /**
   * The crops connection of one image node: an optional count and an optional list of image-file
   * edges.
   */
  public static class CropsConnection {

    /**
     * The order is __typename (required), count, edges; the marshaller and mapper both depend on
     * these positions.
     */
    static final ResponseField[] fields
        = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("count", "count", null, true, Collections.emptyList()), ResponseField.forList("edges", "edges", null, true, Collections.emptyList())};
    final String typename;
    final Integer count;
    /**
     * Stored by reference as the constructor receives it; equals and hashCode go through
     * List.equals and List.hashCode, which walk the elements in order.
     */
    final List<ImageFileEdge> edges;
    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;

    public CropsConnection(String typename, Integer count, List<ImageFileEdge> edges) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.count = count;
      this.edges = edges;
    }

    public List<ImageFileEdge> getEdges() {
      return this.edges;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeInt(fields[1], count);
          // The ListWriter iterates the items in list order, casts each to ImageFileEdge and
          // writes it as a list element through that edge's own marshaller.
          writer.writeList(fields[2], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter callback) {
              Iterator iterator = items.iterator();

              while(iterator.hasNext()) {
                ImageFileEdge nodeEdge = (ImageFileEdge)iterator.next();
                callback.writeObject(nodeEdge.marshaller());
              }

            }
          });
        }
      };
    }

    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else if (obj instanceof CropsConnection) {
        CropsConnection that = (CropsConnection) obj;
        // List.equals is order-sensitive, so the same edges in a different order make two
        // connections unequal.
        return this.typename.equals(that.typename) && (this.count == null ? that.count == null : this.count.equals(that.count)) && (this.edges == null ? that.edges == null : this.edges.equals(that.edges));
      } else {
        return false;
      }
    }

    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (count == null ? 0 : count.hashCode());
        h *= 1000003;
        // List.hashCode folds the element hash codes in order, which calls each edge's cached
        // hashCode in turn.
        h ^= (edges == null ? 0 : edges.hashCode());
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public String toString() {
      if (cachedToString == null) {
        // Printed as "Crops"; the edges appear in the list's own toString format, each edge shown
        // through its cached string.
        StringBuilder sb = new StringBuilder("Crops{");
        sb.append("__typename=").append(typename).append(", ");
        sb.append("count=").append(count).append(", ");
        sb.append("edges=").append(edges);
        sb.append("}");
        cachedToString = sb.toString();
      }
      return cachedToString;
    }

    public static final class CropsConnectionMapper
        implements ResponseFieldMapper<CropsConnection> {

      /**
       * One edge mapper serves every element of the edges list.
       */
      final ImageFileEdge.ImageFileEdgeMapper edgeMapper = new ImageFileEdge.ImageFileEdgeMapper();

      public CropsConnectionMapper() {
      }

      @Override
      public ImageInfoFragment.CropsConnection map(ResponseReader reader) {
        String typename = reader.readString(fields[0]);
        Integer count = reader.readInt(fields[1]);
        // The ListReader is called per list item; each item is read as an object and built by
        // edgeMapper. The result is a raw List passed on as the edges of the connection.
        List edges = reader.readList(fields[2], new ResponseReader.ListReader<ImageFileEdge>() {
          @Override
          public ImageInfoFragment.ImageFileEdge read(ResponseReader.ListItemReader scope) {
            return scope.readObject(new ResponseReader.ObjectReader<ImageFileEdge>() {
              @Override
              public ImageInfoFragment.ImageFileEdge read(ResponseReader reader) {
                return edgeMapper.map(reader);
              }
            });
          }
        });
        return new ImageInfoFragment.CropsConnection(typename, count, edges);
      }
    }
  }

  /**
   * One image in the files connection, with a required id, an optional location and an optional
   * crops connection.
   */
  public static class ImageNode {

    /**
     * The order is __typename, id (custom ID type, required), publicLocation, crops; crops is
     * requested with a nested argument map {filter: {format: "ASPECT_RATIO_16_9"}}.
     */
    static final ResponseField[] fields
        = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("publicLocation", "publicLocation", null, true, Collections.emptyList()), ResponseField.forObject("crops", "crops", (new UnmodifiableMapBuilder<String, Object>(1)).put("filter", (new UnmodifiableMapBuilder<>(1)).put("format", "ASPECT_RATIO_16_9").build()).build(), true, Collections.emptyList())};
    final String typename;
    final String id;
    final String publicLocation;
    /**
     * Null when the response has no crops object; the marshaller then writes a null object.
     */
    final CropsConnection crops;
    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;

    /**
     * Checks typename before id, so when both are null the reported message is "__typename ==
     * null".
     */
    public ImageNode(String typename, String id, String publicLocation, CropsConnection crops) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.publicLocation = publicLocation;
      this.crops = crops;
    }

    public CropsConnection getCrops() {
      return this.crops;
    }

    public String getPublicLocation() {
      return this.publicLocation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          // Index 1 must stay the entry built with CustomType.ID. Both this writer and
          // ImageNodeMapper cast fields[1] to ResponseField.CustomTypeField, so moving it causes a ClassCastException.
          writer.writeCustom((ResponseField.CustomTypeField)fields[1], id);
          writer.writeString(fields[2], publicLocation);
          // Writing descends into the crops connection, then into its edge list and each image
          // file.
          writer.writeObject(fields[3], crops != null ? crops.marshaller() : null);
        }
      };
    }

    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else if (obj instanceof ImageNode) {
        ImageNode that = (ImageNode) obj;
        // id is compared directly because the constructor guarantees it is non-null, unlike
        // publicLocation and crops.
        return this.typename.equals(that.typename) && this.id.equals(that.id) && (this.publicLocation == null ? that.publicLocation == null : this.publicLocation.equals(that.publicLocation)) && (this.crops == null ? that.crops == null : this.crops.equals(that.crops));
      } else {
        return false;
      }
    }

    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // The id takes part in the hash like typename, without a null branch, because the
        // constructor rejects a null id.
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (publicLocation == null ? 0 : publicLocation.hashCode());
        h *= 1000003;
        h ^= (crops == null ? 0 : crops.hashCode());
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public String toString() {
      if (cachedToString == null) {
        // Printed as "Node", while the image-file node uses "Node1"; the label is the way to tell
        // the two apart in output.
        StringBuilder sb = new StringBuilder("Node{");
        sb.append("__typename=").append(typename).append(", ");
        sb.append("id=").append(id).append(", ");
        sb.append("publicLocation=").append(publicLocation).append(", ");
        sb.append("crops=").append(crops);
        sb.append("}");
        cachedToString = sb.toString();
      }
      return cachedToString;
    }

    public static final class ImageNodeMapper
        implements ResponseFieldMapper<ImageNode> {

      /**
       * Created once with this mapper and reused for the crops object of every image node it maps.
       */
      final CropsConnection.CropsConnectionMapper cropsMapper = new CropsConnection.CropsConnectionMapper();

      public ImageNodeMapper() {
      }

      @Override
      public ImageInfoFragment.ImageNode map(ResponseReader reader) {
        String typename = reader.readString(fields[0]);
        // The value returned by readCustomType must be a String at runtime, or this cast throws
        // ClassCastException.
        String id = (String)reader.readCustomType((ResponseField.CustomTypeField)fields[1]);
        String publicLocation = reader.readString(fields[2]);
        // The crops object is built by the nested connection mapper, which in turn maps its edges
        // and files.
        CropsConnection crops = reader.readObject(fields[3], new ResponseReader.ObjectReader<CropsConnection>() {
          @Override
          public ImageInfoFragment.CropsConnection read(ResponseReader reader) {
            return cropsMapper.map(reader);
          }
        });
        return new ImageInfoFragment.ImageNode(typename, id, publicLocation, crops);
      }
    }
  }

  /**
   * Links the image-files connection to one image node; node may be null.
   */
  public static class ImageNodeEdge {

    static final ResponseField[] fields
        = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("node", "node", null, true, Collections.emptyList())};
    final String typename;
    final ImageNode node;
    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;

    public ImageNodeEdge(String typename, ImageNode node) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.node = node;
    }

    public ImageNode getNode() {
      return this.node;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          // Delegates to ImageNode's marshaller, which writes id through the custom-type field, or
          // writes a null object when the edge has no node.
          writer.writeObject(fields[1], node != null ? node.marshaller() : null);
        }
      };
    }

    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else if (obj instanceof ImageNodeEdge) {
        ImageNodeEdge that = (ImageNodeEdge) obj;
        // Node equality goes through ImageNode.equals, which compares id and the entire crops
        // subtree.
        return this.typename.equals(that.typename) && (this.node == null ? that.node == null : this.node.equals(that.node));
      } else {
        return false;
      }
    }

    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (node == null ? 0 : node.hashCode());
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public String toString() {
      if (cachedToString == null) {
        // Printed as "Edge", which distinguishes it from the image-file edge printed as "Edge1".
        StringBuilder sb = new StringBuilder("Edge{");
        sb.append("__typename=").append(typename).append(", ");
        sb.append("node=").append(node);
        sb.append("}");
        cachedToString = sb.toString();
      }
      return cachedToString;
    }

    public static final class ImageNodeEdgeMapper
        implements ResponseFieldMapper<ImageNodeEdge> {

      /**
       * Reused for every image-files edge this mapper reads.
       */
      final ImageNode.ImageNodeMapper nodeMapper = new ImageNode.ImageNodeMapper();

      public ImageNodeEdgeMapper() {
      }

      @Override
      public ImageInfoFragment.ImageNodeEdge map(ResponseReader reader) {
        String typename = reader.readString(fields[0]);
        // The nested reader for the node object is handed to nodeMapper, which reads id, location
        // and crops in that order.
        ImageInfoFragment.ImageNode node = reader.readObject(fields[1], new ResponseReader.ObjectReader<ImageNode>() {
          @Override
          public ImageInfoFragment.ImageNode read(ResponseReader reader) {
            return nodeMapper.map(reader);
          }
        });
        return new ImageInfoFragment.ImageNodeEdge(typename, node);
      }
    }
  }

  /**
   * The image-files connection under the fragment root; unlike the crops connection it has no
   * count field.
   */
  public static class ImageFilesConnection {

    /**
     * Index 0 is the required __typename and index 1 the optional edges list.
     */
    static final ResponseField[] fields
        = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("edges", "edges", null, true, Collections.emptyList())};
    final String typename;
    final List<ImageNodeEdge> edges;
    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;

    public ImageFilesConnection(String typename, List<ImageNodeEdge> edges) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.edges = edges;
    }

    public List<ImageNodeEdge> getEdges() {
      return this.edges;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          // Each element is cast to ImageNodeEdge and written through its own marshaller, in list
          // order.
          writer.writeList(fields[1], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter callback) {
              Iterator iterator = items.iterator();

              while(iterator.hasNext()) {
                ImageNodeEdge nodeEdge = (ImageNodeEdge)iterator.next();
                callback.writeObject(nodeEdge.marshaller());
              }

            }
          });
        }
      };
    }

    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else if (obj instanceof ImageFilesConnection) {
        ImageFilesConnection that = (ImageFilesConnection) obj;
        // List.equals compares edges pairwise in order, so equality needs the same edges at the
        // same positions.
        return this.typename.equals(that.typename) && (this.edges == null ? that.edges == null : this.edges.equals(that.edges));
      } else {
        return false;
      }
    }

    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (edges == null ? 0 : edges.hashCode());
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public String toString() {
      if (cachedToString == null) {
        // Printed as "ImageFiles"; nested edges appear through their own cached strings.
        StringBuilder sb = new StringBuilder("ImageFiles{");
        sb.append("__typename=").append(typename).append(", ");
        sb.append("edges=").append(edges);
        sb.append("}");
        cachedToString = sb.toString();
      }
      return cachedToString;
    }

    public static final class ImageFilesConnectionMapper
        implements ResponseFieldMapper<ImageFilesConnection> {

      /**
       * A single edge mapper instance handles every element of the edges list.
       */
      final ImageNodeEdge.ImageNodeEdgeMapper edgeMapper = new ImageNodeEdge.ImageNodeEdgeMapper();

      public ImageFilesConnectionMapper() {
      }

      @Override
      public ImageInfoFragment.ImageFilesConnection map(ResponseReader reader) {
        String typename = reader.readString(fields[0]);
        // Each list item is read as an object through edgeMapper, producing one ImageNodeEdge per
        // element.
        List edges = reader.readList(fields[1], new ResponseReader.ListReader<ImageNodeEdge>() {
          @Override
          public ImageInfoFragment.ImageNodeEdge read(ResponseReader.ListItemReader scope) {
            return scope.readObject(new ResponseReader.ObjectReader<ImageNodeEdge>() {
              @Override
              public ImageInfoFragment.ImageNodeEdge read(ResponseReader reader) {
                return edgeMapper.map(reader);
              }
            });
          }
        });
        return new ImageInfoFragment.ImageFilesConnection(typename, edges);
      }
    }
  }

  /**
   * Entry point for reading the whole fragment; it holds the mapper of the one child object and
   * delegates the nested levels to it.
   */
  public static final class ImageInfoFragmentMapper
      implements ResponseFieldMapper<ImageInfoFragment> {

    /**
     * Built once per root mapper; creating it builds the whole chain of child mappers down to
     * ImageFileNodeMapper.
     */
    final ImageFilesConnection.ImageFilesConnectionMapper imageFilesMapper = new ImageFilesConnection.ImageFilesConnectionMapper();

    public ImageInfoFragmentMapper() {
    }

    @Override
    public ImageInfoFragment map(ResponseReader reader) {
      // Uses the root's own fields array, not a nested one, since this class is nested directly in
      // ImageInfoFragment.
      String typename = reader.readString(fields[0]);
      ImageFilesConnection imageFiles = reader.readObject(fields[1], new ResponseReader.ObjectReader<ImageFilesConnection>() {
        @Override
        public ImageInfoFragment.ImageFilesConnection read(ResponseReader reader) {
          return imageFilesMapper.map(reader);
        }
      });
      // A null __typename read from the response makes this constructor throw, while a missing
      // imageFiles is kept as null.
      return new ImageInfoFragment(typename, imageFiles);
    }
  }
}
