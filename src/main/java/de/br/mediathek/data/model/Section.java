/*
 * A titled group of content items with an optional more link, backed by one Page so it pages like
 * the other models. equals and hashCode both cover id, title, moreLink and contents. On a parcel
 * the three strings go first, then the page.
 */
package de.br.mediathek.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class Section extends PagingModel<ContentItem> implements Parcelable, Serializable, Identifiable {

    String id;
    String title;
    String moreLink;

    /**
     * The page's stored class name is ContentItem, which is the class resolved when its items are
     * read back from a parcel.
     */
    Page<ContentItem> contents;

    public Section() {
        // Starting with an empty page lets getContents and getItem work before any data arrives;
        // the four-argument constructor uses whatever page it is given.
        contents = new Page<>(ContentItem.class);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;

        final Section section = (Section) o;

        // The id comparison calls equals on this section's id; title, moreLink and contents allow
        // null on both sides.
        if (!id.equals(section.id)) return false;
        if ((title != null) ? !title.equals(section.title) : (section.title != null)) return false;
        if ((moreLink != null) ? !moreLink.equals(section.moreLink) : (section.moreLink != null))
            return false;
        return (contents != null) ? contents.equals(section.contents) : (section.contents == null);
    }

    public List<ContentItem> getContents() {
        // Returns the page's own list, so changes made through it change this section's contents.
        return contents.getItems();
    }

    @Override
    public String getId() {
        return id;
    }

    public ContentItem getItem(final int position) {
        return contents.getItem(position);
    }

    public String getMoreLink() {
        return moreLink;
    }

    @Override
    public Page<ContentItem> getPage() {
        return contents;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal sections produce equal hashes; the
        // contents hash includes every item.
        int result = id.hashCode();
        result = 31 * result + ((title != null) ? title.hashCode() : 0);
        result = 31 * result + ((moreLink != null) ? moreLink.hashCode() : 0);
        result = 31 * result + ((contents != null) ? contents.hashCode() : 0);
        return result;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoreLink(String moreLink) {
        this.moreLink = moreLink;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Section(String id, String title, String moreLink, Page<ContentItem> contents) {
        this.id = id;
        this.title = title;
        this.moreLink = moreLink;
        this.contents = contents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.moreLink);
        dest.writeParcelable(this.contents, flags);
    }

    protected Section(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.moreLink = in.readString();
        // Page's class loader recreates the Page, and the Page then resolves its item classes from
        // the stored name.
        this.contents = in.readParcelable(Page.class.getClassLoader());
    }

    public static final Creator<Section> CREATOR = new Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel source) {
            return new Section(source);
        }

        @Override
        public Section[] newArray(int size) {
            return new Section[size];
        }
    };
}
