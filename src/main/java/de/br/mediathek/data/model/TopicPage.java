/*
 * Parcelable paging model of base content items with a title. The page starts empty, and only
 * unparcelling replaces it; the title is set separately through its setter. The parcel order is
 * page, then title.
 */
package de.br.mediathek.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicPage extends PagingModel<BaseContentItem> implements Parcelable {

    private Page<BaseContentItem> page = new Page<>(BaseContentItem.class);

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public Page<BaseContentItem> getPage() {
        return page;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(page,flags);
        dest.writeString(title);
    }

    public TopicPage() {
    }

    /**
     * Reads in writeToParcel order; a title written as null reads back as null.
     */
    private TopicPage(Parcel in) {
        this.page = in.readParcelable(Page.class.getClassLoader());
        this.title =  in.readString();
    }

    public static final Creator<TopicPage> CREATOR = new Creator<TopicPage>() {
        @Override
        public TopicPage createFromParcel(Parcel in) {
            return new TopicPage(in);
        }

        @Override
        public TopicPage[] newArray(int size) {
            return new TopicPage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
