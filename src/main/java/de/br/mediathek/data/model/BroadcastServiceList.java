/*
 * Wraps one page of broadcast services so the list can page through PagingModel and travel as a
 * parcel. The field starts as an empty page, and the whole page is written and read back as a
 * single nested parcelable.
 */
package de.br.mediathek.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BroadcastServiceList extends PagingModel<BroadcastService> implements Parcelable {

    private Page<BroadcastService> broadcastServices = new Page<>(BroadcastService.class);

    @Override
    public Page<BroadcastService> getPage() {
        return broadcastServices;
    }

    public BroadcastServiceList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.broadcastServices, flags);
    }

    private BroadcastServiceList(Parcel in) {
        // Page's class loader recreates the Page itself, and the Page then resolves its items
        // through the class name it stored.
        this.broadcastServices = in.readParcelable(Page.class.getClassLoader());
    }

    public static final Creator<BroadcastServiceList> CREATOR = new Creator<BroadcastServiceList>() {
        @Override
        public BroadcastServiceList createFromParcel(Parcel source) {
            return new BroadcastServiceList(source);
        }

        @Override
        public BroadcastServiceList[] newArray(int size) {
            return new BroadcastServiceList[size];
        }
    };
}
