/*
 * Turns one GraphQL response object into an immutable ClipDetailFragment, and writes it back out.
 * The object holds its __typename and a ClipDetailFragments bundle of up to four fragments spread
 * on the same object. ClipDetailFragmentMapper reads __typename, then passes the same reader to
 * ClipDetailFragmentsMapper, which reads each fragment from that object. The marshallers do the
 * reverse: they write __typename, then each present fragment, into one writer. Only the clip
 * fragment is required; the other three may be null. hashCode and toString are computed once and
 * cached in volatile fields.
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

public class ClipDetailFragment {
  /**
   * Entry 0 declares __typename as a required string with no conditions; both the mapper and the
   * marshaller use it by index.
   */
  static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * The constructor rejects null here, so equals and hashCode dereference it without a null check.
   */
  final String typename;

  /**
   * Also non-null by construction; it carries every spread fragment, and its own marshaller and
   * mapper handle them.
   */
  private final ClipDetailFragments fragments;

  /**
   * Built on the first toString call; all fields are final, so a racing second call only rebuilds
   * the same text.
   */
  private transient volatile String cachedToString;

  /**
   * Written before hashCodeCalculated; both are volatile, so a thread that sees the flag as true
   * also sees this value.
   */
  private transient volatile int cachedHashCode;

  /**
   * A separate flag is needed because a real hash can be 0, so a zero in cachedHashCode cannot
   * mean "not computed yet".
   */
  private transient volatile boolean hashCodeCalculated;

  /**
   * Utils.checkNotNull throws with the given message on null, so a response without __typename
   * fails while being mapped, not later.
   */
  public ClipDetailFragment(String typename, ClipDetailFragments fragments) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  public ClipDetailFragments fragments() {
    return this.fragments;
  }

  /**
   * Each call returns a new marshaller that reads this object's fields when marshal runs; the
   * fragments write into the same writer, so their fields land flat in this object rather than
   * nested.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], ClipDetailFragment.this.typename);
        ClipDetailFragment.this.fragments.marshaller().marshal(writer);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClipDetailFragment) {
      ClipDetailFragment that = (ClipDetailFragment) o;
      return this.typename.equals(that.typename)
       && this.fragments.equals(that.fragments);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the two hashes with the multiplier 1000003, letting int overflow wrap; if typename
    // hashed to 0, h would stay 1000003, and 1000003 * 1000003 wraps to -721379959 before being
    // XORed with the fragments hash.
    if (!hashCodeCalculated) {
      int h = 1000003;
      h ^= typename.hashCode();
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
      StringBuilder builder = new StringBuilder("GQLFragmentClipDetail{");
      builder.append("__typename=").append(typename).append(", ");
      builder.append("fragments=").append(fragments);
      builder.append("}");
      cachedToString = builder.toString();
    }
    return cachedToString;
  }

  /**
   * Holds only a reusable fragments mapper, so one instance can map any number of responses.
   */
  public static final class ClipDetailFragmentMapper implements ResponseFieldMapper<ClipDetailFragment> {
    final ClipDetailFragments.ClipDetailFragmentsMapper fragmentsMapper = new ClipDetailFragments.ClipDetailFragmentsMapper();

    @Override
    public ClipDetailFragment map(ResponseReader reader) {
      // The type name is read first, then the same reader goes to the fragments mapper, so all
      // fragments read from the same response object.
      String typename = reader.readString(FIELDS[0]);
      ClipDetailFragments fragments = fragmentsMapper.map(reader);
      return new ClipDetailFragment(typename,fragments);
    }
  }

  /**
   * The fragments spread on this object; programSeriesInfo, item and seriesDescription are null
   * when the object's type fails their conditions, while clipFragment is required.
   */
  public static class ClipDetailFragments {
    final ProgramSeriesInfo programSeriesInfo;

    final ClipFragment clipFragment;

    final Item item;

    final SeriesDescription seriesDescription;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    public ClipDetailFragments(ProgramSeriesInfo programSeriesInfo, ClipFragment clipFragment,
        Item item, SeriesDescription seriesDescription) {
      this.programSeriesInfo = programSeriesInfo;
      // Only the clip fragment is checked, because its field has no type condition and is read for
      // every type.
      this.clipFragment = Utils.checkNotNull(clipFragment, "gQLFragmentClip == null");
      this.item = item;
      this.seriesDescription = seriesDescription;
    }

    public ProgramSeriesInfo programSeriesInfo() {
      return this.programSeriesInfo;
    }

    public ClipFragment clipFragment() {
      return this.clipFragment;
    }

    public Item item() {
      return this.item;
    }

    public SeriesDescription seriesDescription() {
      return this.seriesDescription;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing optional fragment is skipped rather than written, so it adds no fields to
          // the output.
          if (ClipDetailFragments.this.programSeriesInfo != null) {
            writer.writeFragment(ClipDetailFragments.this.programSeriesInfo.marshaller());
          }
          writer.writeFragment(ClipDetailFragments.this.clipFragment.marshaller());
          if (ClipDetailFragments.this.item != null) {
            writer.writeFragment(ClipDetailFragments.this.item.marshaller());
          }
          if (ClipDetailFragments.this.seriesDescription != null) {
            writer.writeFragment(ClipDetailFragments.this.seriesDescription.marshaller());
          }
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ClipDetailFragments) {
        ClipDetailFragments that = (ClipDetailFragments) o;
        // Optional fragments count as equal when both are null, or when they are both present and
        // equal.
        return ((this.programSeriesInfo == null) ? (that.programSeriesInfo == null) : this.programSeriesInfo.equals(that.programSeriesInfo))
         && this.clipFragment.equals(that.clipFragment)
         && ((this.item == null) ? (that.item == null) : this.item.equals(that.item))
         && ((this.seriesDescription == null) ? (that.seriesDescription == null) : this.seriesDescription.equals(that.seriesDescription));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeCalculated) {
        int h = 1000003;
        // A missing fragment adds 0 to the XOR, so only the multiplication step changes h for that
        // slot.
        h ^= (programSeriesInfo == null) ? 0 : programSeriesInfo.hashCode();
        h *= 1000003;
        h ^= clipFragment.hashCode();
        h *= 1000003;
        h ^= (item == null) ? 0 : item.hashCode();
        h *= 1000003;
        h ^= (seriesDescription == null) ? 0 : seriesDescription.hashCode();
        cachedHashCode = h;
        hashCodeCalculated = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        StringBuilder builder = new StringBuilder("Fragments{");
        // Missing fragments print as "null" through StringBuilder.append.
        builder.append("gQLFragmentProgramSeriesInfo=").append(programSeriesInfo).append(", ");
        builder.append("gQLFragmentClip=").append(clipFragment).append(", ");
        builder.append("gQLFragmentItem=").append(item).append(", ");
        builder.append("gQLSeriesDescription=").append(seriesDescription);
        builder.append("}");
        cachedToString = builder.toString();
      }
      return cachedToString;
    }

    public static final class ClipDetailFragmentsMapper implements ResponseFieldMapper<ClipDetailFragments> {
      /**
       * Each entry pairs with one fragment in read order. Entries 0 and 3 apply only when
       * __typename is Programme, entry 2 only when it is Item, and entry 1 always applies.
       */
      static final ResponseField[] FIELDS = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"Programme"})})),
        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"Item"})})),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"Programme"})}))
      };

      final ProgramSeriesInfo.ProgramSeriesInfoMapper programSeriesInfoMapper = new ProgramSeriesInfo.ProgramSeriesInfoMapper();

      final ClipFragment.ClipFragmentMapper clipFragmentMapper = new ClipFragment.ClipFragmentMapper();

      final Item.ItemMapper itemMapper = new Item.ItemMapper();

      final SeriesDescription.SeriesDescriptionMapper seriesDescriptionMapper = new SeriesDescription.SeriesDescriptionMapper();

      @Override
      public ClipDetailFragments map(ResponseReader reader) {
        // readFragment runs the ObjectReader only when the entry's type condition holds, and
        // returns null otherwise; the constructor accepts that null for this fragment.
        ProgramSeriesInfo programSeriesInfo = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ProgramSeriesInfo>() {
          @Override
          public ProgramSeriesInfo read(ResponseReader reader) {
            return programSeriesInfoMapper.map(reader);
          }
        });
        // This entry has no condition, so the clip fragment is always read; if it came back null,
        // the constructor would throw.
        ClipFragment clipFragment = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<ClipFragment>() {
          @Override
          public ClipFragment read(ResponseReader reader) {
            return clipFragmentMapper.map(reader);
          }
        });
        // For any __typename other than Item, item stays null and the marshaller later skips it.
        Item item = reader.readFragment(FIELDS[2], new ResponseReader.ObjectReader<Item>() {
          @Override
          public Item read(ResponseReader reader) {
            return itemMapper.map(reader);
          }
        });
        SeriesDescription seriesDescription = reader.readFragment(FIELDS[3], new ResponseReader.ObjectReader<SeriesDescription>() {
          @Override
          public SeriesDescription read(ResponseReader reader) {
            return seriesDescriptionMapper.map(reader);
          }
        });
        // All four are read before construction, so a failure in any fragment mapper leaves no
        // partial object behind.
        return new ClipDetailFragments(programSeriesInfo,clipFragment,item,seriesDescription);
      }
    }
  }
}
