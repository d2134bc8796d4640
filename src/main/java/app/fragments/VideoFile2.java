/*
 * Holds one video file from a GraphQL response as an immutable tree of value objects: the file
 * itself, an optional video profile and optional subtitles, where subtitles are a list of edges to
 * text-track nodes, and each node carries a filtered list of edges to timed-text file nodes. Each
 * level pairs a FIELDS table with a nested mapper that builds an instance from a ResponseReader,
 * and a marshaller() that writes the instance back through a ResponseWriter. Reading and writing
 * both walk the tree top-down, handing each nested object to the child's mapper or marshaller.
 * Each class caches its hash code and string form after the first call.
 */
package app.fragments;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import type.CustomType;

public class VideoFile2 {
  /**
   * The mapper reads and the marshaller writes by index into this table, so entry order must match
   * the constructor argument order in map() and the write order in marshal(); moving an entry
   * without updating both shifts values into the wrong fields. The fourth argument marks a field
   * as optional, and only __typename is declared non-optional, matching the one checkNotNull in
   * the constructor.
   */
  static final ResponseField[] FIELDS = {
          ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
          ResponseField.forString("mimetype", "mimetype", null, true, Collections.emptyList()),
          ResponseField.forString("publicLocation", "publicLocation", null, true, Collections.emptyList()),
          ResponseField.forCustomType("fileSize", "fileSize", null, true, CustomType.BIGINT, Collections.emptyList()),
          ResponseField.forObject("videoProfile", "videoProfile", null, true, Collections.emptyList()),
          ResponseField.forObject("subtitles", "subtitles", null, true, Collections.emptyList())
  };

  /**
   * Never null once constructed, which lets equals() and hashCode() call methods on it directly
   * while every other field goes through a null check.
   */
  final String typename;
  final String mimetype;
  final String publicLocation;
  /**
   * Read through the BIGINT custom type, so whatever value the registered adapter produces must be
   * a Long to fit the constructor parameter.
   */
  final Long fileSize;
  final VideoProfile videoProfile;
  final Subtitles subtitles;

  /**
   * Lazily filled caches for toString() and hashCode(); transient keeps them out of Java
   * serialization, and volatile makes a value written by one thread visible to others.
   */
  private transient volatile String $toString;
  private transient volatile int $hashCode;
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename is checked; Utils.checkNotNull throws with the given message when it is null,
   * so a response lacking __typename fails here rather than later in equals() or hashCode().
   */
  public VideoFile2(String typename, String mimetype, String publicLocation, Long fileSize, VideoProfile videoProfile, Subtitles subtitles) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.mimetype = mimetype;
    this.publicLocation = publicLocation;
    this.fileSize = fileSize;
    this.videoProfile = videoProfile;
    this.subtitles = subtitles;
  }

  public Long getFileSize() {
    return fileSize;
  }

  public String getPublicLocation() {
    return publicLocation;
  }

  public Subtitles getSubtitles() {
    return subtitles;
  }

  public VideoProfile getVideoProfile() {
    return videoProfile;
  }

  /**
   * Returns a new marshaller each call that reads this instance's final fields, so it writes the
   * same output however many times it is invoked.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(final ResponseWriter writer) {
        // Writes follow FIELDS index order exactly, mirroring the order in which
        // VideoFileMapper.map reads them.
        writer.writeString(FIELDS[0], typename);
        writer.writeString(FIELDS[1], mimetype);
        writer.writeString(FIELDS[2], publicLocation);
        // The cast holds because FIELDS[3] is built with forCustomType, which produces a
        // CustomTypeField; changing that entry's factory would make this cast fail at run time.
        writer.writeCustom((ResponseField.CustomTypeField)FIELDS[3], fileSize);
        // A missing nested object is written as a null marshaller instead of calling marshaller()
        // on null; the next line handles subtitles the same way.
        writer.writeObject(FIELDS[4], videoProfile != null ? videoProfile.marshaller() : null);
        writer.writeObject(FIELDS[5], subtitles != null ? subtitles.marshaller() : null);
      }
    };
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else {
      if (obj instanceof VideoFile2) {
        VideoFile2 that = (VideoFile2)obj;
        // Compares every field; nullable fields count as equal when both are null. Because the
        // check is instanceof and the class is not final, a subclass instance with the same values
        // also compares equal.
        return this.typename.equals(that.typename)
                && (this.mimetype == null ? that.mimetype == null : this.mimetype.equals(that.mimetype))
                && (this.publicLocation == null ? that.publicLocation == null : this.publicLocation.equals(that.publicLocation))
                && (this.fileSize == null ? that.fileSize == null : this.fileSize.equals(that.fileSize))
                && (this.videoProfile == null ? that.videoProfile == null : this.videoProfile.equals(that.videoProfile))
                && (this.subtitles == null ? that.subtitles == null : this.subtitles.equals(that.subtitles));
      } else {
        return false;
      }
    }
  }

  @Override
  public int hashCode() {
    // The separate boolean flag lets a computed hash of exactly 0 still be cached; a check on
    // $hashCode == 0 alone would recompute it on every call.
    if (!this.$hashCodeMemoized) {
      int h = 1;
      // Each step multiplies the running value by 1000003 and XORs in the next field's hash, with
      // null contributing 0. The first step gives 1 × 1000003 = 1000003, XORed with the typename
      // hash; later multiplications overflow and wrap silently in int arithmetic, which is
      // expected. A null field still takes its multiply step, so field position affects the
      // result.
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.mimetype == null ? 0 : this.mimetype.hashCode();
      h *= 1000003;
      h ^= this.publicLocation == null ? 0 : this.publicLocation.hashCode();
      h *= 1000003;
      h ^= this.fileSize == null ? 0 : this.fileSize.hashCode();
      h *= 1000003;
      h ^= this.videoProfile == null ? 0 : this.videoProfile.hashCode();
      h *= 1000003;
      h ^= this.subtitles == null ? 0 : this.subtitles.hashCode();
      // The value is stored before the flag is set, so a thread that sees the flag as true also
      // sees the stored hash. Two threads may both compute it, but since every input field is
      // final they store the same number.
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }

    return this.$hashCode;
  }

  @Override
  public String toString() {
    // The concatenated string is never null, so after the first call this check always skips the
    // rebuild and returns the cached text.
    if (this.$toString == null) {
      this.$toString = "GQLFragmentVideoFile{__typename=" + this.typename + ", mimetype=" + this.mimetype + ", publicLocation=" + this.publicLocation + ", fileSize=" + this.fileSize + ", videoProfile=" + this.videoProfile + ", subtitles=" + this.subtitles + "}";
    }

    return this.$toString;
  }

  /**
   * Builds a VideoFile2 from a reader positioned on the fragment's object; it holds one child
   * mapper per nested type, created once per mapper and reused for every object it reads.
   */
  public static final class VideoFileMapper implements ResponseFieldMapper<VideoFile2> {
    final VideoProfile.VideoProfileMapper videoProfileMapper = new VideoProfile.VideoProfileMapper();
    final Subtitles.SubtitlesMapper subtitlesMapper = new Subtitles.SubtitlesMapper();

    public VideoFileMapper() {
    }

    @Override
    public VideoFile2 map(ResponseReader reader) {
      // Arguments are read in FIELDS order; the anonymous ObjectReaders hand each nested object's
      // reader to the matching child mapper, which recurses down the tree.
      return new VideoFile2(reader.readString(VideoFile2.FIELDS[0]),
              reader.readString(VideoFile2.FIELDS[1]),
              reader.readString(VideoFile2.FIELDS[2]),
              reader.readCustomType((ResponseField.CustomTypeField)VideoFile2.FIELDS[3]),
              reader.readObject(VideoFile2.FIELDS[4], new ResponseReader.ObjectReader<VideoProfile>() {
                @Override
                public VideoProfile read(ResponseReader reader) {
                  // Uses the mapper field of the enclosing VideoFileMapper instance instead of
                  // creating a new VideoProfileMapper for each object read.
                  return videoProfileMapper.map(reader);
                }
              }),
              reader.readObject(VideoFile2.FIELDS[5], new ResponseReader.ObjectReader<Subtitles>() {
                @Override
                public Subtitles read(ResponseReader reader) {
                  return subtitlesMapper.map(reader);
                }
              }));
    }
  }

  /**
   * Wraps the subtitle connection: a required __typename and an optional list of text-track edges.
   */
  public static class Subtitles {
    static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forList("edges", "edges", null, true, Collections.emptyList())
    };

    final String typename;
    final List<TextTrackEdge> edges;

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;


    /**
     * The edges list is stored as given, not copied, so changes made through the caller's
     * reference show up in this object, and its cached hash and string would then be out of date.
     */
    public Subtitles(String typename, List<TextTrackEdge> edges) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.edges = edges;
    }


    public List<TextTrackEdge> getEdges() {
      return edges;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The ListWriter is called with the list items and writes each edge as a nested object
          // through its own marshaller.
          writer.writeList(FIELDS[1], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter callback) {
              // The raw List is cast to List<TextTrackEdge> unchecked; each item is assumed to be
              // a TextTrackEdge, as SubtitlesMapper produces.
              for (final TextTrackEdge value : (List<TextTrackEdge>) items) {
                callback.writeObject(value.marshaller());
              }

            }
          });
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else {
        if (obj instanceof Subtitles) {
          Subtitles that = (Subtitles)obj;
          // List equality is element by element in order, so two Subtitles with the same edges in
          // a different order are not equal.
          return this.typename.equals(that.typename)
                  && (this.edges == null ? that.edges == null : this.edges.equals(that.edges));
        } else {
          return false;
        }
      }
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        // The list's hashCode combines its elements' hashes, so this reaches down into each edge,
        // node and timed-text file, whose own hashes are cached after first use.
        h ^= this.edges == null ? 0 : this.edges.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Subtitles{__typename=" + this.typename + ", edges=" + this.edges + "}";
      }

      return this.$toString;
    }

    /**
     * Reads __typename and then the edges list, turning each list item into a TextTrackEdge
     * through one shared TextTrackEdgeMapper.
     */
    public static final class SubtitlesMapper implements ResponseFieldMapper<Subtitles> {
      final TextTrackEdge.TextTrackEdgeMapper textTrackEdgeMapper = new TextTrackEdge.TextTrackEdgeMapper();

      public SubtitlesMapper() {
      }

      @Override
      public Subtitles map(ResponseReader reader) {
        return new Subtitles(reader.readString(Subtitles.FIELDS[0]),
                reader.readList(Subtitles.FIELDS[1], new ResponseReader.ListReader<TextTrackEdge>() {
                  @Override
                  public TextTrackEdge read(ResponseReader.ListItemReader scope) {
                    // Each list item is a nested object, so the item reader is asked for an object
                    // and the TextTrackEdgeMapper fills it in.
                    return scope.readObject(new ResponseReader.ObjectReader<TextTrackEdge>() {
                      @Override
                      public TextTrackEdge read(ResponseReader reader) {
                        return textTrackEdgeMapper.map(reader);
                      }
                    });

                  }
                }));
      }
    }
  }

  /**
   * One edge of the subtitle connection, linking a __typename to an optional text-track node.
   */
  public static class TextTrackEdge {
    static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forObject("node", "node", null, true, Collections.emptyList())
    };

    final String typename;


    final TextTrackNode node;

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;


    public TextTrackEdge(String typename, TextTrackNode node) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.node = node;
    }


    public TextTrackNode getNode() {
      return node;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // A null node is written as a null object rather than dereferenced.
          writer.writeObject(FIELDS[1], node != null ? node.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else {
        if (obj instanceof TextTrackEdge) {
          TextTrackEdge that = (TextTrackEdge)obj;
          return this.typename.equals(that.typename)
                  && (this.node == null ? that.node == null : this.node.equals(that.node));
        } else {
          return false;
        }
      }
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        // Example: with a null node this step XORs 0, so the result is (1000003 ^ typenameHash) ×
        // 1000003 with int wrap-around.
        h ^= this.node == null ? 0 : this.node.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Edge{__typename=" + this.typename + ", node=" + this.node + "}";
      }

      return this.$toString;
    }

    /**
     * Reads the edge's __typename and then its node object, delegating the node to a
     * TextTrackNodeMapper held for the mapper's lifetime.
     */
    public static final class TextTrackEdgeMapper implements ResponseFieldMapper<TextTrackEdge> {
      final TextTrackNode.TextTrackNodeMapper textTrackNodeMapper = new TextTrackNode.TextTrackNodeMapper();

      public TextTrackEdgeMapper() {
      }

      @Override
      public TextTrackEdge map(ResponseReader reader) {
        return new TextTrackEdge(reader.readString(TextTrackEdge.FIELDS[0]),
                reader.readObject(TextTrackEdge.FIELDS[1], new ResponseReader.ObjectReader<TextTrackNode>() {
                  @Override
                  public TextTrackNode read(ResponseReader reader) {
                    return textTrackNodeMapper.map(reader);
                  }
                }));
      }
    }
  }

  /**
   * One subtitle track: whether it is closed and embedded, its language, and the timed-text files
   * attached to it.
   */
  public static class TextTrackNode {
    /**
     * The timedTextFiles entry carries the query argument {filter: {mimetype: {eq: "text/vtt"}}},
     * built from nested one-entry unmodifiable maps, so the server is asked only for files whose
     * mimetype equals text/vtt. The trailing comma after the last entry is legal Java and adds no
     * element.
     */
    static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forBoolean("closed", "closed", null, true, Collections.emptyList()),
            ResponseField.forBoolean("embedded", "embedded", null, true, Collections.emptyList()),
            ResponseField.forString("language", "language", null, true, Collections.emptyList()),
            ResponseField.forObject("timedTextFiles", "timedTextFiles", (new UnmodifiableMapBuilder<String, Object>(1)).
                    put("filter", (new UnmodifiableMapBuilder<String, Object>(1)).
                            put("mimetype", (new UnmodifiableMapBuilder<String, Object>(1)).
                                    put("eq", "text/vtt").build()).
                            build()).
                    build(), true, Collections.emptyList()),
    };

    final String typename;


    /**
     * Boxed Booleans, so a missing value stays null and stays distinct from false in equals() and
     * hashCode().
     */
    final Boolean closed;


    final Boolean embedded;


    final String language;


    final TimedTextFiles timedTextFiles;

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;


    /**
     * As in the other classes, only __typename is enforced non-null; every other argument may be
     * null.
     */
    public TextTrackNode(String typename, Boolean closed, Boolean embedded, String language, TimedTextFiles timedTextFiles) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.closed = closed;
      this.embedded = embedded;
      this.language = language;
      this.timedTextFiles = timedTextFiles;
    }


    public String getLanguage() {
      return this.language;
    }


    public TimedTextFiles getTimedTextFiles() {
      return this.timedTextFiles;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // writeBoolean takes the boxed value, so null closed or embedded values go through as
          // null rather than false.
          writer.writeBoolean(FIELDS[1], closed);
          writer.writeBoolean(FIELDS[2], embedded);
          writer.writeString(FIELDS[3], language);
          writer.writeObject(FIELDS[4], timedTextFiles != null ? timedTextFiles.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else {
        if (obj instanceof TextTrackNode) {
          TextTrackNode that = (TextTrackNode)obj;
          return this.typename.equals(that.typename)
                  && (this.closed == null ? that.closed == null : this.closed.equals(that.closed))
                  && (this.embedded == null ? that.embedded == null : this.embedded.equals(that.embedded))
                  && (this.language == null ? that.language == null : this.language.equals(that.language))
                  && (this.timedTextFiles == null ? that.timedTextFiles == null : this.timedTextFiles.equals(that.timedTextFiles));
        } else {
          return false;
        }
      }
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        // Boolean.hashCode is 1231 for true and 1237 for false, and null contributes 0, so the
        // three states of each flag produce three different inputs at this step.
        h ^= this.closed == null ? 0 : this.closed.hashCode();
        h *= 1000003;
        h ^= this.embedded == null ? 0 : this.embedded.hashCode();
        h *= 1000003;
        h ^= this.language == null ? 0 : this.language.hashCode();
        h *= 1000003;
        h ^= this.timedTextFiles == null ? 0 : this.timedTextFiles.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Node{__typename=" + this.typename + ", closed=" + this.closed + ", embedded=" + this.embedded + ", language=" + this.language + ", timedTextFiles=" + this.timedTextFiles + "}";
      }

      return this.$toString;
    }

    public static final class TextTrackNodeMapper implements ResponseFieldMapper<TextTrackNode> {
      final TimedTextFiles.TimedTextFilesMapper timedTextFilesMapper = new TimedTextFiles.TimedTextFilesMapper();

      public TextTrackNodeMapper() {
      }

      @Override
      public TextTrackNode map(ResponseReader reader) {
        // Reads the fields in FIELDS index order, then reads the filtered timedTextFiles object
        // through the held TimedTextFilesMapper.
        return new TextTrackNode(reader.readString(TextTrackNode.FIELDS[0]),
                reader.readBoolean(TextTrackNode.FIELDS[1]),
                reader.readBoolean(TextTrackNode.FIELDS[2]),
                reader.readString(TextTrackNode.FIELDS[3]),
                reader.readObject(TextTrackNode.FIELDS[4], new ResponseReader.ObjectReader<TimedTextFiles>() {
                  @Override
                  public TimedTextFiles read(ResponseReader reader) {
                    return timedTextFilesMapper.map(reader);
                  }
                }));
      }
    }
  }

  /**
   * The connection of timed-text files under a text-track node, holding only the files that
   * matched the query filter on that field.
   */
  public static class TimedTextFiles {
    static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forList("edges", "edges", null, true, Collections.emptyList())
    };

    final String typename;


    /**
     * Null when the response omits the list; an empty list and null are distinct here and compare
     * unequal.
     */
    final List<FileEdge> edges;

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;


    public TimedTextFiles(String typename, List<FileEdge> edges) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.edges = edges;
    }


    public List<FileEdge> getEdges() {
      return this.edges;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeList(FIELDS[1], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter callback) {
              // Walks the items with a raw Iterator and casts each to FileEdge; the result matches
              // the for-each loop in Subtitles.
              Iterator iterator = items.iterator();

              while(iterator.hasNext()) {
                final FileEdge value = (FileEdge)iterator.next();
                callback.writeObject(value.marshaller());
              }

            }
          });
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else {
        if (obj instanceof TimedTextFiles) {
          TimedTextFiles that = (TimedTextFiles)obj;
          // Same rule as Subtitles: equal only when both have the same __typename and the same
          // edges in the same order, or both edges lists are null.
          return this.typename.equals(that.typename) && (this.edges == null ? that.edges == null : this.edges.equals(that.edges));
        } else {
          return false;
        }
      }
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.edges == null ? 0 : this.edges.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "TimedTextFiles{__typename=" + this.typename + ", edges=" + this.edges + "}";
      }

      return this.$toString;
    }

    /**
     * Turns each list item into a FileEdge through one FileEdgeMapper kept for the lifetime of
     * this mapper.
     */
    public static final class TimedTextFilesMapper implements ResponseFieldMapper<TimedTextFiles> {
      final FileEdge.FileEdgeMapper edgeMapper = new FileEdge.FileEdgeMapper();

      public TimedTextFilesMapper() {
      }

      @Override
      public TimedTextFiles map(ResponseReader reader) {
        // The first argument reads __typename and the second reads the edges list, each item being
        // a nested object read by the anonymous ObjectReader below.
        return new TimedTextFiles(reader.readString(TimedTextFiles.FIELDS[0]), reader.readList(TimedTextFiles.FIELDS[1], new ResponseReader.ListReader<FileEdge>() {
          @Override
          public FileEdge read(ResponseReader.ListItemReader scope) {
            return scope.readObject(new ResponseReader.ObjectReader<FileEdge>() {
              @Override
              public FileEdge read(ResponseReader reader) {
                return edgeMapper.map(reader);
              }
            });
          }
        }));
      }
    }
  }

  /**
   * One edge of the timed-text file connection, pointing to an optional file node.
   */
  public static class FileEdge {
    static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forObject("node", "node", null, true, Collections.emptyList())
    };

    final String typename;


    final FileNode node;

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;


    public FileEdge(String typename, FileNode node) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.node = node;
    }


    public FileNode getNode() {
      return this.node;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], node != null ? node.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else {
        if (obj instanceof FileEdge) {
          FileEdge that = (FileEdge)obj;
          // The nullable node is compared with the same both-null rule used for every optional
          // field in this file.
          return this.typename.equals(that.typename) && (this.node == null ? that.node == null : this.node.equals(that.node));
        } else {
          return false;
        }
      }
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.node == null ? 0 : this.node.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    /**
     * The labels in the cached strings (Edge1 here, Node1 in FileNode) are fixed text and do not
     * follow the class names, so log output must be matched by these labels.
     */
    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Edge1{__typename=" + this.typename + ", node=" + this.node + "}";
      }

      return this.$toString;
    }

    public static final class FileEdgeMapper implements ResponseFieldMapper<FileEdge> {
      final FileNode.FileNodeMapper nodeMapper = new FileNode.FileNodeMapper();

      public FileEdgeMapper() {
      }

      @Override
      public FileEdge map(ResponseReader reader) {
        // Reads __typename, then hands the node object to the FileNodeMapper held in nodeMapper.
        return new FileEdge(reader.readString(FileEdge.FIELDS[0]), reader.readObject(FileEdge.FIELDS[1], new ResponseReader.ObjectReader<FileNode>() {
          @Override
          public FileNode read(ResponseReader reader) {
            return nodeMapper.map(reader);
          }
        }));
      }
    }
  }

  /**
   * A leaf of the tree: a timed-text file with its mimetype and public location; it has no nested
   * objects, so its mapper reads scalars only.
   */
  public static class FileNode {
    static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("mimetype", "mimetype", null, true, Collections.emptyList()),
            ResponseField.forString("publicLocation", "publicLocation", null, true, Collections.emptyList())
    };

    final String typename;


    final String mimetype;


    final String publicLocation;

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;


    /**
     * Only __typename is enforced; mimetype and publicLocation may be null when the response omits
     * them.
     */
    public FileNode(String typename, String mimetype, String publicLocation) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.mimetype = mimetype;
      this.publicLocation = publicLocation;
    }


    public String getMimetype() {
      return this.mimetype;
    }


    public String getPublicLocation() {
      return this.publicLocation;
    }

    /**
     * Writes the three strings in FIELDS order; there is nothing nested to recurse into.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], mimetype);
          writer.writeString(FIELDS[2], publicLocation);
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else {
        if (obj instanceof FileNode) {
          FileNode that = (FileNode) obj;
          return this.typename.equals(that.typename)
                  && (this.mimetype == null ? that.mimetype == null : this.mimetype.equals(that.mimetype))
                  && (this.publicLocation == null ? that.publicLocation == null : this.publicLocation.equals(that.publicLocation));
        } else {
          return false;
        }
      }
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        // Null mimetype or publicLocation contributes 0 but still takes its multiply step, so
        // (null, "a") and ("a", null) hash differently.
        h ^= this.mimetype == null ? 0 : this.mimetype.hashCode();
        h *= 1000003;
        h ^= this.publicLocation == null ? 0 : this.publicLocation.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Node1{__typename=" + this.typename + ", mimetype=" + this.mimetype + ", publicLocation=" + this.publicLocation + "}";
      }

      return this.$toString;
    }

    public static final class FileNodeMapper implements ResponseFieldMapper<FileNode> {

      public FileNodeMapper() {
      }

      @Override
      public FileNode map(ResponseReader reader) {
        // The three readString calls take FIELDS indexes 0, 1, 2, matching the constructor's
        // parameter order.
        return new FileNode(reader.readString(FileNode.FIELDS[0]), reader.readString(FileNode.FIELDS[1]), reader.readString(FileNode.FIELDS[2]));
      }
    }
  }

  /**
   * Holds the video profile's id and optional width and height; unlike the other classes it
   * requires two fields.
   */
  public static class VideoProfile {
    /**
     * Both __typename and id are declared non-optional here, matching the two checkNotNull calls
     * in the constructor.
     */
    static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
            ResponseField.forInt("width", "width", null, true, Collections.emptyList()),
            ResponseField.forInt("height", "height", null, true, Collections.emptyList())
    };


    final String typename;


    /**
     * Read through the ID custom type, but kept and written as a String.
     */
    final String id;


    final Integer width;


    final Integer height;

    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;


    public VideoProfile(String typename, String id, Integer width, Integer height) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // A response without an id fails here with a NullPointerException carrying "id == null", so
      // equals() and hashCode() can use id without a null check.
      this.id = Utils.checkNotNull(id, "id == null");
      this.width = width;
      this.height = height;
    }


    public Integer getHeight() {
      return this.height;
    }


    public String getId() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The cast holds because FIELDS[1] comes from forCustomType; id goes through the ID
          // custom type adapter rather than writeString.
          writer.writeCustom((ResponseField.CustomTypeField)FIELDS[1], id);
          writer.writeInt(FIELDS[2], width);
          writer.writeInt(FIELDS[3], height);
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else {
        if (obj instanceof VideoProfile) {
          VideoProfile that = (VideoProfile)obj;
          // The two required fields are compared directly, and width and height use the both-null
          // rule.
          return this.typename.equals(that.typename)
                  && this.id.equals(that.id)
                  && (this.width == null ? that.width == null : this.width.equals(that.width))
                  && (this.height == null ? that.height == null : this.height.equals(that.height));
        } else {
          return false;
        }
      }
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        // Integer.hashCode is the value itself, so a width of 5 XORs in 5 at this step and a null
        // width XORs in 0.
        h ^= this.width == null ? 0 : this.width.hashCode();
        h *= 1000003;
        h ^= this.height == null ? 0 : this.height.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "VideoProfile{__typename=" + this.typename + ", id=" + this.id + ", width=" + this.width + ", height=" + this.height + "}";
      }

      return this.$toString;
    }

    public static final class VideoProfileMapper implements ResponseFieldMapper<VideoProfile> {
      public VideoProfileMapper() {
      }

      @Override
      public VideoProfile map(ResponseReader reader) {
        // Reads four fields in FIELDS order; the id comes from readCustomType, and its result must
        // be a String to fit the constructor parameter.
        return new VideoProfile(reader.readString(VideoProfile.FIELDS[0]),
                reader.readCustomType((ResponseField.CustomTypeField)VideoProfile.FIELDS[1]),
                reader.readInt(VideoProfile.FIELDS[2]),
                reader.readInt(VideoProfile.FIELDS[3]));
      }
    }
  }
}
