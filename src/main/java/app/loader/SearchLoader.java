/*
 * Loads search suggestions for a term into a CategoryPage. The constructor term drives the first
 * request, and setSearchTerm swaps in a new request and empties the categories. needsRefresh
 * always returns false, so this loader never starts a refresh from that check.
 */
package app.loader;

import android.content.Context;

import app.boardquery.SearchSuggestionQuery;
import de.br.mediathek.data.model.CategoryPage;
import storage.ClipDetailLookup;

public class SearchLoader extends PagedLoader<CategoryPage, SearchSuggestionQuery.Data> implements ListLoadable<CategoryPage> {

    private SearchResource searchResource;
    private String searchTerm;

    public SearchLoader(String term, Context context) {
        // The term here is not stored in searchTerm, so a later setSearchTerm with the same term
        // still clears the page and resets the request.
        super(SearchSuggestionQuery.builder().setTerm(term).build(), context);
        initResource();
    }

    private void initResource() {
        searchResource = new SearchResource(new CategoryPage());
    }

    @Override
    AbstractPagedDataSource<CategoryPage, SearchSuggestionQuery.Data> getSource() {
        return searchResource;
    }

    public void setSearchTerm(String term) {
        // Null or unchanged terms are ignored; a new term clears the loaded categories and replaces
        // the request, so the next load asks for the new term.
        if (term != null && !term.equals(searchTerm)) {
            searchTerm = term;
            searchResource.setData(new CategoryPage());
            setRequest(SearchSuggestionQuery.builder().setTerm(term).build());
        }
    }

    @Override
    public boolean needsRefresh() {
        return false;
    }

    /**
     * createPagingModel builds new categories from a response while mergeResponse fills the held
     * page.
     */
    private static class SearchResource extends AbstractPagedDataSource<CategoryPage, SearchSuggestionQuery.Data> {

        SearchResource(CategoryPage model) {
            super(model);
        }

        @Override
        protected CategoryPage createPagingModel(SearchSuggestionQuery.Data response, ClipDetailLookup detailSource) {
            return ClipMapper.createCategories(response);
        }

        @Override
        protected CategoryPage mergeResponse(SearchSuggestionQuery.Data response, ClipDetailLookup detailSource) {
            return ClipMapper.fillCategoryList(getData(), response);
        }
    }
}
