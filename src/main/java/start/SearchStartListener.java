package start;

/**
 * Host of the search start screen.
 */
public interface SearchStartListener {
    void onQueryChanged(String query);

    void onHistoryRequested();

    void onAllSeriesRequested();
}
