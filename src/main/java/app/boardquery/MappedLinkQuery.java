/*
 * Defines a GraphQL query that sends one required string variable, looks up a single object
 * through the viewer's findInSophora field, and reads back its typename, id and a slug from
 * whichever of two fragments applies. A caller builds the query with the id, Apollo composes the
 * request body from the query document and Variables, and the response is parsed through a chain
 * of mappers: DataMapper, then ViewerMapper, then FindInSophoraMapper, then FragmentsMapper. Each
 * response class also carries a marshaller that writes its fields back out in the same order they
 * are read. Response objects are immutable and lazily cache their toString and hashCode values.
 */
package app.boardquery;

import app.fragments.ClipSlugFragment;
import app.fragments.SeriesSlugFragment;
import type.CustomType;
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

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import okio.Buffer;
import okio.BufferedSource;

public final class MappedLinkQuery implements Query<MappedLinkQuery.Data, MappedLinkQuery.Data, MappedLinkQuery.Variables> {
    /**
     * The document text is minified once at class load; queryDocument returns it unchanged, so any
     * field added here must also be added to the matching FIELDS arrays and mappers or it will
     * never be read.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query MappedLinkQuery($sophoraId: String!) {\n" +
            "  viewer {\n" +
            "    __typename\n" +
            "    findInSophora(id: $sophoraId) {\n" +
            "      __typename\n" +
            "      id\n" +
            "      ... ClipSlugFragment\n" +
            "      ... SeriesSlugFragment\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "fragment ClipSlugFragment on ClipInterface {\n" +
            "  __typename\n" +
            "  slug\n" +
            "}\n" +
            "fragment SeriesSlugFragment on SeriesInterface {\n" +
            "  __typename\n" +
            "  slug\n" +
            "}");

    /**
     * A single shared instance is enough because the name is constant; name() hands out this same
     * object on every call.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "MappedLinkQuery";
        }
    };

    /**
     * Set once in the constructor and never replaced, so every request built from this instance
     * sends the same variable values.
     */
    private final Variables variables;

    /**
     * A null id is rejected here, before Variables is created, so Variables can assume a non-null
     * value.
     */
    public MappedLinkQuery(String sophoraId) {
        Utils.checkNotNull(sophoraId, "sophoraId == null");
        variables = new Variables(sophoraId);
    }

    /**
     * The fixed hash string identifies this operation; when persisted queries are enabled, the
     * request composer can send it in place of the full document text.
     */
    @Override
    public String operationId() {
        return "0e5cd2789ae5366af3723b0bf0291c4e3a2edad016d924703bf0d7b843106ce8";
    }

    @Override
    public MappedLinkQuery.Variables variables() {
        return variables;
    }

    /**
     * The two flags are passed straight to the composer, which decides from them whether the
     * document text and persisted-query data go into the body.
     */
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public Response<MappedLinkQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Wraps the bytes in an okio Buffer so that every parse overload ends up in the BufferedSource
     * version.
     */
    @Override
    public Response<MappedLinkQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * Uses the default scalar adapters, so any custom scalar in the response is decoded with the
     * stock adapters only.
     */
    @Override
    public Response<MappedLinkQuery.Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<MappedLinkQuery.Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Always sends the full document and never uses persisted queries, with the given scalar
     * adapters.
     */
    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    /**
     * Same as the overload above but with ScalarTypeAdapters.DEFAULT.
     */
    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * The raw and wrapped data types are both Data, so there is nothing to convert and the object
     * is returned as it is.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }


    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * A new mapper is built on each call; it holds only its child mappers and no per-response
     * state.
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
     * The builder is an alternative to the constructor and ends in the same null check on the id.
     */
    public static Builder builder() {
        return new Builder();
    }


    /**
     * Root of the parsed response. viewer is declared nullable in FIELDS, so callers must handle a
     * missing viewer.
     */
    public static class Data implements Operation.Data {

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
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null viewer is written as a null object rather than skipped, so the output
                    // keeps the field present.
                    writer.writeObject(FIELDS[0], viewer != null ? viewer.marshaller() : null);
                }
            };
        }

        /**
         * The fields never change after construction, so the string is built on first use and
         * reused afterwards.
         */
        @Override
        public String toString() {
            if (toStringCache == null) {
                toStringCache = "Data{" +
                        "viewer=" + viewer +
                        '}';
            }
            return toStringCache;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.viewer == null) ? (that.viewer == null) : this.viewer.equals(that.viewer));
            }
            return false;
        }

        /**
         * The hash is computed once and cached. Both fields are volatile, so two threads racing
         * here only compute and store the same value twice. Example: with a null viewer, h = 1 *
         * 1000003 ^ 0 = 1000003.
         */
        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (viewer == null) ? 0 : viewer.hashCode();
                hashCode = h;
                hashCodeComputed = true;
            }
            return hashCode;
        }

        private transient volatile String toStringCache;

        private transient volatile int hashCode;

        private transient volatile boolean hashCodeComputed;


        /**
         * Reads the viewer object through ViewerMapper; readObject hands the nested reader to it
         * only when the field holds an object.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final Viewer.ViewerMapper viewerMapper = new Viewer.ViewerMapper();

            @Override
            public Data map(ResponseReader reader) {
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
     * Wraps the findInSophora lookup. __typename is required, but findInSophora is nullable and is
     * absent when nothing matches the id.
     */
    public static class Viewer {

        /**
         * The findInSophora argument map binds its id argument to the operation variable sophoraId
         * by name, so the value sent is the one held in Variables.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("findInSophora", "findInSophora", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "sophoraId").build())
                        .build(), true, Collections.emptyList())
        };

        final String typename;

        final FindInSophora findInSophora;

        /**
         * Throws if the typename is missing. findInSophora may be null.
         */
        public Viewer(String typename, FindInSophora findInSophora) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.findInSophora = findInSophora;
        }

        public FindInSophora getFindInSophora() {
            return findInSophora;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes the fields in FIELDS order, the same order in which ViewerMapper
                    // reads them.
                    writer.writeString(FIELDS[0], typename);
                    writer.writeObject(FIELDS[1], findInSophora != null ? findInSophora.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (toStringCache == null) {
                toStringCache = "Viewer{" +
                        "__typename=" + typename + ", " +
                        "findInSophora=" + findInSophora +
                        "}";
            }
            return toStringCache;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Viewer) {
                Viewer that = (Viewer) o;
                return (this.typename.equals(that.typename)) &&
                        ((this.findInSophora == null) ? (that.findInSophora == null) : this.findInSophora.equals(that.findInSophora));
            }
            return false;
        }

        /**
         * Same cached hash scheme as Data: each field is mixed in by multiplying by 1000003,
         * letting int overflow wrap, and then XORing in the field's hash, with 0 for a null
         * findInSophora.
         */
        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (findInSophora == null) ? 0 : findInSophora.hashCode();
                hashCode = h;
                hashCodeComputed = true;
            }
            return hashCode;
        }

        private transient volatile String toStringCache;

        private transient volatile int hashCode;

        private transient volatile boolean hashCodeComputed;

        public static final class ViewerMapper implements ResponseFieldMapper<Viewer> {
            final FindInSophora.FindInSophoraMapper findInSophoraMapper = new FindInSophora.FindInSophoraMapper();

            /**
             * The typename is read first, then the nested object; a null typename makes the Viewer
             * constructor throw.
             */
            @Override
            public Viewer map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final FindInSophora findInSophora = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<FindInSophora>() {
                    @Override
                    public FindInSophora read(ResponseReader reader) {
                        return findInSophoraMapper.map(reader);
                    }
                });
                return new Viewer(typename, findInSophora);
            }
        }
    }

    /**
     * The object found by id. typename, id and fragments are all required, while the slug data
     * lives in at most the fragments whose type condition matched.
     */
    public static class FindInSophora {

        /**
         * id is read as a custom scalar through CustomType.ID rather than as a plain string, so
         * the scalar adapters in use decide how it is decoded.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };
        final String typename;
        final String id;

        /**
         * Holds the fragment data, which is read from the same JSON object as typename and id, not
         * from a nested field.
         */
        private final Fragments fragments;

        /**
         * Each of the three values is checked and throws if null, so a response without id fails
         * during mapping instead of yielding a partial object.
         */
        public FindInSophora(String typename, String id, Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public Fragments getFragments() {
            return fragments;
        }

        public String getId() {
            return id;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // The cast is needed because writeCustom takes a CustomTypeField and the array
                    // holds it as its base type.
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
                    // The fragment fields are written into this same writer, so they come out flat
                    // beside typename and id, as they were read.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if (toStringCache == null) {
                toStringCache = "FindInSophora{" +
                        "__typename=" + typename + ", " +
                        "id=" + id + ", " +
                        "fragments=" + fragments +
                        "}";
            }
            return toStringCache;
        }

        /**
         * Compares typename, id and fragments with plain equals, since the constructor guarantees
         * none of them is null.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof FindInSophora) {
                FindInSophora that = (FindInSophora) o;
                return (this.typename.equals(that.typename))
                        && (this.id.equals(that.id))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Cached hash over three fields. Each step multiplies by 1000003 with int wraparound and
         * then XORs in the next field's hash.
         */
        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                hashCode = h;
                hashCodeComputed = true;
            }
            return hashCode;
        }

        private transient volatile String toStringCache;

        private transient volatile int hashCode;

        private transient volatile boolean hashCodeComputed;

        public static final class FindInSophoraMapper implements ResponseFieldMapper<FindInSophora> {
            final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            /**
             * The fragment mapper gets the same reader as this object, because the fragment fields
             * sit inside this object and not under a key of their own.
             */
            @Override
            public FindInSophora map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final Fragments fragments = fragmentsMapper.map(reader);
                return new FindInSophora(typename, id, fragments);
            }
        }

        /**
         * Both fragment fields are nullable; normally only the one whose type condition matches
         * the object's typename is set.
         */
        public static class Fragments {

            final ClipSlugFragment clipSlugFragment;
            final SeriesSlugFragment seriesSlugFragment;

            public Fragments(ClipSlugFragment clipSlugFragment, SeriesSlugFragment seriesSlugFragment) {
                this.clipSlugFragment = clipSlugFragment;
                this.seriesSlugFragment = seriesSlugFragment;
            }

            public ClipSlugFragment getClipSlugFragment() {
                return clipSlugFragment;
            }

            public SeriesSlugFragment getSeriesSlugFragment() {
                return seriesSlugFragment;
            }

            /**
             * Only the fragments that are present are written, so an object that matched no
             * fragment adds nothing beyond typename and id.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        if (clipSlugFragment != null) {
                            writer.writeFragment(clipSlugFragment.marshaller());
                        }
                        if (seriesSlugFragment != null) {
                            writer.writeFragment(seriesSlugFragment.marshaller());
                        }
                    }
                };
            }

            @Override
            public String toString() {
                if (toStringCache == null) {
                    toStringCache = "Fragments{" +
                            "clipSlugFragment=" + clipSlugFragment + ", " +
                            "seriesSlugFragment=" + seriesSlugFragment +
                            "}";
                }
                return toStringCache;
            }

            /**
             * Equal only when both fragments match pairwise, and a null matches only another null.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return ((this.clipSlugFragment == null) ? (that.clipSlugFragment == null) : this.clipSlugFragment.equals(that.clipSlugFragment))
                            && ((this.seriesSlugFragment == null) ? (that.seriesSlugFragment == null) : this.seriesSlugFragment.equals(that.seriesSlugFragment));
                }
                return false;
            }

            /**
             * Nullable fields contribute 0 to the cached hash. For example, with both fragments
             * null, h = ((1 * 1000003) ^ 0) * 1000003 ^ 0, which wraps in int.
             */
            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= (clipSlugFragment == null) ? 0 : clipSlugFragment.hashCode();
                    h *= 1000003;
                    h ^= (seriesSlugFragment == null) ? 0 : seriesSlugFragment.hashCode();
                    hashCode = h;
                    hashCodeComputed = true;
                }
                return hashCode;
            }

            private transient volatile String toStringCache;

            private transient volatile int hashCode;

            private transient volatile boolean hashCodeComputed;

            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * Each entry is guarded by a type condition on __typename. The first accepts the
                 * seven listed typenames for the clip-style fragment, and the second accepts only
                 * Series.
                 */
                static final ResponseField[] FIELDS = {
                        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(
                                ResponseField.Condition.typeCondition(new String[]{"BestOf", "Clip", "Extra", "Item", "MakingOf", "Programme", "Trailer"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(
                                ResponseField.Condition.typeCondition(new String[]{"Series"})))
                };

                final ClipSlugFragment.ClipSlugFragmentMapper clipSlugFragmentMapper = new ClipSlugFragment.ClipSlugFragmentMapper();
                final SeriesSlugFragment.SeriesSlugFragmentMapper seriesSlugFragmentMapper = new SeriesSlugFragment.SeriesSlugFragmentMapper();

                /**
                 * Both fragments are tried in order. For an object whose typename is Clip, the
                 * first condition matches and the second does not, so the result holds only the
                 * clip fragment and the series fragment is null.
                 */
                @Override
                public Fragments map(ResponseReader reader) {
                    ClipSlugFragment clipSlugFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ClipSlugFragment>() {
                        @Override
                        public ClipSlugFragment read(ResponseReader reader) {
                            return clipSlugFragmentMapper.map(reader);
                        }
                    });
                    SeriesSlugFragment seriesSlugFragment = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<SeriesSlugFragment>() {
                        @Override
                        public SeriesSlugFragment read(ResponseReader reader) {
                            return seriesSlugFragmentMapper.map(reader);
                        }
                    });
                    return new Fragments(clipSlugFragment, seriesSlugFragment);
                }
            }
        }
    }

    /**
     * Holds the single variable the query needs. It is package-constructed, so the query
     * constructor, with its null check, is the only way to create one.
     */
    public static final class Variables extends Operation.Variables {

        private final String sophoraId;
        /**
         * A LinkedHashMap keeps insertion order. It is transient, so it is left out of Java
         * serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String sophoraId) {
            this.sophoraId = sophoraId;
            valueMap.put("sophoraId", sophoraId);
        }

        /**
         * Returns a read-only view, so callers cannot add or change variables after the query has
         * been built.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Writes the id under the exact name the document declares as $sophoraId. A mismatch in
         * this name would leave the server variable unbound.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("sophoraId", sophoraId);
                }
            };
        }
    }

    /**
     * Mutable and not thread-safe. The id can be set any number of times, and only the last value
     * reaches build.
     */
    public static final class Builder {
        private String sophoraId;

        Builder() {
        }

        public Builder sophoraId(String sophoraId) {
            this.sophoraId = sophoraId;
            return this;
        }

        /**
         * Fails with the same message as the constructor if no id was set, before any query object
         * is created.
         */
        public MappedLinkQuery build() {
            Utils.checkNotNull(sophoraId, "sophoraId == null");
            return new MappedLinkQuery(sophoraId);
        }
    }
}
