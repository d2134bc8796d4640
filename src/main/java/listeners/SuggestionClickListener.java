package listeners;

/**
 * Called with the text of the search suggestion the user picked.
 */
public interface SuggestionClickListener {
    void onSuggestionClick(String suggestion);
}
