/*
 * Describes a GraphQL read of the viewer's bookmarked clips, one page of up to 20 at a time, for
 * the Apollo client: it carries the request text, its three variables, and the types the JSON
 * reply is mapped into. Requests go out through composeRequestBody, which serializes the Variables
 * held by the query. Replies come back through parse, which passes the bytes to Apollo's parser
 * together with the DataMapper. That mapper walks Data, Viewer, Me and Bookmarks, then PageInfo
 * and each Edge with its Node, and hands each node's shared clip fields to ClipFragment's mapper.
 * Every reply type can be written back through its marshaller and caches its hash and string form
 * after first use. The query pages with after: $cursor, so an edge cursor from one reply can serve
 * as the cursor of the next query.
 */
package app.boardquery;

import app.fragments.ClipFragment;
import type.CustomType;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import java.io.IOException;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Implements Apollo's Query with Data as both the parsed and the wrapped result type. An instance
 * fixes its variables at construction; every other method returns a shared constant, a fresh
 * mapper, or a call into Apollo's composer or parser.
 */
public final class MyBookmarksQuery implements Query<MyBookmarksQuery.Data, MyBookmarksQuery.Data, MyBookmarksQuery.Variables> {
  /**
   * The text is compacted once, when the class loads, and is the document sent whenever a request
   * includes the query text. Only $cursor is used at the top level. $now appears only in the
   * programme fragment: it selects the single latest past broadcast (start at or before now,
   * newest first) and the broadcasts ending at or after now, earliest start first.
   * $accessibleInFilter appears only in the broadcast fragment's streamingUrls filter. The page
   * size of 20 is written both here and in Me.FIELDS, so the two must change together.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query MyBookmarksQuery($accessibleInFilter: ID!, $cursor: String, $now: DateTime!) {\n"
          + "  viewer {\n"
          + "    __typename\n"
          + "    me {\n"
          + "      __typename\n"
          + "      bookmarks(first: 20, after: $cursor) {\n"
          + "        __typename\n"
          + "        pageInfo {\n"
          + "          __typename\n"
          + "          hasNextPage\n"
          + "        }\n"
          + "        edges {\n"
          + "          __typename\n"
          + "          cursor\n"
          + "          node {\n"
          + "            __typename\n"
          + "            id\n"
          + "            ...GQLFragmentClip\n"
          + "          }\n"
          + "        }\n"
          + "      }\n"
          + "    }\n"
          + "  }\n"
          + "}\n"
          + "fragment GQLFragmentClip on ClipInterface {\n"
          + "  __typename\n"
          + "  id\n"
          + "  canonicalUrl\n"
          + "  chromecastEntity\n"
          + "  ...GQLTrackingParams\n"
          + "  ...GQLFragmentCreativeWorkBasicInfo\n"
          + "  ...GQLFragmentClipBasicInfo\n"
          + "  ...GQLProgramInfo\n"
          + "}\n"
          + "fragment GQLTrackingParams on TrackableThingInterface {\n"
          + "  __typename\n"
          + "  nielsen: trackingInfos(format: NIELSEN, clientParams: \"vcid=b20\") {\n"
          + "    __typename\n"
          + "    params\n"
          + "  }\n"
          + "  ati: trackingInfos(format: ATI, clientParams: \"level2=13&x14=App_Mediathek&x16=Android\") {\n"
          + "    __typename\n"
          + "    params\n"
          + "  }\n"
          + "  gtm: trackingInfos(format: GOOGLE_TAG_MANAGER, clientParams: \"\") {\n"
          + "    __typename\n"
          + "    params\n"
          + "  }\n"
          + "}\n"
          + "fragment GQLFragmentCreativeWorkBasicInfo on CreativeWorkInterface {\n"
          + "  __typename\n"
          + "  title\n"
          + "  kicker\n"
          + "  description\n"
          + "  shortDescription\n"
          + "  kidsContent\n"
          + "  externalURLS(first: 1) {\n"
          + "    __typename\n"
          + "    edges {\n"
          + "      __typename\n"
          + "      node {\n"
          + "        __typename\n"
          + "        url\n"
          + "      }\n"
          + "    }\n"
          + "  }\n"
          + "  defaultTeaserImage {\n"
          + "    __typename\n"
          + "    ...GQLFragmentImageInfo\n"
          + "  }\n"
          + "}\n"
          + "fragment GQLFragmentClipBasicInfo on ClipInterface {\n"
          + "  __typename\n"
          + "  slug\n"
          + "  duration\n"
          + "  bookmarked\n"
          + "  ageRestriction\n"
          + "  downloadable\n"
          + "  hasOfflineUseRights\n"
          + "  availableUntil\n"
          + "  canonicalUrl\n"
          + "  status {\n"
          + "    __typename\n"
          + "    id\n"
          + "  }\n"
          + "  reactions {\n"
          + "    __typename\n"
          + "    likes\n"
          + "    dislikes\n"
          + "  }\n"
          + "  signLanguageEssences {\n"
          + "    __typename\n"
          + "    count\n"
          + "  }\n"
          + "  myInteractions {\n"
          + "    __typename\n"
          + "    progress\n"
          + "    completed\n"
          + "    reaction {\n"
          + "      __typename\n"
          + "      id\n"
          + "    }\n"
          + "  }\n"
          + "  videoFiles(first: 100) {\n"
          + "    __typename\n"
          + "    edges {\n"
          + "      __typename\n"
          + "      node {\n"
          + "        __typename\n"
          + "        ...GQLFragmentVideoFile\n"
          + "      }\n"
          + "    }\n"
          + "  }\n"
          + "}\n"
          + "fragment GQLProgramInfo on ProgrammeInterface {\n"
          + "  __typename\n"
          + "  chromecastEntity\n"
          + "  availableUntil\n"
          + "  episodeNumber\n"
          + "  pastBroadcasts: broadcasts(first: 1, filter: {start: {lte: $now}}, orderBy: START_DESC) {\n"
          + "    __typename\n"
          + "    edges {\n"
          + "      __typename\n"
          + "      node {\n"
          + "        __typename\n"
          + "        ...GQLFragmentBroadcastOn\n"
          + "      }\n"
          + "    }\n"
          + "  }\n"
          + "  futureBroadcasts: broadcasts(filter: {end: {gte: $now}}, orderBy: START_ASC) {\n"
          + "    __typename\n"
          + "    edges {\n"
          + "      __typename\n"
          + "      node {\n"
          + "        __typename\n"
          + "        ...GQLFragmentBroadcastOn\n"
          + "      }\n"
          + "    }\n"
          + "  }\n"
          + "  initialScreening {\n"
          + "    __typename\n"
          + "    start\n"
          + "  }\n"
          + "}\n"
          + "fragment GQLFragmentImageInfo on ImageInterface {\n"
          + "  __typename\n"
          + "  imageFiles(first: 1) {\n"
          + "    __typename\n"
          + "    edges {\n"
          + "      __typename\n"
          + "      node {\n"
          + "        __typename\n"
          + "        id\n"
          + "        publicLocation\n"
          + "        crops(filter: {format: ASPECT_RATIO_16_9}) {\n"
          + "          __typename\n"
          + "          count\n"
          + "          edges {\n"
          + "            __typename\n"
          + "            node {\n"
          + "              __typename\n"
          + "              publicLocation\n"
          + "              width\n"
          + "              height\n"
          + "            }\n"
          + "          }\n"
          + "        }\n"
          + "      }\n"
          + "    }\n"
          + "  }\n"
          + "}\n"
          + "fragment GQLFragmentVideoFile on VideoFileInterface {\n"
          + "  __typename\n"
          + "  mimetype\n"
          + "  publicLocation\n"
          + "  fileSize\n"
          + "  videoProfile {\n"
          + "    __typename\n"
          + "    id\n"
          + "    width\n"
          + "    height\n"
          + "  }\n"
          + "  subtitles {\n"
          + "    __typename\n"
          + "    edges {\n"
          + "      __typename\n"
          + "      node {\n"
          + "        __typename\n"
          + "        closed\n"
          + "        embedded\n"
          + "        language\n"
          + "        timedTextFiles(filter: {mimetype: {eq: \"text/vtt\"}}) {\n"
          + "          __typename\n"
          + "          edges {\n"
          + "            __typename\n"
          + "            node {\n"
          + "              __typename\n"
          + "              mimetype\n"
          + "              publicLocation\n"
          + "            }\n"
          + "          }\n"
          + "        }\n"
          + "      }\n"
          + "    }\n"
          + "  }\n"
          + "}\n"
          + "fragment GQLFragmentBroadcastOn on BroadcastEventInterface {\n"
          + "  __typename\n"
          + "  start\n"
          + "  end\n"
          + "  ...GQLTrackingParams\n"
          + "  publishedBy {\n"
          + "    __typename\n"
          + "    name\n"
          + "  }\n"
          + "  broadcastedOn {\n"
          + "    __typename\n"
          + "    edges {\n"
          + "      __typename\n"
          + "      node {\n"
          + "        __typename\n"
          + "        chromecastEntity\n"
          + "        streamingUrls(filter: {accessibleIn: {contains: $accessibleInFilter}}) {\n"
          + "          __typename\n"
          + "          edges {\n"
          + "            __typename\n"
          + "            node {\n"
          + "              __typename\n"
          + "              hasEmbeddedSubtitles\n"
          + "              publicLocation\n"
          + "              captions {\n"
          + "                __typename\n"
          + "                edges {\n"
          + "                  __typename\n"
          + "                  node {\n"
          + "                    __typename\n"
          + "                    closed\n"
          + "                    embedded\n"
          + "                    language\n"
          + "                    timedTextFiles(filter: {mimetype: {eq: \"text/vtt\"}}) {\n"
          + "                      __typename\n"
          + "                      edges {\n"
          + "                        __typename\n"
          + "                        node {\n"
          + "                          __typename\n"
          + "                          mimetype\n"
          + "                          publicLocation\n"
          + "                        }\n"
          + "                      }\n"
          + "                    }\n"
          + "                  }\n"
          + "                }\n"
          + "              }\n"
          + "            }\n"
          + "          }\n"
          + "        }\n"
          + "      }\n"
          + "    }\n"
          + "  }\n"
          + "}");

  /**
   * A single anonymous OperationName with a fixed label; name() returns this same instance for
   * every query object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "MyBookmarksQuery";
    }
  };

  /**
   * Set once in the constructor and returned as-is by variables(), so a query object always sends
   * the same values; reading another page needs a new query object.
   */
  private final MyBookmarksQuery.Variables variables;

  /**
   * accessibleInFilter and now are required values, but cursor is an Input wrapper. The wrapper
   * itself must not be null, while an absent Input leaves the cursor out of the request. Pass
   * Input.absent() rather than null to read from the start, or the check below throws.
   */
  public MyBookmarksQuery(String accessibleInFilter, Input<String> cursor, Long now) {
    Utils.checkNotNull(accessibleInFilter, "accessibleInFilter == null");
    Utils.checkNotNull(cursor, "cursor == null");
    Utils.checkNotNull(now, "now == null");
    // Variables reads cursor.defined at once while building its value map, which is why the
    // wrapper had to be checked non-null first.
    variables = new MyBookmarksQuery.Variables(accessibleInFilter, cursor, now);
  }

  /**
   * The builder starts with an absent cursor, so a caller that never sets one reads from the start
   * of the bookmarks.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<MyBookmarksQuery.Data> responseFieldMapper() {
    // A fresh mapper tree is built on each call. It starts at the reply's data object and descends
    // through Viewer, Me and Bookmarks down to each edge's Node.
    return new MyBookmarksQuery.Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    // The composer reads this query's name and its variables through the Variables marshaller; the
    // two flags decide whether operationId, QUERY_DOCUMENT or both go into the body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Response<MyBookmarksQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. The parser reads the JSON reply and builds Data through
    // responseFieldMapper(), converting custom scalars such as ID and DATETIME with the given
    // adapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<MyBookmarksQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload does the work.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<MyBookmarksQuery.Data> parse(BufferedSource source) throws IOException {
    // Same as the two-argument form with ScalarTypeAdapters.DEFAULT; use that form when custom
    // scalar adapters are registered.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<MyBookmarksQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Plain request: the persisted-query flag is off and the full query text is included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same as the overload above, with ScalarTypeAdapters.DEFAULT used for the ID and DATETIME
    // variables.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public MyBookmarksQuery.Variables variables() {
    return variables;
  }

  // Hash identifying the persisted form of this query.
  @Override
  public String operationId() {
    return "bac501e05d04d315cd707017e9b7649e867276034e51a040398baea5cabb1383";
  }

  @Override
  public MyBookmarksQuery.Data wrapData(MyBookmarksQuery.Data data) {
    // Data is both the raw and the wrapped type in this Query's type parameters, so the value is
    // returned unchanged.
    return data;
  }

  /**
   * One bookmarked item: its type name and id, read directly, plus the clip fragment's fields held
   * in fragments. In the reply both sets of fields sit side by side in the same JSON object, so
   * reading and writing both work on that one level.
   */
  public static class Node {
    /**
     * The mapper and the marshaller reach FIELDS[0] and FIELDS[1] by index. id is the ID custom
     * scalar and, like __typename, is marked not optional; the constructor also rejects a null for
     * either.
     */
    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    final String typeName;

    final String id;

    /**
     * Holds the clip fields read at the node's own level; the constructor rejects null.
     */
    private final Fragments fragments;

    /**
     * Caches for toString and hashCode. They are transient, so serialization skips them, and
     * volatile, so a thread that sees hashCodeComputed as true also sees the cachedHashCode
     * written before it.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * All three arguments must be non-null: no field of a node is optional.
     */
    public Node(String typeName, String id, Fragments fragments) {
      this.typeName = Utils.checkNotNull(typeName, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes in the same order the mapper reads: type name, then id, then the fragment's fields
     * into this same writer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typeName);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      // Equality compares all three fields by value, so two nodes parsed from identical replies
      // are equal even though they are separate objects.
      if (obj == this) {
        return true;
      }
      if (obj instanceof Node) {
        final Node that = (Node) obj;
        return this.typeName.equals(that.typeName)
            && this.id.equals(that.id)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash starts at 1, and for each field it multiplies by 1000003 and then XORs in that
      // field's hash. Int overflow wraps silently. For a node this gives ((1000003 ^
      // typeName.hashCode()) * 1000003 ^ id.hashCode()) * 1000003 ^ fragments.hashCode().
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typeName.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        // The value is stored before the flag is set. Reversing these two writes would let another
        // thread see the flag and read a hash of 0. Two threads racing here compute the same value
        // from the same final fields.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // Built on the first call from final fields, so the cached text always matches them; a race
      // at worst builds the same string twice.
      if (cachedToString == null) {
        cachedToString = "Node{"
            + "__typename=" + typeName + ", "
            + "id=" + id + ", "
            + "fragments=" + fragments
            + "}";
      }
      return cachedToString;
    }

    /**
     * A single NodeMapper, together with its FragmentsMapper, is reused for every edge on a page,
     * because EdgeMapper holds one instance and BookmarksMapper reuses that EdgeMapper for each
     * list item.
     */
    public static final class NodeMapper implements ResponseFieldMapper<Node> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public Node map(ResponseReader reader) {
        // Reads in FIELDS order. The fragment is then read from the same reader, so its fields
        // come from the node's own JSON object.
        final String __typename = reader.readString(FIELDS[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final Fragments fragments = fragmentsMapper.map(reader);
        return new Node(__typename, id, fragments);
      }
    }

    /**
     * Wraps the node's spread of the clip fragment; equality, hash and text all delegate to that
     * one ClipFragment.
     */
    public static class Fragments {
      final ClipFragment clipFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(ClipFragment clipFragment) {
        // The fragment is required; the message names the fragment as it is spelled in the query
        // text.
        this.clipFragment = Utils.checkNotNull(clipFragment, "gQLFragmentClip == null");
      }

      public ClipFragment clipFragment() {
        return this.clipFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the enclosing node's object rather
            // than nesting them.
            writer.writeFragment(clipFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object obj) {
        if (obj == this) {
          return true;
        }
        if (obj instanceof Fragments) {
          final Fragments that = (Fragments) obj;
          return this.clipFragment.equals(that.clipFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          // With a single field the hash is 1000003 ^ clipFragment.hashCode().
          int h = 1;
          h *= 1000003;
          h ^= clipFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
              + "gQLFragmentClip=" + clipFragment
              + "}";
        }
        return cachedToString;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment pseudo-field with no type conditions, so the clip fragment is read for each
         * node whatever its __typename.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final ClipFragment.ClipFragmentMapper clipFragmentMapper = new ClipFragment.ClipFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The anonymous reader only forwards to the shared clipFragmentMapper; a null result
          // would fail the check in the Fragments constructor.
          final ClipFragment clipFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ClipFragment>() {
            @Override
            public ClipFragment read(ResponseReader reader) {
              return clipFragmentMapper.map(reader);
            }
          });
          return new Fragments(clipFragment);
        }
      }
    }
  }

  /**
   * One entry in the bookmarks connection: the cursor that marks its position and the node it
   * points to. Unlike the fields of Node, the node here is optional, so an edge can exist with
   * node set to null.
   */
  public static class Edge {
    /**
     * The true flag on FIELDS[2] marks node as optional. This matches the constructor, which does
     * not check node, and the null-aware equals, hashCode and marshaller.
     */
    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("cursor", "cursor", null, false, Collections.emptyList()), ResponseField.forObject("node", "node", null, true, Collections.emptyList())};

    final String typeName;

    final String cursor;

    final Node node;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Edge(String typeName, String cursor, Node node) {
      this.typeName = Utils.checkNotNull(typeName, "__typename == null");
      // The cursor is required; a later query can pass it as its cursor variable to continue after
      // this edge.
      this.cursor = Utils.checkNotNull(cursor, "cursor == null");
      this.node = node;
    }

    public String cursor() {
      return this.cursor;
    }

    public Node node() {
      return this.node;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typeName);
          writer.writeString(FIELDS[1], cursor);
          // A null node is written out as a null object rather than skipped.
          writer.writeObject(FIELDS[2], node != null ? node.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof Edge) {
        final Edge that = (Edge) obj;
        return this.typeName.equals(that.typeName)
            && this.cursor.equals(that.cursor)
            && (this.node == null ? that.node == null : this.node.equals(that.node));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typeName.hashCode();
        h *= 1000003;
        h ^= cursor.hashCode();
        h *= 1000003;
        // A null node adds 0 to the hash, which fits equals, where two null nodes compare equal.
        h ^= (node == null) ? 0 : node.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Edge{"
            + "__typename=" + typeName + ", "
            + "cursor=" + cursor + ", "
            + "node=" + node
            + "}";
      }
      return cachedToString;
    }

    public static final class EdgeMapper implements ResponseFieldMapper<Edge> {
      final Node.NodeMapper nodeMapper = new Node.NodeMapper();

      @Override
      public Edge map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String cursor = reader.readString(FIELDS[1]);
        // readObject calls the inner reader only when the reply holds an object here; for a JSON
        // null it returns null without calling nodeMapper.
        final Node node = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Node>() {
          @Override
          public Node read(ResponseReader reader) {
            return nodeMapper.map(reader);
          }
        });
        return new Edge(__typename, cursor, node);
      }
    }
  }

  /**
   * The connection's paging state, reduced to whether more bookmarks exist after this page.
   */
  public static class PageInfo {
    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.emptyList())};

    final String typeName;

    final boolean hasNextPage;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public PageInfo(String typeName, boolean hasNextPage) {
      this.typeName = Utils.checkNotNull(typeName, "__typename == null");
      // hasNextPage is a primitive boolean, so it has no null state; the mapper unboxes the value
      // it reads.
      this.hasNextPage = hasNextPage;
    }

    public boolean hasNextPage() {
      return this.hasNextPage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typeName);
          writer.writeBoolean(FIELDS[1], hasNextPage);
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof PageInfo) {
        final PageInfo that = (PageInfo) obj;
        return this.typeName.equals(that.typeName)
            && this.hasNextPage == that.hasNextPage;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typeName.hashCode();
        h *= 1000003;
        // Boolean's hash is 1231 for true and 1237 for false, so two pages that differ only in
        // hasNextPage still hash differently.
        h ^= Boolean.valueOf(hasNextPage).hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "PageInfo{"
            + "__typename=" + typeName + ", "
            + "hasNextPage=" + hasNextPage
            + "}";
      }
      return cachedToString;
    }

    public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo> {
      @Override
      public PageInfo map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The Boolean returned by readBoolean is unboxed on assignment, so a null value would
        // throw a NullPointerException here.
        final boolean hasNextPage = reader.readBoolean(FIELDS[1]);
        return new PageInfo(__typename, hasNextPage);
      }
    }
  }

  /**
   * One page of the viewer's bookmarks: its paging state and its edges in reply order. Both
   * pageInfo and edges are optional and may be null.
   */
  public static class Bookmarks {
    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("pageInfo", "pageInfo", null, true, Collections.emptyList()), ResponseField.forList("edges", "edges", null, true, Collections.emptyList())};

    final String typeName;

    final PageInfo pageInfo;

    final List<Edge> edges;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Bookmarks(String typeName, PageInfo pageInfo, List<Edge> edges) {
      this.typeName = Utils.checkNotNull(typeName, "__typename == null");
      // pageInfo and edges are stored without checks, and the list is kept as given rather than
      // copied.
      this.pageInfo = pageInfo;
      this.edges = edges;
    }

    public List<Edge> edges() {
      return this.edges;
    }

    public PageInfo pageInfo() {
      return this.pageInfo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typeName);
          writer.writeObject(FIELDS[1], pageInfo != null ? pageInfo.marshaller() : null);
          // Each item is written through its own Edge marshaller, so the written list follows the
          // order the list holds.
          writer.writeList(FIELDS[2], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Edge) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof Bookmarks) {
        final Bookmarks that = (Bookmarks) obj;
        return this.typeName.equals(that.typeName)
            && (this.pageInfo == null ? that.pageInfo == null : this.pageInfo.equals(that.pageInfo))
            && (this.edges == null ? that.edges == null : this.edges.equals(that.edges));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typeName.hashCode();
        h *= 1000003;
        // A null pageInfo or null edges adds 0, matching the null-aware equals. The edges part
        // uses List.hashCode, so the order of the edges changes the hash.
        h ^= (pageInfo == null) ? 0 : pageInfo.hashCode();
        h *= 1000003;
        h ^= (edges == null) ? 0 : edges.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Bookmarks{"
            + "__typename=" + typeName + ", "
            + "pageInfo=" + pageInfo + ", "
            + "edges=" + edges
            + "}";
      }
      return cachedToString;
    }

    public static final class BookmarksMapper implements ResponseFieldMapper<Bookmarks> {
      final PageInfo.PageInfoMapper pageInfoMapper = new PageInfo.PageInfoMapper();

      final Edge.EdgeMapper edgeMapper = new Edge.EdgeMapper();

      @Override
      public Bookmarks map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // pageInfo and the edges are read with two separate mappers that this mapper holds and
        // reuses on every call.
        final PageInfo pageInfo = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<PageInfo>() {
          @Override
          public PageInfo read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        // Each list element is read as an object through the shared edgeMapper; the resulting list
        // keeps the order of the reply.
        final List<Edge> edges = reader.readList(FIELDS[2], new ResponseReader.ListReader<Edge>() {
          @Override
          public Edge read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Edge>() {
              @Override
              public Edge read(ResponseReader reader) {
                return edgeMapper.map(reader);
              }
            });
          }
        });
        return new Bookmarks(__typename, pageInfo, edges);
      }
    }
  }

  /**
   * The account object within the viewer. It carries only the bookmarks connection, which may be
   * null.
   */
  public static class Me {
    // Bookmarks are fetched 20 per page, continuing after the "cursor" variable.
    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("bookmarks", "bookmarks", new UnmodifiableMapBuilder<String, Object>(2).put("first", 20).put("after", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "cursor").build()).build(), true, Collections.emptyList())};

    final String typeName;

    final Bookmarks bookmarks;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Me(String typeName, Bookmarks bookmarks) {
      this.typeName = Utils.checkNotNull(typeName, "__typename == null");
      this.bookmarks = bookmarks;
    }

    public Bookmarks bookmarks() {
      return this.bookmarks;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typeName);
          // Writes bookmarks under FIELDS[1], whose recorded arguments tie it to the page size and
          // the cursor variable.
          writer.writeObject(FIELDS[1], bookmarks != null ? bookmarks.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof Me) {
        final Me that = (Me) obj;
        return this.typeName.equals(that.typeName)
            && (this.bookmarks == null ? that.bookmarks == null : this.bookmarks.equals(that.bookmarks));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typeName.hashCode();
        h *= 1000003;
        h ^= (bookmarks == null) ? 0 : bookmarks.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Me{"
            + "__typename=" + typeName + ", "
            + "bookmarks=" + bookmarks
            + "}";
      }
      return cachedToString;
    }

    public static final class MeMapper implements ResponseFieldMapper<Me> {
      final Bookmarks.BookmarksMapper bookmarksMapper = new Bookmarks.BookmarksMapper();

      @Override
      public Me map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Bookmarks bookmarks = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Bookmarks>() {
          @Override
          public Bookmarks read(ResponseReader reader) {
            return bookmarksMapper.map(reader);
          }
        });
        return new Me(__typename, bookmarks);
      }
    }
  }

  /**
   * Top-level object of the reply. It wraps the optional me object, which is null when the reply
   * gives no me object.
   */
  public static class Viewer {
    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("me", "me", null, true, Collections.emptyList())};

    final String typeName;

    final Me me;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Viewer(String typeName, Me me) {
      this.typeName = Utils.checkNotNull(typeName, "__typename == null");
      this.me = me;
    }

    public Me me() {
      return this.me;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typeName);
          writer.writeObject(FIELDS[1], me != null ? me.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof Viewer) {
        final Viewer that = (Viewer) obj;
        return this.typeName.equals(that.typeName)
            && (this.me == null ? that.me == null : this.me.equals(that.me));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typeName.hashCode();
        h *= 1000003;
        h ^= (me == null) ? 0 : me.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Viewer{"
            + "__typename=" + typeName + ", "
            + "me=" + me
            + "}";
      }
      return cachedToString;
    }

    /**
     * Reads the type name, then the me object through the one MeMapper this mapper holds; when me
     * is null in the reply, it reads null.
     */
    public static final class ViewerMapper implements ResponseFieldMapper<Viewer> {
      final Me.MeMapper meMapper = new Me.MeMapper();

      @Override
      public Viewer map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Me me = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Me>() {
          @Override
          public Me read(ResponseReader reader) {
            return meMapper.map(reader);
          }
        });
        return new Viewer(__typename, me);
      }
    }
  }

  /**
   * Root of the reply. Unlike the nested types it has no __typename, and its only field, viewer,
   * may be null.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] FIELDS = {ResponseField.forObject("viewer", "viewer", null, true, Collections.emptyList())};

    final Viewer viewer;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(Viewer viewer) {
      // Not checked: a reply whose viewer is null yields Data with a null viewer, so callers must
      // test viewer() before reaching me and bookmarks.
      this.viewer = viewer;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Root marshaller: it writes the whole tree by calling each nested marshaller in turn,
          // down to the clip fragments.
          writer.writeObject(FIELDS[0], viewer != null ? viewer.marshaller() : null);
        }
      };
    }

    public Viewer viewer() {
      return this.viewer;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof Data) {
        final Data that = (Data) obj;
        return (this.viewer == null ? that.viewer == null : this.viewer.equals(that.viewer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // With a null viewer the hash is 1 * 1000003 ^ 0 = 1000003.
        h ^= (viewer == null) ? 0 : viewer.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
            + "viewer=" + viewer
            + "}";
      }
      return cachedToString;
    }

    /**
     * Entry point of the mapper tree returned by responseFieldMapper(). Each level's mapper holds
     * the next level's mapper as a field, so one DataMapper builds the whole chain once.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final Viewer.ViewerMapper viewerMapper = new Viewer.ViewerMapper();

      @Override
      public Data map(ResponseReader reader) {
        // viewer is read as an optional object, so a JSON null ends the walk at this level.
        final Viewer viewer = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<Viewer>() {
          @Override
          public Viewer read(ResponseReader reader) {
            return viewerMapper.map(reader);
          }
        });
        return new Data(viewer);
      }
    }
  }

  /**
   * The values sent with the request, in two views: valueMap for lookup by name, and marshaller
   * for writing the JSON variables object. Both leave out the cursor when its Input is not
   * defined.
   */
  public static final class Variables extends Operation.Variables {
    private final String accessibleInFilter;

    private final Input<String> cursor;

    /**
     * now is a Long sent as the DATETIME custom scalar; how the number is written out depends on
     * the scalar adapter in use for that type.
     */
    private final Long now;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists accessibleInFilter, then cursor when
     * present, then now. The writer in marshaller() emits the same keys, in the same order and under the
     * same cursor condition, so both places must change together.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so a Variables object comes only from the MyBookmarksQuery constructor,
     * which has already rejected nulls.
     */
    Variables(String accessibleInFilter, Input<String> cursor, Long now) {
      this.accessibleInFilter = accessibleInFilter;
      this.cursor = cursor;
      this.now = now;
      this.valueMap.put("accessibleInFilter", accessibleInFilter);
      // The cursor is only sent when it was set.
      if (cursor.defined) {
        this.valueMap.put("cursor", cursor.value);
      }
      this.valueMap.put("now", now);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // accessibleInFilter is written as the ID custom scalar, matching its ID! type in the
          // query text.
          writer.writeCustom("accessibleInFilter", CustomType.ID, accessibleInFilter);
          if (cursor.defined) {
            // Written as a plain String. A defined Input that holds null writes an explicit null
            // cursor, which is not the same as leaving the key out.
            writer.writeString("cursor", (String) cursor.value);
          }
          // now is written last, after the optional cursor, in the same order as valueMap.
          writer.writeCustom("now", CustomType.DATETIME, now);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view of the map filled in the constructor; nothing else in the
      // class adds to that map.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Collects the three variables step by step. Each setter returns this builder so calls can
   * chain, and build() passes the values to the MyBookmarksQuery constructor.
   */
  public static final class Builder {
    private String accessibleInFilter;

    /**
     * Starts absent, so a query built without calling cursor(...) omits the variable and reads
     * from the start.
     */
    private Input<String> cursor = Input.absent();

    private Long now;

    /**
     * Package-private; MyBookmarksQuery.builder() is the way to get a builder.
     */
    Builder() {
    }

    public Builder accessibleInFilter(String accessibleInFilter) {
      this.accessibleInFilter = accessibleInFilter;
      return this;
    }

    public Builder cursor(String cursor) {
      // Input.fromNullable marks the cursor as defined even when given null, so cursor(null) sends
      // an explicit null instead of omitting the variable. To omit the cursor, leave it unset.
      this.cursor = Input.fromNullable(cursor);
      return this;
    }

    /**
     * Required: build() throws if this was never set.
     */
    public Builder now(Long now) {
      this.now = now;
      return this;
    }

    /**
     * cursor is not checked here because its field starts at Input.absent() rather than null. The
     * constructor still checks all three values.
     */
    public MyBookmarksQuery build() {
      // Checked here, before the constructor runs, so a missing value fails with the same message
      // as a direct constructor call.
      Utils.checkNotNull(accessibleInFilter, "accessibleInFilter == null");
      Utils.checkNotNull(now, "now == null");
      return new MyBookmarksQuery(accessibleInFilter, cursor, now);
    }
  }
}
