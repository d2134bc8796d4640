package storage;

/**
 * Keeps objects under a key.
 */
public interface Storage {

    /**
     * Returns null when nothing is kept under the key.
     */
    <T> T get(String key, Class<T> type);

    void put(String key, Object value);

    void remove(String key);
}
