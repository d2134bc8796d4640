/*
 * Parcelable PagingModel whose only state is a Page of ClipItem, which starts empty.
 */
package de.br.mediathek.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClipPagingModel extends PagingModel<ClipItem> implements Parcelable{

    private Page<ClipItem> page = new Page<>(ClipItem.class);

    @Override
    public Page<ClipItem> getPage() {
        return page;
    }

    /**
     * Package-private so ClipDetailMerger can swap in a page rebuilt with detailed items while
     * keeping this instance.
     */
    void setPage(Page<ClipItem> page) {
        this.page = page;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(page,flags);
    }

    public ClipPagingModel(){}

    private ClipPagingModel(Parcel in) {
        // Reads the page written by writeToParcel; nothing else is parcelled.
        page = in.readParcelable(Page.class.getClassLoader());
    }

    public static final Creator<ClipPagingModel> CREATOR = new Creator<ClipPagingModel>() {
        @Override
        public ClipPagingModel createFromParcel(Parcel in) {
            return new ClipPagingModel(in);
        }

        @Override
        public ClipPagingModel[] newArray(int size) {
            return new ClipPagingModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
