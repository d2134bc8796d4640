/*
 * Parcelable category name with a selection flag. Equality and hashing cover both fields, so the
 * same name selected and unselected counts as two distinct values, for example in a set. The
 * boolean is parcelled as one byte after the name.
 */
package de.br.mediathek.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Category implements Parcelable {

    String name;

    boolean selected;

    public Category(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Category category = (Category) o;

        // The flag is compared first; names then compare with null treated as equal only to null.
        if (selected != category.selected) return false;
        return name != null ? name.equals(category.name) : category.name == null;

    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        // Name hash times 31, plus 1 when selected; a null name gives 1 when selected and 0 when
        // not.
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }

    public Category(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    protected Category(Parcel in) {
        this.name = in.readString();
        // Any non-zero byte reads as selected, matching the 1 or 0 written by writeToParcel.
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

}
