/*
 * Holds the fields that every download record shares: a row uid that may be null, a
 * DownloadManager id and a state code. It can also write these to a Parcel and read them back. The
 * Parcel format depends on position: writeToParcel writes uid, then downloadManagerId, then state,
 * and the protected Parcel constructor reads them in that order. Subclasses must therefore call
 * super first on both sides and add their own fields after.
 */
package de.br.mediathek.data.download.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseDownload implements Parcelable {

    /**
     * Value -1 that the no-argument constructor puts in downloadManagerId until a real id is
     * assigned.
     */
    static final int NONE = -1;

    public static final int STATE_SUCCESS = 0;
    public static final int STATE_IN_PROGRESS = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_NONE = -1;

    /**
     * Boxed so it can stay null before the record has a stored uid; writeValue and readValue carry
     * that null through the Parcel unchanged.
     */
    private Integer uid;

    private long downloadManagerId;

    private int state;

    BaseDownload() {
        downloadManagerId = NONE;
        state = STATE_NONE;
    }

    public long getDownloadManagerId() {
        return downloadManagerId;
    }

    public int getState() {
        return state;
    }

    public Integer getUid() {
        return uid;
    }

    public void setDownloadManagerId(long downloadManagerId) {
        this.downloadManagerId = downloadManagerId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(uid);
        dest.writeLong(downloadManagerId);
        dest.writeInt(state);
    }

    public static final Creator<ClipDownload> CREATOR = new Creator<ClipDownload>() {
        @Override
        public ClipDownload createFromParcel(Parcel in) {
            return new ClipDownload(in);
        }

        @Override
        public ClipDownload[] newArray(int size) {
            return new ClipDownload[size];
        }
    };

    BaseDownload(Integer uid, long downloadManagerId, int state) {
        this.uid = uid;
        this.downloadManagerId = downloadManagerId;
        this.state = state;
    }

    protected BaseDownload(Parcel in) {
        uid = (Integer) in.readValue(Integer.class.getClassLoader());
        downloadManagerId = in.readLong();
        state = in.readInt();
    }
}
