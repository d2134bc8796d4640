package app.loader;

import de.br.mediathek.data.model.BasePagingModel;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.Page;

/**
 * A generic container class for caching paged data objects of a certain data type.
 *
 * @param <T> the data type of this data source
 */
public class PagedDataHolder<T extends BasePagingModel> extends LoadState {

    private T container;
    /**
     * A value of -1 means never updated. isExpired2 then measures age from time zero, so an
     * unloaded holder counts as expired for any usual maxAge.
     */
    private long lastUpdated = -1;
    private long expiresAt = -1;

    /**
     * Creates a new PagedDataHolder instance for the given data object.
     *
     * @param container the data for this holder
     */
    public PagedDataHolder(T container) {
        super();
        this.container = container;
    }

    public PagedDataHolder(T container, long lastUpdated) {
        super();
        this.container = container;
        this.lastUpdated = lastUpdated;
    }

    /**
     * Replace both data and last updated timestamp and notify state change listeners.
     *
     * @param value       the new data
     * @param lastUpdated the new timestamp
     */
    public void setDataAndTime(T value, long lastUpdated) {
        container = value;
        this.lastUpdated = lastUpdated;
        notifyChange();
    }

    /**
     * Returns the timestamp of the last update of the data object.
     *
     * @return the last timestamp
     */
    public long getLastUpdated() {
        return lastUpdated;
    }

    /**
     * Returns the current data object stored by this holder.
     *
     * @return the current data object
     */
    public T getData() {
        return container;
    }

    /**
     * Checks if a data object has been loaded and is available.
     *
     * @return true, if there is data inside the holder, otherwise false
     */
    public boolean hasData() {
        return container != null;
    }

    /**
     * Returns whether the stored data has aged out by its maximum age or by a set expiry time.
     *
     * @param maxAge maximum age of the data in minutes
     * @return true, if data is expired and a refresh is neccessary, otherwise false
     */
    boolean isExpired2(int maxAge) {
        // A set expiry wins over age once reached; -1 means none is set.
        if (expiresAt != -1 && expiresAt <= System.currentTimeMillis()) {
            return true;
        }
        // The integer division drops partial minutes, and the comparison is strict. With maxAge 2,
        // data counts as expired from 180,000 ms (3 whole minutes) on, not at 120,000 ms.
        long minutesSinceLastUpdate = (System.currentTimeMillis() - lastUpdated) / 1000 / 60;
        return minutesSinceLastUpdate > maxAge;
    }

    void markUpdated() {
        this.lastUpdated = System.currentTimeMillis();
        expiresAt = -1;
    }

    void setExpiry(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    /**
     * Sets the expiry to the earliest end time of the live clips on the page, or -1 if there is none.
     */
    void computeExpiry(Page<Clip> clips) {
        // Keeps the smallest end time among live clips, for example 3000 from 5000 and 3000. With
        // no matching clip it stays -1 and clears any earlier expiry.
        long result = -1;
        for (Clip clip : clips) {
            if (clip.isCurrentLive() && clip.getProgramInfo() != null) {
                long ret = clip.getProgramInfo().getEndTime();
                if (result == -1) {
                    result = ret;
                } else {
                    result = Math.min(result, ret);
                }
            }
        }
        expiresAt = result;
    }

    public void setData(T source) {
        // The timestamp is kept as it is, so replacing the data alone does not count as an update.
        setDataAndTime(source, lastUpdated);
    }

}
