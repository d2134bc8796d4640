package listeners;

/**
 * Host of the suggestions list; told which suggestion the user picked.
 */
public interface SuggestionsViewModel {
    void onQuerySelected(String query);
}
