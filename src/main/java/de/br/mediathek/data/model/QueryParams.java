/*
 * Mutable search request holding keyword, region, filter, sort and paging flags, offset, limit and
 * two string maps. Keyword and region are fixed at construction. The maps start empty and are
 * returned directly, so callers add entries through getFilters and getExtras. Offset and limit
 * default to 0 and the flags to false, and nothing here checks their ranges.
 */
package de.br.mediathek.data.model;

import java.util.HashMap;

public class QueryParams extends BasePagingModel {

    private String keyword;
    private String region;
    private boolean filtered;
    private boolean paginated;
    private boolean sorted;
    private int offset;
    private int limit;
    /**
     * Created in the constructor, so never null through this class.
     */
    private HashMap<String, String> filters;
    private HashMap<String, String> extras;

    public QueryParams(String keyword, String region) {
        this.keyword = keyword;
        this.region = region;
        this.filters = new HashMap<>();
        this.extras = new HashMap<>();
    }

    public HashMap<String, String> getFilters() {
        return filters;
    }

    public int getOffset() {
        return offset;
    }

    public int getLimit() {
        return limit;
    }

    public boolean isFiltered() {
        return filtered;
    }

    public boolean isSorted() {
        return sorted;
    }

    public boolean isPaginated() {
        return paginated;
    }

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }

    public void setSorted(boolean sorted) {
        this.sorted = sorted;
    }

    public void setPaginated(boolean paginated) {
        this.paginated = paginated;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getRegion() {
        return region;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

}
