/*
 * Describes one GraphQL mutation that sends an ID and reads back whether the subscribable object
 * is now subscribed. A SubscribeMutation holds its variables and gives the Apollo runtime its
 * query text, operation name, request body and a ResponseFieldMapper. Parsing runs top-down
 * through four nested classes: SubscribeData.Mapper reads the subscribe object, whose mapper reads
 * changedSubscription, whose mapper reads subscribable with its typename and nullable subscribed
 * flag. Each response class can also write itself back out through marshaller(), in the same field
 * order. Each caches its hashCode and toString, which holds because its data fields are final.
 */
package app.graphql.mutation;

import static java.util.Collections.emptyList;

import java.util.Collections;
import java.util.Map;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import app.util.QueryFormatter;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import okio.ByteString;
import type.CustomType;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import java.io.IOException;
import okio.Buffer;
import okio.BufferedSource;

public final class SubscribeMutation implements Mutation<SubscribeMutation.SubscribeData, SubscribeMutation.SubscribeData, SubscribeMutation.SubscribeVariables> {
    /**
     * Query text for the server, where the single $id variable feeds the subscribe input. The
     * selection set must stay in step with the FIELDS arrays of the nested classes, because the
     * mappers read exactly those field names.
     */
    public static final String OPERATION_DOCUMENT = QueryFormatter.collapseSpaces("mutation SubscribeMutation($id:ID!) {\n" +
	    "  subscribe(input: {subscribable: $id}) {\n" +
	    "    __typename\n" +
	    "    changedSubscription {\n" +
	    "      __typename\n" +
	    "      subscribable {\n" +
	    "        __typename\n" +
	    "        subscribed\n" +
	    "      }\n" +
	    "    }\n" +
	    "  }\n" +
	    "}");

    /**
     * Fixed name reported to the runtime; it matches the operation name written inside
     * OPERATION_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "SubscribeMutation";
        }
    };

    /**
     * Built once in the constructor and never replaced, so variables() returns the same instance
     * on every call.
     */
    private final SubscribeMutation.SubscribeVariables variables;

    /**
     * Builder.build() runs the same NullChecks call before it reaches this constructor, so both
     * ways of creating the mutation check id.
     */
    public SubscribeMutation(String id) {
        app.util.NullChecks.checkNotNullWithMessage(id, "id == null");
        variables = new SubscribeMutation.SubscribeVariables(id);
    }

	/**
	 * Alternative to the constructor: set the id on the returned builder, then call build().
	 */
	public static SubscribeMutationBuilder builder() {
    	return new SubscribeMutationBuilder();
    }

	@Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * A new mapper tree is created on each call, and each mapper holds its child mapper as a
     * field, so one tree serves every object it reads.
     */
    @Override
    public ResponseFieldMapper<SubscribeData> responseFieldMapper() {
        return new SubscribeData.Mapper();
    }

    @Override
    public String queryDocument() {
        return OPERATION_DOCUMENT;
    }

    @Override
    public ByteString composeRequestBody(boolean withQueryDocument, boolean optimizePost, ScalarTypeAdapters tracking) {
        return OperationRequestBodyComposer.compose(this, withQueryDocument, optimizePost, tracking);
    }

    @Override
    public Response<SubscribeMutation.SubscribeData> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<SubscribeMutation.SubscribeData> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<SubscribeMutation.SubscribeData> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<SubscribeMutation.SubscribeData> parse(ByteString byteString) throws IOException {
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
    public SubscribeMutation.SubscribeVariables variables() {
        return variables;
    }

    @Override
    public String operationId() {
        return "1a8d25c6ab11bb46c59dfc49579a59ce73848c5e92c0118b47dedf7223228917";
    }

    @Override
    public SubscribeMutation.SubscribeData wrapData(SubscribeMutation.SubscribeData data) {
        return data;
    }

    /**
     * Innermost response object: the subscribable node, with its typename and the subscribed flag.
     */
    public static class Subscribable {
        /**
         * Index 0 is the required __typename and index 1 is the optional subscribed flag (fourth
         * argument true). marshaller and Mapper address the fields by these indices, so reordering
         * the array changes what they read and write.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forBoolean("subscribed", "subscribed", null, true, emptyList()),
        };

        final String typename;
        /**
         * May be null, since the field is optional and the constructor stores it without a check.
         */
        final Boolean subscribed;

	    /**
	     * toString() fills this on its first call. Because typename and subscribed are final, the
	     * cached text cannot go stale.
	     */
	    private transient volatile String cachedToString;
	    /**
	     * Trusted only once hashCodeComputed is true; see hashCode().
	     */
	    private transient volatile int cachedHashCode;
	    private transient volatile boolean hashCodeComputed;

		/**
		 * NullChecks returns typename so that it can be assigned directly; subscribed is stored as
		 * given.
		 */
		public Subscribable(String typename, Boolean subscribed) {
			this.typename = app.util.NullChecks.checkNotNullWithMessage(typename, "__typename == null");
			this.subscribed = subscribed;
		}

		public Boolean getSubscribed() {
			return subscribed;
		}

		/**
		 * Writes the fields in FIELDS order, and a null subscribed is passed to writeBoolean as
		 * is.
		 */
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString(FIELDS[0], typename);
					writer.writeBoolean(FIELDS[1], subscribed);
				}
			};
		}

		@Override
		public boolean equals(Object o) {
			// Two instances are equal when typename matches and subscribed matches, with two nulls
			// counting as equal.
			if (o == this) return true;
			if (o instanceof Subscribable) {
				Subscribable that = (Subscribable) o;
				return this.typename.equals(that.typename)
						&& (this.subscribed == null ? that.subscribed == null : this.subscribed.equals(that.subscribed));
			}
			return false;
		}

		@Override
		public int hashCode() {
			// Computed once. Both fields are volatile and the value is stored before the flag is
			// set, so a thread that sees the flag true also sees the value. Two threads may both
			// compute it, and both get the same number.
			if (!hashCodeComputed) {
				int h = 1;
				// Example: h = 1 * 1000003 = 1000003, then XOR typename.hashCode(), then times
				// 1000003 again with int wraparound, then XOR 1231 for TRUE, 1237 for FALSE or 0
				// for null.
				h *= 1000003;
				h ^= typename.hashCode();
				h *= 1000003;
				h ^= (subscribed == null) ? 0 : subscribed.hashCode();
				cachedHashCode = h;
				hashCodeComputed = true;
			}
			return cachedHashCode;
		}

	    @Override
        public String toString() {
	        // Built on the first call and returned unchanged after that.
	        if (cachedToString == null) cachedToString = "Subscribable{"
                    + "__typename=" + typename + ", "
                    + "subscribed=" + subscribed
                    + "}";
	        return cachedToString;
        }

        /**
         * Reads __typename, then subscribed, from the current response object and builds a
         * Subscribable; a missing typename reaches the constructor's NullChecks call.
         */
        public static final class Mapper implements ResponseFieldMapper<Subscribable> {
	        @Override
	        public Subscribable map(ResponseReader reader) {
				final String typename = reader.readString(FIELDS[0]);
				final Boolean subscribed = reader.readBoolean(FIELDS[1]);
				return new Subscribable(typename, subscribed);
	        }
        }
    }

    /**
     * Middle response object: wraps the Subscribable whose subscription changed.
     */
    public static class ChangedSubscription {
        /**
         * subscribable is an optional object field without arguments. As in Subscribable, the
         * index order is what marshaller and Mapper rely on.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forObject("subscribable", "subscribable", null, true, emptyList()),
        };

        final String typename;
        /**
         * May be null; equals, hashCode, toString and marshaller each test for that before using
         * it.
         */
        final Subscribable subscribable;

	    private transient volatile String cachedToString;
	    private transient volatile int cachedHashCode;
	    private transient volatile boolean hashCodeComputed;

		public ChangedSubscription(String typename, Subscribable subscribable) {
			this.typename = app.util.NullChecks.checkNotNullWithMessage(typename, "__typename == null");
			this.subscribable = subscribable;
		}

		public Subscribable getSubscribable() {
			return subscribable;
		}

		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString(FIELDS[0], typename);
					// A null subscribable is written as a null marshaller instead of calling
					// marshaller() on it.
					writer.writeObject(FIELDS[1], subscribable != null ? subscribable.marshaller() : null);
				}
			};
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) return true;
			if (o instanceof ChangedSubscription) {
				ChangedSubscription that = (ChangedSubscription) o;
				// Calls Subscribable.equals on the nested object, so the comparison covers the
				// whole subtree.
				return this.typename.equals(that.typename)
						&& (this.subscribable == null ? that.subscribable == null : this.subscribable.equals(that.subscribable));
			}
			return false;
		}

		@Override
		public int hashCode() {
			if (!hashCodeComputed) {
				int h = 1;
				h *= 1000003;
				h ^= typename.hashCode();
				h *= 1000003;
				// Folds in the nested object's own cached hash, so this value depends on the whole
				// subtree.
				h ^= (subscribable == null) ? 0 : subscribable.hashCode();
				cachedHashCode = h;
				hashCodeComputed = true;
			}
			return cachedHashCode;
		}

	    @Override
        public String toString() {
	        if (cachedToString == null) cachedToString = "ChangedSubscription{"
                    + "__typename=" + typename + ", "
                    + "subscribable=" + subscribable
                    + "}";
	        return cachedToString;
        }

        public static final class Mapper implements ResponseFieldMapper<ChangedSubscription> {
		    /**
		     * Child mapper, kept as a field and reused on every map call.
		     */
		    final Subscribable.Mapper subscribableAdapter = new Subscribable.Mapper();

	        @Override
	        public ChangedSubscription map(ResponseReader reader) {
				final String typename = reader.readString(FIELDS[0]);
				// readObject gives the anonymous ObjectReader a reader for the nested subscribable
				// object, and the ObjectReader passes it on to subscribableAdapter.
				final Subscribable subscribable = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Subscribable>() {
					@Override
					public Subscribable read(ResponseReader reader) {
						return subscribableAdapter.map(reader);
					}
				});
				return new ChangedSubscription(typename, subscribable);
	        }
        }
    }

    /**
     * Object returned by the subscribe mutation field; it holds the changed subscription.
     */
    public static class SubscribeField {
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forObject("changedSubscription", "changedSubscription", null, true, emptyList()),
        };

        final String typename;
        final ChangedSubscription changedSubscription;

	    private transient volatile String cachedToString;
	    private transient volatile int cachedHashCode;
	    private transient volatile boolean hashCodeComputed;

		public SubscribeField(String typename,
                              ChangedSubscription changedSubscription) {
			this.typename = app.util.NullChecks.checkNotNullWithMessage(typename, "__typename == null");
			this.changedSubscription = changedSubscription;
		}

		public ChangedSubscription getChangedSubscription() {
			return changedSubscription;
		}

		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString(FIELDS[0], typename);
					// As in ChangedSubscription, a null child is written as a null marshaller.
					writer.writeObject(FIELDS[1], changedSubscription != null ? changedSubscription.marshaller() : null);
				}
			};
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) return true;
			if (o instanceof SubscribeField) {
				SubscribeField that = (SubscribeField) o;
				return this.typename.equals(that.typename)
						&& (this.changedSubscription == null ? that.changedSubscription == null : this.changedSubscription.equals(that.changedSubscription));
			}
			return false;
		}

		@Override
		public int hashCode() {
			if (!hashCodeComputed) {
				int h = 1;
				h *= 1000003;
				h ^= typename.hashCode();
				h *= 1000003;
				h ^= (changedSubscription == null) ? 0 : changedSubscription.hashCode();
				cachedHashCode = h;
				hashCodeComputed = true;
			}
			return cachedHashCode;
		}

	    @Override
        public String toString() {
	        // The label is "Subscribe", not the class name, so log output does not show
	        // SubscribeField.
	        if (cachedToString == null) cachedToString = "Subscribe{"
                    + "__typename=" + typename + ", "
                    + "changedSubscription=" + changedSubscription
                    + "}";
	        return cachedToString;
        }

        public static final class Mapper implements ResponseFieldMapper<SubscribeField> {
		    final ChangedSubscription.Mapper changedSubscriptionAdapter = new ChangedSubscription.Mapper();

	        @Override
	        public SubscribeField map(ResponseReader reader) {
				// typename is read before changedSubscription, matching the FIELDS order.
				final String typename = reader.readString(FIELDS[0]);
				final ChangedSubscription changedSubscription = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<ChangedSubscription>() {
					@Override
					public ChangedSubscription read(ResponseReader reader) {
						return changedSubscriptionAdapter.map(reader);
					}
				});
				return new SubscribeField(typename, changedSubscription);
	        }
        }
    }

	/**
	 * Root of the response data; its single field carries the input argument built from the id
	 * variable.
	 */
	public static class SubscribeData implements Operation.Data {
		/**
		 * The arguments map mirrors input: {subscribable: $id} in the query. kind "Variable" with
		 * variableName "id" marks the value as coming from the operation's variables rather than
		 * from a literal.
		 */
		static final ResponseField[] FIELDS = {
				ResponseField.forObject("subscribe", "subscribe", new UnmodifiableMapBuilder(1)
						.put("input", new UnmodifiableMapBuilder(1).put("subscribable", new UnmodifiableMapBuilder(2)
								.put("kind", "Variable")
								.put("variableName", "id").build()).build()).build(), true, emptyList())
		};

		final SubscribeField subscribe;

		private transient volatile String cachedToString;
		private transient volatile int cachedHashCode;
		private transient volatile boolean hashCodeComputed;

		/**
		 * subscribe is nullable and, unlike the typename in the nested constructors, goes
		 * unchecked.
		 */
		public SubscribeData(SubscribeField subscribe) {
			this.subscribe = subscribe;
		}

		@Override
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeObject(FIELDS[0], subscribe != null ? subscribe.marshaller() : null);
				}
			};
		}

		public SubscribeField getSubscribe() {
			return subscribe;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) return true;
			if (o instanceof SubscribeData) {
				SubscribeData that = (SubscribeData) o;
				return this.subscribe == null ? that.subscribe == null : this.subscribe.equals(that.subscribe);
			}
			return false;
		}

		@Override
		public int hashCode() {
			if (!hashCodeComputed) {
				int h = 1;
				h *= 1000003;
				h ^= (subscribe == null) ? 0 : subscribe.hashCode();
				cachedHashCode = h;
				hashCodeComputed = true;
			}
			return cachedHashCode;
		}

		@Override
		public String toString() {
			if (cachedToString == null) cachedToString = "Data{"
					+ "subscribe=" + subscribe
					+ "}";
			return cachedToString;
		}

		public static final class Mapper implements ResponseFieldMapper<SubscribeData> {
			/**
			 * Starts the parse: subscribeAdapter maps the subscribe object, which in turn maps
			 * changedSubscription and then subscribable.
			 */
			final SubscribeField.Mapper subscribeAdapter = new SubscribeField.Mapper();

			@Override
			public SubscribeData map(ResponseReader reader) {
				final SubscribeField subscribe = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<SubscribeField>() {
					@Override
					public SubscribeField read(ResponseReader reader) {
						return subscribeAdapter.map(reader);
					}
				});
				return new SubscribeData(subscribe);
			}
		}
	}

	/**
	 * Holds the one id variable in two forms: marshaller() for the request body, and valueMap()
	 * for lookups by name, such as the Variable arguments in FIELDS.
	 */
	public static final class SubscribeVariables extends Operation.Variables {
		private final String id;

		/**
		 * Insertion-ordered and transient; it holds only the key "id", set once in the
		 * constructor.
		 */
		private final transient Map<String, Object> variablesMap = new java.util.LinkedHashMap<>();

		/**
		 * Package-private, so it is created through SubscribeMutation, which has already passed id
		 * through NullChecks.
		 */
		SubscribeVariables(final String id) {
			this.id = id;
			variablesMap.put("id", id);
		}

		@Override
		public InputFieldMarshaller marshaller() {
			return new InputFieldMarshaller() {
				@Override
				public void marshal(final InputFieldWriter tracker) throws IOException {
					// Writes id as the custom scalar ID, so it uses whatever the
					// ScalarTypeAdapters given to composeRequestBody provide for CustomType.ID.
					tracker.writeCustom("id", (CustomType.ID), id);
				}
			};
		}

		@Override
		public Map<String, Object> valueMap() {
			// Read-only view of the internal map: callers cannot add or remove entries, and the
			// view stays backed by the same map.
			return Collections.unmodifiableMap(variablesMap);
		}
	}

	/**
	 * Mutable helper: setId may be called any number of times with the last value winning, and
	 * each build() call creates a new SubscribeMutation.
	 */
	public static final class SubscribeMutationBuilder {
        private String id;

        SubscribeMutationBuilder() {
        }

        public SubscribeMutation build() {
            // Covers the case where setId was never called and id is still null.
            app.util.NullChecks.checkNotNullWithMessage(id, "id == null");
            return new SubscribeMutation(id);
        }

        public SubscribeMutationBuilder setId(String id) {
            this.id = id;
            return this;
        }
    }
}
