/*
 * Builds a paged GraphQL query for the current viewer's subscriptions and turns the JSON answer
 * into a tree of immutable objects. Callers set a page size, a cursor and a current time through
 * Builder. Variables keeps these values and writes them into the request, and the query text uses
 * the time to pick, for each series, the most recent broadcast of its first episode that has
 * already started. Parsing runs top-down: Data.DataMapper calls each nested mapper in turn, from
 * viewer through user, subscriptions, edges, nodes and series down to episodes and broadcasts, and
 * each mapper reads the fields listed in its class's FIELDS array. Each class's marshaller writes
 * the same fields back in the same order, so FIELDS, the mapper, the marshaller and QUERY_DOCUMENT
 * have to change together.
 */
package app.boardquery;

import app.fragments.SeriesFragment;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import type.CustomType;

/**
 * One page of my subscriptions: each subscribed series with the start of the latest broadcast of
 * its first episode.
 */
public final class MySubscriptionsQuery implements Query<MySubscriptionsQuery.Data, MySubscriptionsQuery.Data, MySubscriptionsQuery.Variables> {
    /**
     * Minified once when the class loads and then reused for every request. When Variables leaves
     * $limit out, the document's default of 20 applies on the server. $cursor may be absent for
     * the first page, and $now is required. Every selected object asks for __typename because each
     * class below reads it as a required field and its constructor rejects a missing one. The
     * three fragments at the end travel as text with the query; SeriesRef hands the subscribable
     * object to SeriesFragment's mapper for the fields that GQLFragmentSeries selects.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query MySubscriptionsQuery($limit: Int = 20, $cursor: String, $now: DateTime!) {\n" +
            "  viewer {\n" +
            "    __typename\n" +
            "    me {\n" +
            "      __typename\n" +
            "      subscriptions(first: $limit, after: $cursor) {\n" +
            "        __typename\n" +
            "        pageInfo {\n" +
            "          __typename\n" +
            "          hasNextPage\n" +
            "        }\n" +
            "        edges {\n" +
            "          __typename\n" +
            "          cursor\n" +
            "          node {\n" +
            "            __typename\n" +
            "            id\n" +
            "            lastVisitedAt\n" +
            "            subscribable {\n" +
            "              __typename\n" +
            "              ...GQLFragmentSeries\n" +
            "              episodes(first: 1) {\n" +
            "                __typename\n" +
            "                edges {\n" +
            "                  __typename\n" +
            "                  node {\n" +
            "                    __typename\n" +
            "                    broadcasts(first: 1, filter: {start: {lte: $now}}, orderBy: START_DESC) {\n" +
            "                      __typename\n" +
            "                      edges {\n" +
            "                        __typename\n" +
            "                        node {\n" +
            "                          __typename\n" +
            "                          start\n" +
            "                        }\n" +
            "                      }\n" +
            "                    }\n" +
            "                  }\n" +
            "                }\n" +
            "              }\n" +
            "            }\n" +
            "          }\n" +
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
     * One shared instance reported through name(); the string matches the operation name written
     * in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "MySubscriptionsQuery";
        }
    };

    /**
     * Fixed at construction, so every request and parse made through this instance uses the same
     * limit, cursor and time; fetching another page needs a new query object.
     */
    private final Variables variables;

    /**
     * All three arguments must be non-null. For limit and cursor, "not set" is expressed by
     * Input.absent() rather than by null, and now has no default in the query. Builder passes
     * absent inputs for anything not set, so a missing timestamp is what reaches and fails the
     * third check.
     */
    public MySubscriptionsQuery(Input<Integer> limit, Input<String> cursor, Long now) {
        Utils.checkNotNull(limit, "limit == null");
        Utils.checkNotNull(cursor, "cursor == null");
        Utils.checkNotNull(now, "now == null");
        this.variables = new Variables(limit, cursor, now);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returned unchanged and stands for QUERY_DOCUMENT when a request is sent without the document
     * text, so it goes together with that text and has to be replaced whenever the query changes.
     */
    @Override
    public String operationId() {
        return "aa30dc8d232d7b3e43b468b6a785b256ed9c79ead813243f6f9ca315caf6d7ef";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Variables variables() {
        return variables;
    }

    /**
     * Data is both the raw and the wrapped result type, so the parsed object is handed back
     * unchanged.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * Each call builds a fresh mapper tree. The mappers hold only their child mappers and no
     * per-parse state.
     */
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Delegates to the library composer, which writes the operation name and the values from
     * Variables.marshaller(); the two flags decide whether the document text and the
     * persisted-query data go in.
     */
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * The given adapters decide how the DATETIME and ID custom scalars become the Long and String
     * values held below; the body is then mapped into Data through responseFieldMapper().
     */
    @Override
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Wraps the bytes in an okio Buffer so that parsing from bytes takes the same stream path as
     * the overload above.
     */
    @Override
    public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, so the custom scalars
     * are converted by the default set.
     */
    @Override
    public Response<Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Sends the full document text and turns off automatic persisting; only the adapters vary
     * between this and the no-argument form below.
     */
    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * timestamp is required; limit and cursor are left out unless set.
     */
    public static final class Builder {
        /**
         * Both start absent, so Variables leaves them out of the request. An absent limit lets the
         * query's default of 20 apply, and an absent cursor asks for the first page.
         */
        private Input<Integer> limit = Input.absent();
        private Input<String> cursor = Input.absent();
        /**
         * Boxed and null until timestamp() runs; build() without it fails the constructor's null
         * check on now.
         */
        private Long now;

        Builder() {
        }

        /**
         * Input.fromNullable marks the value as set, so the given number is always sent. There is
         * no range check here, and zero or a negative number is passed through as it is.
         */
        public Builder limit(int limit) {
            this.limit = Input.fromNullable(limit);
            return this;
        }

        /**
         * Even a null argument marks the cursor as set, so an explicit null is sent instead of
         * leaving the variable out. To fetch the next page, pass the cursor of the last edge of
         * the previous page; for example, after a first page of 20 edges with hasNextPage true,
         * that is the cursor of the 20th edge.
         */
        public Builder cursor(String cursor) {
            this.cursor = Input.fromNullable(cursor);
            return this;
        }

        /**
         * Passed unchanged as $now. Its unit and meaning are whatever the DATETIME adapter expects
         * for a Long, and the broadcast filter compares broadcast starts against it.
         */
        public Builder timestamp(long now) {
            this.now = now;
            return this;
        }

        /**
         * May be called more than once; each call builds a new query from the values set so far.
         */
        public MySubscriptionsQuery build() {
            return new MySubscriptionsQuery(limit, cursor, now);
        }
    }

    public static final class Variables extends Operation.Variables {
        private final Input<Integer> limit;
        private final Input<String> cursor;
        private final Long now;
        /**
         * Keys are inserted in the order limit, cursor, now, and only inputs that are set get a
         * key. Marked transient, so Java serialization of Variables leaves this map out.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(Input<Integer> limit, Input<String> cursor, Long now) {
            this.limit = limit;
            this.cursor = cursor;
            this.now = now;
            // Tests defined rather than the value, so an input that is set to null still gets a
            // key whose value is null.
            if (limit.defined) {
                this.valueMap.put("limit", limit.value);
            }
            if (cursor.defined) {
                this.valueMap.put("cursor", cursor.value);
            }
            // Always added, because the constructor of the query already refused a null now.
            this.valueMap.put("now", now);
        }

        /**
         * A read-only view over the live map, so callers can read the variables but cannot add or
         * change any.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Writes the variables into the request body and follows the same rule as valueMap: limit
         * and cursor only when defined, now every time.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    if (limit.defined) {
                        writer.writeInt("limit", limit.value);
                    }
                    if (cursor.defined) {
                        writer.writeString("cursor", cursor.value);
                    }
                    // Written through the scalar adapter for CustomType.DATETIME instead of as a
                    // plain number, so that adapter decides the wire format of the time.
                    writer.writeCustom("now", CustomType.DATETIME, now);
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * A single top-level field. The optional flag set to true means a null viewer in the
         * response gives a Data whose viewer is null instead of failing the parse.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forObject("viewer", "viewer", null, true, Collections.emptyList())
        };

        final Viewer viewer;

        public Data(Viewer viewer) {
            this.viewer = viewer;
        }

        public Viewer getViewer() {
            return viewer;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            // Writes the parsed tree back out field by field; each level delegates to the
            // marshaller of the object below it.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null viewer is written as null, so the written shape matches the parsed
                    // one.
                    writer.writeObject(FIELDS[0], viewer != null ? viewer.marshaller() : null);
                }
            };
        }

        /**
         * Entry point of parsing. It reads viewer and hands the nested object to ViewerMapper,
         * which in turn calls the next mapper down. Each child mapper is created once with its
         * parent and reused for every object it reads.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final Viewer.ViewerMapper viewerMapper = new Viewer.ViewerMapper();

            @Override
            public Data map(ResponseReader reader) {
                return new Data(reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<Viewer>() {
                    @Override
                    public Viewer read(ResponseReader reader) {
                        return viewerMapper.map(reader);
                    }
                }));
            }
        }
    }

    public static class Viewer {
        /**
         * __typename is required and me is optional. The mapper reads these in array order, and
         * the marshaller writes them in the same order.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("me", "me", null, true, Collections.emptyList())
        };

        final String typename;
        final User me;

        public Viewer(String typename, User me) {
            // Rejects an object without __typename; every class below applies the same check to
            // its own object.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.me = me;
        }

        /**
         * Returns the me field, which is null whenever the response sent null for it.
         */
        public User getUser() {
            return me;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeObject(FIELDS[1], me != null ? me.marshaller() : null);
                }
            };
        }

        public static final class ViewerMapper implements ResponseFieldMapper<Viewer> {
            final User.UserMapper userMapper = new User.UserMapper();

            @Override
            public Viewer map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                User me = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<User>() {
                    @Override
                    public User read(ResponseReader reader) {
                        return userMapper.map(reader);
                    }
                });
                return new Viewer(typename, me);
            }
        }
    }

    public static class User {
        /**
         * The argument maps hold no values. Each entry names the operation variable to use, so the
         * library can take first and after from this query's limit and cursor variables. Renaming
         * a variable in QUERY_DOCUMENT means renaming it here too.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("subscriptions", "subscriptions", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("first", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "limit").build())
                        .put("after", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "cursor").build())
                        .build(), true, Collections.emptyList())
        };

        final String typename;
        final Subscriptions subscriptions;

        public User(String typename, Subscriptions subscriptions) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.subscriptions = subscriptions;
        }

        public Subscriptions getSubscriptions() {
            return subscriptions;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeObject(FIELDS[1], subscriptions != null ? subscriptions.marshaller() : null);
                }
            };
        }

        public static final class UserMapper implements ResponseFieldMapper<User> {
            final Subscriptions.SubscriptionsMapper subscriptionsMapper = new Subscriptions.SubscriptionsMapper();

            @Override
            public User map(ResponseReader reader) {
                // Reads __typename first and the subscriptions object second, following the order
                // of FIELDS.
                String typename = reader.readString(FIELDS[0]);
                Subscriptions subscriptions = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Subscriptions>() {
                    @Override
                    public Subscriptions read(ResponseReader reader) {
                        return subscriptionsMapper.map(reader);
                    }
                });
                return new User(typename, subscriptions);
            }
        }
    }

    public static class Subscriptions {
        /**
         * pageInfo and edges are both optional, so either can come back null; a caller checking
         * for more pages has to handle a null pageInfo.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("pageInfo", "pageInfo", null, true, Collections.emptyList()),
                ResponseField.forList("edges", "edges", null, true, Collections.emptyList())
        };

        final String typename;
        final PageInfo pageInfo;
        /**
         * Kept in the order the server returned. Items may be null, because the list reader and
         * the writer below both allow null elements.
         */
        final List<SubscriptionEdge> edges;

        public Subscriptions(String typename, PageInfo pageInfo, List<SubscriptionEdge> edges) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.pageInfo = pageInfo;
            this.edges = edges;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public List<SubscriptionEdge> getEdges() {
            return edges;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeObject(FIELDS[1], pageInfo != null ? pageInfo.marshaller() : null);
                    // Each edge writes itself through its own marshaller, and a null entry stays a
                    // null item so later positions do not shift.
                    writer.writeList(FIELDS[2], edges, new ResponseWriter.ListWriter<SubscriptionEdge>() {
                        @Override
                        public void write(List<? extends SubscriptionEdge> items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (SubscriptionEdge item : items) {
                                listItemWriter.writeObject(item != null ? item.marshaller() : null);
                            }
                        }
                    });
                }
            };
        }

        /**
         * Reads pageInfo and then the edge list. Each list item is read as an object and passed to
         * the one shared SubscriptionEdgeMapper.
         */
        public static final class SubscriptionsMapper implements ResponseFieldMapper<Subscriptions> {
            final PageInfo.PageInfoMapper pageInfoMapper = new PageInfo.PageInfoMapper();
            final SubscriptionEdge.SubscriptionEdgeMapper subscriptionEdgeMapper = new SubscriptionEdge.SubscriptionEdgeMapper();

            @Override
            public Subscriptions map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                PageInfo pageInfo = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<PageInfo>() {
                    @Override
                    public PageInfo read(ResponseReader reader) {
                        return pageInfoMapper.map(reader);
                    }
                });
                List<SubscriptionEdge> edges = reader.readList(FIELDS[2], new ResponseReader.ListReader<SubscriptionEdge>() {
                    @Override
                    public SubscriptionEdge read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<SubscriptionEdge>() {
                            @Override
                            public SubscriptionEdge read(ResponseReader reader) {
                                return subscriptionEdgeMapper.map(reader);
                            }
                        });
                    }
                });
                return new Subscriptions(typename, pageInfo, edges);
            }
        }
    }

    public static class PageInfo {
        /**
         * hasNextPage is required. The mapper unboxes it into a primitive field, so the response
         * must carry true or false for it.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.emptyList())
        };

        final String typename;
        final boolean hasNextPage;

        public PageInfo(String typename, boolean hasNextPage) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.hasNextPage = hasNextPage;
        }

        /**
         * True when another page follows this one; the next query then takes the cursor of this
         * page's last edge.
         */
        public boolean getHasNextPage() {
            return hasNextPage;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeBoolean(FIELDS[1], hasNextPage);
                }
            };
        }

        public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo> {
            @Override
            public PageInfo map(ResponseReader reader) {
                return new PageInfo(reader.readString(FIELDS[0]), reader.readBoolean(FIELDS[1]));
            }
        }
    }

    public static class SubscriptionEdge {
        /**
         * cursor is required and is the opaque value to send back as $cursor for the following
         * page; node is optional.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("cursor", "cursor", null, false, Collections.emptyList()),
                ResponseField.forObject("node", "node", null, true, Collections.emptyList())
        };

        final String typename;
        final String cursor;
        final SubscriptionNode node;

        public SubscriptionEdge(String typename, String cursor, SubscriptionNode node) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // The cursor gets the same non-null check as __typename, so every parsed edge carries
            // a value usable for paging.
            this.cursor = Utils.checkNotNull(cursor, "cursor == null");
            this.node = node;
        }

        public String getCursor() {
            return cursor;
        }

        public SubscriptionNode getNode() {
            return node;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeString(FIELDS[1], cursor);
                    writer.writeObject(FIELDS[2], node != null ? node.marshaller() : null);
                }
            };
        }

        public static final class SubscriptionEdgeMapper implements ResponseFieldMapper<SubscriptionEdge> {
            final SubscriptionNode.SubscriptionNodeMapper subscriptionNodeMapper = new SubscriptionNode.SubscriptionNodeMapper();

            @Override
            public SubscriptionEdge map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                // Read as a plain string with no adapter, unlike the custom-typed fields further
                // down.
                String cursor = reader.readString(FIELDS[1]);
                SubscriptionNode node = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<SubscriptionNode>() {
                    @Override
                    public SubscriptionNode read(ResponseReader reader) {
                        return subscriptionNodeMapper.map(reader);
                    }
                });
                return new SubscriptionEdge(typename, cursor, node);
            }
        }
    }

    /**
     * One subscription: its own id, the last visit and the subscribed series (subscribable).
     */
    public static class SubscriptionNode {
        /**
         * id uses the ID custom type and lastVisitedAt the DATETIME custom type, and the scalar
         * adapters turn them into the String and Long held below. Only lastVisitedAt and
         * subscribable may be null.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forCustomType("lastVisitedAt", "lastVisitedAt", null, true, CustomType.DATETIME, Collections.emptyList()),
                ResponseField.forObject("subscribable", "subscribable", null, true, Collections.emptyList())
        };

        final String typename;
        final String id;
        final Long lastVisitedAt;
        final SeriesRef subscribable;

        public SubscriptionNode(String typename, String id, Long lastVisitedAt, SeriesRef subscribable) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.lastVisitedAt = lastVisitedAt;
            this.subscribable = subscribable;
        }

        /**
         * The subscription's own id. The series has its own separate id inside the series
         * fragment.
         */
        public String getSubscriptionId() {
            return id;
        }

        public Long getLastVisitedAt() {
            return lastVisitedAt;
        }

        public SeriesRef getSeriesRef() {
            return subscribable;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // The casts are needed because FIELDS is typed as plain ResponseField; entries
                    // 1 and 2 were built by forCustomType, so they hold CustomTypeField instances.
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], lastVisitedAt);
                    writer.writeObject(FIELDS[3], subscribable != null ? subscribable.marshaller() : null);
                }
            };
        }

        /**
         * Reads the fields in FIELDS order and passes the subscribable object to one shared
         * SeriesRefMapper.
         */
        public static final class SubscriptionNodeMapper implements ResponseFieldMapper<SubscriptionNode> {
            final SeriesRef.SeriesRefMapper seriesRefMapper = new SeriesRef.SeriesRefMapper();

            @Override
            public SubscriptionNode map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                Long lastVisitedAt = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
                SeriesRef subscribable = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<SeriesRef>() {
                    @Override
                    public SeriesRef read(ResponseReader reader) {
                        return seriesRefMapper.map(reader);
                    }
                });
                return new SubscriptionNode(typename, id, lastVisitedAt, subscribable);
            }
        }
    }

    /**
     * The subscribed series: the series fragment plus its first episode.
     */
    public static class SeriesRef {
        /**
         * episodes carries the fixed argument first = 1 instead of a variable, matching
         * episodes(first: 1) in the document. The last entry is not a field of its own: it marks
         * that the fragment's fields are read from this same object, and it has no type
         * conditions.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("episodes", "episodes", new UnmodifiableMapBuilder<String, Object>(1).put("first", 1).build(), true, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final String typename;
        final Episodes episodes;
        final Fragments fragments;

        public SeriesRef(String typename, Episodes episodes, Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.episodes = episodes;
            // A SeriesRef always carries fragment data; this check turns a missing fragment into
            // an error at construction instead of a null found later.
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public Episodes getEpisodes() {
            return episodes;
        }

        public Fragments getFragments() {
            return fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeObject(FIELDS[1], episodes != null ? episodes.marshaller() : null);
                    // Writes the fragment's fields into this same object rather than under a key
                    // of their own, matching how the mapper read them.
                    writer.writeFragment(fragments.seriesFragment.marshaller());
                }
            };
        }

        /**
         * Reads __typename, then episodes, then the fragment. The fragment mapper works on the
         * same reader, so it sees the subscribable object's own fields.
         */
        public static final class SeriesRefMapper implements ResponseFieldMapper<SeriesRef> {
            final Episodes.EpisodesMapper episodesMapper = new Episodes.EpisodesMapper();
            final SeriesFragment.SeriesFragmentMapper seriesFragmentMapper = new SeriesFragment.SeriesFragmentMapper();

            @Override
            public SeriesRef map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                Episodes episodes = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Episodes>() {
                    @Override
                    public Episodes read(ResponseReader reader) {
                        return episodesMapper.map(reader);
                    }
                });
                SeriesFragment seriesFragment = reader.readFragment(FIELDS[2], new ResponseReader.ObjectReader<SeriesFragment>() {
                    @Override
                    public SeriesFragment read(ResponseReader reader) {
                        return seriesFragmentMapper.map(reader);
                    }
                });
                return new SeriesRef(typename, episodes, new Fragments(seriesFragment));
            }
        }

        /**
         * Holds the one fragment read for the series and requires it to be non-null.
         */
        public static class Fragments {
            final SeriesFragment seriesFragment;

            public Fragments(SeriesFragment seriesFragment) {
                this.seriesFragment = Utils.checkNotNull(seriesFragment, "seriesFragment == null");
            }

            public SeriesFragment getSeriesFragment() {
                return seriesFragment;
            }
        }
    }

    public static class Episodes {
        /**
         * With first: 1 the edge list holds at most one entry. The query gives no orderBy for
         * episodes, so "first" is the server's default order. The list may be null or empty, so
         * any lookup of the first episode needs a check.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("edges", "edges", null, true, Collections.emptyList())
        };

        final String typename;
        final List<EpisodeEdge> edges;

        public Episodes(String typename, List<EpisodeEdge> edges) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.edges = edges;
        }

        public List<EpisodeEdge> getEdges() {
            return edges;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // Same list pattern as for subscriptions: null items are written as null
                    // items.
                    writer.writeList(FIELDS[1], edges, new ResponseWriter.ListWriter<EpisodeEdge>() {
                        @Override
                        public void write(List<? extends EpisodeEdge> items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (EpisodeEdge item : items) {
                                listItemWriter.writeObject(item != null ? item.marshaller() : null);
                            }
                        }
                    });
                }
            };
        }

        /**
         * One shared EpisodeEdgeMapper reads every item of the edge list.
         */
        public static final class EpisodesMapper implements ResponseFieldMapper<Episodes> {
            final EpisodeEdge.EpisodeEdgeMapper episodeEdgeMapper = new EpisodeEdge.EpisodeEdgeMapper();

            @Override
            public Episodes map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                List<EpisodeEdge> edges = reader.readList(FIELDS[1], new ResponseReader.ListReader<EpisodeEdge>() {
                    @Override
                    public EpisodeEdge read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<EpisodeEdge>() {
                            @Override
                            public EpisodeEdge read(ResponseReader reader) {
                                return episodeEdgeMapper.map(reader);
                            }
                        });
                    }
                });
                return new Episodes(typename, edges);
            }
        }
    }

    public static class EpisodeEdge {
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("node", "node", null, true, Collections.emptyList())
        };

        final String typename;
        /**
         * Optional, so an edge may come back with no episode object.
         */
        final EpisodeNode node;

        public EpisodeEdge(String typename, EpisodeNode node) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.node = node;
        }

        public EpisodeNode getNode() {
            return node;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeObject(FIELDS[1], node != null ? node.marshaller() : null);
                }
            };
        }

        /**
         * Reads __typename and then the episode node, which holds the broadcasts selection.
         */
        public static final class EpisodeEdgeMapper implements ResponseFieldMapper<EpisodeEdge> {
            final EpisodeNode.EpisodeNodeMapper episodeNodeMapper = new EpisodeNode.EpisodeNodeMapper();

            @Override
            public EpisodeEdge map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                EpisodeNode node = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<EpisodeNode>() {
                    @Override
                    public EpisodeNode read(ResponseReader reader) {
                        return episodeNodeMapper.map(reader);
                    }
                });
                return new EpisodeEdge(typename, node);
            }
        }
    }

    public static class EpisodeNode {
        /**
         * The nested maps mirror filter: {start: {lte: $now}}. Only the innermost lte points at
         * the now variable, while first and orderBy are fixed values. Together they ask for at
         * most one broadcast: the one with the latest start at or before now. Example: starts at
         * 10:00, 12:00 and 18:00 with now at 14:00 leave 10:00 and 12:00, which START_DESC orders
         * 12:00 first, so 12:00 is returned.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("broadcasts", "broadcasts", new UnmodifiableMapBuilder<String, Object>(3).put("first", 1)
                        .put("filter", new UnmodifiableMapBuilder<String, Object>(1).put("start", new UnmodifiableMapBuilder<String, Object>(1)
                                .put("lte", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "now").build()).build()).build())
                        .put("orderBy", "START_DESC").build(), true, Collections.emptyList())
        };

        final String typename;
        final Broadcasts broadcasts;

        public EpisodeNode(String typename, Broadcasts broadcasts) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.broadcasts = broadcasts;
        }

        /**
         * Null when the response sent null for broadcasts; an empty edge list means no broadcast
         * of this episode had a start at or before $now.
         */
        public Broadcasts getBroadcasts() {
            return broadcasts;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeObject(FIELDS[1], broadcasts != null ? broadcasts.marshaller() : null);
                }
            };
        }

        /**
         * Passes the broadcasts object to one shared BroadcastsMapper.
         */
        public static final class EpisodeNodeMapper implements ResponseFieldMapper<EpisodeNode> {
            final Broadcasts.BroadcastsMapper broadcastsMapper = new Broadcasts.BroadcastsMapper();

            @Override
            public EpisodeNode map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                Broadcasts broadcasts = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Broadcasts>() {
                    @Override
                    public Broadcasts read(ResponseReader reader) {
                        return broadcastsMapper.map(reader);
                    }
                });
                return new EpisodeNode(typename, broadcasts);
            }
        }
    }

    public static class Broadcasts {
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("edges", "edges", null, true, Collections.emptyList())
        };

        final String typename;
        /**
         * Holds at most one edge because of first: 1, and that edge holds the latest started
         * broadcast.
         */
        final List<BroadcastEdge> edges;

        public Broadcasts(String typename, List<BroadcastEdge> edges) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.edges = edges;
        }

        public List<BroadcastEdge> getEdges() {
            return edges;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeList(FIELDS[1], edges, new ResponseWriter.ListWriter<BroadcastEdge>() {
                        @Override
                        public void write(List<? extends BroadcastEdge> items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (BroadcastEdge item : items) {
                                listItemWriter.writeObject(item != null ? item.marshaller() : null);
                            }
                        }
                    });
                }
            };
        }

        /**
         * Each list item is read as an object through one shared BroadcastEdgeMapper, and null
         * items stay null.
         */
        public static final class BroadcastsMapper implements ResponseFieldMapper<Broadcasts> {
            final BroadcastEdge.BroadcastEdgeMapper broadcastEdgeMapper = new BroadcastEdge.BroadcastEdgeMapper();

            @Override
            public Broadcasts map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                List<BroadcastEdge> edges = reader.readList(FIELDS[1], new ResponseReader.ListReader<BroadcastEdge>() {
                    @Override
                    public BroadcastEdge read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<BroadcastEdge>() {
                            @Override
                            public BroadcastEdge read(ResponseReader reader) {
                                return broadcastEdgeMapper.map(reader);
                            }
                        });
                    }
                });
                return new Broadcasts(typename, edges);
            }
        }
    }

    public static class BroadcastEdge {
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("node", "node", null, true, Collections.emptyList())
        };

        final String typename;
        /**
         * Optional, so a null node is kept as null.
         */
        final BroadcastNode node;

        public BroadcastEdge(String typename, BroadcastNode node) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.node = node;
        }

        public BroadcastNode getNode() {
            return node;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeObject(FIELDS[1], node != null ? node.marshaller() : null);
                }
            };
        }

        /**
         * Reads __typename and then the broadcast node, in FIELDS order.
         */
        public static final class BroadcastEdgeMapper implements ResponseFieldMapper<BroadcastEdge> {
            final BroadcastNode.BroadcastNodeMapper broadcastNodeMapper = new BroadcastNode.BroadcastNodeMapper();

            @Override
            public BroadcastEdge map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                BroadcastNode node = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<BroadcastNode>() {
                    @Override
                    public BroadcastNode read(ResponseReader reader) {
                        return broadcastNodeMapper.map(reader);
                    }
                });
                return new BroadcastEdge(typename, node);
            }
        }
    }

    public static class BroadcastNode {
        /**
         * start is an optional DATETIME field, turned into a Long by the scalar adapter.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("start", "start", null, true, CustomType.DATETIME, Collections.emptyList())
        };

        final String typename;
        final Long start;

        public BroadcastNode(String typename, Long start) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.start = start;
        }

        /**
         * Start of the latest broadcast at or before $now, or null. Getting here from a
         * subscription node takes a chain of nullable steps: series, episodes, their first edge
         * and node, broadcasts, and their first edge and node; each step needs a null or empty
         * check.
         */
        public Long getStartTime() {
            return start;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // Written back through the same custom-type path as it was read, so the
                    // adapter converts the Long in both directions.
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], start);
                }
            };
        }

        public static final class BroadcastNodeMapper implements ResponseFieldMapper<BroadcastNode> {
            @Override
            public BroadcastNode map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                // The adapter registered for CustomType.DATETIME decides how the JSON value
                // becomes a Long; a null in the response stays null.
                Long start = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                return new BroadcastNode(typename, start);
            }
        }
    }
}
