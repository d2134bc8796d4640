/*
 * Holds the reactions block of a GraphQL response. ReactionsFragmentMapper reads __typename and an
 * optional nested reactions object, whose ReactionsMapper reads like and dislike counts, and each
 * class's marshaller() writes the same fields back by the same FIELDS indices. Instances are
 * immutable and cache their hash and string form after first use.
 */
package app.fragments;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;

public class ReactionsFragment {
    /**
     * Only __typename is required. reactions is marked optional, which matches the constructor
     * accepting a null Reactions; indices here are shared by the mapper and the marshaller.
     */
    static final ResponseField[] FIELDS = new ResponseField[]{
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forObject("reactions", "reactions", null, true, Collections.emptyList())
    };

    final String typename;

    final Reactions reactions;

    private transient volatile String cachedToString;

    /**
     * The flag is kept apart from this value because 0 is a valid hash. Both are volatile, so a
     * thread that sees the flag also sees the hash.
     */
    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * typename must be non-null, and checkNotNull throws with the given message otherwise.
     * reactions may be null when the response has none.
     */
    public ReactionsFragment(String typename, Reactions reactions) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.reactions = reactions;
    }

    public Reactions getReactions() {
        return this.reactions;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString(ReactionsFragment.FIELDS[0], ReactionsFragment.this.typename);
                // A null reactions is written as a null object instead of calling marshaller() on
                // it.
                writer.writeObject(ReactionsFragment.FIELDS[1], (ReactionsFragment.this.reactions != null) ? ReactionsFragment.this.reactions.marshaller() : null);
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof ReactionsFragment) {
            ReactionsFragment that = (ReactionsFragment)o;
            // Two instances with null reactions compare equal; a null on one side only makes them
            // unequal.
            return (this.typename.equals(that.typename) && ((this.reactions == null) ? (that.reactions == null) : this.reactions
                    .equals(that.reactions)));
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!this.hashCodeComputed) {
            int h = 1;
            // For a typename whose hash is 0 and null reactions, h becomes 1000003 and then
            // 1000003 * 1000003, which wraps to -721379959; XORing 0 leaves it unchanged, so the
            // result is never simply 0.
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= ((this.reactions == null) ? 0 : this.reactions.hashCode());
            this.cachedHashCode = h;
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    @Override
    public String toString() {
        if (this.cachedToString == null)
            this.cachedToString = "GQLFragmentReactions{__typename=" + this.typename + ", reactions=" + this.reactions + "}";
        return this.cachedToString;
    }

    public static final class ReactionsFragmentMapper implements ResponseFieldMapper<ReactionsFragment> {
        /**
         * Created once and reused for every map call.
         */
        final ReactionsFragment.Reactions.ReactionsMapper reactionsMapper = new ReactionsFragment.Reactions.ReactionsMapper();

        @Override
        public ReactionsFragment map(ResponseReader reader) {
            String typename = reader.readString(ReactionsFragment.FIELDS[0]);
            // readObject passes the nested object's reader to this callback, which delegates to
            // the shared reactionsMapper.
            ReactionsFragment.Reactions reactions = reader.readObject(ReactionsFragment.FIELDS[1], new ResponseReader.ObjectReader<ReactionsFragment.Reactions>() {
                @Override
                public ReactionsFragment.Reactions read(ResponseReader reader) {
                    return ReactionsFragment.ReactionsFragmentMapper.this.reactionsMapper.map(reader);
                }
            });
            // The constructor throws here if typename came back null.
            return new ReactionsFragment(typename, reactions);
        }
    }

    /**
     * Like and dislike counts are boxed Integer values, so a missing count stays null instead of
     * becoming 0.
     */
    public static class Reactions {
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forInt("likes", "likes", null, true, Collections.emptyList()),
                ResponseField.forInt("dislikes", "dislikes", null, true, Collections.emptyList())
        };

        final String typename;

        final Integer likes;

        final Integer dislikes;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public Reactions(String typename, Integer likes, Integer dislikes) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.likes = likes;
            this.dislikes = dislikes;
        }

        public Integer getDislikes() {
            return this.dislikes;
        }

        public Integer getLikes() {
            return this.likes;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ReactionsFragment.Reactions.FIELDS[0], ReactionsFragment.Reactions.this.typename);
                    // The boxed counts are passed to writeInt as they are, so a null count is
                    // written as null.
                    writer.writeInt(ReactionsFragment.Reactions.FIELDS[1], ReactionsFragment.Reactions.this.likes);
                    writer.writeInt(ReactionsFragment.Reactions.FIELDS[2], ReactionsFragment.Reactions.this.dislikes);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof ReactionsFragment.Reactions) {
                ReactionsFragment.Reactions that = (ReactionsFragment.Reactions)o;
                // Each count treats two nulls as equal; a null on one side and 0 on the other are
                // unequal.
                return (this.typename.equals(that.typename) && ((this.likes == null) ? (that.likes == null) : this.likes.equals(that.likes)) && ((this.dislikes == null) ? (that.dislikes == null) : this.dislikes.equals(that.dislikes)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                // A null count adds 0 to the hash, so null and a count of 0 hash the same while
                // still being unequal under equals.
                h ^= ((this.likes == null) ? 0 : this.likes.hashCode());
                h *= 1000003;
                h ^= ((this.dislikes == null) ? 0 : this.dislikes.hashCode());
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null)
                this.cachedToString = "Reactions{__typename=" + this.typename + ", likes=" + this.likes + ", dislikes=" + this.dislikes + "}";
            return this.cachedToString;
        }

        public static final class ReactionsMapper implements ResponseFieldMapper<ReactionsFragment.Reactions> {
            @Override
            public ReactionsFragment.Reactions map(ResponseReader reader) {
                String typename = reader.readString(ReactionsFragment.Reactions.FIELDS[0]);
                // The results are stored as Integer without unboxing, so a null count does not
                // throw here.
                Integer likes = reader.readInt(ReactionsFragment.Reactions.FIELDS[1]);
                Integer dislikes = reader.readInt(ReactionsFragment.Reactions.FIELDS[2]);
                return new ReactionsFragment.Reactions(typename, likes, dislikes);
            }
        }
    }
}
