/*
 * Parcelable wrapper around a Page of Category items that keeps the no-next-page defaults of
 * BasePagingModel. The default constructor starts with an empty typed page and the list
 * constructor wraps the given categories. The page is the only parcelled state.
 */
package de.br.mediathek.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CategoryPage extends BasePagingModel implements Parcelable {

    Page<Category> page = new Page<>(Category.class);

    public CategoryPage() {
    }

    public Page<Category> getPage() {
        return page;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(page,flags);
    }

    public CategoryPage(List<Category> categories) {
        page = new Page<>(categories, Category.class);
    }

    public CategoryPage(Parcel in) {
        // Read with Page's class loader; this must mirror the single writeParcelable in
        // writeToParcel.
        this.page = in.readParcelable(Page.class.getClassLoader());
    }

    public static final Creator<CategoryPage> CREATOR = new Creator<CategoryPage>() {
        @Override
        public CategoryPage createFromParcel(Parcel in) {
            return new CategoryPage(in);
        }

        @Override
        public CategoryPage[] newArray(int size) {
            return new CategoryPage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
