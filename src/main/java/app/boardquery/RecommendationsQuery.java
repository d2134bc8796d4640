/*
 * Defines one GraphQL query for the viewer's personal recommendations and turns the server's reply
 * into value objects. Callers set the variables through Builder or the constructor. QueryVariables
 * holds them both as a map and as a marshaller that writes each defined value, and the Apollo
 * runtime builds the request body from the document, the operation name and these variables. On
 * parse, DataMapper reads viewer, ViewerMapper reads recommendationsForMe, and
 * RecommendationsForMeMapper passes the same reader to FragmentsMapper, which builds
 * RecommendationsResultConnectionFragment. Each response class can write itself back out with a
 * matching marshaller, and caches its hash code and string form after the first call.
 */
package app.boardquery;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import app.fragments.RecommendationsResultConnectionFragment;
import com.apollographql.apollo.api.Response;
import type.CustomType;
import app.type.PersonalRecommendationAlgorithm;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import app.util.NullChecks;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import app.util.QueryFormatter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import java.io.IOException;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data is used as both the raw and the wrapped result type, which is why wrapData returns its
 * argument unchanged.
 */
public final class RecommendationsQuery implements Query<RecommendationsQuery.Data, RecommendationsQuery.Data, RecommendationsQuery.QueryVariables> {
	/**
	 * The document holds the operation and every fragment it spreads, and goes through
	 * QueryFormatter.collapseSpaces once when the class loads. The variables in its header are the
	 * keys that QueryVariables writes. Only cursor, limit and algorithm feed recommendationsForMe
	 * directly; accessibleInFilter and now are used deep inside the fragments, by the
	 * streamingUrls filter and the two broadcasts filters.
	 */
	public static final String QUERY_DOCUMENT =
		QueryFormatter
			.collapseSpaces(
				"query MyRecommendationsQuery($accessibleInFilter: ID!, $cursor: String, $limit: Int, $now: DateTime!, $algorithm: PersonalRecommendationAlgorithm) {\n  viewer {\n    __typename\n    recommendationsForMe(first: $limit, after: $cursor, algorithm: $algorithm) {\n      __typename\n      ...RecommendationsResultConnectionFragment\n    }\n  }\n}\nfragment RecommendationsResultConnectionFragment on RecSysResultConnection {\n  __typename\n  recommendationId\n  presentationTitle\n  count\n  pageInfo {\n    __typename\n    hasNextPage\n  }\n  edges {\n    __typename\n    cursor\n    node {\n      __typename\n      ...GQLFragmentClip\n    }\n  }\n}\nfragment GQLFragmentClip on ClipInterface {\n  __typename\n  id\n  canonicalUrl\n  chromecastEntity\n  ...GQLTrackingParams\n  ...GQLFragmentCreativeWorkBasicInfo\n  ...GQLFragmentClipBasicInfo\n  ...GQLProgramInfo\n}\nfragment GQLTrackingParams on TrackableThingInterface {\n  __typename\n  nielsen: trackingInfos(format: NIELSEN, clientParams: \"vcid=b20\") {\n    __typename\n    params\n  }\n  ati: trackingInfos(format: ATI, clientParams: \"level2=13&x14=App_Mediathek&x16=Android\") {\n    __typename\n    params\n  }\n  gtm: trackingInfos(format: GOOGLE_TAG_MANAGER, clientParams: \"\") {\n    __typename\n    params\n  }\n}\nfragment GQLFragmentCreativeWorkBasicInfo on CreativeWorkInterface {\n  __typename\n  title\n  kicker\n  description\n  shortDescription\n  kidsContent\n  externalURLS(first: 1) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        url\n      }\n    }\n  }\n  defaultTeaserImage {\n    __typename\n    ...GQLFragmentImageInfo\n  }\n}\nfragment GQLFragmentClipBasicInfo on ClipInterface {\n  __typename\n  slug\n  duration\n  bookmarked\n  ageRestriction\n  downloadable\n  hasOfflineUseRights\n  availableUntil\n  canonicalUrl\n  status {\n    __typename\n    id\n  }\n  reactions {\n    __typename\n    likes\n    dislikes\n  }\n  signLanguageEssences {\n    __typename\n    count\n  }\n  myInteractions {\n    __typename\n    progress\n    completed\n    reaction {\n      __typename\n      id\n    }\n  }\n  videoFiles(first: 100) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        ...GQLFragmentVideoFile\n      }\n    }\n  }\n}\nfragment GQLProgramInfo on ProgrammeInterface {\n  __typename\n  chromecastEntity\n  availableUntil\n  episodeNumber\n  pastBroadcasts: broadcasts(first: 1, filter: {start: {lte: $now}}, orderBy: START_DESC) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        ...GQLFragmentBroadcastOn\n      }\n    }\n  }\n  futureBroadcasts: broadcasts(filter: {end: {gte: $now}}, orderBy: START_ASC) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        ...GQLFragmentBroadcastOn\n      }\n    }\n  }\n  initialScreening {\n    __typename\n    start\n  }\n}\nfragment GQLFragmentImageInfo on ImageInterface {\n  __typename\n  imageFiles(first: 1) {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        id\n        publicLocation\n        crops(filter: {format: ASPECT_RATIO_16_9}) {\n          __typename\n          count\n          edges {\n            __typename\n            node {\n              __typename\n              publicLocation\n              width\n              height\n            }\n          }\n        }\n      }\n    }\n  }\n}\nfragment GQLFragmentVideoFile on VideoFileInterface {\n  __typename\n  mimetype\n  publicLocation\n  fileSize\n  videoProfile {\n    __typename\n    id\n    width\n    height\n  }\n  subtitles {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        closed\n        embedded\n        language\n        timedTextFiles(filter: {mimetype: {eq: \"text/vtt\"}}) {\n          __typename\n          edges {\n            __typename\n            node {\n              __typename\n              mimetype\n              publicLocation\n            }\n          }\n        }\n      }\n    }\n  }\n}\nfragment GQLFragmentBroadcastOn on BroadcastEventInterface {\n  __typename\n  start\n  end\n  ...GQLTrackingParams\n  publishedBy {\n    __typename\n    name\n  }\n  broadcastedOn {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        chromecastEntity\n        streamingUrls(filter: {accessibleIn: {contains: $accessibleInFilter}}) {\n          __typename\n          edges {\n            __typename\n            node {\n              __typename\n              hasEmbeddedSubtitles\n              publicLocation\n              captions {\n                __typename\n                edges {\n                  __typename\n                  node {\n                    __typename\n                    closed\n                    embedded\n                    language\n                    timedTextFiles(filter: {mimetype: {eq: \"text/vtt\"}}) {\n                      __typename\n                      edges {\n                        __typename\n                        node {\n                          __typename\n                          mimetype\n                          publicLocation\n                        }\n                      }\n                    }\n                  }\n                }\n              }\n            }\n          }\n        }\n      }\n    }\n  }\n}"
			);
	/**
	 * The name returned is the operation named in QUERY_DOCUMENT, not the Java class name.
	 */
	public static final OperationName OPERATION_NAME =
		new OperationName() {
			@Override
			public String name() {
				return "MyRecommendationsQuery";
			}
		};

	/**
	 * Built once in the constructor and returned as is by variables(), so every request body
	 * composed from this instance uses the same values.
	 */
	private final RecommendationsQuery.QueryVariables variables;

	/**
	 * Optional variables come wrapped in Input, so the Input itself is never null. This lets an
	 * absent variable be told apart from a defined one that carries null.
	 */
	public RecommendationsQuery(
		String accessibleInFilter,
		Input<String> cursor,
		Input<Integer> limit,
		Long now,
		Input<PersonalRecommendationAlgorithm> algorithm) {
		NullChecks.checkNotNullWithMessage(accessibleInFilter, "accessibleInFilter == null");
		NullChecks.checkNotNullWithMessage(cursor, "cursor == null");
		NullChecks.checkNotNullWithMessage(limit, "limit == null");
		NullChecks.checkNotNullWithMessage(now, "now == null");
		NullChecks.checkNotNullWithMessage(algorithm, "algorithm == null");
		variables =
			new RecommendationsQuery.QueryVariables(accessibleInFilter, cursor, limit, now, algorithm);
	}

	/**
	 * A Builder lets callers skip the optional variables; build() checks only accessibleInFilter
	 * and now.
	 */
	public static Builder builder() {
		return new Builder();
	}

	@Override
	public OperationName name() {
		return OPERATION_NAME;
	}

	@Override
	public ResponseFieldMapper<RecommendationsQuery.Data> responseFieldMapper() {
		// A fresh mapper is made on each call. It holds the chain of nested mappers that walks the
		// response from the root down.
		return new RecommendationsQuery.Data.DataMapper();
	}

	@Override
	public String queryDocument() {
		return QUERY_DOCUMENT;
	}

	/**
	 * Both flags are passed on unchanged; the shorter overloads below fix them at false and true.
	 */
	@Override
	public ByteString composeRequestBody(final boolean cacheHeaders, final boolean cacheCondition,
	                      final ScalarTypeAdapters scalarTypeAdapters) {
		// Composing is left to OperationRequestBodyComposer, with this query supplying the
		// document and the variables.
		return OperationRequestBodyComposer.compose(this, cacheHeaders, cacheCondition, scalarTypeAdapters);
	}

	@Override
	public Response<RecommendationsQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
		// Every other parse overload ends here. The parser reads the reply and builds Data through
		// responseFieldMapper().
		return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
	}

	@Override
	public Response<RecommendationsQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
		// Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
		return parse(new Buffer().write(byteString), scalarTypeAdapters);
	}

	@Override
	public Response<RecommendationsQuery.Data> parse(BufferedSource source) throws IOException {
		// Uses ScalarTypeAdapters.DEFAULT. Callers that registered adapters for the ID or DateTime
		// scalars must use the two-argument form instead.
		return parse(source, ScalarTypeAdapters.DEFAULT);
	}

	@Override
	public Response<RecommendationsQuery.Data> parse(ByteString byteString) throws IOException {
		return parse(byteString, ScalarTypeAdapters.DEFAULT);
	}

	@Override
	public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
		// Same as the three-argument form with cacheHeaders false and cacheCondition true.
		return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
	}

	@Override
	public ByteString composeRequestBody() {
		return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
	}

	@Override
	public RecommendationsQuery.QueryVariables variables() {
		return variables;
	}

	@Override
	public String operationId() {
		// A constant for this operation that does not depend on the variables.
		return "5c6bcfc4ca918ad0cb6ebd93074cf515337733379bca67c8fc4daa9bb58e8600";
	}

	@Override
	public RecommendationsQuery.Data wrapData(RecommendationsQuery.Data data) {
		return data;
	}

	/**
	 * A mutable holder for the five variables. Each setter overwrites any earlier value and
	 * returns this, so calls can be chained.
	 */
	public static final class Builder {
		private String accessibleInFilter;

		/**
		 * cursor, limit and algorithm start absent. A variable that is never set is left out of
		 * valueMap and out of the marshalled output; it is not sent as null.
		 */
		private Input<String> cursor = Input.absent();

		private Input<Integer> limit = Input.absent();

		private Long now;

		private Input<PersonalRecommendationAlgorithm> algorithm = Input.absent();

		Builder() {
		}

		/**
		 * Null is accepted here; it is only rejected later, in build().
		 */
		public RecommendationsQuery.Builder setAccessibleInFilter(String accessibleInFilter) {
			this.accessibleInFilter = accessibleInFilter;
			return this;
		}

		public RecommendationsQuery.Builder setCursor(String cursor) {
			// Input.fromNullable marks the variable as defined even when cursor is null. In that
			// case an explicit null is sent rather than the key being left out.
			this.cursor = Input.fromNullable(cursor);
			return this;
		}

		public RecommendationsQuery.Builder setNow(Long now) {
			// No range is checked. How the Long becomes a DateTime value is left to the adapter
			// registered for CustomType.DATETIME.
			this.now = now;
			return this;
		}

		public RecommendationsQuery.Builder setAlgorithm(
			PersonalRecommendationAlgorithm algorithm) {
			// As with cursor, a null algorithm becomes a defined Input, and the marshaller then
			// writes an explicit null.
			this.algorithm = Input.fromNullable(algorithm);
			return this;
		}

		public RecommendationsQuery build() {
			// Only the two required variables need checking. The optional fields start as
			// Input.absent() and the setters wrap values with fromNullable, so those fields never
			// hold a bare null.
			NullChecks.checkNotNullWithMessage(accessibleInFilter, "accessibleInFilter == null");
			NullChecks.checkNotNullWithMessage(now, "now == null");
			return new RecommendationsQuery(accessibleInFilter, cursor, limit, now, algorithm);
		}
	}

	/**
	 * Holds the variables in two forms that must agree: valueMap for lookups and marshaller for
	 * the request body. Both skip any optional variable whose Input is not defined.
	 */
	public static final class QueryVariables extends Operation.Variables {
		private final String accessibleInFilter;

		private final Input<String> cursor;

		private final Input<Integer> limit;

		private final Long now;

		private final Input<PersonalRecommendationAlgorithm> algorithm;

		/**
		 * Keys go in the order the constructor inserts them: accessibleInFilter, cursor, limit,
		 * now, algorithm. The map is transient, so Java serialization leaves it out.
		 */
		private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

		QueryVariables(
			String accessibleInFilter,
			Input<String> cursor,
			Input<Integer> limit,
			Long now,
			Input<PersonalRecommendationAlgorithm> algorithm) {
			this.accessibleInFilter = accessibleInFilter;
			this.cursor = cursor;
			this.limit = limit;
			this.now = now;
			this.algorithm = algorithm;
			// The required values are inserted without any condition, so their keys are always
			// present.
			this.valueMap.put("accessibleInFilter", accessibleInFilter);
			// Example: with cursor absent and limit defined as 20, the map holds
			// accessibleInFilter, limit and now, plus algorithm if it is defined, and has no
			// cursor key.
			if (cursor.defined) {
				this.valueMap.put("cursor", cursor.value);
			}
			if (limit.defined) {
				this.valueMap.put("limit", limit.value);
			}
			this.valueMap.put("now", now);
			if (algorithm.defined) {
				// The map stores the enum constant itself, while the marshaller sends its
				// rawValue() string.
				this.valueMap.put("algorithm", algorithm.value);
			}
		}

		@Override
		public InputFieldMarshaller marshaller() {
			return new InputFieldMarshaller() {
				@Override
				public void marshal(InputFieldWriter writer) throws IOException {
					// ID and DateTime go through writeCustom with their custom type rather than
					// putString or putInt. This matters most for now, which is held as a Long.
					writer.writeCustom("accessibleInFilter", CustomType.ID, accessibleInFilter);
					// The defined checks mirror those in the constructor, so the body carries
					// exactly the keys found in valueMap.
					if (cursor.defined) {
						writer.writeString("cursor", cursor.value);
					}
					if (limit.defined) {
						writer.writeInt("limit", limit.value);
					}
					writer.writeCustom("now", CustomType.DATETIME, now);
					if (algorithm.defined) {
						// A defined algorithm that holds null is written as an explicit null;
						// otherwise its rawValue() string is sent.
						writer.writeString(
							"algorithm", algorithm.value != null ? algorithm.value.rawValue() : null);
					}
				}
			};
		}

		@Override
		public Map<String, Object> valueMap() {
			// Returns a read-only view of the live map rather than a copy.
			return Collections.unmodifiableMap(valueMap);
		}
	}

	/**
	 * Root of the response. It holds the single nullable viewer field.
	 */
	public static class Data implements Operation.Data {
		/**
		 * Field descriptors are found by position: both the marshaller and DataMapper use
		 * FIELDS[0]. The true argument marks viewer as optional, so a null viewer is accepted.
		 */
		static final ResponseField[] FIELDS =
			new ResponseField[] {
				ResponseField
					.forObject(
						"viewer",
						"viewer",
						null,
						true,
						Collections.emptyList()
					),
			};

		final RecommendationsQuery.Viewer viewer;

		/**
		 * These lazy caches for toString and hashCode are filled from final fields. If two threads
		 * race to fill them, both compute the same value.
		 */
		private transient volatile String stringCache;

		private transient volatile int hashCodeValue;

		private transient volatile boolean hashCodeComputed;

		public Data(RecommendationsQuery.Viewer viewer) {
			this.viewer = viewer;
		}

		@Override
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					// A null viewer is written as a null object rather than skipped.
					writer.writeObject(FIELDS[0],
						viewer != null ? viewer.marshaller() : null
					);
				}
			};
		}

		public RecommendationsQuery.Viewer getViewer() {
			return this.viewer;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof RecommendationsQuery.Data) {
				RecommendationsQuery.Data that =
					(RecommendationsQuery.Data) o;
				// Equality depends only on viewer, so two Data instances whose viewers are both
				// null are equal.
				return ((this.viewer == null) ? (that.viewer == null) : this.viewer.equals(that.viewer));
			}
			return false;
		}

		@Override
		public int hashCode() {
			// Example: with a null viewer the result is 1 * 1000003 ^ 0 = 1000003. The flag is set
			// after the value, so a thread that sees it as true also sees the finished value.
			if (!hashCodeComputed) {
				hashCodeValue = 1;
				hashCodeValue *= 1000003;
				hashCodeValue ^= (viewer == null ? 0 : viewer.hashCode());
				hashCodeComputed = true;
			}
			return hashCodeValue;
		}

		@Override
		public String toString() {
			// Built on the first call and kept from then on; viewer's own toString is cached the
			// same way.
			if (stringCache == null) {
				stringCache = "Data{"
					+ "viewer=" + viewer
					+ "}";
			}
			return stringCache;
		}

		/**
		 * Keeps one ViewerMapper and reuses it for every map call.
		 */
		public static final class DataMapper implements ResponseFieldMapper<RecommendationsQuery.Data> {
			final RecommendationsQuery.Viewer.ViewerMapper viewerFieldMapper =
				new RecommendationsQuery.Viewer.ViewerMapper();

			@Override
			public RecommendationsQuery.Data map(final ResponseReader reader) {
				final RecommendationsQuery.Viewer viewer =
					reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<RecommendationsQuery.Viewer>() {
						@Override
						public RecommendationsQuery.Viewer read(
							ResponseReader reader) {
							return viewerFieldMapper.map(reader);
						}
					});
				return new RecommendationsQuery.Data(viewer);
			}
		}
	}

	/**
	 * The viewer object: a required __typename and a nullable recommendationsForMe.
	 */
	public static class Viewer {
		/**
		 * Each argument of recommendationsForMe is stored as a Variable reference by name, so its
		 * value is taken from QueryVariables at request time: first maps to limit, after to
		 * cursor, and algorithm to algorithm. __typename is marked not optional, while
		 * recommendationsForMe is optional.
		 */
		static final ResponseField[] FIELDS =
			new ResponseField[] {
				ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
				ResponseField.forObject(
					"recommendationsForMe",
					"recommendationsForMe",
					new UnmodifiableMapBuilder<String, Object>(3)
						.put("first", new UnmodifiableMapBuilder<>(2).put("kind", "Variable")
							.put("variableName", "limit").build()
						)
						.put("after", new UnmodifiableMapBuilder<>(2).put("kind", "Variable")
							.put("variableName", "cursor").build()
						)
						.put("algorithm", new UnmodifiableMapBuilder<>(2).put("kind", "Variable")
							.put("variableName", "algorithm").build()
						)
						.build(),
					true,
					Collections.emptyList()
				),
			};

		final String typename;

		final RecommendationsQuery.RecommendationsForMe recommendationsForMe;

		private transient volatile String stringCache;

		private transient volatile int hashCodeValue;

		private transient volatile boolean hashCodeComputed;

		public Viewer(
			String typename,
			RecommendationsQuery.RecommendationsForMe recommendationsForMe) {
			// __typename is checked against null here, matching its non-optional descriptor;
			// recommendationsForMe may stay null.
			this.typename = NullChecks.checkNotNullWithMessage(typename, "__typename == null");
			this.recommendationsForMe = recommendationsForMe;
		}

		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString(FIELDS[0], typename);
					writer.writeObject(FIELDS[1],
						recommendationsForMe != null ? recommendationsForMe.marshaller() : null
					);
				}
			};
		}

		public RecommendationsQuery.RecommendationsForMe getRecommendationsForMe() {
			return recommendationsForMe;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof RecommendationsQuery.Viewer) {
				RecommendationsQuery.Viewer that =
					(RecommendationsQuery.Viewer) o;
				// typename is never null after the constructor, so it is compared directly, while
				// recommendationsForMe is compared in a null-safe way.
				return (this.typename.equals(that.typename))
					&& ((this.recommendationsForMe == null) ? (that.recommendationsForMe == null) : this.recommendationsForMe
					.equals(that.recommendationsForMe));
			}
			return false;
		}

		@Override
		public int hashCode() {
			// Fields are folded in the order they are declared, multiplying by 1000003 before each
			// XOR. For example, the result is ((1000003 ^ typenameHash) * 1000003) ^ innerHash,
			// and int overflow simply wraps.
			if (!hashCodeComputed) {
				hashCodeValue = 1;
				hashCodeValue *= 1000003;
				hashCodeValue ^= typename.hashCode();
				hashCodeValue *= 1000003;
				hashCodeValue ^= (recommendationsForMe == null ? 0 : recommendationsForMe.hashCode());
				hashCodeComputed = true;
			}
			return hashCodeValue;
		}

		@Override
		public String toString() {
			if (stringCache == null) {
				stringCache = "Viewer{"
					+ "__typename=" + typename + ", "
					+ "recommendationsForMe=" + recommendationsForMe
					+ "}";
			}
			return stringCache;
		}

		/**
		 * Reads the fields in FIELDS order, __typename first and then recommendationsForMe, and
		 * reuses one nested mapper.
		 */
		public static final class ViewerMapper implements ResponseFieldMapper<RecommendationsQuery.Viewer> {
			final RecommendationsQuery.RecommendationsForMe.RecommendationsForMeMapper
				recommendationsForMeFieldMapper =
				new RecommendationsQuery.RecommendationsForMe.RecommendationsForMeMapper();

			@Override
			public RecommendationsQuery.Viewer map(final ResponseReader reader) {
				final String typename = reader.readString(FIELDS[0]);
				final RecommendationsQuery.RecommendationsForMe recommendationsForMe =
					reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<RecommendationsQuery.RecommendationsForMe>() {
						@Override
						public RecommendationsQuery.RecommendationsForMe read(
							ResponseReader reader) {
							return recommendationsForMeFieldMapper.map(reader);
						}
					});
				return new RecommendationsQuery.Viewer(typename, recommendationsForMe);
			}
		}
	}

	/**
	 * A connection wrapper whose content lives entirely in the spread fragment. It keeps only
	 * __typename and Fragments, and the constructor checks both against null.
	 */
	public static class RecommendationsForMe {
		/**
		 * Only FIELDS[0] is read or written here; the fragment fields have their own descriptor in
		 * FragmentsMapper.
		 */
		static final ResponseField[] FIELDS =
			new ResponseField[] {
				ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
				ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
			};

		final String typename;

		private final RecommendationsQuery.RecommendationsForMe.Fragments fragments;

		private transient volatile String stringCache;

		private transient volatile int hashCodeValue;

		private transient volatile boolean hashCodeComputed;

		public RecommendationsForMe(
			String typename,
			RecommendationsQuery.RecommendationsForMe.Fragments fragments) {
			this.typename = NullChecks.checkNotNullWithMessage(typename, "__typename == null");
			this.fragments = NullChecks.checkNotNullWithMessage(fragments, "fragments == null");
		}

		public RecommendationsQuery.RecommendationsForMe.Fragments getFragments() {
			return fragments;
		}

		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString(FIELDS[0], typename);
					// The fragment writes its fields at this same object level, next to
					// __typename, rather than inside a nested object.
					fragments.marshaller().marshal(writer);
				}
			};
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof RecommendationsQuery.RecommendationsForMe) {
				RecommendationsQuery.RecommendationsForMe that =
					(RecommendationsQuery.RecommendationsForMe) o;
				// Both fields are checked against null in the constructor, so equals calls them
				// here without null tests.
				return (this.typename.equals(that.typename))
					&& (this.fragments.equals(that.fragments));
			}
			return false;
		}

		@Override
		public int hashCode() {
			if (!hashCodeComputed) {
				hashCodeValue = 1;
				hashCodeValue *= 1000003;
				hashCodeValue ^= typename.hashCode();
				hashCodeValue *= 1000003;
				hashCodeValue ^= fragments.hashCode();
				hashCodeComputed = true;
			}
			return hashCodeValue;
		}

		@Override
		public String toString() {
			if (stringCache == null) {
				stringCache = "RecommendationsForMe{"
					+ "__typename=" + typename + ", "
					+ "fragments=" + fragments
					+ "}";
			}
			return stringCache;
		}

		public static final class RecommendationsForMeMapper implements ResponseFieldMapper<RecommendationsQuery.RecommendationsForMe> {
			/**
			 * One FragmentsMapper is made per mapper instance and reused for every response.
			 */
			final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

			@Override
			public RecommendationsQuery.RecommendationsForMe map(final ResponseReader reader) {
				final String typename = reader.readString(FIELDS[0]);
				// Fragments are read from the same reader as typename, with no readObject,
				// matching how the marshaller writes them inline.
				final RecommendationsQuery.RecommendationsForMe.Fragments fragments =
					fragmentsFieldMapper.map(reader);
				return new RecommendationsQuery.RecommendationsForMe(typename, fragments);
			}
		}

		/**
		 * Holds the one fragment spread on this connection. Its constructor rejects null, so every
		 * RecommendationsForMe built carries a RecommendationsResultConnectionFragment.
		 */
		public static class Fragments {
			final RecommendationsResultConnectionFragment recommendationsResultConnectionFragment;

			private transient volatile String stringCache;

			private transient volatile int hashCodeValue;

			private transient volatile boolean hashCodeComputed;

			public Fragments(
				RecommendationsResultConnectionFragment recommendationsResultConnectionFragment) {
				this.recommendationsResultConnectionFragment =
					NullChecks.checkNotNullWithMessage(recommendationsResultConnectionFragment, "recommendationsResultConnectionFragment == null");
			}

			public RecommendationsResultConnectionFragment getRecommendationsResultConnectionFragment() {
				return this.recommendationsResultConnectionFragment;
			}

			public ResponseFieldMarshaller marshaller() {
				return new ResponseFieldMarshaller() {
					@Override
					public void marshal(ResponseWriter writer) {
						// writeFragment passes the writer to the fragment's own marshaller, which
						// adds pageInfo, edges and the other fragment fields at this level.
						writer.writeFragment(recommendationsResultConnectionFragment.marshaller());
					}
				};
			}

			@Override
			public boolean equals(Object o) {
				if (o == this) {
					return true;
				}
				if (o instanceof RecommendationsQuery.RecommendationsForMe.Fragments) {
					RecommendationsQuery.RecommendationsForMe.Fragments that =
						(RecommendationsQuery.RecommendationsForMe.Fragments) o;
					return (this.recommendationsResultConnectionFragment.equals(that.recommendationsResultConnectionFragment));
				}
				return false;
			}

			@Override
			public int hashCode() {
				if (!hashCodeComputed) {
					hashCodeValue = 1;
					hashCodeValue *= 1000003;
					hashCodeValue ^= recommendationsResultConnectionFragment.hashCode();
					hashCodeComputed = true;
				}
				return hashCodeValue;
			}

			@Override
			public String toString() {
				if (stringCache == null) {
					stringCache = "Fragments{"
						+ "recommendationsResultConnectionFragment=" + recommendationsResultConnectionFragment
						+ "}";
				}
				return stringCache;
			}

			public static final class FragmentsMapper implements ResponseFieldMapper<RecommendationsQuery.RecommendationsForMe.Fragments> {
				/**
				 * This FIELDS array is separate from RecommendationsForMe.FIELDS and holds only
				 * the fragment descriptor passed to readFragment.
				 */
				static final ResponseField[] FIELDS =
					new ResponseField[] {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

				final RecommendationsResultConnectionFragment.Mapper recommendationsResultConnectionFragmentFieldMapper =
					new RecommendationsResultConnectionFragment.Mapper();

				@Override
				public RecommendationsQuery.RecommendationsForMe.Fragments map(
					ResponseReader reader) {
					final RecommendationsResultConnectionFragment recommendationsResultConnectionFragment =
						reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<RecommendationsResultConnectionFragment>() {
							@Override
							public RecommendationsResultConnectionFragment read(ResponseReader reader) {
								return recommendationsResultConnectionFragmentFieldMapper.map(reader);
							}
						});
					// If readFragment yields null, the null check in the Fragments constructor
					// rejects it.
					return new RecommendationsQuery.RecommendationsForMe.Fragments(recommendationsResultConnectionFragment);
				}
			}
		}
	}
}
