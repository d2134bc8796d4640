/*
 * Builds and parses a GraphQL query with no variables that fetches the viewer's series index,
 * leaving out audio-only entries, as titled groups that each list series nodes. The outer class
 * gives the Apollo runtime the query text, name, id and request body, and its parse methods hand
 * the response to SimpleOperationResponseParser, which drives the mapper from responseFieldMapper.
 * The response becomes an immutable tree Data → Viewer → SeriesIndex → Group → Node → Fragments →
 * SeriesFragment. Each level's mapper holds its child's mapper and builds objects from the leaves
 * upward. The same FIELDS array is used by that level's mapper to read and by its marshaller to
 * write, so the two walk the fields in the same index order.
 */
package app.boardquery;

import app.fragments.SeriesFragment;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import java.util.List;
import okio.ByteString;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import java.io.IOException;
import okio.Buffer;
import okio.BufferedSource;

public final class SeriesIndexQuery implements Query<SeriesIndexQuery.Data, SeriesIndexQuery.Data, Operation.Variables> {
  /**
   * The three fragment definitions are sent in the same text as the operation because GraphQL
   * resolves a spread only against definitions in the document it is in. The minifier runs once,
   * when the class loads. The audioOnly filter is written as a literal here and must match the
   * argument map in Viewer.FIELDS.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query SeriesIndexQuery {\n" +
      "  viewer {\n" +
      "    __typename\n" +
      "    seriesIndex(filter: {audioOnly: {eq: false}}) {\n" +
      "      __typename\n" +
      "      groups {\n" +
      "        __typename\n" +
      "        title\n" +
      "        nodes {\n" +
      "          __typename\n" +
      "          ...GQLFragmentSeries\n" +
      "        }\n" +
      "      }\n" +
      "    }\n" +
      "  }\n" +
      "}\n" +
      "fragment GQLFragmentSeries on SeriesInterface {\n" +
      "  __typename\n" +
      "  ...GQLTrackingParams\n" +
      "  id\n" +
      "  title\n" +
      "  description\n" +
      "  shortDescription\n" +
      "  subscribed\n" +
      "  slug\n" +
      "  kidsContent\n" +
      "  defaultTeaserImage {\n" +
      "    __typename\n" +
      "    ...GQLFragmentImageInfo\n" +
      "  }\n" +
      "  externalURLS {\n" +
      "    __typename\n" +
      "    edges {\n" +
      "      __typename\n" +
      "      node {\n" +
      "        __typename\n" +
      "        url\n" +
      "      }\n" +
      "    }\n" +
      "  }\n" +
      "  status {\n" +
      "    __typename\n" +
      "    id\n" +
      "  }\n" +
      "}\n" +
      "fragment GQLTrackingParams on TrackableThingInterface {\n" +
      "  __typename\n" +
      "  nielsen: trackingInfos(format: NIELSEN, clientParams: \"vcid=b20\") {\n" +
      "    __typename\n" +
      "    params\n" +
      "  }\n" +
      "  ati: trackingInfos(format: ATI, clientParams: \"level2=13&x14=App_Mediathek&x16=Android\") {\n" +
      "    __typename\n" +
      "    params\n" +
      "  }\n" +
      "  gtm: trackingInfos(format: GOOGLE_TAG_MANAGER, clientParams: \"\") {\n" +
      "    __typename\n" +
      "    params\n" +
      "  }\n" +
      "}\n" +
      "fragment GQLFragmentImageInfo on ImageInterface {\n" +
      "  __typename\n" +
      "  imageFiles(first: 1) {\n" +
      "    __typename\n" +
      "    edges {\n" +
      "      __typename\n" +
      "      node {\n" +
      "        __typename\n" +
      "        id\n" +
      "        publicLocation\n" +
      "        crops(filter: {format: ASPECT_RATIO_16_9}) {\n" +
      "          __typename\n" +
      "          count\n" +
      "          edges {\n" +
      "            __typename\n" +
      "            node {\n" +
      "              __typename\n" +
      "              publicLocation\n" +
      "              width\n" +
      "              height\n" +
      "            }\n" +
      "          }\n" +
      "        }\n" +
      "      }\n" +
      "    }\n" +
      "  }\n" +
      "}");

  /**
   * Must match the name after the "query" keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SeriesIndexQuery";
    }
  };

  /**
   * The query declares no variables, so it always holds the shared empty instance and any two
   * instances send the same variables.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  /**
   * The builder takes no settings and exists only to match the usual way Apollo operations are
   * created.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String operationId() {
    // Fixed string handed to OperationRequestBodyComposer as this document's id. The server uses
    // it to match persisted-query requests, so it belongs to the exact text of QUERY_DOCUMENT.
    return "854a421e511e35e7cd9bebf2f99443571d626d8a579158795ebebdb21c8af87d";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    // The response data and the value handed to callers are the same type, so no wrapping is done.
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                              ScalarTypeAdapters scalarTypeAdapters) {
    // Both flags are passed through unchanged. The composer chooses whether to send the id, the
    // full text or both.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Response<SeriesIndexQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the JSON body, builds Data through responseFieldMapper and gathers any GraphQL errors
    // into the returned Response. The other parse overloads end up here.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SeriesIndexQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the ByteString path reuses the streaming parser.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SeriesIndexQuery.Data> parse(BufferedSource source) throws IOException {
    // Falls back to the default adapters. The fields declared in this file are only strings,
    // objects and lists.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SeriesIndexQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // false and true mean no persisted-query id is requested and the full query text is included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same as the overload above, with default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call builds a fresh DataMapper, which in turn builds the whole chain of child mappers.
    return new Data.DataMapper();
  }

  public static final class Builder {
    Builder() {
    }

    /**
     * Each call returns a new instance, and every instance carries the same document and empty
     * variables.
     */
    public SeriesIndexQuery build() {
      return new SeriesIndexQuery();
    }
  }

  /**
   * Root of the response tree, holding only the top-level viewer field.
   */
  public static class Data implements Operation.Data {
    final Viewer viewer;

    /**
     * viewer is declared optional (true), so a JSON null maps to a null Viewer rather than
     * failing.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forObject("viewer", "viewer", null, true, Collections.emptyList())
    };

    public Data(Viewer viewer) {
      this.viewer = viewer;
    }

    public Viewer viewer() {
      return this.viewer;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The null check is needed because viewer is optional. A null viewer is written out as a
          // JSON null.
          writer.writeObject(FIELDS[0], viewer != null ? viewer.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-aware comparison: two Data values with null viewers are equal.
        return this.viewer == null ? that.viewer == null : this.viewer.equals(that.viewer);
      }
      return false;
    }

    /**
     * The hash cache is not locked. Two threads may compute it together, but both get the same
     * value from immutable fields, so the race only repeats work.
     */
    private transient volatile boolean hashCodeComputed;
    private transient volatile int cachedHashCode;
    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        // Example: with a null viewer the result is 1000003 ^ 0, which is 1000003.
        this.cachedHashCode = 1000003 ^ (viewer == null ? 0 : viewer.hashCode());
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    private transient volatile String cachedToString;

    @Override
    public String toString() {
      // Built on first use and then reused. This is valid because every field is final and the
      // children are immutable.
      if (this.cachedToString == null) {
        this.cachedToString = "Data{"
            + "viewer=" + viewer
            + "}";
      }
      return this.cachedToString;
    }

    /**
     * Reads the root object. Its single child mapper is created once per DataMapper and reused for
     * each call.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final Viewer.ViewerMapper viewerMapper = new Viewer.ViewerMapper();

      @Override
      public Data map(ResponseReader customMarshaller) {
        // The callback receives a reader scoped to the viewer object and hands it to the nested
        // mapper.
        final Viewer viewer = customMarshaller.readObject(FIELDS[0], new ResponseReader.ObjectReader<Viewer>() {
          @Override
          public Viewer read(ResponseReader customMarshaller) {
            return viewerMapper.map(customMarshaller);
          }
        });
        return new Data(viewer);
      }
    }
  }

  /**
   * The viewer object, holding only its type name and the filtered series index.
   */
  public static class Viewer {
    final String typename;

    final SeriesIndex seriesIndex;

    /**
     * The argument map is what the runtime sees for seriesIndex. It spells out filter.audioOnly.eq
     * as the string "false" and must stay in step with the filter literal in QUERY_DOCUMENT.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("seriesIndex", "seriesIndex", new UnmodifiableMapBuilder<String, Object>(1)
              .put("filter", new UnmodifiableMapBuilder<>(1)
                      .put("audioOnly", new UnmodifiableMapBuilder<>(1)
                              .put("eq", "false")
                              .build())
                      .build())
              .build(), false, Collections.emptyList())
    };

    public Viewer(String typename, SeriesIndex seriesIndex) {
      // Both fields are required, so a response missing either one fails here instead of yielding
      // a half-filled Viewer.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.seriesIndex = Utils.checkNotNull(seriesIndex, "seriesIndex == null");
    }

    public SeriesIndex seriesIndex() {
      return this.seriesIndex;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in FIELDS order, so the index used here must line up with the one ViewerMapper
          // reads.
          writer.writeString(FIELDS[0], typename);
          // No null check is needed because the constructor rejects a null seriesIndex.
          writer.writeObject(FIELDS[1], seriesIndex.marshaller());
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Viewer) {
        Viewer that = (Viewer) o;
        return this.typename.equals(that.typename)
         && this.seriesIndex.equals(that.seriesIndex);
      }
      return false;
    }

    private transient volatile boolean hashCodeComputed;
    private transient volatile int cachedHashCode;
    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        // Standard mixing: h = ((1*1000003) ^ typename.hashCode()) * 1000003 ^
        // seriesIndex.hashCode(). The int overflow wraps silently, which is harmless for a hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= typename.hashCode();
        h$ *= 1000003;
        h$ ^= seriesIndex.hashCode();
        this.cachedHashCode = h$;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    private transient volatile String cachedToString;

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Viewer{"
            + "__typename=" + typename + ", "
            + "seriesIndex=" + seriesIndex
            + "}";
      }
      return this.cachedToString;
    }

    /**
     * Reads __typename first, then the nested seriesIndex object, each time through the same
     * FIELDS entries the marshaller writes.
     */
    public static final class ViewerMapper implements ResponseFieldMapper<Viewer> {
      final SeriesIndex.SeriesIndexMapper seriesIndexMapper = new SeriesIndex.SeriesIndexMapper();

      @Override
      public Viewer map(ResponseReader customMarshaller) {
        final String typename = customMarshaller.readString(FIELDS[0]);
        final SeriesIndex seriesIndex = customMarshaller.readObject(FIELDS[1], new ResponseReader.ObjectReader<SeriesIndex>() {
          @Override
          public SeriesIndex read(ResponseReader customMarshaller) {
            return seriesIndexMapper.map(customMarshaller);
          }
        });
        return new Viewer(typename, seriesIndex);
      }
    }
  }

  /**
   * The series index: its type name and the list of groups.
   */
  public static class SeriesIndex {
    final String typename;

    final List<Group> groups;

    /**
     * groups is a required list (false), so a null list is rejected, while an empty list is
     * accepted and gives no groups.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("groups", "groups", null, false, Collections.emptyList())
    };

    public SeriesIndex(String typename, List<Group> groups) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Only null is rejected. An empty list passes and keeps its length of zero.
      this.groups = Utils.checkNotNull(groups, "groups == null");
    }

    public List<Group> groups() {
      return this.groups;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The runtime passes the list untyped, so the cast restores the element type before each
          // group is marshalled.
          writer.writeList(FIELDS[1], groups, new ResponseWriter.ListWriter() {
            @SuppressWarnings("unchecked")
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
                // Each group is written as a nested object in list order, which keeps the order of
                // the response.
                for (Group item : (List<Group>) items)
                    itemWriter.writeObject(item.marshaller());
            }
          });
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SeriesIndex) {
        SeriesIndex that = (SeriesIndex) o;
        // List.equals compares element by element and in order, so the same groups in another
        // order are not equal.
        return this.typename.equals(that.typename)
         && this.groups.equals(that.groups);
      }
      return false;
    }

    private transient volatile boolean hashCodeComputed;
    private transient volatile int cachedHashCode;
    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= typename.hashCode();
        h$ *= 1000003;
        // Uses List.hashCode, which depends on element order in the same way that equals does.
        h$ ^= groups.hashCode();
        this.cachedHashCode = h$;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    private transient volatile String cachedToString;

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "SeriesIndex{"
            + "__typename=" + typename + ", "
            + "groups=" + groups
            + "}";
      }
      return this.cachedToString;
    }

    /**
     * The Group mapper is built once here and reused for every list element.
     */
    public static final class SeriesIndexMapper implements ResponseFieldMapper<SeriesIndex> {
      final Group.GroupMapper groupMapper = new Group.GroupMapper();

      @Override
      public SeriesIndex map(ResponseReader customMarshaller) {
        final String typename = customMarshaller.readString(FIELDS[0]);
        // Called once per list element. Each element is read as an object and turned into a Group
        // by the shared groupMapper.
        final List<Group> groups = customMarshaller.readList(FIELDS[1], new ResponseReader.ListReader<Group>() {
          @Override
          public Group read(ResponseReader.ListItemReader scope) {
            return scope.readObject(new ResponseReader.ObjectReader<Group>() {
              @Override
              public Group read(ResponseReader customMarshaller) {
                return groupMapper.map(customMarshaller);
              }
            });
          }
        });
        return new SeriesIndex(typename, groups);
      }
    }
  }

  /**
   * One titled group of series nodes. The title, the node list and the type name are all required.
   */
  public static class Group {
    final String typename;

    final String title;

    final List<Node> nodes;

    /**
     * Order here is __typename, title, nodes. The marshaller and GroupMapper both index into it by
     * these positions.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList())
    };

    public Group(String typename, String title, List<Node> nodes) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.title = Utils.checkNotNull(title, "title == null");
      // An empty nodes list is allowed and gives a group with no series.
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
    }

    public String title() {
      return this.title;
    }

    public List<Node> nodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], title);
          // Same raw-list cast pattern as in SeriesIndex. Each node is written as its own object.
          writer.writeList(FIELDS[2], nodes, new ResponseWriter.ListWriter() {
            @SuppressWarnings("unchecked")
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
                for (Node item : (List<Node>) items)
                    itemWriter.writeObject(item.marshaller());
            }
          });
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Group) {
        Group that = (Group) o;
        // Title and node order both count toward equality.
        return this.typename.equals(that.typename)
         && this.title.equals(that.title)
         && this.nodes.equals(that.nodes);
      }
      return false;
    }

    private transient volatile boolean hashCodeComputed;
    private transient volatile int cachedHashCode;
    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= typename.hashCode();
        h$ *= 1000003;
        h$ ^= title.hashCode();
        h$ *= 1000003;
        // Example with two fields: h starts at 1, becomes 1000003 ^ typename.hashCode(), is
        // multiplied again, and so on for each field in order.
        h$ ^= nodes.hashCode();
        this.cachedHashCode = h$;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    private transient volatile String cachedToString;

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Group{"
            + "__typename=" + typename + ", "
            + "title=" + title + ", "
            + "nodes=" + nodes
            + "}";
      }
      return this.cachedToString;
    }

    /**
     * Reads __typename, title and the nodes list in FIELDS order. Each node goes through the
     * shared nodeMapper.
     */
    public static final class GroupMapper implements ResponseFieldMapper<Group> {
      final Node.NodeMapper nodeMapper = new Node.NodeMapper();

      @Override
      public Group map(ResponseReader customMarshaller) {
        final String typename = customMarshaller.readString(FIELDS[0]);
        final String title = customMarshaller.readString(FIELDS[1]);
        final List<Node> nodes = customMarshaller.readList(FIELDS[2], new ResponseReader.ListReader<Node>() {
          @Override
          public Node read(ResponseReader.ListItemReader scope) {
            return scope.readObject(new ResponseReader.ObjectReader<Node>() {
              @Override
              public Node read(ResponseReader customMarshaller) {
                return nodeMapper.map(customMarshaller);
              }
            });
          }
        });
        return new Group(typename, title, nodes);
      }
    }
  }

  /**
   * One series entry. Besides its type name, its data lives entirely in the spread series
   * fragment.
   */
  public static class Node {
    final String typename;

    final Fragments fragments;

    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public Node(String typename, Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the node's own type name before the fragment's fields.
          writer.writeString(FIELDS[0], typename);
          // The fragment's fields are written into this same writer, not into a nested object.
          // This mirrors the spread in the query, where the fragment's fields sit at the node's
          // level.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    private transient volatile boolean hashCodeComputed;
    private transient volatile int cachedHashCode;
    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= typename.hashCode();
        h$ *= 1000003;
        h$ ^= fragments.hashCode();
        this.cachedHashCode = h$;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    private transient volatile String cachedToString;

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Node{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return this.cachedToString;
    }

    public static final class NodeMapper implements ResponseFieldMapper<Node> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public Node map(ResponseReader customMarshaller) {
        // Reads the node's type name before the fragment.
        final String typename = customMarshaller.readString(FIELDS[0]);
        // The fragment is read from the same reader, with no nested readObject, because its fields
        // share the node's JSON object.
        final Fragments fragments = fragmentsMapper.map(customMarshaller);
        return new Node(typename, fragments);
      }
    }

    /**
     * Holds the spread fragments of a node. Here there is one, required, series fragment.
     */
    public static class Fragments {
      final SeriesFragment seriesFragment;

      public Fragments(SeriesFragment seriesFragment) {
        this.seriesFragment = Utils.checkNotNull(seriesFragment, "gQLFragmentSeries == null");
      }

      public SeriesFragment seriesFragment() {
        return this.seriesFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the enclosing object instead of
            // opening a new one.
            writer.writeFragment(seriesFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Equality rests entirely on the fragment's own equals.
          return this.seriesFragment.equals(that.seriesFragment);
        }
        return false;
      }

      private transient volatile boolean hashCodeComputed;
      private transient volatile int cachedHashCode;
      @Override
      public int hashCode() {
        if (!this.hashCodeComputed) {
          int h$ = 1;
          h$ *= 1000003;
          // Single-field version of the same mixing: (1*1000003) ^ seriesFragment.hashCode().
          h$ ^= seriesFragment.hashCode();
          this.cachedHashCode = h$;
          this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
      }

      private transient volatile String cachedToString;

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
              + "gQLFragmentSeries=" + seriesFragment
              + "}";
        }
        return this.cachedToString;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * The SeriesFragment mapper is created once per FragmentsMapper and reused for every node.
         */
        final SeriesFragment.SeriesFragmentMapper seriesFragmentFactory = new SeriesFragment.SeriesFragmentMapper();

        /**
         * The fragment entry is keyed on __typename with an empty condition list. The runtime
         * reads the spread through this entry.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename",
              "__typename", Collections.emptyList())
        };

        @Override
        public Fragments map(ResponseReader customMarshaller) {
          // The result goes straight into the Fragments constructor, so a null fragment makes
          // construction of this node fail.
          final SeriesFragment seriesFragment = customMarshaller.readFragment(FIELDS[0], new ResponseReader.ObjectReader<SeriesFragment>() {
            @Override
            public SeriesFragment read(ResponseReader customMarshaller) {
              // Reads the series fields from the node-level scope that readFragment hands over.
              return seriesFragmentFactory.map(customMarshaller);
            }
          });
          return new Fragments(seriesFragment);
        }
      }
    }
  }
}
