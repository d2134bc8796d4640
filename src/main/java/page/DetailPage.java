package page;

/**
 * The ClipRecommendationAlgorithm argument of a clip's recommendations.
 */
public enum DetailPage {
    DETAIL_PAGE_0("DETAIL_PAGE_0"),

    DETAIL_PAGE_1("DETAIL_PAGE_1"),

    /**
     * Auto generated constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    DetailPage(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }
}
