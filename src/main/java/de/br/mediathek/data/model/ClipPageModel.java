/*
 * Parcelable pairing of a single clip with a page of clips. The page starts empty and typed Clip,
 * and setClips can replace it; ClipDetailMerger mutates the clips inside it. Parcelling writes the
 * clip, then the page, and the protected constructor reads them back in that order.
 */
package de.br.mediathek.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClipPageModel extends BasePagingModel implements Parcelable{

    private Clip clip;

    Page<Clip> clips = new Page<>(Clip.class);

    public ClipPageModel() {
    }

    public void setClip(Clip clip) {
        this.clip = clip;
    }

    public Clip getClip() {
        return clip;
    }

    public Page<Clip> getClips() {
        return clips;
    }

    public void setClips(Page<Clip> clips) {
        this.clips = clips;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(clip,flags);
        dest.writeParcelable(clips, flags);
    }

    protected ClipPageModel(Parcel in) {
        // A null clip written with writeParcelable reads back as null here.
        this.clip = in.readParcelable(Clip.class.getClassLoader());
        this.clips = in.readParcelable(Page.class.getClassLoader());
    }

    public static final Creator<ClipPageModel> CREATOR = new Creator<ClipPageModel>() {
        @Override
        public ClipPageModel createFromParcel(Parcel in) {
            return new ClipPageModel(in);
        }

        @Override
        public ClipPageModel[] newArray(int size) {
            return new ClipPageModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
