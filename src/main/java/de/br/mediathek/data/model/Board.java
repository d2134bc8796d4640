/*
 * Parcelable and serializable model of a content board: descriptive strings, a kids flag, a
 * content count, tracking data and a page of Section items returned by getPage. A board can be
 * built empty, from a BaseContentItem's shared fields, or around an existing page, and the setters
 * fill in the rest. equals and hashCode use the same subset of fields, and the parcel constructor
 * mirrors writeToParcel field by field.
 */
package de.br.mediathek.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.io.Serializable;

@SuppressWarnings({"unused", "WeakerAccess", "unchecked"})
@Keep
public class Board extends PagingModel implements Parcelable, Serializable, Identifiable {

	public static final Parcelable.Creator<Board> CREATOR = new Parcelable.Creator<Board>() {

		@Override
		public Board createFromParcel(Parcel source) {
			return new Board(source);
		}

		@Override
		public Board[] newArray(int size) {
			return new Board[size];
		}
	};
	int contentCount;
	boolean kidsContent;
	String id;
	String uri;
	String title;
	String slug;
	String shortDescription;
	String imageUrl;
	TrackingInfo trackingInfo;
	// Starts as an empty Section page, so a board built without one still has a page; the
	// Board(Page) constructor and setPage can replace it, even with null.
	private Page<Section> page = new Page<>(Section.class);

	public Board() {
	}

	// Copies only the fields BaseContentItem provides; slug, contentCount and trackingInfo keep
	// their defaults, and page stays the empty Section page.
	public Board(BaseContentItem item) {
		id = item.getId();
		uri = item.getUri();
		title = item.getTitle();
		shortDescription = item.getShortDescription();
		imageUrl = item.getImageUrl();
		kidsContent = item.isKidsContent();
	}

	public Board(Page<Section> page) {
		this.page = page;
	}

	// Reads in exactly the order writeToParcel writes: the kids flag as a byte, six strings, the
	// count, then page and trackingInfo; reordering either side shifts every later field.
	protected Board(Parcel in) {
		this.kidsContent = in.readByte() != 0;
		this.id = in.readString();
		this.uri = in.readString();
		this.title = in.readString();
		this.slug = in.readString();
		this.shortDescription = in.readString();
		this.imageUrl = in.readString();
		this.contentCount = in.readInt();
		this.page = in.readParcelable(Page.class.getClassLoader());
		this.trackingInfo = in.readParcelable(TrackingInfo.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	// Ignores kidsContent, slug and trackingInfo, so two boards that differ only in those compare
	// equal; hashCode skips the same fields, so equal boards get equal hashes.
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Board board = (Board) o;

		if (contentCount != board.contentCount) return false;
		if (id != null ? !id.equals(board.id) : board.id != null) return false;
		if (uri != null ? !uri.equals(board.uri) : board.uri != null) return false;
		if (title != null ? !title.equals(board.title) : board.title != null) return false;
		if (shortDescription != null ? !shortDescription.equals(board.shortDescription) : board.shortDescription != null)
			return false;
		if (imageUrl != null ? !imageUrl.equals(board.imageUrl) : board.imageUrl != null) return false;
		// The comparison handles a null page, since the parcel constructor or setPage may leave
		// page null.
		return page != null ? page.equals(board.page) : board.page == null;

	}

	public int getContentCount() {
		return contentCount;
	}

	@Override
	public String getId() {
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	@Override
	public Page<Section> getPage() {
		return page;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public String getSlug() {
		return slug;
	}

	public String getTitle() {
		return title;
	}

	public TrackingInfo getTrackingInfo() {
		return trackingInfo;
	}

	public String getUri() {
		return uri;
	}

	@Override
	public int hashCode() {
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (uri != null ? uri.hashCode() : 0);
		result = 31 * result + (title != null ? title.hashCode() : 0);
		result = 31 * result + (shortDescription != null ? shortDescription.hashCode() : 0);
		result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
		result = 31 * result + contentCount;
		result = 31 * result + (page != null ? page.hashCode() : 0);
		return result;
	}

	public boolean isKidsContent() {
		return kidsContent;
	}

	public void setContentCount(int contentCount) {
		this.contentCount = contentCount;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setKidsContent(boolean kidsContent) {
		this.kidsContent = kidsContent;
	}

	public void setPage(Page<Section> page) {
		this.page = page;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTrackingInfo(TrackingInfo trackingInfo) {
		this.trackingInfo = trackingInfo;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The boolean is written as a byte, 1 for true and 0 for false, and the parcel constructor
		// reads it back with != 0.
		dest.writeByte(this.kidsContent ? (byte) 1 : (byte) 0);
		dest.writeString(this.id);
		dest.writeString(this.uri);
		dest.writeString(this.title);
		dest.writeString(this.slug);
		dest.writeString(this.shortDescription);
		dest.writeString(this.imageUrl);
		dest.writeInt(this.contentCount);
		dest.writeParcelable(page, flags);
		dest.writeParcelable(this.trackingInfo, flags);
	}
}
