/*
 * Holds one clip record read from a GraphQL response as a tree of immutable value objects, and
 * writes that tree back out. The top type and each nested type keep a FIELDS array that fixes
 * which response fields they hold and in what order. Each Mapper reads those fields by index
 * through a ResponseReader and passes them to the constructor. Each marshaller() writes the same
 * fields in the same order through a ResponseWriter, recursing into nested objects: status,
 * reactions, a SignLanguageEssences count, MyInteractions with its Reaction, and VideoFiles whose
 * Edge nodes wrap a VideoFile2 fragment. Every type lazily caches its toString text and hash code
 * in volatile transient fields.
 */
package app.fragments;

import static com.apollographql.apollo.api.internal.Utils.checkNotNull;

import java.util.Collections;
import java.util.List;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import type.CustomType;

/**
 * Top-level value for the clip selection. All data fields are final and set once in the
 * constructor, which is what lets toString and hashCode cache their results safely for the life of
 * the object.
 */
public class ClipBasicInfo  {
  /**
   * Each entry names a response key and its expected kind; the fourth argument is the optional
   * flag, so only __typename is required here and every other field may come back null. The
   * constructor order, marshal() and ClipBasicInfoMapper.map() all address these entries by index
   * (0 to 13), so reordering or inserting an entry means updating all three together. The
   * videoFiles entry is requested with the single argument first = 100.
   */
  final static ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("slug", "slug", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("duration", "duration", null, true, CustomType.BIGINT, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("bookmarked", "bookmarked", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("ageRestriction", "ageRestriction", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("downloadable", "downloadable", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasOfflineUseRights", "hasOfflineUseRights", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("availableUntil", "availableUntil", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("canonicalUrl", "canonicalUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("reactions", "reactions", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("signLanguageEssences", "signLanguageEssences", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("myInteractions", "myInteractions", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("videoFiles", "videoFiles", new UnmodifiableMapBuilder<String, Object>(1)
        .put("first", 100)
      .build(), true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Required type name from the response; the only field of this class that the constructor
   * refuses as null, so equals and hashCode may dereference it directly.
   */
  final String __typename;

  final String slug;

  /**
   * Read through the CustomType.BIGINT adapter and cast to Long by the mapper; null when the
   * response omits the value.
   */
  final Long duration;

  final Boolean bookmarked;

  final Integer ageRestriction;

  final Boolean downloadable;

  final Boolean hasOfflineUseRights;

  /**
   * Read through the CustomType.DATETIME adapter and stored as Long, so whatever adapter is
   * configured for that custom type must yield a Long or the mapper's cast throws
   * ClassCastException.
   */
  final Long availableUntil;

  final String canonicalUrl;

  final Status status;

  final Reactions reactions;

  final SignLanguageEssences signLanguageEssences;

  final MyInteractions myInteractions;

  /**
   * Holds the page of video-file edges; may be null as a whole, and each Edge inside carries its
   * own node.
   */
  final VideoFiles videoFiles;

  /**
   * Lazily built text of toString; transient so it is not serialized and left out of equals and
   * hashCode, which look only at data fields.
   */
  private transient volatile String cachedString;

  private transient volatile int cachedHashCode;

  /**
   * Set only after cachedHashCode is written; because both are volatile, a thread that sees true
   * here also sees the stored hash. Two threads may both compute the hash at first, but since
   * every input field is final they store the same value.
   */
  private transient volatile boolean hashCodeComputed;

  /**
   * Boxed types are used for the nullable scalars so a missing response value stays null instead
   * of becoming 0 or false. Nested objects are stored as given, without copying.
   */
  public ClipBasicInfo(String typename, String slug, Long duration,
      Boolean bookmarked, Integer ageRestriction,
      Boolean downloadable, Boolean hasOfflineUseRights,
      Long availableUntil, String canonicalUrl, Status status,
      Reactions reactions, SignLanguageEssences signLanguageEssences,
      MyInteractions myInteractions, VideoFiles videoFiles) {
    // Rejects a null type name with the message "__typename == null"; every other argument is
    // accepted as null.
    this.__typename = checkNotNull(typename, "__typename == null");
    this.slug = slug;
    this.duration = duration;
    this.bookmarked = bookmarked;
    this.ageRestriction = ageRestriction;
    this.downloadable = downloadable;
    this.hasOfflineUseRights = hasOfflineUseRights;
    this.availableUntil = availableUntil;
    this.canonicalUrl = canonicalUrl;
    this.status = status;
    this.reactions = reactions;
    this.signLanguageEssences = signLanguageEssences;
    this.myInteractions = myInteractions;
    this.videoFiles = videoFiles;
  }

  public String slug() {
    return this.slug;
  }

  public Long duration() {
    return this.duration;
  }

  public Boolean bookmarked() {
    return this.bookmarked;
  }

  public Integer ageRestriction() {
    return this.ageRestriction;
  }

  public Boolean downloadable() {
    return this.downloadable;
  }

  public Boolean hasOfflineUseRights() {
    return this.hasOfflineUseRights;
  }

  public Long availableUntil() {
    return this.availableUntil;
  }

  public String canonicalUrl() {
    return this.canonicalUrl;
  }

  public Status status() {
    return this.status;
  }

  public Reactions reactions() {
    return this.reactions;
  }

  public MyInteractions myInteractions() {
    return this.myInteractions;
  }

  public VideoFiles videoFiles() {
    return this.videoFiles;
  }

  /**
   * Returns a new marshaller on each call that writes this object's current field values; it
   * captures the instance, so the written output always matches the fields set at construction.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Writes fields in FIELDS order, pairing each index with the matching field; a mismatch
        // between index and value here would write one field's value under another key.
        writer.writeString(FIELDS[0], __typename);
        writer.writeString(FIELDS[1], slug);
        // Custom-type fields must be written through the CustomTypeField cast so the writer can
        // apply the adapter registered for BIGINT (here) or DATETIME (index 7).
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2],duration);
        writer.writeBoolean(FIELDS[3], bookmarked);
        writer.writeInt(FIELDS[4], ageRestriction);
        writer.writeBoolean(FIELDS[5], downloadable);
        writer.writeBoolean(FIELDS[6], hasOfflineUseRights);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[7],availableUntil);
        writer.writeString(FIELDS[8], canonicalUrl);
        // A null nested object is written as a null field rather than skipped; a non-null one
        // contributes its own marshaller, so the writer recurses into Status, Reactions, and so
        // on.
        writer.writeObject(FIELDS[9], status != null ? status.marshaller() : null);
        writer.writeObject(FIELDS[10], reactions != null ? reactions.marshaller() : null);
        writer.writeObject(FIELDS[11], signLanguageEssences != null ? signLanguageEssences.marshaller() : null);
        writer.writeObject(FIELDS[12], myInteractions != null ? myInteractions.marshaller() : null);
        writer.writeObject(FIELDS[13], videoFiles != null ? videoFiles.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Builds the text once on first use; a race can build it twice, but both results are equal
    // because the fields never change. Nested objects contribute through their own cached
    // toString.
    if (this.cachedString == null) {
      this.cachedString = "GQLFragmentClipBasicInfo{"
        + "__typename=" + this.__typename + ", "
        + "slug=" + this.slug + ", "
        + "duration=" + this.duration + ", "
        + "bookmarked=" + this.bookmarked + ", "
        + "ageRestriction=" + this.ageRestriction + ", "
        + "downloadable=" + this.downloadable + ", "
        + "hasOfflineUseRights=" + this.hasOfflineUseRights + ", "
        + "availableUntil=" + this.availableUntil + ", "
        + "canonicalUrl=" + this.canonicalUrl + ", "
        + "status=" + this.status + ", "
        + "reactions=" + this.reactions + ", "
        + "signLanguageEssences=" + this.signLanguageEssences + ", "
        + "myInteractions=" + this.myInteractions + ", "
        + "videoFiles=" + this.videoFiles
      + "}";
    }
    return this.cachedString;
  }

  @Override
  public boolean equals(Object o) {
    // Same reference short-circuits the fourteen field comparisons.
    if (o == this) {
      return true;
    }
    // Any non-ClipBasicInfo, including null, fails the instanceof test and falls through to false.
    if (o instanceof ClipBasicInfo) {
      ClipBasicInfo that = (ClipBasicInfo) o;
      // __typename is compared directly since the constructor guarantees it is non-null; every
      // other field uses the null-safe form where two nulls count as equal and null never equals a
      // value. Nested objects compare by their own equals, so equality is deep across the whole
      // tree.
      return this.__typename.equals(that.__typename)
        && ((this.slug == null) ? (that.slug == null) : this.slug.equals(that.slug))
        && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
        && ((this.bookmarked == null) ? (that.bookmarked == null) : this.bookmarked.equals(that.bookmarked))
        && ((this.ageRestriction == null) ? (that.ageRestriction == null) : this.ageRestriction.equals(that.ageRestriction))
        && ((this.downloadable == null) ? (that.downloadable == null) : this.downloadable.equals(that.downloadable))
        && ((this.hasOfflineUseRights == null) ? (that.hasOfflineUseRights == null) : this.hasOfflineUseRights.equals(that.hasOfflineUseRights))
        && ((this.availableUntil == null) ? (that.availableUntil == null) : this.availableUntil.equals(that.availableUntil))
        && ((this.canonicalUrl == null) ? (that.canonicalUrl == null) : this.canonicalUrl.equals(that.canonicalUrl))
        && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
        && ((this.reactions == null) ? (that.reactions == null) : this.reactions.equals(that.reactions))
        && ((this.signLanguageEssences == null) ? (that.signLanguageEssences == null) : this.signLanguageEssences.equals(that.signLanguageEssences))
        && ((this.myInteractions == null) ? (that.myInteractions == null) : this.myInteractions.equals(that.myInteractions))
        && ((this.videoFiles == null) ? (that.videoFiles == null) : this.videoFiles.equals(that.videoFiles));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computes once and caches; the steps mirror equals, so equal objects always yield the same
    // hash.
    if (!this.hashCodeComputed) {
      // Starts from 1 and, before each field, multiplies by 1000003 and then XORs in the field's
      // hash, so order matters: swapping two field values changes the result. A null field adds 0
      // but still goes through its multiply, keeping later fields at distinct positions. Int
      // overflow wraps silently, which Java defines and which is harmless here.
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= (this.slug == null) ? 0 : this.slug.hashCode();
      h *= 1000003;
      h ^= (this.duration == null) ? 0 : this.duration.hashCode();
      h *= 1000003;
      h ^= (this.bookmarked == null) ? 0 : this.bookmarked.hashCode();
      h *= 1000003;
      h ^= (this.ageRestriction == null) ? 0 : this.ageRestriction.hashCode();
      h *= 1000003;
      h ^= (this.downloadable == null) ? 0 : this.downloadable.hashCode();
      h *= 1000003;
      h ^= (this.hasOfflineUseRights == null) ? 0 : this.hasOfflineUseRights.hashCode();
      h *= 1000003;
      h ^= (this.availableUntil == null) ? 0 : this.availableUntil.hashCode();
      h *= 1000003;
      h ^= (this.canonicalUrl == null) ? 0 : this.canonicalUrl.hashCode();
      h *= 1000003;
      h ^= (this.status == null) ? 0 : this.status.hashCode();
      h *= 1000003;
      h ^= (this.reactions == null) ? 0 : this.reactions.hashCode();
      h *= 1000003;
      h ^= (this.signLanguageEssences == null) ? 0 : this.signLanguageEssences.hashCode();
      h *= 1000003;
      h ^= (this.myInteractions == null) ? 0 : this.myInteractions.hashCode();
      h *= 1000003;
      h ^= (this.videoFiles == null) ? 0 : this.videoFiles.hashCode();
      // The value is stored before the flag so a reader that sees hashCodeComputed true never
      // returns the default 0.
      this.cachedHashCode = h;
      this.hashCodeComputed = true;
    }
    return this.cachedHashCode;
  }

  /**
   * This mapper maps one response object into a ClipBasicInfo. The child mappers are created
   * once per instance and reused for every map() call; each one only reads from the reader it is
   * given.
   */
  public static final class ClipBasicInfoMapper implements ResponseFieldMapper<ClipBasicInfo> {
    /**
     * The five child mappers hold no per-call data, so one of each is reused across every map()
     * call on this mapper.
     */
    final Status.StatusMapper statusFieldMapper = new Status.StatusMapper();

    final Reactions.ReactionsMapper reactionsFieldMapper = new Reactions.ReactionsMapper();

    final SignLanguageEssences.SignLanguageEssencesMapper signLanguageEssencesFieldMapper = new SignLanguageEssences.SignLanguageEssencesMapper();

    final MyInteractions.MyInteractionsMapper myInteractionsFieldMapper = new MyInteractions.MyInteractionsMapper();

    final VideoFiles.VideoFilesMapper videoFilesFieldMapper = new VideoFiles.VideoFilesMapper();

    @Override
    public ClipBasicInfo map(ResponseReader reader) {
      // Reads all fourteen fields in FIELDS order and passes them straight to the constructor;
      // arguments are evaluated left to right, so the reader is consulted in the same order as
      // FIELDS. A null __typename from the reader makes the constructor throw. The two Long casts
      // depend on the custom-type adapters for indices 2 and 7.
      return new ClipBasicInfo(
                    reader.readString(FIELDS[0]),
                            reader.readString(FIELDS[1]),
                            (Long) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]),
                            reader.readBoolean(FIELDS[3]),
                            reader.readInt(FIELDS[4]),
                            reader.readBoolean(FIELDS[5]),
                            reader.readBoolean(FIELDS[6]),
                            (Long) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[7]),
                            reader.readString(FIELDS[8]),
                            reader.readObject(FIELDS[9], new ResponseReader.ObjectReader<Status>() {
                              @Override
                              public Status read(ResponseReader reader) {
                                // readObject hands this callback a reader scoped to the nested
                                // status object; the callback only runs when that object is
                                // present, and a missing object yields null for the field.
                                return statusFieldMapper.map(reader);
                              }
                            }),
                            reader.readObject(FIELDS[10], new ResponseReader.ObjectReader<Reactions>() {
                              @Override
                              public Reactions read(ResponseReader reader) {
                                return reactionsFieldMapper.map(reader);
                              }
                            }),
                            reader.readObject(FIELDS[11], new ResponseReader.ObjectReader<SignLanguageEssences>() {
                              @Override
                              public SignLanguageEssences read(ResponseReader reader) {
                                return signLanguageEssencesFieldMapper.map(reader);
                              }
                            }),
                            reader.readObject(FIELDS[12], new ResponseReader.ObjectReader<MyInteractions>() {
                              @Override
                              public MyInteractions read(ResponseReader reader) {
                                return myInteractionsFieldMapper.map(reader);
                              }
                            }),
                            reader.readObject(FIELDS[13], new ResponseReader.ObjectReader<ClipBasicInfo.VideoFiles>() {
                              @Override
                              public ClipBasicInfo.VideoFiles read(ResponseReader reader) {
                                // Delegates the videoFiles object, including its edges list, to
                                // the shared VideoFilesMapper.
                                return videoFilesFieldMapper.map(reader);
                              }
                            })
                    );
    }
  }

  /**
   * Nested status object with a required type name and a required id read through the
   * CustomType.ID adapter.
   */
  public static class Status {
    final static ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are required; a Status with a null id cannot be built, unlike most nested
     * fields in this file.
     */
    public Status(String typename, String id) {
      this.__typename = checkNotNull(typename, "__typename == null");
      this.id = checkNotNull(id, "id == null");
    }

    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1],id);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "Status{"
          + "__typename=" + this.__typename + ", "
          + "id=" + this.id
        + "}";
      }
      return this.cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Status) {
        Status that = (Status) o;
        // No null checks are needed on either field because the constructor rejected nulls.
        return this.__typename.equals(that.__typename)
          && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // Worked example of the fold: h goes 1, then 1000003, then 1000003 XOR typename hash, then
        // that times 1000003 (wrapping), then XOR id hash.
        h ^= this.id.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class StatusMapper implements ResponseFieldMapper<Status> {
      @Override
      public Status map(ResponseReader reader) {
        // The id arrives through the ID custom-type adapter and is cast to String; an adapter that
        // returns another type makes this cast throw ClassCastException.
        return new Status(
                      reader.readString(FIELDS[0]),
                              (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1])
                      );
      }
    }
  }

  /**
   * Nested reactions object holding nullable like and dislike counts read as Integers.
   */
  public static class Reactions {
    final static ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("likes", "likes", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("dislikes", "dislikes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer likes;

    final Integer dislikes;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Only the type name is required; either count may be null when absent from the response.
     */
    public Reactions(String typename, Integer likes,
        Integer dislikes) {
      this.__typename = checkNotNull(typename, "__typename == null");
      this.likes = likes;
      this.dislikes = dislikes;
    }

    public Integer likes() {
      return this.likes;
    }

    public Integer dislikes() {
      return this.dislikes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // writeInt receives the boxed Integer, so a null count is written as a null field value
          // rather than 0.
          writer.writeInt(FIELDS[1], likes);
          writer.writeInt(FIELDS[2], dislikes);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "Reactions{"
          + "__typename=" + this.__typename + ", "
          + "likes=" + this.likes + ", "
          + "dislikes=" + this.dislikes
        + "}";
      }
      return this.cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Reactions) {
        Reactions that = (Reactions) o;
        // Null-safe comparison keeps a missing count distinct from any number, including 0.
        return this.__typename.equals(that.__typename)
          && ((this.likes == null) ? (that.likes == null) : this.likes.equals(that.likes))
          && ((this.dislikes == null) ? (that.dislikes == null) : this.dislikes.equals(that.dislikes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // Example: with likes and dislikes both null, h is ((1000003 XOR typename hash) times
        // 1000003) times 1000003, with both XORs adding 0, which still differs from an object
        // where only one count is null whenever the other count's hash is non-zero.
        h ^= (this.likes == null) ? 0 : this.likes.hashCode();
        h *= 1000003;
        h ^= (this.dislikes == null) ? 0 : this.dislikes.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class ReactionsMapper implements ResponseFieldMapper<Reactions> {
      @Override
      public Reactions map(ResponseReader reader) {
        return new Reactions(
                      reader.readString(FIELDS[0]),
                              reader.readInt(FIELDS[1]),
                              reader.readInt(FIELDS[2])
                      );
      }
    }
  }

  /**
   * Nested object carrying only a type name and an optional Integer count.
   */
  public static class SignLanguageEssences {
    final static ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("count", "count", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer count;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * count may be null; the type name may not.
     */
    public SignLanguageEssences(String typename, Integer count) {
      this.__typename = checkNotNull(typename, "__typename == null");
      this.count = count;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // Writes the count after the type name, in FIELDS order.
          writer.writeInt(FIELDS[1], count);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "SignLanguageEssences{"
          + "__typename=" + this.__typename + ", "
          + "count=" + this.count
        + "}";
      }
      return this.cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SignLanguageEssences) {
        SignLanguageEssences that = (SignLanguageEssences) o;
        // Two instances are equal when type names match and counts are equal or both null.
        return this.__typename.equals(that.__typename)
          && ((this.count == null) ? (that.count == null) : this.count.equals(that.count));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.count == null) ? 0 : this.count.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class SignLanguageEssencesMapper implements ResponseFieldMapper<SignLanguageEssences> {
      @Override
      public SignLanguageEssences map(ResponseReader reader) {
        // Reads the required type name and the optional count from the nested reader.
        return new SignLanguageEssences(
                      reader.readString(FIELDS[0]),
                              reader.readInt(FIELDS[1])
                      );
      }
    }
  }

  /**
   * Nested object holding the viewer-specific progress (a Double), a completed flag and an
   * optional nested Reaction.
   */
  public static class MyInteractions {
    final static ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("progress", "progress", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("completed", "completed", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("reaction", "reaction", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Double progress;

    final Boolean completed;

    final Reaction reaction;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Only the type name is required; progress, completed and reaction may each be null.
     */
    public MyInteractions(String typename, Double progress,
        Boolean completed, Reaction reaction) {
      this.__typename = checkNotNull(typename, "__typename == null");
      this.progress = progress;
      this.completed = completed;
      this.reaction = reaction;
    }

    public Double progress() {
      return this.progress;
    }

    public Reaction reaction() {
      return this.reaction;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // progress is written as a double field; a null value is written as null.
          writer.writeDouble(FIELDS[1], progress);
          writer.writeBoolean(FIELDS[2], completed);
          // A missing Reaction is written as null; otherwise the writer recurses into the
          // Reaction's own marshaller.
          writer.writeObject(FIELDS[3], reaction != null ? reaction.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "MyInteractions{"
          + "__typename=" + this.__typename + ", "
          + "progress=" + this.progress + ", "
          + "completed=" + this.completed + ", "
          + "reaction=" + this.reaction
        + "}";
      }
      return this.cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MyInteractions) {
        MyInteractions that = (MyInteractions) o;
        // Reaction comparison delegates to Reaction.equals, which compares type name and id.
        return this.__typename.equals(that.__typename)
          && ((this.progress == null) ? (that.progress == null) : this.progress.equals(that.progress))
          && ((this.completed == null) ? (that.completed == null) : this.completed.equals(that.completed))
          && ((this.reaction == null) ? (that.reaction == null) : this.reaction.equals(that.reaction));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.progress == null) ? 0 : this.progress.hashCode();
        h *= 1000003;
        h ^= (this.completed == null) ? 0 : this.completed.hashCode();
        h *= 1000003;
        h ^= (this.reaction == null) ? 0 : this.reaction.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class MyInteractionsMapper implements ResponseFieldMapper<MyInteractions> {
      /**
       * One ReactionMapper is created per MyInteractionsMapper and reused for every nested
       * reaction.
       */
      final Reaction.ReactionMapper reactionFieldMapper = new Reaction.ReactionMapper();

      @Override
      public MyInteractions map(ResponseReader reader) {
        // Reads the four fields in FIELDS order; the reaction callback runs only when the response
        // contains a reaction object.
        return new MyInteractions(
                      reader.readString(FIELDS[0]),
                              reader.readDouble(FIELDS[1]),
                              reader.readBoolean(FIELDS[2]),
                              reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Reaction>() {
                                @Override
                                public Reaction read(ResponseReader reader) {
                                  return reactionFieldMapper.map(reader);
                                }
                              })
                      );
      }
    }
  }

  /**
   * Nested connection-style object wrapping a list of Edge entries.
   */
  public static class VideoFiles {
    final static ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * The list is stored as given, not copied; it may be null, and its items are expected to be
     * Edge instances.
     */
    final List<Edge> edges;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public VideoFiles(String typename, List<Edge> edges) {
      this.__typename = checkNotNull(typename, "__typename == null");
      this.edges = edges;
    }

    public List<Edge> edges() {
      return this.edges;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // writeList calls back with the edges list and a per-item writer; each item is written
          // as an object through its own marshaller.
          writer.writeList(FIELDS[1], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter callback) {
              // Each element is cast to Edge and dereferenced, so every element must be a non-null
              // Edge or this loop throws.
              for (Object anEdge : list) {
                callback.writeObject(((Edge) anEdge).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "VideoFiles{"
          + "__typename=" + this.__typename + ", "
          + "edges=" + this.edges
        + "}";
      }
      return this.cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VideoFiles) {
        VideoFiles that = (VideoFiles) o;
        // List equality is element by element in order, so the same edges in a different order are
        // not equal.
        return this.__typename.equals(that.__typename)
          && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // Uses List.hashCode, which depends on each element's hash and position, matching the
        // ordered comparison in equals.
        h ^= (this.edges == null) ? 0 : this.edges.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class VideoFilesMapper implements ResponseFieldMapper<VideoFiles> {
      final Edge.EdgeMapper edgeFieldMapper = new Edge.EdgeMapper();

      @Override
      public VideoFiles map(ResponseReader reader) {
        // Reads the type name and then the optional edges list; a missing list gives null.
        return new VideoFiles(
                      reader.readString(FIELDS[0]),
                              reader.readList(FIELDS[1], new ResponseReader.ListReader<Edge>() {
                                @Override
                                public Edge read(ResponseReader.ListItemReader value) {
                                  // Each list item is read as an object and mapped by the single
                                  // shared EdgeMapper, so the list items come back as Edge values
                                  // in response order.
                                  return value.readObject(new ResponseReader.ObjectReader<Edge>() {
                                    @Override
                                    public Edge read(ResponseReader reader) {
                                      return edgeFieldMapper.map(reader);
                                    }
                                  });
                                }
                              })
                      );
      }
    }
  }

  /**
   * One entry of the videoFiles list, wrapping an optional Node.
   */
  public static class Edge {
    final static ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Node node;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Edge(String typename, Node node) {
      this.__typename = checkNotNull(typename, "__typename == null");
      // node may be null; the type name may not.
      this.node = node;
    }

    public Node node() {
      return this.node;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // A null node is written as a null field; otherwise the writer recurses into the Node's
          // marshaller.
          writer.writeObject(FIELDS[1], node != null ? node.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "Edge{"
          + "__typename=" + this.__typename + ", "
          + "node=" + this.node
        + "}";
      }
      return this.cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Edge) {
        Edge that = (Edge) o;
        // Node comparison delegates to Node.equals, which includes the wrapped fragment.
        return this.__typename.equals(that.__typename)
          && ((this.node == null) ? (that.node == null) : this.node.equals(that.node));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.node == null) ? 0 : this.node.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class EdgeMapper implements ResponseFieldMapper<Edge> {
      final Node.NodeMapper nodeFieldMapper = new Node.NodeMapper();

      @Override
      public Edge map(ResponseReader reader) {
        // Reads the type name, then maps the node object through the shared NodeMapper when
        // present.
        return new Edge(
                      reader.readString(FIELDS[0]),
                              reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Node>() {
                                @Override
                                public Node read(ResponseReader reader) {
                                  return nodeFieldMapper.map(reader);
                                }
                              })
                      );
      }
    }
  }

  /**
   * Node inside an Edge; besides its type name it carries a Fragments holder that reads its fields
   * from this same response object.
   */
  public static class Node {
    final static ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Required; holds the fragment data read from the node's own fields rather than from a nested
     * key.
     */
    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Node(String typename, Fragments fragments) {
      this.__typename = checkNotNull(typename, "__typename == null");
      // A Node cannot exist without its fragments, so fragments() never returns null.
      this.fragments = checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // Writes the type name, then lets the fragments marshaller write into the same writer,
          // so the fragment's fields land in this node's object rather than under a separate key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Node{"
          + "__typename=" + this.__typename + ", "
          + "fragments=" + this.fragments
        + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        // Both fields are non-null by construction, so they are compared directly.
        return this.__typename.equals(that.__typename)
          && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class NodeMapper implements ResponseFieldMapper<Node> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public Node map(ResponseReader reader) {
        // The same reader is passed to fragmentsMapper, so the fragment reads its fields from this
        // node's object; the type name is read first, before the fragment.
        return new Node(
                      reader.readString(FIELDS[0]),
                              fragmentsMapper.map(reader)
                      );
      }
    }


    /**
     * Holds the VideoFile2 fragment attached to a Node; the fragment is required.
     */
    public static class Fragments {
      final VideoFile2 videoFileFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(VideoFile2 videoFileFragment) {
        // Rejects a missing fragment with the message given here; as a result, a node whose
        // fragment cannot be read fails to build.
        this.videoFileFragment = checkNotNull(videoFileFragment, "gQLFragmentVideoFile == null");
      }

      public VideoFile2 videoFileFragment() {
        return this.videoFileFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the object currently being written
            // instead of nesting them under a new key.
            writer.writeFragment(videoFileFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
            + "gQLFragmentVideoFile=" + this.videoFileFragment
          + "}";
        }
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Equality rests entirely on the wrapped fragment's equals.
          return this.videoFileFragment.equals(that.videoFileFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // With a single field the hash is simply 1000003 XOR the fragment's hash.
          h ^= this.videoFileFragment.hashCode();
          this.cachedHashCode = h;
          this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment is keyed on __typename; the reader uses this field to decide whether the
         * fragment applies to the current object.
         */
        final static ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };
        final VideoFile2.VideoFileMapper videoFileFragmentMapper = new VideoFile2.VideoFileMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment invokes the callback with the same object's reader, and the result is
          // passed to the constructor, which rejects null.
          return new Fragments(
            reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<VideoFile2>() {
              @Override
              public VideoFile2 read(ResponseReader reader) {
                return videoFileFragmentMapper.map(reader);
              }
            })
          );
        }
      }
    }
  }

  /**
   * Nested reaction inside MyInteractions, shaped like Status: a required type name and a required
   * id read through the ID adapter.
   */
  public static class Reaction {
    final static ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Reaction(String typename, String id) {
      this.__typename = checkNotNull(typename, "__typename == null");
      // Both values are required; a reaction without an id cannot be built.
      this.id = checkNotNull(id, "id == null");
    }

    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1],id);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedString == null) {
        this.cachedString = "Reaction{"
          + "__typename=" + this.__typename + ", "
          + "id=" + this.id
        + "}";
      }
      return this.cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Reaction) {
        Reaction that = (Reaction) o;
        return this.__typename.equals(that.__typename)
          && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class ReactionMapper implements ResponseFieldMapper<Reaction> {
      @Override
      public Reaction map(ResponseReader reader) {
        // The id is cast to String after passing through the ID custom-type adapter, so that
        // adapter must return a String.
        return new Reaction(
                      reader.readString(FIELDS[0]),
                              (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1])
                      );
      }
    }
  }
}
