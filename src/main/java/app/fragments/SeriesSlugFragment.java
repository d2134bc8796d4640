/*
 * Holds a GraphQL fragment's typename and its optional slug. The nested mapper reads these from a
 * response, and marshaller writes them back, both through the shared fields array. Equality, the
 * hash code and the string form depend on both values, and the last two are computed on first use
 * and cached in volatile fields.
 */
package app.fragments;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;

public class SeriesSlugFragment {
    /**
     * Index 0 is the non-null __typename and index 1 the optional slug; marshal and map address
     * the fields by these indexes.
     */
    static final ResponseField[] fields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("slug", "slug", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String slug;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public SeriesSlugFragment(String typename, String slug) {
        // A null typename is rejected here, since equals and hashCode call its methods; slug may
        // stay null.
        Utils.checkNotNull(typename, "__typename == null");
        this.typename = typename;
        this.slug = slug;
    }

    public String getSlug() {
        return this.slug;
    }

    public ResponseFieldMarshaller marshaller() {
        return (ResponseFieldMarshaller) new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString(SeriesSlugFragment.fields[0], SeriesSlugFragment.this.typename);
                writer.writeString(SeriesSlugFragment.fields[1], SeriesSlugFragment.this.slug);
            }
        };
    }

    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof SeriesSlugFragment) {
            SeriesSlugFragment that = (SeriesSlugFragment) o;
            // A null slug equals only another null slug.
            return (this.typename.equals(that.typename) && ((this.slug == null) ? (that.slug == null) : this.slug.equals(that.slug)));
        }
        return false;
    }

    // Computed once and memoized, the instance is immutable
    public int hashCode() {
        // The hash is written before the flag, so a thread that sees the flag as true also sees
        // the hash. Two threads racing here compute the same value from the final fields.
        if (!this.hashCodeComputed) {
            int h = 1;
            // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash; a null
            // slug adds 0.
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= (this.slug == null) ? 0 : this.slug.hashCode();
            this.cachedHashCode = h;
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    public String toString() {
        if (this.cachedString == null)
            this.cachedString = "SeriesSlugFragment{__typename=" + this.typename + ", slug=" + this.slug + "}";
        return this.cachedString;
    }

    public static final class SeriesSlugFragmentMapper implements ResponseFieldMapper<SeriesSlugFragment> {
        /**
         * Reads the fields in array order.
         */
        public SeriesSlugFragment map(ResponseReader reader) {
            return new SeriesSlugFragment(
                    reader.readString(SeriesSlugFragment.fields[0]),
                    reader.readString(SeriesSlugFragment.fields[1])
            );
        }
    }
}
