/*
 * Turns a clip object from a GraphQL response into an immutable ClipFragment, and writes it back
 * out. The object holds __typename, id, canonicalUrl, chromecastEntity and a ClipFragmentFragments
 * bundle of four fragments spread on the same object. ClipFragmentMapper reads the scalar fields
 * by their FIELDS index, then passes the same reader to ClipFragmentFragmentsMapper, which reads
 * each fragment from that object. The marshallers write the scalars, then each present fragment,
 * into one writer. __typename, id and the clip basic info fragment are required; every other value
 * may be null. hashCode and toString are cached after the first call.
 */
package app.fragments;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Arrays;
import java.util.Collections;
import type.CustomType;

public class ClipFragment {
  /**
   * The mapper and the marshaller refer to these entries only by position, so reordering them
   * means updating both. Entry 1 is a CustomType.ID field and is cast to CustomTypeField wherever
   * it is used. Entries 2 and 3 are marked optional; entries 0 and 1 are not.
   */
  static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("canonicalUrl", "canonicalUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("chromecastEntity", "chromecastEntity", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String typename;

  /**
   * Backs the response field id, which the id() accessor returns; required, like typename.
   */
  final String clipId;

  /**
   * Null when the response omits the optional canonicalUrl field.
   */
  final String canonicalUrl;

  final String chromecastEntity;

  /**
   * Non-null; it holds the spread fragments and writes them through its own marshaller.
   */
  private final ClipFragmentFragments fragments;

  /**
   * Filled lazily by toString; all fields are final, so a race only rebuilds the same text.
   */
  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  /**
   * Set after cachedHashCode; volatile ordering means a reader that sees true also sees the stored
   * hash, which may itself be 0.
   */
  private transient volatile boolean hashCodeCalculated;

  public ClipFragment(String typename, String clipId, String canonicalUrl,
      String chromecastEntity, ClipFragmentFragments fragments) {
    // Only __typename, id and fragments are checked, matching the non-optional entries; the two
    // URL-like strings are stored as given.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.clipId = Utils.checkNotNull(clipId, "id == null");
    this.canonicalUrl = canonicalUrl;
    this.chromecastEntity = chromecastEntity;
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  public String __typename() {
    return this.typename;
  }

  public String id() {
    return this.clipId;
  }

  public String canonicalUrl() {
    return this.canonicalUrl;
  }

  public String chromecastEntity() {
    return this.chromecastEntity;
  }

  public ClipFragmentFragments fragments() {
    return this.fragments;
  }

  /**
   * Scalars are written in FIELDS order, then the fragments add their fields to the same writer.
   * Optional strings are passed to writeString as they are, null included, while absent fragments
   * are left out.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], ClipFragment.this.typename);
        // FIELDS[1] was built with forCustomType, so this cast succeeds; writeCustom needs the
        // CustomTypeField to know the value is a CustomType.ID.
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], ClipFragment.this.clipId);
        writer.writeString(FIELDS[2], ClipFragment.this.canonicalUrl);
        writer.writeString(FIELDS[3], ClipFragment.this.chromecastEntity);
        ClipFragment.this.fragments.marshaller().marshal(writer);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClipFragment) {
      ClipFragment that = (ClipFragment) o;
      // Required fields are compared directly. Optional strings count as equal when both are null,
      // or when both are present and equal.
      return this.typename.equals(that.typename)
       && this.clipId.equals(that.clipId)
       && ((this.canonicalUrl == null) ? (that.canonicalUrl == null) : this.canonicalUrl.equals(that.canonicalUrl))
       && ((this.chromecastEntity == null) ? (that.chromecastEntity == null) : this.chromecastEntity.equals(that.chromecastEntity))
       && this.fragments.equals(that.fragments);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Five fields give four multiply steps; a null optional string adds 0, so for that slot h only
    // changes by the multiplication by 1000003, with int overflow wrapping.
    if (!hashCodeCalculated) {
      int h = 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= clipId.hashCode();
      h *= 1000003;
      h ^= (canonicalUrl == null) ? 0 : canonicalUrl.hashCode();
      h *= 1000003;
      h ^= (chromecastEntity == null) ? 0 : chromecastEntity.hashCode();
      h *= 1000003;
      h ^= fragments.hashCode();
      cachedHashCode = h;
      hashCodeCalculated = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    if (cachedToString == null) {
      // Uses the GQLFragmentClip label; a null optional string prints as "null".
      StringBuilder builder = new StringBuilder("GQLFragmentClip{");
      builder.append("__typename=").append(typename).append(", ");
      builder.append("id=").append(clipId).append(", ");
      builder.append("canonicalUrl=").append(canonicalUrl).append(", ");
      builder.append("chromecastEntity=").append(chromecastEntity).append(", ");
      builder.append("fragments=").append(fragments);
      builder.append("}");
      cachedToString = builder.toString();
    }
    return cachedToString;
  }

  /**
   * Reuses one fragments mapper for every call; it holds no per-response state.
   */
  public static final class ClipFragmentMapper implements ResponseFieldMapper<ClipFragment> {
    final ClipFragmentFragments.ClipFragmentFragmentsMapper fragmentsMapper = new ClipFragmentFragments.ClipFragmentFragmentsMapper();

    @Override
    public ClipFragment map(ResponseReader reader) {
      String typename = reader.readString(FIELDS[0]);
      // readCustomType returns Object; the cast succeeds when the ID is decoded as a String, and
      // any other decoded type throws ClassCastException here.
      String clipId = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      String canonicalUrl = reader.readString(FIELDS[2]);
      String chromecastEntity = reader.readString(FIELDS[3]);
      // The same reader is passed on, so the fragments read from this clip object right after its
      // scalars.
      ClipFragmentFragments fragments = fragmentsMapper.map(reader);
      return new ClipFragment(typename,clipId,canonicalUrl,chromecastEntity,fragments);
    }
  }

  /**
   * The fragments spread on a clip object. trackingParams, creativeWorkBasicInfo and programInfo
   * are null when the object's type fails their conditions; clipBasicInfo has no condition and is
   * required.
   */
  public static class ClipFragmentFragments {
    final TrackingParams trackingParams;

    final CreativeWorkBasicInfo creativeWorkBasicInfo;

    final ClipBasicInfo clipBasicInfo;

    final ProgramInfo programInfo;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    public ClipFragmentFragments(TrackingParams trackingParams,
        CreativeWorkBasicInfo creativeWorkBasicInfo, ClipBasicInfo clipBasicInfo,
        ProgramInfo programInfo) {
      this.trackingParams = trackingParams;
      this.creativeWorkBasicInfo = creativeWorkBasicInfo;
      // Only this fragment is checked, because its field applies to every type; the other three
      // are nullable by design.
      this.clipBasicInfo = Utils.checkNotNull(clipBasicInfo, "gQLFragmentClipBasicInfo == null");
      this.programInfo = programInfo;
    }

    public TrackingParams trackingParams() {
      return this.trackingParams;
    }

    public CreativeWorkBasicInfo creativeWorkBasicInfo() {
      return this.creativeWorkBasicInfo;
    }

    public ClipBasicInfo clipBasicInfo() {
      return this.clipBasicInfo;
    }

    public ProgramInfo programInfo() {
      return this.programInfo;
    }

    /**
     * Fragments are written in the same order they are read. Null optional fragments are skipped,
     * so they add no fields.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          if (ClipFragmentFragments.this.trackingParams != null) {
            writer.writeFragment(ClipFragmentFragments.this.trackingParams.marshaller());
          }
          if (ClipFragmentFragments.this.creativeWorkBasicInfo != null) {
            writer.writeFragment(ClipFragmentFragments.this.creativeWorkBasicInfo.marshaller());
          }
          writer.writeFragment(ClipFragmentFragments.this.clipBasicInfo.marshaller());
          if (ClipFragmentFragments.this.programInfo != null) {
            writer.writeFragment(ClipFragmentFragments.this.programInfo.marshaller());
          }
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ClipFragmentFragments) {
        ClipFragmentFragments that = (ClipFragmentFragments) o;
        // Each optional fragment is compared null-safely; clipBasicInfo is non-null by
        // construction and compared directly.
        return ((this.trackingParams == null) ? (that.trackingParams == null) : this.trackingParams.equals(that.trackingParams))
         && ((this.creativeWorkBasicInfo == null) ? (that.creativeWorkBasicInfo == null) : this.creativeWorkBasicInfo.equals(that.creativeWorkBasicInfo))
         && this.clipBasicInfo.equals(that.clipBasicInfo)
         && ((this.programInfo == null) ? (that.programInfo == null) : this.programInfo.equals(that.programInfo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeCalculated) {
        int h = 1000003;
        // Same scheme as the outer class: a missing fragment contributes 0 before the next
        // multiply by 1000003.
        h ^= (trackingParams == null) ? 0 : trackingParams.hashCode();
        h *= 1000003;
        h ^= (creativeWorkBasicInfo == null) ? 0 :  creativeWorkBasicInfo.hashCode();
        h *= 1000003;
        h ^= clipBasicInfo.hashCode();
        h *= 1000003;
        h ^= (programInfo == null) ? 0 : programInfo.hashCode();
        cachedHashCode = h;
        hashCodeCalculated = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // A missing fragment appears as "null" in the output.
        StringBuilder builder = new StringBuilder("Fragments{");
        builder.append("gQLTrackingParams=").append(trackingParams).append(", ");
        builder.append("gQLFragmentCreativeWorkBasicInfo=").append(creativeWorkBasicInfo).append(", ");
        builder.append("gQLFragmentClipBasicInfo=").append(clipBasicInfo).append(", ");
        builder.append("gQLProgramInfo=").append(programInfo);
        builder.append("}");
        cachedToString = builder.toString();
      }
      return cachedToString;
    }

    public static final class ClipFragmentFragmentsMapper implements ResponseFieldMapper<ClipFragmentFragments> {
      /**
       * Entry 0 applies to the listed trackable types, entry 1 to the listed creative-work types,
       * entry 2 always, and entry 3 only to Programme. For example, when __typename is Clip,
       * entries 0, 1 and 2 match and programInfo is null; for Image only entries 1 and 2 match, so
       * trackingParams is null too.
       */
      static final ResponseField[] FIELDS = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"BestOf","Board","BroadcastEvent","Clip","Extra","Item","MakingOf","Programme","Series","Trailer","TrackableThing"})})),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"BestOf","Board","Clip","Extra","Image","Item","MakingOf","Playlist","Programme","Season","Series","Trailer","WebPage","CreativeWork","Grouping"})})),
        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"Programme"})}))
      };

      final TrackingParams.TrackingParamsMapper trackingParamsMapper = new TrackingParams.TrackingParamsMapper();

      final CreativeWorkBasicInfo.CreativeWorkBasicInfoMapper creativeWorkBasicInfoMapper = new CreativeWorkBasicInfo.CreativeWorkBasicInfoMapper();

      final ClipBasicInfo.ClipBasicInfoMapper clipBasicInfoMapper = new ClipBasicInfo.ClipBasicInfoMapper();

      final ProgramInfo.ProgramInfoMapper programInfoMapper = new ProgramInfo.ProgramInfoMapper();

      @Override
      public ClipFragmentFragments map(ResponseReader reader) {
        // readFragment calls the mapper only when __typename is in the entry's list, and yields
        // null otherwise.
        TrackingParams trackingParams = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<TrackingParams>() {
          @Override
          public TrackingParams read(ResponseReader reader) {
            return trackingParamsMapper.map(reader);
          }
        });
        CreativeWorkBasicInfo creativeWorkBasicInfo = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<CreativeWorkBasicInfo>() {
          @Override
          public CreativeWorkBasicInfo read(ResponseReader reader) {
            return creativeWorkBasicInfoMapper.map(reader);
          }
        });
        // This entry has no type condition, so the read always runs; a null here makes the
        // constructor throw.
        ClipBasicInfo clipBasicInfo = reader.readFragment(FIELDS[2], new ResponseReader.ObjectReader<ClipBasicInfo>() {
          @Override
          public ClipBasicInfo read(ResponseReader reader) {
            return clipBasicInfoMapper.map(reader);
          }
        });
        // Read only for Programme; for every other type, programInfo is null and the marshaller
        // skips it.
        ProgramInfo programInfo = reader.readFragment(FIELDS[3], new ResponseReader.ObjectReader<ProgramInfo>() {
          @Override
          public ProgramInfo read(ResponseReader reader) {
            return programInfoMapper.map(reader);
          }
        });
        // The constructor enforces the single required fragment after all four reads have
        // finished.
        return new ClipFragmentFragments(trackingParams,creativeWorkBasicInfo,clipBasicInfo,programInfo);
      }
    }
  }
}
