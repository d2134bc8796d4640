/*
 * Builds a map through a chain of put calls and returns a read-only view of it, or the shared
 * empty map when nothing was added.
 */
package app.di;

import java.util.Collections;
import java.util.Map;

public final class MapBuilder<K, V> {
    private final Map<K, V> map;

    private MapBuilder(int expectedSize) {
        this.map = CollectionUtils.newMapWithExpectedSize(expectedSize);
    }

    public static <K, V> MapBuilder<K, V> withExpectedSize(int expectedSize) {
        return new MapBuilder<>(expectedSize);
    }

    public Map<K, V> build() {
        // The result is a view over the builder's map, so later puts on this builder still show
        // through it.
        if (map.size() != 0) {
            return Collections.unmodifiableMap(map);
        }

        return Collections.emptyMap();
    }

    /**
     * Add a key, value pair to the map.
     */
    public MapBuilder<K, V> put(K key, V value) {
        map.put(key, value);
        return this;
    }
}
