/*
 * Parcelable paging model holding a Page of Series plus a separate count. getSeries and getPage
 * return the same page object. The count is stored independently of the page contents and travels
 * with it in the parcel, written after the page.
 */
package de.br.mediathek.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * List of series with pagination
 *
 */
public class SeriesPage extends PagingModel implements Parcelable {

    private Page<Series> series = new Page<>(Series.class);

    private int count;

    public SeriesPage() {
    }

    public Page<Series> getSeries() {
        return series;
    }

    public int getCount() {
        return count;
    }

    @Override
    public Page<Series> getPage() {
        return series;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(series,flags);
        dest.writeInt(count);
    }

    /**
     * Reads the page, then the count, matching the writeToParcel order.
     */
    protected SeriesPage(Parcel in) {
        this.series = in.readParcelable(Page.class.getClassLoader());
        this.count = in.readInt();
    }

    public static final Creator<SeriesPage> CREATOR = new Creator<SeriesPage>() {
        @Override
        public SeriesPage createFromParcel(Parcel in) {
            return new SeriesPage(in);
        }

        @Override
        public SeriesPage[] newArray(int size) {
            return new SeriesPage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
