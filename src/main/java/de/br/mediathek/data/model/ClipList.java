/*
 * Holds a titled page of clips and a count that never reports less than the loaded items. The
 * class pages through PagingModel and travels as a parcel in the order title, page, count.
 */
package de.br.mediathek.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ClipList extends PagingModel<Clip> implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    private Page<Clip> clips = new Page<>(Clip.class);
    private int count;
    private String title;

    public Page<Clip> getClips() {
        return clips;
    }

    public int getCount() {
        // Uses the raw list size, so a list holding one null entry counts as 1 here, unlike
        // Page.size().
        int size = clips.getItems().size();
        // Raises the stored count to the loaded size and keeps it. For example, count 3 with 10
        // items becomes 10 for good, even if setCount is never called.
        if (count < size) {
            count = size;
        }
        return count;
    }

    @Override
    public Page<Clip> getPage() {
        return clips;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ClipList() {
    }

    /**
     * The count stays 0 until setCount or getCount raises it.
     */
    public ClipList(Page<Clip> clips) {
        this.clips = clips;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The title goes first, then the page, then the count; the Parcel constructor reads in the
        // same order.
        dest.writeString(this.title);
        dest.writeParcelable(this.clips, flags);
        dest.writeInt(this.count);
    }

    public ClipList(Parcel in) {
        this.title = in.readString();
        this.clips = in.readParcelable(Page.class.getClassLoader());
        this.count = in.readInt();
    }

    public static final Creator<ClipList> CREATOR = new Creator<ClipList>() {
        @Override
        public ClipList createFromParcel(Parcel source) {
            return new ClipList(source);
        }

        @Override
        public ClipList[] newArray(int size) {
            return new ClipList[size];
        }
    };
}
