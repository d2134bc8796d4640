/*
 * Models one programme-guide entry from a GraphQL response: a start time, a current flag and an
 * optional broadcast event that may point to the publication it airs. Each level has a static
 * field table, a nested mapper that turns a ResponseReader into an immutable instance, and a
 * marshaller that writes the instance back in the same field order. BroadcastEvent and
 * PublicationOf each carry a fragment holder that reads from the same reader as its parent object,
 * gated by that object's __typename. Fragment data therefore sits among the parent's own fields
 * rather than in a child object. Hash codes and strings are memoized in volatile fields.
 */
package app.fragments;

import type.CustomType;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Arrays;
import java.util.Collections;

public class EpgEntry {
    /**
     * The mapper and marshaller below share these indexes: 0 the type name, 1 start as the
     * DATETIME custom scalar, 2 current, 3 the optional broadcastEvent object.
     */
    static final ResponseField[] fields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("start", "start", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("current", "current", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("broadcastEvent", "broadcastEvent", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    /**
     * Boxed, but never null after construction; the DATETIME scalar adapter must yield a Long, or
     * the mapper's cast fails with ClassCastException.
     */
    final Long start;

    final boolean current;

    final BroadcastEvent broadcastEvent;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public EpgEntry(String typename, Long start, boolean current, BroadcastEvent broadcastEvent) {
        // Both checks throw on null, so equals and hashCode call typename and start directly;
        // current is primitive, and broadcastEvent is the only field that may be absent.
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.start =  Utils.checkNotNull(start, "start == null");
        this.current = current;
        this.broadcastEvent = broadcastEvent;
    }

    public BroadcastEvent getBroadcastEvent() {
        return this.broadcastEvent;
    }

    public Long getStart() {
        return this.start;
    }

    public boolean isCurrent() {
        return this.current;
    }

    public ResponseFieldMarshaller marshaller() {
        return (ResponseFieldMarshaller) new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString(EpgEntry.fields[0], EpgEntry.this.typename);
                // The cast holds because fields[1] was built with forCustomType; the writer
                // converts the Long through the DATETIME adapter.
                writer.writeCustom((ResponseField.CustomTypeField) EpgEntry.fields[1], EpgEntry.this.start);
                writer.writeBoolean(EpgEntry.fields[2], Boolean.valueOf(EpgEntry.this.current));
                // Passing a null marshaller writes the optional object as null instead of
                // descending into BroadcastEvent.
                writer.writeObject(EpgEntry.fields[3], (EpgEntry.this.broadcastEvent != null) ? EpgEntry.this.broadcastEvent.marshaller() : null);
            }
        };
    }

    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof EpgEntry) {
            EpgEntry that = (EpgEntry) o;
            // A null broadcastEvent equals only another null; otherwise the nested event compares
            // its type name, publication and fragments in turn.
            return (this.typename.equals(that.typename) && this.start.equals(that.start) && this.current == that.current && ((this.broadcastEvent == null) ? (that.broadcastEvent == null) : this.broadcastEvent.equals(that.broadcastEvent)));
        }
        return false;
    }

    // Computed once and memoized, the instance is immutable
    public int hashCode() {
        // Each part is folded in as h = (h * 1000003) ^ part, starting from 1; with broadcastEvent
        // null, the last step XORs 0 and leaves the preceding product unchanged.
        if (!this.hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= this.start.hashCode();
            h *= 1000003;
            h ^= Boolean.valueOf(this.current).hashCode();
            h *= 1000003;
            h ^= (this.broadcastEvent == null) ? 0 : this.broadcastEvent.hashCode();
            // The value is stored before the volatile flag, so any thread that reads the flag as
            // true also reads this hash.
            this.cachedHashCode = h;
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    public String toString() {
        if (this.cachedString == null)
            this.cachedString = "GQLEPGEntry{__typename=" + this.typename + ", start=" + this.start + ", current=" + this.current + ", broadcastEvent=" + this.broadcastEvent + "}";
        return this.cachedString;
    }

    public static final class EpgEntryMapper implements ResponseFieldMapper<EpgEntry> {
        /**
         * One BroadcastEventMapper is created per EpgEntryMapper and reused for every entry it
         * maps.
         */
        final EpgEntry.BroadcastEvent.BroadcastEventMapper broadcastEventMapper = new EpgEntry.BroadcastEvent.BroadcastEventMapper();

        public EpgEntry map(ResponseReader reader) {
            // Arguments are read in field-table order. A missing current value makes booleanValue
            // throw NullPointerException, and a null type name or start fails in the constructor.
            return new EpgEntry(
                    reader.readString(EpgEntry.fields[0]),
                    (Long) reader.readCustomType((ResponseField.CustomTypeField) EpgEntry.fields[1]),
                    reader.readBoolean(EpgEntry.fields[2]).booleanValue(),
                    (EpgEntry.BroadcastEvent) reader.readObject(EpgEntry.fields[3], new ResponseReader.ObjectReader<EpgEntry.BroadcastEvent>() {
                        public EpgEntry.BroadcastEvent read(ResponseReader reader) {
                            return EpgEntry.EpgEntryMapper.this.broadcastEventMapper.map(reader);
                        }
                    })
            );
        }
    }

    public static class BroadcastEvent {
        /**
         * Index 0 is the type name and index 1 the optional publicationOf object; the fragment
         * entries come from BroadcastEventFragmentsMapper's own table.
         */
        static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("publicationOf", "publicationOf", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final EpgEntry.PublicationOf publicationOf;

        /**
         * Never null; holds the fragment objects decoded from the same response object as this
         * event.
         */
        private final EpgEntry.BroadcastEvent.BroadcastEventFragments fragments;

        private transient volatile String cachedString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public BroadcastEvent(String typename, EpgEntry.PublicationOf publicationOf, EpgEntry.BroadcastEvent.BroadcastEventFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.publicationOf = publicationOf;
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public EpgEntry.BroadcastEvent.BroadcastEventFragments getFragments() {
            return this.fragments;
        }

        public EpgEntry.PublicationOf getPublicationOf() {
            return this.publicationOf;
        }

        public ResponseFieldMarshaller marshaller() {
            return (ResponseFieldMarshaller) new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(EpgEntry.BroadcastEvent.fields[0], EpgEntry.BroadcastEvent.this.typename);
                    writer.writeObject(EpgEntry.BroadcastEvent.fields[1], (EpgEntry.BroadcastEvent.this.publicationOf != null) ? EpgEntry.BroadcastEvent.this.publicationOf.marshaller() : null);
                    // Fragment fields go straight into this writer after the event's own fields,
                    // so they land in the same object instead of a nested one.
                    EpgEntry.BroadcastEvent.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof BroadcastEvent) {
                EpgEntry.BroadcastEvent that = (EpgEntry.BroadcastEvent) o;
                return (this.typename.equals(that.typename) && ((this.publicationOf == null) ? (that.publicationOf == null) : this.publicationOf.equals(that.publicationOf)) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.publicationOf == null) ? 0 : this.publicationOf.hashCode();
                h *= 1000003;
                // No null guard is needed because the constructor rejects null fragments.
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public String toString() {
            if (this.cachedString == null)
                this.cachedString = "BroadcastEvent{__typename=" + this.typename + ", publicationOf=" + this.publicationOf + ", fragments=" + this.fragments + "}";
            return this.cachedString;
        }

        public static final class BroadcastEventMapper implements ResponseFieldMapper<EpgEntry.BroadcastEvent> {
            final EpgEntry.PublicationOf.PublicationOfMapper publicationOfMapper = new EpgEntry.PublicationOf.PublicationOfMapper();
            final EpgEntry.BroadcastEvent.BroadcastEventFragments.BroadcastEventFragmentsMapper fragmentsMapper = new EpgEntry.BroadcastEvent.BroadcastEventFragments.BroadcastEventFragmentsMapper();

            public EpgEntry.BroadcastEvent map(ResponseReader reader) {
                // fragmentsMapper receives this same reader, so the fragments are decoded from the
                // event's own fields, not from a child object.
                return new EpgEntry.BroadcastEvent(
                        reader.readString(EpgEntry.BroadcastEvent.fields[0]),
                        (EpgEntry.PublicationOf) reader.readObject(EpgEntry.BroadcastEvent.fields[1], new ResponseReader.ObjectReader<EpgEntry.PublicationOf>() {
                            public EpgEntry.PublicationOf read(ResponseReader reader) {
                                return EpgEntry.BroadcastEvent.BroadcastEventMapper.this.publicationOfMapper.map(reader);
                            }
                        }),
                        this.fragmentsMapper.map(reader)
                );
            }
        }

        /**
         * Groups the fragments spread on a broadcast event. broadcastOn is always present;
         * trackingParams is present only when the type name is in the mapper's condition list.
         */
        public static class BroadcastEventFragments {
            final BroadcastOn broadcastOn;

            final TrackingParams trackingParams;

            private transient volatile String cachedString;

            private transient volatile int cachedHashCode;

            private transient volatile boolean hashCodeComputed;

            public BroadcastEventFragments(BroadcastOn broadcastOn, TrackingParams trackingParams) {
                // A null broadcastOn is rejected. The mapper's first fragment entry carries no
                // type condition, so it is read for every event.
                this.broadcastOn = Utils.checkNotNull(broadcastOn, "gQLFragmentBroadcastOn == null");
                this.trackingParams = trackingParams;
            }

            public BroadcastOn getBroadcastOn() {
                return this.broadcastOn;
            }

            public TrackingParams getTrackingParams() {
                return this.trackingParams;
            }

            public ResponseFieldMarshaller marshaller() {
                return (ResponseFieldMarshaller) new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(EpgEntry.BroadcastEvent.BroadcastEventFragments.this.broadcastOn.marshaller());
                        // A null trackingParams writes nothing, which matches a response whose
                        // type fell outside the condition list.
                        if (EpgEntry.BroadcastEvent.BroadcastEventFragments.this.trackingParams != null)
                            writer.writeFragment(EpgEntry.BroadcastEvent.BroadcastEventFragments.this.trackingParams.marshaller());
                    }
                };
            }

            public boolean equals(Object o) {
                if (o == this)
                    return true;
                if (o instanceof BroadcastEventFragments) {
                    EpgEntry.BroadcastEvent.BroadcastEventFragments that = (EpgEntry.BroadcastEvent.BroadcastEventFragments) o;
                    return (this.broadcastOn.equals(that.broadcastOn) && ((this.trackingParams == null) ? (that.trackingParams == null) : this.trackingParams.equals(that.trackingParams)));
                }
                return false;
            }

            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.broadcastOn.hashCode();
                    h *= 1000003;
                    // A missing trackingParams contributes 0, leaving only the broadcastOn mix
                    // multiplied by 1000003.
                    h ^= (this.trackingParams == null) ? 0 : this.trackingParams.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            public String toString() {
                if (this.cachedString == null)
                    this.cachedString = "Fragments{gQLFragmentBroadcastOn=" + this.broadcastOn + ", gQLTrackingParams=" + this.trackingParams + "}";
                return this.cachedString;
            }

            public static final class BroadcastEventFragmentsMapper implements ResponseFieldMapper<EpgEntry.BroadcastEvent.BroadcastEventFragments> {
                // A fragment is only read when __typename matches one of its listed types
                static final ResponseField[] fields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"BestOf", "Board", "BroadcastEvent", "Clip", "Extra", "Item", "MakingOf", "Programme", "Series", "Trailer", "TrackableThing"})}))
                };

                final BroadcastOn.BroadcastOnMapper broadcastOnMapper = new BroadcastOn.BroadcastOnMapper();

                final TrackingParams.TrackingParamsMapper trackingParamsMapper = new TrackingParams.TrackingParamsMapper();

                public EpgEntry.BroadcastEvent.BroadcastEventFragments map(ResponseReader reader) {
                    // Example: with __typename Clip, both fragments are read. With a type absent
                    // from the second condition list, only broadcastOn is built and trackingParams
                    // is null.
                    return new EpgEntry.BroadcastEvent.BroadcastEventFragments(
                            (BroadcastOn) reader.readFragment(EpgEntry.BroadcastEvent.BroadcastEventFragments.BroadcastEventFragmentsMapper.fields[0], new ResponseReader.ObjectReader<BroadcastOn>() {
                                public BroadcastOn read(ResponseReader reader) {
                                    return EpgEntry.BroadcastEvent.BroadcastEventFragments.BroadcastEventFragmentsMapper.this.broadcastOnMapper.map(reader);
                                }
                            }),
                            (TrackingParams) reader.readFragment(EpgEntry.BroadcastEvent.BroadcastEventFragments.BroadcastEventFragmentsMapper.fields[1], new ResponseReader.ObjectReader<TrackingParams>() {
                                public TrackingParams read(ResponseReader reader) {
                                    return EpgEntry.BroadcastEvent.BroadcastEventFragments.BroadcastEventFragmentsMapper.this.trackingParamsMapper.map(reader);
                                }
                            })
                    );
                }
            }
        }
    }

    /**
     * Wraps the object a broadcast event is a publication of: its type name plus whichever
     * fragments its type satisfies.
     */
    public static class PublicationOf {
        /**
         * The mapper and marshaller both use index 0 for the required type name.
         */
        static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        private final EpgEntry.PublicationOf.PublicationFragments fragments;

        private transient volatile String cachedString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public PublicationOf(String typename, EpgEntry.PublicationOf.PublicationFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // Never null, even when neither fragment matched; in that case the holder just has
            // both members null.
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public EpgEntry.PublicationOf.PublicationFragments getFragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return (ResponseFieldMarshaller) new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(EpgEntry.PublicationOf.fields[0], EpgEntry.PublicationOf.this.typename);
                    // Fragments write into the same writer after the type name, mirroring how the
                    // mapper reads them from the same reader.
                    EpgEntry.PublicationOf.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof PublicationOf) {
                EpgEntry.PublicationOf that = (EpgEntry.PublicationOf) o;
                return (this.typename.equals(that.typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public String toString() {
            if (this.cachedString == null)
                this.cachedString = "PublicationOf{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            return this.cachedString;
        }

        public static final class PublicationOfMapper implements ResponseFieldMapper<EpgEntry.PublicationOf> {
            final EpgEntry.PublicationOf.PublicationFragments.PublicationFragmentsMapper fragmentsMapper = new EpgEntry.PublicationOf.PublicationFragments.PublicationFragmentsMapper();

            public EpgEntry.PublicationOf map(ResponseReader reader) {
                // The type name is read first, then the fragments are parsed from the same reader
                // and passed alongside it.
                return new EpgEntry.PublicationOf(
                        reader.readString(EpgEntry.PublicationOf.fields[0]),
                        this.fragmentsMapper.map(reader)
                );
            }
        }

        /**
         * Either member may be null, because each is read only when __typename satisfies its own
         * type condition.
         */
        public static class PublicationFragments {
            final ProgrammeFragment programme;

            final ClipBasicInfo clipBasicInfo;

            private transient volatile String cachedString;

            private transient volatile int cachedHashCode;

            private transient volatile boolean hashCodeComputed;

            public PublicationFragments(ProgrammeFragment programme, ClipBasicInfo clipBasicInfo) {
                this.programme = programme;
                this.clipBasicInfo = clipBasicInfo;
            }

            public ClipBasicInfo getClipBasicInfo() {
                return this.clipBasicInfo;
            }

            public ProgrammeFragment getProgramme() {
                return this.programme;
            }

            public ResponseFieldMarshaller marshaller() {
                return (ResponseFieldMarshaller) new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // Each fragment is written only when present, so a type that matched
                        // neither condition marshals nothing beyond the parent's type name.
                        if (EpgEntry.PublicationOf.PublicationFragments.this.programme != null)
                            writer.writeFragment(EpgEntry.PublicationOf.PublicationFragments.this.programme.marshaller());
                        if (EpgEntry.PublicationOf.PublicationFragments.this.clipBasicInfo != null)
                            writer.writeFragment(EpgEntry.PublicationOf.PublicationFragments.this.clipBasicInfo.marshaller());
                    }
                };
            }

            public boolean equals(Object o) {
                if (o == this)
                    return true;
                if (o instanceof PublicationFragments) {
                    EpgEntry.PublicationOf.PublicationFragments that = (EpgEntry.PublicationOf.PublicationFragments) o;
                    // Two holders are equal when each member is null on both sides or equal on
                    // both sides.
                    return (((this.programme == null) ? (that.programme == null) : this.programme.equals(that.programme)) && ((this.clipBasicInfo == null) ? (that.clipBasicInfo == null) : this.clipBasicInfo.equals(that.clipBasicInfo)));
                }
                return false;
            }

            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    // Null members contribute 0; with both null, the result is 1000003 * 1000003
                    // in int arithmetic, which overflows and wraps.
                    h ^= (this.programme == null) ? 0 : this.programme.hashCode();
                    h *= 1000003;
                    h ^= (this.clipBasicInfo == null) ? 0 : this.clipBasicInfo.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            public String toString() {
                if (this.cachedString == null)
                    this.cachedString = "Fragments{gQLFragmentProgramme=" + this.programme + ", gQLFragmentClipBasicInfo=" + this.clipBasicInfo + "}";
                return this.cachedString;
            }

            public static final class PublicationFragmentsMapper implements ResponseFieldMapper<EpgEntry.PublicationOf.PublicationFragments> {
                /**
                 * Trace: Programme matches both conditions and yields both fragments; Clip matches
                 * only the second, leaving programme null; Series matches neither, leaving both
                 * null.
                 */
                static final ResponseField[] fields = {
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"Programme"})})),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"BestOf", "Clip", "Extra", "Item", "MakingOf", "Programme", "Trailer"})}))
                };

                final ProgrammeFragment.ProgrammeFragmentMapper programmeMapper = new ProgrammeFragment.ProgrammeFragmentMapper();

                /**
                 * Builds the ClipBasicInfo fragment; the result is kept as clipBasicInfo.
                 */
                final ClipBasicInfo.ClipBasicInfoMapper clipBasicInfoMapper = new ClipBasicInfo.ClipBasicInfoMapper();

                /**
                 * Both fragments are read from the parent's reader in table order, so a type name
                 * matching both conditions fills programme before clipBasicInfo.
                 */
                public EpgEntry.PublicationOf.PublicationFragments map(ResponseReader reader) {
                    return new EpgEntry.PublicationOf.PublicationFragments(
                            (ProgrammeFragment) reader.readFragment(EpgEntry.PublicationOf.PublicationFragments.PublicationFragmentsMapper.fields[0], new ResponseReader.ObjectReader<ProgrammeFragment>() {
                                public ProgrammeFragment read(ResponseReader reader) {
                                    return EpgEntry.PublicationOf.PublicationFragments.PublicationFragmentsMapper.this.programmeMapper.map(reader);
                                }
                            }),
                            (ClipBasicInfo) reader.readFragment(EpgEntry.PublicationOf.PublicationFragments.PublicationFragmentsMapper.fields[1], new ResponseReader.ObjectReader<ClipBasicInfo>() {
                                public ClipBasicInfo read(ResponseReader reader) {
                                    return EpgEntry.PublicationOf.PublicationFragments.PublicationFragmentsMapper.this.clipBasicInfoMapper.map(reader);
                                }
                            })
                    );
                }
            }
        }
    }
}
