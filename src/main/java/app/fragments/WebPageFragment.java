/*
 * Holds a web page result: a required __typename and id, optional title, kicker and canonicalUrl
 * strings, and an optional defaultTeaserImage. WebPageFragmentMapper reads the six FIELDS entries
 * in order, decoding id through the ID custom type and handing the image object to
 * DefaultTeaserImageMapper. marshaller() writes the entries back in the same order.
 * DefaultTeaserImage carries only __typename of its own. Its content is an ImageInfoFragment, read
 * from and written to the same object level through the Fragments wrapper. Every type here keeps
 * final fields and caches hashCode and toString.
 */
package app.fragments;

import type.CustomType;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;

public class WebPageFragment {
    /**
     * id uses forCustomType with CustomType.ID, so it goes through readCustomType and writeCustom
     * rather than the plain string calls. __typename and id are the two non-optional entries, and
     * the other four may be null.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("kicker", "kicker", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("canonicalUrl", "canonicalUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("defaultTeaserImage", "defaultTeaserImage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String id;

    final String title;

    final String kicker;

    final String canonicalUrl;

    final DefaultTeaserImage defaultTeaserImage;

    /**
     * typename and id are the only required values and are null-checked. The remaining four are
     * stored as given.
     */
    public WebPageFragment(String typename, String id, String title, String kicker, String canonicalUrl, DefaultTeaserImage defaultTeaserImage) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.title = title;
        this.kicker = kicker;
        this.canonicalUrl = canonicalUrl;
        this.defaultTeaserImage = defaultTeaserImage;
    }

    public String getCanonicalUrl() {
        return this.canonicalUrl;
    }

    public DefaultTeaserImage getDefaultTeaserImage() {
        return this.defaultTeaserImage;
    }

    public String getId() {
        return this.id;
    }

    public String getKicker() {
        return this.kicker;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Marshaller implementation
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString(FIELDS[0], WebPageFragment.this.typename);
                // The cast is needed because writeCustom takes a CustomTypeField. It holds only
                // while FIELDS[1] is the entry built by forCustomType, so reordering FIELDS would
                // raise a ClassCastException here.
                writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], WebPageFragment.this.id);
                writer.writeString(FIELDS[2], WebPageFragment.this.title);
                writer.writeString(FIELDS[3], WebPageFragment.this.kicker);
                writer.writeString(FIELDS[4], WebPageFragment.this.canonicalUrl);
                // A null image is written as a null object value. Otherwise DefaultTeaserImage's
                // marshaller fills the nested object.
                writer.writeObject(FIELDS[5], WebPageFragment.this.defaultTeaserImage != null ? WebPageFragment.this.defaultTeaserImage.marshaller() : null);
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WebPageFragment) {
            WebPageFragment that = (WebPageFragment) o;
            // typename and id are compared directly because the constructor rules out null. The
            // four optional fields are compared null-safely.
            return this.typename.equals(that.typename)
                    && this.id.equals(that.id)
                    && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                    && ((this.kicker == null) ? (that.kicker == null) : this.kicker.equals(that.kicker))
                    && ((this.canonicalUrl == null) ? (that.canonicalUrl == null) : this.canonicalUrl.equals(that.canonicalUrl))
                    && ((this.defaultTeaserImage == null) ? (that.defaultTeaserImage == null) : this.defaultTeaserImage.equals(that.defaultTeaserImage));
        }
        return false;
    }

    private transient volatile boolean hashCodeComputed;

    private transient volatile int cachedHashCode;

    @Override
    public int hashCode() {
        if (!hashCodeComputed) {
            // For a page with only typename and id set, h = ((1000003 ^ typename.hashCode()) *
            // 1000003 ^ id.hashCode()) multiplied by 1000003 four more times. The four XORs with 0
            // change nothing, and all arithmetic wraps in int.
            int h = 1;
            h *= 1000003;
            h ^= typename.hashCode();
            h *= 1000003;
            h ^= id.hashCode();
            h *= 1000003;
            h ^= (title == null) ? 0 : title.hashCode();
            h *= 1000003;
            h ^= (kicker == null) ? 0 : kicker.hashCode();
            h *= 1000003;
            h ^= (canonicalUrl == null) ? 0 : canonicalUrl.hashCode();
            h *= 1000003;
            h ^= (defaultTeaserImage == null) ? 0 : defaultTeaserImage.hashCode();
            cachedHashCode = h;
            hashCodeComputed = true;
        }
        return cachedHashCode;
    }

    private transient volatile String cachedToString;

    @Override
    public String toString() {
        if (cachedToString == null) {
            // Built once. defaultTeaserImage prints through its own cached toString, which
            // includes the Fragments wrapper.
            cachedToString = "GQLFragmentWebPage{"
                    + "__typename=" + typename + ", "
                    + "id=" + id + ", "
                    + "title=" + title + ", "
                    + "kicker=" + kicker + ", "
                    + "canonicalUrl=" + canonicalUrl + ", "
                    + "defaultTeaserImage=" + defaultTeaserImage
                    + "}";
        }
        return cachedToString;
    }

    public static final class WebPageFragmentMapper implements ResponseFieldMapper<WebPageFragment> {
        /**
         * Created once per WebPageFragmentMapper and reused for every map call.
         */
        final DefaultTeaserImage.DefaultTeaserImageMapper defaultTeaserImageMapper = new DefaultTeaserImage.DefaultTeaserImageMapper();

        @Override
        public WebPageFragment map(ResponseReader reader) {
            // readCustomType returns Object, so the cast assumes the ID mapping yields a String,
            // and any other type throws ClassCastException here. The arguments are read left to
            // right in constructor order.
            return new WebPageFragment(
                    reader.readString(FIELDS[0]),
                    (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]),
                    reader.readString(FIELDS[2]),
                    reader.readString(FIELDS[3]),
                    reader.readString(FIELDS[4]),
                    reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<DefaultTeaserImage>() {
                        @Override
                        public DefaultTeaserImage read(ResponseReader reader) {
                            return defaultTeaserImageMapper.map(reader);
                        }
                    }));
        }

        public WebPageFragmentMapper() {
        }
    }

    /**
     * Holds __typename and a required Fragments wrapper. The image data lives in the wrapped
     * ImageInfoFragment, which is read from this same response object rather than from a nested
     * field.
     */
    public static class DefaultTeaserImage {
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        private final Fragments fragments;

        public DefaultTeaserImage(String typename, Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // fragments must be non-null. The mapper supplies it by running FragmentsMapper on the
            // same reader.
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public Fragments getFragments() {
            return this.fragments;
        }

        /**
         * Marshaller implementation
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], DefaultTeaserImage.this.typename);
                    // The fragment's fields are written into the same writer as __typename, so
                    // they sit beside it in one object instead of under a separate key. Of the two
                    // FIELDS entries, only FIELDS[0] is used when writing.
                    DefaultTeaserImage.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DefaultTeaserImage) {
                DefaultTeaserImage that = (DefaultTeaserImage) o;
                // Both fields are non-null, so they are compared directly. fragments equality goes
                // down to ImageInfoFragment.equals.
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        private transient volatile boolean hashCodeComputed;

        private transient volatile int cachedHashCode;

        @Override
        public int hashCode() {
            // The result is (1000003 ^ typename.hashCode()) * 1000003 ^ fragments.hashCode(),
            // where the second term is itself cached inside Fragments.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        private transient volatile String cachedToString;

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "DefaultTeaserImage{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return cachedToString;
        }

        public static final class DefaultTeaserImageMapper implements ResponseFieldMapper<DefaultTeaserImage> {
            final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public DefaultTeaserImage map(ResponseReader reader) {
                // The same reader goes to fragmentsMapper, so __typename and the image fragment
                // come from one object level. readString runs first because Java evaluates
                // arguments left to right.
                return new DefaultTeaserImage(
                        reader.readString(FIELDS[0]),
                        fragmentsMapper.map(reader)
                );
            }

            public DefaultTeaserImageMapper() {
            }
        }

        /**
         * Wrapper for the fragment spread into the image object. Here it holds only an
         * ImageInfoFragment, which must be present.
         */
        public static class Fragments {
            final ImageInfoFragment imageInfo;

            public Fragments(ImageInfoFragment imageInfo) {
                // Rejects a null fragment. The message names gQLFragmentImageInfo, which is also
                // the label toString uses.
                this.imageInfo = Utils.checkNotNull(imageInfo, "gQLFragmentImageInfo == null");
            }

            public ImageInfoFragment getImageInfo() {
                return this.imageInfo;
            }

            /**
             * Marshaller implementation
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment receives the fragment's marshaller, so its fields go into
                        // the current object through the same writer.
                        writer.writeFragment(Fragments.this.imageInfo.marshaller());
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    // imageInfo is never null, so it is compared directly. This is the only field.
                    return this.imageInfo.equals(that.imageInfo);
                }
                return false;
            }

            private transient volatile boolean hashCodeComputed;

            private transient volatile int cachedHashCode;

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    // The result is 1000003 ^ imageInfo.hashCode(), since 1 * 1000003 is folded in
                    // first.
                    h ^= imageInfo.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            private transient volatile String cachedToString;

            @Override
            public String toString() {
                if (cachedToString == null) {
                    // The label reads gQLFragmentImageInfo, not imageInfo, matching the
                    // constructor's null-check message.
                    cachedToString = "Fragments{"
                            + "gQLFragmentImageInfo=" + imageInfo
                            + "}";
                }
                return cachedToString;
            }

            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * The single descriptor is keyed on __typename and carries an empty condition
                 * list. readFragment is called with it to obtain the ImageInfoFragment.
                 */
                static final ResponseField[] FIELDS = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                final ImageInfoFragment.ImageInfoFragmentMapper imageInfoMapper = new ImageInfoFragment.ImageInfoFragmentMapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // The fragment read is passed straight to the Fragments constructor. If it
                    // yields null, the constructor's null check fails and no DefaultTeaserImage is
                    // built.
                    return new Fragments(reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ImageInfoFragment>() {
                        @Override
                        public ImageInfoFragment read(ResponseReader reader) {
                            return imageInfoMapper.map(reader);
                        }
                    }));
                }

                public FragmentsMapper() {
                }
            }
        }
    }
}
