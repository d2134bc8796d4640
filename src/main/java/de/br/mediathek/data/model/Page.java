/*
 * Holds one page of loaded items, plus paging state and the item class name. The paging state is a
 * cursor and a has-next flag; the class name lets the items be restored from a parcel. A page
 * grows through stitch, which appends a following page's items and takes over its cursor and flag.
 * clear resets the page for a fresh load. Iteration and isEmpty both go through size(), so a lone
 * null entry counts as no items.
 */
package de.br.mediathek.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Keep
public class Page<T> extends BasePagingModel implements Iterable<T>, Parcelable, Serializable {

    public Page(Class<T> cls) {
        // The class is stored by name so it can be written as a string and later resolved with
        // Class.forName when a parcel is read.
        classType = cls.getName();
        // Each write to a CopyOnWriteArrayList copies the backing array, so readers of getItems
        // see the list either before or after a stitch, never partway through it.
        items = new CopyOnWriteArrayList<>();
    }

    public void clear() {
        // Resetting hasNextPage to true and cursor to null lets the next fetch start again from
        // the first page.
        hasNextPage = true;
        cursor = null;
        items.clear();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        final Page page = (Page) o;
        if (hasNextPage != page.hasNextPage) return false;
        if ((classType != null) ? !classType.equals(page.classType) : (page.classType != null)) return false;
        // If one side's list is null and the other's is not, the pages are unequal. Otherwise List
        // equality compares elements in order regardless of the list class, so an ArrayList
        // restored from a parcel can equal a CopyOnWriteArrayList.
        if ((items != null) && (page.items == null) || (items == null) && (page.items != null)) return false;
        if ((items != null) && !items.equals(page.items)) return false;
        return (cursor != null) ? cursor.equals(page.cursor) : (page.cursor == null);
    }

    public T getItem(int index) {
        return items.get(index);
    }

    public List<T> getItems() {
        return items;
    }

    public String getLastCursor() {
        return cursor;
    }

    @Override
    public boolean hasNextPage() {
        return hasNextPage;
    }

    @Override
    public int hashCode() {
        int result = (classType != null) ? classType.hashCode() : 0;
        result = 31 * result + (hasNextPage ? 1 : 0);
        result = 31 * result + ((items != null) ? items.hashCode() : 0);
        result = 31 * result + ((cursor != null) ? cursor.hashCode() : 0);
        return result;
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public Iterator<T> iterator() {
        // The iterator walks by index through getItem, bounded by size(), so a list holding a
        // single null yields nothing. next() does no bounds check of its own, so calling it past
        // the end fails inside the list's get.
        return new Iterator<T>() {

            private int position = 0;

            @Override
            public boolean hasNext() {
                return position < size();
            }

            @Override
            public T next() {
                return getItem(position++);
            }
        };
    }

    // a list holding a single null entry counts as empty
    public int size() {
        return ((items.size() == 1) && (items.get(0) == null)) ? 0 : items.size();
    }

    public void stitch(Page<T> page) {
        // Takes the newer page's cursor and flag and appends its items after the existing ones.
        // For example, 20 items stitched with a 20-item page whose cursor is "c2" gives 40 items
        // and cursor "c2".
        this.hasNextPage = page.hasNextPage;
        this.cursor = page.cursor;
        items.addAll(page.items);
    }

    private boolean hasNextPage;
    private String cursor;
    private String classType;
    private List<T> items;

    public Page(List<T> items, boolean hasNextPage, String cursor, Class cls) {
        this.items = items;
        this.hasNextPage = hasNextPage;
        this.cursor = cursor;
        this.classType = cls.getName();
    }

    /**
     * This constructor leaves hasNextPage false and the cursor null.
     */
    public Page(List<T> items, Class cls) {
        this.items = items;
        this.classType = cls.getName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is the flag byte, cursor, class name, then the items. The Parcel constructor
        // reads in this same order and needs the class name before it can read the items.
        dest.writeByte(this.hasNextPage ? (byte) 1 : (byte) 0);
        dest.writeString(this.cursor);
        dest.writeString(this.classType);
        dest.writeList(items);
    }

    @SuppressWarnings("unchecked")
    protected Page(Parcel in) {
        this.hasNextPage = in.readByte() != 0;
        this.cursor = in.readString();
        this.classType = in.readString();
        // A parcel-restored page holds a plain ArrayList rather than the copy-on-write list the
        // class-based constructor creates.
        this.items = new ArrayList<>();
        try {
            in.readList(items, Class.forName(classType).getClassLoader());
        } catch (Exception ex) {
            // item class could not be resolved; the page stays empty
        }
    }

    public static final Creator<Page> CREATOR = new Creator<Page>() {
        @Override
        public Page createFromParcel(Parcel source) {
            return new Page(source);
        }

        @Override
        public Page[] newArray(int size) {
            return new Page[size];
        }
    };
}
