/*
 * Describes a GraphQL query that reads one section of the viewer, its template and one page of its
 * contents, where each entry can stand for a board or a web page through two fragments. A
 * ThemesQuery holds a ThemesVariables built from a required section id and an optional cursor. The
 * request body is composed from the query text and those variables, and a response is parsed by
 * SimpleOperationResponseParser, which drives ThemesDataMapper. Each mapper reads fields in the
 * order of its ResponseField array and hands nested objects to child mappers, down to the fragment
 * mappers, building a tree of immutable objects. Each marshaller walks the same tree back out
 * through a ResponseWriter, and every response class caches its hash code and string form on first
 * use.
 */
package app.boardquery;

import com.apollographql.apollo.api.Response;
import app.fragments.TeaserBoard;
import app.fragments.WebPageFragment;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import type.CustomType;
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import java.io.IOException;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Ties the query text, operation name, fixed operation id and variables to the response types
 * below. The first two type arguments are both ThemesData, which is why wrapData can hand its
 * argument straight back.
 */
public final class ThemesQuery implements Query<ThemesQuery.ThemesData, ThemesQuery.ThemesData, ThemesQuery.ThemesVariables> {

  /**
   * Query text sent with the request, passed once through QueryFormatter.collapseSpaces when the
   * class loads. Every field selected here needs a matching entry, under the same name, in the
   * ResponseField array of the class that mirrors it, or the mappers will not find their data. The
   * fragment bodies at the end are mapped by TeaserBoard and WebPageFragment rather than by
   * classes here. The videoCount alias renames sections(first: 1000), and crops are limited to the
   * 16:9 aspect-ratio format.
   */
  public static final String QUERY_DOCUMENT =
    QueryFormatter.collapseSpaces("query ThemesQuery($themesSectionId: ID!, $cursor: String) {\n" +
      "  viewer {\n" +
      "    __typename\n" +
      "    section(id: $themesSectionId) {\n" +
      "      __typename\n" +
      "      id\n" +
      "      template {\n" +
      "        __typename\n" +
      "        id\n" +
      "      }\n" +
      "      contents(after: $cursor) {\n" +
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
      "            customTitle\n" +
      "            customKicker\n" +
      "            customShortDescription\n" +
      "            represents {\n" +
      "              __typename\n" +
      "              ...GQLFragmentTeaserBoard\n" +
      "              ...GQLFragmentWebPage\n" +
      "            }\n" +
      "          }\n" +
      "        }\n" +
      "      }\n" +
      "    }\n" +
      "  }\n" +
      "}\n" +
      "fragment GQLFragmentTeaserBoard on BoardInterface {\n" +
      "  __typename\n" +
      "  id\n" +
      "  kicker\n" +
      "  title\n" +
      "  shortDescription\n" +
      "  uri\n" +
      "  kidsContent\n" +
      "  defaultTeaserImage {\n" +
      "    __typename\n" +
      "    ...GQLFragmentImageInfo\n" +
      "  }\n" +
      "  videoCount: sections(first: 1000) {\n" +
      "    __typename\n" +
      "    edges {\n" +
      "      __typename\n" +
      "      node {\n" +
      "        __typename\n" +
      "        contents(first: 1000) {\n" +
      "          __typename\n" +
      "          count\n" +
      "        }\n" +
      "      }\n" +
      "    }\n" +
      "  }\n" +
      "}\n" +
      "fragment GQLFragmentWebPage on WebPageInterface {\n" +
      "  __typename\n" +
      "  id\n" +
      "  title\n" +
      "  kicker\n" +
      "  canonicalUrl\n" +
      "  defaultTeaserImage {\n" +
      "    __typename\n" +
      "    ...GQLFragmentImageInfo\n" +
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
   * One shared instance returned by name(); its string matches the operation name written at the
   * top of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "ThemesQuery";
    }
  };

  /**
   * Set once in the constructor. The same instance is handed out by variables() and read when the
   * request body is composed.
   */
  private final ThemesVariables variables;

  /**
   * Both arguments must be non-null. To leave the cursor out of the request, pass Input.absent()
   * rather than null, since null is rejected here with the given message.
   */
  public ThemesQuery(String themesSectionId, Input<String> cursor) {
    NullChecks.checkNotNullWithMessage(themesSectionId, "themesSectionId == null");
    NullChecks.checkNotNullWithMessage(cursor, "cursor == null");
    this.variables = new ThemesVariables(themesSectionId, cursor);
  }

  /**
   * Returns a fixed identifier that does not depend on the variables, so every instance of this
   * query reports the same id.
   */
  @Override public String operationId() {
    return "59388b3da3d0964a3a4be1aab7f7a0909e9453b8fa2fdc918328c31d8b0ee79b";
  }

  @Override public String queryDocument() {
    // The shared constant is returned, so every instance sends identical query text and only the
    // variables differ.
    return QUERY_DOCUMENT;
  }

  /**
   * Identity, because this query declares ThemesData as both its data type and its wrapped type,
   * so no unwrapping is needed.
   */
  @Override public ThemesData wrapData(ThemesData data) {
    return data;
  }

  @Override public ThemesVariables variables() {
    return variables;
  }

  /**
   * Creates a fresh mapper on each call. Its constructor builds the viewer mapper, which in turn
   * builds its own children, so one call sets up every mapper down to the fragment mappers.
   */
  @Override public ResponseFieldMapper<ThemesData> responseFieldMapper() {
    return new ThemesData.ThemesDataMapper();
  }

  /**
   * The flags and adapters are passed through unchanged; the composing work happens in
   * OperationRequestBodyComposer.
   */
  @Override public ByteString composeRequestBody(final boolean useSkipAndIgnoreFields,
      final boolean responseNormalizationEnabled, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, useSkipAndIgnoreFields, responseNormalizationEnabled,
        scalarTypeAdapters);
  }

  @Override
  public Response<ThemesQuery.ThemesData> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the response and builds the data through responseFieldMapper(), using the
    // given adapters for custom scalars such as ID.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ThemesQuery.ThemesData> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
    // parsing; all four parse overloads end in the same call.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ThemesQuery.ThemesData> parse(BufferedSource source) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT when the caller has no custom scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ThemesQuery.ThemesData> parse(ByteString byteString) throws IOException {
    // Goes through the ByteString overload with default adapters, which then wraps the bytes in a
    // Buffer.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Same as the three-argument overload with useSkipAndIgnoreFields false and
    // responseNormalizationEnabled true.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same fixed flags as above, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Entry point for the builder, which starts with no section id and an absent cursor.
   */
  public static ThemesQueryBuilder builder() {
    return new ThemesQueryBuilder();
  }

  /**
   * Collects the two variables. Only the section id is required, and it is checked in build(), so
   * the setters can be called in any order and more than once, with the last value kept.
   */
  public static final class ThemesQueryBuilder {
    private String themesSectionId;

    /**
     * Starts absent, so a query built without setCursor omits the cursor variable entirely instead
     * of sending it as null.
     */
    private Input<String> cursor = Input.absent();

    ThemesQueryBuilder() {
    }

    public ThemesQueryBuilder setCursor(String cursor) {
      // Input.fromNullable marks the input as defined even for null, so setCursor(null) sends an
      // explicit null cursor, which is not the same as never calling setCursor.
      this.cursor = Input.fromNullable(cursor);
      return this;
    }

    /**
     * Stored without a check; a null or unset id is caught only when build() runs.
     */
    public ThemesQueryBuilder setThemesSectionId(String themesSectionId) {
      this.themesSectionId = themesSectionId;
      return this;
    }

    public ThemesQuery build() {
      // Fails here with the same message the constructor uses, before any query object is created.
      NullChecks.checkNotNullWithMessage(themesSectionId, "themesSectionId == null");
      return new ThemesQuery(themesSectionId, cursor);
    }
  }

  /**
   * Root of the response tree, holding only the optional viewer object.
   */
  public static class ThemesData implements Operation.Data {
    /**
     * One optional object field, with no arguments and no conditions. Its index 0 is how the
     * marshaller and the mapper refer to it.
     */
    static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forObject("viewer", "viewer", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final ThemesViewer viewer;

    /**
     * Cached toString result. It is transient so it is not serialized, and volatile so a value
     * written by one thread is seen by others; a race can only compute the same string twice.
     */
    private transient volatile String $toString;

    /**
     * Cached hash, meaningful only once $hashCodeResolved is true. Zero is a possible hash, so a
     * separate flag is needed instead of using zero as "not computed".
     */
    private transient volatile int $hashCode;

    /**
     * Written after $hashCode, so a thread that reads true here also sees the stored hash, because
     * both fields are volatile and are written in that order.
     */
    private transient volatile boolean $hashCodeResolved;

    public ThemesData(ThemesViewer viewer) {
      this.viewer = viewer;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null viewer is written as an explicit null for the field rather than being skipped.
          writer.writeObject(fields[0], viewer != null ? viewer.marshaller() : null);
        }
      };
    }

    /**
     * May return null, because the viewer field is declared optional and the constructor does not
     * check it.
     */
    public ThemesViewer getViewer() {
      return this.viewer;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ThemesData) {
        ThemesData that = (ThemesData) o;
        // Two data objects are equal when both viewers are null, or when the viewers are equal by
        // their own equals, which compares the whole nested tree.
        return (this.viewer == null) ? (that.viewer == null) : this.viewer.equals(that.viewer);
      }
      return false;
    }

    /**
     * Starts from 1, multiplies by 1000003 and xors in each field's hash. With a null viewer the
     * result is 1 * 1000003 ^ 0 = 1000003. The value is computed once and reused, which holds
     * because the fields are final.
     */
    @Override public int hashCode() {
      if (!$hashCodeResolved) {
        int h = 1;
        h *= 1000003;
        h ^= (viewer == null) ? 0 : viewer.hashCode();
        $hashCode = h;
        $hashCodeResolved = true;
      }
      return $hashCode;
    }

    /**
     * Built once and reused. It embeds the viewer's own toString, so the text for the whole tree
     * is assembled on the first call.
     */
    @Override public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "viewer=" + viewer
          + "}";
      }
      return $toString;
    }

    /**
     * Reads the root object. The viewer mapper is created once per mapper instance and reused for
     * every read.
     */
    public static final class ThemesDataMapper implements ResponseFieldMapper<ThemesData> {
      final ThemesViewer.ThemesViewerMapper viewerMapper = new ThemesViewer.ThemesViewerMapper();

      @Override
      public ThemesData map(ResponseReader reader) {
        // Delegates the nested object to the viewer mapper. The constructor accepts a null result
        // because the field is declared optional.
        ThemesViewer viewer = reader.readObject(fields[0], new ResponseReader.ObjectReader<ThemesViewer>() {
          @Override
          public ThemesViewer read(ResponseReader reader) {
            return viewerMapper.map(reader);
          }
        });
        return new ThemesData(viewer);
      }
    }
  }

  /**
   * The viewer object; its only data field is the section selected by the themesSectionId
   * variable.
   */
  public static class ThemesViewer {
    /**
     * __typename is declared non-optional and section optional. The argument map of section binds
     * its id argument to the query variable named themesSectionId rather than to a literal value.
     */
    static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("section", "section", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "themesSectionId").build()).build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final ThemesSection section;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeResolved;

    public ThemesViewer(String typename, ThemesSection section) {
      // __typename must be present. A null value throws with the given message, so a response
      // lacking it fails to map.
      this.typename = NullChecks.checkNotNullWithMessage(typename, "__typename == null");
      this.section = section;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeObject(fields[1], section != null ? section.marshaller() : null);
        }
      };
    }

    /**
     * Null when the response had no section for the given id, since only typename is checked in
     * the constructor.
     */
    public ThemesSection getSection() {
      return this.section;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ThemesViewer) {
        ThemesViewer that = (ThemesViewer) o;
        // typename is never null after the constructor, so it is compared directly, while the
        // optional section uses a null-aware comparison.
        return this.typename.equals(that.typename)
          && (this.section == null ? that.section == null : this.section.equals(that.section));
      }
      return false;
    }

    /**
     * Same scheme as ThemesData with one more round: h = (1 * 1000003 ^ typename.hashCode()) *
     * 1000003 ^ sectionHash, where sectionHash is 0 for a null section.
     */
    @Override public int hashCode() {
      if (!$hashCodeResolved) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (section == null) ? 0 : section.hashCode();
        $hashCode = h;
        $hashCodeResolved = true;
      }
      return $hashCode;
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "Viewer{"
          + "__typename=" + typename + ", "
          + "section=" + section
          + "}";
      }
      return $toString;
    }

    public static final class ThemesViewerMapper implements ResponseFieldMapper<ThemesViewer> {
      final ThemesSection.ThemesSectionMapper sectionMapper = new ThemesSection.ThemesSectionMapper();

      @Override
      public ThemesViewer map(ResponseReader reader) {
        // Reads follow the order of the fields array. The values then go to the constructor, which
        // enforces the non-null typename.
        String typename = reader.readString(fields[0]);
        ThemesSection section = reader.readObject(fields[1], new ResponseReader.ObjectReader<ThemesSection>() {
          @Override
          public ThemesSection read(ResponseReader reader) {
            return sectionMapper.map(reader);
          }
        });
        return new ThemesViewer(typename, section);
      }
    }
  }

  /**
   * The section picked by id, with its template and one page of contents.
   */
  public static class ThemesSection {
    /**
     * Index positions matter: the marshaller and the mapper use 0 to 3 for __typename, id,
     * template and contents. The contents argument map binds after to the cursor variable, so
     * which page is read depends on the cursor the query was built with.
     */
    static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("template", "template", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("contents", "contents", new UnmodifiableMapBuilder<String, Object>(1)
        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "cursor").build()).build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String id;

    final ThemesTemplate template;

    final ThemesContents contents;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeResolved;

    public ThemesSection(String typename, String id,
        ThemesTemplate template, ThemesContents contents) {
      this.typename = NullChecks.checkNotNullWithMessage(typename, "__typename == null");
      // id is a required custom ID scalar kept as a String. A null id fails construction just as a
      // missing __typename does.
      this.id = NullChecks.checkNotNullWithMessage(id, "id == null");
      this.template = template;
      this.contents = contents;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          // The cast is needed because writeCustom takes a CustomTypeField, which forCustomType
          // created at index 1. Reordering the array would make this cast fail.
          writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
          writer.writeObject(fields[2], template != null ? template.marshaller() : null);
          writer.writeObject(fields[3], contents != null ? contents.marshaller() : null);
        }
      };
    }

    /**
     * May be null, because contents is declared optional and is not checked in the constructor.
     */
    public ThemesContents getContents() {
      return this.contents;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ThemesSection) {
        ThemesSection that = (ThemesSection) o;
        return this.typename.equals(that.typename)
          && this.id.equals(that.id)
          && (this.template == null ? that.template == null : this.template.equals(that.template))
          && (this.contents == null ? that.contents == null : this.contents.equals(that.contents));
      }
      return false;
    }

    @Override public int hashCode() {
      if (!$hashCodeResolved) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (template == null) ? 0 : template.hashCode();
        h *= 1000003;
        h ^= (contents == null) ? 0 : contents.hashCode();
        $hashCode = h;
        $hashCodeResolved = true;
      }
      return $hashCode;
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "Section{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "template=" + template + ", "
          + "contents=" + contents
          + "}";
      }
      return $toString;
    }

    public static final class ThemesSectionMapper implements ResponseFieldMapper<ThemesSection> {
      final ThemesTemplate.ThemesTemplateMapper templateMapper = new ThemesTemplate.ThemesTemplateMapper();

      final ThemesContents.ThemesContentsMapper contentsMapper = new ThemesContents.ThemesContentsMapper();

      @Override
      public ThemesSection map(ResponseReader reader) {
        String typename = reader.readString(fields[0]);
        // readCustomType returns a plain Object; the cast assumes the adapter for CustomType.ID
        // produces a String.
        String id = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        ThemesTemplate template = reader.readObject(fields[2], new ResponseReader.ObjectReader<ThemesTemplate>() {
          @Override
          public ThemesTemplate read(ResponseReader reader) {
            return templateMapper.map(reader);
          }
        });
        ThemesContents contents = reader.readObject(fields[3], new ResponseReader.ObjectReader<ThemesContents>() {
          @Override
          public ThemesContents read(ResponseReader reader) {
            return contentsMapper.map(reader);
          }
        });
        // template and contents may be null here; the constructor checks only typename and id.
        return new ThemesSection(typename, id, template, contents);
      }
    }
  }

  /**
   * A template reference carrying only its type name and id, both required.
   */
  public static class ThemesTemplate {
    static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeResolved;

    public ThemesTemplate(String typename, String id) {
      this.typename = NullChecks.checkNotNullWithMessage(typename, "__typename == null");
      this.id = NullChecks.checkNotNullWithMessage(id, "id == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
        }
      };
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ThemesTemplate) {
        ThemesTemplate that = (ThemesTemplate) o;
        return this.typename.equals(that.typename)
          && this.id.equals(that.id);
      }
      return false;
    }

    @Override public int hashCode() {
      if (!$hashCodeResolved) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeResolved = true;
      }
      return $hashCode;
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "Template{"
          + "__typename=" + typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    public static final class ThemesTemplateMapper implements ResponseFieldMapper<ThemesTemplate> {
      @Override
      public ThemesTemplate map(ResponseReader reader) {
        String typename = reader.readString(fields[0]);
        // Same ID cast and the same order of reads as the marshaller writes.
        String id = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        return new ThemesTemplate(typename, id);
      }
    }
  }

  /**
   * One page of a section's contents: its page info and the list of edges, both optional.
   */
  public static class ThemesContents {
    static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final ThemesPageInfo pageInfo;

    /**
     * Stored as given, without a copy, so the list must not be changed after construction;
     * otherwise the cached hash and string would no longer match it.
     */
    final List<ThemesEdge> edges;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeResolved;

    public ThemesContents(String typename, ThemesPageInfo pageInfo,
        List<ThemesEdge> edges) {
      this.typename = NullChecks.checkNotNullWithMessage(typename, "__typename == null");
      this.pageInfo = pageInfo;
      this.edges = edges;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeObject(fields[1], pageInfo != null ? pageInfo.marshaller() : null);
          // The list is written through a ListWriter that hands each edge's own marshaller to the
          // item callback, so each element becomes a nested object in the written list.
          writer.writeList(fields[2], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List hs, ResponseWriter.ListItemWriter callback) {
              // Every element must be non-null, because each element's marshaller is called
              // directly without a check.
              for (ThemesEdge $item : (List<ThemesEdge>) hs) {
                callback.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    public ThemesPageInfo getPageInfo() {
      return this.pageInfo;
    }

    /**
     * Returns the stored list itself, in response order; null when the response had no edges
     * field.
     */
    public List<ThemesEdge> getEdges() {
      return this.edges;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ThemesContents) {
        ThemesContents that = (ThemesContents) o;
        return this.typename.equals(that.typename)
          && (this.pageInfo == null ? that.pageInfo == null : this.pageInfo.equals(that.pageInfo))
          && (this.edges == null ? that.edges == null : this.edges.equals(that.edges));
      }
      return false;
    }

    @Override public int hashCode() {
      if (!$hashCodeResolved) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (pageInfo == null) ? 0 : pageInfo.hashCode();
        h *= 1000003;
        // List.hashCode combines the element hashes in order, so two lists holding the same edges
        // in another order usually hash differently; List.equals is order-sensitive in the same
        // way.
        h ^= (edges == null) ? 0 : edges.hashCode();
        $hashCode = h;
        $hashCodeResolved = true;
      }
      return $hashCode;
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "Contents{"
          + "__typename=" + typename + ", "
          + "pageInfo=" + pageInfo + ", "
          + "edges=" + edges
          + "}";
      }
      return $toString;
    }

    public static final class ThemesContentsMapper implements ResponseFieldMapper<ThemesContents> {
      final ThemesPageInfo.ThemesPageInfoMapper pageInfoMapper = new ThemesPageInfo.ThemesPageInfoMapper();

      final ThemesEdge.ThemesEdgeMapper edgeMapper = new ThemesEdge.ThemesEdgeMapper();

      @Override
      public ThemesContents map(ResponseReader reader) {
        String typename = reader.readString(fields[0]);
        ThemesPageInfo pageInfo = reader.readObject(fields[1], new ResponseReader.ObjectReader<ThemesPageInfo>() {
          @Override
          public ThemesPageInfo read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        // Each list item is read through its own item scope, which passes the object to the shared
        // edge mapper, so one mapper instance serves every edge on the page.
        List<ThemesEdge> edges = reader.readList(fields[2], new ResponseReader.ListReader<ThemesEdge>() {
          @Override
          public ThemesEdge read(ResponseReader.ListItemReader scope) {
            return scope.readObject(new ResponseReader.ObjectReader<ThemesEdge>() {
              @Override
              public ThemesEdge read(ResponseReader reader) {
                return edgeMapper.map(reader);
              }
            });
          }
        });
        return new ThemesContents(typename, pageInfo, edges);
      }
    }
  }

  /**
   * Paging information for the contents page; both fields are non-optional.
   */
  public static class ThemesPageInfo {
    static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    /**
     * Whether the response reports more entries after this page. It is a primitive, so it has no
     * null state.
     */
    final boolean hasNextPage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeResolved;

    public ThemesPageInfo(String typename, boolean hasNextPage) {
      this.typename = NullChecks.checkNotNullWithMessage(typename, "__typename == null");
      this.hasNextPage = hasNextPage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeBoolean(fields[1], hasNextPage);
        }
      };
    }

    public boolean isHasNextPage() {
      return this.hasNextPage;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ThemesPageInfo) {
        ThemesPageInfo that = (ThemesPageInfo) o;
        return this.typename.equals(that.typename)
          && this.hasNextPage == that.hasNextPage;
      }
      return false;
    }

    @Override public int hashCode() {
      if (!$hashCodeResolved) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so for the same typename the
        // two states always feed different values into the last round.
        h ^= Boolean.valueOf(hasNextPage).hashCode();
        $hashCode = h;
        $hashCodeResolved = true;
      }
      return $hashCode;
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "PageInfo{"
          + "__typename=" + typename + ", "
          + "hasNextPage=" + hasNextPage
          + "}";
      }
      return $toString;
    }

    public static final class ThemesPageInfoMapper implements ResponseFieldMapper<ThemesPageInfo> {
      @Override
      public ThemesPageInfo map(ResponseReader reader) {
        String typename = reader.readString(fields[0]);
        // The result of readBoolean is stored in a primitive, which is what the non-optional
        // hasNextPage field calls for.
        boolean hasNextPage = reader.readBoolean(fields[1]);
        return new ThemesPageInfo(typename, hasNextPage);
      }
    }
  }

  /**
   * One entry in the contents list: its cursor string and the optional node.
   */
  public static class ThemesEdge {
    static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cursor", "cursor", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    /**
     * Required. It has the same String type as the $cursor variable, which the query passes to
     * contents(after:).
     */
    final String cursor;

    final ThemesNode node;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeResolved;

    public ThemesEdge(String typename, String cursor,
        ThemesNode node) {
      this.typename = NullChecks.checkNotNullWithMessage(typename, "__typename == null");
      // A null cursor is rejected, so every mapped edge carries a cursor string.
      this.cursor = NullChecks.checkNotNullWithMessage(cursor, "cursor == null");
      this.node = node;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeString(fields[1], cursor);
          writer.writeObject(fields[2], node != null ? node.marshaller() : null);
        }
      };
    }

    /**
     * Never null for a constructed edge, because of the check in the constructor.
     */
    public String getCursor() {
      return this.cursor;
    }

    public ThemesNode getNode() {
      return this.node;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ThemesEdge) {
        ThemesEdge that = (ThemesEdge) o;
        return this.typename.equals(that.typename)
          && this.cursor.equals(that.cursor)
          && (this.node == null ? that.node == null : this.node.equals(that.node));
      }
      return false;
    }

    @Override public int hashCode() {
      if (!$hashCodeResolved) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= cursor.hashCode();
        h *= 1000003;
        h ^= (node == null) ? 0 : node.hashCode();
        $hashCode = h;
        $hashCodeResolved = true;
      }
      return $hashCode;
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "Edge{"
          + "__typename=" + typename + ", "
          + "cursor=" + cursor + ", "
          + "node=" + node
          + "}";
      }
      return $toString;
    }

    public static final class ThemesEdgeMapper implements ResponseFieldMapper<ThemesEdge> {
      final ThemesNode.ThemesNodeMapper nodeMapper = new ThemesNode.ThemesNodeMapper();

      @Override
      public ThemesEdge map(ResponseReader reader) {
        String typename = reader.readString(fields[0]);
        String cursor = reader.readString(fields[1]);
        ThemesNode node = reader.readObject(fields[2], new ResponseReader.ObjectReader<ThemesNode>() {
          @Override
          public ThemesNode read(ResponseReader reader) {
            return nodeMapper.map(reader);
          }
        });
        // node may be null, since it is declared optional, but typename and cursor are checked by
        // the constructor.
        return new ThemesEdge(typename, cursor, node);
      }
    }
  }

  /**
   * The item held by an edge: a required type name and id, three optional custom text fields, and
   * the optional represents object.
   */
  public static class ThemesNode {
    /**
     * Indices 0 to 5 are used by position in the marshaller and the mapper. Index 1 is a custom ID
     * and has to stay a CustomTypeField for the casts to hold.
     */
    static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("customTitle", "customTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("customKicker", "customKicker", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("customShortDescription", "customShortDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("represents", "represents", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String id;

    final String customTitle;

    final String customKicker;

    final String customShortDescription;

    final ThemesRepresents represents;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeResolved;

    public ThemesNode(String typename, String id,
        String customTitle, String customKicker,
        String customShortDescription, ThemesRepresents represents) {
      this.typename = NullChecks.checkNotNullWithMessage(typename, "__typename == null");
      this.id = NullChecks.checkNotNullWithMessage(id, "id == null");
      // The three custom text fields are stored as they arrive, and are null when the response
      // leaves them out.
      this.customTitle = customTitle;
      this.customKicker = customKicker;
      this.customShortDescription = customShortDescription;
      this.represents = represents;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
          writer.writeString(fields[2], customTitle);
          writer.writeString(fields[3], customKicker);
          writer.writeString(fields[4], customShortDescription);
          writer.writeObject(fields[5], represents != null ? represents.marshaller() : null);
        }
      };
    }

    /**
     * Null when the response had no represents object for this node.
     */
    public ThemesRepresents getRepresents() {
      return this.represents;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ThemesNode) {
        ThemesNode that = (ThemesNode) o;
        return this.typename.equals(that.typename)
          && this.id.equals(that.id)
          && (this.customTitle == null ? that.customTitle == null : this.customTitle.equals(that.customTitle))
          && (this.customKicker == null ? that.customKicker == null : this.customKicker.equals(that.customKicker))
          && (this.customShortDescription == null ? that.customShortDescription == null : this.customShortDescription.equals(that.customShortDescription))
          && (this.represents == null ? that.represents == null : this.represents.equals(that.represents));
      }
      return false;
    }

    /**
     * Six rounds of the multiply-and-xor scheme, one per field in declaration order, with 0 for
     * each null optional field. For example, a node whose four optional fields are all null still
     * differs by typename and id.
     */
    @Override public int hashCode() {
      if (!$hashCodeResolved) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (customTitle == null) ? 0 : customTitle.hashCode();
        h *= 1000003;
        h ^= (customKicker == null) ? 0 : customKicker.hashCode();
        h *= 1000003;
        h ^= (customShortDescription == null) ? 0 : customShortDescription.hashCode();
        h *= 1000003;
        h ^= (represents == null) ? 0 : represents.hashCode();
        $hashCode = h;
        $hashCodeResolved = true;
      }
      return $hashCode;
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "customTitle=" + customTitle + ", "
          + "customKicker=" + customKicker + ", "
          + "customShortDescription=" + customShortDescription + ", "
          + "represents=" + represents
          + "}";
      }
      return $toString;
    }

    public static final class ThemesNodeMapper implements ResponseFieldMapper<ThemesNode> {
      final ThemesRepresents.ThemesRepresentsMapper representsMapper = new ThemesRepresents.ThemesRepresentsMapper();

      @Override
      public ThemesNode map(ResponseReader reader) {
        String typename = reader.readString(fields[0]);
        // Same ID cast as in ThemesSection; the adapter for CustomType.ID must yield a String.
        String id = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        String customTitle = reader.readString(fields[2]);
        String customKicker = reader.readString(fields[3]);
        String customShortDescription = reader.readString(fields[4]);
        ThemesRepresents represents = reader.readObject(fields[5], new ResponseReader.ObjectReader<ThemesRepresents>() {
          @Override
          public ThemesRepresents read(ResponseReader reader) {
            return representsMapper.map(reader);
          }
        });
        // Argument order matches the constructor: the three custom strings come after id and
        // before represents.
        return new ThemesNode(typename, id, customTitle, customKicker, customShortDescription, represents);
      }
    }
  }

  /**
   * The object an item stands for. Apart from __typename, its data arrives only through the two
   * fragments.
   */
  public static class ThemesRepresents {
    static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final ThemesRepresentsFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeResolved;

    public ThemesRepresents(String typename,
        ThemesRepresentsFragments fragments) {
      this.typename = NullChecks.checkNotNullWithMessage(typename, "__typename == null");
      // fragments must not be null. The mapper always supplies an object, even when neither
      // fragment was read, so getFragments() never returns null for a mapped response.
      this.fragments = NullChecks.checkNotNullWithMessage(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          // The fragments write into the same writer rather than into a nested object, so their
          // fields appear at the same level as __typename, matching how the spreads sit inside
          // represents in the query.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public ThemesRepresentsFragments getFragments() {
      return this.fragments;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ThemesRepresents) {
        ThemesRepresents that = (ThemesRepresents) o;
        return this.typename.equals(that.typename)
          && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override public int hashCode() {
      if (!$hashCodeResolved) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeResolved = true;
      }
      return $hashCode;
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "Represents{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    public static final class ThemesRepresentsMapper implements ResponseFieldMapper<ThemesRepresents> {
      final ThemesRepresentsFragments.ThemesRepresentsFragmentsMapper fragmentsMapper = new ThemesRepresentsFragments.ThemesRepresentsFragmentsMapper();

      @Override
      public ThemesRepresents map(ResponseReader reader) {
        String typename = reader.readString(fields[0]);
        // The fragments mapper reads from this same reader, not from a nested object, because
        // fragment fields sit beside __typename in the response.
        ThemesRepresentsFragments fragments = fragmentsMapper.map(reader);
        return new ThemesRepresents(typename, fragments);
      }
    }

    /**
     * Holds the fragment results; either, both or neither may be null, depending on which type
     * conditions matched.
     */
    public static class ThemesRepresentsFragments {
      final TeaserBoard teaserBoard;

      final WebPageFragment webPage;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeResolved;

      public ThemesRepresentsFragments(TeaserBoard teaserBoard,
          WebPageFragment webPage) {
        this.teaserBoard = teaserBoard;
        this.webPage = webPage;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Only fragments that are present are written; a null fragment writes nothing instead
            // of an explicit null.
            if (teaserBoard != null) {
              writer.writeFragment(teaserBoard.marshaller());
            }
            if (webPage != null) {
              writer.writeFragment(webPage.marshaller());
            }
          }
        };
      }

      public TeaserBoard getTeaserBoard() {
        return this.teaserBoard;
      }

      public WebPageFragment getWebPage() {
        return this.webPage;
      }

      @Override public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ThemesRepresentsFragments) {
          ThemesRepresentsFragments that = (ThemesRepresentsFragments) o;
          // Each fragment is compared null-aware, so two holders with no matching fragments are
          // equal.
          return (this.teaserBoard == null ? that.teaserBoard == null : this.teaserBoard.equals(that.teaserBoard))
            && (this.webPage == null ? that.webPage == null : this.webPage.equals(that.webPage));
        }
        return false;
      }

      @Override public int hashCode() {
        if (!$hashCodeResolved) {
          int h = 1;
          h *= 1000003;
          // With both fragments null the hash is (1 * 1000003 ^ 0) * 1000003 ^ 0 = 1000003 *
          // 1000003 in int arithmetic, which overflows and wraps; the wrap is harmless, since only
          // consistency matters.
          h ^= (teaserBoard == null) ? 0 : teaserBoard.hashCode();
          h *= 1000003;
          h ^= (webPage == null) ? 0 : webPage.hashCode();
          $hashCode = h;
          $hashCodeResolved = true;
        }
        return $hashCode;
      }

      @Override public String toString() {
        if ($toString == null) {
          // The labels use the fragment names from the query rather than the Java field names.
          $toString = "Fragments{"
            + "gQLFragmentTeaserBoard=" + teaserBoard + ", "
            + "gQLFragmentWebPage=" + webPage
            + "}";
        }
        return $toString;
      }

      public static final class ThemesRepresentsFragmentsMapper implements ResponseFieldMapper<ThemesRepresentsFragments> {
        /**
         * Two fragment fields, each with a type condition naming the type it applies to: Board for
         * the teaser-board fragment and WebPage for the web-page fragment. The reader checks the
         * object's __typename against these names.
         */
        static final ResponseField[] fields = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {
          "Board"
        }))),
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {
          "WebPage"
        })))
        };

        final TeaserBoard.TeaserBoardMapper teaserBoardMapper = new TeaserBoard.TeaserBoardMapper();

        final WebPageFragment.WebPageFragmentMapper webPageMapper = new WebPageFragment.WebPageFragmentMapper();

        @Override
        public ThemesRepresentsFragments map(ResponseReader reader) {
          // readFragment applies the condition of fields[0] to decide whether the teaser-board
          // mapper runs. The two reads are independent, so both, either or neither may yield a
          // value.
          TeaserBoard teaserBoard = reader.readFragment(fields[0], new ResponseReader.ObjectReader<TeaserBoard>() {
            @Override
            public TeaserBoard read(ResponseReader reader) {
              return teaserBoardMapper.map(reader);
            }
          });
          WebPageFragment webPage = reader.readFragment(fields[1], new ResponseReader.ObjectReader<WebPageFragment>() {
            @Override
            public WebPageFragment read(ResponseReader reader) {
              return webPageMapper.map(reader);
            }
          });
          // Built even when both fragments are null, which keeps the non-null rule of
          // ThemesRepresents satisfied.
          return new ThemesRepresentsFragments(teaserBoard, webPage);
        }
      }
    }
  }

  /**
   * Variables for the request: the required section id and the optional cursor. They are kept as
   * fields for the marshaller and in a map for valueMap().
   */
  public static final class ThemesVariables extends Operation.Variables {
    /**
     * Insertion-ordered, so valueMap() lists themesSectionId before cursor. It is transient so it
     * is left out of serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String themesSectionId;

    private final Input<String> cursor;

    ThemesVariables(String themesSectionId, Input<String> cursor) {
      this.themesSectionId = themesSectionId;
      this.cursor = cursor;
      this.valueMap.put("themesSectionId", themesSectionId);
      // Only a defined cursor enters the map. Input.absent() leaves no key, while a defined null
      // adds the key with a null value.
      if (cursor.defined) {
        this.valueMap.put("cursor", cursor.value);
      }
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as a custom ID scalar rather than a plain string, matching the ID! type
          // declared for $themesSectionId.
          writer.writeCustom("themesSectionId", CustomType.ID, themesSectionId);
          if (cursor.defined) {
            // Follows the same rule as the map: an absent cursor writes nothing, and a defined
            // null writes an explicit null.
            writer.writeString("cursor", cursor.value != null ? (String) cursor.value : null);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the internal map, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
