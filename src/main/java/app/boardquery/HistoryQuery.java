/*
 * Builds one GraphQL query for the history connection under viewer.me, 20 entries per page sorted
 * by modification time, newest first, and turns the JSON response into a tree of immutable value
 * objects. A caller creates an instance with an access-filter ID, a timestamp and an optional page
 * cursor, through Builder or the constructor. The Apollo runtime then takes the query text,
 * variables and request body from it, and later parses the response with responseFieldMapper().
 * Parsing runs top-down from DataMapper through the Viewer, Me, Histories, PageInfo, Edge, Node
 * and Content mappers into ClipFragment. Each value type's marshaller() writes the same tree back
 * out, reusing that type's static FIELDS descriptors.
 */
package app.boardquery;

import app.fragments.ClipFragment;
import type.CustomType;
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
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okio.ByteString;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import java.io.IOException;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Data is used both as the raw parsed type and as the wrapped result, which is why wrapData hands
 * its argument straight back. Instances are immutable once built because the only state is the
 * final variables object.
 */
public final class HistoryQuery implements Query<HistoryQuery.Data, HistoryQuery.Data, HistoryQuery.Variables> {
   /**
    * Minified once, when the class is initialised. Three variables are declared here. $cursor
    * feeds the histories `after` argument. $now bounds the past and future broadcast lists.
    * $accessibleInFilter filters the streaming URLs. The pastBroadcasts list (first 1, start <=
    * now, START_DESC) yields at most the latest broadcast that has begun. The futureBroadcasts
    * list (end >= now, START_ASC) yields the running and upcoming ones in start order. Each
    * selection here must match the FIELDS arrays below, or mappers will look for keys the server
    * never sent.
    */
   public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query MyHistoryQuery($accessibleInFilter: ID!, $cursor: String, $now: DateTime!) {\n"
      + "  viewer {\n"
      + "    __typename\n"
      + "    me {\n"
      + "      __typename\n"
      + "      histories(first: 20, orderBy: MODIFIEDAT_DESC, after: $cursor) {\n"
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
      + "            content {\n"
      + "              __typename\n"
      + "              id\n"
      + "              ...GQLFragmentClip\n"
      + "            }\n"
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
      + "}"
   );
   /**
    * The name returned here has to equal the operation name in QUERY_DOCUMENT, because the runtime
    * reports and keys the operation by this value.
    */
   public static final OperationName OPERATION = new OperationName() {
      @Override
      public String name() {
         return "MyHistoryQuery";
      }
   };
   /**
    * Holds the only per-instance state; it is built in the constructor and shared by variables(),
    * the request body and the marshaller.
    */
   private final HistoryQuery.Variables variables;

   /**
    * All three arguments must be non-null, cursor included. An unset cursor is passed as an absent
    * Input rather than as null, which is what Builder does by default.
    */
   public HistoryQuery(String accessibleInFilter, Input<String> cursor, Long now) {
      Utils.checkNotNull(accessibleInFilter, "accessibleInFilter == null");
      Utils.checkNotNull(cursor, "cursor == null");
      Utils.checkNotNull(now, "now == null");
      this.variables = new HistoryQuery.Variables(accessibleInFilter, cursor, now);
   }

   @Override
   public String operationId() {
      return "86caed47302607218051bc522bbe9c04d7bcdfd1d37e99018b2675854460a3bf";
   }

   @Override
   public String queryDocument() {
      return QUERY_DOCUMENT;
   }

   @Override
   public OperationName name() {
      return OPERATION;
   }

   @Override
   public ByteString composeRequestBody(boolean asBackwardCompatibleType, boolean requiresReflectionDataType, ScalarTypeAdapters scalarTypeAdapters) {
      return OperationRequestBodyComposer.compose(this, asBackwardCompatibleType, requiresReflectionDataType, scalarTypeAdapters);
   }

   @Override
   public Response<HistoryQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
      return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
   }

   @Override
   public Response<HistoryQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
      // Copies the bytes into a fresh okio Buffer so the BufferedSource overload can read them.
      // The caller's ByteString is left untouched.
      return parse(new Buffer().write(byteString), scalarTypeAdapters);
   }

   @Override
   public Response<HistoryQuery.Data> parse(BufferedSource source) throws IOException {
      // Falls back to ScalarTypeAdapters.DEFAULT. A caller that needs its own adapter for the ID
      // or DATETIME scalars must use the two-argument overloads.
      return parse(source, ScalarTypeAdapters.DEFAULT);
   }

   @Override
   public Response<HistoryQuery.Data> parse(ByteString byteString) throws IOException {
      return parse(byteString, ScalarTypeAdapters.DEFAULT);
   }

   @Override
   public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
      return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
   }

   @Override
   public ByteString composeRequestBody() {
      return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
   }

   @Override
   public Variables variables() {
      return this.variables;
   }

   @Override
   public ResponseFieldMapper<HistoryQuery.Data> responseFieldMapper() {
      // A new mapper chain is built on every call, so no parsing state carries over between
      // responses.
      return new HistoryQuery.Data.DataMapper();
   }

   @Override
   public HistoryQuery.Data wrapData(HistoryQuery.Data data) {
      // Identity, since Data already is the result type named in the Query signature.
      return data;
   }

   public static HistoryQuery.Builder builder() {
      return new HistoryQuery.Builder();
   }

   /**
    * Collects the query arguments step by step. build() enforces the same non-null rules as the
    * constructor except for cursor, which starts absent.
    */
   public static final class Builder {
      private String accessibleInFilter;
      private Long now;
      /**
       * Starts absent, so a first-page query leaves "cursor" out of both valueMap and the written
       * variables entirely. Calling cursor(...) replaces this with Input.fromNullable of the given
       * value.
       */
      private Input<String> cursor = Input.absent();

      Builder() {
      }

      public HistoryQuery.Builder accessibleInFilter(String accessibleInFilter) {
         this.accessibleInFilter = accessibleInFilter;
         return this;
      }

      /**
       * To fetch the next page, pass the cursor of the last Edge in the previous result while its
       * PageInfo reports hasNextPage; the query sends this value as the histories `after`
       * argument.
       */
      public HistoryQuery.Builder cursor(String cursor) {
         this.cursor = Input.fromNullable(cursor);
         return this;
      }

      public HistoryQuery.Builder now(Long now) {
         this.now = now;
         return this;
      }

      /**
       * Fails fast when accessibleInFilter or now was never set. cursor needs no check because its
       * field is never null.
       */
      public HistoryQuery build() {
         Utils.checkNotNull(this.accessibleInFilter, "accessibleInFilter == null");
         Utils.checkNotNull(this.now, "now == null");
         return new HistoryQuery(accessibleInFilter, cursor, now);
      }
   }

   /**
    * Holds the three values twice: as typed fields for marshalling and as a name-to-value map for
    * valueMap(). The constructor keeps the two in step.
    */
   public static final class Variables extends Operation.Variables {
      private final String accessibleInFilter;
      private final Input<String> cursor;
      private final Long now;
      /**
       * A LinkedHashMap keeps insertion order, so valueMap() lists accessibleInFilter, then cursor
       * (if defined), then now.
       */
      private final transient Map<String, Object> valueMap = new LinkedHashMap();

      Variables(String accessibleInFilter, Input<String> cursor, Long now) {
         this.accessibleInFilter = accessibleInFilter;
         this.cursor = cursor;
         this.now = now;
         this.valueMap.put("accessibleInFilter", accessibleInFilter);
         // Only a defined cursor gets a map entry. An absent cursor is different from a cursor
         // explicitly set to null, which would be stored as a null value.
         if (cursor.defined) {
            this.valueMap.put("cursor", cursor.value);
         }

         this.valueMap.put("now", now);
      }

      @Override
      public Map<String, Object> valueMap() {
         // Read-only view over the live map; callers cannot add or remove variables through it.
         return Collections.unmodifiableMap(this.valueMap);
      }

      @Override
      public InputFieldMarshaller marshaller() {
         return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
               // Written through the ID scalar adapter rather than as a plain string, matching the
               // `ID!` type declared in the query.
               writer.writeCustom("accessibleInFilter", CustomType.ID, Variables.this.accessibleInFilter);
               // Mirrors the check in the constructor, so an absent cursor is never written, not
               // even as null.
               if (Variables.this.cursor.defined) {
                  writer.writeString("cursor", (String)Variables.this.cursor.value);
               }

               // The Long goes through whatever adapter is registered for DATETIME in the
               // ScalarTypeAdapters in use. That adapter therefore decides how the timestamp is
               // encoded.
               writer.writeCustom("now", CustomType.DATETIME, Variables.this.now);
            }
         };
      }
   }

   /**
    * Root of the parsed response. viewer is optional in FIELDS, so it may be null when the server
    * sends no viewer object.
    */
   public static class Data implements Operation.Data {
      /**
       * Index 0 is shared by the marshaller and DataMapper; the boolean true marks viewer as
       * optional.
       */
      static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forObject("viewer", "viewer", null, true, Collections.emptyList())};
      final HistoryQuery.Viewer viewer;
      /**
       * These three lazily cache toString() and hashCode(). That only works because every field
       * they read is final and set once in the constructor.
       */
      private transient volatile String $toString;
      private transient volatile int $hashCode;
      private transient volatile boolean $hashCodeMemoized;

      public Data(HistoryQuery.Viewer viewer) {
         this.viewer = viewer;
      }

      public HistoryQuery.Viewer getViewer() {
         return this.viewer;
      }

      @Override
      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               // A null viewer is written as an explicit null object instead of being skipped.
               writer.writeObject(HistoryQuery.Data.FIELDS[0], Data.this.viewer != null ? Data.this.viewer.marshaller() : null);
            }
         };
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof HistoryQuery.Data)) {
            return false;
         } else {
            HistoryQuery.Data that = (HistoryQuery.Data)o;
            // Two Data objects are equal when both viewers are null or the viewers are equal.
            // Nested types compare the same way, down to ClipFragment.
            return this.viewer == null ? that.viewer == null : this.viewer.equals(that.viewer);
         }
      }

      @Override
      public int hashCode() {
         // Multiply-then-xor hash with prime 1000003, computed once and reused after that. With a
         // null viewer: h = 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003, so every empty Data
         // hashes to 1000003.
         if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.viewer == null ? 0 : this.viewer.hashCode();
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
         }

         return this.$hashCode;
      }

      @Override
      public String toString() {
         // Built once from the nested toString() calls, so the first call walks the whole response
         // tree.
         if (this.$toString == null) {
            this.$toString = "Data{viewer=" + this.viewer + "}";
         }

         return this.$toString;
      }

      /**
       * Entry point for parsing. It owns one ViewerMapper, which in turn owns the next mapper
       * down, so a single DataMapper holds the whole chain.
       */
      public static final class DataMapper implements ResponseFieldMapper<HistoryQuery.Data> {
         final HistoryQuery.Viewer.ViewerMapper viewerMapper = new HistoryQuery.Viewer.ViewerMapper();

         public DataMapper() {
         }

         @Override
         public HistoryQuery.Data map(ResponseReader reader) {
            // readObject calls the inner reader only when the viewer field holds an object; the
            // nested fields are then read from that object's sub-reader.
            HistoryQuery.Viewer viewer = reader.readObject(HistoryQuery.Data.FIELDS[0], new ResponseReader.ObjectReader<HistoryQuery.Viewer>() {
               @Override
               public HistoryQuery.Viewer read(ResponseReader reader) {
                  return DataMapper.this.viewerMapper.map(reader);
               }
            });
            return new HistoryQuery.Data(viewer);
         }
      }
   }

   public static class Viewer {
      /**
       * FIELDS[0] is the required __typename and FIELDS[1] the optional me object. ViewerMapper
       * reads and the marshaller writes in this same index order.
       */
      static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("me", "me", null, true, Collections.emptyList())};
      final String __typename;
      final HistoryQuery.Me me;
      private transient volatile String $toString;
      private transient volatile int $hashCode;
      private transient volatile boolean $hashCodeMemoized;

      public Viewer(String __typename, HistoryQuery.Me me) {
         // __typename is required at every level of this tree, so a response object without it
         // fails construction here instead of producing a partial value.
         this.__typename = Utils.checkNotNull(__typename, "__typename == null");
         this.me = me;
      }

      public HistoryQuery.Me getMe() {
         return this.me;
      }

      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               writer.writeString(HistoryQuery.Viewer.FIELDS[0], Viewer.this.__typename);
               writer.writeObject(HistoryQuery.Viewer.FIELDS[1], Viewer.this.me != null ? Viewer.this.me.marshaller() : null);
            }
         };
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof HistoryQuery.Viewer)) {
            return false;
         } else {
            HistoryQuery.Viewer that = (HistoryQuery.Viewer)o;
            // __typename is compared directly because it is never null, while me may be null and
            // is compared null-safely.
            return this.__typename.equals(that.__typename) && (this.me == null ? that.me == null : this.me.equals(that.me));
         }
      }

      @Override
      public int hashCode() {
         // Same scheme as Data.hashCode with one more round. h = ((1000003 ^ typenameHash) *
         // 1000003) ^ meHash, where int overflow simply wraps and a null me adds 0.
         if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.me == null ? 0 : this.me.hashCode();
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
         }

         return this.$hashCode;
      }

      @Override
      public String toString() {
         if (this.$toString == null) {
            this.$toString = "Viewer{__typename=" + this.__typename + ", me=" + this.me + "}";
         }

         return this.$toString;
      }

      public static final class ViewerMapper implements ResponseFieldMapper<HistoryQuery.Viewer> {
         final HistoryQuery.Me.MeMapper meMapper = new HistoryQuery.Me.MeMapper();

         public ViewerMapper() {
         }

         /**
          * Reads __typename first, then the nested me object through the MeMapper this mapper
          * owns.
          */
         @Override
         public HistoryQuery.Viewer map(ResponseReader reader) {
            String __typename = reader.readString(HistoryQuery.Viewer.FIELDS[0]);
            HistoryQuery.Me me = reader.readObject(HistoryQuery.Viewer.FIELDS[1], new ResponseReader.ObjectReader<HistoryQuery.Me>() {
               @Override
               public HistoryQuery.Me read(ResponseReader reader) {
                  return ViewerMapper.this.meMapper.map(reader);
               }
            });
            return new HistoryQuery.Viewer(__typename, me);
         }
      }
   }

   public static class Me {
      /**
       * The arguments map gives the reader the exact arguments used in QUERY_DOCUMENT: first 20,
       * MODIFIEDAT_DESC, and `after` as a variable reference. The nested map with kind "Variable"
       * and variableName "cursor" tells the runtime to take that value from the operation
       * variables instead of a literal. It must stay in step with the query text.
       */
      static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("histories", "histories", new UnmodifiableMapBuilder<String, Object>(3).put("first", 20).put("orderBy", "MODIFIEDAT_DESC").put("after", (new UnmodifiableMapBuilder<String, Object>(2)).put("kind", "Variable").put("variableName", "cursor").build()).build(), true, Collections.emptyList())};
      final String __typename;
      final HistoryQuery.Histories histories;
      private transient volatile String $toString;
      private transient volatile int $hashCode;
      private transient volatile boolean $hashCodeMemoized;

      /**
       * histories may be null, because its FIELDS entry is optional.
       */
      public Me(String __typename, HistoryQuery.Histories histories) {
         this.__typename = Utils.checkNotNull(__typename, "__typename == null");
         this.histories = histories;
      }

      public HistoryQuery.Histories getHistories() {
         return this.histories;
      }

      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               writer.writeString(HistoryQuery.Me.FIELDS[0], Me.this.__typename);
               // Writes histories through its own marshaller, which recurses into pageInfo and
               // each edge in turn.
               writer.writeObject(HistoryQuery.Me.FIELDS[1], Me.this.histories != null ? Me.this.histories.marshaller() : null);
            }
         };
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof HistoryQuery.Me)) {
            return false;
         } else {
            HistoryQuery.Me that = (HistoryQuery.Me)o;
            return this.__typename.equals(that.__typename) && (this.histories == null ? that.histories == null : this.histories.equals(that.histories));
         }
      }

      @Override
      public int hashCode() {
         if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.histories == null ? 0 : this.histories.hashCode();
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
         }

         return this.$hashCode;
      }

      @Override
      public String toString() {
         if (this.$toString == null) {
            this.$toString = "Me{__typename=" + this.__typename + ", histories=" + this.histories + "}";
         }

         return this.$toString;
      }

      public static final class MeMapper implements ResponseFieldMapper<HistoryQuery.Me> {
         final HistoryQuery.Histories.HistoriesMapper historiesMapper = new HistoryQuery.Histories.HistoriesMapper();

         public MeMapper() {
         }

         @Override
         public HistoryQuery.Me map(ResponseReader reader) {
            String __typename = reader.readString(HistoryQuery.Me.FIELDS[0]);
            // Delegates to the HistoriesMapper owned by this mapper. The `after` argument in
            // FIELDS affects which cached field the reader resolves, not how the object is built.
            HistoryQuery.Histories histories = reader.readObject(HistoryQuery.Me.FIELDS[1], new ResponseReader.ObjectReader<HistoryQuery.Histories>() {
               @Override
               public HistoryQuery.Histories read(ResponseReader reader) {
                  return MeMapper.this.historiesMapper.map(reader);
               }
            });
            return new HistoryQuery.Me(__typename, histories);
         }
      }
   }

   public static class Histories {
      /**
       * pageInfo (index 1) and edges (index 2) are both optional, so Histories can hold a null
       * page info or a null list.
       */
      static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("pageInfo", "pageInfo", null, true, Collections.emptyList()), ResponseField.forList("edges", "edges", null, true, Collections.emptyList())};
      final String __typename;
      final HistoryQuery.PageInfo pageInfo;
      final List<HistoryQuery.Edge> edges;
      private transient volatile String $toString;
      private transient volatile int $hashCode;
      private transient volatile boolean $hashCodeMemoized;

      /**
       * The edges list is stored as given, without copying; a caller holding that list still
       * reaches the same object.
       */
      public Histories(String __typename, HistoryQuery.PageInfo pageInfo, List<HistoryQuery.Edge> edges) {
         this.__typename = Utils.checkNotNull(__typename, "__typename == null");
         this.pageInfo = pageInfo;
         this.edges = edges;
      }

      public HistoryQuery.PageInfo getPageInfo() {
         return this.pageInfo;
      }

      public List<HistoryQuery.Edge> getEdges() {
         return this.edges;
      }

      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               writer.writeString(HistoryQuery.Histories.FIELDS[0], Histories.this.__typename);
               writer.writeObject(HistoryQuery.Histories.FIELDS[1], Histories.this.pageInfo != null ? Histories.this.pageInfo.marshaller() : null);
               // Each element is cast to Edge and its marshaller() is called without a null check.
               // A list passed to the constructor therefore must contain no null items for writing
               // to succeed.
               writer.writeList(HistoryQuery.Histories.FIELDS[2], Histories.this.edges, new ResponseWriter.ListWriter() {
                  @Override
                  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                     Iterator iterator = items.iterator();

                     while(iterator.hasNext()) {
                        HistoryQuery.Edge item = (HistoryQuery.Edge)iterator.next();
                        listItemWriter.writeObject(item.marshaller());
                     }

                  }
               });
            }
         };
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof HistoryQuery.Histories)) {
            return false;
         } else {
            HistoryQuery.Histories that = (HistoryQuery.Histories)o;
            // Edges are compared with List.equals, so order matters: the same edges in a different
            // order make two Histories unequal.
            return this.__typename.equals(that.__typename) && (this.pageInfo == null ? that.pageInfo == null : this.pageInfo.equals(that.pageInfo)) && (this.edges == null ? that.edges == null : this.edges.equals(that.edges));
         }
      }

      @Override
      public int hashCode() {
         if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.pageInfo == null ? 0 : this.pageInfo.hashCode();
            h *= 1000003;
            // List.hashCode combines the element hashes in order, which in turn calls
            // Edge.hashCode for each item.
            h ^= this.edges == null ? 0 : this.edges.hashCode();
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
         }

         return this.$hashCode;
      }

      @Override
      public String toString() {
         if (this.$toString == null) {
            this.$toString = "Histories{__typename=" + this.__typename + ", pageInfo=" + this.pageInfo + ", edges=" + this.edges + "}";
         }

         return this.$toString;
      }

      /**
       * Owns one PageInfoMapper and one EdgeMapper, both reused for every element of a response.
       */
      public static final class HistoriesMapper implements ResponseFieldMapper<HistoryQuery.Histories> {
         final HistoryQuery.PageInfo.PageInfoMapper pageInfoMapper = new HistoryQuery.PageInfo.PageInfoMapper();
         final HistoryQuery.Edge.EdgeMapper edgeMapper = new HistoryQuery.Edge.EdgeMapper();

         public HistoriesMapper() {
         }

         @Override
         public HistoryQuery.Histories map(ResponseReader reader) {
            String __typename = reader.readString(HistoryQuery.Histories.FIELDS[0]);
            HistoryQuery.PageInfo pageInfo = reader.readObject(HistoryQuery.Histories.FIELDS[1], new ResponseReader.ObjectReader<HistoryQuery.PageInfo>() {
               @Override
               public HistoryQuery.PageInfo read(ResponseReader reader) {
                  return HistoriesMapper.this.pageInfoMapper.map(reader);
               }
            });
            // Each list element is read as an object and mapped by the shared EdgeMapper. The
            // resulting list keeps the server's order, which is modification time descending.
            List<HistoryQuery.Edge> edges = reader.readList(HistoryQuery.Histories.FIELDS[2], new ResponseReader.ListReader<HistoryQuery.Edge>() {
               @Override
               public HistoryQuery.Edge read(ResponseReader.ListItemReader listItemReader) {
                  return listItemReader.readObject(new ResponseReader.ObjectReader<HistoryQuery.Edge>() {
                     @Override
                     public HistoryQuery.Edge read(ResponseReader reader) {
                        return HistoriesMapper.this.edgeMapper.map(reader);
                     }
                  });
               }
            });
            return new HistoryQuery.Histories(__typename, pageInfo, edges);
         }
      }
   }

   public static class Edge {
      /**
       * cursor is a required string here, unlike node, which is optional; an edge without a cursor
       * cannot be built.
       */
      static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("cursor", "cursor", null, false, Collections.emptyList()), ResponseField.forObject("node", "node", null, true, Collections.emptyList())};
      final String __typename;
      final String cursor;
      final HistoryQuery.Node node;
      private transient volatile String $toString;
      private transient volatile int $hashCode;
      private transient volatile boolean $hashCodeMemoized;

      public Edge(String __typename, String cursor, HistoryQuery.Node node) {
         this.__typename = Utils.checkNotNull(__typename, "__typename == null");
         // Rejects a missing cursor, since the value is meant to be fed back into Builder.cursor
         // to page onward.
         this.cursor = Utils.checkNotNull(cursor, "cursor == null");
         this.node = node;
      }

      /**
       * Opaque position marker from the server. Passing the last edge's value as the next query's
       * cursor continues the list after this entry.
       */
      public String getCursor() {
         return this.cursor;
      }

      public HistoryQuery.Node getNode() {
         return this.node;
      }

      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               writer.writeString(HistoryQuery.Edge.FIELDS[0], Edge.this.__typename);
               writer.writeString(HistoryQuery.Edge.FIELDS[1], Edge.this.cursor);
               writer.writeObject(HistoryQuery.Edge.FIELDS[2], Edge.this.node != null ? Edge.this.node.marshaller() : null);
            }
         };
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof HistoryQuery.Edge)) {
            return false;
         } else {
            HistoryQuery.Edge that = (HistoryQuery.Edge)o;
            // Compares __typename, cursor and node in that order; node alone is compared
            // null-safely because it is the only optional field.
            return this.__typename.equals(that.__typename) && this.cursor.equals(that.cursor) && (this.node == null ? that.node == null : this.node.equals(that.node));
         }
      }

      @Override
      public int hashCode() {
         if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.cursor.hashCode();
            h *= 1000003;
            h ^= this.node == null ? 0 : this.node.hashCode();
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
         }

         return this.$hashCode;
      }

      @Override
      public String toString() {
         if (this.$toString == null) {
            this.$toString = "Edge{__typename=" + this.__typename + ", cursor=" + this.cursor + ", node=" + this.node + "}";
         }

         return this.$toString;
      }

      public static final class EdgeMapper implements ResponseFieldMapper<HistoryQuery.Edge> {
         final HistoryQuery.Node.NodeMapper nodeMapper = new HistoryQuery.Node.NodeMapper();

         public EdgeMapper() {
         }

         @Override
         public HistoryQuery.Edge map(ResponseReader reader) {
            // Order of reads follows FIELDS: __typename, then cursor, then the optional node
            // object.
            String __typename = reader.readString(HistoryQuery.Edge.FIELDS[0]);
            String cursor = reader.readString(HistoryQuery.Edge.FIELDS[1]);
            HistoryQuery.Node node = reader.readObject(HistoryQuery.Edge.FIELDS[2], new ResponseReader.ObjectReader<HistoryQuery.Node>() {
               @Override
               public HistoryQuery.Node read(ResponseReader reader) {
                  return EdgeMapper.this.nodeMapper.map(reader);
               }
            });
            return new HistoryQuery.Edge(__typename, cursor, node);
         }
      }
   }

   public static class Node {
      /**
       * Wraps the history entry's content object, which is optional and may be null.
       */
      static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("content", "content", null, true, Collections.emptyList())};
      final String __typename;
      final HistoryQuery.Content content;
      private transient volatile String $toString;
      private transient volatile int $hashCode;
      private transient volatile boolean $hashCodeMemoized;

      public Node(String __typename, HistoryQuery.Content content) {
         this.__typename = Utils.checkNotNull(__typename, "__typename == null");
         this.content = content;
      }

      public HistoryQuery.Content getContent() {
         return this.content;
      }

      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               writer.writeString(HistoryQuery.Node.FIELDS[0], Node.this.__typename);
               writer.writeObject(HistoryQuery.Node.FIELDS[1], Node.this.content != null ? Node.this.content.marshaller() : null);
            }
         };
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof HistoryQuery.Node)) {
            return false;
         } else {
            HistoryQuery.Node that = (HistoryQuery.Node)o;
            return this.__typename.equals(that.__typename) && (this.content == null ? that.content == null : this.content.equals(that.content));
         }
      }

      @Override
      public int hashCode() {
         if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.content == null ? 0 : this.content.hashCode();
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
         }

         return this.$hashCode;
      }

      @Override
      public String toString() {
         if (this.$toString == null) {
            this.$toString = "Node{__typename=" + this.__typename + ", content=" + this.content + "}";
         }

         return this.$toString;
      }

      public static final class NodeMapper implements ResponseFieldMapper<HistoryQuery.Node> {
         final HistoryQuery.Content.ContentMapper contentMapper = new HistoryQuery.Content.ContentMapper();

         public NodeMapper() {
         }

         @Override
         public HistoryQuery.Node map(ResponseReader reader) {
            // Reads __typename from this level, then maps content through the ContentMapper this
            // mapper owns.
            String __typename = reader.readString(HistoryQuery.Node.FIELDS[0]);
            HistoryQuery.Content content = reader.readObject(HistoryQuery.Node.FIELDS[1], new ResponseReader.ObjectReader<HistoryQuery.Content>() {
               @Override
               public HistoryQuery.Content read(ResponseReader reader) {
                  return NodeMapper.this.contentMapper.map(reader);
               }
            });
            return new HistoryQuery.Node(__typename, content);
         }
      }
   }

   public static class Content {
      /**
       * FIELDS[1] reads id through the ID custom scalar type. Only indices 0 and 1 are used by the
       * mapper and the marshaller below.
       */
      static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
      final String __typename;
      final String id;
      private final HistoryQuery.Content.Fragments fragments;
      private transient volatile String $toString;
      private transient volatile int $hashCode;
      private transient volatile boolean $hashCodeMemoized;

      public Content(String __typename, String id, HistoryQuery.Content.Fragments fragments) {
         this.__typename = Utils.checkNotNull(__typename, "__typename == null");
         this.id = Utils.checkNotNull(id, "id == null");
         // All three fields are required. A content object whose clip fragment cannot be read
         // fails here instead of yielding a Content without clip details.
         this.fragments = Utils.checkNotNull(fragments, "fragments == null");
      }

      public HistoryQuery.Content.Fragments getFragments() {
         return this.fragments;
      }

      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               writer.writeString(HistoryQuery.Content.FIELDS[0], Content.this.__typename);
               // The cast is needed because writeCustom takes a CustomTypeField, which is what
               // forCustomType created at index 1.
               writer.writeCustom((ResponseField.CustomTypeField)HistoryQuery.Content.FIELDS[1], Content.this.id);
               // The fragment fields are written into the same writer, not as a nested object,
               // matching how the query spreads ...GQLFragmentClip directly into content.
               Content.this.fragments.marshaller().marshal(writer);
            }
         };
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof HistoryQuery.Content)) {
            return false;
         } else {
            HistoryQuery.Content that = (HistoryQuery.Content)o;
            return this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.fragments.equals(that.fragments);
         }
      }

      @Override
      public int hashCode() {
         if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= this.fragments.hashCode();
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
         }

         return this.$hashCode;
      }

      @Override
      public String toString() {
         if (this.$toString == null) {
            this.$toString = "Content{__typename=" + this.__typename + ", id=" + this.id + ", fragments=" + this.fragments + "}";
         }

         return this.$toString;
      }

      public static final class ContentMapper implements ResponseFieldMapper<HistoryQuery.Content> {
         final HistoryQuery.Content.Fragments.FragmentsMapper fragmentsMapper = new HistoryQuery.Content.Fragments.FragmentsMapper();

         public ContentMapper() {
         }

         @Override
         public HistoryQuery.Content map(ResponseReader reader) {
            String __typename = reader.readString(HistoryQuery.Content.FIELDS[0]);
            // The cast to String relies on the adapter for the ID scalar returning a String.
            String id = (String)reader.readCustomType((ResponseField.CustomTypeField)HistoryQuery.Content.FIELDS[1]);
            // Called on the same reader as the fields above, because the fragment fields sit
            // alongside __typename and id in the one content object.
            HistoryQuery.Content.Fragments fragments = this.fragmentsMapper.map(reader);
            return new HistoryQuery.Content(__typename, id, fragments);
         }
      }

      /**
       * Holds the data read by the spread fragment, here only the clip fragment. Keeping it
       * separate lets ClipFragment be shared with other queries that spread the same fragment.
       */
      public static class Fragments {
         final ClipFragment clipFragment;
         private transient volatile String $toString;
         private transient volatile int $hashCode;
         private transient volatile boolean $hashCodeMemoized;

         public Fragments(ClipFragment clipFragment) {
            // The reported name gQLFragmentClip differs from the field name; both toString and
            // this check use it.
            this.clipFragment = Utils.checkNotNull(clipFragment, "gQLFragmentClip == null");
         }

         public ClipFragment getClipFragment() {
            return this.clipFragment;
         }

         public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
               @Override
               public void marshal(ResponseWriter writer) {
                  // writeFragment merges the fragment's fields into the current object, mirroring
                  // readFragment on the way in.
                  writer.writeFragment(Fragments.this.clipFragment.marshaller());
               }
            };
         }

         @Override
         public boolean equals(Object o) {
            if (o == this) {
               return true;
            } else if (!(o instanceof HistoryQuery.Content.Fragments)) {
               return false;
            } else {
               HistoryQuery.Content.Fragments that = (HistoryQuery.Content.Fragments)o;
               // Equality depends only on ClipFragment.equals, so two Fragments are equal exactly
               // when their clip fragments are.
               return this.clipFragment.equals(that.clipFragment);
            }
         }

         @Override
         public int hashCode() {
            if (!this.$hashCodeMemoized) {
               int h = 1;
               h *= 1000003;
               h ^= this.clipFragment.hashCode();
               this.$hashCode = h;
               this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
         }

         @Override
         public String toString() {
            if (this.$toString == null) {
               this.$toString = "Fragments{gQLFragmentClip=" + this.clipFragment + "}";
            }

            return this.$toString;
         }

         public static final class FragmentsMapper implements ResponseFieldMapper<HistoryQuery.Content.Fragments> {
            /**
             * Filled in the static block below, since this mapper reads only a fragment descriptor
             * and no plain fields.
             */
            static final ResponseField[] FIELDS;
            final ClipFragment.ClipFragmentMapper clipFragmentMapper = new ClipFragment.ClipFragmentMapper();

            public FragmentsMapper() {
            }

            @Override
            public HistoryQuery.Content.Fragments map(ResponseReader reader) {
               // The reader uses the __typename-keyed fragment field to decide whether to apply
               // the ClipFragmentMapper to the current object. A null result then makes the
               // Fragments constructor reject it.
               ClipFragment clipFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ClipFragment>() {
                  @Override
                  public ClipFragment read(ResponseReader reader) {
                     return FragmentsMapper.this.clipFragmentMapper.map(reader);
                  }
               });
               return new HistoryQuery.Content.Fragments(clipFragment);
            }

            static {
               // A fragment field keyed on __typename with no type conditions listed.
               FIELDS = new ResponseField[] {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
            }
         }
      }
   }

   /**
    * Holds the one pagination flag the query asks for. It sits next to the edges list, and a
    * caller checks it before requesting another page with the last edge's cursor.
    */
   public static class PageInfo {
      static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.emptyList())};
      final String __typename;
      /**
       * A primitive boolean, so it can never be null; the field is also declared non-optional in
       * FIELDS.
       */
      final boolean hasNextPage;
      private transient volatile String $toString;
      private transient volatile int $hashCode;
      private transient volatile boolean $hashCodeMemoized;

      public PageInfo(String __typename, boolean hasNextPage) {
         this.__typename = Utils.checkNotNull(__typename, "__typename == null");
         this.hasNextPage = hasNextPage;
      }

      public boolean getHasNextPage() {
         return this.hasNextPage;
      }

      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               writer.writeString(HistoryQuery.PageInfo.FIELDS[0], PageInfo.this.__typename);
               writer.writeBoolean(HistoryQuery.PageInfo.FIELDS[1], PageInfo.this.hasNextPage);
            }
         };
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof HistoryQuery.PageInfo)) {
            return false;
         } else {
            HistoryQuery.PageInfo that = (HistoryQuery.PageInfo)o;
            return this.__typename.equals(that.__typename) && this.hasNextPage == that.hasNextPage;
         }
      }

      @Override
      public int hashCode() {
         if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            // Boxing uses Boolean.hashCode, which is 1231 for true and 1237 for false. So a true
            // flag gives h = ((1000003 ^ typenameHash) * 1000003) ^ 1231.
            h ^= ((Boolean)this.hasNextPage).hashCode();
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
         }

         return this.$hashCode;
      }

      @Override
      public String toString() {
         if (this.$toString == null) {
            this.$toString = "PageInfo{__typename=" + this.__typename + ", hasNextPage=" + this.hasNextPage + "}";
         }

         return this.$toString;
      }

      public static final class PageInfoMapper implements ResponseFieldMapper<HistoryQuery.PageInfo> {
         public PageInfoMapper() {
         }

         @Override
         public HistoryQuery.PageInfo map(ResponseReader reader) {
            String __typename = reader.readString(HistoryQuery.PageInfo.FIELDS[0]);
            // Read as a primitive; the non-optional field descriptor means a missing value is
            // treated as a response error rather than silently false.
            boolean hasNextPage = reader.readBoolean(HistoryQuery.PageInfo.FIELDS[1]);
            return new HistoryQuery.PageInfo(__typename, hasNextPage);
         }
      }
   }
}
