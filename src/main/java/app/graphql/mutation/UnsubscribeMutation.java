/*
 * Describes one GraphQL mutation that sends an ID to unsubscribe, then reads back through the
 * viewer whether the series looked up by that same ID is subscribed. An UnsubscribeMutation holds
 * its variables and gives the Apollo runtime its query text, operation name, request body and
 * mapper. Parsing runs from UnsubscribeData.Mapper through UnsubscribeField and UnsubscribeViewer
 * down to UnsubscribeSeries, with each mapper holding the next as a field. Each response class
 * writes itself back through marshaller() in FIELDS order. Each caches hashCode and toString,
 * which relies on its data fields being final.
 */
package app.graphql.mutation;

import static java.util.Collections.emptyList;

import java.util.Collections;
import java.util.LinkedHashMap;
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

public final class UnsubscribeMutation implements Mutation<UnsubscribeMutation.UnsubscribeData, UnsubscribeMutation.UnsubscribeData, UnsubscribeMutation.UnsubscribeVariables> {
    /**
     * $id is used twice: once as the subscribable input and once as the series(id:) argument under
     * viewer. The nested FIELDS arrays must name the same fields and arguments.
     */
    public static final String OPERATION_DOCUMENT = QueryFormatter.collapseSpaces("mutation UnsubscribeMutation($id:ID!) {\n" +
	    "  unsubscribe(input: {subscribable: $id}) {\n" +
	    "    __typename\n" +
	    "    viewer {\n" +
	    "      __typename\n" +
	    "      series(id: $id) {\n" +
	    "        __typename\n" +
	    "        subscribed\n" +
	    "      }\n" +
	    "    }\n" +
	    "  }\n" +
	    "}");

    /**
     * Matches the operation name written inside OPERATION_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "UnsubscribeMutation";
        }
    };

    /**
     * Set once in the constructor; variables() always returns this same instance.
     */
    private final UnsubscribeMutation.UnsubscribeVariables variables;

    /**
     * UnsubscribeMutationBuilder.build() performs the same NullChecks call before it reaches this
     * constructor.
     */
    public UnsubscribeMutation(String id) {
        app.util.NullChecks.checkNotNullWithMessage(id, "id == null");
        variables = new UnsubscribeMutation.UnsubscribeVariables(id);
    }

	/**
	 * Alternative to the constructor: call setId on the returned builder, then build().
	 */
	public static UnsubscribeMutationBuilder builder() {
    	return new UnsubscribeMutationBuilder();
    }

	@Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public ResponseFieldMapper<UnsubscribeData> responseFieldMapper() {
        return new UnsubscribeData.Mapper();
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
    public Response<UnsubscribeMutation.UnsubscribeData> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<UnsubscribeMutation.UnsubscribeData> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<UnsubscribeMutation.UnsubscribeData> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<UnsubscribeMutation.UnsubscribeData> parse(ByteString byteString) throws IOException {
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
    public UnsubscribeMutation.UnsubscribeVariables variables() {
        return variables;
    }

    @Override
    public String operationId() {
        return "fbc6720d339dcd4b91faa8ed694160b0ad4279ad1a57ff34eaa1f13271d48e40";
    }

    @Override
    public UnsubscribeMutation.UnsubscribeData wrapData(UnsubscribeMutation.UnsubscribeData data) {
        return data;
    }

    /**
     * Innermost response object: the series node under viewer, with its subscribed flag.
     */
    public static class UnsubscribeSeries {
        /**
         * __typename is required and subscribed is optional; marshaller and Mapper use these
         * indices, so the array order matters.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forBoolean("subscribed", "subscribed", null, true, emptyList()),
        };

        final String typename;
        /**
         * May be null, because the field is optional and the constructor does not check it.
         */
        final Boolean subscribed;

	    /**
	     * toString() sets this on its first call; the fields it prints are final, so the cached
	     * text stays correct.
	     */
	    private transient volatile String cachedToString;
	    private transient volatile int cachedHashCode;
	    /**
	     * Guards cachedHashCode; it is set only after the hash has been stored.
	     */
	    private transient volatile boolean hashCodeComputed;

		/**
		 * NullChecks returns typename for assignment; subscribed is kept as given, null included.
		 */
		public UnsubscribeSeries(String typename, Boolean subscribed) {
			this.typename = app.util.NullChecks.checkNotNullWithMessage(typename, "__typename == null");
			this.subscribed = subscribed;
		}

		public Boolean getSubscribed() {
			return subscribed;
		}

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
			if (o == this) return true;
			if (o instanceof UnsubscribeSeries) {
				UnsubscribeSeries that = (UnsubscribeSeries) o;
				// Equal when typename matches and subscribed matches, with two nulls counting as
				// equal.
				return this.typename.equals(that.typename)
						&& (this.subscribed == null ? that.subscribed == null : this.subscribed.equals(that.subscribed));
			}
			return false;
		}

		@Override
		public int hashCode() {
			// Computed once and cached. Storing the value before setting the volatile flag lets a
			// thread that reads true also see the value; a race only repeats the same calculation.
			if (!hashCodeComputed) {
				// Example: 1 * 1000003 = 1000003, XOR typename.hashCode(), times 1000003 with int
				// overflow, then XOR 1231 for TRUE, 1237 for FALSE or 0 for null.
				int h = 1;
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
	        // The label is "Series", not the class name UnsubscribeSeries.
	        if (cachedToString == null) cachedToString = "Series{"
                    + "__typename=" + typename + ", "
                    + "subscribed=" + subscribed
                    + "}";
	        return cachedToString;
        }

        public static final class Mapper implements ResponseFieldMapper<UnsubscribeSeries> {
	        @Override
	        public UnsubscribeSeries map(ResponseReader reader) {
				final String typename = reader.readString(FIELDS[0]);
				final Boolean subscribed = reader.readBoolean(FIELDS[1]);
				return new UnsubscribeSeries(typename, subscribed);
	        }
        }
    }

    /**
     * Viewer object returned by the unsubscribe field; it exposes the series selected by the id
     * variable.
     */
    public static class UnsubscribeViewer {
        /**
         * The series field carries an argument map, id: kind "Variable" with variableName "id",
         * which mirrors series(id: $id) in the query and resolves from the operation variables.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forObject("series", "series", new UnmodifiableMapBuilder(1)
						.put("id", new UnmodifiableMapBuilder(2)
								.put("kind", "Variable")
								.put("variableName", "id").build()).build(), true, emptyList()),
        };

        final String typename;
        /**
         * May be null; marshaller, equals, hashCode and toString each test for that.
         */
        final UnsubscribeSeries series;

	    private transient volatile String cachedToString;
	    private transient volatile int cachedHashCode;
	    private transient volatile boolean hashCodeComputed;

		public UnsubscribeViewer(String typename, UnsubscribeSeries series) {
			this.typename = app.util.NullChecks.checkNotNullWithMessage(typename, "__typename == null");
			this.series = series;
		}

		public UnsubscribeSeries getSeries() {
			return series;
		}

		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString(FIELDS[0], typename);
					// A null series is written as a null marshaller instead of dereferencing it.
					writer.writeObject(FIELDS[1], series != null ? series.marshaller() : null);
				}
			};
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) return true;
			if (o instanceof UnsubscribeViewer) {
				UnsubscribeViewer that = (UnsubscribeViewer) o;
				// Calls UnsubscribeSeries.equals on the nested series, so the comparison is deep.
				return this.typename.equals(that.typename)
						&& (this.series == null ? that.series == null : this.series.equals(that.series));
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
				// Includes the nested series' own cached hash, so a different subscribed value
				// gives a different input here.
				h ^= (series == null) ? 0 : series.hashCode();
				cachedHashCode = h;
				hashCodeComputed = true;
			}
			return cachedHashCode;
		}

	    @Override
        public String toString() {
	        if (cachedToString == null) cachedToString = "Viewer{"
                    + "__typename=" + typename + ", "
                    + "series=" + series
                    + "}";
	        return cachedToString;
        }

        public static final class Mapper implements ResponseFieldMapper<UnsubscribeViewer> {
		    /**
		     * Child mapper held as a field and reused for every viewer read.
		     */
		    final UnsubscribeSeries.Mapper seriesAdapter = new UnsubscribeSeries.Mapper();

	        @Override
	        public UnsubscribeViewer map(ResponseReader reader) {
				final String typename = reader.readString(FIELDS[0]);
				// readObject supplies a reader for the nested series object, which the anonymous
				// ObjectReader forwards to seriesAdapter.
				final UnsubscribeSeries series = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<UnsubscribeSeries>() {
					@Override
					public UnsubscribeSeries read(ResponseReader reader) {
						return seriesAdapter.map(reader);
					}
				});
				return new UnsubscribeViewer(typename, series);
	        }
        }
    }

    /**
     * Object returned by the unsubscribe mutation field; it holds the viewer.
     */
    public static class UnsubscribeField {
        /**
         * viewer is an optional object field without arguments; index 1 is what marshaller and
         * Mapper use.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forObject("viewer", "viewer", null, true, emptyList()),
        };

        final String typename;
        final UnsubscribeViewer viewer;

	    private transient volatile String cachedToString;
	    private transient volatile int cachedHashCode;
	    private transient volatile boolean hashCodeComputed;

		public UnsubscribeField(String typename,
                                UnsubscribeViewer viewer) {
			this.typename = app.util.NullChecks.checkNotNullWithMessage(typename, "__typename == null");
			this.viewer = viewer;
		}

		public UnsubscribeViewer getViewer() {
			return viewer;
		}

		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString(FIELDS[0], typename);
					// A null viewer is written as a null marshaller rather than being
					// dereferenced.
					writer.writeObject(FIELDS[1], viewer != null ? viewer.marshaller() : null);
				}
			};
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) return true;
			if (o instanceof UnsubscribeField) {
				UnsubscribeField that = (UnsubscribeField) o;
				return this.typename.equals(that.typename)
						&& (this.viewer == null ? that.viewer == null : this.viewer.equals(that.viewer));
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
				h ^= (viewer == null) ? 0 : viewer.hashCode();
				cachedHashCode = h;
				hashCodeComputed = true;
			}
			return cachedHashCode;
		}

	    @Override
        public String toString() {
	        // The label is "Unsubscribe", not the class name UnsubscribeField.
	        if (cachedToString == null) cachedToString = "Unsubscribe{"
                    + "__typename=" + typename + ", "
                    + "viewer=" + viewer
                    + "}";
	        return cachedToString;
        }

        public static final class Mapper implements ResponseFieldMapper<UnsubscribeField> {
		    final UnsubscribeViewer.Mapper viewerAdapter = new UnsubscribeViewer.Mapper();

	        @Override
	        public UnsubscribeField map(ResponseReader reader) {
				// typename is read before viewer, matching FIELDS order.
				final String typename = reader.readString(FIELDS[0]);
				final UnsubscribeViewer viewer = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<UnsubscribeViewer>() {
					@Override
					public UnsubscribeViewer read(ResponseReader reader) {
						return viewerAdapter.map(reader);
					}
				});
				return new UnsubscribeField(typename, viewer);
	        }
        }
    }

	/**
	 * Root of the response data, with a single unsubscribe field whose input comes from the id
	 * variable.
	 */
	public static class UnsubscribeData implements Operation.Data {
		/**
		 * The argument map mirrors input: {subscribable: $id}: kind "Variable" with variableName
		 * "id" points at the operation variable rather than a literal.
		 */
		static final ResponseField[] FIELDS = {
				ResponseField.forObject("unsubscribe", "unsubscribe", new UnmodifiableMapBuilder(1)
						.put("input", new UnmodifiableMapBuilder(1).put("subscribable", new UnmodifiableMapBuilder(2)
								.put("kind", "Variable")
								.put("variableName", "id").build()).build()).build(), true, Collections.emptyList())
		};

		final UnsubscribeField unsubscribe;

		private transient volatile String cachedToString;
		private transient volatile int cachedHashCode;
		private transient volatile boolean hashCodeComputed;

		public UnsubscribeData(UnsubscribeField unsubscribe) {
			// unsubscribe is nullable and unchecked, unlike the typename in the nested
			// constructors.
			this.unsubscribe = unsubscribe;
		}

		@Override
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeObject(FIELDS[0], unsubscribe != null ? unsubscribe.marshaller() : null);
				}
			};
		}

		public UnsubscribeField getUnsubscribe() {
			return unsubscribe;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) return true;
			if (o instanceof UnsubscribeData) {
				UnsubscribeData that = (UnsubscribeData) o;
				return this.unsubscribe == null ? that.unsubscribe == null : this.unsubscribe.equals(that.unsubscribe);
			}
			return false;
		}

		@Override
		public int hashCode() {
			if (!hashCodeComputed) {
				int h = 1;
				h *= 1000003;
				h ^= (unsubscribe == null) ? 0 : unsubscribe.hashCode();
				cachedHashCode = h;
				hashCodeComputed = true;
			}
			return cachedHashCode;
		}

		@Override
		public String toString() {
			if (cachedToString == null) cachedToString = "Data{"
					+ "unsubscribe=" + unsubscribe
					+ "}";
			return cachedToString;
		}

		public static final class Mapper implements ResponseFieldMapper<UnsubscribeData> {
			/**
			 * Top of the mapper chain: UnsubscribeField, then UnsubscribeViewer, then
			 * UnsubscribeSeries.
			 */
			final UnsubscribeField.Mapper unsubscribeAdapter = new UnsubscribeField.Mapper();

			@Override
			public UnsubscribeData map(ResponseReader reader) {
				final UnsubscribeField unsubscribe = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<UnsubscribeField>() {
					@Override
					public UnsubscribeField read(ResponseReader reader) {
						return unsubscribeAdapter.map(reader);
					}
				});
				return new UnsubscribeData(unsubscribe);
			}
		}
	}

	/**
	 * Holds the single id variable, both for marshalling into the request body and for name
	 * lookups through valueMap(), such as the Variable arguments in FIELDS.
	 */
	public static final class UnsubscribeVariables extends Operation.Variables {
		private final String id;

		/**
		 * Insertion-ordered and transient; after construction it holds only the key "id".
		 */
		private final transient Map<String, Object> variablesMap = new LinkedHashMap<>();

		/**
		 * Package-private, so it is reached through UnsubscribeMutation, whose constructor passes
		 * id through NullChecks first.
		 */
		UnsubscribeVariables(final String id) {
			this.id = id;
			variablesMap.put("id", id);
		}

		@Override
		public InputFieldMarshaller marshaller() {
			return new InputFieldMarshaller() {
				@Override
				public void marshal(final InputFieldWriter tracker) throws IOException {
					// Writes id as the custom scalar ID, using what the ScalarTypeAdapters passed
					// to composeRequestBody provide for CustomType.ID.
					tracker.writeCustom("id", (CustomType.ID), id);
				}
			};
		}

		@Override
		public Map<String, Object> valueMap() {
			// Read-only view of the internal map: callers cannot change entries, and the view
			// stays backed by the same map.
			return Collections.unmodifiableMap(variablesMap);
		}
	}

	/**
	 * Mutable helper: repeated setId calls overwrite id, and each build() returns a new
	 * UnsubscribeMutation.
	 */
	public static final class UnsubscribeMutationBuilder {
        private String id;

        UnsubscribeMutationBuilder() {
        }

        public UnsubscribeMutation build() {
            // Catches a builder whose setId was never called, leaving id null.
            app.util.NullChecks.checkNotNullWithMessage(id, "id == null");
            return new UnsubscribeMutation(id);
        }

        public UnsubscribeMutationBuilder setId(String id) {
            this.id = id;
            return this;
        }
    }
}
