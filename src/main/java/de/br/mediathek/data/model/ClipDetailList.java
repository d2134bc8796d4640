/*
 * Holds a page of clip details together with a total count and a sort order. Through PagingModel
 * its paging state comes from that page. The three values cross parcels in the order page, count,
 * filter name.
 */
package de.br.mediathek.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ClipDetailList extends PagingModel<ClipDetail> implements Parcelable, Serializable {

    @Override
    public Page<ClipDetail> getPage() {
        return clips;
    }

    private static final long serialVersionUID = 1L;

    public static final SortOrder DEFAULT_FILTER = SortOrder.SORTED_BY_CREATION_TIME;

    private Page<ClipDetail> clips = new Page<>(ClipDetail.class);
    private int count;
    private SortOrder filter = DEFAULT_FILTER;

    public int getCount() {
        // Reports the larger of the stored count and the loaded size. For example, count 0 with 5
        // clips gives 5, and count 40 with 5 clips gives 40.
        return count < clips.size() ? clips.size() : count;
    }

    public SortOrder getFilter() {
        // A null filter, for example after setFilter(null), is replaced by the default on the
        // first read and kept from then on.
        if (filter == null) {
            filter = DEFAULT_FILTER;
        }
        return filter;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFilter(SortOrder filter) {
        this.filter = filter;
    }

    public ClipDetailList() {
    }

    public ClipDetailList(Page<ClipDetail> clips, SortOrder filter) {
        this.clips = clips;
        this.filter = filter;
        // The count starts at the page size, so getCount here equals the number of clips until
        // setCount raises it.
        this.count = clips.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.clips, flags);
        dest.writeInt(this.count);
        // Written through getFilter, so a null filter goes out as the default's name and never as
        // null; the Parcel constructor turns the name back with valueOf.
        dest.writeString(getFilter().name());
    }

    public ClipDetailList(Parcel in) {
        this.clips = in.readParcelable(Page.class.getClassLoader());
        this.count = in.readInt();
        this.filter = SortOrder.valueOf(in.readString());
    }

    public static final Creator<ClipDetailList> CREATOR = new Creator<ClipDetailList>() {
        @Override
        public ClipDetailList createFromParcel(Parcel source) {
            return new ClipDetailList(source);
        }

        @Override
        public ClipDetailList[] newArray(int size) {
            return new ClipDetailList[size];
        }
    };
}
