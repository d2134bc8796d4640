/*
 * A content item variant that adds a canonical URL and reports type 2. Count, duration and
 * progress report -1 rather than the base value 0, and the short description is always null. On a
 * parcel the base fields come first, then the canonical URL.
 */
package de.br.mediathek.data.model;

import android.os.Parcel;

public class ContentTeaser extends BaseContentItem {

    private String canonicalUrl;

    public int getContentCount() {
        // Returns -1 instead of the stored contentCount, whatever value the parcel restored.
        return -1;
    }

    public String getCanonicalUrl() {
        return canonicalUrl;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getKicker() {
        return kicker;
    }

    public String getTitle() {
        return title;
    }

    public long getDuration() {
        return -1;
    }

    public String getShortDescription() {
        // Always null, even when the parcel restored a shortDescription into the base field.
        return null;
    }

    @Override
    public int getType() {
        return 2;
    }

    public boolean isCurrentLive() {
        return false;
    }

    public boolean isDownloadable() {
        return false;
    }

    public boolean isDownloaded() {
        return false;
    }

    public boolean isNew() {
        return false;
    }

    public long getProgressInSeconds() {
        return -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first, then canonicalUrl. The private constructor mirrors this by
        // calling super(in) before it reads the URL.
        super.writeToParcel(dest, flags);
        dest.writeString(this.canonicalUrl);
    }

    /**
     * uri, shortDescription, contentCount and kidsContent keep their defaults here, and they are
     * still written to the parcel as null, null, 0 and false.
     */
    public ContentTeaser(String id, String kicker, String title, String imageUrl, String canonicalUrl, boolean available) {
        this.id = id;
        this.kicker = kicker;
        this.title = title;
        this.imageUrl = imageUrl;
        this.available = available;
        this.canonicalUrl = canonicalUrl;
    }

    private ContentTeaser(Parcel in) {
        super(in);
        this.canonicalUrl = in.readString();
    }

    public static final Creator<ContentTeaser> CREATOR = new Creator<ContentTeaser>() {
        @Override
        public ContentTeaser createFromParcel(Parcel source) {
            return new ContentTeaser(source);
        }

        @Override
        public ContentTeaser[] newArray(int size) {
            return new ContentTeaser[size];
        }
    };
}
